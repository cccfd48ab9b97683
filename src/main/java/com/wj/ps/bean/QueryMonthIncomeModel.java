/*
 * Public-field holder of four string values, each null until assigned.
 */
package com.wj.ps.bean;

public class QueryMonthIncomeModel {
    public String loginName;
    public String driverName;
    public String month;
    public String categoryId;
}

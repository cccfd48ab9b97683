/*
 * Box list query: a start date and page, plus driver, basket type and linkman filter lists, each
 * null until assigned.
 */
package com.wj.ps.bean;

import java.util.List;

public class QueryBoxListBean {
    public String loginName;
    public String startDate;

    public List<String> searchDriverId;
    public int startPage;

    public List<String> searchBasketTypeId;

    public List<String> searchLinkman;
}

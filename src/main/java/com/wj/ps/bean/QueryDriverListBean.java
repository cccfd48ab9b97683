/*
 * Public-field holder of four strings plus startPage, which defaults to 0.
 */
package com.wj.ps.bean;

public class QueryDriverListBean {
    public String loginName;
    public String searchName;
    public String startDate;
    public String keyword;

    public int startPage;
}

/*
 * Mutable public-field holder; type starts at 0, strings start null.
 */
package com.wj.ps.bean;

public class QueryCarListBean {
    public String loginName;
    public String keyword;
    public int type = 0;
    public int startPage;
}

/*
 * Plain holder pairing a login name with a start page number, which defaults to 0.
 */
package com.wj.ps.bean;

public class UserBean {
    public String loginName;
    public int startPage;
}

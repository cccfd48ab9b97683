/*
 * Public-field payload carrying a login name and an integer type, with no accessors.
 */
package com.wj.ps.bean;

public class NotifyreadBean {
    public String loginName;
    public int type;
}

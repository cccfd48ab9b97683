/*
 * Request payload with a login name and a text param.
 */
package com.wj.ps.bean;

public class QrBean {
    /**
     * param : 1
     */
    public String loginName;
    public String param;
}

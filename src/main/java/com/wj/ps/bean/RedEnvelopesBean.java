/*
 * Public-field holder of four strings, including coordinates kept as text.
 */
package com.wj.ps.bean;

/**
 * 查询红包数据
 */

public class RedEnvelopesBean {

    public String loginName;
    public String latitude;
    public String longitude;
    public String userCode;
}

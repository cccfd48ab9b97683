/*
 * Report payload: login name, app and OS details, message text, abnormality type and a URL.
 */
package com.wj.ps.bean;

public class AliYunMessageBean {
    public String loginName;
    public String appName;
    public String osName;
    public String appVersion;
    public String osType;
    public String osVersion;
    public String context;
    public String abnormalType;
    public String url;
}

/*
 * Holds a health certificate image URL, its validity start and end times, and a login name.
 */
package com.wj.ps.bean;

public class HealthCertificateBean {

    public String healthUrl;
    public String driverHealthValidStartTime;
    public String driverHealthValidEndTime;
    public String loginName;
}

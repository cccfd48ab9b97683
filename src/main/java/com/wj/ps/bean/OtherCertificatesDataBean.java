/*
 * Holds a driver health certificate's validity window as two text times plus a list of certificate
 * images as OtherCertBean. The accessors store and return values unchanged, and nothing checks
 * that the end comes after the start.
 */
package com.wj.ps.bean;

import java.util.List;

public class OtherCertificatesDataBean {
    private String driverHealthValidStartTime;
    private String driverHealthValidEndTime;
    /**
     * Null until setDriverImgList runs.
     */
    private List<OtherCertBean> driverImgList;

    public String getDriverHealthValidStartTime() {
        return driverHealthValidStartTime;
    }

    public void setDriverHealthValidStartTime(String driverHealthValidStartTime) {
        this.driverHealthValidStartTime = driverHealthValidStartTime;
    }

    public String getDriverHealthValidEndTime() {
        return driverHealthValidEndTime;
    }

    public void setDriverHealthValidEndTime(String driverHealthValidEndTime) {
        this.driverHealthValidEndTime = driverHealthValidEndTime;
    }

    public List<OtherCertBean> getDriverImgList() {
        return driverImgList;
    }

    public void setDriverImgList(List<OtherCertBean> driverImgList) {
        this.driverImgList = driverImgList;
    }
}

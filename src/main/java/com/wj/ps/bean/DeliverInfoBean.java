package com.wj.ps.bean;

import java.io.Serializable;

/**
 * One delivery stop of a pick-up task, shown as a map marker.
 */
public class DeliverInfoBean implements Serializable {
    private String linkMan;
    private String address;
    private double endLatitude;
    private double endLongitude;

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public double getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(double endLongitude) {
        this.endLongitude = endLongitude;
    }
}

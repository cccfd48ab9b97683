/*
 * Describes one scanned code with its scan time, longitude and latitude as text, and an optional
 * list of box codes.
 */
package com.wj.ps.bean;

import java.util.ArrayList;

public class SignBarCodeBean {
    private String torrCode;  //条码
    /**
     * Public, unlike the other fields, so code can set it directly or through setSmTime; both
     * change the same field.
     */
    public String smTime;   //扫描时间
    private String smLongitude;  //经度
    private String smLatitude;//纬度
    /**
     * Null until setList is called; setList stores the caller's list reference, so later changes
     * to that list show up here.
     */
    private ArrayList<BoxCodeListBean> list;

    public String getSmLongitude() {
        return smLongitude;
    }

    public void setSmLongitude(String smLongitude) {
        this.smLongitude = smLongitude;
    }

    public String getSmLatitude() {
        return smLatitude;
    }

    public void setSmLatitude(String smLatitude) {
        this.smLatitude = smLatitude;
    }

    public String getSmTime() {
        return smTime;
    }

    public void setSmTime(String smTime) {
        this.smTime = smTime;
    }

    public String getTorrCode() {
        return torrCode;
    }

    public void setTorrCode(String torrCode) {
        this.torrCode = torrCode;
    }

    public ArrayList<BoxCodeListBean> getList() {
        return list;
    }

    public void setList(ArrayList<BoxCodeListBean> list) {
        this.list = list;
    }
}

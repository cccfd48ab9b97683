/*
 * Location report extending BaseModel, with coordinates, radius, IMEI code and time as text.
 * historyLocations nests earlier reports of the same type.
 */
package com.wj.ps.bean;

import com.wj.ps.bean.request.BaseModel;

import java.util.ArrayList;

public class UploadLocationBean extends BaseModel {
    public String longitude;
    public String latitude;
    public String radius;
    public String imeiCode;
    public String createTime;
    public ArrayList<UploadLocationBean> historyLocations;
}

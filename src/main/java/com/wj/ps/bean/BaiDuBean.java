package com.wj.ps.bean;

import com.wj.ps.bean.request.BaseModel;

public class BaiDuBean extends BaseModel {
    public String NewAddress;
    public String NewLocType;
    public String NewLong;
    public String NewLat;
    public String NewReposition;
    public String oldLong;
    public String oldLat;
    public String oldAddress;

    public String apiKey;
    public String apiName;
    public String extParams;


}

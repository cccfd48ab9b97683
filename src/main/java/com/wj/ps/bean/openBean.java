/*
 * BaseModel request carrying a device model string and a source id.
 */
package com.wj.ps.bean;

import com.wj.ps.bean.request.BaseModel;

public class openBean extends BaseModel{
    public String deviceModel;
    public String sourceId;
}

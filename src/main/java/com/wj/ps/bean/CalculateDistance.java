/*
 * Adds latitude and longitude strings to BaseModel for a distance request.
 */
package com.wj.ps.bean;

import com.wj.ps.bean.request.BaseModel;

public class CalculateDistance extends BaseModel {
    public String latitude;
    public String longitude;
}

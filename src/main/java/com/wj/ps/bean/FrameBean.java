/*
 * Request model that adds an array of order id strings to BaseModel.
 */
package com.wj.ps.bean;

import com.wj.ps.bean.request.BaseModel;

public class FrameBean extends BaseModel {
    public String[] orderIds;
}

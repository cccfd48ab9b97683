/*
 * BaseModel request carrying coordinates as strings, plus an order number and an order type.
 */
package com.wj.ps.bean;

import com.wj.ps.bean.request.BaseModel;

public class WarehouseArrivalBean extends BaseModel{
    public String latitude;
    public String longitude;
    public String orderNo;
    public String orderType;
}

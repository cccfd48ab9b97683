package com.wj.ps.bean;

import java.io.Serializable;

/**
 * Request body sent when the driver enters an order (arrival at the shop) from the order detail page.
 */
public class EnterOrderBean implements Serializable {
    public String loginName;
    public int primaryOrderId;
    public String sign;
    public String orderType;
    public String latitude;
    public String longitude;
}

package com.wj.ps.bean;

import java.io.Serializable;

/**
 * One goods line whose received quantity differs from the order.
 */
public class GoodsDifference implements Serializable {
    private String orderDetailId;
    private String actualNum;

    public String getOrderDetailId() {
        return orderDetailId;
    }

    public void setOrderDetailId(String orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public String getActualNum() {
        return actualNum;
    }

    public void setActualNum(String actualNum) {
        this.actualNum = actualNum;
    }
}

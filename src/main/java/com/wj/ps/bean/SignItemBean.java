package com.wj.ps.bean;

import java.io.Serializable;

/**
 * One goods line of an order being signed. differenceNum is the quantity actually received, entered for a rejection.
 */
public class SignItemBean implements Serializable {
    private String orderId;
    private String orderDetailId;
    private String differenceNum;
    private int errorType;
    private boolean show;
    private String goodsName;
    private String goodsSum;
    private boolean check;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderDetailId() {
        return orderDetailId;
    }

    public void setOrderDetailId(String orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public String getDifferenceNum() {
        return differenceNum;
    }

    public void setDifferenceNum(String differenceNum) {
        this.differenceNum = differenceNum;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSum() {
        return goodsSum;
    }

    public void setGoodsSum(String goodsSum) {
        this.goodsSum = goodsSum;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

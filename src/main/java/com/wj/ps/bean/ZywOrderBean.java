package com.wj.ps.bean;

import java.io.Serializable;

/**
 * One fuel order. status 0 means unpaid.
 */
public class ZywOrderBean implements Serializable {
    private String orderId;
    private String orderNo;
    private String gasStationName;
    private String orderTime;
    private String payAmount;
    private String saleUnitPrice;
    private String oilNum;
    private int status;
    private String imgUrl;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getGasStationName() {
        return gasStationName;
    }

    public void setGasStationName(String gasStationName) {
        this.gasStationName = gasStationName;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getSaleUnitPrice() {
        return saleUnitPrice;
    }

    public void setSaleUnitPrice(String saleUnitPrice) {
        this.saleUnitPrice = saleUnitPrice;
    }

    public String getOilNum() {
        return oilNum;
    }

    public void setOilNum(String oilNum) {
        this.oilNum = oilNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}

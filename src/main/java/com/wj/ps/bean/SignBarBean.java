/*
 * Carries one scan request: codes, scan time, login and order fields, page and upload coordinates,
 * and nested lists of itself and of barcode beans. Most fields are public; accessors exist only
 * for smTime, the order number and uniqueCode.
 */
package com.wj.ps.bean;

import java.util.ArrayList;

/**
 *
 * orderId  smTime  uniqueCode
 */
public class SignBarBean {
    public String uniqueCode,smTime;
    public String loginName,orderNo;
    public String code;
    public String entryPageLongitude,entryPageLatitude, uploadLongitude, uploaLatitude;
    public ArrayList<SignBarBean> list;
    public String boxContext,torrContext;
    public String[] orderIds;//车单号列表参数
    public ArrayList<SignBarCodeBean> boxTorrList;//扫描条码列表
    public ArrayList<BoxCodeListBean> boxCodeList;
    public String supportCodeNumber,appOperateWay,type;//操作方式:1.纸本 2.APP
    public String scanType,allTorrFlag;//1普通2特殊3绑托盘散件发货扫描公用的参数：scanType  1发货，2分配，3收货
    public String getSmTime() {
        return smTime;
    }

    public void setSmTime(String smTime) {
        this.smTime = smTime;
    }

    /**
     * The order id accessors read and write orderNo, so getOrderId and the public orderNo field
     * are the same value; setting either one overwrites the other.
     */
    public String getOrderId() {
        return orderNo;
    }

    public void setOrderId(String orderId) {
        this.orderNo = orderId;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

}

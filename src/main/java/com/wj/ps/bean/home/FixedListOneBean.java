/*
 * Describes one delivery order with its timing, refrigeration and opening flags, mileage, freight
 * and confirmation state, plus a list of PickUpGoodsInfoBean entries. It implements Serializable,
 * so every field must stay serializable. The pickup list is serialized along with its elements, so
 * PickUpGoodsInfoBean instances must also be serializable, or writing the object fails with
 * NotSerializableException.
 */
package com.wj.ps.bean.home;

import com.wj.ps.bean.PickUpGoodsInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure, and adding
 * or removing a field changes it and stops older serialized copies from being read back.
 */
public class FixedListOneBean implements Serializable{

    /**
     * Numeric IDs and flags here default to 0 until set, while the string fields default to null.
     */
    private int appCargoBillFlag;
    private String handOver;
    private String sendcarTime;//送车时间
    private String refrigerateState;//冷藏状态
    private int sendCarId;
    private String packagesOpenFlag;//开封标识
    /**
     * Total mileage and freight are strings, so callers must parse them before comparing or
     * summing them.
     */
    private String totalMiles;
    private String sendCarNo;//送车单号
    private String sendCarFreight;//车总体运费
    private int confirmState;
    private List<PickUpGoodsInfoBean> pickUpGoodsInfo;

    public int getAppCargoBillFlag() {
        return appCargoBillFlag;
    }

    public void setAppCargoBillFlag(int appCargoBillFlag) {
        this.appCargoBillFlag = appCargoBillFlag;
    }

    public String getHandOver() {
        return handOver;
    }

    public void setHandOver(String handOver) {
        this.handOver = handOver;
    }

    public String getSendcarTime() {
        return sendcarTime;
    }

    public void setSendcarTime(String sendcarTime) {
        this.sendcarTime = sendcarTime;
    }

    public String getRefrigerateState() {
        return refrigerateState;
    }

    public void setRefrigerateState(String refrigerateState) {
        this.refrigerateState = refrigerateState;
    }

    public int getSendCarId() {
        return sendCarId;
    }

    public void setSendCarId(int sendCarId) {
        this.sendCarId = sendCarId;
    }

    public String getPackagesOpenFlag() {
        return packagesOpenFlag;
    }

    public void setPackagesOpenFlag(String packagesOpenFlag) {
        this.packagesOpenFlag = packagesOpenFlag;
    }

    public String getTotalMiles() {
        return totalMiles;
    }

    public void setTotalMiles(String totalMiles) {
        this.totalMiles = totalMiles;
    }

    public String getSendCarNo() {
        return sendCarNo;
    }

    public void setSendCarNo(String sendCarNo) {
        this.sendCarNo = sendCarNo;
    }

    public String getSendCarFreight() {
        return sendCarFreight;
    }

    public void setSendCarFreight(String sendCarFreight) {
        this.sendCarFreight = sendCarFreight;
    }

    public int getConfirmState() {
        return confirmState;
    }

    public void setConfirmState(int confirmState) {
        this.confirmState = confirmState;
    }

    public List<PickUpGoodsInfoBean> getPickUpGoodsInfo() {
        return pickUpGoodsInfo;
    }

    public void setPickUpGoodsInfo(List<PickUpGoodsInfoBean> pickUpGoodsInfo) {
        this.pickUpGoodsInfo = pickUpGoodsInfo;
    }


}

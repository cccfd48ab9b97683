/*
 * Represents one pickup stop of a dispatch: where it is, when goods must be collected and
 * delivered, how far it is, and the progress of warehouse, delivery and confirmation steps. It
 * nests a waitPerfectInfo object and a list of deliverInfo entries. Every accessor simply reads or
 * writes its field, so states and counts are whatever the supplier set. Being Serializable, an
 * instance writes all its fields, including waitPerfectInfo and each deliverInfo element, so those
 * types have to support Java serialization too.
 */
package com.wj.ps.bean;

import java.io.Serializable;
import java.util.List;

public class PickUpGoodsInfoBean implements Serializable{

    /**
     * warehouseSignInTime : ---
     * isNext : false
     * deliveryTimeEnd : 2018-06-28 18:00:00
     * waitPerfectInfo : {"photoInfoState":0,"enterWarehouseState":0,"deliveryState":2,"photoState":1}
     * pickUpGoodsTimeDesc : 07:00(需提前1.0H)
     * sendCarRemark : 发运地1号门口集合
     * distance : 18.3
     * complementType : 1
     * startOrEndAddress : start
     * unFinishNum : 2
     * distancesStr : 发运地1号距离发运地2号 3.6公里
     * deliveryTime : 2018-06-29
     * collectFreightState : 0
     * errorDistance : 18.3
     * startLongitude : 29.676179
     * warehouseRequireTimeFormat : 15:00
     * address : 发运地1号
     * startLatitude : 79.287194
     * deliveryAddressCount : 2
     * sendCarNo : International C
     * nodeProgress : 1
     * sendCarId : 1425190
     * quickOrderNum : 0
     */

    private String warehouseSignInTime;
    /**
     * The field is named isNext but the accessors are isNext() and setNext(), so bean-style tools
     * see a property called next while field-based mappers see isNext; renaming either side
     * changes which key maps here.
     */
    private boolean isNext;
    /**
     * Not in the sample above; it stays null when the source omits it.
     */
    private String sendcarTime;
    private String deliveryTimeEnd;
    /**
     * Nested progress object whose sample holds four state ints; null until set, so read it behind
     * a null check.
     */
    private WaitPerfectInfoBean waitPerfectInfo;
    private String pickUpGoodsTimeDesc;
    private String sendCarRemark;
    /**
     * Numeric, while errorDistance is text, even though the sample gives both as 18.3; only this
     * one works directly in arithmetic.
     */
    private double distance;
    private int complementType;
    /**
     * Sample value is start; it is free text, so compare with equals, not ==.
     */
    private String startOrEndAddress;
    /**
     * Int count that is 0 when absent, so a missing value looks like nothing left to finish.
     */
    private int unFinishNum;
    private String distancesStr;
    private String deliveryTime;
    /**
     * Int state that is 0 in the sample and also 0 when absent, so the two cases look the same.
     */
    private int collectFreightState;
    private String errorDistance;
    /**
     * Coordinates are strings; parse them with Double.parseDouble before any distance math, which
     * throws on empty or non-numeric text.
     */
    private String startLongitude;
    private String warehouseRequireTimeFormat;
    private String address;
    private String startLatitude;
    /**
     * Count of delivery addresses held separately from deliverInfo; nothing here keeps it equal to
     * that list's size.
     */
    private int deliveryAddressCount;
    private String sendCarNo;
    private int nodeProgress;
    private int sendCarId;
    private int quickOrderNum;
    /**
     * Primitive boolean, so it reads false until setLocation(true) is called.
     */
    private boolean location;//是否定位成功
    private int confirmState;
    /**
     * Null until setDeliverInfo runs.
     */
    private List<DeliverInfoBean> deliverInfo;
    private String pickUpGoodsTime;
    private String linkMan;
    private String linkManPhone;
    private int sendCarState;
    /**
     * Any other int is stored unchanged; nothing here checks the range.
     */
    private int warehouseState;//0未到仓,1未入仓,2卸货中,3卸货完成
    /**
     * No accessor in this class reads or writes it, so only direct field access reaches it.
     */
    private String handOver;
    /**
     * Order number kept as text, so it is compared and shown exactly as received.
     */
    private String orderNo;

    public int getConfirmState() {
        return confirmState;
    }

    public void setConfirmState(int confirmState) {
        this.confirmState = confirmState;
    }

    public String getSendcarTime() {
        return sendcarTime;
    }

    public void setSendcarTime(String sendcarTime) {
        this.sendcarTime = sendcarTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isNext() {
        return isNext;
    }

    public void setNext(boolean next) {
        isNext = next;
    }

    public String getPickUpGoodsTimeDesc() {
        return pickUpGoodsTimeDesc;
    }

    public void setPickUpGoodsTimeDesc(String pickUpGoodsTimeDesc) {
        this.pickUpGoodsTimeDesc = pickUpGoodsTimeDesc;
    }

    public String getWarehouseSignInTime() {
        return warehouseSignInTime;
    }

    public void setWarehouseSignInTime(String warehouseSignInTime) {
        this.warehouseSignInTime = warehouseSignInTime;
    }

    public int getCollectFreightState() {
        return collectFreightState;
    }

    public void setCollectFreightState(int collectFreightState) {
        this.collectFreightState = collectFreightState;
    }

    public String getErrorDistance() {
        return errorDistance;
    }

    public void setErrorDistance(String errorDistance) {
        this.errorDistance = errorDistance;
    }

    public int getQuickOrderNum() {
        return quickOrderNum;
    }

    public void setQuickOrderNum(int quickOrderNum) {
        this.quickOrderNum = quickOrderNum;
    }

    public int getComplementType() {
        return complementType;
    }

    public void setComplementType(int complementType) {
        this.complementType = complementType;
    }

    public WaitPerfectInfoBean getWaitPerfectInfo() {
        return waitPerfectInfo;
    }

    public void setWaitPerfectInfo(WaitPerfectInfoBean waitPerfectInfo) {
        this.waitPerfectInfo = waitPerfectInfo;
    }

    public String getStartOrEndAddress() {
        return startOrEndAddress;
    }

    public void setStartOrEndAddress(String startOrEndAddress) {
        this.startOrEndAddress = startOrEndAddress;
    }

    public String getSendCarRemark() {
        return sendCarRemark;
    }

    public void setSendCarRemark(String sendCarRemark) {
        this.sendCarRemark = sendCarRemark;
    }

    public int getNodeProgress() {
        return nodeProgress;
    }

    public void setNodeProgress(int nodeProgress) {
        this.nodeProgress = nodeProgress;
    }

    public boolean isLocation() {
        return location;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(String startLongitude) {
        this.startLongitude = startLongitude;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(String startLatitude) {
        this.startLatitude = startLatitude;
    }

    public int getSendCarId() {
        return sendCarId;
    }

    public void setSendCarId(int sendCarId) {
        this.sendCarId = sendCarId;
    }

    public String getSendCarNo() {
        return sendCarNo;
    }

    public void setSendCarNo(String sendCarNo) {
        this.sendCarNo = sendCarNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getLinkManPhone() {
        return linkManPhone;
    }

    public void setLinkManPhone(String linkManPhone) {
        this.linkManPhone = linkManPhone;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public int getDeliveryAddressCount() {
        return deliveryAddressCount;
    }

    public void setDeliveryAddressCount(int deliveryAddressCount) {
        this.deliveryAddressCount = deliveryAddressCount;
    }

    public int getSendCarState() {
        return sendCarState;
    }

    public void setSendCarState(int sendCarState) {
        this.sendCarState = sendCarState;
    }

    public String getPickUpGoodsTime() {
        return pickUpGoodsTime;
    }

    public void setPickUpGoodsTime(String pickUpGoodsTime) {
        this.pickUpGoodsTime = pickUpGoodsTime;
    }

    public String getDistancesStr() {
        return distancesStr;
    }

    public void setDistancesStr(String distancesStr) {
        this.distancesStr = distancesStr;
    }

    public String getDeliveryTimeEnd() {
        return deliveryTimeEnd;
    }

    public void setDeliveryTimeEnd(String deliveryTimeEnd) {
        this.deliveryTimeEnd = deliveryTimeEnd;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public List<DeliverInfoBean> getDeliverInfo() {
        return deliverInfo;
    }

    public void setDeliverInfo(List<DeliverInfoBean> deliverInfo) {
        this.deliverInfo = deliverInfo;
    }

    public int getWarehouseState() {
        return warehouseState;
    }

    public void setWarehouseState(int warehouseState) {
        this.warehouseState = warehouseState;
    }

    public String getWarehouseRequireTimeFormat() {
        return warehouseRequireTimeFormat;
    }

    public void setWarehouseRequireTimeFormat(String warehouseRequireTimeFormat) {
        this.warehouseRequireTimeFormat = warehouseRequireTimeFormat;
    }

    public int getUnFinishNum() {
        return unFinishNum;
    }

    public void setUnFinishNum(int unFinishNum) {
        this.unFinishNum = unFinishNum;
    }
}

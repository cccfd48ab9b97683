/*
 * Plain data holder with private fields and matching getters and setters, with no logic and no
 * validation, so each setter accepts any value, including null strings. Int fields start at 0,
 * strings at null and showList at false, with viewType as the one exception.
 */
package com.wj.ps.person.adapter;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding,
 * removing or retyping a field makes copies serialized earlier fail to deserialize. Cloneable lets
 * Object.clone copy an instance without CloneNotSupportedException, and because every field is a
 * primitive or an immutable String, such a shallow copy shares no mutable state.
 */
public class DetailChildList implements Serializable, Cloneable {

    private int type;

    /**
     * Defaults to -1 rather than 0, so an instance whose view type was never set can be told apart
     * from one set to 0.
     */
    private int viewType = -1;

    private String timeState;

    private String typeTime;

    private String sendCarNo;

    private String driverName;

    private String driverPhone;

    private String sendCarTime;

    private int deliveryCount;

    private int sendCarId;

    private int state;

    private int waitSignSum;

    private int deliverySum;

    private int index;

    /**
     * Position values are only stored here with no range check, and nothing keeps them in step
     * with a list after its items move.
     */
    private int parentPosition;

    private boolean showList;

    private String name;

    private String address;

    /**
     * Like parentPosition and index, this is a plain stored int that can hold a negative or
     * out-of-date position.
     */
    private int storePosition;

    public String getTimeState() {
        return timeState;
    }

    public void setTimeState(String timeState) {
        this.timeState = timeState;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getStorePosition() {
        return storePosition;
    }

    public void setStorePosition(int storePosition) {
        this.storePosition = storePosition;
    }

    public String getTypeTime() {
        return typeTime;
    }

    public void setTypeTime(String typeTime) {
        this.typeTime = typeTime;
    }

    public String getSendCarNo() {
        return sendCarNo;
    }

    public void setSendCarNo(String sendCarNo) {
        this.sendCarNo = sendCarNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }


    public String getSendCarTime() {
        return sendCarTime;
    }

    public void setSendCarTime(String sendCarTime) {
        this.sendCarTime = sendCarTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDeliveryCount() {
        return deliveryCount;
    }

    public void setDeliveryCount(int deliveryCount) {
        this.deliveryCount = deliveryCount;
    }

    public int getSendCarId() {
        return sendCarId;
    }

    public void setSendCarId(int sendCarId) {
        this.sendCarId = sendCarId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getWaitSignSum() {
        return waitSignSum;
    }

    public void setWaitSignSum(int waitSignSum) {
        this.waitSignSum = waitSignSum;
    }

    public int getDeliverySum() {
        return deliverySum;
    }

    public void setDeliverySum(int deliverySum) {
        this.deliverySum = deliverySum;
    }


    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public boolean isShowList() {
        return showList;
    }

    public void setShowList(boolean showList) {
        this.showList = showList;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}

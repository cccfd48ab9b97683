/*
 * Holds one task's detail for display: client, pickup address, transport type, vehicle type,
 * freight text, delivery time window, delivery count, goods weight with its unit, and contact name
 * and phone. Every value is kept as given, with no parsing or cross-field checks, so the time
 * window and weight stay plain strings. The warehouse require time has only a getter.
 */
package com.wj.ps.bean;

public class TaskDetialBean {
    /**
     * clientName
     * "transportationTypeDesc" : "代理商运输",加急件
     * "carTypeName" : "S类 9.6米 17方",
     * "freightDesc" : "0.1元/公斤 , 50.00元",运费
     * "pickUpAddress" : "",
     * "distributionTime" : "10:00", // format : HH:mm
     * "distributionTimeEnd" : "11:00",// format : HH:mm
     * "deliveryCount" : 1,
     * "totalGoodsWeight" : "500", 货物量
     * "weightUnit : "kg" 公斤
     */
    private String clientName, pickUpAddress, transportationTypeDesc, carTypeName, freightDesc, warehouseRequireTime,
            distributionTime, distributionTimeEnd, totalGoodsWeight, contacts, contactsPhone,weightUnit;
    /**
     * Defaults to 0 when never set, so an unset count cannot be told apart from a real zero.
     */
    private int deliveryCount;

    /**
     * Has no setter in this class, so it stays null unless the field is filled by other means.
     */
    public String getWarehouseRequireTime() {
        return warehouseRequireTime;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getTransportationTypeDesc() {
        return transportationTypeDesc;
    }

    public void setTransportationTypeDesc(String transportationTypeDesc) {
        this.transportationTypeDesc = transportationTypeDesc;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public String getFreightDesc() {
        return freightDesc;
    }

    public void setFreightDesc(String freightDesc) {
        this.freightDesc = freightDesc;
    }

    public String getPickUpAddress() {
        return pickUpAddress;
    }

    public void setPickUpAddress(String pickUpAddress) {
        this.pickUpAddress = pickUpAddress;
    }

    /**
     * Stored as plain text: "10:00" comes back unchanged, and nothing checks the format or that
     * distributionTimeEnd, such as "11:00", comes later.
     */
    public String getDistributionTime() {
        return distributionTime;
    }

    public void setDistributionTime(String distributionTime) {
        this.distributionTime = distributionTime;
    }

    public String getDistributionTimeEnd() {
        return distributionTimeEnd;
    }

    public void setDistributionTimeEnd(String distributionTimeEnd) {
        this.distributionTimeEnd = distributionTimeEnd;
    }

    public int getDeliveryCount() {
        return deliveryCount;
    }

    public void setDeliveryCount(int deliveryCount) {
        this.deliveryCount = deliveryCount;
    }

    /**
     * Kept apart from weightUnit, so showing "500" with "kg" means the caller joins the two; the
     * number is never parsed here.
     */
    public String getTotalGoodsWeight() {
        return totalGoodsWeight;
    }

    public void setTotalGoodsWeight(String totalGoodsWeight) {
        this.totalGoodsWeight = totalGoodsWeight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    /**
     * Contact name and phone follow the same plain accessor pattern and start null.
     */
    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }
}

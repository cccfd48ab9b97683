/*
 * Holds one map marker for delivery sorting: end coordinates and contact as text, an address, an
 * int id, a click state, the order and send-car ids, and a warehouse flag. All values move through
 * plain accessors, with no validation or conversion of the coordinate strings.
 */
package com.wj.ps.bean;

public class SortDistributionMarkerBean {
    /**
     * These four start as empty strings, so their getters never return null before a setter runs,
     * unlike orderId and sendcarId.
     */
    private String EndLongitude = "", EndLatitude = "", EndLinkmanBackup = "", Address = "";
    private int id;
    private boolean isClick;
    private String orderId;
    private boolean isWarehouse;
    private String sendcarId;

    public String getSendcarId() {
        return sendcarId;
    }

    public void setSendcarId(String sendcarId) {
        this.sendcarId = sendcarId;
    }

    public boolean isWarehouse() {
        return isWarehouse;
    }

    /**
     * Assigns the field without this because the parameter is named warehouse, so it does not
     * shadow isWarehouse.
     */
    public void setWarehouse(boolean warehouse) {
        isWarehouse = warehouse;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isClick() {
        return isClick;
    }

    /**
     * Same pattern as setWarehouse: the parameter click does not shadow isClick, so the bare
     * assignment hits the field.
     */
    public void setClick(boolean click) {
        isClick = click;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEndLongitude() {
        return EndLongitude;
    }

    /**
     * The fields start with capitals, so the lowercase parameter endLongitude differs and the bare
     * assignment updates the field.
     */
    public void setEndLongitude(String endLongitude) {
        EndLongitude = endLongitude;
    }

    public String getEndLatitude() {
        return EndLatitude;
    }

    public void setEndLatitude(String endLatitude) {
        EndLatitude = endLatitude;
    }

    public String getEndLinkmanBackup() {
        return EndLinkmanBackup;
    }

    public void setEndLinkmanBackup(String endLinkmanBackup) {
        EndLinkmanBackup = endLinkmanBackup;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }
}

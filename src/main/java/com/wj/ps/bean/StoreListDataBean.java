/*
 * One store row: order id, line name, cargo space, contact number, contact backup, phone. All are
 * strings, null until set, passed through plain accessors.
 */
package com.wj.ps.bean;

public class StoreListDataBean {
    private String orderId,
            lineName,
            cargoSpace,
            endlinkmanNo,
            endLinkmanBackup, endPhone;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getCargoSpace() {
        return cargoSpace;
    }

    public void setCargoSpace(String cargoSpace) {
        this.cargoSpace = cargoSpace;
    }

    /**
     * The field and accessor use lowercase linkman here but capital L in endLinkmanBackup, so
     * callers must match each spelling exactly.
     */
    public String getEndlinkmanNo() {
        return endlinkmanNo;
    }

    public void setEndlinkmanNo(String endlinkmanNo) {
        this.endlinkmanNo = endlinkmanNo;
    }

    public String getEndLinkmanBackup() {
        return endLinkmanBackup;
    }

    public void setEndLinkmanBackup(String endLinkmanBackup) {
        this.endLinkmanBackup = endLinkmanBackup;
    }

    public String getEndPhone() {
        return endPhone;
    }

    public void setEndPhone(String endPhone) {
        this.endPhone = endPhone;
    }
}

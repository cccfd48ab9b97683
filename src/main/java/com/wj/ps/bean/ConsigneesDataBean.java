/*
 * Serializable consignee entry: delivery end, address and remark, contact number, name and phone,
 * company and client IDs, an operation string, end coordinates and two selection fields. All
 * fields are private behind getters and setters. toString builds a text form from most of them.
 */
package com.wj.ps.bean;

import java.io.Serializable;

public class ConsigneesDataBean implements Serializable {

    private String            deliveryEnd;
    private String            endAddress;
    private String            endAddressRemark;
    private String            endLinkman;
    private String            endLinkmanNo;
    private String            endPhone;
    private String            companyId;
    private String            clientId;
    private String            operate;
    private String            endLng;
    private String            endLat;
    /**
     * Integer selection value: getChecked() reads it, and setChecked(int) writes it.
     */
    private int     checked;
    /**
     * Boolean selection value: isChecked() reads it, and setChecked(boolean) writes it. The setter
     * shares its name with the int one, so the argument type decides which field changes; for
     * example, setChecked(1) sets checked, while setChecked(true) sets isChecked.
     */
    private boolean isChecked;

    @Override
    public String toString() {
        // Labels the output ConsigneesListDataBean and omits endLng, endLat and the int checked
        // field.
        return "ConsigneesListDataBean{" +
                "clientId='" + clientId + '\'' +
                ", endLinkmanNo='" + endLinkmanNo + '\'' +
                ", endLinkman='" + endLinkman + '\'' +
                ", endPhone='" + endPhone + '\'' +
                ", endAddress='" + endAddress + '\'' +
                ", endAddressRemark='" + endAddressRemark + '\'' +
                ", deliveryEnd='" + deliveryEnd + '\'' +
                ", companyId='" + companyId + '\'' +
                ", operate='" + operate + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }

    /**
     * Coordinates are strings, so callers convert them before any distance math.
     */
    public String getEndLng() {
        return endLng;
    }

    public void setEndLng(String endLng) {
        this.endLng = endLng;
    }

    public String getEndLat() {
        return endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getEndLinkmanNo() {
        return endLinkmanNo;
    }

    public void setEndLinkmanNo(String endLinkmanNo) {
        this.endLinkmanNo = endLinkmanNo;
    }

    public String getEndLinkman() {
        return endLinkman;
    }

    public void setEndLinkman(String endLinkman) {
        this.endLinkman = endLinkman;
    }

    public String getEndPhone() {
        return endPhone;
    }

    public void setEndPhone(String endPhone) {
        this.endPhone = endPhone;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEndAddressRemark() {
        return endAddressRemark;
    }

    public void setEndAddressRemark(String endAddressRemark) {
        this.endAddressRemark = endAddressRemark;
    }

    public String getDeliveryEnd() {
        return deliveryEnd;
    }

    public void setDeliveryEnd(String deliveryEnd) {
        this.deliveryEnd = deliveryEnd;
    }

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }
}

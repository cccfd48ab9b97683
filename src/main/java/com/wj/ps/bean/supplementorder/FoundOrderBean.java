package com.wj.ps.bean.supplementorder;

import java.io.Serializable;
import java.util.List;

/**
 * A consignee row on the found-order screen; the public fields are filled from the consignee list and read back when committing.
 */
public class FoundOrderBean implements Serializable {
    public String clientId;
    public String companyId;
    public String endLinkmanNo;
    public String endLinkman;
    public String endPhone;
    public String endAddress;
    public String endAddressRemark;
    public String deliveryEnd;
    public String operate;
    public String endLng;
    public String endLat;
    private String upstreamNumber;
    private List<TagListDataBean> tagList;
    private boolean checked;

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

    public String getUpstreamNumber() {
        return upstreamNumber;
    }

    public void setUpstreamNumber(String upstreamNumber) {
        this.upstreamNumber = upstreamNumber;
    }

    public List<TagListDataBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagListDataBean> tagList) {
        this.tagList = tagList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

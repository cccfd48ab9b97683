/*
 * Holds the editable data of one order: ids, client, end linkman and phone, distribution and
 * warehouse end times, end address and remark, a general remark, a linkman number, a completion
 * state, tags and an upstream number. All fields are private and are reached through plain getters
 * and setters with no checks. The class implements Serializable, so an instance can be written as
 * a whole as long as every value it holds can be serialized.
 */
package com.wj.ps.bean;

import java.io.Serializable;
import java.util.List;

public class ModifyDataBean implements Serializable {
    /**
     * Ids and times are strings, so no number or date parsing happens here, and any format passes
     * through unchanged.
     */
    private String       orderId;
    private String       clientName;
    private String       clientId;
    private String       endLinkman;
    private String       endLinkmanPhone;
    private String       distributionTimeEnd;
    private String       endAddress;
    private String       endAddressRemark;
    private String       warehouseTimeEnd;
    private String       remark;
    private String       endLinkmanNo;
    private String       sendCarId;
    /**
     * Held as a string, so its values are not range-checked here.
     */
    private String       complementPlaceState;
    /**
     * Serializing this bean also serializes each element of this list. If an element's class is
     * not Serializable, writing fails with NotSerializableException.
     */
    private List<TagListBean> tagList;
    private String upstreamNumber;
    /**
     * An int flag stored beside upstreamNumber. It defaults to 0, and the class does not tie its
     * value to whether upstreamNumber is set.
     */
    private int needUpstreamNumber;

    public int getNeedUpstreamNumber() {
        return needUpstreamNumber;
    }

    public void setNeedUpstreamNumber(int needUpstreamNumber) {
        this.needUpstreamNumber = needUpstreamNumber;
    }

    public String getUpstreamNumber() {
        return upstreamNumber;
    }

    public void setUpstreamNumber(String upstreamNumber) {
        this.upstreamNumber = upstreamNumber;
    }

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagListBean> tagList) {
        this.tagList = tagList;
    }

    public String getComplementPlaceState() {
        return complementPlaceState;
    }

    public void setComplementPlaceState(String complementPlaceState) {
        this.complementPlaceState = complementPlaceState;
    }

    public String getSendCarId() {
        return sendCarId;
    }

    public void setSendCarId(String sendCarId) {
        this.sendCarId = sendCarId;
    }

    public String getEndLinkmanNo() {
        return endLinkmanNo;
    }

    public void setEndLinkmanNo(String endLinkmanNo) {
        this.endLinkmanNo = endLinkmanNo;
    }

    public String getWarehouseTimeEnd() {
        return warehouseTimeEnd;
    }

    public void setWarehouseTimeEnd(String warehouseTimeEnd) {
        this.warehouseTimeEnd = warehouseTimeEnd;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getEndLinkman() {
        return endLinkman;
    }

    public void setEndLinkman(String endLinkman) {
        this.endLinkman = endLinkman;
    }

    public String getEndLinkmanPhone() {
        return endLinkmanPhone;
    }

    public void setEndLinkmanPhone(String endLinkmanPhone) {
        this.endLinkmanPhone = endLinkmanPhone;
    }

    public String getDistributionTimeEnd() {
        return distributionTimeEnd;
    }

    public void setDistributionTimeEnd(String distributionTimeEnd) {
        this.distributionTimeEnd = distributionTimeEnd;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}

package com.wj.ps.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Order data still to be completed by the driver, passed on to the add-order screen.
 */
public class WaitPerfectInfoBean implements Serializable {
    private String sendCarId;
    private String clientId;
    private String clientName;
    private String deliveryTimeEnd;
    private int needUpstreamNumber;
    private String complementPlaceState;
    private List<TagListBean> tagList;

    public String getSendCarId() {
        return sendCarId;
    }

    public void setSendCarId(String sendCarId) {
        this.sendCarId = sendCarId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getDeliveryTimeEnd() {
        return deliveryTimeEnd;
    }

    public void setDeliveryTimeEnd(String deliveryTimeEnd) {
        this.deliveryTimeEnd = deliveryTimeEnd;
    }

    public int getNeedUpstreamNumber() {
        return needUpstreamNumber;
    }

    public void setNeedUpstreamNumber(int needUpstreamNumber) {
        this.needUpstreamNumber = needUpstreamNumber;
    }

    public String getComplementPlaceState() {
        return complementPlaceState;
    }

    public void setComplementPlaceState(String complementPlaceState) {
        this.complementPlaceState = complementPlaceState;
    }

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagListBean> tagList) {
        this.tagList = tagList;
    }
}

package com.wj.ps.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Orders to the same destination that can be signed as one batch.
 */
public class BatchBean implements Serializable {
    private int sendCarId;
    private int batchOptState;
    private String distance;
    private String endAddressRemark;
    private int identicalEndAddressWaitFinishedTotalNum;
    private List<OrderListBean> orderList;

    public int getSendCarId() {
        return sendCarId;
    }

    public void setSendCarId(int sendCarId) {
        this.sendCarId = sendCarId;
    }

    public int getBatchOptState() {
        return batchOptState;
    }

    public void setBatchOptState(int batchOptState) {
        this.batchOptState = batchOptState;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getEndAddressRemark() {
        return endAddressRemark;
    }

    public void setEndAddressRemark(String endAddressRemark) {
        this.endAddressRemark = endAddressRemark;
    }

    public int getIdenticalEndAddressWaitFinishedTotalNum() {
        return identicalEndAddressWaitFinishedTotalNum;
    }

    public void setIdenticalEndAddressWaitFinishedTotalNum(int identicalEndAddressWaitFinishedTotalNum) {
        this.identicalEndAddressWaitFinishedTotalNum = identicalEndAddressWaitFinishedTotalNum;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    public static class OrderListBean implements Serializable {
        private String orderId;
        private String orderNo;
        private String linkMan;
        private String endTime;
        private String receiveTime;
        private int orderState;
        private int returnState;
        private int collectFreightState;
        private int collectionGoodsMoneyState;
        private int receiptImageState;
        private int editable;
        private String deleteable;
        private boolean checked;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public void setLinkMan(String linkMan) {
            this.linkMan = linkMan;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public int getReturnState() {
            return returnState;
        }

        public void setReturnState(int returnState) {
            this.returnState = returnState;
        }

        public int getCollectFreightState() {
            return collectFreightState;
        }

        public void setCollectFreightState(int collectFreightState) {
            this.collectFreightState = collectFreightState;
        }

        public int getCollectionGoodsMoneyState() {
            return collectionGoodsMoneyState;
        }

        public void setCollectionGoodsMoneyState(int collectionGoodsMoneyState) {
            this.collectionGoodsMoneyState = collectionGoodsMoneyState;
        }

        public int getReceiptImageState() {
            return receiptImageState;
        }

        public void setReceiptImageState(int receiptImageState) {
            this.receiptImageState = receiptImageState;
        }

        public int getEditable() {
            return editable;
        }

        public void setEditable(int editable) {
            this.editable = editable;
        }

        public String getDeleteable() {
            return deleteable;
        }

        public void setDeleteable(String deleteable) {
            this.deleteable = deleteable;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}

/*
 * Result message for a payment: text content, an int message type, a sound flag and a business
 * object with the order number, collected amount and its state, dispatch ID and a tips line.
 * Values pass through the setters and getters unchanged.
 */
package com.wj.ps.bean;

public class PaymentResultDataBean {
    private String content;
    private int messageType;
    /**
     * Primitive, so false unless set to true.
     */
    private boolean playSound;
    /**
     * Null until setBusiness runs; callers must check it before reading fields from it.
     */
    private BusinessBean business;

    public BusinessBean getBusiness() {
        return business;
    }

    public void setBusiness(BusinessBean business) {
        this.business = business;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public boolean isPlaySound() {
        return playSound;
    }

    public void setPlaySound(boolean playSound) {
        this.playSound = playSound;
    }

    /**
     * Same fields as PushJson.BusinessBean plus sendCarId and tips, but a distinct type, so values
     * must be copied field by field between the two.
     */
    public static class BusinessBean {
        /**
         * collectionGoodsMoneyTotal : 86
         * orderNo : 80050930
         * collectionGoodsMoneyState : 2
         * sendCarId : 1270171
         * tips : 1/2 已支付
         */

        private String collectionGoodsMoneyTotal;
        private String orderNo;
        /**
         * Int state that reads 0 when the source omits it.
         */
        private int collectionGoodsMoneyState;
        private int sendCarId;
        /**
         * Display text delivered as is, such as a paid count over a total; nothing here parses it.
         */
        private String tips;

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public int getSendCarId() {
            return sendCarId;
        }

        public void setSendCarId(int sendCarId) {
            this.sendCarId = sendCarId;
        }

        public String getCollectionGoodsMoneyTotal() {
            return collectionGoodsMoneyTotal;
        }

        public void setCollectionGoodsMoneyTotal(String collectionGoodsMoneyTotal) {
            this.collectionGoodsMoneyTotal = collectionGoodsMoneyTotal;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getCollectionGoodsMoneyState() {
            return collectionGoodsMoneyState;
        }

        public void setCollectionGoodsMoneyState(int collectionGoodsMoneyState) {
            this.collectionGoodsMoneyState = collectionGoodsMoneyState;
        }
    }
}

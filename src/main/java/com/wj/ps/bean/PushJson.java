/*
 * Push message body: the public content, messageType, orderState and count fields are read
 * directly, while business is reached only through getBusiness and playSound has no accessor at
 * all.
 */
package com.wj.ps.bean;

public class PushJson {
    /**
     * content : 内容，发起一笔新的代收货款
     * business : {"orderNo":"80050925","sendCarId":1269875,"collectionGoodsMoneyState":1,
     * "collectionGoodsMoneyTotal":"56"}
     * playSound : true
     * messageType :
     */

    public String content;
    private BusinessBean business;
    private boolean playSound;
    public int messageType;

    /**
     * Text, so the daily-notice value 14 must be compared as the string "14".
     */
    public String orderState;//配送单状态  14 待发运每日通知

    public String count;//待发运每日通知 count

    public BusinessBean getBusiness() {
        return business;
    }

    /**
     * Separate from PaymentResultDataBean.BusinessBean and without sendCarId or tips, so the two
     * cannot be assigned to each other.
     */
    public static class BusinessBean {
        /**
         * orderNo : 80050925
         * collectionGoodsMoneyState : 1
         * collectionGoodsMoneyTotal : 56
         */

        private String orderNo;
        private int collectionGoodsMoneyState;//代收货款状态(1未支付 2已支付)
        /**
         * Amount as text, such as 56; parse it before summing.
         */
        private String collectionGoodsMoneyTotal;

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

/*
 * Describes one dispatch with its total freight and a list of pickup records, each repeating the
 * dispatch ID and number next to its own pickup times, address, delivery count and flags. Data
 * flows in through setters or direct field assignment and out through getters. No method derives
 * one value from another, so the outer totalFreight and the per-record totals are not kept
 * consistent by this code.
 */
package com.wj.ps.bean;

import java.util.List;

public class OrderNewBean {

    /**
     * Int here, while each PickupInfoBean keeps sendCarId as a String, so matching a record to its
     * dispatch needs a conversion such as String.valueOf.
     */
    private int sendCarId;
    private String sendCarNo;
    /**
     * Freight as text, so summing across pickup records means parsing each value first.
     */
    private String totalFreight;
    private List<PickupInfoBean> pickupInfo;

    public int getSendCarId() {
        return sendCarId;
    }

    public void setSendCarId(int sendCarId) {
        this.sendCarId = sendCarId;
    }

    public String getSendCarNo() {
        return sendCarNo;
    }

    public void setSendCarNo(String sendCarNo) {
        this.sendCarNo = sendCarNo;
    }

    public String getTotalFreight() {
        return totalFreight;
    }

    public void setTotalFreight(String totalFreight) {
        this.totalFreight = totalFreight;
    }

    public List<PickupInfoBean> getPickupInfo() {
        return pickupInfo;
    }

    public void setPickupInfo(List<PickupInfoBean> pickupInfo) {
        this.pickupInfo = pickupInfo;
    }

    /**
     * One pickup record; unlike the entry types in NewOrderBean it does not implement
     * Serializable.
     */
    public static class PickupInfoBean {
        /**
         * totalDeliveryNum : 1
         * totalFreight : 100
         * maxOrderId : 1544087
         * collectionGoodsPriceState : 2
         * warehouseRequireTime : 2018-06-29 09:00:00
         * returnBasketFlag : 2
         * sendCarId : 1425190
         * actualPickupTime : 2018-06-29 07:00:00
         * stipulPickupTime : 2018-06-29 07:00:00
         * stipulPickupAddress : 发运地1号门口集合
         * sendCarNo : International C
         */

        private int totalDeliveryNum;
        private String totalFreight;
        /**
         * Kept as a String even though sample values are numeric, so compareTo orders IDs as text,
         * where "9" sorts after "10".
         */
        private String maxOrderId;
        private String collectionGoodsPriceState;
        private String warehouseRequireTime;
        /**
         * Public unlike every other field here, so it can be changed directly as well as through
         * setReturnBasketFlag; both paths write the same int.
         */
        public int returnBasketFlag;
        private String sendCarId;
        /**
         * Actual and stipulated pickup times are both timestamp text; any lateness check has to
         * parse them first.
         */
        private String actualPickupTime;
        private String stipulPickupTime;
        private String stipulPickupAddress;
        private String sendCarNo;

        public int getReturnBasketFlag() {
            return returnBasketFlag;
        }

        public void setReturnBasketFlag(int returnBasketFlag) {
            this.returnBasketFlag = returnBasketFlag;
        }

        public String getCollectionGoodsPriceState() {
            return collectionGoodsPriceState;
        }

        public void setCollectionGoodsPriceState(String collectionGoodsPriceState) {
            this.collectionGoodsPriceState = collectionGoodsPriceState;
        }

        /**
         * Getter only: no method in this class assigns warehouseRequireTime, so it stays null
         * unless filled by direct field access.
         */
        public String getWarehouseRequireTime() {
            return warehouseRequireTime;
        }

        public String getMaxOrderId() {
            return maxOrderId;
        }

        public void setMaxOrderId(String maxOrderId) {
            this.maxOrderId = maxOrderId;
        }

        public String getSendCarId() {
            return sendCarId;
        }

        public void setSendCarId(String sendCarId) {
            this.sendCarId = sendCarId;
        }

        public String getSendCarNo() {
            return sendCarNo;
        }

        public void setSendCarNo(String sendCarNo) {
            this.sendCarNo = sendCarNo;
        }


        public String getStipulPickupTime() {
            return stipulPickupTime;
        }

        public void setStipulPickupTime(String stipulPickupTime) {
            this.stipulPickupTime = stipulPickupTime;
        }

        public String getStipulPickupAddress() {
            return stipulPickupAddress;
        }

        public void setStipulPickupAddress(String stipulPickupAddress) {
            this.stipulPickupAddress = stipulPickupAddress;
        }

        public String getActualPickupTime() {
            return actualPickupTime;
        }

        public void setActualPickupTime(String actualPickupTime) {
            this.actualPickupTime = actualPickupTime;
        }

        public String getTotalFreight() {
            return totalFreight;
        }

        public void setTotalFreight(String totalFreight) {
            this.totalFreight = totalFreight;
        }

        public int getTotalDeliveryNum() {
            return totalDeliveryNum;
        }

        public void setTotalDeliveryNum(int totalDeliveryNum) {
            this.totalDeliveryNum = totalDeliveryNum;
        }
    }
}

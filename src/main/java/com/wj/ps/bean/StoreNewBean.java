/*
 * Holds one store delivery entry: order id and number, end time, contact, sign time, address
 * remark, collection price state and a return-basket flag. Values move through plain accessors
 * with no checks.
 */
package com.wj.ps.bean;

public class StoreNewBean {

    private String endAddressRemark ;
    /**
     * orderId and orderNo are separate fields here, unlike SignBarBean, whose order id accessors
     * map to orderNo; the price state is kept as a String, not an int.
     */
    private String orderId,distributionTimeEnd ,endLinkman,signTime,collectionGoodsPriceState,orderNo;
    /**
     * Public and also exposed by accessors, so direct writes and setReturnBasketFlag change the
     * same value; it defaults to 0.
     */
    public int returnBasketFlag;

    public int getReturnBasketFlag() {
        return returnBasketFlag;
    }

    public void setReturnBasketFlag(int returnBasketFlag) {
        this.returnBasketFlag = returnBasketFlag;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCollectionGoodsPriceState() {
        return collectionGoodsPriceState;
    }

    public void setCollectionGoodsPriceState(String collectionGoodsPriceState) {
        this.collectionGoodsPriceState = collectionGoodsPriceState;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getEndLinkman() {
        return endLinkman;
    }

    public void setEndLinkman(String endLinkman) {
        this.endLinkman = endLinkman;
    }

    public String getEndAddressRemark() {
        return endAddressRemark;
    }

    public void setEndAddressRemark(String endAddressRemark) {
        this.endAddressRemark = endAddressRemark;
    }

    public String getDistributionTimeEnd() {
        return distributionTimeEnd;
    }

    public void setDistributionTimeEnd(String distributionTimeEnd) {
        this.distributionTimeEnd = distributionTimeEnd;
    }

    /**
     * Sign time is stored as plain text with no format check or parsing.
     */
    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }
}

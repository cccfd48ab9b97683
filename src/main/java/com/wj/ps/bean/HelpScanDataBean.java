/*
 * Holds one order's data for help scanning: the order id, number and state, the end address and
 * linkman, the distribution time, two trace counts, the name of the user who needs help, and a
 * linkman number. All fields are private and are reached only through plain getters and setters
 * with no checks. Null strings and zero numbers therefore pass through unchanged.
 */
package com.wj.ps.bean;

public class HelpScanDataBean {
    /**
     * Primitive fields default to 0 when never set, so a stored 0 looks the same as a value that
     * was never assigned.
     */
    private int            orderId;
    private String         orderNo;
    private int            orderState;
    private String         endAddress;
    private String         endLinkman;
    private String         distributionTime;
    /**
     * Declared as a double, unlike the int goodsTraceCount, so fractional counts are kept exactly
     * as given.
     */
    private double         traceCount;
    private int            goodsTraceCount;
    private String         needHelpUserName;
    private String         endLinkmanNo;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEndLinkman() {
        return endLinkman;
    }

    public void setEndLinkman(String endLinkman) {
        this.endLinkman = endLinkman;
    }

    public String getDistributionTime() {
        return distributionTime;
    }

    public void setDistributionTime(String distributionTime) {
        this.distributionTime = distributionTime;
    }

    public double getTraceCount() {
        return traceCount;
    }

    public void setTraceCount(double traceCount) {
        this.traceCount = traceCount;
    }

    public int getGoodsTraceCount() {
        return goodsTraceCount;
    }

    public void setGoodsTraceCount(int goodsTraceCount) {
        this.goodsTraceCount = goodsTraceCount;
    }

    public String getNeedHelpUserName() {
        return needHelpUserName;
    }

    public void setNeedHelpUserName(String needHelpUserName) {
        this.needHelpUserName = needHelpUserName;
    }

    public String getEndLinkmanNo() {
        return endLinkmanNo;
    }

    public void setEndLinkmanNo(String endLinkmanNo) {
        this.endLinkmanNo = endLinkmanNo;
    }
}

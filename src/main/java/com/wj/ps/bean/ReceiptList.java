/*
 * Public-field holder of six string values, all null until assigned.
 */
package com.wj.ps.bean;

public class ReceiptList {
    public String clientName;
    public String signTime;
    public String endLinkman;
    public String endAddress;
    public String orderNo;
    public String orderId;
}

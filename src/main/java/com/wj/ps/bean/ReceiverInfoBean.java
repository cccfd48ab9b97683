/*
 * Public-field holder mixing int ids and codes, double values and string text; the numeric fields
 * default to 0.
 */
package com.wj.ps.bean;

public class ReceiverInfoBean {
    public int orderId;
    public int type;
    public int clientId;
    public double payment;
    public String senderAddress;
    public String receiverAddress;
    public int channel;
    public String createTime;
    public String carTypeName;
    public double goodsWeight;
    public double goodsVolume;

    public int sendCarId;
    public int status;
    public String statusDesc;
}

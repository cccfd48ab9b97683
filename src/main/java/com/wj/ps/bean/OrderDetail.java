/*
 * Public-field record of one order's details, read and written directly; the consignee and
 * consignor lists share the ConsigneeInfoBean type and stay null until assigned.
 */
package com.wj.ps.bean;

import java.util.List;

public class OrderDetail {
    public String expectDistance;
    public int type;
    public String remark;
    public double goodsWeight;
    public String arriveBeginTime;
    public String carTypeName;
    public double payment;
    public String payMentTypeDesc;
    public String needCarNum;
    public double goodsVolume;
    public String explain;
    public String optContent;
    public String createTime;
    public int sendCarId;

    public List<ConsigneeInfoBean> consigneeInfo;
    public List<ConsigneeInfoBean> consignorInfo;
}

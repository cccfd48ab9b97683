/*
 * Public-field holder; payType is an int defaulting to 0, whereas ReceivablesNewBean declares
 * payType as a String, and both list fields start null.
 */
package com.wj.ps.bean;

import java.util.ArrayList;

public class ReceivablesBean {
    public String loginName;
    public String orderNo;
    public int payType;
    public String collectionGoodsMoneyRcv;
    public String receivableType;
    public String transactionId;
    public String remark;
    public ArrayList<String> payPicList;
    public ArrayList<AddDeductionBean> deductInfoList;
    public String latitude;
    public String longitude;
}

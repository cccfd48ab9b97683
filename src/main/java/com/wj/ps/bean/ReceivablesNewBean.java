/*
 * Public-field holder where payType, sendCarId and the amounts are all Strings, unlike the int
 * payType in ReceivablesBean; both lists start null.
 */
package com.wj.ps.bean;

import java.util.ArrayList;

public class ReceivablesNewBean {

    public String loginName;
    public String orderNo;
    public String payType;
    public String collectionGoodsMoneyRcv;
    public String deductRemark;
    public String sendCarId;
    public String addPayment;
    public String longitude;
    public String latitude;
    public ArrayList<AddDeductionBean> deductInfoList;
    public ArrayList<String> deductPicList;
}

/*
 * Holder with public fields for a collection registration, including payment type, transaction id
 * and payment pictures.
 */
package com.wj.ps.collectionmoney.bean;

import java.util.ArrayList;

public class CommitBean {
    public String loginName;//登陆名
    public String orderNo;//订单编号
    public String payType;
    public String receivableType;//登记方式
    public String remark;//备注
    public String transactionId ;//微信单号
    public ArrayList<String> payPicList ;
}

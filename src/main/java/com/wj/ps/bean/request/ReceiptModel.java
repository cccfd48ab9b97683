package com.wj.ps.bean.request;

public class ReceiptModel {
    public String bucket;
    /**
     * Per the note, this is the order number, an underscore, then a sequence number.
     */
    public String object;
    public String loginName;
    public String orderId;
    /* 		bucket	"signrecepits"
                object	订单号_序号
                loginName	司机编号loginName
                orderId	订单编号
*/
}

package com.wj.ps.bean;

import java.io.Serializable;

/**
 * One deposit payment in the payment history, with its refund state.
 */
public class PayHistoryListBean implements Serializable {
    private long bcDepositId;
    private String bankMovementNo;
    private String payTime;
    private String amount;
    private String depositTypeDesc;
    private int refundStatus;
    private String refundStatusDesc;

    public long getBcDepositId() {
        return bcDepositId;
    }

    public void setBcDepositId(long bcDepositId) {
        this.bcDepositId = bcDepositId;
    }

    public String getBankMovementNo() {
        return bankMovementNo;
    }

    public void setBankMovementNo(String bankMovementNo) {
        this.bankMovementNo = bankMovementNo;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDepositTypeDesc() {
        return depositTypeDesc;
    }

    public void setDepositTypeDesc(String depositTypeDesc) {
        this.depositTypeDesc = depositTypeDesc;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getRefundStatusDesc() {
        return refundStatusDesc;
    }

    public void setRefundStatusDesc(String refundStatusDesc) {
        this.refundStatusDesc = refundStatusDesc;
    }
}

/*
 * Public-field holder; bcDepositId is a long id, the rest are strings.
 */
package com.wj.ps.bean;

public class RefundApplyBean {
    public long bcDepositId;
    public String bankMovementNo;
    public String loginName;
}

package com.wj.ps.bean;

/**
 * One red envelope the driver opened: what it was for, when, and the amount.
 */
public class DetailedDataBean {
    private String title;
    private String createTime;
    private String amount;

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAmount() {
        return amount;
    }
}

package com.wj.ps.bean;

/**
 * One notice of a message-centre category.
 */
public class NotifyListBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}

package com.wj.ps.bean;

import java.util.List;

/**
 * One category of the message centre: its type and its notices. The boolean is not sent by the
 * server: it marks a category of more than two notices that is shown folded to two.
 */
public class MessageNewBean {
    private int type;
    private List<NotifyListBean> notifyList;
    private transient boolean folded;

    public int getType() {
        return type;
    }

    public List<NotifyListBean> getNotifyList() {
        return notifyList;
    }

    public boolean isBoolean() {
        return folded;
    }

    public void setBoolean(boolean folded) {
        this.folded = folded;
    }
}

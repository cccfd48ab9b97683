package com.wj.ps.bean;

import java.io.Serializable;

/**
 * One rejection reason offered when signing; openDifference means the reason needs per-goods quantities.
 */
public class ExceptionItemsBean implements Serializable {
    private int type;
    private String desc;
    private boolean openDifference;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isOpenDifference() {
        return openDifference;
    }

    public void setOpenDifference(boolean openDifference) {
        this.openDifference = openDifference;
    }
}

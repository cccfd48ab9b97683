package com.wj.ps.home.abnormalreporting.bean;

import java.io.Serializable;

/**
 * An abnormality type offered when reporting a problem with goods.
 */
public class AbnormalBean implements Serializable {
    private int type;
    private String desc;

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
}

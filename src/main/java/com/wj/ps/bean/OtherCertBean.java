package com.wj.ps.bean;

import java.io.Serializable;

/**
 * One certificate photo. imgStatus 999 stands for the add button, -1 and -2 for photos being uploaded or failed.
 */
public class OtherCertBean implements Serializable {
    private String imgUrl;
    private int imgStatus;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getImgStatus() {
        return imgStatus;
    }

    public void setImgStatus(int imgStatus) {
        this.imgStatus = imgStatus;
    }
}

package com.wj.ps.bean;

import java.io.Serializable;

/**
 * Start-screen advert data.
 */
public class openDataBean implements Serializable {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}

package com.wj.ps.bean;

import java.io.Serializable;

/**
 * A vehicle type choice with its picture.
 */
public class VehicleTypeDateBean implements Serializable {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

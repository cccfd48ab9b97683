package com.wj.ps.bean;

import java.io.Serializable;

/**
 * A car type offered as a task-hall filter.
 */
public class CarTypeBean implements Serializable {
    private int carTypeId;
    private String carTypeName;

    public int getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(int carTypeId) {
        this.carTypeId = carTypeId;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }
}

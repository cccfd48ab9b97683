package com.wj.ps.bean;

import java.io.Serializable;

/**
 * A selectable area (region) in the area pickers; check marks the chosen entry.
 */
public class AreaBean implements Serializable {
    private int areaId;
    private String areaName;
    private boolean check;

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

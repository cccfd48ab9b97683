package com.wj.ps.bean;

import com.wj.ps.home.handover.BaseSelect;

/**
 * A store (网点) offered in the handover store picker. The selection id is the store id; the row
 * shows the store name on the left and its address on the right.
 */
public class StoreListBean extends BaseSelect {

    private int areaId;
    private String areaName;
    private String address;

    @Override
    public int getIds() {
        return getAreaId();
    }

    @Override
    public String getLeftStr() {
        return getAreaName();
    }

    @Override
    public String getRightStr() {
        return getAddress();
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }
}

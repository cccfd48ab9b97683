package com.wj.ps.bean;

import com.wj.ps.home.handover.BaseSelect;

/**
 * A driver row in the driver pickers. The selection id is the driver id; the row shows the name
 * on the left and the phone on the right.
 */
public class DriverListBean extends BaseSelect {

    private int driverId;
    private String name;
    private String phone;

    @Override
    public int getIds() {
        return getDriverId();
    }

    @Override
    public String getLeftStr() {
        return getName();
    }

    @Override
    public String getRightStr() {
        return getPhone();
    }

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

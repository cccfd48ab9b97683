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
    /**
     * The driver's bound car; carInfoId is 0 when the driver has none.
     */
    private int carInfoId;
    private String carTypeName;
    private String carLicense;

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

    public int getCarInfoId() {
        return carInfoId;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public String getCarLicense() {
        return carLicense;
    }
}

package com.wj.ps.bean;

import com.wj.ps.home.handover.BaseSelect;

/**
 * A car offered in the handover car picker, with its bound driver (driverId 0 when none). The
 * selection id is the car id; the row shows the car type on the left and the plate on the right.
 */
public class CarListBean extends BaseSelect {

    private int carInfoId;
    private String carTypeName;
    private String carLicense;
    private int driverId;
    private String name;
    private String phone;

    @Override
    public int getIds() {
        return getCarInfoId();
    }

    @Override
    public String getLeftStr() {
        return getCarTypeName();
    }

    @Override
    public String getRightStr() {
        return getCarLicense();
    }

    public int getCarInfoId() {
        return carInfoId;
    }

    public void setCarInfoId(int carInfoId) {
        this.carInfoId = carInfoId;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public String getCarLicense() {
        return carLicense;
    }

    public void setCarLicense(String carLicense) {
        this.carLicense = carLicense;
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

/*
 * Holds one pickup-area option: its reservation end time, area ID and warehouse name, plus a
 * checked flag that records whether it is selected.
 */
package com.wj.ps.bean.appointmentapply;

public class CarryGoodsBean {
    private String reserveEndTime;
    private int pickupAreaId;//提货区域Id
    private String warehouseName;
    private boolean isChecked;

    public String getReserveEndTime() {
        return reserveEndTime;
    }

    public void setReserveEndTime(String reserveEndTime) {
        this.reserveEndTime = reserveEndTime;
    }

    /**
     * The getter is isChecked and the setter setChecked, the JavaBean boolean form for a property
     * named checked, even though the field itself is named isChecked.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getPickupAreaId() {
        return pickupAreaId;
    }

    public void setPickupAreaId(int pickupAreaId) {
        this.pickupAreaId = pickupAreaId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}

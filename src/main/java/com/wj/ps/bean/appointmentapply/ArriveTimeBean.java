package com.wj.ps.bean.appointmentapply;

public class ArriveTimeBean {
    private int batchId;
    private String batchName;
    private String warehouseTime;
    private boolean isChecked;

    public int getBatchId() {
        return batchId;
    }

    public String getBatchName() {
        return batchName;
    }

    public String getWarehouseTime() {
        return warehouseTime;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}

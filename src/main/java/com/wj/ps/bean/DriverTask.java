/*
 * Plain holder for one driver task. It holds the task number and id, pick-up time, address,
 * contact and phone, plus display texts for car type, task type, carriage and status. Values are
 * stored and returned unchanged.
 */
package com.wj.ps.bean;

public class DriverTask {

    private String taskNo;
    /**
     * Numeric id kept separate from the string taskNo; the two fields are independent.
     */
    private int taskId;
    /**
     * Pick-up time is a preformatted string that is not parsed or checked here.
     */
    private String pickUpTime;
    private String pickUpAddress;
    private String pickUpConsignee;
    private String pickUpTelephone;
    private String carTypeDesc;
    private String taskTypeDesc;
    private String carriage;
    /**
     * statusDesc is the display text and status is the numeric code. Nothing here keeps them
     * consistent, so setting one leaves the other as it was.
     */
    private String statusDesc;
    private int status;

    public String getPickUpAddress() {
        return pickUpAddress;
    }

    public void setPickUpAddress(String pickUpAddress) {
        this.pickUpAddress = pickUpAddress;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getPickUpTime() {
        return pickUpTime;
    }

    public void setPickUpTime(String pickUpTime) {
        this.pickUpTime = pickUpTime;
    }

    public String getPickUpConsignee() {
        return pickUpConsignee;
    }

    public void setPickUpConsignee(String pickUpConsignee) {
        this.pickUpConsignee = pickUpConsignee;
    }

    public String getPickUpTelephone() {
        return pickUpTelephone;
    }

    public void setPickUpTelephone(String pickUpTelephone) {
        this.pickUpTelephone = pickUpTelephone;
    }

    public String getCarTypeDesc() {
        return carTypeDesc;
    }

    public void setCarTypeDesc(String carTypeDesc) {
        this.carTypeDesc = carTypeDesc;
    }

    public String getTaskTypeDesc() {
        return taskTypeDesc;
    }

    public void setTaskTypeDesc(String taskTypeDesc) {
        this.taskTypeDesc = taskTypeDesc;
    }

    public String getCarriage() {
        return carriage;
    }

    public void setCarriage(String carriage) {
        this.carriage = carriage;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

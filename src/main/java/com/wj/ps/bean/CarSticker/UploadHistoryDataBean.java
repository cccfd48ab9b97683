/*
 * Holds one record of an uploaded car sticker: its identifier, plate number, upload time, audit
 * outcome and three picture paths. The class only stores and returns these values through getters
 * and setters, with no logic between them. Every field is private and starts as null, or 0 for the
 * audit status, until it is assigned.
 */
package com.wj.ps.bean.CarSticker;

public class UploadHistoryDataBean {

    private String carPasterNo;//车帖标识
    private String carLicense;//车牌号
    /**
     * Upload time is kept as text exactly as given; nothing here parses or checks its format.
     */
    private String uploadTime;//上传时间
    private String auditStatusDesc;//审核状态描述
    /**
     * The numeric audit status is kept beside its text description, and no code here links the
     * two, so a caller that sets one must also set the other to keep them consistent.
     */
    private int auditStatus;//审核状态
    private String auditOpinion;//审核意见

    private String leftPicturePath;//车上左图片地址
    private String rightPicturePath;//车上右图片地址
    private String backPicturePath;//车后图片地址

    public String getCarLicense() {
        return carLicense;
    }
    public String getCarPasterNo() {
        return carPasterNo;
    }

    public void setCarPasterNo(String carPasterNo) {
        this.carPasterNo = carPasterNo;
    }

    public String getAuditStatusDesc() {
        return auditStatusDesc;
    }

    public void setAuditStatusDesc(String auditStatusDesc) {
        this.auditStatusDesc = auditStatusDesc;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public String getLeftPicturePath() {
        return leftPicturePath;
    }

    public void setLeftPicturePath(String leftPicturePath) {
        this.leftPicturePath = leftPicturePath;
    }

    public String getRightPicturePath() {
        return rightPicturePath;
    }

    public void setRightPicturePath(String rightPicturePath) {
        this.rightPicturePath = rightPicturePath;
    }

    public String getBackPicturePath() {
        return backPicturePath;
    }

    public void setBackPicturePath(String backPicturePath) {
        this.backPicturePath = backPicturePath;
    }

}

/*
 * Holds batch state settings: display mode, photo upload rules, goods-trace rule, audio notice,
 * basket threshold flag, an out-of-range flag and a ticket.
 */
package com.wj.ps.bean;

public class BatchStateBean {
    public int backForm;//1页面不展示 2取单筐展示 3免扫码取出 7限制，没办法扫码取
    private int imgUploadHint;//1提示并必传 2提示不必传 3不提示 默认就是2
    private int imgUploadType;//取出是否需要拍照 1需要 0不必
    private int uploadGoodsTraceFlag;//0 货物异常提示语上传 1 不上传 2 异常上传
    public String audioNotice;
    /**
     * Public like audioNotice and backForm, yet it also has a getter and setter, so callers may
     * use either path.
     */
    public int returnBasketFlag;//0 阈值外 1阈值内(2,3阈值外不一样的提示)
    /**
     * Read through isOutRange(), the boolean getter form.
     */
    private boolean outRange;
    /**
     * Plain string with a getter and setter; nothing in this class reads it.
     */
    private String ticket;



    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }


    public int getImgUploadHint() {
        return imgUploadHint;
    }

    public void setImgUploadHint(int imgUploadHint) {
        this.imgUploadHint = imgUploadHint;
    }

    public int getUploadGoodsTraceFlag() {
        return uploadGoodsTraceFlag;
    }

    public void setUploadGoodsTraceFlag(int uploadGoodsTraceFlag) {
        this.uploadGoodsTraceFlag = uploadGoodsTraceFlag;
    }

    public int getImgUploadType() {
        return imgUploadType;
    }

    public void setImgUploadType(int imgUploadType) {
        this.imgUploadType = imgUploadType;
    }

    public int getReturnBasketFlag() {
        return returnBasketFlag;
    }

    public void setReturnBasketFlag(int returnBasketFlag) {
        this.returnBasketFlag = returnBasketFlag;
    }

    public String getAudioNotice() {
        return audioNotice;
    }

    public void setAudioNotice(String audioNotice) {
        this.audioNotice = audioNotice;
    }

    public boolean isOutRange() {
        return outRange;
    }

    public void setOutRange(boolean outRange) {
        this.outRange = outRange;
    }
}

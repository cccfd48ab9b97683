package com.wj.ps.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Traceability-code scan summary of an order: counts plus the exception and box lists.
 */
public class BoxTorrDetailRspBean implements Serializable {
    private int shouldUploadCount;
    private int uploadedCount;
    private int notUploadCount;
    private List<BoxTorrDetailRsp> exceptionList;
    private ArrayList<BoxTorrDetailRsp> boxTorrList;

    public int getShouldUploadCount() {
        return shouldUploadCount;
    }

    public void setShouldUploadCount(int shouldUploadCount) {
        this.shouldUploadCount = shouldUploadCount;
    }

    public int getUploadedCount() {
        return uploadedCount;
    }

    public void setUploadedCount(int uploadedCount) {
        this.uploadedCount = uploadedCount;
    }

    public int getNotUploadCount() {
        return notUploadCount;
    }

    public void setNotUploadCount(int notUploadCount) {
        this.notUploadCount = notUploadCount;
    }

    public List<BoxTorrDetailRsp> getExceptionList() {
        return exceptionList;
    }

    public void setExceptionList(List<BoxTorrDetailRsp> exceptionList) {
        this.exceptionList = exceptionList;
    }

    public ArrayList<BoxTorrDetailRsp> getBoxTorrList() {
        return boxTorrList;
    }

    public void setBoxTorrList(ArrayList<BoxTorrDetailRsp> boxTorrList) {
        this.boxTorrList = boxTorrList;
    }
}

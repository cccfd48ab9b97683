/*
 * Pairs an image index with its content, both as strings behind plain getters and setters with no
 * checks.
 */
package com.wj.ps.bean;

public class randImgBean {
    private String imgIdx;
    private String imgContext;

    public String getImgContext() {
        return imgContext;
    }

    public void setImgContext(String imgContext) {
        this.imgContext = imgContext;
    }

    public String getImgIdx() {
        return imgIdx;
    }

    public void setImgIdx(String imgIdx) {
        this.imgIdx = imgIdx;
    }
}

/*
 * Mutable holder pairing an image path with a watermark flag; both fields are public and set
 * directly.
 */
package com.wj.ps.utils.luban;

/**
 * 鲁班压缩图片加水印
 */
public class LuBanWatermarkBean {
    public String mPath;
    public boolean isWatermark;

    public LuBanWatermarkBean() {
    }
}

/*
 * Holds one image address and a flag telling whether that image carries a watermark.
 */
package com.wj.ps.sign;

public class PhotoBean {
    public String imageUrl;  //图片地址
    public boolean isWatermark; //是否有水印
}

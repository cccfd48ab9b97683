/*
 * Pairs an address string with a Bitmap and a boolean flag; toString lists all three.
 */
package com.wj.ps.home.abnormalreporting.bean;

import android.graphics.Bitmap;

//阿里云图片视频地址
public class AliyunOssBean {

    public String url;
    public Bitmap imageUrl;
    public boolean mBoolean;

    @Override
    public String toString() {
        return "AliyunOssBean{" +
                "url='" + url + '\'' +
                ", imageUrl=" + imageUrl +
                ", mBoolean=" + mBoolean +
                '}';
    }
}

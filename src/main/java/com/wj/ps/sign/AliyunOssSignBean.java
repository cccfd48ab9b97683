/*
 * Plain data holder for two URLs and two flags, with no behavior.
 */
package com.wj.ps.sign;

public class AliyunOssSignBean {
    public boolean isBoolean;
    public String aliUrl;
    public String imageUrl;  //图片地址
    public boolean isPhoto;
}

/*
 * Holds a car license, flash-sale and red-packet switches, an image URL, message, link and open
 * type.
 */
package com.wj.ps.bean;

public class CheckPerson {
    public String carLicense;
    public int instantActivityOpen; // 闪购开关
    public int redPacketActivityOpen;// 红包开关
    public String instantImageUrl;
    public String nativeId;
    public String message;
    public String url;
    public String openType;
}

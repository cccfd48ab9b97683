package com.wj.ps.bean.CarSticker;

/**
 * Public fields with no checks: unset strings stay null and startPage stays 0.
 */
public class CarStickerBean {
    public String loginName;//用户id
    public int startPage;//哪一页
    public String carLicense;//车牌号
    public String leftPicturePath;//车上左图片地址
    public String rightPicturePath;//车上右图片地址
    public String backPicturePath;//车后图片地址
}

package com.wj.ps.bean.request;

/**
 * Fields here serve different requests, as the notes on mobile and mobilePhone show, and unused
 * ones stay null.
 */
public class Common extends BaseModel {
    /**
     * String	loginName	否	String	登录名，手机号
     * mobile	是	String	手机号码
     */
    public String mobile;
    public String cardId;

    /**
     * mobilePhone	是	String	要更换的手机号
     * loginName	否	String	当前登录账号名
     */
    public String mobilePhone;
    public String newPassword;
    public String confirmPassword;
    public String date;  //日期

    public String newPhone;
    public String verifyCode;
    public String verifyCodeIdx;
    public String checkState;

    public String deviceModel;   //设备型号
    public String osVersion;			//客户端操作系统版本

}

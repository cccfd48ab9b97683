package com.wj.ps.bean.request;

/**
 * Standalone model whose fields are all Strings, counts and mileage included. carLicenses and
 * carLicense are separate fields that both hold plate numbers.
 */
public class User {

   /* userId	Write	用户Id
    userNo	Write	用户编号
    userAddress	Write	用户地址
    userPhone	Write	用户联系电话
    deliveryMileage	Write	用户送货里程
    deliveryCount	Write	用户应提供的最少送货次数
    incomeDay	Write	用户收入日期*/
    public String userId;
    public String userNo;
    public String userAddress;
    public String userPhone;
    public String deliveryMileage;   //用户送货里程
    public String deliveryCount;
    public String incomeDay;//用户收入的日期范围
    public String name;  //用户姓名
    public String carTypeName; //车型
    public String realName;   //真实姓名
    public String carAreaNames;
    public String carLicenses;//车牌号
    public String carLicense;//车牌号
}

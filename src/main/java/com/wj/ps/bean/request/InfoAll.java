/*
 * Adds bank card, account name and image URL strings to the inherited BaseModel fields; every
 * field is public and null until assigned.
 */
package com.wj.ps.bean.request;

/**
 * 银行账户修改
 */
public class InfoAll extends BaseModel {

    public String bankCard;                 //	银行卡号
    public String bankPhotoNewImgUrl;       //	银行卡照片完整图片地址
    public String bankSubBranch;            //	银行开户支行
    public String bankAaccountName;         //	开户名
    public String identityCardImgUrl;
    public String drivingLicenseImgUrl;
    public String driverLicenceImgUrl;
    public String personCarImgUrl;
}

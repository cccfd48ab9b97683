/*
 * Public-field holder of strings plus one int carTypeId, which defaults to 0; carType is a
 * separate text field.
 */
package com.wj.ps.bean;

public class RegisterBean {
    public String driverName;
    public String password;
    public String mobile;
    public int carTypeId;
    public String carType;
    public String smsCode;
    public String city;
    public String referenceName;
    public String referencePhone;
    public String companyId;


    public String newPassword;
}

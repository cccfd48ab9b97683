package com.wj.ps.bean.request;

/**
 * The contract details a driver submits for verification: plate, home address, vehicle, bank
 * account and the province, city and district picked.
 */
public class ContractMessageRzBean extends BaseModel {
    public String carLicenseNumber;
    public String address;
    public String carTypeId;
    public String carBrand;
    public String carVIN;
    public String bankName;
    public String bankBranchName;
    public String bankCardNo;
    public String provinceName;
    public String cityName;
    public String areaName;
}

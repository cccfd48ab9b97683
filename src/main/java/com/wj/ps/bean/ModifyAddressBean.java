/*
 * Request holder for changing an order's end address, address remark and coordinates, all held as
 * strings.
 */
package com.wj.ps.bean;

public class ModifyAddressBean {
    public String sendCarId;
    public String orderNo;
    public String loginName;
    public String endAddress;
    public String endAddressRemark;
    public String endLatitude;
    public String endLongitude;
}

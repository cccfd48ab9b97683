/*
 * Holds a phone number, address and consignor name.
 */
package com.wj.ps.bean;

public class ConsigneeInfoBean {
    public String phone;
    public String address;
    public String consignor;
}

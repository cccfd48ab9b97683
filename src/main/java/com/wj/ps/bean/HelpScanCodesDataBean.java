/*
 * Request holder for a login name plus string arrays of order ids, driver ids and order numbers;
 * each array stays null until it is assigned.
 */
package com.wj.ps.bean;

public class HelpScanCodesDataBean {

    /**
     * orderIds : ["26177","2555"]
     * driverIds : ["2"]
     * orderNos : ["109652511848","109652513769"]
     */

    public String loginName;
    public String[] orderIds;
    public String[] driverIds;
    public String[] orderNos;
}

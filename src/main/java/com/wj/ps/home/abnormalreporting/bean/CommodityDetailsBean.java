/*
 * Plain holder for a search key, start page, order id and login name.
 */
package com.wj.ps.home.abnormalreporting.bean;

//商品详细信息
public class CommodityDetailsBean {
    public String searchKey;
    public String startPage;
    public String orderId;
    public String loginName;
}

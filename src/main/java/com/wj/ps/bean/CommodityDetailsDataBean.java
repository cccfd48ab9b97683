/*
 * Serializable record of one goods line in an order. It holds the order ID; the consignee number,
 * name, phone and backup contact; the goods number, ID, name, unit and quantity; a barcode; and an
 * abnormal count. Every field is private and reached through a matching getter and setter that
 * store and return values unchanged.
 */
package com.wj.ps.bean;

import java.io.Serializable;

public class CommodityDetailsDataBean implements Serializable {

    /**
     * Numeric IDs are ints, so a value that was never set reads as 0, not null.
     */
    private int               orderId;
    private String            endlinkmanNo;
    private String            endlinkman;
    private String            endPhone;
    private String            goodsNo;
    private int               goodsId;
    private String            goodsName;
    private String            goodsUnit;
    /**
     * The quantity is text while abnormalSum is an int, so comparing them needs goodsSum parsed
     * first.
     */
    private String            goodsSum;
    private String            barCode;
    private int               abnormalSum;
    private String            endLinkmanBackup;

    public String getEndLinkmanBackup() {
        return endLinkmanBackup;
    }

    public void setEndLinkmanBackup(String endLinkmanBackup) {
        this.endLinkmanBackup = endLinkmanBackup;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    /**
     * These property names use a lower-case l in endlinkman, unlike endLinkman in
     * ConsigneesDataBean, so name-based mapping treats them as different keys.
     */
    public String getEndlinkmanNo() {
        return endlinkmanNo;
    }

    public void setEndlinkmanNo(String endlinkmanNo) {
        this.endlinkmanNo = endlinkmanNo;
    }

    public String getEndlinkman() {
        return endlinkman;
    }

    public void setEndlinkman(String endlinkman) {
        this.endlinkman = endlinkman;
    }

    public String getEndPhone() {
        return endPhone;
    }

    public void setEndPhone(String endPhone) {
        this.endPhone = endPhone;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public String getGoodsSum() {
        return goodsSum;
    }

    public void setGoodsSum(String goodsSum) {
        this.goodsSum = goodsSum;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public int getAbnormalSum() {
        return abnormalSum;
    }

    public void setAbnormalSum(int abnormalSum) {
        this.abnormalSum = abnormalSum;
    }
}

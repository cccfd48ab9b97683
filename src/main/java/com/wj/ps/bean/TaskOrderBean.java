/*
 * Holds one task order as a serializable bag of values: ids, addresses, times, charges, goods,
 * vehicle and count details, each behind a plain getter and setter. Most values, numbers included,
 * are kept as strings, so any arithmetic or comparison must parse them first. The getters and
 * setters do no checking or conversion. Each list getter hands back the very list the bean holds,
 * so changes made through it change the bean. Java serialization writes the lists along with the
 * other fields, so whatever lists are stored must themselves be serializable.
 */
package com.wj.ps.bean;

import java.io.Serializable;
import java.util.List;

public class TaskOrderBean implements Serializable {
    private String orderType;
    /**
     * An int, so an unset id reads as 0 rather than null.
     */
    private int primaryOrderId; //主键id
    private String distributionTimeEnd;//配送截止时间
    private String chargeModeRemark;//计价备注
    private String distributionTimeFormat;
    private String startAddress;//出发地址
    /**
     * Null until setEndAddressList is called; the getter does not substitute an empty list.
     */
    private List<String> endAddressList;//到达地址才用
    private String remark;//下单备注
    /**
     * Defaults to 0, so a bean never given this value reads as not real-time.
     */
    private int realTimeOrder;//即时运单:1是，0否
    private String sign;//签名
    private String attentionMsg;//注意事项
    private String distance;
    private String distanceNum;//公里数，带单位
    private String carTypeName;//车辆类型
    private String goodsWeight;//货物重量
    private String goodsSize;//货物体积
    private List<String> deliveryDemandList;//配送要求
    /**
     * Stored as text, so a value like "12.50" must be parsed before any sum or comparison.
     */
    private String totalAmount; //运费总金额
    private String totalKilometre;//公里数，不带单位
    private List<String> startAddressList;//配送地址
    private String chargeMode;//计价方式
    private String refrigerateRemark;//温控详情提示

    /**
     * This accessor sits ahead of its field; Java allows members in any order, so it reads the
     * priceRemark declared further down.
     */
    public String getPriceRemark() {
        return priceRemark;
    }

    public void setPriceRemark(String priceRemark) {
        this.priceRemark = priceRemark;
    }

    /**
     * Declared after its accessors above, with the same unchecked get and set pattern.
     */
    private String priceRemark;//计价方式备注
    /**
     * Required pickup time kept as unparsed text, in whatever format it was set.
     */
    private String warehouseRequireTime;//要求提货时间
    private String pickingLineName;//分拣线路名称

    /**
     * Reads warehouseCount, which is declared just below; the count is text, not an int.
     */
    public String getWarehouseCount() {
        return warehouseCount;
    }

    public void setWarehouseCount(String warehouseCount) {
        this.warehouseCount = warehouseCount;
    }

    private String warehouseCount;//仓库数
    private String shopCount;//店铺数
    private String goodsTypeName;//货物类型
    private String predictTime;//预计时间计价
    /**
     * A string, not a boolean: checks must compare against the text "true" or "false", and null
     * means it was never set.
     */
    private String needRemoval;//是否需要移库:false  不需要，true  需要
    public String getRefrigerateRemark() {
        return refrigerateRemark;
    }

    public void setRefrigerateRemark(String refrigerateRemark) {
        this.refrigerateRemark = refrigerateRemark;
    }
    public String getPickingLineName() {
        return pickingLineName;
    }

    public void setPickingLineName(String pickingLineName) {
        this.pickingLineName = pickingLineName;
    }


    public String getShopCount() {
        return shopCount;
    }

    public void setShopCount(String shopCount) {
        this.shopCount = shopCount;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public String getTotalKilometre() {
        return totalKilometre;
    }

    public void setTotalKilometre(String totalKilometre) {
        this.totalKilometre = totalKilometre;
    }

    public String getPredictTime() {
        return predictTime;
    }

    public void setPredictTime(String predictTime) {
        this.predictTime = predictTime;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getGoodsSize() {
        return goodsSize;
    }

    public void setGoodsSize(String goodsSize) {
        this.goodsSize = goodsSize;
    }

    public String getNeedRemoval() {
        return needRemoval;
    }

    public void setNeedRemoval(String needRemoval) {
        this.needRemoval = needRemoval;
    }

    /**
     * Returns the stored list itself, so edits by the caller show up in this bean.
     */
    public List<String> getDeliveryDemandList() {
        return deliveryDemandList;
    }

    /**
     * Keeps the caller's list by reference without copying, so later changes to that list change
     * this bean too.
     */
    public void setDeliveryDemandList(List<String> deliveryDemandList) {
        this.deliveryDemandList = deliveryDemandList;
    }

    public String getWarehouseRequireTime() {
        return warehouseRequireTime;
    }

    public void setWarehouseRequireTime(String warehouseRequireTime) {
        this.warehouseRequireTime = warehouseRequireTime;
    }

    public String getDistributionTimeEnd() {
        return distributionTimeEnd;
    }

    public void setDistributionTimeEnd(String distributionTimeEnd) {
        this.distributionTimeEnd = distributionTimeEnd;
    }

    /**
     * Returns the stored list itself, like the other list getters, and null until a list is set.
     */
    public List<String> getStartAddressList() {
        return startAddressList;
    }

    public void setStartAddressList(List<String> startAddressList) {
        this.startAddressList = startAddressList;
    }

    public String getChargeMode() {
        return chargeMode;
    }

    public void setChargeMode(String chargeMode) {
        this.chargeMode = chargeMode;
    }

    public String getChargeModeRemark() {
        return chargeModeRemark;
    }

    public void setChargeModeRemark(String chargeModeRemark) {
        this.chargeModeRemark = chargeModeRemark;
    }

    public String getAttentionMsg() {
        return attentionMsg;
    }

    public void setAttentionMsg(String attentionMsg) {
        this.attentionMsg = attentionMsg;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getDistanceNum() {
        return distanceNum;
    }

    public void setDistanceNum(String distanceNum) {
        this.distanceNum = distanceNum;
    }

    /**
     * Returns 0 when no id has been set, since the field is a primitive.
     */
    public int getPrimaryOrderId() {
        return primaryOrderId;
    }

    public void setPrimaryOrderId(int primaryOrderId) {
        this.primaryOrderId = primaryOrderId;
    }


    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public String getDistributionTimeFormat() {
        return distributionTimeFormat;
    }

    public void setDistributionTimeFormat(String distributionTimeFormat) {
        this.distributionTimeFormat = distributionTimeFormat;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * The setter accepts any int; only 1 and 0 carry the meaning given at the field.
     */
    public int getRealTimeOrder() {
        return realTimeOrder;
    }

    public void setRealTimeOrder(int realTimeOrder) {
        this.realTimeOrder = realTimeOrder;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Returns the stored list itself, or null if none was set.
     */
    public List<String> getEndAddressList() {
        return endAddressList;
    }

    public void setEndAddressList(List<String> endAddressList) {
        this.endAddressList = endAddressList;
    }
}

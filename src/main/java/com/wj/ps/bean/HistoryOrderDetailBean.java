/*
 * Holds the detail of a past order in three parts: one OrderDetailBean with contact, address
 * remark, time and remark strings; a list of GoodsInfoBean rows; and a list of ImagesBean file
 * names. The outer class only stores and returns these objects. The nested classes are static, so
 * each part can be built on its own without an outer instance. Every value, including times,
 * prices and counts, is held as a String, so no parsing or arithmetic happens here.
 */
package com.wj.ps.bean;

import java.util.List;

public class HistoryOrderDetailBean {
    /**
     * Null until set, and the getter returns it unchanged, so callers must check for null before
     * reading its fields.
     */
    private OrderDetailBean    orderDetail;
    /**
     * The setter keeps the given list itself, not a copy, so later changes the caller makes to
     * that list show through getGoodsInfo.
     */
    private List<GoodsInfoBean> goodsInfo;
    private List<ImagesBean>   images;

    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetailBean orderDetail) {
        this.orderDetail = orderDetail;
    }

    public List<GoodsInfoBean> getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(List<GoodsInfoBean> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    /**
     * Keeps the stipulated and actual times for pickup and signing as separate strings. It neither
     * compares them nor checks their format.
     */
    public static class OrderDetailBean {
        private String       clientName;
        private String       orderRemark;
        private String       startPersonName;
        private String       startPersonPhone;
        private String       startAddressRemark;
        private String       endAddressRemark;
        private String       stipulPickupTime;
        private String       actualPickupTime;
        private String       endPersonName;
        private String       endPersonPhone;
        private String       stipulSignTime;
        private String       actualSignTime;
        private String       deliveryRemark;
        private String       transportTypeDesc;
        /**
         * Nothing in this class assigns this field, and it has no setter. It stays null unless it
         * is written by direct field access from outside the accessors.
         */
        private String         stipulWarehouseRequireTime;

        public String getStipulWarehouseRequireTime() {
            return stipulWarehouseRequireTime;
        }

        public String getEndAddressRemark() {
            return endAddressRemark;
        }

        public void setEndAddressRemark(String endAddressRemark) {
            this.endAddressRemark = endAddressRemark;
        }

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public String getTransportTypeDesc() {
            return transportTypeDesc;
        }

        public void setTransportTypeDesc(String transportTypeDesc) {
            this.transportTypeDesc = transportTypeDesc;
        }

        public String getOrderRemark() {
            return orderRemark;
        }

        public void setOrderRemark(String orderRemark) {
            this.orderRemark = orderRemark;
        }

        public String getStartPersonName() {
            return startPersonName;
        }

        public void setStartPersonName(String startPersonName) {
            this.startPersonName = startPersonName;
        }

        public String getStartPersonPhone() {
            return startPersonPhone;
        }

        public void setStartPersonPhone(String startPersonPhone) {
            this.startPersonPhone = startPersonPhone;
        }

        public String getStartAddressRemark() {
            return startAddressRemark;
        }

        public void setStartAddressRemark(String startAddressRemark) {
            this.startAddressRemark = startAddressRemark;
        }

        public String getStipulPickupTime() {
            return stipulPickupTime;
        }

        public void setStipulPickupTime(String stipulPickupTime) {
            this.stipulPickupTime = stipulPickupTime;
        }

        public String getActualPickupTime() {
            return actualPickupTime;
        }

        public void setActualPickupTime(String actualPickupTime) {
            this.actualPickupTime = actualPickupTime;
        }

        public String getEndPersonName() {
            return endPersonName;
        }

        public void setEndPersonName(String endPersonName) {
            this.endPersonName = endPersonName;
        }

        public String getEndPersonPhone() {
            return endPersonPhone;
        }

        public void setEndPersonPhone(String endPersonPhone) {
            this.endPersonPhone = endPersonPhone;
        }

        public String getStipulSignTime() {
            return stipulSignTime;
        }

        public void setStipulSignTime(String stipulSignTime) {
            this.stipulSignTime = stipulSignTime;
        }

        public String getActualSignTime() {
            return actualSignTime;
        }

        public void setActualSignTime(String actualSignTime) {
            this.actualSignTime = actualSignTime;
        }

        public String getDeliveryRemark() {
            return deliveryRemark;
        }

        public void setDeliveryRemark(String deliveryRemark) {
            this.deliveryRemark = deliveryRemark;
        }
    }

    /**
     * One goods row. Weight, size, price and sums are strings, so any totals must be parsed by the
     * caller, and a null or non-numeric value passes through untouched.
     */
    public static class GoodsInfoBean {
        private String goodsName;
        private String goodsTypeName;
        private String goodsUnitSum;
        private String goodsWeight;
        private String goodsSize;
        private String goodsPrice;
        private String goodsSum;

        public String getGoodsSum() {
            return goodsSum;
        }

        public void setGoodsSum(String goodsSum) {
            this.goodsSum = goodsSum;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsTypeName() {
            return goodsTypeName;
        }

        public void setGoodsTypeName(String goodsTypeName) {
            this.goodsTypeName = goodsTypeName;
        }

        public String getGoodsUnitSum() {
            return goodsUnitSum;
        }

        public void setGoodsUnitSum(String goodsUnitSum) {
            this.goodsUnitSum = goodsUnitSum;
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

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }
    }

    /**
     * Carries only a file name string, returned exactly as stored.
     */
    public static class ImagesBean {
        private String fileName;
        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
    }
}

/*
 * Holds an order group as public fields: its number, freight, times, start point and contacts,
 * plus two lists of OrderDetailListEntity entries, one for order details and one for goods to
 * take. isCheck starts false on each instance and is a plain mutable flag. The nested entity
 * repeats many of the same names per entry, adding its own coordinates, state and freight.
 */
package com.wj.ps.bean;

import java.io.Serializable;
import java.util.List;

public class iPmsOtaOrder implements Serializable{
    public String sendCarNo;
    public String sendCartotalGoodsFreight;
    public String createTime;
    public int sendCarOrderCount;
    public String warehouseTime;
    public String startAddress;
    public double startLongitude;
    public double startLatitude;
    public String startPersonName;
    public String startPersonPhone;
    public String endPhone;
    public String endLinkman;
    public boolean isCheck=false;
    public List<OrderDetailListEntity> orderDetailList;
    public List<OrderDetailListEntity> orderTakeGoodsList;
    /**
     * A non-static inner class, so each entry is tied to an enclosing iPmsOtaOrder and must be
     * created through one, as order.new OrderDetailListEntity().
     */
    public class OrderDetailListEntity {
        public String arrivalTime;
        public String distributionTimeEnd;
        public String createTime;
        public String sendCarNo;
        public String clientName;
        public String projectUserName;
        public String projectUserPhone;
        public String orderNum;
        public int orderType;
        public String endAddress;
        public String endAddressRemark;
        public String startAddress;
        public String startAddressRemark;
        public String endPersonName;
        public String startPersonName;
        public String endPersonPhone;
        public String startPersonPhone;
        public double startLatitude;
        public double startLongitude;
        public double endLatitude;
        public double endLongitude;
        public int orderState;
        public int orderCount;
        public String distributionTime;
        public String takeTime;
        public String takeTimeEnd;
        public String distance;
        public String orderStateDesc;
        /**
         * Freight is a double here, while the outer class keeps sendCartotalGoodsFreight as a
         * String; convert when moving values between them.
         */
        public double sendCartotalGoodsFreight;
        public double totalGoodsFreight;
        public String warehouseSignInTime;
    }
}

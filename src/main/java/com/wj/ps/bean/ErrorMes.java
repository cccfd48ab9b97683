/*
 * Holds a month's exception counts by kind: back exceptions, late arrivals, deviations, late
 * warehouse and cancellations. OrderListEntity holds the orders behind each count. All fields are
 * public and set directly.
 */
package com.wj.ps.bean;

import java.util.List;

public class ErrorMes {

    public int backExceptionNumber;
    public int arriveLateNumber;
    public String month;
    public String year;
    public int deviateNumber;
    public int warehouseLateNumber;
    public int cancelNumber;
    public OrderListEntity orderList;

    /**
     * Non-static inner class, so each instance is tied to an enclosing ErrorMes. All five lists
     * share the CancelOrderEntity shape.
     */
    public class OrderListEntity {
        public List<CancelOrderEntity> arriveLateOrder;
        public List<CancelOrderEntity> deviateOrder;
        public List<CancelOrderEntity> warehouseOrder;
        public List<CancelOrderEntity> backExceptionOrder;
        public List<CancelOrderEntity> cancelOrder;

        /**
         * Also non-static, so each instance needs an enclosing OrderListEntity. Every field is a
         * string, including the ids and times.
         */
        public class CancelOrderEntity {
            public String beLateRemark;
            public String time;
            public String address;
            public String orderNum;
            public String orderId;
            public String operateTime;
            public String type;
        }
    }
}

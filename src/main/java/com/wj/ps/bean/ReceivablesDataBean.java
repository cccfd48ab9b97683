package com.wj.ps.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Goods-money collection data of one or more orders: total, state and the payment QR code.
 */
public class ReceivablesDataBean implements Serializable {
    private String orderNo;
    private String collectionGoodsMoneyTotal;
    private int collectionGoodsMoneyState;
    private String qrcodeUrl;
    private ArrayList<OrderGoodsBean> orderGoods;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCollectionGoodsMoneyTotal() {
        return collectionGoodsMoneyTotal;
    }

    public void setCollectionGoodsMoneyTotal(String collectionGoodsMoneyTotal) {
        this.collectionGoodsMoneyTotal = collectionGoodsMoneyTotal;
    }

    public int getCollectionGoodsMoneyState() {
        return collectionGoodsMoneyState;
    }

    public void setCollectionGoodsMoneyState(int collectionGoodsMoneyState) {
        this.collectionGoodsMoneyState = collectionGoodsMoneyState;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public ArrayList<OrderGoodsBean> getOrderGoods() {
        return orderGoods;
    }

    /**
     * One goods line of the collection: name, quantity, unit and price.
     */
    public static class OrderGoodsBean implements Serializable {
        private String goodsName;
        private String goodsSum;
        private String goodsUnit;
        private String goodsPrice;
        private String goodsUnitSum;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsSum() {
            return goodsSum;
        }

        public void setGoodsSum(String goodsSum) {
            this.goodsSum = goodsSum;
        }

        public String getGoodsUnit() {
            return goodsUnit;
        }

        public void setGoodsUnit(String goodsUnit) {
            this.goodsUnit = goodsUnit;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getGoodsUnitSum() {
            return goodsUnitSum;
        }

        public void setGoodsUnitSum(String goodsUnitSum) {
            this.goodsUnitSum = goodsUnitSum;
        }
    }
}

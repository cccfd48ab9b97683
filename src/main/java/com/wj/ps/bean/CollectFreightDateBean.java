/*
 * Holds the money figures for one sent car: its ID, the collection state and total, and the car's
 * freight. All are strings with getters and setters.
 */
package com.wj.ps.bean;

public class CollectFreightDateBean {
    private String sendCarId;
    private String collectionGoodsMoneyState;
    /**
     * Amounts are strings, so callers parse them before any arithmetic and must handle empty or
     * malformed text.
     */
    private String collectionGoodsMoneyTotal;
    private String sendCarFreight;

    public String getSendCarId() {
        return sendCarId;
    }

    public void setSendCarId(String sendCarId) {
        this.sendCarId = sendCarId;
    }

    public String getCollectionGoodsMoneyState() {
        return collectionGoodsMoneyState;
    }

    public void setCollectionGoodsMoneyState(String collectionGoodsMoneyState) {
        this.collectionGoodsMoneyState = collectionGoodsMoneyState;
    }

    public String getCollectionGoodsMoneyTotal() {
        return collectionGoodsMoneyTotal;
    }

    public void setCollectionGoodsMoneyTotal(String collectionGoodsMoneyTotal) {
        this.collectionGoodsMoneyTotal = collectionGoodsMoneyTotal;
    }

    public String getSendCarFreight() {
        return sendCarFreight;
    }

    public void setSendCarFreight(String sendCarFreight) {
        this.sendCarFreight = sendCarFreight;
    }
}

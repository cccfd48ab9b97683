package com.wj.ps.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Basket stock summary with its list of basket records.
 */
public class QueryBoxListResultBean implements Serializable {
    private boolean carJoinLeader;
    private int driverAmount;
    private int linkmanAmount;
    private int basketAmount;
    private int basketSum;
    private List<ListBean> list;

    public boolean isCarJoinLeader() {
        return carJoinLeader;
    }

    public void setCarJoinLeader(boolean carJoinLeader) {
        this.carJoinLeader = carJoinLeader;
    }

    public int getDriverAmount() {
        return driverAmount;
    }

    public void setDriverAmount(int driverAmount) {
        this.driverAmount = driverAmount;
    }

    public int getLinkmanAmount() {
        return linkmanAmount;
    }

    public void setLinkmanAmount(int linkmanAmount) {
        this.linkmanAmount = linkmanAmount;
    }

    public int getBasketAmount() {
        return basketAmount;
    }

    public void setBasketAmount(int basketAmount) {
        this.basketAmount = basketAmount;
    }

    public int getBasketSum() {
        return basketSum;
    }

    public void setBasketSum(int basketSum) {
        this.basketSum = basketSum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String orderNo;
        private String basketTypeName;
        private String endLinkman;
        private String driverName;
        private String commitTimeFormat;
        private int num;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getBasketTypeName() {
            return basketTypeName;
        }

        public void setBasketTypeName(String basketTypeName) {
            this.basketTypeName = basketTypeName;
        }

        public String getEndLinkman() {
            return endLinkman;
        }

        public void setEndLinkman(String endLinkman) {
            this.endLinkman = endLinkman;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getCommitTimeFormat() {
            return commitTimeFormat;
        }

        public void setCommitTimeFormat(String commitTimeFormat) {
            this.commitTimeFormat = commitTimeFormat;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}

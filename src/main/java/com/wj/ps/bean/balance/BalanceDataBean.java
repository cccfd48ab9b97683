/*
 * Models the income and expense detail data as a three-level tree. The top level carries totals,
 * counts and withdrawal settings. Each DetailsBean groups one date's total with its list of
 * BalanceItemsBean, and each item holds a type name with its total and frozen amounts. Amounts are
 * kept as strings, so any arithmetic needs parsing by the caller. The list fields start as null,
 * so code walking details or balanceItems should check for null before iterating.
 */
package com.wj.ps.bean.balance;

import java.util.List;

/**
 * 收支明细返回的data数据
 */
public class BalanceDataBean {

    private int days;
    private String totalWithdrawAmount;
    private String totalFreezingAmount;
    private int incomeItemCount;
    /**
     * The boolean property withdrawState is read through isWithdrawState, the JavaBean form for
     * booleans.
     */
    private boolean withdrawState;
    private List<DetailsBean> details;
    /**
     * Withdrawal cycles are boxed Integers in a list, so entries may be null, and the list itself
     * is null until it is set.
     */
    private List<Integer> withdrawCycles;

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getTotalWithdrawAmount() {
        return totalWithdrawAmount;
    }

    public void setTotalWithdrawAmount(String totalWithdrawAmount) {
        this.totalWithdrawAmount = totalWithdrawAmount;
    }

    public String getTotalFreezingAmount() {
        return totalFreezingAmount;
    }

    public void setTotalFreezingAmount(String totalFreezingAmount) {
        this.totalFreezingAmount = totalFreezingAmount;
    }

    public int getIncomeItemCount() {
        return incomeItemCount;
    }

    public void setIncomeItemCount(int incomeItemCount) {
        this.incomeItemCount = incomeItemCount;
    }

    public boolean isWithdrawState() {
        return withdrawState;
    }

    public void setWithdrawState(boolean withdrawState) {
        this.withdrawState = withdrawState;
    }

    public List<Integer> getWithdrawCycles() {
        return withdrawCycles;
    }

    public void setWithdrawCycles(List<Integer> withdrawCycles) {
        this.withdrawCycles = withdrawCycles;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    /**
     * Static nested class, so a DetailsBean can be created and used without a BalanceDataBean
     * instance.
     */
    public static class DetailsBean {

        private String date;
        private String totalBalance;
        private List<BalanceItemsBean> balanceItems;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTotalBalance() {
            return totalBalance;
        }

        public void setTotalBalance(String totalBalance) {
            this.totalBalance = totalBalance;
        }

        public List<BalanceItemsBean> getBalanceItems() {
            return balanceItems;
        }

        public void setBalanceItems(List<BalanceItemsBean> balanceItems) {
            this.balanceItems = balanceItems;
        }

        public static class BalanceItemsBean {

            private String typeName;
            private String totalAmount;
            /**
             * The frozen part of an item's amount is held as text, like totalAmount, and nothing
             * here checks that it does not exceed the total.
             */
            private String freezingAmount;

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getFreezingAmount() {
                return freezingAmount;
            }

            public void setFreezingAmount(String freezingAmount) {
                this.freezingAmount = freezingAmount;
            }
        }
    }
}

/*
 * Carries the wallet summary: total balance, a title, two boolean flags, the current month, this
 * month's total income, a withdrawal amount and a list of per-month income entries. Each
 * MonthlyIncomesBean pairs numeric check and settlement states with their text descriptions and
 * stores its income as a double, while the summary amounts are strings. The getters return the
 * stored list object itself, so changes made through that list also change this bean.
 */
package com.wj.ps.bean.balance;

import java.util.List;

public class MyWalletDataBean {

    private String totalBalance;
    private String title;
    private boolean carJoinLeader;
    /**
     * viewBalance, like carJoinLeader, stays false until a setter changes it.
     */
    private boolean viewBalance;
    private String nowMonth;
    private List<MonthlyIncomesBean> monthlyIncomes;
    /**
     * The monthly total is stored as given, not computed from monthlyIncomes, so nothing here
     * makes it equal their sum.
     */
    private String monthTotalIncome;
    private String withdrawalAmount;

    public String getWithdrawalAmount() {
        return withdrawalAmount;
    }

    public void setWithdrawalAmount(String withdrawalAmount) {
        this.withdrawalAmount = withdrawalAmount;
    }

    public String getMonthTotalIncome() {
        return monthTotalIncome;
    }

    public void setMonthTotalIncome(String monthTotalIncome) {
        this.monthTotalIncome = monthTotalIncome;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCarJoinLeader() {
        return carJoinLeader;
    }

    public void setCarJoinLeader(boolean carJoinLeader) {
        this.carJoinLeader = carJoinLeader;
    }

    public boolean isViewBalance() {
        return viewBalance;
    }

    public void setViewBalance(boolean viewBalance) {
        this.viewBalance = viewBalance;
    }

    public String getNowMonth() {
        return nowMonth;
    }

    public void setNowMonth(String nowMonth) {
        this.nowMonth = nowMonth;
    }

    public List<MonthlyIncomesBean> getMonthlyIncomes() {
        return monthlyIncomes;
    }

    public void setMonthlyIncomes(List<MonthlyIncomesBean> monthlyIncomes) {
        this.monthlyIncomes = monthlyIncomes;
    }

    public static class MonthlyIncomesBean {

        private String month;
        private String monthDesc;
        /**
         * Unlike the string amounts in the outer bean, monthly income is a double, so adding
         * several months can show binary rounding; for example, 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double monthlyIncome;
        /**
         * The check state is held twice, as a code here and as text in checkStateDesc, and the
         * bean never derives one from the other.
         */
        private int checkState;
        private String checkStateDesc;
        /**
         * The settlement state follows the same pairing of a code and a description as checkState.
         */
        private int settlementState;
        private String settlementStateDesc;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getMonthDesc() {
            return monthDesc;
        }

        public void setMonthDesc(String monthDesc) {
            this.monthDesc = monthDesc;
        }

        public double getMonthlyIncome() {
            return monthlyIncome;
        }

        public void setMonthlyIncome(double monthlyIncome) {
            this.monthlyIncome = monthlyIncome;
        }

        public int getCheckState() {
            return checkState;
        }

        public void setCheckState(int checkState) {
            this.checkState = checkState;
        }

        public String getCheckStateDesc() {
            return checkStateDesc;
        }

        public void setCheckStateDesc(String checkStateDesc) {
            this.checkStateDesc = checkStateDesc;
        }

        public int getSettlementState() {
            return settlementState;
        }

        public void setSettlementState(int settlementState) {
            this.settlementState = settlementState;
        }

        public String getSettlementStateDesc() {
            return settlementStateDesc;
        }

        public void setSettlementStateDesc(String settlementStateDesc) {
            this.settlementStateDesc = settlementStateDesc;
        }
    }
}

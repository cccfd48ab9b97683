/*
 * Data holder for the monthly income summary, with plain getters and setters and no validation.
 * Money amounts are kept as strings and shown as received. MyIncomeActivity reads the title and
 * total for its header and hands the monthly rows to its list adapter and bar chart.
 */
package com.wj.ps.income;

import java.util.List;

public class MyIncomeListBean {

    /**
     * Forwarded unchanged to MonthIncomeActivity as the "carJoinLeader" extra when a row is
     * tapped.
     */
    private boolean carJoinLeader;
    /**
     * Shown after a "￥" sign in the header, and an empty value leaves just the sign.
     */
    private String monthTotalIncome;
    private String title;
    /**
     * May be null, in which case the activity keeps its previous list and chart.
     */
    private List<MonthlyIncomesBean> monthlyIncomes;

    public boolean isCarJoinLeader() {
        return carJoinLeader;
    }

    public void setCarJoinLeader(boolean carJoinLeader) {
        this.carJoinLeader = carJoinLeader;
    }

    public String getMonthTotalIncome() {
        return monthTotalIncome;
    }

    public void setMonthTotalIncome(String monthTotalIncome) {
        this.monthTotalIncome = monthTotalIncome;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MonthlyIncomesBean> getMonthlyIncomes() {
        return monthlyIncomes;
    }

    public void setMonthlyIncomes(List<MonthlyIncomesBean> monthlyIncomes) {
        this.monthlyIncomes = monthlyIncomes;
    }

    /**
     * One month of income, which becomes one list row and one bar; month is the value passed on as
     * the "month" extra.
     */
    public static class MonthlyIncomesBean {

        private String month;
        private String monthDesc;
        private String monthlyIncome;
        /**
         * The numeric state and its display text arrive side by side, and nothing here maps one to
         * the other.
         */
        private int checkState;
        private String checkStateDesc;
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

        public String getMonthlyIncome() {
            return monthlyIncome;
        }

        public void setMonthlyIncome(String monthlyIncome) {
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

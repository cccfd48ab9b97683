/*
 * Holds one month's payment details: the month; the settled, unsettled and total payable amounts;
 * a leader flag; the category list for a filter picker; and per-day detail rows. Each
 * MonthDetailsBean day row carries its own check and settlement states, a total, a list of
 * DayDetailsBean entries per category, and two selection flags. CategorysBean implements
 * IPickerViewData, so a category list can be handed straight to the picker, which reads each label
 * through getPickerViewText. All values are stored as given; nothing here recomputes totals or
 * states.
 */
package com.wj.ps.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class MonthDetialBean {

    /**
     * settledAmount : 0
     * unSettledAmount : 60
     * totalPayableAmount : 60
     * categorys : [{"categoryId":null,"categoryDesc":"全部"},{"categoryId":0,"categoryDesc":"普通订单"},{"categoryId":1,"categoryDesc":"冷链订单"},{"categoryId":2,"categoryDesc":"保险"},{"categoryId":3,"categoryDesc":"租金"},{"categoryId":4,"categoryDesc":"其它"}]
     * carJoinLeader : false
     */

    private String month;
    private double settledAmount;//已结余额
    private double unSettledAmount;//未结余额
    /**
     * This total is not derived from the two amounts above. In the sample, 0 settled and 60
     * unsettled arrive with a total of 60, and each value is kept exactly as received.
     */
    private double totalPayableAmount;//待付总额
    private boolean carJoinLeader;
    /**
     * The setter keeps the caller's list reference, so the caller and this bean share one list
     * object.
     */
    private List<CategorysBean> categorys;
    private List<MonthDetailsBean> monthDetails;

    public double getUnSettledAmount() {
        return unSettledAmount;
    }

    public void setUnSettledAmount(double unSettledAmount) {
        this.unSettledAmount = unSettledAmount;
    }

    public boolean isCarJoinLeader() {
        return carJoinLeader;
    }

    public void setCarJoinLeader(boolean carJoinLeader) {
        this.carJoinLeader = carJoinLeader;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public double getSettledAmount() {
        return settledAmount;
    }

    public void setSettledAmount(double settledAmount) {
        this.settledAmount = settledAmount;
    }

    public double getTotalPayableAmount() {
        return totalPayableAmount;
    }

    public void setTotalPayableAmount(double totalPayableAmount) {
        this.totalPayableAmount = totalPayableAmount;
    }

    public List<CategorysBean> getCategorys() {
        return categorys;
    }

    public void setCategorys(List<CategorysBean> categorys) {
        this.categorys = categorys;
    }

    public List<MonthDetailsBean> getMonthDetails() {
        return monthDetails;
    }

    public void setMonthDetails(List<MonthDetailsBean> monthDetails) {
        this.monthDetails = monthDetails;
    }

    public static class CategorysBean implements IPickerViewData {
        /**
         * categoryId : null
         * categoryDesc : 全部
         */

        private int categoryId;
        private String categoryDesc;

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryDesc() {
            return categoryDesc;
        }

        public void setCategoryDesc(String categoryDesc) {
            this.categoryDesc = categoryDesc;
        }

        /**
         * The picker shows categoryDesc as the entry's text; a null description is returned as
         * null.
         */
        @Override
        public String getPickerViewText() {
            return categoryDesc;
        }
    }

    /**
     * One day's row. The int states and their description strings are separate fields, and setting
     * one does not change the other, so callers must update both for the shown text to match.
     */
    public static class MonthDetailsBean {
        /**
         * checkState : 1
         * checkStateDesc : 未核对
         * settlementState : 0
         * settlementStateDesc : 未发放
         * totalIncome : 10
         * dayDetails : [{"categoryDesc":"普通订单","checkState":1,"checkStateDesc":"未核对","settlementState":0,"settlementStateDesc":"未发放","money":10}]
         */

        private String date;
        private int checkState;
        private String checkStateDesc;
        private int settlementState;
        private String settlementStateDesc;
        /**
         * Held as a double separate from dayDetails and not summed from the entries' money values.
         * For example, the sample's single entry of 10 arrives with a totalIncome of 10.
         */
        private double totalIncome;
        private List<DayDetailsBean> dayDetails;
        /**
         * Selection flag that is not part of the sample payload. It starts false and changes only
         * through setCheck.
         */
        private boolean isCheck = false;
        /**
         * Decides whether a row offers a checkbox; defaults to false when never set.
         */
        private boolean viewCheckBox;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public boolean isViewCheckBox() {
            return viewCheckBox;
        }

        public void setViewCheckBox(boolean viewCheckBox) {
            this.viewCheckBox = viewCheckBox;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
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

        public double getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(double totalIncome) {
            this.totalIncome = totalIncome;
        }

        public List<DayDetailsBean> getDayDetails() {
            return dayDetails;
        }

        public void setDayDetails(List<DayDetailsBean> dayDetails) {
            this.dayDetails = dayDetails;
        }

        /**
         * Per-category breakdown within a day. It repeats the day row's state fields and adds a
         * money amount.
         */
        public static class DayDetailsBean {
            /**
             * categoryDesc : 普通订单
             * checkState : 1
             * checkStateDesc : 未核对
             * settlementState : 0
             * settlementStateDesc : 未发放
             * money : 10
             */

            private String categoryDesc;
            private int checkState;
            private String checkStateDesc;
            private int settlementState;
            private String settlementStateDesc;
            /**
             * Amount held as a double and stored without rounding, like the other amounts.
             */
            private double money;

            public String getCategoryDesc() {
                return categoryDesc;
            }

            public void setCategoryDesc(String categoryDesc) {
                this.categoryDesc = categoryDesc;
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

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }
        }
    }
}

/*
 * Holds month text, objection texts, an int state and two lists of inner entry types.
 */
package com.wj.ps.bean;

import java.util.List;

public class ResultIncome {
    public String month;
    public String objection;
    public String replyToObjection;
    public int checkState;
    public List<IncomeDetailEntity> incomeDetail;
    public List<SearchBtnEntity> search_btn;

    /**
     * Non-static inner classes need an enclosing ResultIncome instance to be constructed.
     */
    public class IncomeDetailEntity {

        public String type_desc;
        public float money;
        public String sourceNo;
        public String clientNames;
        public String carLicenses;
        public String createTime;
        public int search_type;
        public int monty_type;
        public String driverNames;
        public String remark;
        public boolean driverCaptain;
    }

    public class SearchBtnEntity {

        public int id;
        public String name;
        public String params;

        /**
         * Returns only name, so a null name makes toString return null.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}

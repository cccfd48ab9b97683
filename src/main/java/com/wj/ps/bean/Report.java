/*
 * Holds a double, a month string and two lists of inner entity types.
 */
package com.wj.ps.bean;

import java.util.List;

public class Report {
    public double estimatedReceipts;
    public String month;
    public List<MonthIncomeListEntity> monthIncomeList;
    public List<MonthCategoryIncomeListEntity> monthCategoryIncomeList;

    /**
     * Non-static inner class, so creating one needs an enclosing Report instance.
     */
    public class MonthIncomeListEntity {

        public String month;
        public double income;

    }

    public class MonthCategoryIncomeListEntity {

        public String type_desc;
        public float money;

    }
}

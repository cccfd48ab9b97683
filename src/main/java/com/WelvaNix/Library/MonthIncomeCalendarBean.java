package com.WelvaNix.Library;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * One month in a month picker: the label shown (yyyy年MM月), the first day sent to the server
 * (yyyy-MM-01) and the month key (yyyy-MM).
 */
public class MonthIncomeCalendarBean implements IPickerViewData {

    public String titleShowText;
    public String interText;
    public String month;

    public MonthIncomeCalendarBean(String titleShowText, String interText, String month) {
        this.titleShowText = titleShowText;
        this.interText = interText;
        this.month = month;
    }

    @Override
    public String getPickerViewText() {
        return titleShowText;
    }
}

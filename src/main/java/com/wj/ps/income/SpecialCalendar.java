/*
 * Calendar helpers for laying out a month grid: a leap-year test, the day count of a 1-based
 * month, and the weekday on which that month's first day falls. getDaysOfMonth and
 * getWeekdayOfMonth also store their result in instance fields.
 */
package com.wj.ps.income;

import java.util.Calendar;

public class SpecialCalendar {

    private int dayOfWeek = 0;

    private int daysOfMonth = 0; // 本月的天数

    /**
     * Century years are leap only when divisible by 400, other years when divisible by 4: 1900
     * gives false, 2000 gives true.
     */
    public boolean isLeapYear(int year) {
        if (year % 100 == 0 && year % 400 == 0) {
            return true;
        } else if (year % 100 != 0 && year % 4 == 0) {
            return true;
        }
        return false;
    }


    /**
     * month is 1-based; February depends on the caller's isLeapyear flag. A month outside 1–12
     * matches no case and returns the field's previous value, 0 on a fresh instance.
     */
    public int getDaysOfMonth(boolean isLeapyear, int month) {

        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:

                daysOfMonth = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                daysOfMonth = 30;
                break;
            case 2:
                if (isLeapyear) {
                    daysOfMonth = 29;
                } else {
                    daysOfMonth = 28;
                }
        }
        return daysOfMonth;
    }

    /**
     * Converts the 1-based month to Calendar's 0-based month and shifts DAY_OF_WEEK (1 = Sunday)
     * down by one, so the result runs from 0 for Sunday to 6 for Saturday.
     */
    public int getWeekdayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month - 1, 1);
        dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return dayOfWeek;
    }
}

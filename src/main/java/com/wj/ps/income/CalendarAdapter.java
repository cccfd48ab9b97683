package com.wj.ps.income;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wj.ps.R;

/**
 * Month grid of the calendar dialog: six weeks of seven cells, starting on Sunday. The shown month
 * is the current month moved by jumpMonth months (and jumpYear years). Cells before and after the
 * month show the neighbouring months' days in grey and cannot be picked.
 * <p>
 * Each cell's text is "day." for the shown month ("5." is the 5th); callers take the part before
 * the dot. getStartPositon() and getEndPosition() are the first and last day cells of the month
 * counted with the seven weekday header cells of the dialog in front, so a cell at grid position p
 * belongs to the month when getStartPositon() <= p + 7 <= getEndPosition().
 */
public class CalendarAdapter extends BaseAdapter {

    private static final int CELLS = 42;
    private static final int HEADER_CELLS = 7;

    private final Context context;
    private final String[] dayNumber = new String[CELLS];
    private final SpecialCalendar sc = new SpecialCalendar();

    private int showYear;
    private int showMonth;
    private int daysOfMonth;
    private int dayOfWeek;
    private int currentFlag = -1;

    public CalendarAdapter(Context context, Resources rs, int jumpMonth, int jumpYear,
                           int year_c, int month_c, int day_c) {
        this.context = context;
        int month = month_c + jumpMonth;
        int year = year_c + jumpYear;
        // Bring the month back into 1..12, carrying whole years.
        year += Math.floorDiv(month - 1, 12);
        month = Math.floorMod(month - 1, 12) + 1;
        showYear = year;
        showMonth = month;
        boolean leap = sc.isLeapYear(year);
        daysOfMonth = sc.getDaysOfMonth(leap, month);
        dayOfWeek = sc.getWeekdayOfMonth(year, month);
        fillDays(year, month, year_c, month_c, day_c);
    }

    private void fillDays(int year, int month, int year_c, int month_c, int day_c) {
        int prevMonth = month == 1 ? 12 : month - 1;
        int prevYear = month == 1 ? year - 1 : year;
        int prevDays = sc.getDaysOfMonth(sc.isLeapYear(prevYear), prevMonth);
        int nextDay = 1;
        for (int i = 0; i < CELLS; i++) {
            if (i < dayOfWeek) {
                dayNumber[i] = (prevDays - dayOfWeek + 1 + i) + ".";
            } else if (i < dayOfWeek + daysOfMonth) {
                int day = i - dayOfWeek + 1;
                dayNumber[i] = day + ".";
                if (year == year_c && month == month_c && day == day_c) {
                    currentFlag = i;
                }
            } else {
                dayNumber[i] = (nextDay++) + ".";
            }
        }
    }

    @Override
    public int getCount() {
        return dayNumber.length;
    }

    @Override
    public Object getItem(int position) {
        return dayNumber[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_calendar, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.tvtext);
        textView.setText(dayNumber[position].split("\\.")[0]);
        boolean inMonth = position >= dayOfWeek && position < dayOfWeek + daysOfMonth;
        textView.setTextColor(inMonth ? Color.BLACK : Color.LTGRAY);
        if (position == currentFlag) {
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundColor(Color.RED);
        } else {
            textView.setBackgroundColor(Color.TRANSPARENT);
        }
        return convertView;
    }

    /**
     * Text of the cell at the grid position, e.g. "5.".
     */
    public String getDateByClickItem(int position) {
        return dayNumber[position];
    }

    public int getStartPositon() {
        return dayOfWeek + HEADER_CELLS;
    }

    public int getEndPosition() {
        return dayOfWeek + daysOfMonth + HEADER_CELLS - 1;
    }

    public String getShowYear() {
        return String.valueOf(showYear);
    }

    public String getShowMonth() {
        return String.valueOf(showMonth);
    }
}

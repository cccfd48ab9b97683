// Stand-in for the defaults DateTimePickerView: year, month and day wheels (platform NumberPicker)
// kept between the start and end dates; each change is reported to the listener. The type and the
// curved look are kept but only the date wheels are shown.
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DateTimePickerView extends LinearLayout {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private Calendar startDate;
    private Calendar endDate;
    private Calendar selectedDate = Calendar.getInstance();
    private int type;
    private boolean curved;
    private OnSelectedDateChangedListener listener;

    public DateTimePickerView(Context context) {
        this(context, null);
    }

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearWheel = wheel(context);
        monthWheel = wheel(context);
        dayWheel = wheel(context);
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar c = (Calendar) selectedDate.clone();
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.set(Calendar.YEAR, yearWheel.getValue());
                c.set(Calendar.MONTH, monthWheel.getValue() - 1);
                c.set(Calendar.DAY_OF_MONTH, Math.min(dayWheel.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
                select(c);
                if (listener != null) {
                    listener.onSelectedDateChanged((Calendar) selectedDate.clone());
                }
            }
        };
        yearWheel.setOnValueChangedListener(onChange);
        monthWheel.setOnValueChangedListener(onChange);
        dayWheel.setOnValueChangedListener(onChange);
        select(selectedDate);
    }

    private NumberPicker wheel(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
    }

    public void setStartDate(Calendar startDate) {
        this.startDate = (Calendar) startDate.clone();
        select(selectedDate);
    }

    public void setEndDate(Calendar endDate) {
        this.endDate = (Calendar) endDate.clone();
        select(selectedDate);
    }

    public void setSelectedDate(Calendar date) {
        select((Calendar) date.clone());
    }

    public Calendar getSelectedDate() {
        return (Calendar) selectedDate.clone();
    }

    public void setOnSelectedDateChangedListener(OnSelectedDateChangedListener listener) {
        this.listener = listener;
    }

    private void select(Calendar date) {
        if (startDate != null && date.before(startDate)) {
            date = (Calendar) startDate.clone();
        }
        if (endDate != null && date.after(endDate)) {
            date = (Calendar) endDate.clone();
        }
        selectedDate = date;
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH) + 1;
        int minYear = startDate != null ? startDate.get(Calendar.YEAR) : year - 100;
        int maxYear = endDate != null ? endDate.get(Calendar.YEAR) : year + 100;
        setRange(yearWheel, minYear, maxYear, year);
        int minMonth = startDate != null && year == minYear ? startDate.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = endDate != null && year == maxYear ? endDate.get(Calendar.MONTH) + 1 : 12;
        setRange(monthWheel, minMonth, maxMonth, month);
        boolean firstMonth = startDate != null && year == minYear && month == minMonth;
        boolean lastMonth = endDate != null && year == maxYear && month == maxMonth;
        int minDay = firstMonth ? startDate.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = lastMonth ? endDate.get(Calendar.DAY_OF_MONTH) : date.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(dayWheel, minDay, maxDay, date.get(Calendar.DAY_OF_MONTH));
    }

    private static void setRange(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(Math.max(min, max));
        picker.setValue(Math.max(min, Math.min(value, max)));
    }

    public interface OnSelectedDateChangedListener {
        void onSelectedDateChanged(Calendar date);
    }
}

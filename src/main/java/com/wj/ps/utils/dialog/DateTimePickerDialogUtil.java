/*
 * Shows a full-width date-time picker dialog anchored to the bottom of the screen and reports the
 * chosen value to a callback as a date-only string. setTimePickerBottom inflates the layout, shows
 * the AlertDialog, and swaps in the custom view. It then sets the picker's range to three years
 * either side of now. The confirm button passes the selection through getDateString, hands it to
 * TimePickerInterface, then dismisses the dialog.
 */
package com.wj.ps.utils.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.WelvaNix.Library.Utils.TimeUtil;
import com.wj.ps.R;
import com.wj.ps.utils.Utils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import top.defaults.view.DateTimePickerView;

/**
 * Builder and dialog are static, so each call replaces them; each button handler dismisses
 * the dialog created by its own call.
 */
public class DateTimePickerDialogUtil {

    private static AlertDialog.Builder builder;
    private static AlertDialog alertDialog;

    public static void setTimePickerBottom(Activity activity, final TimePickerInterface timePickerInterface) {
        int screenWidth = DialogUtils.getScreenWidth(activity);
        // Multiplying by 1.0 keeps the full screen width; if DialogUtils cannot read the screen
        // size, this is 0.
        int dialogWidth = (int) (screenWidth * 1.0);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_licenseplatenumber, null, false);
        builder = new AlertDialog.Builder(activity);
        alertDialog = builder.create();
        final AlertDialog dialog = alertDialog;
        // The dialog is shown before its window content is set, so the inflated layout replaces
        // the AlertDialog's own content view.
        alertDialog.show();
        alertDialog.getWindow().setContentView(dialogView);
        DialogUtils.setBottomDialog(dialogWidth, alertDialog);

        DateTimePickerView dateTimePickerView = dialogView.findViewById(R.id.datePickerView);
        TextView cancelTextView = dialogView.findViewById(R.id.mCancel);
        TextView determineTextView = dialogView.findViewById(R.id.mDetermine);
        dateTimePickerView.setCurved(true);
        dateTimePickerView.setType(3);
        // The earliest selectable moment is the current month, day, hour and minute, three years
        // back, as read from TimeUtil and Utils.
        dateTimePickerView.setStartDate(new GregorianCalendar(Utils.getYear() - 3, TimeUtil.getMonth(), TimeUtil.getDay(), TimeUtil.getHour(), TimeUtil.getMinute()));

        // The picker opens on the current moment, which lies between the start bound and the end
        // bound.
        dateTimePickerView.setSelectedDate(Calendar.getInstance());

        dateTimePickerView.setEndDate(new GregorianCalendar(Utils.getYear() + 3, TimeUtil.getMonth(), TimeUtil.getDay(), TimeUtil.getHour(), TimeUtil.getMinute()));
        dateTimePickerView.setOnSelectedDateChangedListener(new DateTimePickerView.OnSelectedDateChangedListener() {
            @Override
            public void onSelectedDateChanged(Calendar calendar) {
            }
        });
        determineTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the picker's selection at click time, so the string reflects the last
                // position the user scrolled to.
                String time = getDateString(dateTimePickerView.getSelectedDate());
                timePickerInterface.onData(time);
                dialog.dismiss();
            }
        });
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    private static String getDateString(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Calendar.MONTH is zero-based, hence month + 1: January gives 0 and prints as 01, and day
        // 5 prints as 05. Hour and minute are passed, but the pattern has no placeholders for
        // them, so the string holds only year, month and day.
        return String.format(Locale.getDefault(), "%d-%02d-%02d", year, month + 1, day, hour, minute);
    }

    public interface TimePickerInterface {
        void onData(String time);
    }

}

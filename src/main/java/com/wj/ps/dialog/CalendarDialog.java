/*
 * Shows a month calendar grid in a full-screen PopupWindow over a translucent dark backdrop, and
 * reports a tapped day through CheckDate as a zero-padded year-month-day string. The constructor
 * reads today's date, builds a CalendarAdapter for the current month offset, and routes grid
 * touches to a GestureDetector so that horizontal flings move one month at a time. The month and
 * year offsets are static, so every instance shares them, and constructing a new dialog resets
 * them to zero. Dismissing the popup, whether by tapping the backdrop or by calling dissmiss,
 * notifies BackListner.hide. show needs an anchor view set earlier by showAs or showAsDropDown.
 */
package com.wj.ps.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wj.ps.R;
import com.wj.ps.bean.AreaBean;
import com.wj.ps.income.CalendarAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public  class CalendarDialog  implements PopupWindow.OnDismissListener,GestureDetector.OnGestureListener{


    private TextView topText = null;

    private GestureDetector gestureDetector = null;
    /**
     * Static, so the offset is shared by all instances; left adds one and right subtracts one.
     */
    private static int jumpMonth = 0;      //每次滑动，增加或减去一个月,默认为0（即显示当前月）
    private static int jumpYear = 0;       //年份偏移,默认为0(即当前年)

    private int year_c = 0;
    private int month_c = 0;
    private int day_c = 0;
    private String currentDate = "";

    private Context context;
    private PopupWindow popupWindow;

    private View view;

    private BackListner backListner;




    /**
     * The offsets are reset first so that each new dialog opens on the current month.
     */
    public  CalendarDialog(Context context, List<AreaBean> areaBeanList){
        this.context=context;
        jumpMonth = 0;
        jumpYear = 0;
        gestureDetector = new GestureDetector(this);
        getCuDate();

        LayoutInflater inflater = LayoutInflater.from(context);
        // This local view is the popup content; the view field is set only by showAs or
        // showAsDropDown, and show depends on it.
        View view = inflater.inflate(R.layout.calendar_dialog_layout,null);
        gridView = view.findViewById(R.id.gridview);
        calV = new CalendarAdapter(context, context.getResources(), jumpMonth, jumpYear, year_c, month_c, day_c);
        addGridView();
        gridView.setAdapter(calV);
        topText = view.findViewById(R.id.tv_month);
        addTextToTopTextView(topText);

        popupWindow = new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(R.style.dialog_alpha);
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.black_40));
        dw.setAlpha(128);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOnDismissListener(this);
        // The content fills the popup, so a tap that no grid item consumes dismisses the popup.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });


    }

    /**
     * The pattern uses no zero padding, so splitting on "-" gives three plain numeric parts, for
     * example month 9 rather than 09, that parse straight into year_c, month_c and day_c.
     */
    public void getCuDate() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
        currentDate = format.format(date);

        year_c = Integer.parseInt(currentDate.split("-")[0]);
        month_c = Integer.parseInt(currentDate.split("-")[1]);
        day_c = Integer.parseInt(currentDate.split("-")[2]);

    }




    /**
     * Below API 24 the popup drops down from the anchor. From API 24 it is placed at the anchor's
     * screen Y plus its height, so an anchor whose top is at 200 px and whose height is 100 px
     * gives y 300. Focus and outside touch are set after showing, so update applies them.
     */
    public void showAs(View parent){
        view = parent;
        if (Build.VERSION.SDK_INT < 24) {
            popupWindow.showAsDropDown(parent);
        } else {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            int posY = location[1];
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, posY + parent.getHeight());
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

    }
    /**
     * Anchors at the bottom of the window that holds view, so showAs or showAsDropDown must run
     * first.
     */
    public void show(){
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

    }


    private GridView gridView = null;
    private CalendarAdapter calV = null;
    /**
     * A horizontal pixel distance that a fling must exceed to change the month.
     */
    private static final int FLING_MIN_DISTANCE = 120;
    int gvFlag = 0;

    /**
     * Called again on every month change, and each call replaces the grid's previous touch and
     * item listeners.
     */
    private void addGridView() {

        gridView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Returning the detector's result lets a recognized fling consume the touch.
                return gestureDetector.onTouchEvent(event);
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                int startPos = calV.getStartPositon();
                int endPos = calV.getEndPosition();
                // With startPos 10 and endPos 40, only positions 3 through 33 pass this check;
                // taps on other positions are ignored.
                if (startPos <= position + 7 && position <= endPos - 7) {
                    // Uses the part of the item's date text before the first "." as the day.
                    String scheduleDay = calV.getDateByClickItem(position).split("\\.")[0];
                    String year = calV.getShowYear();
                    String month = calV.getShowMonth();
                    // Values of 9 or less get a leading zero, so month 3 and day 7 become "03" and
                    // "07".
                    if (Integer.valueOf(month).intValue() <= 9){
                        month="0"+month;
                    }
                    if (Integer.valueOf(scheduleDay)<=9){
                        scheduleDay="0"+scheduleDay;
                    }

                    String date=year+"-"+month+"-"+scheduleDay;

                    // With no CheckDate set, a tap is ignored and the popup stays open.
                    if (checkDate!=null){
                        checkDate.check(date);
                    }

                }
            }
        });

    }

    CheckDate checkDate;

    public CheckDate getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(CheckDate checkDate) {
        this.checkDate = checkDate;
    }

    public interface CheckDate{
        void check(String date);
    }

    /**
     * A rightward fling shows the previous month: the offset goes down by one and a fresh adapter
     * and header are built from it.
     */
    void right(int gvFlag) {
        addGridView();
        jumpMonth--;

        calV = new CalendarAdapter(context, context.getResources(), jumpMonth, jumpYear,
                year_c, month_c, day_c);
        gridView.setAdapter(calV);
        addTextToTopTextView(topText);

    }
    /**
     * A leftward fling shows the next month by raising the shared offset by one.
     */
    void left(int gvFlag) {
        addGridView();
        jumpMonth ++;

        calV = new CalendarAdapter(context, context.getResources(), jumpMonth, jumpYear, year_c, month_c, day_c);
        gridView.setAdapter(calV);
        addTextToTopTextView(topText);

    }

    /**
     * The header shows the adapter's year, "年", its month, "月" and a tab, in bold.
     */
    public void addTextToTopTextView(TextView view) {
        StringBuffer textDate = new StringBuffer();
        textDate.append(calV.getShowYear()).append("年").append(
                calV.getShowMonth()).append("月").append("\t");
        view.setText(textDate);
        view.setTypeface(Typeface.DEFAULT_BOLD);
    }


    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    /**
     * Compares the start X with the end X. Starting at 500 and ending at 300 gives 200, which is
     * more than 120, so the next month is shown; a difference below -120 shows the previous month.
     * Any other fling returns false.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
       gvFlag=0;
          if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE) { // 向左滑
              left(gvFlag);
              return true;
        } else if (e1.getX() - e2.getX() < -FLING_MIN_DISTANCE) {// 向右滑
              right(gvFlag);
              return true;
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    /**
     * Runs on every dismissal and forwards it to hide when a listener is set.
     */
    @Override
    public void onDismiss() {
        if (backListner==null)
            return;
        backListner.hide();
    }

    public BackListner getBackListner() {
        return backListner;
    }

    public void setBackListner(BackListner backListner) {
        this.backListner = backListner;
    }

    /**
     * Only stores the anchor for a later show; it does not display anything.
     */
    public void showAsDropDown(View view){
        this.view = view;
    }

    public void dissmiss(){
        popupWindow.dismiss();
    }
    public interface BackListner{
        void CkeckStatus(String name,String id);
        void hide();
    }

}

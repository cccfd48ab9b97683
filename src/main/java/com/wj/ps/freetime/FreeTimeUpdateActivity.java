/*
 * Lets the user build or edit one day's list of free-time slots and sync them with the server. In
 * create mode (isUpdate false), new slots collect in carFreeTimes and are sent together when the
 * user confirms from the menu. In update mode, the day arrives in the launching extras, and each
 * add, edit or delete is sent to the server at once. dialog_Date picks the date into Y, M and D.
 * dialog_Time picks a start and end time and joins them with that date into full timestamps.
 * IS_RESULT_OK records a server success and is returned when the user navigates home.
 */
package com.wj.ps.freetime;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.WelvaNix.Library.Utils.TimeUtil;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.CarFreeTime;
import com.wj.ps.bean.FreeTimes;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.request.FreeTime;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.listener.OnActionListener;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.common.view.WheelView;
import com.wj.ps.freetime.adapter.TimeAdapter;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FreeTimeUpdateActivity extends BaseActivity {

    @BindView(R.id.mSwipeRefreshRecyclerView)
    RecyclerView mListView;
    @BindView(R.id.year)
    TextView tv_year;

    /**
     * Starts at 0, which is Android's RESULT_CANCELED. It becomes RESULT_OK after a successful
     * save, update or delete, and is passed to setResult on home navigation.
     */
    private int IS_RESULT_OK;

    private Unbinder mUnbinder;
    TimeAdapter mListAdapter;

    /**
     * The day passed in through the "Data" extra. In update mode its carFreeTime list is given to
     * the adapter, and udpateFree edits its entries in place.
     */
    FreeTimes.CarFreeTimeDay day;

    /**
     * Item arrays for the hour and minute wheels. dialog_Time selects by the parsed number, so
     * hour "08" selects index 8.
     */
    String[] hour;
    String[] minute;
    WheelView wvHours;
    WheelView wvHours1;
    WheelView wvMinute;
    WheelView wvMinute1;

    WheelView wvMonth;
    WheelView wvvDay;
    String[] month;
    /**
     * The chosen date as strings. In update mode they come from the first slot's start time.
     * dialog_Time reads the M and D fields only in update mode; in create mode it reads the date
     * wheels directly.
     */
    String Y;
    String M;
    String D;

    boolean isUpdate = false;

    AlertDialog.Builder alertDialog;

    /**
     * The default range shown when adding a new slot.
     */
    final String startTime = "08:30";
    final String endTime = "12:30";
    Call<Results<Token>> call;
    Call<Results<Token>> callDelete;
    Call<Results<Token>> callUpdate;


    /**
     * carFreeTimes holds the slots built in create mode until they are submitted together.
     * carFreeTimesUpdate holds the single new slot sent on each add in update mode.
     */
    List<CarFreeTime> carFreeTimes = new ArrayList<>();
    List<CarFreeTime> carFreeTimesUpdate = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freetime_update);
        mUnbinder = ButterKnife.bind(this);
        setTitle(R.string.time_update_title);

        hour = getResources().getStringArray(R.array.hour);
        minute = getResources().getStringArray(R.array.minute);
        month = getResources().getStringArray(R.array.month);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            day = (FreeTimes.CarFreeTimeDay) (extras.getSerializable("Data"));
            isUpdate = extras.getBoolean("isUpdate");
        }
        // The day's date comes from the first slot's start time, reformatted to yyyy-MM-dd and
        // split into Y, M and D with their zero padding kept. With no slots, the date label stays
        // blank and the add button asks for a date first.
        if (isUpdate&&day.carFreeTime!=null&& day.carFreeTime.size()>0) {
            String Ymd = TimeUtil.formateDate(day.carFreeTime.get(0).startTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            String ymd[] = Ymd.split("-");
            Y = ymd[0];
            M = ymd[1];
            D = ymd[2];
            tv_year.setText(Ymd + " " + TimeUtil.getWeek(Ymd));
        }
                initList();
    }

    @OnClick(R.id.add_time)
    void addTimeOnClick(View v) {
        // An empty date label means no day is chosen yet. After a toast, the date picker opens
        // 1000 ms later, preset to today. In create mode, confirming it leads straight on to the
        // time dialog.
        if (StringUtils.isBlank(tv_year.getText().toString())) {
            CommonUI.showFailToast(this,"先增加日期");
            // pick a date first, then the time dialog follows
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String yyyyMMdd = TimeUtil.getDayTime("yyyy-MM-dd");
                    dialog_Date(yyyyMMdd);
                }
            },1000);
            return;
        }
        // Ignores rapid repeated taps so that stacked time dialogs are not opened.
        if (TimeUtil.isFastClick()) return;
        dialog_Time(startTime, endTime, null);
    }

    void initList() {
        mListAdapter = new TimeAdapter(this, new OnActionListener<CarFreeTime>() {
            @Override
            public void onAction(Action action, CarFreeTime item) {
                // Action.View acts as delete here. The slot leaves the local list at once; in
                // update mode the row leaves the adapter in the server callback.
                if (action.equals(Action.View)) {
                    carFreeTimes.remove(item);
                    if (isUpdate) {
                        deleteFree(item);
                    } else {
                        mListAdapter.removeData(item);
                    }
                } else if (action.equals(Action.Ed)) {
                    // Opens the time dialog prefilled with the slot's HH:mm range. A non-null id
                    // makes the confirm send an update for that slot instead of adding a new one.
                    if (TimeUtil.isFastClick()) return;
                    String start = TimeUtil.formateDate(item.startTime, "yyyy-MM-dd HH:mm:ss", "HH:mm");
                    String end = TimeUtil.formateDate(item.endTime, "yyyy-MM-dd HH:mm:ss", "HH:mm");
                    dialog_Time(start, end, item.id);
                }
            }
        });
        mListView.setHasFixedSize(true);
        mListView.setLayoutManager(new LinearLayoutManager(FreeTimeUpdateActivity.this));
        mListView.setAdapter(mListAdapter);

        // Update mode shows the day's server slots. Create mode shows the local list that the menu
        // later submits.
        if (isUpdate) {
            mListAdapter.setData(day.carFreeTime);
            mListAdapter.setNoMoreData(true);
        } else {
            mListAdapter.setData(carFreeTimes);
        }
    }

    /**
     * Expects "yyyy-MM-dd"; null opens nothing. Y is stored in the field here; the local M and D
     * shadow the fields, which are set from the wheels on confirm.
     */
    void dialog_Date(String yymmdd) {
        if (yymmdd==null) {
            return;
        }
        String[] ymd = yymmdd.split("-");
        Y = ymd[0];
        int M = Integer.valueOf(ymd[1]);
        int D = Integer.valueOf(ymd[2]);

        alertDialog = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.wheel_view_date, null);

        wvMonth = view.findViewById(R.id.wheel_view_wv);
        final TextView title = view.findViewById(R.id.title);

        wvvDay = view.findViewById(R.id.wheel_view_wv1);
        wvMonth.setOffset(2);
        wvMonth.setItems(Arrays.asList(month));
        // The month wheel is indexed from 0, so month 3 selects index 2.
        wvMonth.setSeletion(M - 1);
        wvMonth.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Changing the month reloads the day wheel with that month's days and resets it to
                // the first day, so a day number that does not exist in the new month is never
                // left selected.
                String yy = Y + "-" + item + "-" + 1;
                title.setText(item + "-" + 1 + TimeUtil.getWeek(yy));
                wvvDay.setOffset(2);
                wvvDay.setItemUpdate(Arrays.asList(TimeUtil.getMonthDays(yy)));
                wvvDay.setSeletion(0);
            }
        });
        // Pads month and day to two digits; month 3, day 7 gives "03-07".
        title.setText(String.format("%02d", M) + "-" + String.format("%02d", D) + "   " + TimeUtil.getWeek(yymmdd));

        wvvDay.setOffset(2);
        wvvDay.setItems(Arrays.asList(TimeUtil.getMonthDays(yymmdd)));
        // For day 5, both modes select index 4.
        if (isUpdate) {
            wvvDay.setSeletion(D - 1);
        } else {
            wvvDay.setSeletion(D - 1);
        }

        wvvDay.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                String yy = Y + "-" + wvMonth.getSeletedItem() + "-" + item;
                title.setText(wvMonth.getSeletedItem() + "-" + item + "  " + TimeUtil.getWeek(yy));
            }
        });
        alertDialog.setCancelable(false).setView(view).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The confirmed date is built from the wheel items as they are shown. M and D are
                // stored as fields for dialog_Time to use in update mode.
                String yyyyMMdd = Y + "-" + wvMonth.getSeletedItem() + "-" + wvvDay.getSeletedItem();
                FreeTimeUpdateActivity.this.M = wvMonth.getSeletedItem();
                FreeTimeUpdateActivity.this.D = wvvDay.getSeletedItem();
                tv_year.setText(yyyyMMdd + "  " + TimeUtil.getWeek(yyyyMMdd));
                // Only create mode goes on to the time dialog; update mode just sets the date
                // label.
                if (!isUpdate) {
                    dialog_Time(startTime, endTime, null);
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();

    }

    void setTitleTime(TextView tv, String time) {
        tv.setText(time);
    }

    /**
     * s and e must be "HH:mm"; any other form makes the parse throw. A null id means a new slot,
     * and a non-null id means an edit of that server slot.
     */
    void dialog_Time(String s, String e, final String id) {
        String[] start = s.split(":");
        final int s_H = Integer.valueOf(start[0]);
        final int s_M = Integer.valueOf(start[1]);
        String[] end = e.split(":");
        final int e_H = Integer.valueOf(end[0]);
        final int e_M = Integer.valueOf(end[1]);

        final View view = LayoutInflater.from(this).inflate(R.layout.wheel_view, null);
        wvHours = view.findViewById(R.id.wheel_view_wv);
        final TextView tvTitle = view.findViewById(R.id.title);
        wvHours.setOffset(2);
        wvHours.setItems(Arrays.asList(hour));
        wvHours.setSeletion(s_H);
        // Each wheel listener rebuilds the title from its own new item plus the current items of
        // the other three wheels.
        wvHours.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                String time = item + ":" + wvMinute.getSeletedItem()
                        + "-" + wvHours1.getSeletedItem() + ":" + wvMinute1.getSeletedItem();
                setTitleTime(tvTitle, time);
            }
        });

        tvTitle.setText(
                String.format("%02d", s_H) + ":"
                        + String.format("%02d", s_M) + "-"
                        + String.format("%02d", e_H) + ":"
                        + String.format("%02d", e_M));

        wvMinute = view.findViewById(R.id.wheel_view_wv1);
        wvMinute.setOffset(2);
        wvMinute.setItems(Arrays.asList(minute));
        wvMinute.setSeletion(s_M);
        wvMinute.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {

                String time = wvHours.getSeletedItem() + ":" + item
                        + "-" + wvHours1.getSeletedItem() + ":" + wvMinute1.getSeletedItem();

                setTitleTime(tvTitle, time);

            }
        });

        wvHours1 = view.findViewById(R.id.wheel_view_wv2);
        wvHours1.setOffset(2);
        wvHours1.setItems(Arrays.asList(hour));
        wvHours1.setSeletion(e_H);
        wvHours1.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                String time = wvHours.getSeletedItem() + ":" + wvMinute.getSeletedItem()
                        + "-" + item + ":" + wvMinute1.getSeletedItem();
                setTitleTime(tvTitle, time);
            }
        });

        wvMinute1 = view.findViewById(R.id.wheel_view_wv3);
        wvMinute1.setOffset(2);
        wvMinute1.setItems(Arrays.asList(minute));
        wvMinute1.setSeletion(e_M);
        wvMinute1.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                String time = wvHours.getSeletedItem() + ":" + wvMinute.getSeletedItem()
                        + "-" + wvHours1.getSeletedItem() + ":" + item;
                setTitleTime(tvTitle, time);
            }
        });

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(false).setView(view).setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // A start hour above the end hour is rejected. With equal hours a start minute
                // above the end minute is rejected.
                if (Integer.valueOf(getText(wvHours)) > Integer.valueOf(getText(wvHours1))
                        || (Integer.valueOf(getText(wvHours)).equals(Integer.valueOf(getText(wvHours1)))
                        && Integer.valueOf(getText(wvMinute)) > Integer.valueOf(getText(wvMinute1)))) {
                    CommonUI.showSuccessIconToast(FreeTimeUpdateActivity.this,
                            getText(wvHours) + "时:" + getText(wvMinute) + "大于" + getText(wvHours1) + "时:" + getText(wvMinute1) + "分,失败", 3000);
                    return;
                }
                // Seconds are fixed at ":00". Create mode reads the month and day from the date
                // wheels, so it relies on dialog_Date having run first. Update mode uses the M and
                // D fields instead.
                String startTime = Y + "-" + (isUpdate ? M : getText(wvMonth)) + "-" + (isUpdate ? D : getText(wvvDay)) + " " + getText(wvHours) + ":" + getText(wvMinute) + ":00";
                String endTime = Y + "-" + (isUpdate ? M : getText(wvMonth)) + "-" + (isUpdate ? D : getText(wvvDay)) + " " + getText(wvHours1) + ":" + getText(wvMinute1) + ":00";


                // When TimeUtil.dayCheck returns false for the start, a toast is shown and nothing
                // is stored or sent.
                if (!TimeUtil.dayCheck(startTime)) {
                    Toast.makeText(FreeTimeUpdateActivity.this, "时间不能低于当前时间", Toast.LENGTH_LONG).show();
                    return;
                }
                LogUtils.e(startTime + "-- " + endTime);

                // A slot with an id goes to the server as an update. The new CarFreeTime carries
                // only the id and the two times.
                if (id != null) {
                    CarFreeTime carTimes = new CarFreeTime();
                    carTimes.startTime = startTime;
                    carTimes.endTime = endTime;
                    carTimes.id = id;

                    udpateFree(carTimes);
                } else {
                    CarFreeTime freeTime = new CarFreeTime();
                    freeTime.startTime = startTime;
                    freeTime.endTime = endTime;
                    // The list is cleared first so each save sends only this one slot. The row is
                    // added to the adapter only after the server reports success in submit.
                    if (isUpdate) {
                        if (carFreeTimesUpdate != null) {
                            carFreeTimesUpdate.clear();
                        }
                        carFreeTimesUpdate.add(freeTime);
                        submit(freeTime);
                    } else {
                        // In create mode nothing is sent yet. The slot waits in carFreeTimes for
                        // the menu's submit and appears in the list at once.
                        carFreeTimes.add(freeTime);
                        mListAdapter.addData(freeTime);
                        mListAdapter.setNoMoreData(true);
                    }
                }
            }
        }).setNegativeButton("取消", null).show();
    }

    String getText(WheelView wv) {
        return wv.getSeletedItem();
    }

    /**
     * Sends carFreeTimesUpdate in update mode, otherwise the whole of carFreeTimes, along with the
     * stored login name. The argument is the slot to show after a save in update mode. Null, as
     * passed from the menu, means the activity finishes with RESULT_OK once the save succeeds.
     */
    void submit(final CarFreeTime carFreeTime) {
        FreeTime freeTime = new FreeTime();
        if (isUpdate) {
            freeTime.carFreeTime = carFreeTimesUpdate;
        } else {
            freeTime.carFreeTime = carFreeTimes;
        }
        freeTime.loginName = PreferencesUtils.getString(getApplicationContext(), "loginName");
        call = RestClient.getService().addTime(RestClient.getData("/api/task/saveCarFreeTime", freeTime));
        showProgressDialog();
        call.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                dismissProgressDialog();
                // With no response body the call ends quietly, after the progress dialog has
                // already been dismissed.
                if (response.body() == null) return;
                Results<Token> results = response.body();
                if (results.isSuccess) {
                    IS_RESULT_OK = RESULT_OK;
                    dialog.dismiss();
                    if (isUpdate) {
                        mListAdapter.addData(carFreeTime);
                    }
                    // Only the menu's submit-all path passes null, so only that path closes the
                    // activity here.
                    if (carFreeTime == null) {
                        setResult(RESULT_OK);
                        finish();
                    }
                } else {
                    CommonUI.showSuccessIconToast(FreeTimeUpdateActivity.this, results.errorMsg, 3000, R.drawable.ic_attention_bigger);
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                dismissProgressDialog();
                showErr();
            }
        });
    }

    void showErr() {
        // Skips the toast while the activity is finishing, for example when onDestroy has
        // cancelled a pending call.
        if (isFinishing()) return;
        ToastUtils.showLong("网络异常,请检测网络");
    }

    /**
     * Asks the server to delete a slot, sending a fresh CarFreeTime that carries only the slot's
     * id. The list row is removed only after the server reports success.
     */
    void deleteFree(final CarFreeTime freeTime) {
        FreeTime freeTime1 = new FreeTime();
        List<CarFreeTime> freeTimes = new ArrayList<>();
        CarFreeTime time = new CarFreeTime();
        time.id = freeTime.id;
        freeTimes.add(time);

        freeTime1.carFreeTime = freeTimes;
        freeTime1.loginName = PreferencesUtils.getString(getApplicationContext(), "loginName");
        callDelete = RestClient.getService().deleteFreeTime(RestClient.getData("/api/task/deleteCarFreeTime", freeTime1));
        showProgressDialog();
        callDelete.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                dismissProgressDialog();
                Results<Token> results = response.body();
                // Any non-null response marks the result OK; the row is removed only when the
                // server reports success.
                if (results == null) return;
                IS_RESULT_OK = RESULT_OK;
                IsLogin(results);
                if (results.isSuccess) {
                    mListAdapter.removeData(freeTime);
                } else {
                    CommonUI.showSuccessIconToast(FreeTimeUpdateActivity.this, results.errorMsg, 2000, R.drawable.ic_attention_bigger);
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                dismissProgressDialog();
                showErr();
            }
        });
    }

    /**
     * Sends the edited slot, with its id and new times, to the update endpoint. On success the
     * first entry in day.carFreeTime with the same id takes the new times, and the adapter is
     * refreshed. The loop reaches only update-mode slots, because only those carry an id.
     */
    void udpateFree(final CarFreeTime freeTime) {
        FreeTime freeTime1 = new FreeTime();
        List<CarFreeTime> freeTimes = new ArrayList<>();
        freeTimes.add(freeTime);
        freeTime1.carFreeTime = freeTimes;
        freeTime1.loginName = PreferencesUtils.getString(getApplicationContext(), "loginName");
        callUpdate = RestClient.getService().updateFreeTime(RestClient.getData("/api/task/updateCarFreeTime", freeTime1));
        showProgressDialog();
        callUpdate.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                dismissProgressDialog();
                if (response.body() == null) return;
                Results<Token> results = response.body();
                IsLogin(results);
                if (results.isSuccess) {
                    IS_RESULT_OK = RESULT_OK;
                    for (CarFreeTime carFreeTime : day.carFreeTime) {
                        if (carFreeTime.id.equals(freeTime.id)) {
                            carFreeTime.startTime = freeTime.startTime;
                            carFreeTime.endTime = freeTime.endTime;
                            break;
                        }
                    }
                    mListAdapter.notifyDataSetChanged();
                } else {
                    CommonUI.showSuccessIconToast(FreeTimeUpdateActivity.this, results.errorMsg, 3000, R.drawable.ic_attention_bigger);
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                dismissProgressDialog();
                showErr();
            }
        });
    }

    /**
     * Unbinds the views and cancels any request still in flight, so its callback does not act on
     * this activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        if (call != null) {
            call.cancel();
        }
        if (callDelete != null) {
            callDelete.cancel();
        }
        if (callUpdate != null) {
            callUpdate.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {// 点击后退逃会回调这个的
        switch (item.getItemId()) {
            case android.R.id.home:
                // The caller receives RESULT_OK only if a save, update or delete succeeded here,
                // and the default 0 otherwise.
                setResult(IS_RESULT_OK);
                finish();
                break;
            // Only create mode reacts to this item. If any slots were added, the user chooses
            // between submitting them all, which finishes on success, and leaving without sending
            // them. With no slots the activity simply closes.
            case R.id.add_time:
                if (!isUpdate) {
                    if (carFreeTimes != null && carFreeTimes.size() > 0) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                        alertDialog.setMessage("是否提交空闲时间");
                        alertDialog.setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                submit(null);
                            }
                        });
                        alertDialog.setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        alertDialog.show();
                    } else {
                        finish();
                    }
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.free_group, menu);
        return true;
    }
}

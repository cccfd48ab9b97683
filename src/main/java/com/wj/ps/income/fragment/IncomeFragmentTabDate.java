/*
 * Shows a month's income as a scrollable strip of day cells above a child area that holds either a
 * month summary fragment or a single-day fragment. On creation it loads the current month's days
 * and requests the income summary. A successful reply fills the summary fragment, rebuilds the day
 * cells and marks days that have calendar exceptions. Tapping a cell swaps in a day fragment, and
 * tapping the tag row returns to the summary. onDates reloads everything for another month and
 * then selects the given day. dates, icBottoms, summary, curDate and curFragment are shared by all
 * these paths, and icBottoms exists only after the first successful reply.
 */
package com.wj.ps.income.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.TimeUtil;
import com.apkfuns.logutils.LogUtils;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.InComeAll;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.RequestIncome;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.common.view.Navi;
import com.wj.ps.common.view.TableView;
import com.wj.ps.service.RestClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onDates receives a yyyy-MM-dd string and switches the whole view to that day's month.
 */
public class IncomeFragmentTabDate extends BaseFragment implements BaseFragment.OnDatesChangedListener {
    private Unbinder mUnbinder;
    @BindView(R.id.tableView)
    TableView tb_OrderStatus;
    @BindView(R.id.ItemText)
    TextView tv;
    @BindView(R.id.line)
    View line;
    String month;
    /**
     * Holds one cell per entry of dates, in the same order, so a table column index is also an
     * index here; it stays null until a reply succeeds.
     */
    ArrayList<Navi> icBottoms;
    int cur = 3;
    /**
     * Holds the last successful result; the delayed push in setCurItem returns early while it is
     * still null.
     */
    InComeAll summary;
    /**
     * Holds the month in yyyy-MM form for the summary fragment, set in onCreateView and onDates.
     */
    String curDate;
    Fragment curFragment;
    SimpleDateFormat sdfDate = new SimpleDateFormat("MM月dd日");
    SimpleDateFormat sdfmd = new SimpleDateFormat("yyyy-MM");
    /**
     * Gives the full day key; cell times and the server's exception lists are matched against it
     * by exact string equality.
     */
    SimpleDateFormat sdfymd = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Holds the days of the loaded month; getOrders takes the last entry as startTime and the
     * first as endTime.
     */
    List<Date> dates;
    /**
     * Stores month straight into the field; nothing is put in the fragment arguments.
     */
    public static IncomeFragmentTabDate newInstance(String month) {
        IncomeFragmentTabDate fragment = new IncomeFragmentTabDate();
        fragment.month = month;
        return fragment;
    }
    /**
     * A tap on the tag row passes -1, which setCurItem treats as the summary view.
     */
    @OnClick(R.id.layout_tag)
    public void OnClick(View v) {
        setCurItem(-1, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_income_tab, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // The summary fragment appears at once, but its figures arrive later through setList when
        // the request succeeds.
        curFragment = IncomeFragmentAll.newInstance(curDate=sdfmd.format(new Date()));
        replace(curFragment);
        dates = TimeUtil.getAllTheDateOftheMonth(new Date());
        // update is false here, so the first reply builds the cells and leaves the summary
        // selected.
        getOrders(sdfmd.format(new Date()), null
                , false);
        return view;
    }

    /**
     * Index -1 selects the summary and any other value is a column in icBottoms, which must
     * already be built. The label colour and underline show which mode is active, and the table
     * scrolls only for a day cell.
     */
    public void setCurItem(int i, boolean anim) {
        boolean isAll = false;
        if (i == -1) {
            curFragment = IncomeFragmentAll.newInstance(curDate);
            isAll = true;
            tv.setTextColor(Color.parseColor("#37805E"));
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.INVISIBLE);
            tv.setTextColor(Color.parseColor("#666666"));
            tb_OrderStatus.scrollToPosition(i);
        }
        tb_OrderStatus.select(i);
        if (isAll) {
            replace(curFragment);
            if (curFragment instanceof IncomeFragmentAll) {
                // The fragment commit is asynchronous, so the summary is pushed after a 500 ms
                // delay to give the new fragment time to be created. summary must hold a successful
                // response by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (summary == null) {
                            return;
                        }
                        ((IncomeFragmentAll) curFragment).setList(summary.incomeSummary
                                , "" + summary.monthTotalIncome
                                , summary.partnership
                                , summary.button != null ? summary.button.enabled : -1
                                , summary.button != null ? summary.button.desc : ""
                        );
                    }
                }, 500);
            }
        } else {
            // The cell's Date gives both the yyyy-MM month and the yyyy-MM-dd day for the day
            // fragment.
            Date date = icBottoms.get(i).date;
            curFragment = IncomeFragmentMonth.newInstance(sdfmd.format(date), sdfymd.format(date), false);
            replace(curFragment);
        }
    }

    /**
     * Selects the first cell whose day key equals time; if none matches, the selection and child
     * fragment stay as they were.
     */
    void setDateCur(String time) {
        for (int i = 0; i < icBottoms.size(); i++) {
            if (icBottoms.get(i).time.equals(time)) {
                setCurItem(i, true);
                break;
            }
        }
    }

    /**
     * commitAllowingStateLoss lets the swap run even after state is saved, though the change is
     * then lost on restore. The commit runs later, which is why setCurItem waits before calling
     * setList.
     */
    public void replace(Fragment fragment) {
        getChildFragmentManager().beginTransaction().
                replace(R.id.content, fragment).
                commitAllowingStateLoss();
    }

    /**
     * Keeps only the latest summary request; getOrders cancels the previous one first.
     */
    Call<Results<InComeAll>> call;
    RequestIncome orderModel = new RequestIncome();

    /**
     * month is yyyy-MM, and datefmd and update are used only after a successful reply. Both
     * callers fill dates before calling, which the range below needs.
     */
    void getOrders(String month, final String datefmd
            , final boolean update) {
        //发送网络请求
        orderModel.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        orderModel.month =month;
        orderModel.startTime = sdfymd.format(dates.get(dates.size() - 1));
        orderModel.endTime = sdfymd.format(dates.get(0));
        // A cancelled Retrofit call is reported to onFailure, so a request that has been replaced
        // only logs.
        if (call != null) {
            call.cancel();
        }
        call = RestClient.getService().incomeAllCall(RestClient.getData("/api/income/summary", orderModel));
        call.enqueue(new Callback<Results<InComeAll>>() {
            @Override
            public void onResponse(Call<Results<InComeAll>> call, Response<Results<InComeAll>> response) {
                Results<InComeAll> body = response.body();
                IsLogin(body);
                // A null body or isSuccess false leaves summary, the cells and the table
                // unchanged.
                if (body != null && body.isSuccess) {
                    summary = body.result;
                    // The summary fragment gets data here only if it is showing; otherwise
                    // setCurItem later pushes it from summary.
                    if (curFragment instanceof IncomeFragmentAll) {
                        ((IncomeFragmentAll) curFragment).setList(summary.incomeSummary
                                , "" + summary.monthTotalIncome
                                , summary.partnership
                                , summary.button != null ? summary.button.enabled : -1
                                , summary.button != null ? summary.button.desc : ""
                        );
                    }
                    // Cells are rebuilt from dates on every reply, each starting as type 0.
                    icBottoms = new ArrayList<>();
                    for (Date date : dates
                            ) {
                        Navi navi = new Navi(sdfDate.format(date),"0",date,sdfymd.format(date));
                        icBottoms.add(navi);
                    }
                    tb_OrderStatus.setTableItemClickListener(new TableView.OnTableItemClickListener() {
                        @Override
                        public void OnItemClick(int row, int column) {
                            setCurItem(column, false);
                        }
                    });

                    String[] notCheckedDays = summary.calendarException.notCheckedList;
                    String[] correctedDays = summary.calendarException.correctedList;
                    //静态参数存储一份
                    Config.checkExceptionList=summary.calendarException.checkExceptionList;
                    Config.notCheckedList=summary.calendarException.notCheckedList;
                    // Not-checked days become type 1 and corrected days then become type 2.
                    // Because corrected runs second, a day in both lists ends as 2.
                    if (notCheckedDays != null) {
                        if (notCheckedDays.length > 0) {
                            for (String s : notCheckedDays
                                    ) {
                                for (Navi n : icBottoms
                                        ) {
                                    if (n.time.equals(s)) {
                                        LogUtils.e(n.time);
                                        n.type = "1";
                                    }
                                }
                            }
                            tb_OrderStatus.notifyDataSetChanged();
                        }
                    }
                    if (correctedDays != null) {
                        if (correctedDays.length > 0) {
                            for (String s : correctedDays
                                    ) {
                                for (Navi n : icBottoms
                                        ) {
                                    if (n.time.equals(s)) {
                                        n.type = "2";
                                    }
                                }
                            }
                            tb_OrderStatus.notifyDataSetChanged();
                        }
                    }
                    tb_OrderStatus.setData(icBottoms);
                    // The position is the month length minus today's day of month. With 30 dates
                    // and today the 12th, it is 18. The day always comes from today, even when
                    // another month is loaded.
                    tb_OrderStatus.scrollToPosition(dates.size() - Integer.valueOf(sdfymd.format(new Date()).split("-")[2]));
                    // The table starts in summary selection; when update is true, setDateCur then
                    // moves it to datefmd.
                    tb_OrderStatus.select(-1);
                    if (update) {
                        //设置日期
                        setDateCur(datefmd);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<InComeAll>> call, Throwable t) {
                LogUtils.e(t.getMessage());
            }
        });
    }

    /**
     * Cancelling before the views are unbound keeps a late reply from reaching onResponse and the
     * table.
     */
    @Override
    public void onDestroyView() {
        if (call != null) {
            call.cancel();
        }
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDates(String date) {
        try {
            dates = TimeUtil.getAllTheDateOftheMonth(sdfymd.parse(date));
            //获取月数据
            getOrders(curDate=date.split("-")[0] + "-" + date.split("-")[1], date,true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

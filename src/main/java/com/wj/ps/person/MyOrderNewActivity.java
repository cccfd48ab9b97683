/*
 * Shows a paged history of orders filtered either by a preset day range (last seven days or today)
 * or by a start date chosen in a calendar dialog. Every filter change, swipe refresh, or RESULT_OK
 * return from the store list calls getOrders(true), which restarts at page 1; the scroll listener
 * calls getOrders(false) to append the next page. The fields page, days, startTime and queryGen
 * are shared by all requests, and queryGen lets callbacks discard replies that belong to an older
 * refresh. The adapter's collection callback opens MyOrderNewSotreActivity for one delivery,
 * identified by its sendCarId and maxOrderId.
 */
package com.wj.ps.person;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.wj.ps.R;
import com.wj.ps.bean.OrderNewBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.RequestMes;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.listener.OnActionListener;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;
import com.wj.ps.dialog.CalendarDialog;
import com.wj.ps.person.adapter.MyOrderNewAdpter;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 历史订单
 */
public class MyOrderNewActivity extends BaseActivity {
    /**
     * Holds the most recently enqueued request; each getOrders call replaces it.
     */
    Call<Results<List<OrderNewBean>>> call;
    /**
     * Cleared on every refresh and extended only with next-page results; the adapter holds the
     * rows actually displayed.
     */
    List<OrderNewBean> list;
    @BindView(R.id.mSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListView;
    MyOrderNewAdpter mListAdapter;
    @BindView(R.id.sevenDay)
    TextView sevenDay;
    @BindView(R.id.today)
    TextView today;
    /**
     * startTime and days are alternative filters: the preset buttons set days and clear startTime,
     * while a calendar pick sets startTime and clears days.
     */
    String startTime;
    /**
     * Starts at "-7" so the first load matches the seven-day button; an empty value is left out of
     * the request.
     */
    String days = "-7";

    CalendarDialog calendarDialog;
    /**
     * Rebuilt from scratch in every getOrders call, so no filter value carries over from an
     * earlier request.
     */
    RequestMes orderModel = new RequestMes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_new);
        ButterKnife.bind(this);
        setTitle("历史订单");
        initList();
        calendarDialog = new CalendarDialog(this, null);
        // A picked date replaces the preset filter, so days is cleared and both preset buttons are
        // greyed before reloading from page 1.
        calendarDialog.setCheckDate(new CalendarDialog.CheckDate() {
            @Override
            public void check(String startTime) {
                calendarDialog.dissmiss();
                days = "";
                MyOrderNewActivity.this.startTime = startTime;
                sevenDay.setTextColor(getResources().getColor(R.color.black_40));
                today.setTextColor(getResources().getColor(R.color.black_40));
                getOrders(true);
            }
        });
        // Must exist before the first getOrders(true), which clears it; initList runs first
        // because getOrders also uses mListView and the adapter.
        list = new ArrayList<OrderNewBean>();
        getOrders(true);
    }

    /**
     * One-based page number, reset to 1 on refresh, raised before each next-page request and
     * lowered again if that request fails.
     */
    int page = 1;
    /**
     * Generation counter raised on every refresh; each callback compares it with the value it
     * captured, so a reply to a superseded query is ignored.
     */
    private int queryGen;

    void initList() {
        mListAdapter = new MyOrderNewAdpter(this, new OnActionListener<OrderNewBean>() {
            @Override
            public void onAction(Action action, OrderNewBean item) {

            }
        });
        mListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOrders(true);
            }
        });
        mListView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        mListView.setOnScrollChangeListener(new SwipeRefreshRecyclerView.OnScrollListener() {
            @Override
            public void OnScrollChange(boolean isTiaoZhuan) {
                // Requests the next page only when the list reports true.
                if (isTiaoZhuan)
                    getOrders(false);
            }
        });
        mListView.setOnReloadBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "setOnTryListener");
            }
        });
        mListView.setAdapter(mListAdapter);

        // Opens the store list under request code 1000, which onActivityResult checks before
        // reloading.
        mListAdapter.setCollection(new MyOrderNewAdpter.Collection() {
            @Override
            public void onCollection(String sendCarId, String maxOrderId) {
                Intent intent = new Intent(context, MyOrderNewSotreActivity.class);
                intent.putExtra("sendCarId", sendCarId);
                intent.putExtra("maxOrderId", maxOrderId);
                startActivityForResult(intent, 1000);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The store screen returns RESULT_OK only when something changed there, so the order list
        // is reloaded from page 1.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            getOrders(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * The two preset buttons highlight themselves in the primary colour and grey the other, while
     * cann only opens the calendar anchored below the seven-day button.
     */
    @OnClick({R.id.sevenDay, R.id.today, R.id.cann})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sevenDay:
                days = "-7";
                startTime = "";
                sevenDay.setTextColor(getResources().getColor(R.color.primary));
                today.setTextColor(getResources().getColor(R.color.black_40));
                getOrders(true);
                break;
            case R.id.today:
                days = "1";
                startTime = "";
                today.setTextColor(getResources().getColor(R.color.primary));
                sevenDay.setTextColor(getResources().getColor(R.color.black_40));
                getOrders(true);
                break;
            case R.id.cann:
                calendarDialog.showAs(sevenDay);
                break;
        }
    }

    /**
     * isRefresh true reloads from page 1, clearing the list and showing the loading state.
     * isRefresh false requests the next page and appends the results.
     */
    void getOrders(final boolean isRefresh) {
        if (isRefresh) {
            list.clear();
            mListView.setLoading();
            page = 1;
            // Bumping the generation here makes any reply still in flight from an earlier query
            // fail the gen check and be dropped.
            queryGen++;
        } else {
            // For example, with page at 2, the next request asks for page 3.
            page++;
        }
        orderModel = new RequestMes();
        orderModel.loginName = PreferencesUtils.getString(this, "loginName");
        orderModel.startPage = page + "";
        // Only non-empty filters are set, so at most one of startTime and days normally reaches
        // the server.
        if (!TextUtils.isEmpty(startTime))
            orderModel.startTime = startTime;
        if (!TextUtils.isEmpty(days))
            orderModel.days = days;
        // Captures the generation of this request for the stale-reply checks in both callbacks.
        final int gen = queryGen;
        call = RestClient.getService().queryOrderNewList(RestClient.getData("/api/order/history", orderModel));
        call.enqueue(new Callback<Results<List<OrderNewBean>>>() {
            @Override
            public void onResponse(Call<Results<List<OrderNewBean>>> call, Response<Results<List<OrderNewBean>>> response) {
                if (gen != queryGen)
                    return;
                Results<List<OrderNewBean>> results = response.body();
                if (results != null) {
                    IsLogin(results);
                }
                if (results != null) {
                    if (results.isSuccess) {
                        List<OrderNewBean> orders = results.result;
                        if (orders != null) {
                            // A page shorter than 10 marks the end: for example, 7 results turns
                            // load-more off, while exactly 10 leaves it on.
                            if (orders.size() < 10) {
                                mListAdapter.setNoMoreData(true);
                            } else {
                                mListAdapter.setNoMoreData(false);
                            }
                            // A refresh replaces the adapter contents, or shows the empty layout
                            // for zero orders; a next-page load appends, and an empty next page
                            // leaves the view unchanged.
                            if (isRefresh) {
                                if (orders.size() == 0) {
                                    mListView.showEmptyLayout("暂无订单");
                                } else {
                                    mListAdapter.setData(orders);
                                    mListView.showRecyclerView();
                                }
                            } else {
                                if (orders.size() != 0) {
                                    mListAdapter.addData(orders);
                                    list.addAll(orders);
                                    mListView.showRecyclerView();
                                }
                            }


                        } else {
                            // A null order list counts as no orders on refresh and as the end of
                            // the data on a next-page load.
                            if (isRefresh) {

                                mListView.showEmptyLayout("暂无订单");
                            } else {
                                mListAdapter.setNoMoreData(true);
                            }
                        }
                    } else {
                        // A server-side failure shows the empty layout and the server's errorMsg,
                        // even during a next-page load; a null body changes nothing on screen.
                        mListView.showEmptyLayout("暂无订单");
                        CommonUI.showFailToast(MyOrderNewActivity.this, results.errorMsg);
                    }

                }
            }

            @Override
            public void onFailure(Call<Results<List<OrderNewBean>>> call, Throwable t) {
                if (gen != queryGen)
                    return;
                LogUtils.e(t.getMessage());
                if (isRefresh) {
                    mListView.showEmptyLayout("暂无订单");
                } else {
                    // Undoes the increment so the next scroll asks for the same page again, e.g. a
                    // failed request for page 3 leaves page at 2.
                    page--;
                }
                CommonUI.showFailToast(MyOrderNewActivity.this, "网络异常,请检测网络");
            }
        });

    }

}

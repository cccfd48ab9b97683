/*
 * Lists HelpScanDataBean records fetched for the saved loginName, filtered by the sevenDay preset,
 * the today preset or a date picked in a calendar dialog. The list supports pull-to-refresh and
 * paging. getData builds the request from page and the filter fields days and startTime, posts it,
 * and appends the results to list, which it hands to the adapter. A refresh clears list and
 * restarts at page 1, and a failed load-more steps page back. Tapping a row opens one of two
 * scanning screens with the order number and help-mode extras.
 */
package com.wj.ps.person;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.wj.ps.R;
import com.wj.ps.bean.HelpScanDataBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.RequestMes;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.dialog.CalendarDialog;
import com.wj.ps.person.adapter.HelpScanAdapter;
import com.wj.ps.qrcode.BwQRCodeAppActivity;
import com.wj.ps.qrcode.TraceabilityCodeActivity;
import com.wj.ps.qrcode.scan.ScanManUtils;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpScanActivity extends BaseActivity {
    @BindView(R.id.sevenDay)
    TextView sevenDay;
    @BindView(R.id.today)
    TextView today;
    @BindView(R.id.cannLayout)
    LinearLayout cannLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Accumulates every loaded page; the same instance is handed to the adapter after each
     * successful reply.
     */
    ArrayList<HelpScanDataBean> list = new ArrayList<>();
    /**
     * One-based page number of the last request; getData sets it to 1 on refresh and increments it
     * for load-more.
     */
    private int page;
    /**
     * days and startTime are exclusive filters. A preset tap sets days and clears startTime, and a
     * calendar pick sets startTime and clears days. getData sends only the one that is non-empty.
     */
    private String days = "-7";
    private CalendarDialog calendarDialog;
    private HelpScanAdapter adapter;
    private String startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helpscan);
        ButterKnife.bind(this);
        setTitle("帮助列表");
        initView();
        initData();
        setDataList();
    }

    @OnClick({R.id.sevenDay, R.id.today, R.id.cannLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sevenDay:
                days = "-7";
                startTime = "";
                // The chosen preset is coloured primary and the other is greyed, so the colours
                // show which filter is active.
                sevenDay.setTextColor(getResources().getColor(R.color.primary));
                today.setTextColor(getResources().getColor(R.color.black_40));
                getData(true);
                break;
            case R.id.today:
                days = "1";
                startTime = "";
                today.setTextColor(getResources().getColor(R.color.primary));
                sevenDay.setTextColor(getResources().getColor(R.color.black_40));
                getData(true);
                break;
            case R.id.cannLayout:
                // The dialog is anchored to sevenDay and is created in setDataList.
                calendarDialog.showAs(sevenDay);
                break;
        }
    }

    private void setDataList() {
        // Creates the dialog that cannLayout taps open, so onCreate calls this before any tap can
        // reach onViewClicked.
        calendarDialog = new CalendarDialog(this, null);
        calendarDialog.setCheckDate(new CalendarDialog.CheckDate() {
            @Override
            public void check(String text) {
                calendarDialog.dissmiss();
                // A picked date replaces the day filter, and both preset labels are greyed because
                // neither preset is active.
                days = "";
                startTime = text;
                sevenDay.setTextColor(getResources().getColor(R.color.black_40));
                today.setTextColor(getResources().getColor(R.color.black_40));
                getData(true);
            }
        });
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new HelpScanAdapter(this);
        mRecyclerView.setAdapter(adapter);

        adapter.setChioce(new HelpScanAdapter.ClickInterdace() {
            @Override
            public void onChoice(HelpScanDataBean dataBean) {
                Intent intent;
                // A false result from ScanManUtils.setScan opens BwQRCodeAppActivity; a true
                // result opens TraceabilityCodeActivity. Both receive the same extras.
                if (!ScanManUtils.setScan()) {
                    intent = new Intent(HelpScanActivity.this, BwQRCodeAppActivity.class);
                } else {
                    intent = new Intent(HelpScanActivity.this, TraceabilityCodeActivity.class);
                }
                intent.putExtra("orderNo", dataBean.getOrderNo());
                intent.putExtra("type", 1);
                intent.putExtra("bangz", 1);//帮助
                intent.putExtra("appOperateWay", 2);//2帮他人扫描
                startActivity(intent);
            }
        });
    }

    private void initData() {
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                HelpScanActivity.this.getData(true);
                // getData only enqueues the request, so the refresh and load-more indicators stop
                // at once while the progress view covers the wait.
                finishRefresh();
            }

        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                HelpScanActivity.this.getData(false);
                finishRefresh();
            }
        });
        getData(true);
    }

    private void finishRefresh() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    private void getData(final boolean isFrest) {
        if (isFrest) {
            // A refresh empties list at once and requests page 1; a load-more keeps list and asks
            // for the next page, for example page 2 becomes 3.
            list.clear();
            page = 1;
        } else {
            page++;
        }
        RequestMes requestMes = new RequestMes();
        requestMes.loginName = PreferencesUtils.getString(this, "loginName");
        // Sent as text, so after two load-mores from a refresh the request carries "3".
        requestMes.startPage = page + "";
        // Only the non-empty filter is set, so the server never receives both a day count and a
        // start date from one tap.
        if (!TextUtils.isEmpty(startTime)) {
            requestMes.startTime = startTime;
        }
        if (!TextUtils.isEmpty(days)) {
            requestMes.days = days;
        }
        showProgressView();
        RestClient.getService().queryHelpScan(RestClient.getData("/api/goods/trace/queryGoodsTraceByDriverId", requestMes)).enqueue(new Callback<Results<List<HelpScanDataBean>>>() {
            @Override
            public void onResponse(Call<Results<List<HelpScanDataBean>>> call, Response<Results<List<HelpScanDataBean>>> response) {
                dismissProgressView();
                Results<List<HelpScanDataBean>> results = response.body();
                // A null body leaves list, page and the adapter unchanged.
                if (results != null) {
                    if (results.isSuccess) {
                        List<HelpScanDataBean> data = results.result;
                        // Clearing again on reply drops items that a load-more reply appended
                        // while this refresh was pending.
                        if (isFrest) {
                            list.clear();
                        }
                        list.addAll(data);
                        adapter.setList(list);
                    } else {
                        // Stepping page back makes the next load-more ask for the same page again;
                        // for example, a failed request for page 3 leaves page at 2, so the retry
                        // asks for 3.
                        if (!isFrest) {
                            page--;
                        }
                        ToastUtils.showLong(results.errorMsg);
                    }
                }

            }

            @Override
            public void onFailure(Call<Results<List<HelpScanDataBean>>> call, Throwable t) {
                dismissProgressView();
                // The network-failure path applies the same page rollback as a refused reply.
                if (!isFrest) {
                    page--;
                }
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }
}

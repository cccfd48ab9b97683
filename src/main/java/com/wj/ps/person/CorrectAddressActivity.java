/*
 * Lists address-exception records for the login name stored in preferences, filtered by audit
 * state and optionally by month, and opens a detail screen for a tapped record. The tab row and
 * the month picker only change the two filter fields, type and interText, and then call gatData.
 * gatData rebuilds the request from those fields on each call and posts it with Retrofit. On
 * success it hands the list to the adapter and refreshes the per-state counts shown on tabs two to
 * four. The first load in onCreate and pull-to-refresh go through the same gatData path, so
 * whatever filters are current apply.
 */
package com.wj.ps.person;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.MonthIncomeCalendarBean;
import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.TimeUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.wj.ps.bean.request.RequestData;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.CorrectAddressDataBean;
import com.wj.ps.bean.ErrorDeliveryBean;
import com.wj.ps.bean.Results;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.person.adapter.CorrectAddressAdapter;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CorrectAddressActivity extends BaseActivity {

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mDate)
    ImageView mDate;
    @BindView(R.id.mTab1)
    TextView mTab1;
    @BindView(R.id.mTab2)
    TextView mTab2;
    @BindView(R.id.mTab3)
    TextView mTab3;
    @BindView(R.id.mTab4)
    TextView mTab4;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTabLayout1)
    LinearLayout mTabLayout1;
    @BindView(R.id.mTabNumber2)
    TextView mTabNumber2;
    @BindView(R.id.mTabLayout2)
    LinearLayout mTabLayout2;
    @BindView(R.id.mTabNumber3)
    TextView mTabNumber3;
    @BindView(R.id.mTabLayout3)
    LinearLayout mTabLayout3;
    @BindView(R.id.mTabNumber4)
    TextView mTabNumber4;
    @BindView(R.id.mTabLayout4)
    LinearLayout mTabLayout4;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private CorrectAddressAdapter adapter;
    /**
     * Month options for the picker; the picker's options1 index is used directly as an index into
     * this list, so the picker data and this list must stay the same object.
     */
    private ArrayList<MonthIncomeCalendarBean> dates;
    /**
     * Built on the first tap of the date icon and reused afterwards, so the picker keeps its last
     * selection.
     */
    private OptionsPickerView option;
    /**
     * Month filter sent as uploadTimeStr; it stays empty until a month is picked, so the first
     * load sends an empty value.
     */
    private String interText = "";
    /**
     * Audit-state filter: "" for the first tab, so no filter is sent, or "0", "1" or "2" for tabs
     * two to four, matching the states listed in gatData. It is also passed to the adapter with
     * each new list.
     */
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correctaddress);
        ButterKnife.bind(this);
        // Passes 11 to TimeUtil; the returned list is both the picker data and the lookup table
        // for the picked month.
        dates = TimeUtil.getMonthDate(12 - 1);
        adapter = new CorrectAddressAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        // A tapped row passes the whole record as the "bean" extra; CorrectAddressDetailActivity
        // reads it back with getSerializableExtra under the same key.
        adapter.setChioce(new CorrectAddressAdapter.ClickInterdace() {
            @Override
            public void onChoice(CorrectAddressDataBean.AddressExceptionsBean bean) {
                Intent intent = new Intent(CorrectAddressActivity.this, CorrectAddressDetailActivity.class);
                intent.putExtra("bean", bean);
                startActivity(intent);
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator is closed right after the request is queued, not when the
                // response arrives; the progress dialog shown by gatData covers the wait.
                gatData();
                mSmartRefreshLayout.finishRefresh();
            }
        });
        // Initial load with no state filter and no month.
        gatData();
    }

    @OnClick({R.id.mBack, R.id.mDate, R.id.mTabLayout1, R.id.mTabLayout2, R.id.mTabLayout3, R.id.mTabLayout4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mDate:
                if (option == null) {
                    option = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            String text = dates.get(options1).titleShowText;
                            // Keeps only the first seven characters of the chosen entry's
                            // interText as the month filter; the titleShowText read above is not
                            // used.
                            interText = dates.get(options1).interText.substring(0, 7);
                            Log.e("TAG", "--------" + interText);
                            gatData();
                        }
                    }).setCancelColor(getResources().getColor(R.color.primary_text))
                            .setSubmitColor(getResources().getColor(R.color.primary_text))
                            .build();
                    option.setPicker(dates);
                }
                option.show();
                break;
            // The all-records tab clears the state filter, so gatData leaves auditState unset.
            case R.id.mTabLayout1:
                type = "";
                setText(1);
                gatData();
                break;
            // Tabs two to four filter on states 0, 1 and 2. The highlight changes before the
            // request is sent, so it moves even if the request fails.
            case R.id.mTabLayout2:
                type = "0";
                setText(2);
                gatData();
                break;
            case R.id.mTabLayout3:
                type = "1";
                setText(3);
                gatData();
                break;
            case R.id.mTabLayout4:
                type = "2";
                setText(4);
                gatData();
                break;
        }
    }

    /**
     * Highlights tab tab (1 to 4) and greys the rest. Any other value greys all four.
     */
    private void setText(int tab) {
        mTab1.setTextColor(tab == 1 ? getResources().getColor(R.color.primary) : getResources().getColor(R.color.text_333));
        mTab2.setTextColor(tab == 2 ? getResources().getColor(R.color.primary) : getResources().getColor(R.color.text_333));
        mTab3.setTextColor(tab == 3 ? getResources().getColor(R.color.primary) : getResources().getColor(R.color.text_333));
        mTab4.setTextColor(tab == 4 ? getResources().getColor(R.color.primary) : getResources().getColor(R.color.text_333));
    }

    /**
     * Shows the progress dialog, builds the query from the stored loginName, type and interText,
     * and posts it asynchronously. Both callbacks close the dialog before doing anything else.
     */
    private void gatData() {
        showProgressDialog();
        ErrorDeliveryBean params = new ErrorDeliveryBean();
        params.loginName = PreferencesUtils.getString(CorrectAddressActivity.this, "loginName");
        // An empty type means the first tab, so auditState keeps its default instead of being sent
        // as "".
        if (!StringUtils.isEmpty(type)) {
            params.auditState = type;
        }
        params.uploadTimeStr = interText;
        // The endpoint path and the parameter bean both go to RestClient.getData, and its
        // RequestData result is the body of the getCorrectAddress call.
        RequestData paramsJson = RestClient.getData("/api/order/queryAddressException", params);
        RestClient.getService().getCorrectAddress(paramsJson).enqueue(new Callback<Results<CorrectAddressDataBean>>() {
            @Override
            public void onResponse(Call<Results<CorrectAddressDataBean>> call, Response<Results<CorrectAddressDataBean>> response) {
                dismissProgressDialog();
                Results<CorrectAddressDataBean> results = response.body();
                // A null body, which Retrofit returns for a non-2xx reply, is skipped without a
                // message; only the dialog is closed.
                if (results != null) {
                    // Only an errorCode equal to Config.CODE counts as success; any other code
                    // shows the server's errorMsg as a toast and leaves the list and counts as
                    // they were.
                    if (results.errorCode == Config.CODE) {
                        CorrectAddressDataBean dataBean = results.result;
                        // The adapter receives the current type along with the new list;
                        // notifyDataSetChanged is then needed to redraw the rows.
                        adapter.setList((ArrayList<CorrectAddressDataBean.AddressExceptionsBean>) dataBean.getAddressExceptions(), type);
                        adapter.notifyDataSetChanged();
                        List<CorrectAddressDataBean.AddressExceptionAuditStateCountsBean> beans = dataBean.getAddressExceptionAuditStateCounts();
                        // If the server sends no counts, the labels keep the numbers they showed
                        // before. The first tab has no count label.
                        if (beans != null && beans.size() > 0) {
                            //审核状态(0：待审核1：审核通过2审核拒绝）
                            int waitCount = 0;//待审核
                            int passCount = 0;//通过
                            int rejectCount = 0;//拒绝
                            // Each entry sets the counter for its state. A state missing from the
                            // list stays 0, and a repeated state keeps its last entry. Example:
                            // entries (state 0, count 3) and (state 2, count 1) give "(3)", "(0)"
                            // and "(1)" on tabs two, three and four.
                            for (int i = 0; i < beans.size(); i++) {
                                CorrectAddressDataBean.AddressExceptionAuditStateCountsBean countsBean = beans.get(i);
                                if (countsBean.getAuditState() == 0) {
                                    waitCount = countsBean.getCount();
                                }
                                if (countsBean.getAuditState() == 1) {
                                    passCount = countsBean.getCount();
                                }
                                if (countsBean.getAuditState() == 2) {
                                    rejectCount = countsBean.getCount();
                                }
                            }
                            mTabNumber2.setText("(" + waitCount + ")");
                            mTabNumber3.setText("(" + passCount + ")");
                            mTabNumber4.setText("(" + rejectCount + ")");
                        }
                    } else {
                        ToastUtils.showLong(results.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<CorrectAddressDataBean>> call, Throwable t) {
                // A network or parsing failure logs the message and shows a fixed network-error
                // toast; the list keeps its previous content.
                dismissProgressDialog();
                LogUtils.d(t.getMessage());
                ToastUtils.showLong("网络异常，请检查网络");
            }
        });
    }

}

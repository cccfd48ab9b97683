/*
 * Shows the signed-in user's deposit payment history in a list and lets a row request a refund.
 * onCreate wires the adapter over the shared list, registers this activity as the adapter's Apply
 * callback, then loads data through getPayList, which each swipe-down runs again. getPayList posts
 * the stored login name to the history endpoint and, on success, refills the list in place so the
 * adapter keeps seeing the same list object. onApply posts a refund request for one record and, on
 * success, calls getPayList so the refund state shown comes from the server.
 */
package com.wj.ps.person;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.PayHistoryListBean;
import com.wj.ps.bean.RefundApplyBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.BaseModel;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.person.adapter.MyHistoryPayListAdapter;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryPayActivity extends BaseActivity implements MyHistoryPayListAdapter.Apply{
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.no_data)
    LinearLayout no_data;
    @BindView(R.id.mExplain)
    TextView mExplain;
    @BindView(R.id.mTips)
    TextView mTips;
    @BindView(R.id.mLayoutExplain)
    LinearLayout mLayoutExplain;
    @BindView(R.id.mSPLayout)
    SwipeRefreshLayout mSPLayout;

    MyHistoryPayListAdapter myHistoryPayListAdapter;
    /**
     * Backing list handed to the adapter at creation; the response handler clears and refills this
     * same object rather than reassigning it, because the adapter holds this reference.
     */
    List<PayHistoryListBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_pay);
        ButterKnife.bind(this);
        setTitle("缴费历史");
        list=new ArrayList<>();
        myHistoryPayListAdapter=new MyHistoryPayListAdapter(this,list);
        listView.setAdapter(myHistoryPayListAdapter);
        // Registers this activity so the adapter's apply action on a row arrives in onApply.
        myHistoryPayListAdapter.setmApply(this);

        getPayList();

        mExplain.setText("退押金请点击右边的申请退款。\n退款成功流程,申请退款  -> 审批中-> 审批通过 -> 已退款\n退款失败流程,申请退款 -> 审批中 -> 重新申请");
        mTips.setText("若退还押金遇到问题请及时联系对应城市的运力人员");

        mSPLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPayList();
            }
        });


    }

    /**
     * Shared by both requests; each getPayList or onApply call replaces the reference to the
     * previous call.
     */
    Call<Results<List<PayHistoryListBean>>> callSend;

    /**
     * Each call shows the progress dialog, and both onResponse and onFailure dismiss it and stop
     * the swipe spinner, so a pull-to-refresh does not keep spinning after a reply or error.
     */
    void getPayList(){
        showProgressDialog();
        BaseModel baseModel = new BaseModel();
        baseModel.loginName= PreferencesUtils.getString(this,"loginName");
        callSend= RestClient.getService().getPayHistoryList(RestClient.getData("/api/v2/deposit/history",baseModel));
        callSend.enqueue(new Callback<Results<List<PayHistoryListBean>>>() {
            @Override
            public void onResponse(Call<Results<List<PayHistoryListBean>>> call, Response<Results<List<PayHistoryListBean>>> response) {
                // Retrofit gives a null body for a non-2xx response, which goes to the else branch
                // and shows the network-error text.
                Results results = response.body();
                dismissProgressDialog();
                mSPLayout.setRefreshing(false);
                if (results != null && results.isSuccess){
                    List<PayHistoryListBean> list=(List<PayHistoryListBean>) results.result;
                    // A null or empty result clears the adapter's list, switches to the empty view
                    // and returns.
                    if (list==null || list.size()==0){
                        HistoryPayActivity.this.list.clear();
                        myHistoryPayListAdapter.notifyDataSetChanged();
                        no_data.setVisibility(View.VISIBLE);
                        mLayoutExplain.setVisibility(View.GONE);
                        return;
                    }
                    // Non-empty result: hide the empty view, show the refund explanation, and copy
                    // the rows into the adapter's list before notifying it.
                    no_data.setVisibility(View.GONE);
                    mLayoutExplain.setVisibility(View.VISIBLE);
                    HistoryPayActivity.this.list.clear();
                    HistoryPayActivity.this.list.addAll(list);
                    myHistoryPayListAdapter.notifyDataSetChanged();
                }else{
                    // A server-reported failure shows its own errorMsg; only a missing body falls
                    // back to the network-error text.
                    ToastUtils.showLong(results != null ? results.errorMsg : "网络异常,请检测网络");
                }
            }

            @Override
            public void onFailure(Call<Results<List<PayHistoryListBean>>> call, Throwable t) {
                mSPLayout.setRefreshing(false);
                ToastUtils.showLong("网络异常,请检测网络");
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onApply(long bcDepositId, String bankMovementNo) {
        showProgressDialog();
        RefundApplyBean baseModel = new RefundApplyBean();
        baseModel.loginName= PreferencesUtils.getString(this,"loginName");
        baseModel.bcDepositId=bcDepositId;
        baseModel.bankMovementNo=bankMovementNo;
        callSend= RestClient.getService().getPayHistoryList(RestClient.getData("/api/deposit/refund",baseModel));
        callSend.enqueue(new Callback<Results<List<PayHistoryListBean>>>() {
            @Override
            public void onResponse(Call<Results<List<PayHistoryListBean>>> call, Response<Results<List<PayHistoryListBean>>> response) {
                Results results = response.body();
                dismissProgressDialog();
                if (results != null && results.isSuccess){

                    // A successful refund reloads the whole history rather than patching one row,
                    // so the row shows the state the server now reports.
                    getPayList();
                }else{
                    ToastUtils.showLong(results != null ? results.errorMsg : "网络异常,请检测网络");
                }
            }

            @Override
            public void onFailure(Call<Results<List<PayHistoryListBean>>> call, Throwable t) {
                ToastUtils.showLong("网络异常,请检测网络");
                dismissProgressDialog();
            }
        });
    }
}

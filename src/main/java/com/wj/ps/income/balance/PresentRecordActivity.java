/*
 * Shows the user's withdrawal history as a vertical list. onCreate binds the views, sets the title
 * and starts setHistory, then creates the RecyclerView's manager and adapter. The request is
 * asynchronous and its callback runs on the main thread after onCreate returns, so the adapter
 * already exists when the callback appends the server's records and refreshes the list. A failed
 * request logs the message and shows a network toast.
 */
package com.wj.ps.income.balance;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.balance.PresentRecordDataBean;
import com.wj.ps.bean.balance.WalletBean;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.income.adapter.PresentRecordAdapter;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*提现记录*/
public class PresentRecordActivity extends BaseActivity{
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRight_Enter)
    TextView RightEnter;
    @BindView(R.id.mBack)
    LinearLayout Back;
    @BindView(R.id.PR_RV)
    RecyclerView PRRV;
    private PresentRecordAdapter adapter;
    /**
     * Filled once per onCreate by setHistory's callback and handed to the adapter.
     */
    private ArrayList<PresentRecordDataBean> list = new ArrayList<>();
    WalletBean beanHistory = new WalletBean();
    Call<Results<List<PresentRecordDataBean>>> mHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presentrecord);
        ButterKnife.bind(this);
        mTitle.setText("提现记录");
        // Runs before the adapter is created; this order is only possible because the callback
        // cannot run until onCreate has finished.
        setHistory();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        PRRV.setLayoutManager(manager);
        adapter = new PresentRecordAdapter(this);
        PRRV.setAdapter(adapter);

    }

    @OnClick(R.id.mBack)
    public void onViewClicked(View view) {
        // The back view is the only click target bound here.
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
        }
    }

    /**
     * Requests the history for the login name stored in preferences.
     */
    public void setHistory(){
        showProgressDialog();
        beanHistory.loginName = PreferencesUtils.getString(this,"loginName");
        mHistory = RestClient.getService().getHistory(RestClient.getData("/api/balance/withdraw/history",beanHistory));
        mHistory.enqueue(new Callback<Results<List<PresentRecordDataBean>>>() {
            @Override
            public void onResponse(Call<Results<List<PresentRecordDataBean>>> call, Response<Results<List<PresentRecordDataBean>>> response) {
                dismissProgressDialog();
                // A null body, which Retrofit gives for unsuccessful HTTP codes, leaves the list
                // empty with no message.
                Results results = response.body();
                if (null != results){
                    if (results.isSuccess){
                        List<PresentRecordDataBean> result = (List<PresentRecordDataBean>) results.result;
                        // Appends rather than replaces; the list starts empty because this request
                        // runs only from onCreate.
                        list.addAll(result);
                        adapter.setList(list);
                        adapter.notifyDataSetChanged();
                    }else {
                        CommonUI.showFailToast(PresentRecordActivity.this,results.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<List<PresentRecordDataBean>>> call, Throwable throwable) {
                // Logs the failure reason before the generic toast, which does not include it.
                Log.e("错误","---"+throwable.getMessage());
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });



    }
}

/*
 * Shows the signed-in user's upload history in a vertical RecyclerView. onCreate binds views, sets
 * the title and sends one request to the history endpoint with the stored login name; the returned
 * rows are appended to list and handed to UploadHistoryAdapter. A progress dialog covers the
 * request, a pending call is cancelled in onDestroy, and the back button finishes the screen.
 */
package com.wj.ps.income;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.CarSticker.CarStickerBean;
import com.wj.ps.bean.CarSticker.UploadHistoryDataBean;
import com.wj.ps.bean.Results;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.income.adapter.UploadHistoryAdapter;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadHistoryActivity extends BaseActivity {

    @BindView(R.id.mBack)
    LinearLayout Back;

    @BindView(R.id.mTitle)
    TextView mTitle;

    @BindView(R.id.mRight_Enter)
    TextView RightEnter;

    @BindView(R.id.XRView)
    RecyclerView XRView;

    /**
     * Accumulates rows from every successful response; the adapter is given this same list.
     */
    private ArrayList<UploadHistoryDataBean> list = new ArrayList<>();
    private UploadHistoryAdapter adapter;

    /**
     * Kept so onDestroy can cancel a request still in flight.
     */
    Call<Results<List<UploadHistoryDataBean>>> mCarSticker;
    CarStickerBean bean = new CarStickerBean();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uploadhistory);

        ButterKnife.bind(this);
        mTitle.setText("上传历史");
        // The request starts before the adapter is created, but Retrofit delivers its callback on
        // the main thread after onCreate returns, so adapter is set by the time onResponse runs.
        getCarStickerHistoryData(true);
        setRefresh();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRView.setLayoutManager(layoutManager);

        adapter = new UploadHistoryAdapter(this);
        XRView.setAdapter(adapter);
    }

    public void setRefresh() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling makes onFailure see isCanceled and return early, so no toast or dialog call
        // follows destruction.
        if (mCarSticker != null) {
            mCarSticker.cancel();
        }
        super.onDestroy();
    }


    @OnClick(R.id.mBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
        }

    }


    public void getCarStickerHistoryData(boolean refresh) {
        showProgressDialog();
        bean.loginName = PreferencesUtils.getString(UploadHistoryActivity.this, "loginName");
        mCarSticker = RestClient.getService().getCarStickerHistoryData(RestClient.getData("/api/paster/history/list", bean));
        mCarSticker.enqueue(new Callback<Results<List<UploadHistoryDataBean>>>() {
            @Override
            public void onResponse(Call<Results<List<UploadHistoryDataBean>>> call, Response<Results<List<UploadHistoryDataBean>>> response) {
                Results<List<UploadHistoryDataBean>> results = response.body();
                // The dialog is dismissed before the body is checked, so it also closes for a null
                // body or an error result.
                dismissProgressDialog();
                if (results != null) {
                    if (results.isSuccess) {
                        List<UploadHistoryDataBean> uploadHistoryData = results.result;
                        // Rows are appended, not replaced, so a second call would add its rows
                        // after the existing ones.
                        list.addAll(uploadHistoryData);
                        adapter.setUploadList(list);
                        adapter.notifyDataSetChanged();
                    } else {
                        CommonUI.showFailToast(UploadHistoryActivity.this, results.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<List<UploadHistoryDataBean>>> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                LogUtils.e(t.getMessage());
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }
}

/*
 * Shows the orders that can be handed over for one delivery run and lets the user pick some before
 * passing them on. The run's id, number and time arrive as intent extras, and queryList fetches
 * the orders into list. The adapter shares that same list, so checking a row changes the bean the
 * activity later reads. Select-all, per-row taps and the count label are kept in step through
 * inChecked and isSelected. Either handover button copies the checked beans into selectList and
 * sends them with the run data to the next screen, and a successful result from that screen closes
 * this one too.
 */
package com.wj.ps.home.handover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.AppUtil;
import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.HandListRequest;
import com.wj.ps.bean.HandoverListBean;
import com.wj.ps.bean.Results;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HandoverActivity extends BaseActivity {
    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mChoice_Layout)
    LinearLayout mChoiceLayout;
    @BindView(R.id.mNumber)
    TextView mNumber;
    @BindView(R.id.mCommit)
    TextView mCommit;

    private HandoverAdapter adapter;

    /**
     * Request code for both handover screens; onActivityResult only reacts to results carrying it.
     */
    private int REQUESTCODE = 1000;

    /**
     * Backing data for the adapter; setRecycle hands over this same instance, so addAll in the
     * query callback shows up in the list without another setList.
     */
    ArrayList<HandoverListBean> list = new ArrayList<>();
    /**
     * Rebuilt by getSelectList on each submit and sent as the "beanList" extra.
     */
    ArrayList<HandoverListBean> selectList = new ArrayList<>();
    /**
     * Mirrors the select-all control's state; it is true when every row is checked.
     */
    private boolean isSelected = false;
    int sendCarId;
    String sendCarNo ;
    String sendcarTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handover);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        mTitle.setText("交接选择列表");
        // Defaults to 0 when the extra is absent; the value goes into the list request and onward
        // to the next screen.
        sendCarId = getIntent().getIntExtra("sendCarId",0);
        sendcarTime = getIntent().getStringExtra("sendcarTime");
        sendCarNo = getIntent().getStringExtra("sendCarNo");
        // This only enqueues the request; its callback uses adapter, which setRecycle assigns
        // right after this call and before the callback can be delivered on the main thread.
        queryList();
        //  recyclerView 列表实现
        setRecycle();
        // 设置item 选中
        setClickAdapter();
    }

    /**
     * 列表实现
     */
    private void setRecycle() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llm);
        adapter = new HandoverAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // Shares the list reference rather than copying it, so row toggles in the adapter change
        // the beans this activity counts and submits.
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.mBack, R.id.mChoice_Layout, R.id.mCommit, R.id.tv_driver_hander})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mChoice_Layout:   // list 列表全选
                // Each tap flips the mode; with three loaded rows, the first tap checks all three
                // and shows "3", and the next unchecks them and shows "0".
                isSelected = !isSelected;
                if (isSelected) {
                    inChecked = 0;
                    // With no rows loaded, the count label is left unchanged.
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setChecked(true);
                            inChecked++;
                        }
                        mNumber.setText(inChecked+"");
                    }
                } else {     // 取消全选
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                    inChecked = 0;
                    mNumber.setText("0");
                }
                // The selected state drives the select-all control's look.
                mChoiceLayout.setSelected(isSelected);
                adapter.notifyDataSetChanged();
                break;
            case R.id.mCommit:  // 提交  校验
                // Both handover buttons share the same check and extras and differ only in the
                // target screen.
                if (getSelectList()) {
                    startActivityForResult(new Intent(this, OHandoverActivity.class)
                            .putParcelableArrayListExtra("beanList", selectList)
                            .putExtra("sendCarId", sendCarId)
                            .putExtra("sendCarNo", sendCarNo)
                            .putExtra("sendcarTime", sendcarTime)
                    , REQUESTCODE);
                }
                break;
            case R.id.tv_driver_hander:
                if (getSelectList()) {
                    startActivityForResult(new Intent(this, DriverHandoverActivity.class)
                                    .putParcelableArrayListExtra("beanList", selectList)
                                    .putExtra("sendCarId", sendCarId)
                                    .putExtra("sendCarNo", sendCarNo)
                                    .putExtra("sendcarTime", sendcarTime)
                            , REQUESTCODE);
                }
                break;

        }
    }

    // 校验选中的元素
    public  boolean  getSelectList(){
        // Cleared first so that repeated submits don't pile up stale entries.
        selectList.clear();

        if (list != null && list.size() != 0) {
            for (HandoverListBean bean : list) {
                if (bean.isChecked()) {
                    // Inserting at index 0 puts the checked beans in reverse list order; checked
                    // rows 1 and 3 give selectList [3, 1].
                    selectList.add(0,bean);
                }
            }
        }
        // If nothing is checked, a toast asks for at least one order and the caller does not
        // navigate.
        if (selectList.size() == 0) {
            ToastUtils.showLong("请至少选择1个订单，再进行交接");
            return  false;
        }
        return  true;
    }


    /**
     * 设置item 中的事件监听。
     */
    int inChecked = 0;
    /**
     * Registers the row-toggle callback, which recounts all checked rows each time instead of
     * adjusting inChecked, so the label stays right after select-all too. With 2 of 3 checked it
     * shows "2" and leaves select-all off; checking the third turns select-all on.
     */
    private void setClickAdapter() {

        adapter.setChioce(new HandoverAdapter.ClickInterdace() {
            @Override
            public void onChoice() {
                inChecked = 0;
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isChecked()) {
                            inChecked++;
                        }
                    }
                }
                isSelected = inChecked == list.size();
                mNumber.setText(inChecked +"");
                mChoiceLayout.setSelected(isSelected);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE && resultCode == RESULT_OK) {
            // Passes success back to whatever opened this screen and then closes, so completing
            // the handover downstream also leaves this list.
            setResult(RESULT_OK);
            finish();
        }
    }

    void queryList() {
        showProgressDialog();
        HandListRequest request = new HandListRequest();
        // The stored login name and the run id identify whose orders to fetch; type is always 0
        // here.
        request.loginName = PreferencesUtils.getString(getApplicationContext(), "loginName");
        request.sendCarId = sendCarId;
        request.type = 0;
        RestClient.getService().queryhandoverList(RestClient.getData("/api/order/handover/queryOrderList", request)).enqueue(new Callback<Results<List<HandoverListBean>>>() {
            @Override
            public void onResponse(Call<Results<List<HandoverListBean>>> call, Response<Results<List<HandoverListBean>>> response) {
                Results<List<HandoverListBean>> results = response.body();
                dismissProgressDialog();
                // There are three outcomes: success appends the returned orders (a null result
                // adds nothing), a failed result toasts the server's errorMsg, and an empty body
                // toasts a network error.
                if (results != null && results.isSuccess) {
                    List<HandoverListBean> result = results.result;
                    if (result != null) {
                        // Appends rather than replaces; queryList runs once from initView, so the
                        // list starts empty.
                        list.addAll(result);
                        adapter.notifyDataSetChanged();
                    }
                } else if (results != null) {
                    ToastUtils.showLong(results.errorMsg);
                } else {
                    ToastUtils.showLong("网络异常,请检测网络");
                }
            }

            @Override
            public void onFailure(Call<Results<List<HandoverListBean>>> call, Throwable t) {
                // A transport failure ends the same way as an empty body: the dialog closes and
                // the network-error toast shows.
                LogUtils.e(t.getMessage());
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });

    }

    @Override
    public void finish() {
        // The soft keyboard is hidden after the screen has finished.
        super.finish();
        //hide EditText 弹出框
        AppUtil.hideSoftInput(this);
    }

}

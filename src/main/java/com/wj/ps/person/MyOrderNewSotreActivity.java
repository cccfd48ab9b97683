/*
 * Lists the stores of one delivery, named by the sendCarId and maxOrderId in the launching intent
 * and fetched from the delivery history endpoint. Each store row can open the receivables screen
 * or the frame screen. Both use request code 1002, and a RESULT_OK from either sets isChanged and
 * reloads the list. When the user leaves through the home button or a key press with isChanged
 * set, this screen returns RESULT_OK so that MyOrderNewActivity reloads its orders. It also takes
 * the shared activity stack from ActivityStackManger and clears that stack when destroyed.
 */
package com.wj.ps.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.apkfuns.logutils.LogUtils;
import com.wj.ps.R;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.StoreNewBean;
import com.wj.ps.bean.request.RequestMes;
import com.wj.ps.collectionmoney.ReceivablesActivity_New;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.listener.OnActionListener;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;
import com.wj.ps.person.adapter.MyOrderNewStoreAdpter;
import com.wj.ps.service.RestClient;
import com.wj.ps.sign.FrameActivity;
import com.wj.ps.utils.ActivityStackManger;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOrderNewSotreActivity extends BaseActivity {
    /**
     * Shared stack from ActivityStackManger, fetched in onCreate and cleared in onDestroy, which
     * affects every activity held in it.
     */
    private Stack<Activity> stack;
    Call<Results<List<StoreNewBean>>> call;
    List<StoreNewBean> list;
    @BindView(R.id.mSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListView;
    MyOrderNewStoreAdpter mListAdapter;
    Intent intent;
    /**
     * Both ids come from the intent and are sent unchanged with every request.
     */
    String sendCarId;
    String maxOrderId;


    /**
     * Set once any child screen returns RESULT_OK and never reset, so it decides the result this
     * screen returns.
     */
    boolean isChanged = false;

    RequestMes orderModel = new RequestMes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_new_sotre);
        ButterKnife.bind(this);
        setTitle("门店列表");
        sendCarId = getIntent().getStringExtra("sendCarId");
        maxOrderId = getIntent().getStringExtra("maxOrderId");

        initList();
        // Created before getList(true), which clears it.
        list = new ArrayList<StoreNewBean>();
        getList(true);
        stack = ActivityStackManger.getInstance().getStack();

    }

    int page = 1;

    void initList() {
        mListAdapter = new MyOrderNewStoreAdpter(this, new OnActionListener<StoreNewBean>() {
            @Override
            public void onAction(Action action, StoreNewBean item) {

            }
        });
        mListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList(true);
            }
        });
        mListView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        mListView.setOnScrollChangeListener(new SwipeRefreshRecyclerView.OnScrollListener() {
            @Override
            public void OnScrollChange(boolean isTiaoZhuan) {
            }
        });
        mListView.setOnReloadBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "setOnTryListener");
            }
        });
        mListView.setAdapter(mListAdapter);


        // Both row actions use request code 1002, so onActivityResult treats a return from either
        // screen the same way.
        mListAdapter.setCollection(new MyOrderNewStoreAdpter.Collection() {


            @Override
            public void OnCollection(String orderNo) {
                Intent intent = new Intent(context, ReceivablesActivity_New.class);
                intent.putExtra("ids", orderNo);
                intent.putExtra("MyOrderNewSotre", 1);
                startActivityForResult(intent, 1002);
            }

            @Override
            public void OnFrame(String orderId) {
                // The frame screen receives a one-element array holding this row's order id.
                Intent intent = new Intent(MyOrderNewSotreActivity.this, FrameActivity.class).putExtra("orderNums", new String[]{orderId});
                startActivityForResult(intent, 1002);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Records the change for the result this screen returns, then reloads the stores.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            isChanged = true;
            getList(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Sets the result before finish so the order list sees RESULT_OK and reloads.
                if (isChanged)
                    setResult(RESULT_OK);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * isRefresh true clears the list and shows the loading state. Only page-less delivery
     * parameters are sent.
     */
    void getList(final boolean isRefresh) {
        // The request carries no page number, so every call fetches the delivery's whole store
        // list, and refresh only clears the list and shows the loading state.
        if (isRefresh) {
            list.clear();
            mListView.setLoading();
        }
        orderModel = new RequestMes();
        orderModel.loginName = PreferencesUtils.getString(this, "loginName");
        orderModel.sendCarId = sendCarId;
        orderModel.maxOrderId = maxOrderId;
        call = RestClient.getService().queryOrderStoreList(RestClient.getData("/api/order/history/delivery", orderModel));
        call.enqueue(new Callback<Results<List<StoreNewBean>>>() {
            @Override
            public void onResponse(Call<Results<List<StoreNewBean>>> call, Response<Results<List<StoreNewBean>>> response) {
                Results<List<StoreNewBean>> results = response.body();
                IsLogin(results);
                if (results != null) {
                    if (results.isSuccess) {
                        List<StoreNewBean> stores = results.result;

                        if (stores != null) {
                            // Same end-of-data rule as the order list: fewer than 10 stores turns
                            // load-more off.
                            if (stores.size() < 10) {
                                mListAdapter.setNoMoreData(true);
                            } else {
                                mListAdapter.setNoMoreData(false);
                            }
                            // Refresh replaces the adapter data, or shows the empty layout for
                            // zero stores; the other branch appends non-empty results.
                            if (isRefresh) {
                                if (stores.size() == 0) {
                                    mListView.showEmptyLayout("暂无门店");
                                } else {
                                    mListAdapter.setData(stores);
                                    mListView.showRecyclerView();
                                }
                            } else {
                                if (stores.size() != 0) {
                                    mListAdapter.addData(stores);
                                    list.addAll(stores);
                                    mListView.showRecyclerView();
                                }


                            }

                        } else {
                            if (isRefresh) {

                                mListView.showEmptyLayout("暂无门店");
                            } else {
                                mListAdapter.setNoMoreData(true);
                            }
                        }
                    } else {
                        mListView.showEmptyLayout("暂无门店");
                        CommonUI.showFailToast(MyOrderNewSotreActivity.this, results.errorMsg);
                    }

                } else {
                    // Unlike the order list, a null body here shows the empty layout and the
                    // network-error toast.
                    mListView.showEmptyLayout("暂无门店");
                    CommonUI.showFailToast(MyOrderNewSotreActivity.this, "网络异常,请检测网络");
                }
            }

            @Override
            public void onFailure(Call<Results<List<StoreNewBean>>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // Any network failure replaces the list with the empty layout, whether or not this
                // was a refresh.
                mListView.showEmptyLayout("暂无门店");
                CommonUI.showFailToast(MyOrderNewSotreActivity.this, "网络异常,请检测网络");
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs for any key before the default handling, so pressing back also returns RESULT_OK
        // once something changed.
        if (isChanged)
            setResult(RESULT_OK);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (stack != null)
            stack.clear();
    }

    @Subscribe
    public void onEventMainThread(String msg) {
        StringUtils.isEquals(msg, "2");
    }
}

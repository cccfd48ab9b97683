/*
 * Lists car types for selection during registration and returns the chosen one to the caller.
 * onCreate binds the list view and calls initList, which builds the adapter and list listeners and
 * issues the first query. query asks the server for car types for the stored login name. It maps
 * each CarBean onto a CompanyBean, because the adapter shows CompanyBean items, and hands the list
 * to the adapter. Tapping an item sets RESULT_OK with the item under "data" and finishes;
 * onDestroy cancels the latest request and unbinds.
 */
package com.wj.ps.register;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.CarBean;
import com.wj.ps.bean.CompanyBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.BaseModel;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.listener.OnActionListener;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;
import com.wj.ps.register.adapter.CarListAdapter;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterCarListActivity extends BaseActivity{

    private Unbinder bind;
    @BindView(R.id.mSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListView;

    CarListAdapter mListAdapter;
    /**
     * Reused across queries: it is cleared and refilled on each successful response that has data,
     * so the adapter keeps receiving the same list instance.
     */
    List<CompanyBean>companyBeanList;
    /**
     * Holds only the most recent request. Each query overwrites it, so onDestroy cancels just that
     * one.
     */
    Call<Results<List<CarBean>>> querycallSend;

    CompanyBean companyBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carlist_register);
        bind = ButterKnife.bind(this);
        // Reads the Serializable "data" extra, which is null if the starting intent had none.
        companyBean = (CompanyBean) getIntent().getSerializableExtra("data");
        setTitle(R.string.register_carTitle);
        initList();
    }

    void initList()
    {
        companyBeanList = new ArrayList<>();
        // The listener ignores the action kind and returns whichever bean was tapped. The caller
        // reads the car type id from companyId and its name from companyName.
        mListAdapter = new CarListAdapter(this, new OnActionListener<CompanyBean>() {
            @Override
            public void onAction(Action action, CompanyBean bean) {
                Intent intent = new Intent();
                intent.putExtra("data",bean);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        // Reaching the bottom and the reload button only switch back to the list and do not run
        // query again. Refresh switches back to the list and runs query again.
        mListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mListView.showRecyclerView();
                query();
            }
        });
        mListView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        mListView.setOnScrollChangeListener(new SwipeRefreshRecyclerView.OnScrollListener() {
            @Override
            public void OnScrollChange(boolean isReachBottom) {
                LogUtils.d(isReachBottom);
                if (isReachBottom) {
                    mListView.showRecyclerView();
                }
            }
        });
        mListView.setOnReloadBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "setOnTryListener");

                mListView.showRecyclerView();
            }
        });
        mListAdapter.setNoMoreData(true);
        mListView.showRecyclerView();
        mListView.setAdapter(mListAdapter);
        // The first load runs here, after the adapter is attached, so the response always has an
        // adapter to fill.
        query();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling makes Retrofit call onFailure with isCanceled true, and that path returns
        // without a toast.
        if (querycallSend != null) {
            querycallSend.cancel();
        }
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void query()
    {
        BaseModel model = new BaseModel();
        model.loginName = PreferencesUtils.getString(this,"loginName");
        // The request carries the login name stored under "loginName" in preferences. The path and
        // model go through RestClient.getData to build the argument for carListCall.
        querycallSend = RestClient.getService().carListCall(RestClient.getData("/api/v2/car/type",model));
        querycallSend.enqueue(new Callback<Results<List<CarBean>>>() {
            @Override
            public void onResponse(Call<Results<List<CarBean>>> call, Response<Results<List<CarBean>>> response) {
                // body() is null for an unsuccessful HTTP response. In that case only the progress
                // dialog is dismissed, and the list stays as it was.
                Results<List<CarBean>> results = response.body();
                dismissProgressDialog();
                if (results != null) {
                    if (results.isSuccess) {
                        List<CarBean> data = results.result;

                        // When the server reports success with a null result, the old list is kept
                        // and passed to the adapter again unchanged.
                        if (data != null) {
                            companyBeanList.clear();
                            // The adapter shows CompanyBean items, so car types are mapped onto them
                            for (CarBean carBean:data)
                            {
                                CompanyBean companyBean = new CompanyBean();
                                companyBean.companyName = carBean.carTypeName;
                                companyBean.companyId = carBean.carTypeId;
                                companyBeanList.add(companyBean);
                            }

                        }
                        // For two car types, the adapter receives two CompanyBeans, each with
                        // carTypeName as companyName and carTypeId as companyId.
                        mListAdapter.setData(companyBeanList);

                    } else {
                        // A server-side failure shows the server's errorMsg and leaves the list
                        // untouched.
                        ToastUtils.showLong(results.errorMsg);
                    }

                }
            }

            @Override
            public void onFailure(Call<Results<List<CarBean>>> call, Throwable t) {
                // Cancellation comes from onDestroy, so no toast is shown for a screen that is
                // closing.
                if (call.isCanceled()) {
                    return;
                }
                // Any other failure shows a network error toast, and the list keeps its current
                // contents.
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

}

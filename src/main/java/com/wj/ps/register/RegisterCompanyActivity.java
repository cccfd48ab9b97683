/*
 * Lists the companies in the city currently held in Config.city so the user can pick one, and
 * returns the pick with RESULT_OK under "data". onCreate binds the views and calls initList, which
 * sets up the adapter and list listeners and runs the first query. A pull-to-refresh runs query
 * again. The server already returns CompanyBean items, so results go straight to the adapter
 * without mapping.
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

import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.CompanyBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.BaseModel;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.listener.OnActionListener;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;
import com.wj.ps.register.adapter.CarListAdapter;
import com.wj.ps.service.RestClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterCompanyActivity extends BaseActivity{


    private Unbinder bind;
    @BindView(R.id.mSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListView;

    CarListAdapter mListAdapter;
    /**
     * Only the newest request is kept, since each query overwrites it, and onDestroy cancels that
     * one.
     */
    Call<Results<List<CompanyBean>>> querycallSend;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_company);
        bind = ButterKnife.bind(this);
        setTitle(R.string.register_company);
        initList();
    }

    void initList()
    {
        // Tapping any company returns that bean to the caller and closes the screen, whatever the
        // action kind.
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
        // Runs after the adapter is attached, so the first response has somewhere to go.
        query();
    }

    @Override
    protected void onDestroy() {
        // Cancel runs before super here, so onFailure sees a cancelled call and skips its toast.
        if (querycallSend != null) {
            querycallSend.cancel();
        }
        super.onDestroy();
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
        // Config.city is read each time query runs, from onCreate and on refresh.
        model.city = Config.city;
        // The city is carried in the model. The path and model go through RestClient.getData to
        // form the argument for companyListCall.
        querycallSend = RestClient.getService().companyListCall(RestClient.getData("/openApi/company",model));
        querycallSend.enqueue(new Callback<Results<List<CompanyBean>>>() {
            @Override
            public void onResponse(Call<Results<List<CompanyBean>>> call, Response<Results<List<CompanyBean>>> response) {
                // A null body, for example from an HTTP error status, only dismisses the dialog
                // and leaves the list unchanged.
                Results<List<CompanyBean>> results = response.body();
                dismissProgressDialog();
                if (results != null) {
                    if (results.isSuccess) {
                        // The server's list is passed as it is, including null when the result
                        // field is absent.
                        mListAdapter.setData(results.result);


                    } else {
                        // On a server-reported failure, the server's errorMsg is shown and the
                        // list stays as it was.
                        ToastUtils.showLong(results.errorMsg);
                    }

                }
            }

            @Override
            public void onFailure(Call<Results<List<CompanyBean>>> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                // Failures other than cancellation show a network error toast without touching the
                // list.
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

}

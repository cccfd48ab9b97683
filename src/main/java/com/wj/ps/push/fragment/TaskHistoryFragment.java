/*
 * Shows past orders in a swipe-to-refresh list and opens a read-only detail screen when an item is
 * acted on. onCreateView binds mListView, and onViewCreated builds the adapter and listeners in
 * ordersInitList before the first getOrders. getOrders always asks RestClient for the fixed
 * history path with the saved login name, and the Retrofit callback moves the view between its
 * loading, list, empty and error states. Refresh, reaching the bottom and the reload button reload
 * it. onDestroyView cancels the latest call and unbinds, so a late callback sees mListView null
 * and returns.
 */
package com.wj.ps.push.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.wj.ps.R;
import com.wj.ps.bean.OrderList;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.iPmsOtaOrder;
import com.wj.ps.bean.request.RequestMes;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.common.FragmentActivity;
import com.wj.ps.common.listener.OnActionListener;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;
import com.wj.ps.push.adapter.TaskAdapter;
import com.wj.ps.service.RestClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskHistoryFragment extends BaseFragment {

    /**
     * Assigned by TaskHistoryFragment_ViewBinding and nulled by unbind, hence the null checks in
     * the callbacks.
     */
    @BindView(R.id.mSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListView;
    TaskAdapter mListAdapter;
    private Unbinder bind;
    String orderType = "";
    boolean flag = false;
    boolean flagSearch = true;

    /**
     * Values are kept only in the fields and no arguments are set, so an instance rebuilt by the
     * system starts with "" and false.
     */
    public static TaskHistoryFragment newInstance(String orderType, boolean flag) {
        TaskHistoryFragment fragment = new TaskHistoryFragment();
        fragment.orderType = orderType;
        fragment.flag = flag;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_push,
                container,
                false);
        // The Unbinder is kept for onDestroyView.
        bind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before getOrders, since onResponse fills it.
        ordersInitList();
        getOrders(true);
    }

    RequestMes orderModel;
    /**
     * Overwritten by each request; onDestroyView can cancel only the latest one.
     */
    Call<Results<List<OrderList>>> call;

    /**
     * true shows the loading state first; scrolling passes false. The login name is read from
     * preferences for each request.
     */
    void getOrders(boolean loading) {
        if (loading)
            mListView.setLoading();
        orderModel = new RequestMes();
        orderModel.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        // The first argument is a fixed API path, so every instance queries the same history
        // endpoint whatever orderType holds.
        call = RestClient.getService().queryOrderList(RestClient.getData("/api/grab/order/history", orderModel));
        call.enqueue(new Callback<Results<List<OrderList>>>() {
            @Override
            public void onResponse(Call<Results<List<OrderList>>> call, Response<Results<List<OrderList>>> response) {
                Results<List<OrderList>> results = response.body();
                // IsLogin is given the body, possibly null, before the view check.
                IsLogin(results);
                if (mListView == null)
                    return;
                if (results != null) {
                    // If isSuccess is false the view keeps its current state.
                    if (results.isSuccess) {
                        List<OrderList> orders = results.result;
                        mListAdapter.setData(orders);
                        mListAdapter.setNoMoreData(true);
                        if (mListView != null)
                            mListView.showRecyclerView();
                        mListAdapter.setData(orders);
                        // Zero orders show the empty layout and its fixed text; any other count
                        // shows the list.
                        if (orders.size() == 0)
                            mListView.showEmptyLayout("没有推送信息");
                        else
                            mListView.showRecyclerView();
                    }
                } else {
                    // Retrofit returns a null body for a non-2xx response, which ends here.
                    mListView.showErrorLayout(R.string.error_network_default);
                }
            }

            @Override
            public void onFailure(Call<Results<List<OrderList>>> call, Throwable t) {
                // Logs, then shows the error layout if the view is still bound.
                LogUtils.e(t.getMessage());
                if (mListView != null)
                    mListView.showErrorLayout(R.string.error_network_default);
            }
        });
    }

    void defInit() {
        LogUtils.e("pqy=defInit");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Retrofit passes a cancelled call to onFailure, which checks mListView first.
        if (call != null)
            call.cancel();
        BaiduMapRoutePlan.finish(getActivity());
        // Nulling bind prevents a second unbind, which would throw IllegalStateException.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }

    /**
     * 订单列表
     */
    void ordersInitList() {
        // Passes true as the adapter's third argument, where TaskFragment passes false.
        mListAdapter = new TaskAdapter(getActivity(), new OnActionListener<OrderList>() {
            @Override
            public void onAction(Action action, OrderList item) {
                {
                    // Starts the detail screen without expecting a result, sending sendCarId as a
                    // string and isHistory as true, with no type extra.
                    startActivity(new Intent(getActivity(), FragmentActivity.class)
                            .putExtra("title", getString(R.string.orderDetail))
                            .putExtra("id", item.sendCarId + "")
                            .putExtra("isHistory", true)
                    );
                }
            }
        }, true);

        // defInit only logs; the reload then shows the loading state.
        mListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                defInit();
                getOrders(true);
            }
        });

        mListView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        // At the bottom the same history request is sent without the loading state, and its result
        // replaces the adapter data.
        mListView.setOnScrollChangeListener(new SwipeRefreshRecyclerView.OnScrollListener() {
            @Override
            public void OnScrollChange(boolean isSlideToBottom) {
                LogUtils.d(isSlideToBottom);
                if (isSlideToBottom)
                    getOrders(false);
            }
        });
        // The reload button retries with the loading state.
        mListView.setOnReloadBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("TAG", "setOnTryListener");
                getOrders(true);
            }
        });
        // Set last, after the layout manager and listeners.
        mListView.setAdapter(mListAdapter);
    }

    void startBaidu(iPmsOtaOrder iPmsOtaOrder) {
    }

}

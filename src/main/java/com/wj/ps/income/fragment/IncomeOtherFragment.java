/*
 * Sets up a swipe-to-refresh list with an adapter and with refresh, scroll and reload listeners.
 * Every load path, including the first in onViewCreated, goes through getOrders, which only shows
 * the empty layout with a fixed message. Nothing is fetched or added to the adapter here.
 */
package com.wj.ps.income.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.apkfuns.logutils.LogUtils;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.wj.ps.R;
import com.wj.ps.bean.Message;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.iPmsOtaOrder;
import com.wj.ps.bean.request.RequestMes;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.common.listener.OnActionListener;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;
import com.wj.ps.push.adapter.PushAdapter;

import java.util.List;

import retrofit2.Call;

public class IncomeOtherFragment extends BaseFragment {
    PushAdapter mListAdapter;
    @BindView(R.id.mSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListView;
    String orderType="";
    RequestMes orderModel;
    /**
     * type is kept in orderType directly; no arguments bundle is used.
     */
    public static IncomeOtherFragment newInstance(String type) {
        IncomeOtherFragment fragment = new IncomeOtherFragment();
        fragment.orderType=type;
        return fragment;
    }

    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_push, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list and its listeners are set up before the first getOrders, so the empty layout
        // appears on a configured view.
        ordersInitList();
        getOrders(true);
    }

    boolean flagSearch = true;
    Call<Results<List<Message>>> call;

    /**
     * isRefresh is ignored; refresh, reload and scroll all lead to the same empty layout.
     */
    void getOrders(boolean isRefresh) {
       mListView.showEmptyLayout("敬请期待吧！");
    }
    void defInit(){
        LogUtils.e("jdoe=defInit");
    }

    /**
     * Ends any route-planning session the library holds for this activity, then releases the view
     * bindings. call is cancelled only if it was ever set.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(call!=null){
            call.cancel();
        }
        BaiduMapRoutePlan.finish(getActivity());//取消导航操作
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    void startBaidu(iPmsOtaOrder ota) {
    }

    /**
     * Adapter actions are ignored. The scroll listener calls getOrders(false) only while
     * isScrolling is true, and pull-to-refresh and the reload button both call getOrders(true).
     */
    void ordersInitList() {
        mListAdapter = new PushAdapter(getActivity(), new OnActionListener<Message>() {
            @Override
            public void onAction(Action action, Message object) {
            }
        });
        mListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                defInit();
                getOrders(true);
            }
        });
        mListView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mListView.setOnScrollChangeListener(new SwipeRefreshRecyclerView.OnScrollListener() {
            @Override
            public void OnScrollChange(boolean isScrolling) {
                LogUtils.d( isScrolling);
                if (isScrolling) {
                    getOrders(false);
                }
            }
        });
        mListView.setOnReloadBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "setOnTryListener");
                getOrders(true);
            }
        });
        mListView.setAdapter(mListAdapter);
    }
}

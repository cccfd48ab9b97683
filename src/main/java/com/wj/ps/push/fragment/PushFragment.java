/*
 * Shows a list of Message items fetched from the server for the login name saved in preferences,
 * inside a swipe-to-refresh list. onCreateView inflates the layout and binds mListView.
 * onViewCreated restores orderType, wires the adapter and listeners in ordersInitList, then starts
 * the first load. getOrders posts the request through RestClient and, in the Retrofit callback,
 * fills the adapter and switches the view between its loading, list, empty and error states.
 * Pull-to-refresh, reaching the bottom and the reload button all call getOrders again.
 * onDestroyView cancels the last call and unbinds, so a late callback finds mListView null and
 * stops.
 */
package com.wj.ps.push.fragment;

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
import com.wj.ps.bean.Message;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.iPmsOtaOrder;
import com.wj.ps.bean.request.RequestMes;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.common.listener.OnActionListener;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;
import com.wj.ps.push.adapter.PushAdapter;
import com.wj.ps.service.RestClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PushFragment extends BaseFragment {

    /**
     * Set by PushFragment_ViewBinding and cleared to null by unbind, which is why both callbacks
     * test it before touching the view.
     */
    @BindView(R.id.mSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListView;
    /**
     * Created in ordersInitList, which must run before any response arrives because onResponse
     * writes into it.
     */
    PushAdapter mListAdapter;
    private Unbinder bind;
    /**
     * Passed as the first argument of RestClient.getData; it stays "" when no argument is present.
     */
    String orderType = "";
    boolean flagSearch = true;

    /**
     * Assigns orderType onto the new instance and also keeps it in the fragment arguments.
     */
    public static PushFragment newInstance(String orderType) {
        PushFragment fragment = new PushFragment();
        fragment.orderType = orderType;
        Bundle args = new Bundle();
        // Only the arguments survive when the system recreates the fragment; onViewCreated reads
        // this copy back.
        args.putString("orderType", orderType);
        fragment.setArguments(args);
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
        // The Unbinder is kept so onDestroyView can clear mListView.
        bind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores orderType on a recreated instance, whose field is back to its default; a
        // missing key gives "".
        if (getArguments() != null)
            orderType = getArguments().getString("orderType", "");
        // Adapter and listeners come first, because the request's callback uses mListAdapter.
        ordersInitList();
        getOrders(true);
    }

    RequestMes orderModel;
    /**
     * Each getOrders call replaces this, so only the most recent request can be cancelled in
     * onDestroyView.
     */
    Call<Results<List<Message>>> call;

    /**
     * loading true shows the loading state first; scrolling passes false and loads without it. A
     * new RequestMes is built every time, so the saved login name is read afresh.
     */
    void getOrders(boolean loading) {
        if (loading)
            mListView.setLoading();
        orderModel = new RequestMes();
        orderModel.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        call = RestClient.getService().queryMessageSysMsg(RestClient.getData(orderType, orderModel));
        call.enqueue(new Callback<Results<List<Message>>>() {
            @Override
            public void onResponse(Call<Results<List<Message>>> call, Response<Results<List<Message>>> response) {
                Results<List<Message>> results = response.body();
                // IsLogin gets every body, even a null one, before the view check, so it still
                // runs after the view is gone.
                IsLogin(results);
                if (mListView == null)
                    return;
                if (results != null) {
                    // When isSuccess is false nothing changes, and the view stays in whatever
                    // state it was already showing.
                    if (results.isSuccess) {
                        List<Message> mes = results.result;
                        mListAdapter.setData(mes);
                        mListAdapter.setNoMoreData(true);
                        if (mListView != null)
                            mListView.showRecyclerView();
                        mListAdapter.setData(mes);
                        // With 0 messages the empty layout and its fixed text appear; with 3 the
                        // list is shown.
                        if (mes.size() == 0)
                            mListView.showEmptyLayout("没有推送信息");
                        else
                            mListView.showRecyclerView();
                    }
                } else {
                    // Retrofit gives a null body for a non-2xx response, so that case ends here
                    // with the network error text.
                    mListView.showErrorLayout(R.string.error_network_default);
                }
            }

            @Override
            public void onFailure(Call<Results<List<Message>>> call, Throwable t) {
                // Logs and shows the error layout while the view is still bound.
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
        // Stops delivery of a pending response; Retrofit reports a cancelled call to onFailure,
        // which the null check there covers.
        if (call != null)
            call.cancel();
        BaiduMapRoutePlan.finish(getActivity());
        // bind is nulled so a later onDestroyView does not unbind twice; the binding throws
        // IllegalStateException on a second unbind.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }

    void ordersInitList() {
        mListAdapter = new PushAdapter(getActivity(), new OnActionListener<Message>() {
            @Override
            public void onAction(Action action, Message message) {
            }
        });

        // defInit only logs; the refresh is a full reload that shows the loading state.
        mListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                defInit();
                getOrders(true);
            }
        });

        mListView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        // At the bottom the same request is sent again without the loading state, and its result
        // replaces the adapter data.
        mListView.setOnScrollChangeListener(new SwipeRefreshRecyclerView.OnScrollListener() {
            @Override
            public void OnScrollChange(boolean isSlideToBottom) {
                LogUtils.d(isSlideToBottom);
                if (isSlideToBottom)
                    getOrders(false);
            }
        });
        // The reload button, shown with the error layout, retries with the loading state.
        mListView.setOnReloadBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("TAG", "setOnTryListener");
                getOrders(true);
            }
        });
        // The adapter is attached only after the layout manager and listeners are set.
        mListView.setAdapter(mListAdapter);
    }

    void startBaidu(iPmsOtaOrder iPmsOtaOrder) {
    }

}

/*
 * Shows a paged list of task orders for the logged-in user near the location held in Config and
 * opens a detail screen on tap. setData requests page mPage and appends it to the shared list.
 * Pull-to-refresh, the reload button, becoming visible and a Config.Task_Hall string on the
 * EventBus all reset to page 1, clear the list and call setData, while reaching the bottom asks
 * for the next page. immediateCall is non-null while a request is pending, which blocks
 * overlapping page loads. The EventBus registration made in initView is undone in onDestroyView.
 */
package com.wj.ps.home.fragment;

import android.content.Intent;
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

import com.WelvaNix.Library.Utils.NetworkUtil;
import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.ArriveShopSignBean;
import com.wj.ps.bean.QueryTaskOrderBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.TaskOrderBean;
import com.wj.ps.common.ApplicationUtil;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;
import com.wj.ps.home.OrderDetialActivity;
import com.wj.ps.home.OrderFixedDetialActivity;
import com.wj.ps.home.adapter.GetOrdertAdapter;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class GetOrderFragment extends BaseFragment {
    Unbinder mUnbinder;
    @BindView(R.id.mSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListView;
    private GetOrdertAdapter adapter;
    /**
     * Accumulates every loaded page in order and is cleared only when paging resets to page 1.
     */
    private ArrayList<TaskOrderBean> list = new ArrayList<>();

    private ArriveShopSignBean arriveShopSignBean;
    Call<Results<QueryTaskOrderBean>> immediateCall;
    boolean first = true;
    /**
     * 1-based page number sent as startPage; raised on a bottom scroll and lowered again when a
     * later page comes back empty.
     */
    int mPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_get_order, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Paired with the unregister in onDestroyView; EventBus rejects registering the same
        // subscriber twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        mListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a network the error layout is shown and the current list is left as it
                // is.
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    mListView.showErrorLayout("请检查网络");
                    return;
                }
                mPage = 1;
                // The old rows are cleared before the request, so they disappear at once and never
                // mix with the new page 1.
                if (list != null && list.size() > 0) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                setData();
            }
        });

        mListView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mListView.setOnScrollChangeListener(new SwipeRefreshRecyclerView.OnScrollListener() {
            @Override
            public void OnScrollChange(boolean is_bottom) {


                // load the next page once the list is scrolled to the bottom
                if (is_bottom && immediateCall == null) {
                    // The null check skips bottom events while a request is in flight, so rapid
                    // scrolling cannot skip pages; for example, at page 2 with no pending call
                    // this asks for page 3.
                    mPage++;
                    setData();
                }
            }
        });
        mListView.setOnReloadBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 1;
                if (list != null && list.size() > 0) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                setData();
            }
        });

        adapter = new GetOrdertAdapter(getContext());
        mListView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);

        adapter.setDetails(new GetOrdertAdapter.Detailslistener() {
            @Override
            public void onClick(TaskOrderBean taskOrderBeans) {
                // A realTimeOrder of 2 opens OrderFixedDetialActivity and any other value opens
                // OrderDetialActivity. Both get the row's bean and use request code 99 on the host
                // activity, so the result goes to that activity and not to this fragment.
                if (taskOrderBeans.getRealTimeOrder() == 2) {
                    Intent intent = new Intent(getContext(), OrderFixedDetialActivity.class);
                    intent.putExtra("bean", taskOrderBeans);
                    getActivity().startActivityForResult(intent, 99);
                } else {
                    Intent intent = new Intent(getContext(), OrderDetialActivity.class);
                    intent.putExtra("bean", taskOrderBeans);
                    getActivity().startActivityForResult(intent, 99);
                }
            }
        });
    }

    void setData() {
        first = false;
        showProgressDialog();
        arriveShopSignBean = new ArriveShopSignBean();
        // loginName is read through the application instance instead of getActivity().
        arriveShopSignBean.loginName = PreferencesUtils.getString(ApplicationUtil.getInstance(), "loginName");
        arriveShopSignBean.latitude = Config.latitude;
        arriveShopSignBean.longitude = Config.longitude;
        // The page is sent as text, so page 3 becomes "3".
        arriveShopSignBean.startPage = mPage + "";
        // The pending call is cancelled so that only the latest request's rows are appended.
        if (immediateCall != null) {
            immediateCall.cancel();
        }
        immediateCall = RestClient.getService().getTaskOrder(RestClient.getData("/api/v3/order/task/center", arriveShopSignBean));
        immediateCall.enqueue(new retrofit2.Callback<Results<QueryTaskOrderBean>>() {
            @Override
            public void onResponse(Call<Results<QueryTaskOrderBean>> call, Response<Results<QueryTaskOrderBean>> response) {
                // Clearing the marker first re-enables bottom-scroll paging whatever the outcome.
                immediateCall = null;
                Results results = response.body();
                dismissProgressDialog();
                if (results != null) {
                    if (results.errorCode == Config.CODE) {
                        QueryTaskOrderBean queryTaskOrderBean = (QueryTaskOrderBean) results.result;
                        List<TaskOrderBean> orderInfoList = queryTaskOrderBean.orderInfoList;
                        // Example: on page 3, an empty or null orderInfoList lowers mPage to 2, so
                        // the next bottom scroll asks for page 3 again; on page 1 it stays at 1.
                        if (orderInfoList != null && orderInfoList.size() > 0) {
                            list.addAll(orderInfoList);
                            adapter.setData(list);
                            adapter.notifyDataSetChanged();
                        } else if (mPage > 1) {
                            mPage--;
                        }
                        // The choice depends on the accumulated list, not the latest page, so an
                        // empty later page keeps the earlier rows on screen.
                        if (list.size() == 0) {
                            mListView.showEmptyLayout("没有任务");
                        } else {
                            mListView.showRecyclerView();
                        }
                    } else {
                        // A server error shows the empty layout and the error toast but leaves the
                        // list contents unchanged.
                        mListView.showEmptyLayout("没有任务");
                        CommonUI.showFailToast(getActivity(), results.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<QueryTaskOrderBean>> call, Throwable t) {
                // A cancelled call returns without clearing immediateCall, because the field
                // already holds the newer call that replaced it or was nulled in onDestroyView.
                if (call.isCanceled()) {
                    return;
                }
                immediateCall = null;
                mListView.showErrorLayout(R.string.err_text);
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling and nulling here stops a pending callback from updating views that are about
        // to be unbound, and closes the dialog that setData opened.
        if (immediateCall != null) {
            immediateCall.cancel();
            immediateCall = null;
            dismissProgressDialog();
        }
        // registered again in initView when the view is recreated
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Each time the fragment becomes visible the list is rebuilt from page 1; becoming hidden does
     * nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            mPage = 1;
            if (list != null && list.size() > 0) {
                list.clear();
                adapter.notifyDataSetChanged();
            }
            setData();
        }
    }

    @Subscribe
    public void onEventMainThread(String string) {
        // Only the Config.Task_Hall string triggers a reload, and any other string posted on the
        // bus is ignored. The annotation sets no thread mode, so EventBus calls this on the
        // posting thread.
        if (StringUtils.isEquals(string, Config.Task_Hall)) {
            Log.e("tui==", "刷新");
            mPage = 1;
            if (list != null && list.size() > 0) {
                list.clear();
                adapter.notifyDataSetChanged();
            }
            setData();
        }

    }

}

/*
 * Shows a paged, pull-to-refresh list of tasks from either the task-center or the history
 * endpoint, filtered by area, car type and time range picked from three dropdown pops.
 * onCreateView picks the endpoint, asks getSearch for the filter options, builds the list and
 * loads page 1. When getSearch's reply arrives it feeds initPop, which creates each pop once.
 * Every filter choice writes into the shared orderModel and calls getTasks(true), while reaching
 * the bottom calls getTasks(false) to append. Tapping a task first gets the user's verification
 * status through queryStatus, and openTaskDetail opens the detail only for audit flag 999,
 * otherwise offering a hint dialog that leads to RzActivity.
 */
package com.wj.ps.common;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.WelvaNix.Library.Utils.AppUtil;
import com.WelvaNix.Library.Utils.NetworkUtil;
import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.CarTypeBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.RzBean;
import com.wj.ps.bean.TaskBean;
import com.wj.ps.bean.TaskModel;
import com.wj.ps.bean.TaskSearchBean;
import com.wj.ps.bean.TimeRangeBean;
import com.wj.ps.bean.request.FreeTime;
import com.wj.ps.common.listener.OnActionListenerPos;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.common.view.HintDialog;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;
import com.wj.ps.dialog.SelectAddressPop;
import com.wj.ps.dialog.SelectCarTypePop;
import com.wj.ps.home.adapter.TaskHomeAdapter;
import com.wj.ps.person.RzActivity;
import com.wj.ps.service.RestClient;
import com.wj.ps.view.DropdownButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskHomeFragment extends BaseFragment implements BaseFragment.OnHotelChangedListener {
    @BindView(R.id.drop1)
    DropdownButton drop1;
    @BindView(R.id.drop2)
    DropdownButton drop2;
    @BindView(R.id.drop3)
    DropdownButton drop3;
    @BindView(R.id.titleLi)
    LinearLayout titleLi;
    @BindView(R.id.mSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListView;
    @BindView(R.id.fr_task)
    View fr_task;//历史不需要
    TaskHomeAdapter taskAdapter;
    /**
     * Shared request model whose filters, loginName and startPage persist across calls, so a
     * filter chosen in one pop stays applied when another pop or a scroll triggers getTasks.
     */
    TaskModel orderModel = new TaskModel();
    /**
     * Endpoint path set in onCreateView and sent with orderModel through RestClient.getData on
     * every getTasks call.
     */
    String action;
    /**
     * Only read by the log line in onChanged.
     */
    int pos;
    private Unbinder mUnbinder;
    /**
     * Holds the latest task request so onDestroyView can cancel it.
     */
    Call<Results<List<TaskBean>>> callUpdate;
    SelectCarTypePop selectCarTypePop;
    /**
     * Reuses the car type pop class as a plain list pop; its first entry is "全部", so its indexes
     * are one ahead of timeRange.
     */
    SelectCarTypePop selectTimePop;
    SelectAddressPop selectAddressPop;
    /**
     * Filter options from getSearch; null until that call succeeds, and while null no pop is built
     * and the dropdowns ignore taps.
     */
    TaskSearchBean taskSearchBean;
    Call<Results<TaskSearchBean>> getSearchCall;
    boolean history;//历史/任务

    /**
     * The flag is stored in the arguments, and onCreateView reads it to pick the endpoint and
     * the adapter mode.
     */
    public static TaskHomeFragment newInstance(boolean history) {
        TaskHomeFragment fragment = new TaskHomeFragment();
        fragment.history = history;
        Bundle args = new Bundle();
        args.putBoolean("history", history);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_task_home, container, false);
        mUnbinder = ButterKnife.bind(this, v);
        // A fragment the system recreates has only its arguments, not the field set in
        // newInstance, so the flag is read back from them here.
        if (getArguments() != null) {
            history = getArguments().getBoolean("history", history);
        }
        if (history) {
            //“历史”标签下/api/bid/history，否则为/api/order/task/center
            fr_task.setVisibility(View.GONE);
            action = "/api/bid/history";
        } else {
            action = "/api/order/task/center";
        }
        // Both requests run asynchronously and their replies may come in either order; the list
        // works before the pops exist.
        getSearch();
        ordersInitList();
        getTasks(true);
        drop1.setText("选择区域");
        drop2.setText("车型");
        drop3.setText("到仓时间");
        drop1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The pop is null until getSearch succeeds, so taps before then do nothing.
                if (selectAddressPop != null) {
                    drop1.setChecked();
                    selectAddressPop.showAs(titleLi);
                    selectAddressPop.updateAddress();
                }

            }
        });
        drop2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectCarTypePop != null) {
                    drop2.setChecked();
                    selectCarTypePop.showAs(titleLi);
                }
            }
        });
        drop3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectTimePop != null) {
                    drop3.setChecked();
                    selectTimePop.showAs(titleLi);
                }
            }
        });
        return v;
    }

    /**
     * Builds each pop at most once from taskSearchBean and is called after getSearch succeeds. A
     * pop that already exists is kept, so later options never replace it, and the car type and
     * time pops are skipped while their lists are null.
     */
    public void initPop() {
        if (taskSearchBean == null) {
            return;
        }
        if (selectAddressPop == null) {
            selectAddressPop = new SelectAddressPop(getContext(), taskSearchBean.area);
            selectAddressPop.setBackListner(new SelectAddressPop.BackListner() {

                @Override
                public void hide() {
                    // setChecked is called both when the pop opens and here when it hides.
                    drop1.setChecked();
                }

                @Override
                public void CkeckStatus(String code, String name) {
                    // Only the area filter changes; the car type and time filters in orderModel
                    // stay as they were.
                    orderModel.startAreaId = code;
                    getTasks(true);
                }
            });
        }
        if (selectCarTypePop == null && taskSearchBean.carType != null) {
            List<String> itemNames = new ArrayList<>();
            for (CarTypeBean carTypeBean : taskSearchBean.carType) {
                itemNames.add(carTypeBean.getCarTypeName());
            }
            selectCarTypePop = new SelectCarTypePop(getContext(), itemNames);
            selectCarTypePop.setBackListner(new SelectCarTypePop.BackListner() {
                @Override
                public void hide() {
                    drop2.setChecked();
                }

                @Override
                public void CkeckStatus(String code) {
                    // code is the index into carType, in the same order as itemNames above; for
                    // example, "2" selects carType.get(2).
                    orderModel.carTypeId = taskSearchBean.carType.get(Integer.parseInt(code)).getCarTypeId() + "";
                    getTasks(true);
                }
            });
        }
        if (selectTimePop == null && taskSearchBean.timeRange != null) {
            List<String> itemNames = new ArrayList<>();
            itemNames.add("全部");
            for (TimeRangeBean timeRangeBean : taskSearchBean.timeRange) {
                itemNames.add(timeRangeBean.getStartTime() + "-" + timeRangeBean.getEndTime());
            }
            selectTimePop = new SelectCarTypePop(getContext(), itemNames);
            selectTimePop.setBackListner(new SelectCarTypePop.BackListner() {
                @Override
                public void hide() {
                    drop3.setChecked();
                }

                @Override
                public void CkeckStatus(String code) {
                    // Code "0" is "全部" and clears both times; code n maps to timeRange.get(n - 1),
                    // so "3" selects the range at index 2.
                    if (!"0".equals(code)) {
                        orderModel.startTime = taskSearchBean.timeRange.get(Integer.parseInt(code) - 1).getStartTime() + "";
                        orderModel.endTime = taskSearchBean.timeRange.get(Integer.parseInt(code) - 1).getEndTime() + "";
                    } else {
                        orderModel.startTime = null;
                        orderModel.endTime = null;
                    }
                    getTasks(true);
                }
            });
        }
    }

    /**
     * Creates the adapter and wires refresh, paging and reload on mListView, so it must run after
     * ButterKnife has bound the views.
     */
    void ordersInitList() {
        taskAdapter = new TaskHomeAdapter(getActivity(), new OnActionListenerPos<TaskBean>() {
            @Override
            public void onAction(Action action, TaskBean data, int pos) {
                if (action == Action.Call) {
                    // The call action dials the task's projectUserPhone.
                    AppUtil.startPh(data.projectUserPhone, getContext());
                } else {
                    // Verification status is not known yet, so the tap is marked pending and
                    // queryStatus opens the detail if the status comes back as 999.
                    if (rzBean == null) {
                        isGo = true;
                        queryStatus(data);
                        return;
                    }
                    openTaskDetail(data);
                }
            }
        }, history);
        mListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a network the error layout is shown and the filters and list are left as
                // they were.
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    mListView.showErrorLayout("请检查网络");
                    return;
                }
                // Pull to refresh clears all four filters and resets the address pop before
                // reloading page 1.
                orderModel.endTime = null;
                orderModel.startTime = null;
                orderModel.carTypeId = null;
                orderModel.startAreaId = null;
                if (selectAddressPop != null) {
                    selectAddressPop.init();
                }
                // Tries the filter options again if no earlier getSearch succeeded.
                if (taskSearchBean == null) {
                    getSearch();
                }
                getTasks(true);
            }
        });
        mListView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mListView.setOnScrollChangeListener(new SwipeRefreshRecyclerView.OnScrollListener() {
            @Override
            public void OnScrollChange(boolean isBottom) {
                if (isBottom) {
                    getTasks(false);
                }
            }
        });
        mListView.setOnReloadBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reload button only writes a log line.
                Log.d("TAG", "setOnTryListener");
            }
        });
        mListView.setAdapter(taskAdapter);
    }


    /**
     * refresh true reloads page 1 and shows the loading state; false appends the next page. Starting
     * fresh, three bottom loads leave startPage at 4.
     */
    void getTasks(final boolean refresh) {
        if (refresh)
            mListView.setLoading();
        // loginName is read again on every call, so the stored value at request time is used.
        orderModel.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        if (refresh) {
            orderModel.startPage = 1;

        } else {
            // The page number is advanced before the request is sent.
            orderModel.startPage++;
        }
        callUpdate = RestClient.getService().queryTaskHome(RestClient.getData(action, orderModel));
        callUpdate.enqueue(new Callback<Results<List<TaskBean>>>() {
            @Override
            public void onResponse(Call<Results<List<TaskBean>>> call, Response<Results<List<TaskBean>>> response) {
                Results<List<TaskBean>> bean = response.body();
                // IsLogin gets the raw body, which may be null, before the success check.
                IsLogin(bean);
                if (bean == null || !bean.isSuccess) {
                    return;
                }
                List<TaskBean> datas = bean.result;

                if (refresh) {
                    mListView.showRecyclerView();
                    // On refresh the adapter is set again and its data replaced instead of
                    // appended.
                    mListView.setAdapter(taskAdapter);
                    // A page with fewer than 10 items marks the end; for example, 7 items sets
                    // no-more-data, while 10 leaves paging open.
                    taskAdapter.setNoMoreData(datas.size() < 10);
                    taskAdapter.setData(datas);
                    if (datas.size() == 0) {
                        mListView.showEmptyLayout("没有任务");
                    } else {
                        mListView.showRecyclerView();
                    }
                } else {
                    taskAdapter.setNoMoreData(datas.size() < 10);
                    taskAdapter.addData(datas);
                    mListView.showRecyclerView();
                }
            }

            @Override
            public void onFailure(Call<Results<List<TaskBean>>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // The reply can arrive after onDestroyView has nulled mListView through unbind, so
                // the UI is skipped then.
                if (mListView == null) {
                    return;
                }
                mListView.showErrorLayout(R.string.err_text);
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * Uses a fresh model carrying only loginName, so the current filters never affect the options
     * returned.
     */
    void getSearch() {
        TaskModel getSearchModel = new TaskModel();
        getSearchModel.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        getSearchCall = RestClient.getService().getSearch(RestClient.getData("/api/order/center/searchParams", getSearchModel));
        getSearchCall.enqueue(new Callback<Results<TaskSearchBean>>() {
            @Override
            public void onResponse(Call<Results<TaskSearchBean>> call, Response<Results<TaskSearchBean>> response) {
                Results<TaskSearchBean> bean = response.body();
                IsLogin(bean);
                if (bean == null || !bean.isSuccess) {
                    return;
                }
                // The options are stored before initPop, which returns at once while they are
                // null.
                taskSearchBean = bean.result;
                initPop();
            }

            @Override
            public void onFailure(Call<Results<TaskSearchBean>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                if (mListView == null) {
                    return;
                }
                mListView.showErrorLayout(R.string.err_text);
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (callUpdate != null) {
            callUpdate.cancel();
        }
        if (getSearchCall != null) {
            getSearchCall.cancel();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onChanged() {
        LogUtils.e("getTasks-onChanged pos=" + pos);
        getTasks(true);
    }

    HintDialog hintDialog;
    Call<Results<RzBean>> rzCall;
    /**
     * Cached verification status; null means unknown, so the next tap queries again, and it is
     * reset to null when the user goes to RzActivity.
     */
    RzBean rzBean;
    /**
     * True while a tap waits for the status reply; it is cleared when the detail opens from that
     * reply.
     */
    boolean isGo;

    /**
     * On success the status is stored. The detail opens only if the audit flag is 999 and a tap is
     * pending. With any other flag nothing opens, and the next tap goes through openTaskDetail and
     * shows the hint dialog. On failure rzBean stays null, so the next tap queries again.
     */
    void queryStatus(final TaskBean data) {
        FreeTime freeTime = new FreeTime();
        freeTime.loginName = PreferencesUtils.getString(getContext(), "loginName");
        rzCall = RestClient.getService().queryRzStatus(RestClient.getData("/api/user/info/check", freeTime));
        rzCall.enqueue(new Callback<Results<RzBean>>() {
            @Override
            public void onResponse(Call<Results<RzBean>> call, Response<Results<RzBean>> response) {
                dismissProgressDialog();
                if (response.body() == null) return;
                Results<RzBean> result = response.body();
                IsLogin(result);
                if (result.isSuccess) {
                    rzBean = result.result;
                    if (rzBean.getAuditFlag() == 999) {
                        if (isGo) {
                            isGo = false;
                            openTaskDetail(data);
                        }
                    }
                } else {
                    CommonUI.showSuccessIconToast(getContext(),
                            result.errorMsg,
                            2000,
                            R.drawable.ic_attention_bigger);
                }
            }

            @Override
            public void onFailure(Call<Results<RzBean>> call, Throwable t) {
                dismissProgressDialog();
                LogUtils.e(t.getMessage());
            }
        });
    }


    /**
     * Expects rzBean to be set; the shown callers reach it only after queryStatus has stored a
     * status.
     */
    public void openTaskDetail(TaskBean data) {
        if (rzBean.getAuditFlag() == 999) {//已经通过了
            Intent intent = new Intent(getContext(), TakDetialActivity.class);
            // The detail gets the task's sendCarId under "cardId" and false under "mID".
            intent.putExtra("cardId", data.sendCarId);
            intent.putExtra("mID", false);
            startActivity(intent);
        } else {
            // The dialog is built once and reused for later taps.
            if (hintDialog == null) {
                hintDialog = new HintDialog(getContext(), "取消", "确认", "请先通过认证再查看订单详情",
                        R.color.text_grey_light, R.color.primary_text, "提示");
                hintDialog.setHintClick(new HintDialog.HintClick() {

                    @Override
                    public void diglogLeftClick() {
                        hintDialog.dismiss();
                    }

                    @Override
                    public void dilogRightClick() {
                        // Clearing the status makes the next tap query it again, so a verification
                        // finished in RzActivity is seen.
                        rzBean = null;
                        startActivity(new Intent(getContext(), RzActivity.class));
                    }
                });
            }
            hintDialog.show();
        }
    }

    @OnClick({R.id.btnTask})
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}

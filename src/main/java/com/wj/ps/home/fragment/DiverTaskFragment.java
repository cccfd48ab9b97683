/*
 * Lists bid tasks for the logged-in user, current ones or past ones when created with history set,
 * and opens a task's detail screen on tap. onCreateView picks the request path from history,
 * builds the adapter and list listeners, and loads. getTasks sends the request, replaces the
 * adapter data, scrolls to a requested task id and chooses the empty or error layout. Tapping a
 * row stores its id in taskId, so a later onChanged reloads and scrolls back to that task. Each
 * new request cancels the previous one, so only the newest response updates the list.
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.Task;
import com.wj.ps.bean.request.order.MesModel;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.common.FragmentActivity;
import com.wj.ps.common.listener.OnActionListenerPos;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;
import com.wj.ps.home.adapter.TaskAdapter;
import com.wj.ps.service.RestClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DiverTaskFragment extends BaseFragment implements BaseFragment.OnHotelChangedListener {
    private Unbinder mUnbinder;
    @BindView(R.id.mSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListView;
    @BindView(R.id.fr_task)
    View fr_task;
    /**
     * Set by newInstance and read again from the arguments in onCreateView, so the value is also
     * restored when the fragment is recreated from its arguments.
     */
    boolean history;
    TaskAdapter taskAdapter;
    /**
     * API path chosen in onCreateView, either "/api/bid/history" or "/api/bid/list"; getTasks
     * relies on it being set first.
     */
    String action;
    Call<Results<List<Task>>> callUpdate;
    /**
     * Id of the last tapped task, 0 until a row is tapped; onChanged passes it to getTasks.
     */
    int taskId;

    /**
     * history is kept in this field and in the fragment arguments.
     */
    public static DiverTaskFragment newInstance(boolean history) {
        DiverTaskFragment fragment = new DiverTaskFragment();
        fragment.history = history;
        Bundle args = new Bundle();
        args.putBoolean("history", history);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // The field is used as the default, so a missing key keeps the value newInstance set.
            history = getArguments().getBoolean("history", history);
        }
        if (history) {
            fr_task.setVisibility(View.GONE);
            action = "/api/bid/history";
        } else {
            action = "/api/bid/list";
        }
        // ordersInitList must come before getTasks, because the response callback uses the
        // taskAdapter and list listeners set up there.
        ordersInitList();

        // The first load passes 0 as the task id, so the list starts at the top unless some task
        // has id 0.
        getTasks(true,0);
        return view;
    }

    void ordersInitList() {
        taskAdapter = new TaskAdapter(getActivity(), new OnActionListenerPos<Task>() {
            @Override
            public void onAction(Action action, Task value, int pos) {
                // remember the task id so the list can scroll back to it after a refresh
                DiverTaskFragment.this.taskId = value.id;
                // Opened for result with request code 0; the extras carry the task id as text plus
                // the history flag and the task's bidable, bidded and status values.
                startActivityForResult(new Intent(getActivity(), FragmentActivity.class)
                        .putExtra("bidId", value.id + "")
                        .putExtra("title", getString(R.string.taskDetail))
                        .putExtra("isHistory", history)
                        .putExtra("isBidable", value.isBidable)
                        .putExtra("isBidded", value.isBidded)
                        .putExtra("status", value.status), 0);
            }
        }, history);
        // Pull-to-refresh reloads with task id 0, which returns the list to the top.
        mListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getTasks(true,0);
            }
        });

        mListView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mListView.setOnScrollChangeListener(new SwipeRefreshRecyclerView.OnScrollListener() {
            @Override
            public void OnScrollChange(boolean is_bottom) {


            }
        });
        mListView.setOnReloadBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "setOnTryListener");
            }
        });

        mListView.setAdapter(taskAdapter);
    }

    @OnClick({R.id.taskHistory})
    void OnClick(View v) {
        startActivity(new Intent(getActivity(), FragmentActivity.class)
                .putExtra("title", getString(R.string.task))
                .putExtra("isHistory", true));
    }

    /**
     * loadmore only decides whether the loading indicator is shown, and every call reloads the
     * whole list. objId is a task id to scroll to, not a position.
     */
    void getTasks(boolean loadmore,int objId) {
        if (loadmore) {
            mListView.setLoading();
        }
        MesModel model = new MesModel();
        model.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        // The cancelled call ends in onFailure, which returns early on isCanceled, so it cannot
        // overwrite the newer result.
        if (callUpdate != null) {
            callUpdate.cancel();
        }
        callUpdate = RestClient.getService().queryTask(RestClient.getData(action, model));
        callUpdate.enqueue(new retrofit2.Callback<Results<List<Task>>>() {
            @Override
            public void onResponse(Call<Results<List<Task>>> call, Response<Results<List<Task>>> response) {

                Results<List<Task>> results = response.body();
                // IsLogin receives the body before the success check, including when the body is
                // null.
                IsLogin(results);
                if (results != null && results.isSuccess) {
                    List<Task> result = results.result;
                    mListView.showRecyclerView();
                    taskAdapter.setData(result);
                    // The whole list arrives in one response, so the adapter is told there is
                    // nothing more to load.
                    taskAdapter.setNoMoreData(true);
                    mListView.setAdapter(taskAdapter);
                    // Finds the index of the task whose id equals objId, defaulting to 0. Example:
                    // ids 5, 9, 12 with objId 9 give position 1; objId 7 matches none and scrolls
                    // to 0.
                    int topos=0;
                    for(int i=0;i<result.size();i++)
                    {
                        if(result.get(i).id==objId)
                        {
                            topos=i;
                            break;
                        }
                    }
                    mListView.scrollToPosition(topos);
                    // Only the empty-layout text differs between history and current mode; a
                    // non-empty result keeps the list that showRecyclerView displayed.
                    if (history) {
                        if (result.size() == 0) {
                            mListView.showEmptyLayout(R.string.err_tack_history, R.drawable.img_task_default);
                        }
                    } else {
                        if (result.size() == 0) {
                            mListView.showEmptyLayout(R.string.err_tack, R.drawable.img_task_default);
                        }
                    }
                } else {
                    // Covers both a null body and a body whose isSuccess is false.
                    mListView.showErrorLayout(R.string.err_text);
                }
            }

            @Override
            public void onFailure(Call<Results<List<Task>>> call, Throwable t) {
                // A call cancelled by a newer request or by onDestroyView, or a view that is
                // already unbound, leaves the screen untouched.
                if (call.isCanceled() || mListView == null) {
                    return;
                }
                LogUtils.e(t.getMessage());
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
        // Cancelling here routes the pending callback to onFailure with isCanceled true, which
        // returns before using mListView.
        if (callUpdate != null) {
            callUpdate.cancel();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * Reloads the list and scrolls back to the task last opened. taskId holds that task's id, not a
     * list index.
     */
    @Override
    public void onChanged() {

        LogUtils.e("getTasks-onChanged pos="+taskId);
        getTasks(true,taskId);

    }
}

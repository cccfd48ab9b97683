/*
 * Shows a swipe-to-refresh list of bid tasks, loaded from one of two API paths chosen by the
 * history flag. onCreateView binds the views, reads history from the arguments, picks the path,
 * sets up the adapter and list listeners, then starts the first load. Tapping a task records its
 * id and opens a detail screen for a result; onChanged reloads and scrolls back to that task. Each
 * load cancels the previous call, so only the newest request updates the list, and onDestroyView
 * cancels the pending call and unbinds the views.
 */
package com.wj.ps.home.fragment;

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
import retrofit2.Callback;
import retrofit2.Response;

public class TaskFragment extends BaseFragment implements BaseFragment.OnHotelChangedListener{
    /**
     * Defaults to false; newInstance sets it both here and in the arguments, and onCreateView
     * re-reads the arguments, so an instance created without newInstance still takes the value
     * from any arguments it carries.
     */
    boolean history;
    /**
     * history chooses the endpoint and hides fr_task. It is set on the instance and in the
     * fragment arguments before the view is created.
     */
    public static TaskFragment newInstance(boolean history) {
        TaskFragment fragment = new TaskFragment();
        fragment.history=history;
        Bundle args = new Bundle();
        args.putBoolean("history", history);
        fragment.setArguments(args);
        return fragment;
    }
    @BindView(R.id.fr_task)
    View fr_task;

    @BindView(R.id.mSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListView;

    TaskAdapter taskAdapter;

    /**
     * API path handed to RestClient.getData; it must be set before the first getTasks call, which
     * onCreateView does.
     */
    String action;

    /**
     * Id of the last tapped task, 0 until one is tapped; onChanged passes it to getTasks so the
     * list scrolls back to that task after reloading.
     */
    int taskId;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // The field value serves as the default, so a missing key keeps whatever newInstance set.
        if (getArguments() != null) {
            history = getArguments().getBoolean("history", history);
        }

        if(history) {
            fr_task.setVisibility(View.GONE);
            action = "/api/bid/history";
        }else {
            action = "/api/bid/list";
        }
        // Order matters: the adapter and list listeners are set up before the first load, whose
        // response writes into taskAdapter.
        ordersInitList();
        getTasks(true,0);

        return view;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onChanged() {
        LogUtils.e("getTasks-onChanged pos="+taskId);
        // Reloads with the loading state shown and scrolls to the task opened last.
        getTasks(true,taskId);
    }

    @OnClick(R.id.tv_task_history)
    void OnClick(View view){
        // Opens the history list in FragmentActivity with isHistory true, whatever this fragment's
        // own mode is.
        this.startActivity(new Intent(getActivity(), FragmentActivity.class).putExtra("title",this.getString(R.string.task)).putExtra("isHistory"  ,true));
    }

    void ordersInitList() {
        // The Action argument is ignored: every action on a row opens the detail screen with
        // request code 0. It passes the id as a String, the row's bid flags and status, and this
        // fragment's history flag.
        taskAdapter=new TaskAdapter(this.getActivity(), new OnActionListenerPos<Task>() {
            @Override
            public void onAction(Action action, Task item, int position) {
                taskId=item.id;
                startActivityForResult(new Intent(getActivity(), FragmentActivity.class)
                        .putExtra("bidId", "" + item.id).putExtra("title", getString(R.string.taskDetail))
                        .putExtra("isHistory", history)
                        .putExtra("isBidable", item.isBidable)
                        .putExtra("isBidded", item.isBidded)
                        .putExtra("status", item.status)
                        , 0);

            }
        },history);
        mListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh passes 0 as objId, so the list returns to the top unless some
                // task has id 0.
                getTasks(true,0);
            }
        });
        mListView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mListView.setOnScrollChangeListener(new SwipeRefreshRecyclerView.OnScrollListener() {
            @Override
            public void OnScrollChange(boolean isVisBottom) {

            }
        });
        mListView.setOnReloadBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("TAG","setOnTryListener");
            }
        });
        mListView.setAdapter(taskAdapter);
    }
    private Unbinder mUnbinder;
    Call<Results<List<Task>>> callUpdate;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops a pending response from reaching views that are about to be unbound;
        // onFailure returns early for cancelled calls.
        if (callUpdate!=null)
            callUpdate.cancel();
        if (mUnbinder!=null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * objId is a task id to bring into view after loading. When no task matches, the list shows from
     * position 0. Example: for tasks with ids 7, 12 and 30, objId 12 scrolls to position 1.
     */
    void getTasks(boolean showLoading,int objId){
        if (showLoading)
            mListView.setLoading();
        MesModel param=new MesModel();
        param.loginName= PreferencesUtils.getString(getActivity(),"loginName");
        // Only the newest request may finish: the older call is cancelled so its late response
        // cannot replace a newer list.
        if (callUpdate!=null)
            callUpdate.cancel();
        callUpdate = RestClient.getService().queryTask(RestClient.getData(action, param));
        callUpdate.enqueue(new Callback<Results<List<Task>>>() {

            @Override
            public void onResponse(Call<Results<List<Task>>> call, Response<Results<List<Task>>> response) {
                Results<List<Task>> ret=response.body();
                IsLogin(ret);
                // A null body or isSuccess false shows the error layout.
                if (ret != null && ret.isSuccess) {
                    List<Task> tasks = ret.result;
                    mListView.showRecyclerView();
                    taskAdapter.setData(tasks);
                    // The whole list arrives in one response, so the adapter is told there is
                    // nothing more to load, and it is set on the list again after the data change.
                    taskAdapter.setNoMoreData(true);
                    mListView.setAdapter(taskAdapter);

                    int pos_reload=0;
                    // The first matching id wins because of the break; with no match pos_reload
                    // stays 0.
                    for(int i=0;i<tasks.size();++i){
                        if(tasks.get(i).id==objId){
                            pos_reload=i;
                            break;
                        }
                    }
                    mListView.scrollToPosition(pos_reload);

                    // An empty result then switches to the empty layout, whose text differs
                    // between history and current tasks.
                    if(history) {
                        if (tasks.size() == 0) {
                            mListView.showEmptyLayout(R.string.err_tack_history,R.drawable.img_task_default);
                        }
                    }else{
                        if (tasks.size() == 0) {
                            mListView.showEmptyLayout(R.string.err_tack,R.drawable.img_task_default);
                        }
                    }
                } else {
                    mListView.showErrorLayout(R.string.err_text);
                }
            }

            @Override
            public void onFailure(Call<Results<List<Task>>> call, Throwable t) {
                // A call cancelled by a newer getTasks or by onDestroyView ends here without
                // touching the views.
                if (call.isCanceled())
                    return;
                LogUtils.e(t.getMessage());
                mListView.showErrorLayout(R.string.err_text);
                // Shows a long toast asking the user to check the network, alongside the error
                // layout.
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }
}

/*
 * Shows a paged list of notices for the stored login name, fetched from the driver message list
 * endpoint. onCreate binds the views, wires the adapter and listeners in ordersInitList, then
 * loads page 1 through getOrders. getOrders keeps the current page number in orderModel, and
 * pull-to-refresh, the reload button, scrolling to the bottom and returning from a detail screen
 * all share that state. Each response either replaces the adapter's items on refresh or appends
 * them on load-more, and tells the adapter whether a further page may exist. Tapping an item opens
 * a web detail page in FragmentActivity.
 */
package com.wj.ps.push;

import android.net.Uri;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.MessageBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.TaskModel;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.FragmentActivity;
import com.wj.ps.common.listener.OnActionListener;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;
import com.wj.ps.push.adapter.MessageAdapter;
import com.wj.ps.service.RestClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description：通知公告界面
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.mSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListView;
    MessageAdapter mListAdapter;
    /**
     * Request parameters reused by every call; startPage persists between calls so load-more
     * continues from the last page fetched.
     */
    TaskModel orderModel = new TaskModel();
    /**
     * Holds only the most recent request, since each getOrders call overwrites it.
     */
    Call<Results<List<MessageBean>>> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        setTitle("通知公告");
        // Binding must come before ordersInitList, which registers listeners on mListView, and
        // both must come before getOrders, whose callback uses mListAdapter.
        ButterKnife.bind(this);
        //列表
        ordersInitList();
        //网络获取数据
        getOrders(true);
    }

    /**
     * Loads one page: a refresh shows the loading state and resets to page 1, while load-more
     * advances the page before sending, so from page 2 it requests page 3.
     */
    void getOrders(boolean isRefresh) {
        if (isRefresh) {
            mListView.setLoading();
            orderModel.startPage = 1;
        } else {
            orderModel.startPage = (orderModel.startPage + 1);
        }
        orderModel.loginName = PreferencesUtils.getString(MessageActivity.this, "loginName");
        // The request body is built from the endpoint path together with orderModel's current page
        // and login name.
        call = RestClient.getService().queryMessageNew(RestClient.getData("/api/task/driverMessageList", orderModel));
        call.enqueue(new Callback<Results<List<MessageBean>>>() {
            @Override
            public void onResponse(Call<Results<List<MessageBean>>> call, Response<Results<List<MessageBean>>> response) {
                Results<List<MessageBean>> results = response.body();
                // IsLogin is given the body before the null check below, so it can receive null.
                IsLogin(results);
                if (results == null) {
                    mListView.showErrorLayout(R.string.error_network_default);
                    return;
                }
                if (results.isSuccess) {
                    List<MessageBean> resultList = results.result;
                    // 如果是刷新，直接覆盖数据
                    if (isRefresh) {
                        // Ten or more items leave more pages possible and fewer mark the end: a
                        // page of 7 sets noMoreData true and the footer shows its no-more text,
                        // while a page of 10 keeps the load-more footer.
                        mListAdapter.setNoMoreData(resultList.size() >= 10 ? false : true);
                        mListAdapter.setData(resultList);
                        // The empty layout is chosen only on refresh; an empty load-more page just
                        // appends nothing.
                        if (resultList.size() == 0) {
                            mListView.showEmptyLayout("没有推送信息");
                        } else {
                            mListView.showRecyclerView();
                        }
                    } else {
                        mListAdapter.setNoMoreData(resultList.size() >= 10 ? false : true);
                        mListAdapter.addData(resultList);
                        mListView.showRecyclerView();
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<List<MessageBean>>> call, Throwable t) {
                // Undoes the advance made for load-more so the next scroll retries the same page,
                // e.g. page 2 goes to 3, the call fails, and it returns to 2; a refresh stays at
                // 1.
                if (!isRefresh) {
                    orderModel.startPage = (orderModel.startPage - 1);
                }
                mListView.showErrorLayout(R.string.error_network_default);
            }
        });
    }

    void ordersInitList() {
        mListAdapter = new MessageAdapter(this, new OnActionListener<MessageBean>() {
            @Override
            public void onAction(OnActionListener.Action event, MessageBean obj) {
                Bundle bundle = new Bundle();
                // The detail URL carries the URL-encoded token and login name plus the message id;
                // encoding keeps characters such as & in those values from splitting the query.
                bundle.putString("url", "https://app-host.example//h5/messageDetail.html?token=" + Uri.encode(Config.token) + "&loginName=" + Uri.encode(PreferencesUtils.getString(MessageActivity.this, "loginName")) + "&id=" + obj.getMessageId());
                bundle.putString("title", getResources().getString(R.string.message_detail));
                bundle.putSerializable("bean", obj);
                Intent intent = new Intent(MessageActivity.this, FragmentActivity.class);
                intent.putExtras(bundle);
                // Request code 1; onActivityResult reloads the list whatever code comes back.
                startActivityForResult(intent, 1);
            }
        });
        //当listview刷新的时候
        mListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 刷新
                getOrders(true);
            }
        });
        mListView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // Each time the list reports reaching the bottom, the next page is requested through
        // getOrders(false).
        mListView.setOnScrollChangeListener(new SwipeRefreshRecyclerView.OnScrollListener() {
            @Override
            public void OnScrollChange(boolean scrollToBottom) {
                LogUtils.d(Boolean.valueOf(scrollToBottom));
                if (scrollToBottom) {
                    getOrders(false);
                }
            }
        });
        mListView.setOnReloadBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("TAG", "setOnTryListener");
                getOrders(true);
            }
        });
        // The adapter is attached after the layout manager has been set on the inner RecyclerView.
        mListView.setAdapter(mListAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // After finish, the call still falls through to the superclass handler.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 whenever any activity started from here returns, regardless of request or
        // result code.
        getOrders(true);
    }
}

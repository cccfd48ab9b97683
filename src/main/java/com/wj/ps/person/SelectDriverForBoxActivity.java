/*
 * Lets the user search for drivers, check several of them, and return their ids to the caller. Ids
 * chosen earlier arrive as the "beanList" string list and are kept in saveListString, together
 * with ids checked by taps. These ids restore the checks on every page loaded from
 * "/api/order/returnbasket/driver/query". Typing in the search box schedules a refresh after 500
 * ms through handler. Pull-to-refresh and load-more call queryList, with the page number held in
 * orderModel. A generation counter drops responses from queries that a later refresh has replaced,
 * and submit returns saveListString as "beanList" with RESULT_OK.
 */
package com.wj.ps.person;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.AppUtil;
import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.wj.ps.R;
import com.wj.ps.bean.DriverListBean;
import com.wj.ps.bean.QueryDriverListBean;
import com.wj.ps.bean.Results;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.home.handover.BaseSelect;
import com.wj.ps.person.adapter.SelectDriverAdapter;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.VXRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectDriverForBoxActivity extends BaseActivity {

    @BindView(R.id.x_list)
    VXRecyclerView mRecyclerView;
    @BindView(R.id.ll_kym)
    LinearLayout ll_kym;
    private SelectDriverAdapter adapter;
    /**
     * A result with this request code and RESULT_OK makes this screen report 1001 and close.
     */
    private int REQUESTCODE = 1000; // 请求码
    /**
     * Adapter data, cleared in place on refresh so the adapter keeps the same reference.
     */
    ArrayList<BaseSelect> list = new ArrayList<BaseSelect>();
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.ed_search)
    EditText ed_search;
    String searchName;
    //是否选中
    ArrayList<String> selectList;
    /**
     * Working set of checked driver ids, kept as strings; this list is what submit returns.
     */
    ArrayList<String> saveListString = new ArrayList<>();

    /**
     * Any message starts a fresh search. Only what = 1 is sent, by the search text watcher.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            queryList(true);
            super.handleMessage(msg);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_driver_for_box);
        ButterKnife.bind(this);
        setRecycle();
        initView();
    }

    private void initView() {
        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchName=s.toString().trim();
                // 只保留最后一次输入的延迟查询
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1,500);

            }
        });
        mTitle.setText("选择司机");
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            selectList=bundle.getStringArrayList("beanList");
            if (selectList!=null){
                // The incoming ids are copied into saveListString, so taps change the working set
                // without touching the list held in the extras.
                saveListString.addAll(selectList);
            }

        }
        queryList(true);

    }

    private void setRecycle(){
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                queryList(true);
                // refreshComplete and loadMoreComplete run right after the request is queued, so
                // the loading indicator stops before the reply arrives.
                mRecyclerView.refreshComplete();
            }
            @Override
            public void onLoadMore() {
                queryList(false);
                mRecyclerView.loadMoreComplete();
            }
        });
        adapter = new SelectDriverAdapter(this);

        mRecyclerView.setAdapter(adapter);
        adapter.setList(list);
        adapter.setOnclickListner(new SelectDriverAdapter.OnclickListner() {
            @Override
            public void click(int position) {
                // Toggles the check and then syncs the saved ids. A driver whose getIds() is 42
                // becomes "42"; checking adds it once, since contains() blocks duplicates, and
                // unchecking removes it.
                list.get(position).setCheck(!list.get(position).isCheck());
                String ids=""+list.get(position).getIds();
                if (!list.get(position).isCheck()){
                    saveListString.remove(ids);
                }else{
                    if (!saveListString.contains(ids)){
                        saveListString.add(ids);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.btn_submit, R.id.mBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:

                if (list == null) {
                        return;
                }
                Intent intent = new Intent();
                // The result holds every id in saveListString, including ids passed in or checked
                // under an earlier search that the current list no longer shows.
                intent.putExtra("beanList", saveListString);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.mBack:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE && resultCode == RESULT_OK) {
            // Reports 1001 to this screen's caller and closes, after a screen launched with
            // REQUESTCODE returns OK.
            setResult(1001);
            finish();
        }
    }

    /**
     * Reused across calls, so startPage and searchName carry over between requests. For example, a
     * refresh sends page 1 and the next two load-mores send pages 2 and 3.
     */
    QueryDriverListBean orderModel=new QueryDriverListBean();
    //查询信息
    void queryList(boolean isRefresh) {
        LogUtils.e("cece");
        orderModel.loginName = PreferencesUtils.getString(getApplicationContext(), "loginName");
        // A refresh bumps queryGeneration, empties the list at once and restarts at page 1.
        // Load-more keeps the generation and advances the page, so its rows append to the current
        // search.
        if (isRefresh) {
            queryGeneration++;
            list.clear();
            adapter.notifyDataSetChanged();
            orderModel.startPage = 1;
        } else {
            orderModel.startPage++;
        }
        // Captured so the callback can tell whether a newer refresh started after this request
        // went out.
        final int generation = queryGeneration;
        orderModel.searchName=searchName;
        RestClient.getService().queryDriverInfoList(RestClient.getData("/api/order/returnbasket/driver/query", orderModel)).enqueue(new Callback<Results<List<DriverListBean>>>() {
            @Override
            public void onResponse(Call<Results<List<DriverListBean>>> call, Response<Results<List<DriverListBean>>> response) {
                synchronized (objLock) {
                    // Typing "a" and then "ab" sends generation 1 and then 2. If the reply for "a"
                    // arrives late, 1 != 2 and it is dropped. A load-more sent before a refresh is
                    // dropped the same way.
                    if (generation != queryGeneration) {
                        return;
                    }
                    Results results = response.body();
                    if (results != null&&results.isSuccess) {
                        List<DriverListBean> result = (List<DriverListBean>) results.result;
                        if (result != null) {
                            list.addAll(result);
                            // Checks are restored from saveListString, which holds ids passed in
                            // through "beanList" as well as ids checked by taps.
                            if (!saveListString.isEmpty()){
                                // Every loaded row, not only the new page, is compared with each
                                // saved id. Rows are only set to checked here, never cleared.
                                for (BaseSelect select:list
                                ) {
                                    for (String ids:saveListString
                                    ) {
                                       if ((select.getIds()+"").equals(ids)){
                                           select.setCheck(true);
                                       }
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else if (results != null) {
                        CommonUI.showFailToast(context, results.errorMsg);
                    }
                    // The empty-state view appears only after a refresh that ends with no rows;
                    // any load-more reply hides it.
                    ll_kym.setVisibility(isRefresh && list.size() == 0 ? View.VISIBLE:View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Results<List<DriverListBean>>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });

    }
    /**
     * Guards the generation check and the list update done in onResponse.
     */
    private Object objLock = new Object();
    /**
     * Incremented on each refresh and compared in onResponse to drop stale replies.
     */
    private int queryGeneration;

    @Override
    protected void onDestroy() {
        // Removes a pending delayed search so it does not run after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Hides the keyboard on every exit, since back, submit and the result handler all close
        // the screen through finish.
        AppUtil.hideSoftInput(this);
    }
}

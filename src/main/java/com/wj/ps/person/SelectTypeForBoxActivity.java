/*
 * Lets the user pick basket types from a paged server list and return their ids as strings. Search
 * text starts a fresh query 500 ms after typing stops, pull-to-refresh restarts at page 1, and
 * load-more appends the next page. Chosen ids live in saveListString, which is seeded from the
 * beanList extra and toggled by row clicks, and submit returns them under the same key. A
 * generation counter discards replies from an older refresh.
 */
package com.wj.ps.person;

import android.app.Activity;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.AppUtil;
import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.wj.ps.R;
import com.wj.ps.bean.QueryDriverListBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.TypeBean;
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

/**
 * 选择筐型
 */
public class SelectTypeForBoxActivity extends BaseActivity {


    @BindView(R.id.x_list)
    VXRecyclerView mRecyclerView;
    @BindView(R.id.mTitle)
    TextView mTitle;
    private SelectDriverAdapter adapter;

    String searchName;
    @BindView(R.id.ed_search)
    EditText ed_search;
    @BindView(R.id.tv_lable)
    TextView tv_lable;
    @BindView(R.id.ll_kym)
    LinearLayout ll_kym;
    private int REQUESTCODE = 1000;
    /**
     * Rows in load order, shared with the adapter; row clicks index into it by position.
     */
    ArrayList<BaseSelect> list = new ArrayList<>();
    ArrayList<String> selectList;
    /**
     * Chosen type ids as strings, for example id 12 is kept as "12", the same form used when rows
     * are compared.
     */
    ArrayList<String> saveListString = new ArrayList<>();

    /**
     * Each message starts a refresh; only the search watcher posts to it here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            queryList(true);
            super.handleMessage(msg);
        }
    };
    private Object objLock = new Object();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_driver_for_box);
        ButterKnife.bind(this);
        // setRecycle must run before initView, because initView's queryList notifies the adapter
        // created there.
        setRecycle();
        initView();
    }

    private void initView() {
        tv_lable.setText("选择筐型");
        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchName = s.toString().trim();
                // Restarting the 500 ms delay on each edit gives one query per pause in typing,
                // using the trimmed text.
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 500);
            }
        });
        mTitle.setText("选择筐型");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selectList = bundle.getStringArrayList("beanList");
            // Without a beanList extra, selectList stays null, which also turns off re-checking of
            // loaded rows in queryList.
            if (selectList != null) {
                saveListString.addAll(selectList);
            }
        }
        queryList(true);

    }

    private void setRecycle() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                queryList(true);
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // loadMoreComplete runs before the asynchronous reply arrives.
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
                //操作数据源
                list.get(position).setCheck(!list.get(position).isCheck());
                // Ids become strings through + "", the form that is saved and returned.
                String id = list.get(position).getIds() + "";
                // Unchecking removes one copy of the id; checking adds it only when it is absent.
                if (!list.get(position).isCheck()) {
                    saveListString.remove(id);
                } else {
                    if (!saveListString.contains(id)) {
                        saveListString.add(id);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.mBack, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.btn_submit:
                if (list == null) {
                    return;
                }

                Intent intent = new Intent();
                // Returned under the input key, so the caller can feed it back to restore the
                // selection.
                intent.putExtra("beanList", saveListString);
                setResult(Activity.RESULT_OK, intent);
                finish();

                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE && resultCode == Activity.RESULT_OK) {
            // A RESULT_OK for request 1000 also ends this screen with result code 1001.
            setResult(1001);
            finish();
        }

    }


    /**
     * Holds paging and search state across calls; startPage is 1 after a refresh and rises by one
     * for each load-more.
     */
    QueryDriverListBean orderModel = new QueryDriverListBean();
    /**
     * Bumped on each refresh only; replies captured under an older value are dropped, while
     * load-more replies share the current value.
     */
    private int queryGen;

    /**
     * isRefresh true empties the list and starts again at page 1. False asks for startPage + 1
     * and appends. The page number lives in orderModel between calls.
     */
    void queryList(final boolean isRefresh) {
        LogUtils.e("cece");

        orderModel.loginName = PreferencesUtils.getString(getApplicationContext(), "loginName");
        if (isRefresh) {
            list.clear();
            adapter.notifyDataSetChanged();
            orderModel.startPage = 1;
            // The counter rises after the list is cleared, but both happen before the request is
            // sent, so the order does not change which replies are kept.
            queryGen++;
        } else {
            orderModel.startPage++;
        }

        orderModel.searchName = searchName;
        final int gen = queryGen;

        // This endpoint takes no type switch or start date.
        RestClient.getService().queryTypeInfoList(RestClient.getData("/api/order/returnbasket/type/query", orderModel))
                .enqueue(new Callback<Results<List<TypeBean>>>() {
                    @Override
                    public void onResponse(Call<Results<List<TypeBean>>> call, Response<Results<List<TypeBean>>> response) {
                        synchronized (objLock) {
                            if (gen != queryGen) {
                                return;
                            }
                            // A null body takes the error branch; after either branch, the empty
                            // view shows only when a refresh leaves the list empty.
                            Results<List<TypeBean>> results = response.body();
                            if (results != null && results.isSuccess) {
                                List<TypeBean> types = results.result;
                                if (types != null) {
                                    list.addAll(types);
                                    // Re-checking depends on selectList being non-null rather than
                                    // on saveListString, so ids chosen only by clicks are not
                                    // reapplied to rows loaded after a refresh.
                                    if (selectList != null) {
                                        for (BaseSelect select : list) {
                                            for (String savedId : saveListString) {
                                                // Matching uses the same + "" string form as the
                                                // click handler; for example, a row with id 7
                                                // matches saved "7".
                                                if ((select.getIds() + "").equals(savedId)) {
                                                    select.setCheck(true);
                                                }
                                            }
                                        }
                                    }

                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                //错误处理
                                CommonUI.showFailToast(context, results != null ? results.errorMsg : "网络异常,请检测网络");
                            }

                            //判断数据是否为0 控制空页面
                            ll_kym.setVisibility(isRefresh && list.size() == 0 ? View.VISIBLE : View.GONE);

                        }
                    }

                    @Override
                    public void onFailure(Call<Results<List<TypeBean>>> call, Throwable t) {
                        // Failures only log and show a long toast; the list and empty view stay as
                        // they were.
                        LogUtils.e(t.getMessage());
                        ToastUtils.showLong("网络异常,请检测网络");
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Clears any pending search so no query starts after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Hides the keyboard on every exit, since back and submit both call finish.
        AppUtil.hideSoftInput(this);
    }
}

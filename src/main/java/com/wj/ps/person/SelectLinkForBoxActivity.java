/*
 * Lets the user pick people from a server list and return their names to the caller. Rows load
 * page by page from one of two endpoints, chosen by the type extra, through the recycler's refresh
 * and load-more hooks, and search text starts a fresh query 500 ms after typing stops. Chosen
 * names live in saveListString, which is seeded from the beanList extra, toggled by row clicks,
 * reapplied to loaded rows and returned on submit. A generation counter drops replies from an
 * older refresh.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.wj.ps.R;
import com.wj.ps.bean.LinkBean;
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

/**
 * 选择联系人
 */
public class SelectLinkForBoxActivity extends BaseActivity {


    @BindView(R.id.x_list)
    VXRecyclerView mRecyclerView;
    @BindView(R.id.mTitle)
    TextView mTitle;
    private SelectDriverAdapter adapter;

    String searchName;
    @BindView(R.id.tv_lable)
    TextView tv_lable;
    @BindView(R.id.ed_search)
    EditText ed_search;
    @BindView(R.id.ll_kym)
    LinearLayout ll_kym;
    int type;//为2时查询司机管控联系人，默认为1
    private int REQUESTCODE = 1000;
    /**
     * Server rows in load order: a refresh clears it, each successful page is appended, and the
     * adapter's click positions index into it.
     */
    ArrayList<BaseSelect> list = new ArrayList<>();
    ArrayList<String> selectList;
    /**
     * Names currently chosen; they are compared with getLeftStr of loaded rows and returned on
     * submit.
     */
    ArrayList<String> saveListString = new ArrayList<>();
    String startDate;

    /**
     * Every message on this handler starts a refresh query; in this class the search watcher is
     * its only sender.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            queryList(true);
            super.handleMessage(msg);
        }
    };
    /**
     * Response handlers synchronize on this lock while they check the generation and edit the
     * list.
     */
    private Object objLock = new Object();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_driver_for_box);
        // Binding must come before setRecycle and initView, which use the bound views; setRecycle
        // must run first because initView's queryList notifies the adapter it creates.
        ButterKnife.bind(this);
        setRecycle();
        initView();
    }

    private void initView() {
        tv_lable.setText("image_mendiantu");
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
                // Dropping the pending message restarts the delay, so typing "abc" quickly gives
                // one query for "abc" 500 ms after the last key.
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 500);
            }
        });
        mTitle.setText("image_mendiantu");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selectList = bundle.getStringArrayList("beanList");
            startDate = bundle.getString("startDate");
            // A missing type falls back to 1, which selects the returnbasket endpoint.
            type = bundle.getInt("type",1);
                if(selectList != null){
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
                String name = list.get(position).getLeftStr();
                // Unchecking removes one matching name; checking adds the name only if it is
                // absent, so clicks never create duplicates.
                if (!list.get(position).isCheck()) {
                    saveListString.remove(name);
                } else {
                    if (!saveListString.contains(name)) {
                        saveListString.add(name);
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
                // Uses the same extra key as the input, so a caller can pass the result back to
                // restore the selection next time.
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
            // A RESULT_OK for request 1000 also closes this screen and reports code 1001 to its
            // own caller.
            setResult(1001);
            finish();
        }

    }


    /**
     * Reused for all queries, so the page number, search text, date and login name persist between
     * calls.
     */
    QueryDriverListBean orderModel = new QueryDriverListBean();
    /**
     * Raised on each refresh only. Example: refresh 3 is in flight when typing starts refresh 4,
     * so the late reply to 3 is discarded.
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
            queryGen++;
            list.clear();
            adapter.notifyDataSetChanged();
            orderModel.startPage = 1;
        } else {
            orderModel.startPage++;
        }

        orderModel.searchName = searchName;
        orderModel.startDate = startDate;
        final int gen = queryGen;
        // type 2 queries the driver control linkman path; any other value queries the returnbasket
        // linkman path.
        RestClient.getService().queryLinkList(RestClient.getData(type == 2 ?"/api/driver/control/linkman/query":"/api/order/returnbasket/linkman/query", orderModel))
                .enqueue(new Callback<Results<List<LinkBean>>>() {
                    @Override
                    public void onResponse(Call<Results<List<LinkBean>>> call, Response<Results<List<LinkBean>>> response) {
                        synchronized (objLock) {
                            if (gen != queryGen) {
                                return;
                            }
                            // A null body, as Retrofit gives for a non-successful HTTP status,
                            // takes the error branch with the generic network message.
                            Results<List<LinkBean>> results = response.body();
                            // Whichever branch runs, the empty view afterwards shows only when a
                            // refresh leaves the list empty; load-more always hides it.
                            if (results != null && results.isSuccess) {
                                List<LinkBean> links = results.result;
                                if (links != null) {
                                    list.addAll(links);
                                    // Pre-checking runs whenever something is saved. A
                                    // null left string becomes "null" through the + "" before
                                    // comparison.
                                    if (!saveListString.isEmpty()) {
                                        // The walk covers the whole list, earlier pages included,
                                        // and only sets checks; rows the user unchecked stay
                                        // unchecked because their names were removed.
                                        for (BaseSelect select : list) {
                                            for (String savedName : saveListString) {
                                                if ((select.getLeftStr() + "").equals(savedName)) {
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
                    public void onFailure(Call<Results<List<LinkBean>>> call, Throwable t) {
                        // Failures only log and toast; the list and empty view are untouched and
                        // the generation is not checked.
                        LogUtils.e(t.getMessage());
                        CommonUI.showFailToast(context, "网络异常,请检测网络");
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Drops a pending search query so it cannot fire after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Back and submit both go through finish, so the keyboard is hidden on either exit.
        AppUtil.hideSoftInput(this);
    }
}

/*
 * Lets the user search and page through handover outlets and returns the one tapped. Setup runs in
 * a fixed order: views are bound, the adapter is attached to the shared list, then the preselected
 * area id is read and the first page is requested. queryList serves typing, pull-to-refresh and
 * load-more alike. Each refresh bumps refreshSeq so replies to an older search are discarded,
 * while surviving pages are appended and the matching area is marked checked. A row tap returns
 * that row as a StoreListBean under "bean" with RESULT_OK.
 */
package com.wj.ps.home.handover;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.wj.ps.bean.StoreListBean;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.VXRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectStoreActivity extends BaseActivity {

    @BindView(R.id.x_list)
    VXRecyclerView mRecyclerView;

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.ed_search)
    EditText ed_search;//网点搜索

    private OneSelectAdapter adapter;
    private int REQUESTCODE = 1000;
    ArrayList<BaseSelect> list = new ArrayList<>();
    /**
     * Request body kept across calls, so startPage advances 1, 2, 3 as the user scrolls; a refresh
     * sets it back to 1.
     */
    QueryDriverListBean orderModel = new QueryDriverListBean();
    /**
     * Refresh counter captured by each request as seq; only replies whose seq still matches are
     * applied.
     */
    private int refreshSeq;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_store);
        ButterKnife.bind(this);
        setRecycle();
        initView();
    }

    String keyword;
    /**
     * Area to pre-check, taken from the "ids" extra; 0 means none.
     */
    int areaId;

    private void initView() {


        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied field still triggers a refresh, with an empty keyword.
                keyword = editable.toString().trim();
                queryList(true);
            }
        });
        mTitle.setText("选择网点");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            areaId = bundle.getInt("ids", 0);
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

        adapter = new OneSelectAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setList(list);
        adapter.setOnclickListner(new OneSelectAdapter.OnclickListner() {
            @Override
            public void click(int i) {
                Intent intent = new Intent();

                // The cast holds because list only ever receives StoreListBean rows from
                // queryList.
                intent.putExtra("bean", (StoreListBean) list.get(i));

                SelectStoreActivity.this.setResult(RESULT_OK, intent);
                SelectStoreActivity.this.finish();
            }
        });
    }

    @OnClick(R.id.mBack)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.mBack) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE && resultCode == RESULT_OK) {
            // An OK result from a child opened with request code 1000 closes this screen as well,
            // with result code 1001 and no row.
            this.setResult(1001);
            finish();
        }
    }

    void queryList(boolean isRefresh) {
        // loginName is read afresh from preferences on every page request.
        orderModel.loginName = PreferencesUtils.getString(getApplicationContext(), "loginName");
        if (isRefresh) {
            // Bumping before clearing means any reply already in flight for the old rows or
            // keyword is ignored when it arrives.
            refreshSeq++;
            list.clear();
            adapter.notifyDataSetChanged();
            orderModel.startPage = 1;
        } else
            orderModel.startPage++;

        orderModel.keyword = keyword;
        final int seq = refreshSeq;

        Call<Results<List<StoreListBean>>> call = RestClient.getService().queryAreaList(
                RestClient.getData("/api/order/handover/queryArea", orderModel));
        call.enqueue(new Callback<Results<List<StoreListBean>>>() {
            @Override
            public void onResponse(Call<Results<List<StoreListBean>>> call, Response<Results<List<StoreListBean>>> response) {
                Results<List<StoreListBean>> res = response.body();
                // Runs before the sequence check, so a discarded reply still reaches
                // dismissProgressDialog.
                dismissProgressDialog();
                // Example: typing "a" then "ab" sends requests with seq 5 and 6. The "a" reply
                // arrives with 5 != 6 and is dropped. Load-more keeps seq, so page 2 of "ab" is
                // still applied.
                if (seq != refreshSeq) {
                    return;
                }
                if (res != null && res.isSuccess) {
                    List<StoreListBean> stores = res.result;
                    if (stores != null) {
                        list.addAll(stores);

                        // The scan covers every loaded page and stops at the first row whose
                        // getIds equals areaId.
                        if (areaId != 0) {
                            //遍历选中网点
                            for (BaseSelect baseSelect : list) {
                                if (areaId == baseSelect.getIds()) {
                                    baseSelect.setCheck(true);
                                    break;
                                }
                            }
                        }


                        adapter.notifyDataSetChanged();


                    }
                } else {
                    // On a missing body or unsuccessful result the rows stay untouched and the
                    // server's message, or a network message when there is no body, is shown.
                    CommonUI.showFailToast(context, res != null ? res.errorMsg : "网络异常,请检测网络");
                }
            }

            @Override
            public void onFailure(Call<Results<List<StoreListBean>>> call, Throwable t) {
                // Failures skip the sequence check, so this toast appears even for a superseded
                // request.
                LogUtils.e(t.getMessage());
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });


    }

    @Override
    public void finish() {
        super.finish();
        // Hides the soft keyboard whichever way the screen closes.
        AppUtil.hideSoftInput(this);
    }
}

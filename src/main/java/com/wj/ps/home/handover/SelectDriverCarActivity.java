/*
 * Shows a searchable, paged list of cars for a handover and returns the tapped one to the caller.
 * onCreate binds the views, then setRecycle attaches the adapter to the shared list before
 * initView reads the preselected car id and runs the first query, so the adapter exists before any
 * response arrives. Typing, pull-to-refresh and load-more all go through queryList. Responses are
 * appended to list, and a generation counter drops replies that a later refresh has superseded.
 * Tapping a row sets RESULT_OK with that row as the "bean" extra and closes the screen.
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
import com.wj.ps.bean.CarListBean;
import com.wj.ps.bean.QueryCarListBean;
import com.wj.ps.bean.Results;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.VXRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectDriverCarActivity extends BaseActivity {

    @BindView(R.id.x_list)
    VXRecyclerView mRecyclerView;

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.ed_search)
    EditText ed_search;//车搜索

    private OneSelectAdapter adapter;
    private int REQUESTCODE = 1000;
    /**
     * Rows shown by the adapter. setRecycle hands this same instance to it, so queryList changes
     * it in place and then calls notifyDataSetChanged instead of passing a new list.
     */
    ArrayList<BaseSelect> list = new ArrayList<>();
    /**
     * Request body reused across calls; its startPage carries the paging position from one
     * load-more to the next.
     */
    QueryCarListBean orderModel = new QueryCarListBean();
    /**
     * Bumped by every refresh. Each request remembers the value it was sent under, and its
     * response is ignored if the value has moved on.
     */
    private int queryGeneration;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_driver_car);
        ButterKnife.bind(this);
        setRecycle();
        initView();
    }

    String keyword;
    /**
     * Id of the car to show as already selected; 0, which is also the value when the extra is
     * absent, means none.
     */
    int carInfoId;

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
                // Every edit, including clearing the field, starts a fresh page-1 query with the
                // trimmed text.
                keyword = editable.toString().trim();
                queryList(true);
            }
        });
        mTitle.setText("选择交接车辆");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            carInfoId = bundle.getInt("carInfoId", 0);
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

                ((CarListBean) list.get(i)).getCarTypeName();

                Intent intent = new Intent();

                // The cast holds because list is only ever filled from car query results.
                intent.putExtra("bean", (CarListBean) list.get(i));

                SelectDriverCarActivity.this.setResult(RESULT_OK, intent);
                SelectDriverCarActivity.this.finish();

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
            // A child screen opened with request code 1000 that returns OK makes this screen close
            // too, reporting result code 1001 instead of a row.
            this.setResult(1001);
            finish();
        }
    }

    /**
     * Refresh clears the rows and asks for page 1. Load-more keeps the rows and asks for the next
     * page, so scrolling requests pages 1, 2, 3 in turn. Rows are appended when each response
     * arrives, unless a later refresh has started since it was sent.
     */
    void queryList(boolean isRefresh) {
        // loginName is read again from preferences on every call, and type is always sent as 0.
        orderModel.loginName = PreferencesUtils.getString(getApplicationContext(), "loginName");
        orderModel.type = 0;
        if (isRefresh) {
            list.clear();
            adapter.notifyDataSetChanged();
            orderModel.startPage = 1;
            queryGeneration++;
        } else {
            orderModel.startPage++;
        }
        orderModel.keyword = keyword;
        final int generation = queryGeneration;
        Call<Results<List<CarListBean>>> call = RestClient.getService().queryCarList(
                RestClient.getData("/api/order/handover/queryCar", orderModel));
        call.enqueue(new Callback<Results<List<CarListBean>>>() {
            @Override
            public void onResponse(Call<Results<List<CarListBean>>> call, Response<Results<List<CarListBean>>> response) {
                // Example: a refresh is sent under generation 3, then the user types and
                // generation 4 starts. When the generation-3 reply arrives, 3 != 4 and it is
                // dropped, so rows for the old keyword never mix with the new ones. Load-more
                // replies share the current generation and are kept.
                if (generation != queryGeneration) {
                    return;
                }
                Results<List<CarListBean>> res = response.body();
                if (res != null && res.isSuccess) {
                    List<CarListBean> cars = res.result;
                    if (cars != null) {
                        list.addAll(cars);


                        // After each page the whole list, earlier pages included, is scanned, and
                        // only the first row whose id equals carInfoId is checked.
                        if (carInfoId != 0) {
                            //遍历选中车辆
                            for (BaseSelect baseSelect : list) {
                                if (carInfoId == baseSelect.getIds()) {
                                    baseSelect.setCheck(true);
                                    break;
                                }
                            }
                        }

                        adapter.notifyDataSetChanged();


                    }
                } else {
                    // A missing body or an unsuccessful result leaves the rows as they are and
                    // shows the server's error message, or a network message when there is no
                    // body.
                    CommonUI.showFailToast(context, res != null ? res.errorMsg : "网络异常,请检测网络");
                }
            }

            @Override
            public void onFailure(Call<Results<List<CarListBean>>> call, Throwable t) {
                // Transport failures are not filtered by generation, so even a superseded request
                // shows this toast.
                LogUtils.e(t.getMessage());
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });


    }

    @Override
    public void finish() {
        super.finish();
        // The soft keyboard is hidden on every way out: back, a row tap or a child result.
        AppUtil.hideSoftInput(this);
    }
}

/*
 * Lets the user pick drivers from a paged list that can be searched by keyword, then submits the
 * chosen driver IDs together with the order numbers and order IDs passed in through the intent.
 * queryList loads pages into list, which the main adapter shows. Tapping a row there toggles that
 * driver in listSearch, which the three-column grid of chosen drivers shows. Tapping a chip in
 * that grid unchecks the matching row and drops the chip. Each loaded page has its check marks
 * restored by matching driver IDs against listSearch. setCommmit posts the selection and closes
 * the screen on success.
 */
package com.wj.ps.sign;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.wj.ps.bean.request.RequestData;
import com.wj.ps.R;
import com.wj.ps.bean.DriverListBean;
import com.wj.ps.bean.HelpScanCodesDataBean;
import com.wj.ps.bean.QueryDriverListBean;
import com.wj.ps.bean.Results;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.home.handover.BaseSelect;
import com.wj.ps.home.handover.HelpScanCodesAdapter;
import com.wj.ps.service.RestClient;
import com.wj.ps.sign.adapter.SearchRecordsdapter;
import com.wj.ps.utils.VXRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpScanCodesActivity extends BaseActivity {

    @BindView(R.id.x_list)
    VXRecyclerView mRecyclerView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mReView;
    @BindView(R.id.ed_search)
    EditText ed_search;
    @BindView(R.id.mCommit)
    Button mCommit;

    private String keyword;
    /**
     * Rows of the main list, grown page by page; the click handler casts entries to
     * DriverListBean, which works because only response items are ever added.
     */
    ArrayList<BaseSelect> list = new ArrayList<>();
    /**
     * Chosen drivers in tap order; the toggle removes an existing match instead of adding it
     * again, so each driver appears at most once.
     */
    ArrayList<DriverListBean> listSearch = new ArrayList<>();
    /**
     * One request object reused by every query; its startPage field carries the paging position
     * from one call to the next.
     */
    QueryDriverListBean orderModel = new QueryDriverListBean();
    /**
     * Bumped on every refresh; responses to queries sent before the latest refresh are ignored.
     */
    private int queryGeneration;

    private HelpScanCodesAdapter adapter;
    private SearchRecordsdapter recordsdapter;
    /**
     * Read from intent extras and sent as they are in setCommmit.
     */
    private ArrayList<String> mOrderNoArr;
    private ArrayList<String> mOrderIdList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helpscancodes);
        setTitle("选择司机");

        mOrderNoArr = getIntent().getStringArrayListExtra("mOrderNoArr");
        mOrderIdList = getIntent().getStringArrayListExtra("mOrderIdList");
        // Binding must come before setRecycle and initView, since both touch the bound views.
        ButterKnife.bind(this);
        // setRecycle creates adapter, which initView's chip listener and its closing queryList
        // call both use, so it has to run first.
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
                // Every edit starts a fresh page-1 query; the generation check drops responses
                // still in flight from earlier keywords.
                keyword = s.toString().trim();
                queryList(true);
            }
        });

        mCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listSearch.size() <= 0) {
                    ToastUtils.showLong("请选择协助的司机");
                } else {
                    List<String> mList = new ArrayList<>();
                    for (int i = 0; i < listSearch.size(); i++) {
                        DriverListBean mBean = listSearch.get(i);
                        // Concatenating with an empty string turns each ID into text for the
                        // String array the request takes.
                        mList.add(mBean.getDriverId() + "");
                    }
                    String[] driverIds = mList.toArray(new String[mList.size()]);
                    setCommmit(driverIds);
                }
            }
        });

        //每行显示3个
        GridLayoutManager tablayoutManager = new GridLayoutManager(this, 3);
        tablayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mReView.setLayoutManager(tablayoutManager);
        recordsdapter = new SearchRecordsdapter(this);
        mReView.setAdapter(recordsdapter);
        // Here i indexes listSearch, not list.
        recordsdapter.setOnclickListner(new SearchRecordsdapter.OnclickListner() {
            @Override
            public void click(int i) {
                //取消列表中对应司机的选中状态
                for (int j = 0; j < list.size(); j++) {
                    BaseSelect baseSelect = list.get(j);
                    // listSearch.get(i) is read here, before the remove below, while index i still
                    // points at the tapped chip.
                    if (listSearch.get(i).getDriverId() == baseSelect.getIds()) {
                        baseSelect.setCheck(false);
                        break;
                    }
                }
                // Redraws the main list so the cleared check mark shows before the chip itself is
                // removed.
                adapter.notifyDataSetChanged();
                listSearch.remove(i);
                recordsdapter.notifyDataSetChanged();
            }
        });
        queryList(true);
    }


    private void setRecycle() {
        //下拉刷新、上拉加载
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner is stopped as soon as the request is queued, not when its
                // response arrives.
                queryList(true);
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                queryList(false);
                mRecyclerView.loadMoreComplete();
            }
        });

        adapter = new HelpScanCodesAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setList(list);
        adapter.setOnclickListner(new HelpScanCodesAdapter.OnclickListner() {
            @Override
            public void click(int i) {
                // Example: if listSearch holds drivers 7 and 9, tapping 9 finds it at index 1 and
                // removes it; tapping 12 finds no match and appends it.
                DriverListBean driver = (DriverListBean) list.get(i);
                if (listSearch.size() > 0) {
                    // 已选中则移除，否则加入
                    boolean isSelected = false;
                    int selectedIndex = 0;
                    for (int j = 0; j < listSearch.size(); j++) {
                        DriverListBean selectedDriver = listSearch.get(j);
                        if (driver.getDriverId() == selectedDriver.getDriverId()) {
                            isSelected = true;
                            selectedIndex = j;
                        }
                    }
                    if (isSelected == false) {
                        listSearch.add(driver);
                    } else {
                        listSearch.remove(selectedIndex);
                    }
                } else {
                    listSearch.add(driver);
                }
                // Hands the same listSearch instance to the chip grid after every toggle.
                recordsdapter.setList(listSearch);
            }
        });
    }

    void queryList(final boolean isRefresh) {
        // Login name is read from preferences on each query, so the current value is always sent.
        orderModel.loginName = PreferencesUtils.getString(getApplicationContext(), "loginName");
        if (isRefresh) {
            list.clear();
            // Clearing and notifying before the request means old rows vanish at once, even if the
            // request fails.
            adapter.notifyDataSetChanged();
            orderModel.startPage = 1;
            queryGeneration++;
        } else {
            // The page advances before the request and steps back if the request fails. After a
            // refresh, two load-mores ask for pages 2 and then 3.
            orderModel.startPage = orderModel.startPage + 1;
        }
        orderModel.keyword = keyword;
        // Captured so that callbacks can tell whether a newer refresh has started since this
        // request was sent.
        final int generation = queryGeneration;

        RequestData data = RestClient.getData("/api/order/handover/queryDriverInfoList", orderModel);
        RestClient.getService().queryDriverInfoList(data).enqueue(new Callback<Results<List<DriverListBean>>>() {
            @Override
            public void onResponse(Call<Results<List<DriverListBean>>> call, Response<Results<List<DriverListBean>>> response) {
                // Example: a refresh sends generation 1, then typing sends generation 2; when the
                // generation 1 response arrives it is discarded, so its rows are never mixed into
                // the new results.
                if (generation != queryGeneration) {
                    return;
                }
                Results<List<DriverListBean>> body = response.body();
                // A missing body or a false isSuccess shows the server message, or a network
                // message if there is no body.
                if (body != null && body.isSuccess) {
                    List<DriverListBean> result = body.result;
                    if (result != null) {
                        // New rows are appended; a null result leaves the list unchanged and skips
                        // the redraw.
                        list.addAll(result);
                        // 恢复已选司机的选中状态
                        for (int i = 0; i < list.size(); i++) {
                            BaseSelect baseSelect = list.get(i);
                            for (int j = 0; j < listSearch.size(); j++) {
                                DriverListBean selectedDriver = listSearch.get(j);
                                if (selectedDriver.getDriverId() == baseSelect.getIds()) {
                                    baseSelect.setCheck(true);
                                    break;
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    CommonUI.showFailToast(context, body != null ? body.errorMsg : "网络异常,请检测网络");
                }
            }

            @Override
            public void onFailure(Call<Results<List<DriverListBean>>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // The page is stepped back only for a load-more of the current generation; after a
                // newer refresh startPage belongs to the new sequence. Example: page 3 fails,
                // startPage returns to 2, and the next load-more asks for 3 again.
                if (!isRefresh && generation == queryGeneration) {
                    orderModel.startPage = orderModel.startPage - 1;
                }
                com.blankj.utilcode.util.ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    //提交司机数据
    public void setCommmit(String[] driverIds) {
        // The request carries every chosen driver ID along with every order number and order ID;
        // the progress view stays up until one of the callbacks dismisses it.
        HelpScanCodesDataBean data = new HelpScanCodesDataBean();
        data.loginName = PreferencesUtils.getString(getApplicationContext(), "loginName");
        data.driverIds = driverIds;
        data.orderNos = mOrderNoArr.toArray(new String[mOrderNoArr.size()]);
        data.orderIds = mOrderIdList.toArray(new String[mOrderIdList.size()]);
        showProgressView();
        RequestData requestData = RestClient.getData("/api/goods/trace/assistGoodsTrace", data);
        RestClient.getService().queryHelpScanCodes(requestData).enqueue(new Callback<Results<HelpScanCodesDataBean>>() {
            @Override
            public void onResponse(Call<Results<HelpScanCodesDataBean>> call, Response<Results<HelpScanCodesDataBean>> response) {
                // The progress view is dismissed first on every response path, and in onFailure
                // too.
                dismissProgressView();
                Results<HelpScanCodesDataBean> body = response.body();
                if (body != null && body.isSuccess) {
                    ToastUtils.showLong("提交成功");
                    // The screen closes only on success; on failure the selection stays so the
                    // user can submit again.
                    finish();
                } else {
                    CommonUI.showFailToast(context, body != null ? body.errorMsg : "网络异常,请检测网络");
                }
            }

            @Override
            public void onFailure(Call<Results<HelpScanCodesDataBean>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                dismissProgressView();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }
}

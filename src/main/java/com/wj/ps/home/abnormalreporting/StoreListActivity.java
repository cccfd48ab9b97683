package com.wj.ps.home.abnormalreporting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.wj.ps.R;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.StoreListDataBean;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.home.abnormalreporting.adapter.StoreListAdapter;
import com.wj.ps.home.abnormalreporting.bean.StoreListBean;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.VXRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 门店列表: the stores of the driver's current dispatch, searched by name, code or phone. A tapped
 * store opens its goods (CommodityDetailsActivity), where a goods row is reported as abnormal.
 */
public class StoreListActivity extends BaseActivity {

    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRight_Enter)
    TextView mRightEnter;
    @BindView(R.id.mRightImage)
    ImageView mRightImage;
    @BindView(R.id.mTitleLayout)
    LinearLayout mTitleLayout;
    @BindView(R.id.mCg_Edtext)
    EditText mCgEdtext;
    @BindView(R.id.mDelete)
    ImageView mDelete;
    @BindView(R.id.mSelect)
    TextView mSelect;
    @BindView(R.id.mRecyclerView)
    VXRecyclerView mRecyclerView;

    private StoreListAdapter adapter;
    private final ArrayList<StoreListDataBean> list = new ArrayList<>();
    private int startPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list);
        ButterKnife.bind(this);
        mTitle.setText("门店列表");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StoreListAdapter(this);
        adapter.setList(list);
        adapter.setOnItemClickListener(new StoreListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                StoreListDataBean bean = list.get(position);
                startActivity(new Intent(StoreListActivity.this, CommodityDetailsActivity.class)
                        .putExtra("orderId", bean.getOrderId())
                        .putExtra("consignee", bean.getEndLinkmanBackup())
                        .putExtra("consigneeNo", bean.getEndlinkmanNo())
                        .putExtra("consigneeTelephone", bean.getEndPhone()));
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData(true);
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                getData(false);
                mRecyclerView.loadMoreComplete();
            }
        });
        getData(true);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mDelete:
                mCgEdtext.setText("");
                getData(true);
                break;
            case R.id.mSelect:
                getData(true);
                break;
            default:
                break;
        }
    }

    private void getData(final boolean isRefresh) {
        startPage = isRefresh ? 1 : startPage + 1;
        StoreListBean bean = new StoreListBean();
        bean.loginName = PreferencesUtils.getString(this, "loginName");
        bean.searchKey = mCgEdtext.getText().toString().trim();
        bean.startPage = "" + startPage;
        showProgressDialog();
        RestClient.getService().getStoreList(RestClient.getData("/api/order/abnormal/store/list", bean))
                .enqueue(new Callback<Results<List<StoreListDataBean>>>() {
                    @Override
                    public void onResponse(Call<Results<List<StoreListDataBean>>> call, Response<Results<List<StoreListDataBean>>> response) {
                        dismissProgressDialog();
                        Results<List<StoreListDataBean>> body = response.body();
                        if (body == null) {
                            return;
                        }
                        if (body.isSuccess) {
                            if (isRefresh) {
                                list.clear();
                            }
                            if (body.result != null) {
                                list.addAll(body.result);
                            }
                            adapter.notifyDataSetChanged();
                            if (list.isEmpty()) {
                                ToastUtils.showLong("没有找到门店");
                            }
                        } else {
                            if (!isRefresh) {
                                startPage--;
                            }
                            CommonUI.showFailToast(StoreListActivity.this, body.errorMsg);
                        }
                    }

                    @Override
                    public void onFailure(Call<Results<List<StoreListDataBean>>> call, Throwable t) {
                        dismissProgressDialog();
                        if (!isRefresh) {
                            startPage--;
                        }
                        ToastUtils.showLong("网络异常,请检测网络");
                    }
                });
    }
}

/*
 * Lists gas stations in Config.city page by page, sorted by distance or price and optionally
 * narrowed to one region, and opens station details, the user's orders or a web page. onCreate
 * binds the views, labels the three dropdown buttons and wires the sort buttons, region button,
 * row taps, auto-load and pull-to-refresh, then loads page 1. getList copies sortField, sortType,
 * areas and the Config location into the shared orderModels and appends each reply to list. The
 * first successful reply that carries station data builds the region popup through initPop;
 * picking a region reloads from page 1.
 */
package com.wj.ps.zyw;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.AreaBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.ZywListModel;
import com.wj.ps.bean.ZywStoreBean;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.FragmentActivity;
import com.wj.ps.dialog.SelectAddressPop;
import com.wj.ps.service.RestClient;
import com.wj.ps.view.AutoLoadListView;
import com.wj.ps.view.DropdownButton;
import com.wj.ps.zyw.adpter.ZywStorelListAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZywStoreActivity extends BaseActivity {
    /**
     * Result of the latest successful reply; initPop reads its region list.
     */
    ZywStoreBean zywStoreBean;
    @BindView(R.id.listView)
    AutoLoadListView listView;
    List<ZywStoreBean.GasStationInfoBean> list;
    ZywStorelListAdapter zywStorelListAdapter;
    @BindView(R.id.drop1)
    DropdownButton drop1;
    @BindView(R.id.drop2)
    DropdownButton drop2;
    @BindView(R.id.drop3)
    DropdownButton drop3;

    @BindView(R.id.titleLi)
    RelativeLayout titleLi;
    SelectAddressPop selectAddressPop;
    List<AreaBean> areaList;

    /**
     * Reused for every request, so startPage carries over from one load-more call to the next.
     */
    ZywListModel orderModels = new ZywListModel();
    /**
     * Extras of the launching intent, read for "url" and "dom" when the czb view is clicked.
     */
    Bundle mBundle;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zyw_store);
        ButterKnife.bind(this);
        setTitle(Config.city);
        mBundle=getIntent().getExtras();
        drop3.setText(Config.city);
        drop1.setText("距离最近");
        drop2.setText("价格最低");

        list = new ArrayList<>();
        zywStorelListAdapter = new ZywStorelListAdapter(this, list);
        listView.setAdapter(zywStorelListAdapter);

        // Toggles drop1 and unchecks drop2, so at most one sort button is checked. Checked sorts
        // by distance ascending and unchecked sorts descending; for example, a first tap on an
        // unchecked drop1 sends distance/asc.
        drop1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drop1.setChecked();
                if (drop2.isCheck())
                    drop2.setChecked();
                sortField="distance";
                sortType=drop1.isCheck() ? "asc" : "desc";
                getList(true);
            }
        });
        drop2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                drop2.setChecked();
                if (drop1.isCheck())
                    drop1.setChecked();
                sortField="price";
                sortType=drop2.isCheck() ? "asc" : "desc";
                getList(true);
            }
        });
        // Does nothing until the region popup exists, which is after the first successful load
        // that has regions. Opening the popup toggles drop1, and the popup's hide callback toggles
        // it back.
        drop3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectAddressPop != null) {
                    drop1.setChecked();
                    selectAddressPop.showAs(titleLi);
                    selectAddressPop.updateAddress();
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // The row position indexes list directly; list is the same list the adapter was
                // given.
                bundle.putString("id", list.get(i).getGasStationId());
                startActivity(new Intent(ZywStoreActivity.this, ZywStoreDetialActivity.class).putExtras(bundle));
            }
        });

        listView.setOnLoadListener(new AutoLoadListView.OnLoadListener() {
            @Override
            public void onLoad(AutoLoadListView autoLoadListView) {
                getList(false);
            }
        });
        getList(true);


        // Pull-to-refresh goes back to distance ascending, clears the region filter and unchecks
        // drop2, then reloads page 1.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sortField = "distance";
                sortType = "asc";
                if (drop2.isCheck())
                    drop2.setChecked();
                areas = "";
                getList(true);

            }
        });

    }


    String sortField = "distance";
    String sortType = "asc";
    /**
     * Sent as the region filter: null at first, "" after a pull-to-refresh, and a region name once
     * one is picked in the popup.
     */
    String areas;

    /**
     * isClean true resets startPage to 1 and empties the list at once, before the reply comes.
     * false advances it, so three loads send pages 1, 2 and 3.
     */
    void getList(boolean isClean) {
        orderModels.loginName = PreferencesUtils.getString(this, "loginName");
        orderModels.city = Config.city;
        orderModels.region = areas;
        orderModels.sortField = sortField;
        orderModels.sortType = sortType;
        orderModels.lat = Config.latitude;
        orderModels.lng = Config.longitude;
        if (isClean) {
            // Cancels the previous request so that its late reply cannot add rows to the list that
            // is about to be emptied; the cancelled call's onFailure returns early.
            if (queryBean != null)
                queryBean.cancel();
            orderModels.startPage = 1;
            list.clear();
            zywStorelListAdapter.notifyDataSetChanged();
        } else {
            // Example: after a reset to page 1, two auto-loads request pages 2 and 3.
            orderModels.startPage++;
        }

        queryBean = RestClient.getService().queryZywStoreList(RestClient.getData("/api/gas/station/list", orderModels));
        queryBean.enqueue(new Callback<Results<ZywStoreBean>>() {
            @Override
            public void onResponse(Call<Results<ZywStoreBean>> call, Response<Results<ZywStoreBean>> response) {
                Results model = response.body();
                if (model != null) {
                    if (model.isSuccess) {
                        zywStoreBean = (ZywStoreBean) model.result;
                        if (zywStoreBean != null) {
                            if (zywStoreBean.getGasStationInfo() != null) {
                                list.addAll(zywStoreBean.getGasStationInfo());
                                // A page holds at most 10 stations; fewer than 10 tells the list
                                // view that everything is loaded, otherwise further auto-loads
                                // stay enabled.
                                if (zywStoreBean.getGasStationInfo().size() < 10) {
                                    listView.allFinishLoading();
                                } else {
                                    listView.finishLoading();
                                }
                                zywStorelListAdapter.notifyDataSetChanged();

                                // The popup is built only once, from the region list in the first
                                // successful reply with station data.
                                if (selectAddressPop == null)
                                    initPop();


                            }
                        }
                    } else
                        ToastUtils.showLong(model.errorMsg);
                }
                // Stops the refresh spinner after any response, including a failed or bodyless
                // one.
                if (swipe.isRefreshing())
                    swipe.setRefreshing(false);

            }

            @Override
            public void onFailure(Call<Results<ZywStoreBean>> call, Throwable t) {
                // Cancellation comes from getList resetting the list, so the toast and logging are
                // skipped.
                if (call.isCanceled())
                    return;
                LogUtils.e(t.getMessage());
                if (swipe.isRefreshing())
                    swipe.setRefreshing(false);
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }


    /**
     * Latest station-list request, kept so that a reset can cancel it.
     */
    Call<Results<ZywStoreBean>> queryBean;


    /**
     * Converts the reply's regions into AreaBean entries, copying each name and id. The popup is
     * created only when at least one region exists. Otherwise selectAddressPop stays null, and the
     * next successful reply calls this again.
     */
    private void initPop() {

        if (zywStoreBean != null) {
            if (selectAddressPop == null) {
                areaList = new ArrayList<>();
                if (zywStoreBean.getRegionInfo() != null) {
                    for (ZywStoreBean.RegionInfoBean baseBean : zywStoreBean.getRegionInfo()) {
                        AreaBean areaBean = new AreaBean();
                        areaBean.setAreaName(baseBean.getRegionName());
                        areaBean.setAreaId(baseBean.getRegionId());
                        areaList.add(areaBean);
                    }
                }


                if (areaList.size() != 0) {
                    selectAddressPop = new SelectAddressPop(this, areaList);
                    selectAddressPop.setBackListner(new SelectAddressPop.BackListner() {
                        @Override
                        public void hide() {
                            drop1.setChecked();
                        }

                        @Override
                        public void CkeckStatus(String areaId, String areaName) {
                            //区
                            areas = areaName;
                            getList(true);
                        }
                    });
                }

            }

        }


    }

    @OnClick({R.id.righttextView, R.id.titleLi, R.id.czb, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.righttextView:

                startActivity(new Intent(this,ZywMyOrderActivity.class));

                break;
            case R.id.czb:

                // Opens the shared web page screen with the "url" and "dom" values from the
                // launching intent.
                startActivity(new Intent(this, FragmentActivity.class).putExtra("title", "车主邦").putExtra("url", mBundle.getString("url")).putExtra("dom", mBundle.getString("dom")));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Umeng analytics onResume and onPause calls bracket the activity's visible time for
        // session counting.
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}

/*
 * Shows a paged list of gas stations fetched from the server, sortable by distance or price and
 * filterable by region, with pull-to-refresh and scroll-to-load paging. onCreate checks the
 * coarse-location permission and posts a delayed message whose handler runs init, which wires the
 * dropdowns, list and refresh listeners and then requests page one. getList is the single request
 * path: it fills the shared orderModels from the sort fields, the chosen region and the Config
 * location, then appends the response rows to list. The region popup is built lazily from the
 * first successful response that carries region data.
 */
package com.wj.ps.income;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.AreaBean;
import com.wj.ps.bean.BannerBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.ZywListModel;
import com.wj.ps.bean.ZywStoreBean;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.FragmentActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.dialog.SelectAddressPop;
import com.wj.ps.service.RestClient;
import com.wj.ps.view.AutoLoadListView;
import com.wj.ps.view.DropdownButton;
import com.wj.ps.zyw.ZywMyOrderActivity;
import com.wj.ps.zyw.ZywStoreDetialActivity;
import com.wj.ps.zyw.adpter.ZywStorelListAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefuelingActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.righttextView)
    TextView righttextView;
    @BindView(R.id.titleLi)
    RelativeLayout titleLi;
    @BindView(R.id.drop1)
    DropdownButton drop1;
    @BindView(R.id.drop2)
    DropdownButton drop2;
    @BindView(R.id.drop3)
    DropdownButton drop3;
    @BindView(R.id.listView)
    AutoLoadListView listView;
    /**
     * sortField and sortType are read by every getList call; the sort buttons and pull-to-refresh
     * rewrite them, starting as distance ascending.
     */
    String sortField = "distance";
    String sortType = "asc";
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    ZywStorelListAdapter zywStorelListAdapter;
    /**
     * Only chooses which placeholder drop3 shows when Config.city is empty; requests are sent
     * either way.
     */
    boolean locationDenied;
    /**
     * Stays null until a successful response carries at least one region, so the drop3 click does
     * nothing before then.
     */
    SelectAddressPop selectAddressPop;
    /**
     * Holds the most recent successful result; the banner click reads its banner list.
     */
    ZywStoreBean zywStoreBean;
    /**
     * Backing list shared with the adapter and the item click; getList clears it for page one and
     * appends later pages to it.
     */
    List<ZywStoreBean.GasStationInfoBean> list;
    List<AreaBean> areaList;
    /**
     * Message 5, posted from onCreate, runs init on the main thread; no other message code is
     * handled.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 5) {
                init();
            }
        }
    };
    @BindView(R.id.czb)
    ImageView czb;
    /**
     * 请求参数实体
     */
    ZywListModel orderModels = new ZywListModel();
    /**
     * Last request issued, kept so a newer getList can cancel it before its response appends stale
     * rows.
     */
    Call<Results<ZywStoreBean>> queryBean;
    Bundle mBundle;
    /**
     * Region name sent as orderModels.region; null until a region is chosen or a refresh resets it
     * to empty.
     */
    String areas;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_zyw);
        ButterKnife.bind(this);
        // Checked once here; granting the permission later does not update the flag.
        locationDenied = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
        // init runs 200 ms after onCreate rather than inline.
        handler.sendEmptyMessageDelayed(5, 200);
    }

    public void init() {
        // Empty city with permission denied shows "定位失败", empty city with permission granted shows
        // "未开启定位", otherwise the city name.
        drop3.setText(TextUtils.isEmpty(Config.city) ? locationDenied ? "定位失败" : "未开启定位" : Config.city);
        drop1.setText("距离最近");
        drop2.setText("价格最低");
        // list and the adapter are created here, so getList must not run before init.
        list = new ArrayList<>();
        zywStorelListAdapter = new ZywStorelListAdapter(this, list);
        listView.setAdapter(zywStorelListAdapter);
        drop1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's check state after setChecked picks the direction: checked sorts
                // ascending, unchecked descending; the other sort button is unchecked first if it
                // was checked.
                drop1.setChecked();
                if (drop2.isCheck()) {
                    drop2.setChecked();
                }
                sortField = "distance";
                sortType = drop1.isCheck() ? "asc" : "desc";
                getList(true);
            }
        });
        drop2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same scheme as the distance button, sorting by price.
                drop2.setChecked();
                if (drop1.isCheck()) {
                    drop1.setChecked();
                }
                sortField = "price";
                sortType = drop2.isCheck() ? "asc" : "desc";
                getList(true);
            }
        });
        drop3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup exists only after initPop succeeded; until then tapping the region
                // button is ignored.
                if (selectAddressPop != null) {
                    drop1.setChecked();
                    selectAddressPop.showAs(titleLi);
                    selectAddressPop.updateAddress();
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position indexes list directly, which is the adapter's data, so the tapped row's
                // station id is passed to the detail screen.
                bundle.putString("id", list.get(position).getGasStationId());
                startActivity(new Intent(RefuelingActivity.this, ZywStoreDetialActivity.class).putExtras(bundle));
            }
        });
        listView.setOnLoadListener(new AutoLoadListView.OnLoadListener() {
            @Override
            public void onLoad(AutoLoadListView view) {
                // Reaching the end of the list loads the next page and appends it.
                getList(false);
            }
        });
        getList(true);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restores the default sort, clears the region filter and relabels drop3
                // before reloading page one; the sort buttons' check states are left as they are.
                sortField = "distance";
                sortType = "asc";
                areas = "";
                drop3.setText(TextUtils.isEmpty(Config.city) ? locationDenied ? "定位失败" : "未开启定位" : Config.city);
                getList(true);
            }
        });
    }

    /**
     * flag true starts over from page 1 and empties the list at once, before any response arrives;
     * flag false asks for the next page. Each call re-reads login name, city, coordinates, region
     * and sort into the shared orderModels, so the request reflects the state at call time.
     * Example: a reset followed by two load-mores asks for pages 1, 2, then 3.
     */
    void getList(boolean flag) {
        orderModels.loginName = PreferencesUtils.getString(this, "loginName");
        orderModels.city = Config.city;
        orderModels.region = areas;
        orderModels.sortField = sortField;
        orderModels.sortType = sortType;
        orderModels.lat = Config.latitude;
        orderModels.lng = Config.longitude;
        if (flag) {
            orderModels.startPage = 1;
            list.clear();
            zywStorelListAdapter.notifyDataSetChanged();
        } else {
            orderModels.startPage++;
        }
        // Cancelling the previous call makes its onFailure see isCanceled and return, so only the
        // newest response appends to list.
        if (queryBean != null) {
            queryBean.cancel();
        }
        queryBean = RestClient.getService().queryZywStoreList(RestClient.getData("/api/gas/station/list", orderModels));
        queryBean.enqueue(new Callback<Results<ZywStoreBean>>() {
            @Override
            public void onResponse(Call<Results<ZywStoreBean>> call, Response<Results<ZywStoreBean>> response) {
                Results<ZywStoreBean> results = response.body();
                if (results != null) {
                    if (results.isSuccess) {
                        zywStoreBean = results.result;
                        if (zywStoreBean != null) {
                            if (zywStoreBean.getGasStationInfo() != null) {
                                list.addAll(zywStoreBean.getGasStationInfo());
                                // The page size is taken as 10: a page of 7 rows marks the list
                                // fully loaded and stops further onLoad calls, while a page of 10
                                // allows another load.
                                if (zywStoreBean.getGasStationInfo().size() < 10) {
                                    listView.allFinishLoading();
                                } else {
                                    listView.finishLoading();
                                }
                                zywStorelListAdapter.notifyDataSetChanged();
                                // The region popup is built from the first response that has
                                // region data; later responses do not rebuild it.
                                if (selectAddressPop == null) {
                                    initPop();
                                }
                            }

                        }
                    } else {
                        CommonUI.showFailToast(RefuelingActivity.this, results.errorMsg);
                    }
                }
                // The refresh spinner is stopped after any response, including an unsuccessful or
                // empty one.
                if (swipe.isRefreshing()) {
                    swipe.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<Results<ZywStoreBean>> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                // A failed load-more rolls the page back, so if page 3 fails the counter returns
                // to 2 and the next onLoad asks for 3 again.
                if (!flag) {
                    orderModels.startPage--;
                }
                LogUtils.e(t.getMessage());
                if (swipe.isRefreshing()) {
                    swipe.setRefreshing(false);
                }
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * Converts each RegionInfoBean to an AreaBean carrying its name and id. With no regions the
     * popup is not created and selectAddressPop stays null, so the next successful response tries
     * again.
     */
    private void initPop() {
        if (zywStoreBean != null && selectAddressPop == null) {
            areaList = new ArrayList<>();
            if (zywStoreBean.getRegionInfo() != null) {
                for (ZywStoreBean.RegionInfoBean info : zywStoreBean.getRegionInfo()) {
                    AreaBean bean = new AreaBean();
                    bean.setAreaName(info.getRegionName());
                    bean.setAreaId(info.getRegionId());
                    areaList.add(bean);
                }
            }
            if (areaList.size() == 0) {
                return;
            }
            selectAddressPop = new SelectAddressPop(this, areaList);
            selectAddressPop.setBackListner(new SelectAddressPop.BackListner() {
                @Override
                public void hide() {
                    drop1.setChecked();
                }

                @Override
                public void CkeckStatus(String areaId, String areaName) {
                    // The selected region's name becomes the filter for every request until a
                    // pull-to-refresh clears it.
                    areas = areaName;
                    getList(true);
                }
            });
        }
    }

    @OnClick({R.id.back, R.id.righttextView, R.id.czb, R.id.titleLi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.righttextView:
                startActivity(new Intent(this, ZywMyOrderActivity.class));
                break;
            case R.id.czb:
                // Opens the first banner's jumpUrl and domain in FragmentActivity, only when the
                // latest result has at least one banner; otherwise the tap does nothing.
                if (zywStoreBean != null && zywStoreBean.getBannerList() != null && zywStoreBean.getBannerList().size() != 0) {
                    startActivity(new Intent(this, FragmentActivity.class)
                            .putExtra("title", "一键加油")
                            .putExtra("url", zywStoreBean.getBannerList().get(0).jumpUrl)
                            .putExtra("dom", zywStoreBean.getBannerList().get(0).domain));
                }
                break;
        }
    }
}

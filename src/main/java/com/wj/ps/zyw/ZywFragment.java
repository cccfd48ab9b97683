/*
 * Shows a paged, sortable list of stations fetched from the "/api/gas/station/list" endpoint, with
 * two sort buttons, a region picker and pull-to-refresh. onCreateView binds the views and posts
 * message 5 to the handler two seconds later. Only then does init create the list and adapter,
 * wire the listeners and request the first page, so getList and every listener depend on init
 * having run. Each request goes through getList, which copies the shared sort, region and location
 * fields into one reused ZywListModel and then either restarts at page 1 or moves to the next
 * page. A successful response with station data also builds the region popup if none exists yet.
 */
package com.wj.ps.zyw;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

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
import com.wj.ps.bean.Results;
import com.wj.ps.bean.ZywListModel;
import com.wj.ps.bean.ZywStoreBean;
import com.wj.ps.common.BaseFragment;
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

public class ZywFragment extends BaseFragment {

    @BindView(R.id.drop3)
    DropdownButton drop3;
    @BindView(R.id.drop1)
    DropdownButton drop1;
    @BindView(R.id.drop2)
    DropdownButton drop2;
    @BindView(R.id.listView)
    AutoLoadListView listView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.titleLi)
    RelativeLayout titleLi;
    /* 排序 默认距离 */
    String sortField = "distance";
    /* 排序方向 默认升序 */
    String sortType = "asc";
    /**
     * Whether coarse location permission was granted when the view was created; chooses which
     * fallback label drop3 shows when Config.city is empty.
     */
    boolean isoPen;
    Bundle mBundle;
    /**
     * Stays null until a response carries at least one region, and drop3 clicks do nothing until
     * then.
     */
    SelectAddressPop selectAddressPop;
    /*分页*/
    ZywListModel orderModels = new ZywListModel();
    /**
     * Backing list shared with the adapter: getList clears it for a fresh query and appends each
     * page, and item clicks index into it by position.
     */
    List<ZywStoreBean.GasStationInfoBean> list;
    ZywStorelListAdapter zywStorelListAdapter;
    /**
     * Latest successful result; besides the station page it supplies the regions for the popup and
     * the banner used by the czb button.
     */
    ZywStoreBean zywStoreBean;
    /**
     * Selected region name, sent as the query's region; null until a region is picked and set to
     * empty on pull-to-refresh.
     */
    String areas;
    /*所有区域*/
    List<AreaBean> areaList;
    /* 延迟初始化 */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 5, which onCreateView posts, triggers init.
            if (msg.what == 5) {
                init();
            }
        }
    };

    public static ZywFragment newInstance(boolean isLogin) {
        ZywFragment fragment = new ZywFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zyw, container, false);
        ButterKnife.bind(this, view);
        isoPen = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // init runs two seconds after the view is created, and until then list and the adapter are
        // null.
        handler.sendEmptyMessageDelayed(5, 2 * 1000);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Drops a pending init so it cannot run against views that are being torn down.
        handler.removeMessages(5);
        super.onDestroyView();
    }

    public void init() {
        // Shows the city when known; otherwise "定位失败" (location failed) if permission was granted,
        // or "未开启定位" (location not enabled) if it was not.
        drop3.setText(TextUtils.isEmpty(Config.city) ?
                isoPen ? "定位失败" : "未开启定位" :
                Config.city);
        drop1.setText("距离最近");
        drop2.setText("价格最低");
        list = new ArrayList<>();
        // The adapter keeps this list reference, so getList changes the list in place instead of
        // replacing it.
        zywStorelListAdapter = new ZywStorelListAdapter(getContext(), list);
        listView.setAdapter(zywStorelListAdapter);
        /*距离排序*/
        drop1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // drop1 toggles its own state and unchecks drop2 if needed, so at most one sort
                // button stays checked; checked means ascending distance and unchecked descending.
                drop1.setChecked();
                if (drop2.isCheck())
                    drop2.setChecked();
                sortField = "distance";
                sortType = drop1.isCheck() ? "asc" : "desc";
                getList(true);
            }
        });
        /*价格排序*/
        drop2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same scheme as drop1 but for price: drop1 is unchecked, and drop2's new state
                // picks "asc" or "desc".
                drop2.setChecked();
                if (drop1.isCheck())
                    drop1.setChecked();
                sortField = "price";
                sortType = drop2.isCheck() ? "asc" : "desc";
                getList(true);
            }
        });
        drop3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectAddressPop != null) {
                    // drop1 is toggled here and toggled back by the popup's hide callback set in
                    // initPop.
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
                // The row position indexes list directly, and that station's id goes to the detail
                // screen as "id".
                bundle.putString("id", list.get(position).getGasStationId());
                startActivity(new Intent(getContext(), ZywStoreDetialActivity.class).putExtras(bundle));
            }
        });
        listView.setOnLoadListener(new AutoLoadListView.OnLoadListener() {
            @Override
            public void onLoad(AutoLoadListView autoLoadListView) {
                // Loads the next page and appends it to list.
                getList(false);
            }
        });
        getList(true);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh resets the query to distance ascending, clears the price
                // selection and the region filter, restores the city label and reloads from page
                // 1.
                sortField = "distance";
                sortType = "asc";
                if (drop2.isCheck())
                    drop2.setChecked();
                areas = "";
                drop3.setText(TextUtils.isEmpty(Config.city) ?
                        isoPen ? "定位失败" : "未开启定位" :
                        Config.city);
                getList(true);
            }
        });
    }

    Call<Results<ZywStoreBean>> queryBean;

    /**
     * isClean true starts a new query at page 1, cancelling any call still in flight and emptying
     * the list; false asks for the next page. Example: after pages 1 and 2 have loaded, a false
     * call sends startPage 3, and a true call sends 1 again.
     */
    void getList(final boolean isClean) {
        // All filters are read again on every call, so a paging request uses whatever sort and
        // region are current at that moment.
        orderModels.loginName = PreferencesUtils.getString(getContext(), "loginName");
        orderModels.city = Config.city;
        orderModels.region = areas;
        orderModels.sortField = sortField;
        orderModels.sortType = sortType;
        orderModels.lat = Config.latitude;
        orderModels.lng = Config.longitude;
        if (isClean) {
            // Cancelling keeps a late response from the old query from appending to the emptied
            // list; that call's onFailure sees it was cancelled and returns early.
            if (queryBean != null)
                queryBean.cancel();
            orderModels.startPage = 1;
            list.clear();
            zywStorelListAdapter.notifyDataSetChanged();
        } else {
            // Incremented before the request is sent, whether or not the previous page arrived.
            orderModels.startPage += 1;
        }
        // queryBean always holds the latest call, which is the one the next fresh query cancels.
        queryBean = RestClient.getService().queryZywStoreList(RestClient.getData("/api/gas/station/list", orderModels));
        queryBean.enqueue(new Callback<Results<ZywStoreBean>>() {
            @Override
            public void onResponse(Call<Results<ZywStoreBean>> call, Response<Results<ZywStoreBean>> response) {
                Results<ZywStoreBean> results = response.body();
                if (results != null) {
                    if (results.isSuccess) {
                        zywStoreBean = results.result;
                        if (zywStoreBean != null && zywStoreBean.getGasStationInfo() != null) {
                            list.addAll(zywStoreBean.getGasStationInfo());
                            // A page with fewer than 10 stations is taken as the last and stops
                            // auto-loading. Example: 7 results end paging, while 10 leave it on.
                            if (zywStoreBean.getGasStationInfo().size() < 10) {
                                listView.allFinishLoading();
                            } else {
                                listView.finishLoading();
                            }
                            zywStorelListAdapter.notifyDataSetChanged();
                            // The popup is built at most once, from the first successful response
                            // with station data that also has regions.
                            if (selectAddressPop == null) {
                                initPop();
                            }
                        }
                    } else {
                        // A failed result shows the server's error message; a null body shows
                        // nothing.
                        ToastUtils.showLong(results.errorMsg);
                    }
                }
                // Runs after every response, so the refresh spinner stops whether or not data
                // arrived.
                if (swipe.isRefreshing())
                    swipe.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<Results<ZywStoreBean>> call, Throwable t) {
                // A call cancelled by a newer fresh query ends silently, without a toast.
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
     * Maps each region's name and id into an AreaBean. When the result has no regions, no popup is
     * created, and the next successful response tries again.
     */
    private void initPop() {
        if (zywStoreBean != null && selectAddressPop == null) {
            areaList = new ArrayList<>();
            if (zywStoreBean.getRegionInfo() != null) {
                for (ZywStoreBean.RegionInfoBean regionInfoBean : zywStoreBean.getRegionInfo()) {
                    AreaBean bean = new AreaBean();
                    bean.setAreaName(regionInfoBean.getRegionName());
                    bean.setAreaId(regionInfoBean.getRegionId());
                    areaList.add(bean);
                }
            }
            if (areaList.size() != 0) {
                selectAddressPop = new SelectAddressPop(getContext(), areaList);
                /*地址选地回调*/
                selectAddressPop.setBackListner(new SelectAddressPop.BackListner() {
                    @Override
                    public void CkeckStatus(String areaId, final String areaName) {
                        // The name, not the id, becomes the region filter for a fresh query.
                        areas = areaName;
                        getList(true);
                    }

                    @Override
                    public void hide() {
                        // Toggles drop1 back after the drop3 click toggled it.
                        drop1.setChecked();
                    }
                });
            }
        }
    }

    @OnClick({R.id.back, R.id.czb, R.id.righttextView, R.id.titleLi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLi:
                break;
            case R.id.czb:
                /* 跳转一键加油 */
                if (zywStoreBean != null) {
                    if (zywStoreBean.getBannerList() != null && zywStoreBean.getBannerList().size() != 0)
                        startActivity(new Intent(getContext(), FragmentActivity.class)
                                .putExtra("title", "一键加油")
                                .putExtra("url", zywStoreBean.getBannerList().get(0).jumpUrl)
                                .putExtra("dom", zywStoreBean.getBannerList().get(0).domain));
                }
                break;
            case R.id.righttextView:
                // Opens the order list screen.
                startActivity(new Intent(getContext(), ZywMyOrderActivity.class));
                break;
        }
    }
}

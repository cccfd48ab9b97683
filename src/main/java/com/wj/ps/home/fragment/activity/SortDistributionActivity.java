/*
 * Shows one dispatch order's pickup warehouses and delivery stores on a Baidu map and in two
 * lists, lets the user set the visiting order, and starts turn-by-turn navigation to a chosen
 * point. onCreate sets up the map, route search, dialog callback, broadcast receiver and adapters,
 * and a delayed message then calls getDate. getDate fills listWarehouse and listStore and the
 * coordinate lists that setMarker draws from. In ordering mode, each tap on a list row or marker
 * toggles an id in mWList or mSList, renumbers the items and rebuilds mWarNewList or mStorNewList;
 * confirming turns these into commit lists, posts them, clears the selection and reloads.
 * Navigation passes through getCalculateDistance or the map dialog to setDaoHang, which checks the
 * overlay permission and waits for the navigation library to start if needed. InBuilt then plans
 * the route, and the handler opens the guide screen when the planning result message arrives.
 */
package com.wj.ps.home.fragment.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.baidu.BNInitHelper;
import com.wj.ps.bean.CalculateDistance;
import com.wj.ps.bean.ModifyAddressBean;
import com.wj.ps.bean.SortDistributionMarkerBean;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.util.ABTextUtil;
import com.wj.ps.daohang.custom.BNDemoFactory;
import com.wj.ps.daohang.custom.DemoGuideActivity;
import com.wj.ps.daohang.custom.ForegroundService;
import com.wj.ps.home.fragment.activity.bean.LatLngBean;
import com.wj.ps.home.fragment.activity.bean.SortCommit;
import com.wj.ps.home.fragment.activity.bean.SortDistributionDateBean;
import com.wj.ps.home.fragment.activity.bean.SortItemCommit;
import com.wj.ps.home.fragment.activity.bean.SortItemNewCommit;
import com.wj.ps.home.fragment.activity.guihua.MyGetRoutePlanResult;
import com.wj.ps.utils.PermissionsUtils;
import com.wj.ps.utils.dialog.DialogNewYesInterface;
import com.wj.ps.utils.dialog.MapDialog;
import com.wj.ps.utils.dialog.SuspensionDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * All screen state lives in fields shared by the map listeners, adapter callbacks and network
 * callbacks. The selection lists and coordinate lists are derived from listWarehouse and
 * listStore, and each is cleared and rebuilt as a whole rather than patched.
 */
public class SortDistributionActivity extends BaseActivity {
    /**
     * Looked up with findViewById instead of ButterKnife; onCreate assigns it before setMap, which
     * reads it right away.
     */
    MapView mMapView;
    private BaiduMap mBaiduMap;
    private Marker mMarkerA, mMarkerB;
    @BindView(R.id.mAdjustmentOrder)
    TextView mAdjustmentOrder;
    @BindView(R.id.mTextView)
    TextView mTextView;
    @BindView(R.id.mBatch_back)
    ImageView mBatchBack;
    @BindView(R.id.mWareRecyclerview)
    RecyclerView mWareRecyclerview;
    @BindView(R.id.mStoreRecyclerview)
    RecyclerView mStoreRecyclerview;
    @BindView(R.id.mRLayoutMapView)
    RelativeLayout mRLayoutMapView;
    /**
     * Switches between route view (false) and ordering mode (true). It decides what setMarker
     * draws, what a marker tap does, and what the two adapters show.
     */
    private boolean isAdjustmentOrder = false;
    private WareAdapter wareAdapter;
    private StoreAdapter storeAdapter;
    /**
     * Read from the launching intent's "mSendCarId" extra and sent with both the data request and
     * the order commit.
     */
    private String mSendCarId;//派车单ID
    /**
     * Created in initView; initDate attaches the listener that draws results, and onDestroy
     * releases it.
     */
    private RoutePlanSearch mSearch;//路线规划
    //存储
    private List<SortDistributionDateBean.WarehousesBean> listWarehouse = new ArrayList<>();
    /**
     * getDate replaces these lists with the server's lists only when the server lists are non-null
     * and non-empty, so an empty response leaves the earlier contents on screen.
     */
    private List<SortDistributionDateBean.StoresBean> listStore = new ArrayList<>();
    //要提交的仓库实体集合和门店实体集合
    ArrayList<SortItemCommit> mWarCommitList = new ArrayList<>();
    /**
     * Rebuilt from mWarNewList and mStorNewList on every setCommitSequence call, holding only id
     * and index, and sent as they are by setCommit.
     */
    ArrayList<SortItemCommit> mStorCommitList = new ArrayList<>();
    //键值对
    ArrayList<SortItemNewCommit> mWarNewList = new ArrayList<>();
    /**
     * One entry per selected item in tap order, with id, index and coordinates; the store
     * coordinates let setMarkerAdjustmentOrder tell sorted stores from unsorted ones by position.
     */
    ArrayList<SortItemNewCommit> mStorNewList = new ArrayList<>();
    //提交的id字符串数组
    ArrayList<String> mSList = new ArrayList<>();
    /**
     * Ids as strings in the order they were tapped; the id at position i gets index i + 1. Tapping
     * a listed id again removes it, and the ids after it move up one number.
     */
    ArrayList<String> mWList = new ArrayList<>();
    //判断仓库或者送货点是否被点击
    private boolean isClickWA = false;
    /**
     * Coordinates of the item tapped last, kept as strings. setIsLatLng compares marker points
     * against them to choose the highlighted icon. setMarker resets both to "0.0" after drawing,
     * so a highlight lasts for one redraw only.
     */
    private String longitude, latitude;
    /**
     * Destination saved by setDaoHang so onActivityResult can resume navigation after the user
     * returns from the overlay permission screen.
     */
    private double longitudeStart, latitudeStart;
    //路线规划集合(坐标)
    List<LatLngBean> pointWare = new ArrayList<>();//仓库点位(坐标)
    List<LatLngBean> pointSort = new ArrayList<>();//待分拣门店点位
    /**
     * All warehouse points followed by all store points; setMapStatus uses them only to fit the
     * camera.
     */
    List<LatLng> points = new ArrayList<>();//总的点位(坐标)
    /**
     * Refilled by setMarkerAdjustmentOrder with the store points that have no entry in
     * mStorNewList.
     */
    ArrayList<LatLngBean> pointUnchecked = new ArrayList<>();//未排序点位(坐标)

    ///屏幕底部操作条相关
    private String orderId;
    private String sendcarId;
    private String endLinkmanBackup;//收件人
    /**
     * These navigation fields are set before navigation starts and read later by the handler when
     * the route result arrives, so they must hold the chosen target at that moment; isGive is true
     * for a store and false for a warehouse.
     */
    private boolean isGive;//是门店还是仓库
    /**
     * 底部弹窗
     */
    private MapDialog mapDialog;
    /**
     * 用于延时加载数据
     */
    private MyHandler myHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Privacy consent and map library setup run before setContentView, so the map view in the
        // layout is created after the library is ready.
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_sortdistribution);
        ButterKnife.bind(this);
        mMapView =  findViewById(R.id.mMapView);
        // The order matters: setMap creates mBaiduMap, which initDate hands to the route result
        // listener. setAdapter creates the adapters, and getDate uses them only after the 400 ms
        // delay.
        setMap();
        initView();
        initDate();
        setBottomSheet();
        setAdapter();
    }

    /**
     * Builds the route search, reads the dispatch order id, and prepares the map dialog, the
     * navigation-ready receiver and the navigation init helper.
     */
    private void initView() {
        mSearch = RoutePlanSearch.newInstance();//路线规划
        mSendCarId = getIntent().getStringExtra("mSendCarId");//派车单ID
        mapDialog = new MapDialog();
        initBroadCastReceiver();
        bnInitHelper = new BNInitHelper(getApplicationContext());
        setDialogCallback();
    }

    private void initDate() {
        // MyGetRoutePlanResult gets the map so it can draw each driving result that setMarker
        // requests.
        mSearch.setOnGetRoutePlanResultListener(new MyGetRoutePlanResult(mBaiduMap));
        myHandler = new MyHandler(this);
        showProgressView();
        // The first load is posted as message 1 with a 400 ms delay instead of being called
        // directly; MyHandler turns that message into getDate.
        myHandler.sendEmptyMessageDelayed(1, 400);
    }

    /**
     * The map container is resized whenever the bottom sheet settles. Expanded uses mapHeight1 dp
     * and collapsed uses 610 dp, and the camera is refitted each time. For example, 610 dp on a
     * screen of density 2.0 becomes 1220 px.
     */
    private void setBottomSheet() {
        //初始化behavior
        BottomSheetBehavior behavior = BottomSheetBehavior.from(findViewById(R.id.fraBottomSheet));
        //设置状态  BottomSheetBehavior.STATE_COLLAPSED  收缩状态  STATE_EXPANDED 打开状态
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        //注册下滑监听
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int newState) {
                Log.e("Swt", "newState" + newState);
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {//重定位参数
                    // The cast requires the map container's parent to be a LinearLayout; any other
                    // parent type would throw here.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                            mRLayoutMapView.getLayoutParams();
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mapHeight1, getResources().getDisplayMetrics());
                    mRLayoutMapView.setLayoutParams(layoutParams);
                    setMapStatus();
                }
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {//重定位参数
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                            mRLayoutMapView.getLayoutParams();
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 610, getResources().getDisplayMetrics());
                    mRLayoutMapView.setLayoutParams(layoutParams);
                    setMapStatus();
                }
            }

            @Override
            public void onSlide(View view, float v) {

            }
        });
    }

    //设置百度地图
    private void setMap() {
        // Sets up the map: normal map with traffic, no zoom buttons, and the location layer on.
        mBaiduMap = mMapView.getMap();//录入获取地图控制器
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//普通地图
        mBaiduMap.setTrafficEnabled(true);//交通图
        mMapView.showZoomControls(false);//隐藏缩放控件
        mBaiduMap.setMyLocationEnabled(true);//打开定位图层
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Any touch on the map closes an open info window.
                mBaiduMap.hideInfoWindow();
            }
        });
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Markers hold no data, so the tapped marker is traced back to its warehouse or
                // store by matching its position against the stored coordinate strings.
                SortDistributionMarkerBean mMarkerBean = getBeanByLatLng(marker.getPosition());
                // In ordering mode a tap selects or deselects the point. Otherwise it opens an
                // info window with the contact and address, if a matching item was found.
                if (isAdjustmentOrder) {//分拣
                    setMarkerSort(mMarkerBean);
                } else {
                    if (mMarkerBean != null) {
                        View view = LayoutInflater.from(SortDistributionActivity.this).inflate(R.layout.map_window_layout, null);
                        view.setVisibility(View.VISIBLE);
                        TextView address = view.findViewById(R.id.address);
                        ImageView goLocation = view.findViewById(R.id.go_loaction);
                        LatLng latLng_dingwei = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);// 定位覆盖物的位置
                        // The negative 25 dp offset places the window above the marker icon
                        // instead of covering it.
                        InfoWindow mInfoWindow = new InfoWindow(view, latLng_dingwei, -ABTextUtil.dip2px(SortDistributionActivity.this, 25));
                        address.setText(mMarkerBean.getEndLinkmanBackup() + "\n" + mMarkerBean.getAddress());
                        goLocation.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                orderId = mMarkerBean.getOrderId();
                                sendcarId = mMarkerBean.getSendcarId();
                                // A warehouse opens the map chooser straight away. A store first
                                // goes through the distance request; false there means the chooser
                                // dialog opens instead of built-in navigation.
                                if (mMarkerBean.isWarehouse()) {//判断是仓库还是直送
                                    isGive = false;
                                    MapDialog.showDialog(SortDistributionActivity.this, Double.parseDouble(mMarkerBean.getEndLongitude()), Double.parseDouble(mMarkerBean.getEndLatitude()), mMarkerBean.getAddress());
                                } else {
                                    endLinkmanBackup = mMarkerBean.getEndLinkmanBackup();
                                    isGive = true;
                                    getCalculateDistance(false, mMarkerBean.getOrderId(), mMarkerBean.getEndLongitude(), mMarkerBean.getEndLatitude(), mMarkerBean.getAddress());
                                }
                            }
                        });
                        mBaiduMap.showInfoWindow(mInfoWindow);
                    }
                }
                // Returns false so the click is not reported as consumed.
                return false;
            }
        });
    }

    @OnClick({R.id.mBatch_back, R.id.mTextView, R.id.mAdjustmentOrder})
    public void onViewClicked(View view) {
        // Back closes the screen. The order button either confirms the order (commit and leave
        // ordering mode) or enters ordering mode and redraws numbered markers.
        switch (view.getId()) {
            case R.id.mBatch_back:
                finish();
                break;
            case R.id.mAdjustmentOrder:
                isClickWA = false;
                if (isAdjustmentOrder) {//状态改变，调用接口，调整地图
                    setCommitSequence();//提交之前将数据整理
                    // setCommitSequence clears and rebuilds both commit lists, so calling it again
                    // gives the same result. A true result returns here with ordering mode and the
                    // button text left as they were, so the user can finish sorting.
                    if (setCommitSequence()) return;//如果数据少了则不提交
                    setCommit();
                    isAdjustmentOrder = false;
                    mAdjustmentOrder.setText("调整顺序");
                } else {//状态改变，需要adapter刷新
                    isAdjustmentOrder = true;
                    mAdjustmentOrder.setText("确定");
                    // Redraws the map in ordering mode: warehouse markers plus numbered or plain
                    // store markers, with no route searches.
                    setMarker();//调整调整顺序时标点
                    setMapStatus();//调整地图视野
                }
                // Both adapters are told the new mode after either branch; the early return above
                // skips this.
                wareAdapter.setAdjustmentOrder(isAdjustmentOrder);
                storeAdapter.setAdjustmentOrder(isAdjustmentOrder);
                break;
        }
    }

    //整理提交数据，有未排序的点时返回true
    private boolean setCommitSequence() {
        // Returns true only when a kind is partly sorted. An empty selection passes, so a kind
        // nobody touched is sent as an empty list. For example, with 3 warehouses and 2 tapped,
        // the count 2 is above 0 and below 3, so the warehouse toast shows and the commit is
        // blocked.
        mWarCommitList.clear();
        mStorCommitList.clear();
        for (int i = 0; i < mWarNewList.size(); i++) {//仓库
            SortItemCommit sortItemCommit = new SortItemCommit();//提交
            sortItemCommit.setId(mWarNewList.get(i).getId());
            sortItemCommit.setIndexNum(mWarNewList.get(i).getIndexNum());
            mWarCommitList.add(sortItemCommit);
        }
        for (int i = 0; i < mStorNewList.size(); i++) {//门店
            SortItemCommit sortItemCommit = new SortItemCommit();//提交
            sortItemCommit.setId(mStorNewList.get(i).getId());
            sortItemCommit.setIndexNum(mStorNewList.get(i).getIndexNum());
            mStorCommitList.add(sortItemCommit);
        }
        //有排序但没有全部排序
        if (mWarCommitList.size() > 0 && mWarCommitList.size() < listWarehouse.size()) {
            ToastUtils.showLong("您有未排序的仓库，请全部排序");
            return true;
        }
        if (mStorCommitList.size() > 0 && mStorCommitList.size() < listStore.size()) {
            ToastUtils.showLong("您有未排序的门店，请全部排序");
            return true;
        }
        return false;
    }

    //提交
    public void setCommit() {
        // Posts the login name, dispatch order id and both commit lists.
        SortCommit sortCommit = new SortCommit();
        sortCommit.loginName = PreferencesUtils.getString(this, "loginName");
        sortCommit.sendCarId = mSendCarId;
        sortCommit.warehouses = mWarCommitList;
        sortCommit.stores = mStorCommitList;
        showProgressView();
        NetworkRequest.setCommit(sortCommit, new NetworkRequest.NetworkRequestInterface<String>() {
            @Override
            public void onSuccess(String str) {
                // After a successful commit the local selection is cleared and the data is fetched
                // again, so the new order comes from the server. On error the progress view closes
                // and the selections stay.
                setRoutePlanning();//清空排序数据 重新获取数据
                showProgressView();
                getDate();
            }

            @Override
            public void onError(String str) {
                dismissProgressView();
            }
        });
    }

    /**
     * 清空排序数据
     */
    private void setRoutePlanning() {
        mWarNewList.clear();
        mStorNewList.clear();
        mSList.clear();
        mWList.clear();
    }

    //获取数据
    public void getDate() {
        // Loads the dispatch order and rebuilds every derived list from it, then redraws the map.
        ModifyAddressBean modifyAddressBean = new ModifyAddressBean();
        modifyAddressBean.loginName = PreferencesUtils.getString(this, "loginName");
        modifyAddressBean.sendCarId = mSendCarId;
        NetworkRequest.getDate(modifyAddressBean, new NetworkRequest.NetworkRequestInterface<SortDistributionDateBean>() {
            @Override
            public void onSuccess(SortDistributionDateBean sortDistributionDateBean) {
                // The coordinate lists are cleared first, because the loops below append to them.
                pointWare.clear();
                pointSort.clear();
                points.clear();

                // The server's editable flag shows or hides the order button.
                if (sortDistributionDateBean.isEditable()) {//是否可以编辑
                    mAdjustmentOrder.setVisibility(View.VISIBLE);
                } else {
                    mAdjustmentOrder.setVisibility(View.GONE);
                }
                if (sortDistributionDateBean.getWarehouses() != null && sortDistributionDateBean.getWarehouses().size() > 0) {
                    listWarehouse = sortDistributionDateBean.getWarehouses();
                    wareAdapter.setList(listWarehouse);
                    wareAdapter.notifyDataSetChanged();
                }
                if (sortDistributionDateBean.getStores() != null && sortDistributionDateBean.getStores().size() > 0) {
                    listStore = sortDistributionDateBean.getStores();
                    storeAdapter.setList(listStore);
                    storeAdapter.notifyDataSetChanged();
                }
                // The header counts come from the lists as they are after the replacements above,
                // which may be the earlier lists if the response was empty.
                mTextView.setText("共" + listWarehouse.size() + "个提货点 " + listStore.size() + "个送货点");
                for (int i = 0; i < listWarehouse.size(); i++) {
                    String lat = listWarehouse.get(i).getLat();
                    String lon = listWarehouse.get(i).getLng();
                    // Warehouse coordinates are parsed as they are, so an empty or non-numeric
                    // string throws NumberFormatException here. Stores below fall back to "0.0"
                    // instead.
                    LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
                    points.add(latLng);
                    LatLngBean latLngBean = new LatLngBean();
                    latLngBean.setLat(lat);
                    latLngBean.setLon(lon);
                    pointWare.add(latLngBean);
                }
                for (int i = 0; i < listStore.size(); i++) {
                    listStore.get(i).getIsManSort();

                    // A store with no coordinates gets "0.0", so it is plotted at 0,0 and included
                    // in the camera bounds. setDeliveryData uses the same fallback, which keeps
                    // its entries equal to the strings in pointSort.
                    String endLatitude = StringUtils.isEmpty(listStore.get(i).getEndLatitude()) ? "0.0" : listStore.get(i).getEndLatitude();
                    String endLongitude = StringUtils.isEmpty(listStore.get(i).getEndLongitude()) ? "0.0" : listStore.get(i).getEndLongitude();
                    LatLng latLng = new LatLng(Double.parseDouble(endLatitude), Double.parseDouble(endLongitude));
                    LatLngBean latLngBean = new LatLngBean();
                    latLngBean.setLat(endLatitude);
                    latLngBean.setLon(endLongitude);
                    pointSort.add(latLngBean);
                    points.add(latLng);
                }
                for (int i = 0; i < listStore.size(); i++) {
                    // Any store with isManSort equal to 1 gives the order button the red
                    // background.
                    if (listStore.get(i).getIsManSort() == 1) {
                        mAdjustmentOrder.setBackground(getDrawable(R.drawable.shape_red_dialog));
                    }
                }
                setMarker();
            }

            @Override
            public void onError(String str) {
                dismissProgressView();
            }
        });
    }

    /**
     * Both lists use vertical linear layouts, and each adapter forwards row taps and navigation
     * taps back here.
     */
    private void setAdapter() {
        LinearLayoutManager wareLinearLayoutManager = new LinearLayoutManager(this);
        wareLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager storeLinearLayoutManager = new LinearLayoutManager(this);
        storeLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        wareAdapter = new WareAdapter(this);
        mWareRecyclerview.setLayoutManager(wareLinearLayoutManager);
        mWareRecyclerview.setAdapter(wareAdapter);
        storeAdapter = new StoreAdapter(this);
        mStoreRecyclerview.setLayoutManager(storeLinearLayoutManager);
        mStoreRecyclerview.setAdapter(storeAdapter);

        wareAdapter.setAdapterInfterface(new WareAdapter.AdapterInfterface() {
            @Override
            public void OnClick(SortDistributionDateBean.WarehousesBean bean) {
                // A warehouse row tap runs the same toggle as tapping its marker.
                setPickUpGoods(bean);
            }

            @Override
            public void OnNavigation(SortDistributionDateBean.WarehousesBean bean) {
                isGive = false;
                // Warehouse navigation goes straight to built-in navigation, with no distance
                // request.
                setDaoHang(Double.parseDouble(bean.getLng()), Double.parseDouble(bean.getLat()));
            }
        });
        storeAdapter.setAdapterInfterface(new StoreAdapter.AdapterInfterface() {
            @Override
            public void OnClick(SortDistributionDateBean.StoresBean bean) {
                setDeliveryData(bean);
            }

            @Override
            public void OnNavigation(SortDistributionDateBean.StoresBean bean) {
                orderId = bean.getOrderId();
                sendcarId = bean.getSendcarId() + "";
                endLinkmanBackup = bean.getEndLinkmanBackup();
                isGive = true;
                // Store navigation first sends the distance request; true means built-in
                // navigation starts once it succeeds.
                getCalculateDistance(true, bean.getOrderId(), bean.getEndLongitude(), bean.getEndLatitude(), bean.getAddress());
            }
        });
    }

    //仓库被点击
    private void setPickUpGoods(SortDistributionDateBean.WarehousesBean bean) {
        // Toggles the warehouse's id in mWList, renumbers all selected warehouses by tap position
        // and rebuilds mWarNewList. For example, with mWList ["5","9"], tapping 5 leaves ["9"] and
        // warehouse 9 becomes index 1. A warehouse removed from the list keeps the index it last
        // had, because only listed ids are renumbered.
        mWarNewList.clear();
        boolean isExistence = false;//判断是否之前已进入过
        for (int i = 0; i < mWList.size(); i++) {
            String ids = "" + bean.getId();
            String oldIds = mWList.get(i);
            if (StringUtils.isEquals(oldIds, ids)) {
                // The loop stops with break right after the removal, so changing the list inside
                // the loop does no harm.
                mWList.remove(oldIds);
                isExistence = true;
                break;
            }
        }
        if (!isExistence) {
            mWList.add("" + bean.getId());
        }
        // Index = position in mWList + 1, written to every warehouse whose id matches.
        for (int i = 0; i < mWList.size(); i++) {
            String ids = mWList.get(i);
            for (int k = 0; k < listWarehouse.size(); k++) {
                SortDistributionDateBean.WarehousesBean warehousesBean = listWarehouse.get(k);
                if (StringUtils.isEquals(ids, warehousesBean.getId() + "")) {
                    warehousesBean.setIndexNumber(i + 1);
                }
            }
        }
        Log.e("门店", "___获取___" + listWarehouse.toString());
        // Rebuilt in tap order, so mWarNewList order matches the indexes.
        for (int i = 0; i < mWList.size(); i++) {
            String ids = mWList.get(i);
            for (int k = 0; k < listWarehouse.size(); k++) {
                SortDistributionDateBean.WarehousesBean warehousesBean = listWarehouse.get(k);
                if (StringUtils.isEquals(ids, warehousesBean.getId() + "")) {
                    SortItemNewCommit sortItemNewCommit = new SortItemNewCommit();
                    sortItemNewCommit.setId(warehousesBean.getId());
                    sortItemNewCommit.setIndexNum(warehousesBean.getIndexNumber());
                    sortItemNewCommit.setLat(warehousesBean.getLat());
                    sortItemNewCommit.setLng(warehousesBean.getLng());
                    mWarNewList.add(sortItemNewCommit);
                }
            }
        }
        Log.e("门店", "____待提交__" + mWarNewList.toString());
        wareAdapter.notifyDataSetChanged();

        latitude = bean.getLat();
        longitude = bean.getLng();
        // isClickWA comes from the bean's click flag, which setMarkerSort flips before calling
        // here. Together with the coordinates it decides whether setMarker draws the highlighted
        // warehouse icon.
        isClickWA = bean.isClick();
        Log.e("门店", "____经纬度____" + mWList.toString());
        setMarker();
    }

    //送货点被点击
    private void setDeliveryData(SortDistributionDateBean.StoresBean bean) {
        // Same toggle, renumber and rebuild as setPickUpGoods, applied to stores with mSList and
        // mStorNewList.
        mStorNewList.clear();
        boolean isExistence = false;//判断是否之前已进入过
        for (int i = 0; i < mSList.size(); i++) {
            String ids = "" + bean.getId();
            String oldIds = mSList.get(i);
            if (StringUtils.isEquals(oldIds, ids)) {
                mSList.remove(oldIds);
                isExistence = true;
                break;
            }
        }
        if (!isExistence) {
            mSList.add("" + bean.getId());
        }
        for (int i = 0; i < mSList.size(); i++) {
            String ids = mSList.get(i);
            for (int k = 0; k < listStore.size(); k++) {
                SortDistributionDateBean.StoresBean storesBean = listStore.get(k);
                if (StringUtils.isEquals(ids, storesBean.getId() + "")) {
                    storesBean.setIndexNumber(i + 1);
                }
            }
        }

        for (int i = 0; i < mSList.size(); i++) {
            String ids = mSList.get(i);
            for (int k = 0; k < listStore.size(); k++) {
                SortDistributionDateBean.StoresBean storesBean = listStore.get(k);
                if (StringUtils.isEquals(ids, storesBean.getId() + "")) {
                    SortItemNewCommit sortItemNewCommit = new SortItemNewCommit();
                    sortItemNewCommit.setId(storesBean.getId());
                    sortItemNewCommit.setIndexNum(storesBean.getIndexNumber());
                    // The "0.0" fallback matches the one getDate uses for pointSort, which
                    // setMarkerAdjustmentOrder relies on to find this store among the sorted ones.
                    sortItemNewCommit.setLat(StringUtils.isEmpty(storesBean.getEndLatitude()) ? "0.0" : storesBean.getEndLatitude());
                    sortItemNewCommit.setLng(StringUtils.isEmpty(storesBean.getEndLongitude()) ? "0.0" : storesBean.getEndLongitude());
                    mStorNewList.add(sortItemNewCommit);
                }
            }
        }
        Log.e("门店", "____经纬度____" + mStorNewList.toString());
        storeAdapter.notifyDataSetChanged();
        latitude = StringUtils.isEmpty(bean.getEndLatitude()) ? "0.0" : bean.getEndLatitude();
        longitude = StringUtils.isEmpty(bean.getEndLongitude()) ? "0.0" : bean.getEndLongitude();
        setMarker();
    }

    //添加marker标点
    private void setMarker() {
        // Removes every overlay, including route lines, before redrawing, so each call shows a
        // full new set of markers.
        mBaiduMap.clear();
        // Route view asks for one driving search per consecutive pair. For example, with
        // warehouses W1, W2 and stores S1, S2, S3 it asks for W1→W2, W2→S1, S1→S2 and S2→S3, which
        // is four searches. When a list is empty, size() - 1 is -1 and its loop does not run.
        if (!isAdjustmentOrder) {//非调整顺序状态，规划路线
            for (int i = 0; i < pointWare.size() - 1; i++) {
                LatLng pointDeparture = new LatLng(Double.parseDouble(pointWare.get(i).getLat()), Double.parseDouble(pointWare.get(i).getLon()));
                LatLng pointEndLatLng = new LatLng(Double.parseDouble(pointWare.get(i + 1).getLat()), Double.parseDouble(pointWare.get(i + 1).getLon()));
                PlanNode stNode = PlanNode.withLocation(pointDeparture);//起点
                PlanNode enNode = PlanNode.withLocation(pointEndLatLng);//终点
                mSearch.drivingSearch((new DrivingRoutePlanOption()).from(stNode).to(enNode));
            }

            // The warehouse-to-store link needs at least one point on each side.
            if (pointWare.size() > 0 && pointSort.size() > 0) {
                PlanNode stNode = PlanNode.withLocation(new LatLng(Double.parseDouble(pointWare.get(pointWare.size() - 1).getLat()), Double.parseDouble(pointWare.get(pointWare.size() - 1).getLon())));//起点
                PlanNode enNode = PlanNode.withLocation(new LatLng(Double.parseDouble(pointSort.get(0).getLat()), Double.parseDouble(pointSort.get(0).getLon())));//终点
                mSearch.drivingSearch((new DrivingRoutePlanOption()).from(stNode).to(enNode));
            }

            for (int i = 0; i < pointSort.size() - 1; i++) {
                LatLng pointDeparture = new LatLng(Double.parseDouble(pointSort.get(i).getLat()), Double.parseDouble(pointSort.get(i).getLon()));
                LatLng pointEndLatLng = new LatLng(Double.parseDouble(pointSort.get(i + 1).getLat()), Double.parseDouble(pointSort.get(i + 1).getLon()));
                PlanNode stNode = PlanNode.withLocation(pointDeparture);//起点
                PlanNode enNode = PlanNode.withLocation(pointEndLatLng);//终点
                mSearch.drivingSearch((new DrivingRoutePlanOption()).from(stNode).to(enNode));
            }
            setMapStatus();
        }
        for (LatLngBean bean : pointWare) {
            //设置仓库以及标注点
            if (setIsLatLng(bean) && isClickWA) {
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.image_ddcangda);
                LatLng pointA = new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLon()));
                OverlayOptions option = new MarkerOptions().position(pointA).icon(bitmap).zIndex(1);
                mMarkerA = (Marker) mBaiduMap.addOverlay(option);
            } else {
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.image_ddcang);
                LatLng pointA = new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLon()));
                OverlayOptions option = new MarkerOptions().position(pointA).icon(bitmap).zIndex(1);
                mMarkerA = (Marker) mBaiduMap.addOverlay(option);
            }
        }
//设置送货点标注点
        if (!isAdjustmentOrder) {
            // In route view a store at the last tapped coordinates gets the first icon and every
            // other store the second. In ordering mode the numbered drawing below is used instead.
            for (int i = 0; i < pointSort.size(); i++) {
                LatLngBean bean = pointSort.get(i);
                if (setIsLatLng(bean)) {
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.image_ddda);
                    LatLng pointB = new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLon()));
                    OverlayOptions option = new MarkerOptions().position(pointB).icon(bitmap).zIndex(1);
                    mMarkerB = (Marker) mBaiduMap.addOverlay(option);
                } else {
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.image_dddiany);
                    LatLng pointB = new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLon()));
                    OverlayOptions option = new MarkerOptions().position(pointB).icon(bitmap).zIndex(1);
                    mMarkerB = (Marker) mBaiduMap.addOverlay(option);
                }
            }
        } else {//调整顺序时显示带编号的标点
            setMarkerAdjustmentOrder();
        }
        // Resetting the tapped coordinates to "0.0" means the next redraw highlights nothing
        // unless another tap sets them again.
        latitude = "0.0";
        longitude = "0.0";
    }

    /**
     * 添加调整marker标点功能
     */
    private void setMarkerAdjustmentOrder() {
        // Draws each sorted store as a marker with its index number and each unsorted store with a
        // plain icon, then centers on the last tapped point.
        pointUnchecked.clear();//未排序的点

        //比较门店点位与已排序门店，找出未排序的点
        for (LatLngBean bean : pointSort) {
            boolean isExistent = false;
            for (int i = 0; i < mStorNewList.size(); i++) {
                SortItemNewCommit sortItemNewCommit = mStorNewList.get(i);
                String storeLat = sortItemNewCommit.getLat();
                String storeLng = sortItemNewCommit.getLng();
                // Matching is by exact coordinate strings, so two stores at the same position both
                // count as sorted once either of them is.
                if (StringUtils.isEquals(bean.getLat() + "", storeLat) &&
                        StringUtils.isEquals(bean.getLon() + "", storeLng)) {
                    isExistent = true;
                }//如果判断字符串是否相等为true则存在。
            }
            if (!isExistent) {
                pointUnchecked.add(bean);
            }
        }

        for (int i = 0; i < mStorNewList.size(); i++) {
            SortItemNewCommit bean = mStorNewList.get(i);
            LatLng pointB = new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLng()));
            //自定义marker标点覆盖物赋值
            View viewDa = LayoutInflater.from(this).inflate(R.layout.item_mapmarker, null);
            TextView textView = viewDa.findViewById(R.id.mMarkerNumber);
            textView.setText(bean.getIndexNum() + "");
            BitmapDescriptor b = BitmapDescriptorFactory.fromView(viewDa);
            MarkerOptions mBAd = new MarkerOptions().position(pointB).icon(b).zIndex(1);
            mBaiduMap.addOverlay(mBAd);
        }

        for (LatLngBean bean : pointUnchecked) {
            double Lat = Double.parseDouble(bean.getLat());
            double Lon = Double.parseDouble(bean.getLon());
            BitmapDescriptor bitmap =
                    BitmapDescriptorFactory.fromResource(R.mipmap.image_dddiann);
            LatLng pointB = new LatLng(Lat, Lon);
            OverlayOptions option = new MarkerOptions().position(pointB).icon(bitmap).zIndex(1);
            mMarkerB = (Marker) mBaiduMap.addOverlay(option);
        }
        // The map centers on latitude and longitude, which still hold the tapped item's
        // coordinates because setMarker resets them only after this method returns.
        MapStatusUpdate u = MapStatusUpdateFactory
                .newLatLng(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
        mBaiduMap.animateMapStatus(u);
    }

    /**
     * Fits the camera to a bounds box that contains every warehouse and store point.
     */
    private void setMapStatus() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng corp : points) {
            builder = builder.include(corp);//默认点
        }
        LatLngBounds latlngBounds = builder.build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build());
        MapStatusUpdateFactory.newLatLngBounds(latlngBounds, mMapView.getWidth(), mMapView.getHeight());
        mBaiduMap.animateMapStatus(mapStatusUpdate);
    }

    /**
     * 经纬度比较
     */
    private boolean setIsLatLng(LatLngBean bean) {
        // Plain string comparison, so "31.2" and "31.20" do not match even though they are the
        // same number.
        return StringUtils.isEquals(longitude, bean.getLon()) && StringUtils.isEquals(latitude, bean.getLat());
    }

    /**
     * Lookup list rebuilt by getBeanByLatLng on every marker tap.
     */
    ArrayList<SortDistributionMarkerBean> mMarkerList = new ArrayList<>();

    /**
     * 调用方法根据地图点击点位 反查到该点的信息
     */
    private SortDistributionMarkerBean getBeanByLatLng(LatLng latLng) {
        // Builds one lookup entry per warehouse, then one per store, and returns the first whose
        // stored strings equal String.valueOf of the marker's latitude and longitude. Returns null
        // when none match. Warehouses are checked first, so a warehouse wins over a store at the
        // same position. A store with empty coordinates keeps the empty string here, so its marker
        // at 0,0 finds no match.
        mMarkerList.clear();
        for (int i = 0; i < listWarehouse.size(); i++) {//仓库
            SortDistributionDateBean.WarehousesBean warehousesBean = listWarehouse.get(i);
            SortDistributionMarkerBean markerBean = new SortDistributionMarkerBean();
            markerBean.setAddress(warehousesBean.getAddress());
            markerBean.setEndLinkmanBackup("");
            markerBean.setEndLatitude(warehousesBean.getLat());
            markerBean.setEndLongitude(warehousesBean.getLng());
            markerBean.setOrderId("");
            markerBean.setSendcarId("" + warehousesBean.getSendcarId());
            markerBean.setId(warehousesBean.getId());
            markerBean.setWarehouse(true);
            mMarkerList.add(markerBean);
        }
        for (int i = 0; i < listStore.size(); i++) {
            SortDistributionMarkerBean markerBean = new SortDistributionMarkerBean();
            SortDistributionDateBean.StoresBean storesBean = listStore.get(i);
            // A missing contact becomes an empty string, so the info window does not show the text
            // null.
            String endLinkmanBackup = StringUtils.isEmpty(storesBean.getEndLinkmanBackup()) ? "" : storesBean.getEndLinkmanBackup();
            markerBean.setAddress(storesBean.getAddress());
            markerBean.setEndLinkmanBackup(endLinkmanBackup);
            markerBean.setEndLatitude(storesBean.getEndLatitude());
            markerBean.setEndLongitude(storesBean.getEndLongitude());
            markerBean.setId(storesBean.getId());
            markerBean.setWarehouse(false);
            markerBean.setOrderId(storesBean.getOrderId());
            markerBean.setSendcarId(storesBean.getSendcarId() + "");
            mMarkerList.add(markerBean);
        }
        for (int i = 0; i < mMarkerList.size(); i++) {//通过经纬度来看哪个是符合的
            SortDistributionMarkerBean bean = mMarkerList.get(i);
            String endLatitude1 = bean.getEndLatitude();
            String endLongitude1 = bean.getEndLongitude();
            if (StringUtils.isEquals(endLatitude1, String.valueOf(latLng.latitude)) && StringUtils.isEquals(endLongitude1, String.valueOf(latLng.longitude))) {
                return mMarkerList.get(i);
            }
        }
        return null;
    }

    /**
     * 调整顺序点击marker显示选中状态
     */
    private void setMarkerSort(SortDistributionMarkerBean markerBean) {
        // Finds the item with the tapped marker's id, flips its click flag and runs the same
        // toggle as a list tap. Both lists are searched, so an id found in both toggles one
        // warehouse and one store.
        if (markerBean == null) {//未找到点击点位对应的数据
            return;
        }
        for (int i = 0; i < listWarehouse.size(); i++) {
            SortDistributionDateBean.WarehousesBean warehousesBean = listWarehouse.get(i);
            if (warehousesBean.getId() == markerBean.getId()) {
                warehousesBean.setClick(!warehousesBean.isClick());
                setPickUpGoods(warehousesBean);
                break;
            }
        }
        for (int i = 0; i < listStore.size(); i++) {
            SortDistributionDateBean.StoresBean storesBean = listStore.get(i);
            if (storesBean.getId() == markerBean.getId()) {
                storesBean.setClick(!storesBean.isClick());
                setDeliveryData(storesBean);
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        // The map view is told about resume and pause so it follows the activity's lifecycle.
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Releases the map view and the route search, and stops the foreground service if navigation
     * started it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        mSearch.destroy();
        // intent is set only by InBuilt, so the service is stopped only if navigation was started
        // from this screen.
        if (intent != null) {
            stopService(intent);
        }
    }

    /**
     * 计算距离
     *
     * @param isPopUpOrNot true代表直接内置导航，false弹出地图选择
     */
    public void getCalculateDistance(boolean isPopUpOrNot, String orderId, String EndLongitude, String EndLatitude, String address) {
        //距离计算（接口）
        CalculateDistance calculateDistance = new CalculateDistance();
        // Sends the order id with the current position from Config; the destination arguments are
        // used only after the request succeeds.
        calculateDistance.loginName = PreferencesUtils.getString(this, "loginName");
        calculateDistance.orderId = orderId;
        calculateDistance.longitude = Config.longitude;
        calculateDistance.latitude = Config.latitude;
        showProgressDialog();
        NetworkRequest.setCalculateDistance(calculateDistance, new NetworkRequest.NetworkRequestInterface<String>() {
            @Override
            public void onSuccess(String str) {
                // true starts built-in navigation; false opens the chooser dialog for the
                // destination.
                if (isPopUpOrNot) {
                    setDaoHang(Double.parseDouble(EndLongitude), Double.parseDouble(EndLatitude));
                } else {
                    MapDialog.showDialog(SortDistributionActivity.this, Double.parseDouble(EndLongitude), Double.parseDouble(EndLatitude), address);
                }
            }

            @Override
            public void onError(String str) {
                // On failure only the progress dialog closes and navigation does not start.
                dismissProgressDialog();
            }
        });
    }

    /**
     * The map dialog's built-in navigation option leads into the same permission and init path as
     * the list buttons.
     */
    private void setDialogCallback() {
        mapDialog.setInBuiltInNavigation(new MapDialog.InBuiltInNavigation() {
            @Override
            public void onClick(double longitude, double latitude) {
                setDaoHang(longitude, latitude);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10 is the one setDaoHang uses for the overlay permission screen. If the
        // permission is now granted, navigation resumes with the destination saved before leaving.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            if (PermissionsUtils.hasPermissionOnActivityResult(this)) {//点击设置之后判断权限是否允许
                Log.e("权限开启___", "开启");
                showProgressDialog();
                clickAction(new Runnable() {
                    @Override
                    public void run() {
                        InBuilt(longitudeStart, latitudeStart);
                    }
                });
            } else {
                Log.e("权限开启___", "未开启");
            }
        }
    }

    /**
     * On Android 6.0 and later, built-in navigation needs permission to draw over other apps.
     * Without it, a dialog opens that permission's settings page for this package, and
     * onActivityResult picks up the result. Older versions skip the check.
     */
    private void setDaoHang(double longitude, double latitude) {
        Log.e("经纬度：", longitude + "," + latitude);
        longitudeStart = longitude;
        latitudeStart = latitude;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(getApplicationContext())) {
                new SuspensionDialog().setDialog(this, new DialogNewYesInterface<String>() {
                    @Override
                    public void onConfirm(String data) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 10);
                    }
                });
            } else {
                showProgressDialog();
                clickAction(new Runnable() {
                    @Override
                    public void run() {
                        InBuilt(longitude, latitude);
                    }
                });
            }
        } else {
            showProgressDialog();
            clickAction(new Runnable() {
                @Override
                public void run() {
                    InBuilt(longitude, latitude);
                }
            });
        }
    }

    /**
     * The "com.navi.ready" broadcast means the navigation library has finished starting. Car info
     * is set, then the pending navigation action runs once and is cleared so a later broadcast
     * does not repeat it.
     */
    private void initBroadCastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.navi.ready");
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                BNDemoFactory.getInstance().initCarInfo();
                if (mClickAction != null) {
                    mClickAction.run();
                    mClickAction = null;
                }
            }
        };
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * At most one deferred navigation action; a newer request replaces an older one that has not
     * run yet.
     */
    private Runnable mClickAction;
    private BNInitHelper bnInitHelper;

    /**
     * Runs the action now if the navigation library is ready. Otherwise it stores the action,
     * starts initialization, and leaves the run to the ready broadcast.
     */
    private void clickAction(Runnable action) {
        if (!BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
            mClickAction = action;
            bnInitHelper.init();
        } else if (action != null) {
            action.run();
        }
    }

    private Intent intent;

    /**
     * 内置导航
     */
    private void InBuilt(double longitude, double latitude) {
        // Builds the route nodes for the destination, stops cruise mode if it is running, and asks
        // for a route whose result is posted to handler. It also starts the foreground service and
        // keeps its intent so onDestroy can stop it.
        List<BNRoutePlanNode> list = BNDemoFactory.getInstance().initRoutePlanNode(longitude, latitude);
        if (BaiduNaviManagerFactory.getCruiserManager().isCruiserStarted()) {
            BaiduNaviManagerFactory.getCruiserManager().stopCruise();
        }
        BaiduNaviManagerFactory.getRoutePlanManager().routePlanToNavi(list, 1, null, handler);
        intent = new Intent(SortDistributionActivity.this, ForegroundService.class);
        startService(intent);
    }

    /**
     * 内置路线规划的回调
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        // Message code 8000 closes the progress dialog and opens the guide screen with the order
        // id, dispatch id, contact and the store-or-warehouse flag as set before navigation began.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 8000) {
                dismissProgressDialog();
                ToastUtils.showLong("准备进入导航");
                Intent intent = new Intent(SortDistributionActivity.this, DemoGuideActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("sendcarId", sendcarId);
                intent.putExtra("endLinkmanBackup", endLinkmanBackup);
                intent.putExtra("isGive", isGive);
                startActivity(intent);
            }
        }
    };

    /**
     * Turns message 1 into getDate, but only while the weakly referenced activity can still be
     * reached.
     */
    public class MyHandler extends Handler {
        private WeakReference<Activity> reference;

        public MyHandler(Activity activity) {
            this.reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (reference.get() != null) {
                if (msg.what == 1) {
                    getDate();
                }
            }
        }
    }
}

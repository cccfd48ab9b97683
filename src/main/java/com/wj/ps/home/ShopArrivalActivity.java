/*
 * Shows a map for signing in at a shop from a position that may lie outside the sign-in fence,
 * then sends the sign-in to the server. On create, the views are bound and the order numbers are
 * read from the intent. The map is then set up, a location client is started, and setData asks the
 * server for the distance and the destination. Its callback sets the button text, draws the
 * current-position marker through setStart, and draws the fence and destination through setEnd
 * once. The location listener writes the shared Config coordinates and address, which every
 * request and the start marker read. The commit button sends a single or a batch sign-in, and
 * success returns RESULT_OK to the caller.
 */
package com.wj.ps.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.baidu.MyLocationClientOption;
import com.wj.ps.bean.ArriveShopSignBean;
import com.wj.ps.bean.BatchStateBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.ShopSignBean;
import com.wj.ps.bean.WarehouseArrivalBean;
import com.wj.ps.bean.WarehouseArrivalDataBean;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.util.ABTextUtil;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopArrivalActivity extends BaseActivity {
    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mPosition)
    TextView mPosition;
    @BindView(R.id.mRange)
    TextView mRange;
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.mDImageView)
    ImageView mDImageView;
    @BindView(R.id.mImageView)
    ImageView mImageView;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.mCommit)
    Button mCommit;
    public static final int RESULT_Code = 102;
    /**
     * Holds the pending single sign-in call; it is replaced on each submit.
     */
    private Call<Results<ShopSignBean>> arriveShopSign;
    /**
     * Request body, rebuilt from scratch by setGoShopSign or setBatch each time one is called.
     */
    private ArriveShopSignBean arriveShopSignBean;
    /**
     * Registered with mLocationClient in initLocationOption, so it only receives fixes after that
     * call.
     */
    MyLocationListener myLocationListener = new MyLocationListener();
    private LocationClient mLocationClient = null;
    private BitmapDescriptor mCurrentMarker;
    private BaiduMap mBaiduMap;
    /**
     * Destination coordinates parsed in setData; they keep their previous value, initially 0.0,
     * when the server sends an empty string.
     */
    private double latitude;//目的地经纬度
    private double longitude;//目的地经纬度
    /**
     * Built in setData before setStart runs, because setStart adds it to points.
     */
    private LatLng mLatLngFinish;
    private LatLng mLatLngStart;
    /**
     * Current-position marker with zIndex 1; setStart removes the old one before adding a new one,
     * so only one is on the map.
     */
    private Marker mMarkerA; //现在位置地址
    /**
     * Fence radius in meters, truncated from the server value, so 1500.7 becomes 1500 when passed
     * to CircleOptions.radius.
     */
    private int miles;
    /**
     * When this is "2", the button reads 超围栏签到 and the info windows say the user is not in range;
     * any other value, including null, counts as in range.
     */
    private String distanceType;
    private String address;
    /**
     * Every setStart call appends to this list and nothing clears it, so the fitted bounds cover
     * all positions seen since the screen opened.
     */
    ArrayList<LatLng> points = new ArrayList<>();
    String backFormImages = "";
    boolean needDrawEnd = true;
    /**
     * Comes from the "sendCarNo" extra; setData reads element 0, so the extra must hold at least
     * one entry.
     */
    private String[] orderNo;
    /**
     * When this extra is non-empty, the commit button uses the batch endpoint instead of the
     * single sign-in.
     */
    private String[] orderIds;
    private Call<Results<BatchStateBean>> mBatchStateOrder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The map SDK must be initialized before setContentView inflates the MapView in the
        // layout.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_shop_arrival);
        // Binding must follow setContentView so the annotated fields are filled before initView
        // uses them.
        ButterKnife.bind(this);
        initView();
    }
    private void initView() {
        mTitle.setText("签到位置异常 ");
        orderNo = getIntent().getStringArrayExtra("sendCarNo");
        orderIds = getIntent().getStringArrayExtra("orderIds");
        // setMap must come first because mBaiduMap is used by setData's callback and by the touch
        // listener below. setData sends whatever coordinates Config holds at call time, since the
        // location client started just before it reports its fixes asynchronously.
        setMap();
        initLocationOption();
        setData();
        // Any touch on the map closes the open info window.
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                mBaiduMap.hideInfoWindow();
            }
        });
    }

    public void setGoShopSign(String[] sendCarNo) {
        // Posts to /api/order/shop/signin with the login name and the current Config position. The
        // ticket is "" when the button reads 确认签到 and "1" for any other label, so the label
        // setData chose decides whether this is an out-of-fence sign-in.
        showProgressDialog();
        arriveShopSignBean = new ArriveShopSignBean();
        arriveShopSignBean.loginName = PreferencesUtils.getString(this, "loginName");
        arriveShopSignBean.latitude = Config.latitude;
        arriveShopSignBean.longitude = Config.longitude;
        arriveShopSignBean.orderNums = sendCarNo;
        arriveShopSignBean.address = Config.localAddress;
        arriveShopSignBean.setTicket("确认签到".equals(mCommit.getText().toString()) ? "" : "1");
        arriveShopSign = RestClient.getService().getArriveShopSign(RestClient.getData("/api/order/shop/signin", arriveShopSignBean));
        arriveShopSign.enqueue(new Callback<Results<ShopSignBean>>() {
            @Override
            public void onResponse(Call<Results<ShopSignBean>> call, Response<Results<ShopSignBean>> response) {
                Results<ShopSignBean> results = response.body();
                dismissProgressDialog();
                // Success reports RESULT_OK and closes the screen; an error body shows its
                // message; a null body only dismisses the progress dialog.
                if (results != null && results.errorCode == Config.CODE) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else if (results != null) {
                    ToastUtils.showLong(results.errorMsg);
                }
            }
            @Override
            public void onFailure(Call<Results<ShopSignBean>> call, Throwable t) {
                // Transport failures leave the screen open so the user can retry.
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * 批量签到
     */
    public void setBatch(String[] orderNo) {
        // The batch counterpart of setGoShopSign. The parameter receives orderIds from
        // onViewClicked and is sent as orderIds, with batchOptState "9", to
        // /api/order/batch/operation; the ticket follows the same rule based on the button label.
        showProgressDialog();
        arriveShopSignBean = new ArriveShopSignBean();
        arriveShopSignBean.loginName = PreferencesUtils.getString(this, "loginName");
        arriveShopSignBean.latitude = Config.latitude;
        arriveShopSignBean.longitude = Config.longitude;
        arriveShopSignBean.batchOptState = "9";
        arriveShopSignBean.orderIds = orderNo;
        arriveShopSignBean.address = Config.localAddress;
        arriveShopSignBean.setTicket("确认签到".equals(mCommit.getText().toString()) ? "" : "1");
        mBatchStateOrder = RestClient.getService().getBatchState(RestClient.getData("/api/order/batch/operation", arriveShopSignBean));
        mBatchStateOrder.enqueue(new Callback<Results<BatchStateBean>>() {
            @Override
            public void onResponse(Call<Results<BatchStateBean>> call, Response<Results<BatchStateBean>> response) {
                Results<BatchStateBean> results = (response.body());
                dismissProgressDialog();
                // A null body is ignored apart from dismissing the progress dialog.
                if (results != null) {
                    if ((results.errorCode) == Config.CODE) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.showLong(response.body().errorMsg);
                    }
                }

            }
            @Override
            public void onFailure(Call<Results<BatchStateBean>> call, Throwable t) {
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * Back closes the screen; commit chooses single or batch sign-in; mDImageView requests the
     * distance again and re-registers the zoom callback.
     */
    @OnClick({R.id.mBack, R.id.mCommit,R.id.mDImageView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mCommit:
                // For example, with no "orderIds" extra, orderIds is null and the sign-in goes out
                // for the "sendCarNo" numbers.
                if (orderIds == null || orderIds.length == 0) {
                    setGoShopSign(orderNo);
                } else {
                    setBatch(orderIds);
                }
                break;
            case R.id.mDImageView:
                setData();
                zoomToRoute();
                break;
        }
    }
    @SuppressLint("SetTextI18n")
    private void setData() {
        // Asks /api/order/distance/calculate for the first order's destination, fence radius and
        // distance from the current Config position. It then updates the labels and the map
        // overlays from the response.
        showProgressDialog();
        WarehouseArrivalBean bean = new WarehouseArrivalBean();
        bean.loginName = PreferencesUtils.getString(this, "loginName");
        // Throws if the "sendCarNo" extra was missing or empty.
        bean.orderNo = orderNo[0];
        bean.orderType = "2";
        bean.latitude = Config.latitude;
        bean.longitude = Config.longitude;
        RestClient.getService().getOrderMap(RestClient.getData("/api/order/distance/calculate", bean)).enqueue(new Callback<Results<WarehouseArrivalDataBean>>() {
            @Override
            public void onResponse(Call<Results<WarehouseArrivalDataBean>> call, Response<Results<WarehouseArrivalDataBean>> response) {
                Results<WarehouseArrivalDataBean> results = response.body();
                dismissProgressDialog();
                if (results != null && results.errorCode == Config.CODE) {
                    WarehouseArrivalDataBean data = results.result;
                    if (!StringUtils.isEmpty(data.getLatitude())) { //目的地纬度
                        latitude = Double.parseDouble(data.getLatitude());
                    }
                    if (!StringUtils.isEmpty(data.getLongitude())) {//目的地经度
                        longitude = Double.parseDouble(data.getLongitude());
                    }
                    // Truncated for the circle radius, while range below uses the untruncated
                    // value.
                    miles = (int) data.getMiles();
                    distanceType = data.getDistanceType();
                    String distance = data.getDistance();
                    address = data.getAddress();
                    String orderNo = data.getOrderNo();
                    if (StringUtils.isEquals(distanceType, "2")) {
                        mCommit.setText("超围栏签到");
                    } else {
                        mCommit.setText("确认签到");
                    }
                    mPosition.setText("我的位置：" + Config.localAddress);
                    // Defaults to 1 km but is normally replaced by the radius in km; for example,
                    // 500 meters gives 0.5.
                    double range = 1;
                    try {
                        range = data.getMiles() / 1000.0;
                    } catch (Exception e) {
                    }
                    mRange.setText(Html.fromHtml("距离签到点<font color='#EB5F00'>" + distance + "</font>,请在" + range + "千米内进行签到!"));
                    mLatLngFinish = new LatLng(latitude, longitude); //设置目的地点
                    // Runs on every response, so the current-position marker is redrawn at the
                    // latest Config position.
                    setStart();
                    // needDrawEnd makes the fence circle and destination marker be drawn once. Later
                    // refreshes from mDImageView only redraw the current-position marker.
                    if (needDrawEnd) {
                        setEnd();
                    }
                } else if (results != null) {
                    ToastUtil.showError(ShopArrivalActivity.this, results.errorMsg);
                    // Error code 1001 additionally closes the screen with result code 1001 for the
                    // caller to handle.
                    if (results.errorCode == 1001) {
                        setResult(1001);
                        finish();
                    }
                }
            }
            @Override
            public void onFailure(Call<Results<WarehouseArrivalDataBean>> call, Throwable t) {
                // Failure only closes the progress dialog and shows no message.
                dismissProgressDialog();
            }
        });
    }

    /**
     * Registers a map-loaded callback that fits the camera to all collected points and then zooms
     * out by 0.8 levels for margin. The points are read when the callback fires, not when it is
     * registered.
     */
    private void zoomToRoute() {
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (LatLng latLng : points) {
                    builder.include(latLng);
                }
                MapStatusUpdate u2 = MapStatusUpdateFactory.newLatLngBounds(builder.build());
                mBaiduMap.setMapStatus(u2);
                MapStatusUpdate update = MapStatusUpdateFactory.zoomBy(-0.8f);
                mBaiduMap.setMapStatus(update);
            }
        });
    }
    /**
     * 现在位置
     */
    private void setStart() {
        // Removing the old marker first keeps repeated refreshes from stacking markers.
        if (mMarkerA != null) {
            mMarkerA.remove();
        }
        // Only the latitude string is checked, and the longitude is parsed on the assumption that
        // the listener sets both together.
        if (!StringUtils.isEmpty(Config.latitude)) {
            mLatLngStart = new LatLng(Double.parseDouble(Config.latitude), Double.parseDouble(Config.longitude));
            BitmapDescriptor iconA = BitmapDescriptorFactory.fromResource(R.mipmap.daoda);
            OverlayOptions ooB = new MarkerOptions().position(mLatLngStart).icon(iconA).zIndex(1);
            mMarkerA = (Marker) mBaiduMap.addOverlay(ooB);
            View inflate = LayoutInflater.from(this).inflate(R.layout.map_window_layout_arrival_1, null);
            TextView address = inflate.findViewById(R.id.address);
            if (StringUtils.isEquals(distanceType, "2")) {
                address.setText("不在签到范围内");
            } else {
                address.setText("在签到范围内");
            }
            // The window is shifted 25 dp upward so it sits above the marker icon.
            InfoWindow mInfoWindow = new InfoWindow(inflate, mLatLngStart, -ABTextUtil.dip2px(this, 25));
            mBaiduMap.showInfoWindow(mInfoWindow);
        } else {
            Log.e("aaaaa", "经纬度为空");
        }
        // The destination is appended on every call, so repeated refreshes add duplicate entries;
        // they do not change the bounds.
        points.add(mLatLngFinish);
        if (mLatLngStart != null) {
            points.add(mLatLngStart);
        }
        // Covers the case where the map has not loaded yet; once it loads, the camera fits all
        // points and zooms out slightly.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (LatLng latLng : points) {
                    builder.include(latLng);
                }
                MapStatusUpdate u2 = MapStatusUpdateFactory.newLatLngBounds(builder.build());
                mBaiduMap.setMapStatus(u2);
                MapStatusUpdate update = MapStatusUpdateFactory.zoomBy(-0.8f);
                mBaiduMap.setMapStatus(update);
            }
        });
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : points) {
            builder = builder.include(latLng);
        }
        LatLngBounds bounds = builder.build();
        // Also animates immediately, sized to the view's current width and height, for when the
        // map is already loaded.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(bounds, mMapView.getWidth(), mMapView.getHeight());
        mBaiduMap.animateMapStatus(mapStatusUpdate);
    }


    /**
     * 目的地地址
     */
    public void setEnd() {
        // Cleared first so later setData responses skip the fence and destination overlays.
        needDrawEnd = false;
        LatLng circleCenter = new LatLng(latitude, longitude);
        // Translucent filled circle of radius miles meters around the destination, marking the
        // sign-in fence.
        CircleOptions circleOptions = new CircleOptions().center(circleCenter)
                .radius(miles)
                .fillColor(0x384D73B3)
                .stroke(new Stroke(4, 0x784D73B3));
        mBaiduMap.addOverlay(circleOptions);

        BitmapDescriptor iconC = BitmapDescriptorFactory.fromResource(R.drawable.img_send);
        // zIndex 3 tells this marker apart from the current-position marker (zIndex 1) in the
        // click listener below.
        OverlayOptions ooD = new MarkerOptions().position(mLatLngFinish).icon(iconC).zIndex(3);
        final Marker mMarkerC = (Marker) mBaiduMap.addOverlay(ooD);
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                // Markers are matched by zIndex, not identity, so any overlay sharing zIndex 1 or
                // 3 would take the same branch.
                if (marker.getZIndex() == mMarkerA.getZIndex()) {
                    View inflate = LayoutInflater.from(ShopArrivalActivity.this).inflate(R.layout.map_window_layout_arrival_1, null);
                    inflate.setVisibility(View.VISIBLE);
                    TextView address = inflate.findViewById(R.id.address);
                    LatLng ll = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);
                    InfoWindow mInfoWindow = new InfoWindow(inflate, ll, -ABTextUtil.dip2px(ShopArrivalActivity.this, 25));
                    if (StringUtils.isEquals(distanceType, "2")) {
                        address.setText("不在签到范围内");
                    } else {
                        address.setText("在签到范围内");
                    }
                    mBaiduMap.showInfoWindow(mInfoWindow);
                } else if (marker.getZIndex() == mMarkerC.getZIndex()) {
                    View inflate = LayoutInflater.from(ShopArrivalActivity.this).inflate(R.layout.map_window_layout_arrival, null);
                    inflate.setVisibility(View.VISIBLE);
                    TextView address = inflate.findViewById(R.id.address);
                    ImageView goLocation = inflate.findViewById(R.id.go_loaction);
                    goLocation.setVisibility(View.VISIBLE);
                    LatLng ll = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);
                    InfoWindow mInfoWindow = new InfoWindow(inflate, ll, -ABTextUtil.dip2px(ShopArrivalActivity.this, 25));
                    // Shows the destination address from the last setData response.
                    address.setText(ShopArrivalActivity.this.address);
                    goLocation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        // The longitude is passed first, matching showDialog's parameter order.
                        showDialog(marker.getPosition().longitude, marker.getPosition().latitude);
                        }
                    });
                    mBaiduMap.showInfoWindow(mInfoWindow);
                }
                // Returning true consumes the click so the map does not handle it as well.
                return true;
            }
        });
    }
    /**
     * Index 0 opens the Baidu app and index 1 the Gaode app in showDialog.
     */
    String[] localtionNames = {"百度地图", "高德地图"};
    void showDialog(final double lon, final double lat) {
        // autoDismiss(false) means the selection callback must dismiss the dialog itself.
        // alwaysCallSingleChoiceCallback makes a tap on an item act at once, without a confirm
        // button.
        new MaterialDialog.Builder(context)
                .autoDismiss(false)
                .title("请选择导航")
                .items(localtionNames)
                .alwaysCallSingleChoiceCallback()
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                        materialDialog.dismiss();

                         if (i == 0) {
                            openBaiduMap(lon, lat, "");
                        } else {
                            openGaoDeMap(lon, lat, "");
                        }
                        // The return value is ignored in practice because the dialog is already
                        // dismissed.
                        return false;
                    }
                })
                .show();
    }
    /**
     * 百度
     */
    private void openBaiduMap(double lon, double lat, String name) {
        try {
            // Builds an intent: URI for driving directions, from the current Config position to
            // the given point. Any parse or launch exception is caught and only printed.
            Intent intent = Intent.getIntent("intent://map/direction?origin=latlng:" + Config.latitude + "," + Config.longitude + "|name:我的位置&destination=latlng:" + lat + "," + lon + "|name:" + name + "&mode=driving&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            // Launching is skipped, with a toast instead, when the app is absent, so startActivity
            // does not fail.
            if (isInstallPackage("com.baidu.BaiduMap")) {
                context.startActivity(intent); //启动调用
            } else {
                Toast.makeText(context, "没有安装百度地图", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断包是否安装
     */
    private boolean isInstallPackage(String packageName) {
        // Installation is judged by whether the package manager knows the package.
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, which maps to
            // false.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 高德
     */
    private void openGaoDeMap(double lon, double lat, String name) {
        try {
            // The name is always "" from showDialog, so sourceApplication is empty and the poiname
            // parameter is left out.
            StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=").append(name);
            if (!TextUtils.isEmpty(name)) {
                stringBuffer.append("&poiname=").append(name);
            }
            // The destination is passed as lat and lon; dev and style are appended as fixed
            // values.
            stringBuffer.append("&lat=").append(lat)
                    .append("&lon=").append(lon)
                    .append("&dev=").append(1)
                    .append("&style=").append(2);
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
            if (isInstallPackage("com.autonavi.minimap")) {
                // Pinning the package keeps the VIEW intent from being offered to another app.
                intent.setPackage("com.autonavi.minimap");
                context.startActivity(intent); //启动调用
            } else {
                Toast.makeText(context, "没有安装高德地图", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setMap() {
        // Normal map type, traffic layer on, and zoom buttons hidden, since the camera is
        // positioned in code.
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setTrafficEnabled(true);
        mMapView.showZoomControls(false);
        // The my-location layer is switched off again in onDestroy.
        mBaiduMap.setMyLocationEnabled(true);
    }
    /**
     * 百度地图
     */
    private void initLocationOption() {
        try {
            // Creation errors are printed, and setup continues on the next lines.
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Location options come from the shared MyLocationClientOption helper with argument 0.
        LocationClientOption locationclientOption = MyLocationClientOption.getInstance().initLocation(0);
        mLocationClient.setLocOption(locationclientOption);
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu MapView needs the activity lifecycle forwarded to it.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the client ends updates to the Config coordinates before the map is torn down.
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // Dropping the reference lets the destroyed view be collected.
        mMapView = null;
    }
    /**
     * Fixes that come without an address string are ignored, so Config's address and coordinates
     * always come from the same fix.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            String addStr = bdLocation.getAddrStr();    //获取详细地址信息
            double lat = bdLocation.getLatitude();
            double lon = bdLocation.getLongitude();
            float radius = bdLocation.getRadius();
            String coorType = bdLocation.getCoorType();
            int errCode = bdLocation.getLocType();
            if (!StringUtils.isEmpty(addStr)) {
                // These static values are read by every request and by setStart, so the latest fix
                // with an address is used everywhere.
                Config.localAddress = addStr;
                Config.latitude = lat + "";
                Config.longitude = lon + "";
            }
        }

    }
}

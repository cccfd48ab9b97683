/*
 * Runs the warehouse arrival sign-in screen: it shows the driver's position and the warehouse's
 * sign-in fence on a Baidu map, then submits the sign-in for one order. The location listener
 * writes each fix into the static Config fields, and both network requests read their coordinates
 * from those fields. setData sends the order number and current position to the distance endpoint;
 * its response fills the warehouse coordinates, fence radius, distanceType and sendCarNobers, then
 * draws the markers through setStart and, once, setEnd. The commit button sends the sign-in
 * through setCommit only after sendCarNobers has been filled, and a successful sign-in returns
 * result code 1001 to the caller.
 */
package com.wj.ps.home.warehousearrival;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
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
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.baidu.MyLocationClientOption;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.WarehouseArrivalBean;
import com.wj.ps.bean.WarehouseArrivalDataBean;
import com.wj.ps.bean.iPmsOtaOrderDetail;
import com.wj.ps.bean.request.order.WarehouseBean;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.util.ABTextUtil;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 到仓签到
 */
public class WarehouseArrivalActivity extends BaseActivity {

    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mDImageView)
    ImageView mDImageView;
    @BindView(R.id.mPosition)
    TextView mPosition;//我的位置
    @BindView(R.id.mRange)
    TextView mRange;//距离
    @BindView(R.id.mCommit)
    Button mCommit;//签到按钮
    /**
     * Looked up by hand after ButterKnife.bind and set to null in onDestroy; the setData callback
     * checks for null so a response that arrives after destruction is ignored.
     */
    MapView mMapView;
    @BindView(R.id.mImageView)
    ImageView mImageView;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;

    /**
     * orderNo comes from the "sendCarNo" intent extra; distanceType is the server's value, where
     * "2" is treated as outside the fence (button relabelled, confirmation required, "not in
     * range" label).
     */
    private String distanceType, orderNo;
    /**
     * The current-position marker; setStart removes it and adds a new one on each successful
     * distance response.
     */
    private Marker mMarkerA;
    /**
     * Start is the device position read from Config; finish is the warehouse position returned by
     * the server.
     */
    private LatLng mLatLngStart, mLatLngFinish;
    private BitmapDescriptor mCurrentMarker;
    private BaiduMap mBaiduMap;
    /**
     * Warehouse coordinates from the last response; a field that comes back empty keeps its
     * previous value, which is 0.0 before any response.
     */
    private double latitude, longitude;
    private String address;
    /**
     * Fence radius passed to the circle drawn by setEnd, truncated from the server's value (500.9
     * becomes 500).
     */
    private int miles;
    /**
     * Null until the first successful distance response, and the commit button checks this to
     * decide between retrying setData and signing in; once set it always holds exactly one order
     * number.
     */
    private String[] sendCarNobers;
    /**
     * Sent as the backFormImages field of every sign-in request.
     */
    String backFormImages = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the window from dimming whatever lies behind it.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setContentView(R.layout.activity_warehousearrival);
        ButterKnife.bind(this);
        mMapView = findViewById(R.id.mMapView);
        initView();
    }

    /**
     * setMap must run first because the response callback and setStart use mBaiduMap. Location
     * updates start here, but setData runs at once, so the first request uses whatever Config held
     * before this screen's first fix.
     */
    private void initView() {
        mTitle.setText("到仓签到");
        orderNo = getIntent().getStringExtra("sendCarNo");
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

    @OnClick({R.id.mBack, R.id.mDImageView, R.id.mCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            // Refreshes the distance data and registers the fit-to-points camera callback.
            case R.id.mDImageView:
                setData();
                zoomToPolylineBounds();
                break;
            case R.id.mCommit:
                // Until a distance response has succeeded there is nothing to sign in, so the
                // button retries that request instead.
                if (sendCarNobers == null) {
                    setData();
                    break;
                }
                // Outside the fence the user must confirm before signing in; cancel just closes
                // the dialog.
                if (StringUtils.isEquals(distanceType, "2")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("你当前超出电子围栏，继续签到将产生考核哦");
                    builder.setPositiveButton("签到", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setCommit();
                        }
                    }).setNegativeButton("取消", null).show();
                    builder.setCancelable(false);
                } else {
                    setCommit();
                }
                break;
        }
    }

    /**
     * Posts the login name from preferences, the order number, orderType "1" and the current
     * Config coordinates to the distance endpoint. The progress dialog is dismissed in both the
     * response and failure callbacks.
     */
    private void setData() {
        showProgressDialog();
        WarehouseArrivalBean bean = new WarehouseArrivalBean();
        bean.loginName = PreferencesUtils.getString(this, "loginName");
        bean.orderNo = orderNo;
        bean.orderType = "1";
        bean.latitude = Config.latitude;
        bean.longitude = Config.longitude;

        RestClient.getService().getOrderMap(RestClient.getData("/api/order/distance/calculate", bean)).enqueue(new Callback<Results<WarehouseArrivalDataBean>>() {
            @Override
            public void onResponse(Call<Results<WarehouseArrivalDataBean>> call, Response<Results<WarehouseArrivalDataBean>> response) {
                Results results = response.body();
                dismissProgressDialog();
                // A missing body, or a map already destroyed, leaves all earlier state unchanged.
                if (results == null || mMapView == null) {
                    return;
                }
                if (results.errorCode == Config.CODE) {
                    WarehouseArrivalDataBean result = (WarehouseArrivalDataBean) results.result;
                    // Double.parseDouble throws NumberFormatException if the server sends text
                    // that is not a number.
                    if (!StringUtils.isEmpty(result.getLatitude())) {
                        latitude = Double.parseDouble(result.getLatitude());
                    }
                    if (!StringUtils.isEmpty(result.getLongitude())) {
                        longitude = Double.parseDouble(result.getLongitude());
                    }
                    miles = (int) result.getMiles();
                    distanceType = result.getDistanceType();
                    String distance = result.getDistance();
                    address = result.getAddress();
                    // Shadows the orderNo field: the sign-in request sends the server's order
                    // number, not the intent extra.
                    String orderNo = result.getOrderNo();
                    sendCarNobers = new String[1];
                    sendCarNobers[0] = orderNo;
                    if (StringUtils.isEquals(distanceType, "2")) {
                        mCommit.setText("超围栏签到");
                    } else {
                        mCommit.setText("确认签到");
                    }
                    mPosition.setText("我的位置：" + Config.localAddress);
                    mRange.setText(distance);
                    mLatLngFinish = new LatLng(latitude, longitude);
                    // The current position is redrawn on every response, while the fence and
                    // warehouse marker are drawn only on the first one because setEnd clears
                    // needDrawEnd; refreshes therefore add no second circle.
                    setStart();
                    if (needDrawEnd) {
                        setEnd();
                    }
                } else {
                    ToastUtil.showError(WarehouseArrivalActivity.this, results.errorMsg);
                    // Returns 1001 to the caller and closes, the same code the successful sign-in
                    // paths use.
                    if (results.errorCode == 1001) {
                        setResult(1001);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<WarehouseArrivalDataBean>> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Sends the order number, signFromMap 2 and the current Config address and coordinates to the
     * sign-in endpoint. On success with errorFlag "1" it shows the server message and closes after
     * OK; other successes close at once with 1001. A failure flag shows errorMsg, while a null
     * body or a network failure only dismisses the progress dialog and leaves the user on this
     * screen.
     */
    private void setCommit() {
        showProgressDialog();
        WarehouseBean bean = new WarehouseBean();
        bean.loginName = PreferencesUtils.getString(this, "loginName");
        bean.orderNums = sendCarNobers;
        bean.signFromMap = 2;
        bean.address = Config.localAddress;
        bean.latitude = Config.latitude;
        bean.longitude = Config.longitude;
        bean.backFormImages = backFormImages;
        RestClient.getService().updateOrderState(RestClient.getData("/api/v2/order/warehouse/signin", bean)).enqueue(new Callback<Results<iPmsOtaOrderDetail>>() {
            @Override
            public void onResponse(Call<Results<iPmsOtaOrderDetail>> call, Response<Results<iPmsOtaOrderDetail>> response) {
                Results results = response.body();
                dismissProgressDialog();
                if (results != null) {
                    if (results.isSuccess) {
                        if (results.result != null) {
                            iPmsOtaOrderDetail result = (iPmsOtaOrderDetail) results.result;
                            if (StringUtils.isEquals(result.errorFlag, "1")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(WarehouseArrivalActivity.this);
                                builder.setMessage(result.errorMsg).setCancelable(false);
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        setResult(1001);
                                        finish();
                                    }
                                }).show();
                                builder.setCancelable(false);
                            } else {
                                setResult(1001);
                                finish();
                            }
                        } else {
                            setResult(1001);
                            finish();
                            // The toast is built from the activity context, so it is still raised
                            // after finish has been requested.
                            ToastUtil.showError(WarehouseArrivalActivity.this, "签到成功");
                        }

                    } else {
                        ToastUtil.showError(WarehouseArrivalActivity.this, results.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<iPmsOtaOrderDetail>> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 展示在地图上
     */
    private void zoomToPolylineBounds() {
        // This only registers a callback and replaces any earlier one set in setStart. It uses
        // whatever the list points holds when the map reports loaded.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Each pass rebuilds the bounds from the shared points list at the moment the map
                // reports loaded.
                final LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (LatLng point : points) {
                    builder.include(point);
                }
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build());
                mBaiduMap.setMapStatus(mapStatusUpdate);
                // Zooming out 0.8 levels after fitting the bounds leaves a margin, so markers do
                // not sit on the view's edge.
                MapStatusUpdate msUpdate = MapStatusUpdateFactory.zoomBy(-0.8f);
                mBaiduMap.setMapStatus(msUpdate);
            }
        });
    }

    /**
     * 设置起点图标
     */
    private void setStart() {
        // Only the marker is removed by hand; showInfoWindow below replaces any open info window.
        if (mMarkerA != null) {
            mMarkerA.remove();//移除上次标注
        }
        // The listener writes latitude and longitude together, so a non-empty latitude is taken to
        // mean longitude is set as well.
        if (!StringUtils.isEmpty(Config.latitude)) {
            mLatLngStart = new LatLng(Double.parseDouble(Config.latitude), Double.parseDouble(Config.longitude));
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.daoda);
            Log.e("起点图层图标", Config.latitude + "__" + Config.longitude);
            OverlayOptions option = new MarkerOptions()
                .position(mLatLngStart)
                .icon(bitmap).zIndex(1);
            mMarkerA = (Marker) mBaiduMap.addOverlay(option);
            View view = LayoutInflater.from(this).inflate(R.layout.map_window_layout_arrival_1, null);
            TextView address = view.findViewById(R.id.address);
            if (StringUtils.isEquals(distanceType, "2")) {
                address.setText("不在签到范围内");
            } else {
                address.setText("在签到范围内");
            }
            // The negative offset lifts the window 25dp so it sits above the marker icon instead
            // of covering it.
            InfoWindow mInfoWindow = new InfoWindow(view, mLatLngStart, -ABTextUtil.dip2px(this, 25));
            mBaiduMap.showInfoWindow(mInfoWindow);
        } else {
            Log.e("aaaaa", "经纬度为空");
        }

        // Both points are appended on every call, so the list grows by two per response and the
        // bounds cover every position added so far. With no location fix, mLatLngStart keeps its
        // previous value.
        points.add(mLatLngFinish);
        points.add(mLatLngStart);

        // This callback covers a map that has not finished loading; the animate call below applies
        // the same bounds right away, sized to the view's current width and height.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                final LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (LatLng point : points) {
                    builder.include(point);
                }
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build());
                mBaiduMap.setMapStatus(mapStatusUpdate);
                MapStatusUpdate msUpdate = MapStatusUpdateFactory.zoomBy(-0.8f);
                mBaiduMap.setMapStatus(msUpdate);
            }
        });
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder = builder.include(point);
        }
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngBounds(builder.build(), mMapView.getWidth(), mMapView.getHeight());
        mBaiduMap.animateMapStatus(msu);
    }

    /**
     * Shared by setStart and the map-loaded callbacks, which read it when they fire rather than
     * when they are registered.
     */
    ArrayList<LatLng> points = new ArrayList<>();

    /**
     * Cleared by setEnd so the fence and warehouse marker are added once per screen.
     */
    boolean needDrawEnd = true;

    /**
     * Draws the fence circle centred on the warehouse with radius miles, adds the warehouse marker
     * at zIndex 3 and installs the marker click listener. The position marker uses zIndex 1, and
     * the listener tells the two markers apart by that value.
     */
    public void setEnd() {
        needDrawEnd = false;
        LatLng circleLatLng = new LatLng(latitude, longitude);
        CircleOptions circleOptions = new CircleOptions().center(circleLatLng)
            .radius(miles).fillColor(0x384D73B3).stroke(new Stroke(4, 0x784D73B3));
        mBaiduMap.addOverlay(circleOptions);

        BitmapDescriptor bitmap = BitmapDescriptorFactory
            .fromResource(R.mipmap.cang);
        OverlayOptions option = new MarkerOptions()
            .position(mLatLngFinish)
            .icon(bitmap).zIndex(3);
        final Marker mMarkerC = (Marker) mBaiduMap.addOverlay(option);

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                // Matching on zIndex keeps working after setStart swaps in a new position marker,
                // because each replacement also gets zIndex 1.
                if (mMarkerA != null && marker.getZIndex() == mMarkerA.getZIndex()) {
                    final View view = LayoutInflater.from(WarehouseArrivalActivity.this).inflate(R.layout.map_window_layout_arrival_1, null);
                    view.setVisibility(View.VISIBLE);
                    TextView scene_name = view.findViewById(R.id.address);
                    LatLng latlng = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);
                    final InfoWindow mInfoWindow = new InfoWindow(view, latlng, -ABTextUtil.dip2px(WarehouseArrivalActivity.this, 25));
                    if (StringUtils.isEquals(distanceType, "2")) {
                        scene_name.setText("不在签到范围内");
                    } else {
                        scene_name.setText("在签到范围内");
                    }
                    mBaiduMap.showInfoWindow(mInfoWindow);
                } else if (marker.getZIndex() == mMarkerC.getZIndex()) {
                    View view = LayoutInflater.from(WarehouseArrivalActivity.this).inflate(R.layout.map_window_layout_arrival, null);
                    view.setVisibility(View.VISIBLE);
                    TextView scene_name = view.findViewById(R.id.address);
                    ImageView goLocation = view.findViewById(R.id.go_loaction);
                    goLocation.setVisibility(View.VISIBLE);
                    LatLng latlng = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);
                    final InfoWindow mInfoWindow = new InfoWindow(view, latlng, -ABTextUtil.dip2px(WarehouseArrivalActivity.this, 25));
                    scene_name.setText(WarehouseArrivalActivity.this.address);
                    goLocation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showDialog(marker.getPosition().longitude, marker.getPosition().latitude);
                        }
                    });
                    mBaiduMap.showInfoWindow(mInfoWindow);
                }
                // Returning true consumes the click.
                return true;
            }
        });
    }

    /**
     * The order of this list matters: showDialog sends index 0 to the Baidu app and any other
     * index to the Gaode app.
     */
    String[] localtionNames = new String[]{
        "百度地图",
        "高德地图"
    };

    /**
     * With autoDismiss off and the callback always called, a single tap starts navigation at once;
     * the callback dismisses the dialog itself. Item 0 is preselected.
     */
    void showDialog(final double lon, final double lat) {
        new MaterialDialog.Builder(this.context)
            .autoDismiss(false)
            .title("请选择导航")
            .items(localtionNames)
            .alwaysCallSingleChoiceCallback()
            .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                @Override
                public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                    dialog.dismiss();
                    if (which == 0) {
                        openBaiduMap(lon, lat, "");
                    } else {
                        openGaoDeMap(lon, lat, "");
                    }
                    return false;
                }
            })

            .show();
    }

    /**
     * The address argument becomes the destination name, and showDialog always passes an empty
     * string. Any exception, such as a malformed URI, is printed and the tap does nothing.
     */
    private void openBaiduMap(double lon, double lat, String address) {
        try {
            // The origin is the last location stored in Config; the destination is the tapped
            // marker's coordinates.
            Intent intent = Intent.getIntent(
                "intent://map/direction?origin=latlng:"
                    + Config.latitude + ","
                    + Config.longitude + "|name:"
                    + "我的位置&destination=latlng:"
                    + lat + ","
                    + lon + "|name:"
                    + address
                    + "&mode=driving&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            // Checking the package first replaces a failed launch with a short toast.
            if (isInstallPackage("com.baidu.BaiduMap")) {
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "没有安装百度地图", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 判断是否安装目标应用
     *
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    private boolean isInstallPackage(String packageName) {
        // Returns true only if the package manager knows the app. When it does not, the user
        // sees the "not installed" toast.
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 启动高德地图导航
     */
    private void openGaoDeMap(double lon, double lat, String address) {
        try {

            // sourceApplication takes the address argument; poiname is added only when that
            // argument is non-empty, and showDialog always passes an empty one.
            StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=").append(address);
            if (!TextUtils.isEmpty(address)) {
                stringBuffer.append("&poiname=").append(address);
            }
            stringBuffer.append("&lat=")
                .append(lat)
                .append("&lon=")
                .append(lon)
                .append("&dev=")
                .append(1)
                .append("&style=")
                .append(2);

            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
            if (isInstallPackage("com.autonavi.minimap")) {
                intent.setPackage("com.autonavi.minimap");
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "没有安装高德地图", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before anything else touches mBaiduMap. It turns on the traffic layer and the
     * location layer and hides the zoom buttons.
     */
    private void setMap() {
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setTrafficEnabled(true);
        mMapView.showZoomControls(false);//设置缩放控件，取消
        mBaiduMap.setMyLocationEnabled(true);
    }

    /**
     * If the client constructor throws, mLocationClient stays null, no updates arrive and Config
     * keeps its old values. The options come from MyLocationClientOption with the argument 1000.
     */
    private void initLocationOption() {
        try {
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //注册监听函数
        if (null != mLocationClient) {
            mLocationClient.registerLocationListener(myLocationListener);
            //配置定位SDK参数
            LocationClientOption locationOption = MyLocationClientOption.getInstance().initLocation(1000);
            mLocationClient.setLocOption(locationOption);
            //开启定位
            mLocationClient.start();
        }
    }

    /**
     * Each fix that carries an address overwrites the shared Config address and coordinates; a fix
     * with no address changes nothing. The listener redraws nothing itself, so the map picks up
     * new values only on the next setData.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            String currAddress = location.getAddrStr();          // 获得当前地址
            double currLatitude = location.getLatitude();    // 获得当前纬度
            double currLongitude = location.getLongitude(); // 获得当前经度
            int currRadius = (int) location.getRadius();             // 获得定位精度半径
            String coorType = location.getCoorType();  // 获得经纬度类型
            int errorCode = location.getLocType();    // 获得定位结果类型码.
            if (!StringUtils.isEmpty(currAddress)) {
                Config.localAddress = currAddress;
                Config.latitude = currLatitude + "";
                Config.longitude = currLongitude + "";
            }
        }
    }

    /**
     * Initialised to null; initLocationOption assigns it and onDestroy stops it.
     */
    private LocationClient mLocationClient = null;

    MyLocationListener myLocationListener = new MyLocationListener();

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume(); //百度地图生命周期
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();//百度地图生命周期
    }

    /**
     * Stops location updates, turns off the location layer and destroys the map view; clearing
     * mMapView makes late distance responses return early.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
    }
}

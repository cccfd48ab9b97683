/*
 * Shows one order's delivery stops as markers on a Baidu map and lets the user start navigation to
 * any of them in an external map app. onCreate reads the order bean from the intent, and initData
 * flattens its pick-up entries into the list of deliver points. setView then draws one marker per
 * point, titled with that point's index in the list. Tapping a marker maps the title back through
 * getBeanByTitle and shows an info window; its navigation icon opens a chooser that starts either
 * the Baidu app or the com.autonavi.minimap app. The device position comes from Config.latitude
 * and Config.longitude, not from a live location fix.
 */
package com.wj.ps.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.DeliverInfoBean;
import com.wj.ps.bean.NewOrderBean;
import com.wj.ps.bean.PickUpGoodsInfoBean;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.util.ABTextUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MapActivity extends BaseActivity {


    /**
     * Assigned from the MapView in onCreate; setView, initMyLocation and onDestroy all rely on it
     * being non-null.
     */
    public BaiduMap mBaiduMap = null;
    NewOrderBean.FixedListBean newOrderBean;
    NewOrderBean.TempListBean mTempbean;
    /**
     * Flattened deliver points. Their order fixes each marker's title, so the list must not change
     * once setView has drawn the markers.
     */
    List<DeliverInfoBean> list = new ArrayList<>();
    private boolean mFixedList;

    @BindView(R.id.map)
    MapView map;
    LayoutInflater layoutInflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        setTitle("门店位置");
        // The activity reads either a fixed-list bean or a temp-list bean. mFixedList selects which
        // one and defaults to true (fixed list).
        newOrderBean = (NewOrderBean.FixedListBean) getIntent().getSerializableExtra("bean");
        mTempbean = (NewOrderBean.TempListBean) getIntent().getSerializableExtra("mTempbean");
        mFixedList = getIntent().getBooleanExtra("mBoolean",true);
        // initData fills the list before setView reads it, and mBaiduMap and layoutInflater are
        // assigned before setView uses them.
        initData();
        layoutInflater = LayoutInflater.from(this);
        mBaiduMap = map.getMap();

        setView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView has to receive the activity's resume, pause and destroy calls. onDestroy
        // also switches off the my-location layer before the view is destroyed.
        map.onResume();
    }

    @Override
    protected void onPause() {
        map.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mBaiduMap.setMyLocationEnabled(false);
        map.onDestroy();
        super.onDestroy();
    }

    private void initData() {
        // Only the bean chosen by mFixedList is read; if it is null the list stays empty and no
        // markers appear. Each pick-up entry contributes all of its deliver points, so two
        // pick-ups with 3 and 2 points give five markers.
        if(mFixedList){
            if(newOrderBean!= null ){
                for (PickUpGoodsInfoBean PickUpGoodsInfo : newOrderBean.getPickUpGoodsInfo()) {
                    list.addAll(PickUpGoodsInfo.getDeliverInfo());
                }
            }else{
                return;
            }

        }else{
            if(mTempbean!= null ){
                for (PickUpGoodsInfoBean PickUpGoodsInfo : mTempbean.getPickUpGoodsInfo()) {
                    list.addAll(PickUpGoodsInfo.getDeliverInfo());
                }
            }else{
                return;
            }
        }
    }

    public void setView() {
        initMyLocation();

        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setTrafficEnabled(true);

        View view = layoutInflater.inflate(R.layout.mark_view, null);
        // One descriptor built from mark_view serves as the icon of every marker.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
        int  i= 0;
        for (DeliverInfoBean bean : list) {
            LatLng latLng = new LatLng(bean.getEndLatitude(), bean.getEndLongitude());
            // The title is the point's list index as text, e.g. "0", "1", "2", which
            // getBeanByTitle parses back into an index.
            MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmap).title(i + "");
            mBaiduMap.addOverlay(option);
            i++;
        }

        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // 隐藏气泡
                mBaiduMap.hideInfoWindow();
            }
        });
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                DeliverInfoBean deliverInfoBean = getBeanByTitle(marker.getTitle());
                if (deliverInfoBean != null) {
                    // A fresh window view is inflated on each tap; the text shows the contact name
                    // and the address on two lines.
                    View view = LayoutInflater.from(MapActivity.this).inflate(R.layout.map_window_layout, null);
                    view.setVisibility(View.VISIBLE);
                    TextView address = view.findViewById(R.id.address);
                    ImageView goLocation = view.findViewById(R.id.go_loaction);
                    LatLng ll = new LatLng(marker.getPosition().latitude,
                            marker.getPosition().longitude);
                    // The window is anchored at the marker position, with a y offset of 25 dp
                    // converted to pixels and negated.
                    InfoWindow mInfoWindow = new InfoWindow(view, ll, -ABTextUtil.dip2px(MapActivity.this, 25));
                    address.setText(deliverInfoBean.getLinkMan() + "\n" + deliverInfoBean.getAddress());
                    goLocation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog(deliverInfoBean.getEndLongitude(), deliverInfoBean.getEndLatitude());
                        }
                    });
                    mBaiduMap.showInfoWindow(mInfoWindow);
                }
                return false;
            }
        });

    }

    private void initMyLocation() {

        map.showZoomControls(false);
        mBaiduMap.setMyLocationEnabled(true);
        // The location marker sits at the configured position with fixed accuracy 100 and
        // direction 90. Both config strings must parse as doubles, or this throws.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(100)
                .direction(90)
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .latitude(Double.parseDouble(Config.latitude))
                .longitude(Double.parseDouble(Config.longitude))
                .build();
        float maxZoomLevel = mBaiduMap.getMaxZoomLevel();
        // 设置定位数据
        mBaiduMap.setMyLocationData(locData);
        mBaiduMap.setMyLocationEnabled(true);
        // Zoom is set relative to the map's maximum: if getMaxZoomLevel returned 21, the camera
        // would animate to level 12, centred on the configured position.
        MapStatusUpdate update = MapStatusUpdateFactory
                .newLatLngZoom(new LatLng(Double.parseDouble(Config.latitude),Double.parseDouble(Config.longitude)),maxZoomLevel-9);
        mBaiduMap.animateMapStatus(update);

    }

    /**
     * Returns null for a title that is not an integer or is "-1". Any other number is used
     * directly as an index into list, so it must lie within the list's range.
     */
    public DeliverInfoBean getBeanByTitle(String title) {
        DeliverInfoBean bean = null;
        int id;
        try {
            id = Integer.parseInt(title);
            if (id == -1) {
                return bean;
            }
        } catch (Exception e) {
            return bean;
        }
        bean = list.get(id);
        return bean;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.zyw_store_item, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes the activity; every item, handled or not, still goes on to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Index order matters: showDialog treats choice 0 as the Baidu app and any other choice as the
     * com.autonavi.minimap app.
     */
    String[] localtionNames = {"百度地图", "高德地图"};

    void showDialog(double lon, double lat) {
        // autoDismiss is off and alwaysCallSingleChoiceCallback is on, so one tap fires
        // onSelection, which dismisses the dialog itself and starts navigation at once.
        new MaterialDialog.Builder(context)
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

    //打开百度地图的网址拼接规则：
    // intent://map/direction?origin=latlng:当前的纬度,当前的经度|name="我的位置"&destination=latlng:纬度,经度|name="终点名称"&coord_type="百度的坐标系类型"&mode=driving&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end
    private void openBaiduMap(double lon, double lat, String name) {

        try {


            // The origin is the configured position and the destination is lat,lon; callers pass
            // an empty name, so the destination label is blank. Any exception while parsing or
            // launching is caught and only printed.
            Intent intent = Intent.getIntent("intent://map/direction?origin=latlng:" + Config.latitude + "," + Config.longitude + "|name:我的位置&destination=latlng:" + lat + "," + lon + "|name:" + name +
                    "&mode=driving&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            // If the com.baidu.BaiduMap package is not installed, only a short toast is shown.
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
     * Treats a package as installed when the package manager knows it.
     */
    private boolean isInstallPackage(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    private void openGaoDeMap(double lon, double lat, String name) {

        try {

            // With the empty name that callers pass, sourceApplication is empty and poiname is
            // left out, leaving lat, lon and the fixed dev and style values.
            StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=");
            stringBuffer.append(name);
            // 终点名字可填可不填

            if (!TextUtils.isEmpty(name)) {
                stringBuffer.append("&poiname=");
                stringBuffer.append(name);
            }
            stringBuffer.append("&lat=");
            stringBuffer.append(lat);
            stringBuffer.append("&lon=");
            stringBuffer.append(lon);
            stringBuffer.append("&dev=");
            stringBuffer.append(1);
            stringBuffer.append("&style=");
            stringBuffer.append(2);
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse(stringBuffer.toString()));
            // Setting the package limits the view intent to com.autonavi.minimap; without that
            // package installed only a toast appears.
            if (isInstallPackage("com.autonavi.minimap")) {
                intent.setPackage("com.autonavi.minimap");
                context.startActivity(intent); //启动调用
            } else {
                Toast.makeText(context, "没有安装高德地图", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

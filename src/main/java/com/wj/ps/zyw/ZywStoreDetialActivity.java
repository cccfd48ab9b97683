/*
 * Shows one gas station's details. onCreate binds views, sets up an empty oil list with its
 * adapter, reads the station id from the intent and starts getDetial. When the response arrives,
 * setData fills the name, phone, address and distance. It makes the address open a navigation-app
 * chooser and the phone start a call, then setView centres the map on the user's stored position
 * and marks the station. The commit button fetches a QR code and shows it in an order dialog built
 * from the loaded station. Both network calls are kept in fields so onDestroy can cancel them
 * before the map is torn down.
 */
package com.wj.ps.zyw;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.AppUtil;
import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apkfuns.logutils.LogUtils;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.Qrcode;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.ZywDetialBean;
import com.wj.ps.bean.ZywListModel;
import com.wj.ps.bean.request.BaseModel;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.dialog.ZywZOrderDialog;
import com.wj.ps.service.RestClient;
import com.wj.ps.view.SListView;
import com.wj.ps.zyw.adpter.SotreDetailListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZywStoreDetialActivity extends BaseActivity {
    /**
     * Request body for the QR code call; getQrCode rebuilds it on each call.
     */
    BaseModel baseModel;
    String authinfo;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.listView)
    SListView listView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;


    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.distance)
    TextView distance;
    /**
     * Taken from the MapView in onCreate; the map methods below, and onDestroy, assume it is set.
     */
    public BaiduMap mBaiduMap = null;
    SotreDetailListAdapter sotreDetailListAdapter;
    /**
     * Backing list shared with the adapter. It is changed in place (clear, then addAll) so the
     * adapter sees the new rows.
     */
    List<ZywDetialBean.OilsListBean> list;
    ZywDetialBean zywDetialBean;
    private String    gasStationId;
    /**
     * Request model reused for every detail call; getDetial overwrites its fields each time.
     */
    ZywListModel orderModels = new ZywListModel();
    /**
     * Config.latitude and Config.longitude must hold numeric strings, or parseDouble throws here.
     */
    private void initMyLocation() {
        map.showZoomControls(false);

        mBaiduMap.setMyLocationEnabled(true);
        // 定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(100.000000f)
                .direction(90)
                .latitude(Double.parseDouble(Config.latitude))
                .longitude(Double.parseDouble(Config.longitude)).build();
        float maxZoomLevel = mBaiduMap.getMaxZoomLevel();
        mBaiduMap.setMyLocationData(locData);
        mBaiduMap.setMyLocationEnabled(true);
        // Zooms five levels below the map's maximum: a maximum of 21 gives a zoom of 16.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(Config.latitude), Double.parseDouble(Config.longitude)), maxZoomLevel - 5);
        mBaiduMap.animateMapStatus(u);
    }

    /**
     * Runs only after the detail has arrived, because the marker position comes from
     * zywDetialBean. The camera stays on the user's position and only a marker is placed at the
     * station.
     */
    public void setView() {
        initMyLocation();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setTrafficEnabled(true); //开启交通图
        LatLng cenpt = new LatLng(zywDetialBean.getLat(), zywDetialBean.getLng());

        // 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.zyw_store_addres);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(cenpt)
                .icon(bitmap);

        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }
    /**
     * Held so onDestroy can cancel a detail request that is still in flight.
     */
    Call<Results<ZywDetialBean>> queryBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zyw_store_detial);
        ButterKnife.bind(this);
        setTitle("油站详情");
        list = new ArrayList<>();
        sotreDetailListAdapter = new SotreDetailListAdapter(this, list);
        listView.setAdapter(sotreDetailListAdapter);
        // 地图初始化
        mBaiduMap = map.getMap();
        // Falls back to "1" when the extras carry no id entry.
        gasStationId = getIntent().getExtras().getString("id", "1");
        getDetial();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity, the reverse of onResume, which resumes the map
        // after the activity.
        map.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A cancelled call reaches onFailure with isCanceled true and returns without a toast, so
        // no UI is touched after destroy.
        if (queryBean != null) {
            queryBean.cancel();
        }
        if (queryQrcodeCall != null) {
            queryQrcodeCall.cancel();
        }
        mBaiduMap.setMyLocationEnabled(false);
        map.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.zyw_store_item, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes the screen; the item still goes to super, and that result is
        // returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.name, R.id.location, R.id.commit})
    public void onClick(View v) {
        // Only location and commit have branches here. Once setData has run, taps on the location
        // view go to the listener set there instead.
        switch (v.getId()) {
            case R.id.location:
            loc();
            break;
            case R.id.commit:
                getQrCode();
                break;
        }
    }

    public void loc() {
        initNavi();
    }

    /**
     * Posts the stored login name, the station id and the user's Config coordinates to the oil
     * list endpoint. On success it fills the header and map and replaces the list contents.
     */
    void getDetial() {
        orderModels.loginName = PreferencesUtils.getString(this, "loginName");
        orderModels.gasStationId = gasStationId;
        orderModels.lat = Config.latitude;
        orderModels.lng = Config.longitude;
        queryBean = RestClient.getService().queryZywDetial(RestClient.getData("/api/gas/oil/list", orderModels));
        queryBean.enqueue(new Callback<Results<ZywDetialBean>>() {
            @Override
            public void onResponse(Call<Results<ZywDetialBean>> call, Response<Results<ZywDetialBean>> response) {
                Results<ZywDetialBean> result = response.body();
                // A null body, as Retrofit gives for a non-2xx status, leaves the screen unchanged
                // with no message.
                if (result != null) {
                    if (result.isSuccess) {
                        zywDetialBean = result.result;
                        if (zywDetialBean != null) {
                            setData();
                            // Without an oil list, the header and map are still filled but the
                            // list keeps its previous rows.
                            if (zywDetialBean.getOilsList() != null) {
                                list.clear();
                                list.addAll(zywDetialBean.getOilsList());
                                sotreDetailListAdapter.notifyDataSetChanged();
                                scrollView.smoothScrollTo(0, 0);
                            }
                        }
                    } else {
                        ToastUtils.showLong(result.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<ZywDetialBean>> call, Throwable t) {
                // In the code shown, calls are cancelled only from onDestroy, so those end
                // silently.
                if (call.isCanceled()) {
                    return;
                }
                LogUtils.e(t.getMessage());
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    private void setData() {
        name.setText(zywDetialBean.getGasStationName());
        phone.setText(zywDetialBean.getContactsPhone());
        location.setText(zywDetialBean.getAddress());
        // Appends the unit directly: a distance of 3.2 shows as "3.2km".
        distance.setText(zywDetialBean.getDistance() + "km");
        // Replaces the binding's debounced listener on this view, so from now on a tap opens the
        // navigation chooser instead of going through onClick.
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(zywDetialBean.getLng(), zywDetialBean.getLat());
            }
        });
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.startPh(zywDetialBean.getContactsPhone(), context);
            }
        });
        // The map is drawn here rather than in onCreate because the marker needs the station's
        // coordinates.
        setView();
    }

    /**
     * Choice labels: index 0 leads to openBaiduMap and any other index to openGaoDeMap.
     */
    String localtionNames[] = new String[]{"百度地图", "高德地图"};

    /**
     * autoDismiss is off, so the callback dismisses the dialog itself.
     * alwaysCallSingleChoiceCallback makes each tap, including one on the preselected first item,
     * start navigation at once.
     */
    void showDialog(final double lon, final double lat) {
        new MaterialDialog.Builder(context).autoDismiss(false)
                .title("请选择导航")
                .items(localtionNames)
                .alwaysCallSingleChoiceCallback()
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        dialog.dismiss();
                        if (which == 0) {
                            openBaiduMap(lon, lat, "");
                        } else {
                            openGaoDeMap(lon, lat, "");
                        }
                        return false;
                    }
                }).show();
    }


    private void openBaiduMap(double lon, double lat, String sName) {
        try {
            // The intent URI uses the user's Config coordinates as origin and the station as
            // destination, written lat first even though the method takes lon first. sName is
            // always empty when called from showDialog, so the destination name is blank. A parse
            // error is caught below.
            Intent intent = Intent.getIntent("intent://map/direction?origin=latlng:" + Config.latitude + "," + Config.longitude + "|name:我的位置&destination=latlng:" + lat + "," + lon + "|name:"
                    + sName + "&mode=driving&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");

            // The package is checked before starting, so a missing app gives a toast rather than
            // an activity-not-found error.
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
     * A package counts as installed when the package manager can return its info; otherwise the
     * lookup throws NameNotFoundException.
     */
    private boolean isInstallPackage(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    private void openGaoDeMap(double lon, double lat, String sName) {
        try {
            StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=");
            stringBuffer.append(sName);
            if (!TextUtils.isEmpty(sName)) {
                stringBuffer.append("&poiname=");
                stringBuffer.append(sName);
            }
            stringBuffer.append("&lat=");
            stringBuffer.append(lat);
            stringBuffer.append("&lon=");
            stringBuffer.append(lon);
            stringBuffer.append("&dev=");
            stringBuffer.append(1);
            stringBuffer.append("&style=");
            stringBuffer.append(2);
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
            if (isInstallPackage("com.autonavi.minimap")) {
                // Pinning the package makes the VIEW intent go to that app and not to any other
                // handler of the scheme.
                intent.setPackage("com.autonavi.minimap");
                context.startActivity(intent); //启动调用
            } else {
                Toast.makeText(context, "没有安装高德地图", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    Call<Results<Qrcode>> queryQrcodeCall;
    Qrcode qrcode;
    ZywZOrderDialog zywZOrderDialog;

    /**
     * Requests a QR code for the logged-in user and shows it in the order dialog. The first
     * success creates the dialog from the loaded station and the code's URL. That needs the detail
     * call to have finished; otherwise a failure toast appears and no dialog is kept. Later
     * successes reuse the dialog, loading the new image before showing it.
     */
    void getQrCode() {

        baseModel = new BaseModel();
        baseModel.loginName = PreferencesUtils.getString(this, "loginName");
        queryQrcodeCall = RestClient.getService().queryQrcode(RestClient.getData("/api/gas/qrcode", baseModel));
        queryQrcodeCall.enqueue(new Callback<Results<Qrcode>>() {
            @Override
            public void onResponse(Call<Results<Qrcode>> call, Response<Results<Qrcode>> response) {
                Results<Qrcode> result = response.body();
                if (result != null) {
                    if (result.isSuccess) {
                        qrcode = result.result;
                        if (zywZOrderDialog != null) {
                            zywZOrderDialog.loadImage(qrcode.getQrCodeUrl());
                            zywZOrderDialog.show();
                        } else {
                            if (null == zywDetialBean) {
                                CommonUI.showFailToast(ZywStoreDetialActivity.this, "请稍后再试");
                                return;
                            }
                            zywZOrderDialog = new ZywZOrderDialog(ZywStoreDetialActivity.this, zywDetialBean, qrcode.getQrCodeUrl());
                            zywZOrderDialog.show();
                        }

                    } else {
                        ToastUtils.showLong(result.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<Qrcode>> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                LogUtils.e(t.getMessage());
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    private void initNavi() {
    }

}

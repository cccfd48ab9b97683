/*
 * Screen for signing one or several orders outside the allowed fence. It loads a list of fence
 * reasons from the server and lets the user pick one. The choice is then either handed back
 * through LiveEventBusUtils or, when the reason requires it, sent on to ReportingAnomaliesActivity
 * with a corrected position. The location listener, the map drag listener and the reverse-geocoder
 * callback write shared fields that setCom and setIntent read later. Submitting a correction
 * therefore needs at least one accepted device fix. Every fix is also posted to a debug endpoint
 * together with the previously cached Config position.
 */
package com.wj.ps.sign.superfence;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.baidu.MyLocationClientOption;
import com.wj.ps.bean.BaiDuBean;
import com.wj.ps.bean.BatchBean;
import com.wj.ps.bean.DictQueryBean;
import com.wj.ps.bean.Results;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.home.supplementsheet.ReportingAnomaliesActivity;
import com.wj.ps.service.RestClient;
import com.wj.ps.sign.adapter.SuperFenceAdapter;
import com.wj.ps.sign.adapter.SuperFenceBean;
import com.wj.ps.utils.LiveEventBusUtils;
import com.wj.ps.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 超围栏签收
 */
public class SuperFenceActivity extends BaseActivity {


    /**
     * Only ever set to "0" here; it is not passed on in the Intent that setIntent builds.
     */
    String retroactiveFlag = "0";
    ArrayList<String> orderNoList = new ArrayList<>();
    ArrayList<String> linkManList = new ArrayList<>();
    private String address;
    /**
     * latitude, longitude and mAddress hold the position picked by dragging the map. Empty means
     * nothing was picked, or the reverse geocode failed, and setIntent then falls back to the WD
     * fields.
     */
    private String latitude = "";
    private String longitude = "";
    private String mAddress = "";
    /**
     * The last accepted device fix and its address. The fields stay null until
     * BaseLocationListener accepts a fix, and setCom refuses to continue while they are empty.
     */
    private String latitudeWD, longitudeWD;
    private String mAddressWD = "";
    @BindView(R.id.mDImageView)
    ImageView mDImageView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private SuperFenceAdapter adapter;
    @BindView(R.id.mErrorLinearLayout)
    LinearLayout mErrorLinearLayout;
    @BindView(R.id.mEditText)
    EditText mEditText;
    /**
     * Reported as NewReposition in getBaiDu. It stays "否" until the locate button is pressed,
     * which sets it to "是".
     */
    private String NewReposition = "否";
    /**
     * Chooses what happens to a fix: 1 goes straight to setCom, any other value updates the
     * address and the map. The locate button resets it to 0.
     */
    private int isIntent = 0;

    /**
     * The reason items shared with the adapter through setList. The adapter click handler toggles
     * their selection and setCommit reads it.
     */
    ArrayList<SuperFenceBean> list = new ArrayList<>();
    /**
     * The chosen reason. It is a field, so it keeps its value between Submit presses and is also
     * passed on by setIntent.
     */
    SuperFenceBean bean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. setMap must create mBaiduMap before setLocation uses it, and initDate
        // creates mSearch and the adapter before any callback can reach them. setLocation centres
        // the map on the cached Config position until the first fix arrives.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_superrence);
        ButterKnife.bind(this);
        initLocation();
        setMap();
        initDate();
        setLocation(Config.latitude, Config.longitude);
        getDictQuery();
    }

    /**
     * 初始化
     */
    private GeoCoder mSearch;
    private String mName, orderNo;

    /**
     * Reads the intent extras. A batch sign supplies whole orderNo and mName lists. A single sign
     * adds one order number, and adds the contact name only when it is non-empty.
     */
    private void initDate() {
        mSearch = GeoCoder.newInstance();
        mContentText.setText(getIntent().getStringExtra("errorMsg"));
        address = getIntent().getStringExtra("address");
        boolean isBatchSign = getIntent().getBooleanExtra("isBatchSign", false);
        if (isBatchSign) {
            linkManList = getIntent().getStringArrayListExtra("mName");
            orderNoList = getIntent().getStringArrayListExtra("orderNo");
        } else {
            orderNo = getIntent().getStringExtra("orderNo");
            orderNoList.add(orderNo);
            mName = getIntent().getStringExtra("mName");
            if (!StringUtils.isEmpty(mName)) {
                linkManList.add(mName);
            }
        }
        // Two-column grid of reason buttons.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new SuperFenceAdapter(this);
        mRecyclerView.setAdapter(adapter);

        adapter.setAdapterInfterface(new SuperFenceAdapter.AdapterInfterface() {
            @Override
            public void OnClick(SuperFenceBean bean) {
                String name = "";
                for (int i = 0; i < list.size(); i++) {
                    SuperFenceBean superFenceBean = list.get(i);
                    superFenceBean.setSelect(superFenceBean.getDictItemId() == bean.getDictItemId());
                    if (superFenceBean.getDictItemId() == bean.getDictItemId()) {
                        name = superFenceBean.getName();
                    }
                }
                mEditText.setVisibility(StringUtils.isEquals(name, "其它原因") ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * The locate button restarts location with isIntent 0, so the new fix recentres the map
     * instead of submitting.
     */
    @OnClick({R.id.mDImageView, R.id.mBuQ, R.id.mBatch_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mDImageView://定位
                isIntent = 0;
                NewReposition = "是";
                initLocation();
                break;
            case R.id.mBatch_back://返回
                finish();
                break;
            case R.id.mBuQ://提交
                setCommit();
                break;
        }
    }

    /**
     * Takes the last selected item in list. Because the adapter keeps a single selection, this is
     * the one the user tapped.
     */
    private void setCommit() {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                bean = list.get(i);
            }
        }

        if (bean == null) {
            ToastUtils.showLong("请选择超围栏原因");
            return;
        }

        // Free text is required only for the "其它原因" reason. For other reasons the box is hidden,
        // but its current text is still copied into the bean below.
        if (StringUtils.isEquals("其它原因", bean.getName())) {
            if (StringUtils.isEmpty(mEditText.getText().toString().trim())) {
                ToastUtils.showLong("请输入超围栏原因");
                return;
            }
        }

        bean.setSignOutFenceOtherText(mEditText.getText().toString().trim());
        // afterMethod "2" means the reason needs a position correction. Any other value posts the
        // bean to listeners through LiveEventBusUtils and closes the screen.
        if (StringUtils.isEquals(bean.getAfterMethod(), "2")) {
            setCom();
        } else {
            LiveEventBusUtils.getInstance().setSign(bean);
            finish();
        }


    }


    /**
     * 签收
     */
    private long round;

    /**
     * Uses round, the rounded distance between the last map centre and the device fix, computed in
     * onMapStatusChangeFinish. It starts at 0, so without a drag this goes straight to setIntent.
     * Example: a drag ending 150 units away gives round 150, which is over 100, so the user must
     * confirm first.
     */
    private void setCom() {
        if (StringUtils.isEmpty(longitudeWD) || StringUtils.isEmpty(latitudeWD)) {
            ToastUtils.showLong("当前定位获取失败，请返回上一级重新签收");
        } else {
            if (round <= 100) {
                setIntent();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(SuperFenceActivity.this);
                builder.setMessage("你选择的位置距离你所在的位置超过100米，是否继续纠正地址？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                setIntent();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        }
    }

    /**
     * Builds the anomaly report request. If no address or coordinates were picked on the map, it
     * uses the device fix. This screen is finished afterwards, so Back skips it.
     */
    private void setIntent() {
        retroactiveFlag = "0";//记录非补签
        if (StringUtils.isEmpty(mAddress)) {
            mAddress = mAddressWD;
        }


        if (StringUtils.isEmpty(latitude) || StringUtils.isEmpty(longitude)) {
            latitude = latitudeWD;
            longitude = longitudeWD;
        }

        Intent intent = new Intent(SuperFenceActivity.this, ReportingAnomaliesActivity.class);
        intent.putStringArrayListExtra("orderNo", orderNoList);
        intent.putExtra("showAddress", address);
        intent.putExtra("address", mAddress);

        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putStringArrayListExtra("mName", linkManList);
        intent.putExtra("bean", bean);
        startActivity(intent);
        finish();

    }


    /**
     * 地图初始化
     */
    BaseLocationListener myLocationListener = new BaseLocationListener();
    private LocationClient mLocationClient;
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.mZX)
    ImageView mZX;
    private BaiduMap mBaiduMap;

    /**
     * Normal map with the traffic layer on, zoom buttons hidden and the my-location dot enabled.
     */
    private void setMap() {
        mBaiduMap = mMapView.getMap();
        // 设置地图图层
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setTrafficEnabled(true);
        // 关闭缩放控件
        mMapView.showZoomControls(false);
        mBaiduMap.setMyLocationEnabled(true);

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            // Runs when a pan or zoom settles. It runs only after a device fix exists, because the
            // distance needs latitudeWD and longitudeWD.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

                LatLng center = mapStatus.target;
                if (!StringUtils.isEmpty(longitudeWD) && !StringUtils.isEmpty(latitudeWD)) {

                    // The map centre becomes the chosen position even when the geocode below is
                    // skipped. In that case mAddress keeps its previous value.
                    latitude = center.latitude + "";
                    longitude = center.longitude + "";
                    LatLng latLng = new LatLng(center.latitude, center.longitude);
                    if (!StringUtils.isEmpty(longitudeWD) && !StringUtils.isEmpty(latitudeWD)) {
                        Double distance = Utils.getDistance(latLng, new LatLng(Double.parseDouble(latitudeWD), Double.parseDouble(longitudeWD)));
                        // Geocodes only when the rounded distance exceeds 3, measured in
                        // Utils.getDistance units. Example: 2.6 rounds to 3 and is skipped, while
                        // 3.5 rounds to 4 and is geocoded.
                        round = Math.round(distance);
                        if (round > 3) {
                            Log.e("百度定位", "__移动位置————__" + round);
                            setGeoCoder(latLng);
                        }
                    }
                }

            }
        });
    }

    /**
     * 地理反编译
     *
     * @param latLng
     */
    public void setGeoCoder(LatLng latLng) {
        // A new listener is set before every request, so the latest callback overwrites mAddress
        // and the text view.
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {

            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // On failure the picked address and coordinates are cleared, so setIntent falls
                // back to the device fix.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    //详细地址获取失败
                    ToastUtils.showLong("请检查网络或定位是否开启");
                    mAddress = "";
                    latitude = "";
                    longitude = "";
                } else {
                    //详细地址获取成功
                    ReverseGeoCodeResult.AddressComponent detail = result.getAddressDetail();
                    // When province and city are the same string, the city is left out so the name
                    // does not appear twice. Example: province "X市" and city "X市" gives "X市"
                    // followed by the district, street and number.
                    boolean equals = StringUtils.isEquals(detail.province, detail.city);
                    if (equals) {
                        mAddress = detail.province + detail.district + detail.street + detail.streetNumber;
                    } else {
                        mAddress = detail.province + detail.city + detail.district + detail.street + detail.streetNumber;
                    }
                    Log.e("百度定位", "__反编译__" + mAddress);
                    mAddressTextView.setText(mAddress);
                }
            }
        };
        mSearch.setOnGetGeoCodeResultListener(listener);
        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                .location(latLng));
    }


    /**
     * 定位服务
     */
    public void initLocation() {
        // Stops any earlier client before replacing it. The same listener is registered on each
        // new client, but onDestroy unregisters it only from the latest one. Exceptions are
        // printed and otherwise ignored.
        try {
            if (mLocationClient != null) {
                mLocationClient.stop();
            }
            mLocationClient = new LocationClient(this);
            // The option comes from the shared MyLocationClientOption helper, built with the
            // argument 1000.
            LocationClientOption option = MyLocationClientOption.getInstance().initLocation(1000);
            if (mLocationClient != null && option != null) {
                mLocationClient.setLocOption(option);
                // 注册监听函数
                mLocationClient.registerLocationListener(myLocationListener);
                mLocationClient.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @BindView(R.id.mContentText)
    TextView mContentText;
    @BindView(R.id.mAddressRelativeLayout)
    RelativeLayout mAddressRelativeLayout;
    @BindView(R.id.mAddress)
    TextView mAddressTextView;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;

    /**
     * 地址
     *
     * @param address
     */
    private void setAddressTextView(String address) {
        // An empty address hides the address row, the mZX marker and the reason section, and shows
        // the error layout instead.
        if (StringUtils.isEmpty(address)) {
            mAddressRelativeLayout.setVisibility(View.GONE);
            mZX.setVisibility(View.GONE);
            mLinearLayout.setVisibility(View.GONE);
            mErrorLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mAddressRelativeLayout.setVisibility(View.VISIBLE);
            mZX.setVisibility(View.VISIBLE);
            mLinearLayout.setVisibility(View.VISIBLE);
            mErrorLinearLayout.setVisibility(View.GONE);
            mAddressTextView.setText(address);
        }
    }

    class BaseLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stopping the client on the first callback means each initLocation call delivers a
            // single fix.
            mLocationClient.stop();
            Log.e("百度定位", "___" + location.getAddrStr() + "___编码___" + location.getLocType() + "\t");
            BaiDuBean baiDuBean = new BaiDuBean();
            baiDuBean.NewLat = "" + location.getLatitude();
            baiDuBean.NewLong = "" + location.getLongitude();
            baiDuBean.NewAddress = location.getAddrStr();
            baiDuBean.NewLocType = "" + location.getLocType();
            // The report runs before Config is overwritten below, so its old fields carry the
            // previous fix and its New fields carry this one. It is sent even when the fix is then
            // rejected.
            getBaiDu(baiDuBean);

            String address_wd = location.getAddrStr();
            if (StringUtils.isEmpty(address_wd)) {
                ToastUtils.showLong("当前定位获取失败，请返回上一级重新签收");
                return;
            }

            // Removes the country name from the address, which is stored and displayed without it.
            address_wd = address_wd.replace("中国", "");

            // A fix whose address contains this fixed string is ignored: latitudeWD and
            // longitudeWD keep their earlier values (still null if no fix was accepted), so setCom
            // keeps refusing. mAddressWD also keeps its earlier value.
            if (StringUtils.isEquals(address_wd, "北京市东城区中华路甲10号") || address_wd.contains("北京市东城区中华路甲10号")) {
                return;
            }
            mAddressWD = address_wd;
            longitudeWD = location.getLongitude() + "";
            latitudeWD = location.getLatitude() + "";
            // The accepted fix is cached in Config, which onCreate uses to centre the map when
            // this screen is next opened.
            Config.latitude = latitudeWD;
            Config.longitude = longitudeWD;
            Config.localAddress = mAddressWD;
            if (isIntent == 1) {
                setCom();
            } else {
                setAddressTextView(mAddressWD);
                setLocation(latitudeWD, longitudeWD);
                // Moves the location dot to the fix and animates the map to it. That animation
                // later triggers onMapStatusChangeFinish with a distance near 0, so no geocode
                // follows.
                MyLocationData locData = new MyLocationData.Builder()
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
                mBaiduMap.animateMapStatus(u);
            }

        }


    }

    final ArrayList<LatLng> points = new ArrayList<>();//存放点

    private void setLocation(String latitude, String longitude) {
        // With no cached latitude, for example on the very first start, the map keeps its default
        // view.
        if (StringUtils.isEmpty(latitude)) {
            return;
        }
        /**
         * 地图上显示多个点
         */
        points.clear();
        // Only one point is ever added, so the bounds collapse onto it. zoomTo then sets the
        // zoom to level 14 whatever level that results in.
        mBaiduMap.clear();
        LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        points.add(latLng);
        LatLngBounds.Builder builders = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builders = builders.include(point);
        }
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngBounds(builders.build(), mMapView.getWidth(), mMapView.getHeight());
        mBaiduMap.animateMapStatus(msu);
        //经纬度构建地图边界位置
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        LatLngBounds bounds = builder.build();
        //改变地图状态
        msu = MapStatusUpdateFactory.newLatLngBounds(bounds);
        mBaiduMap.setMapStatus(msu);
        msu = MapStatusUpdateFactory.zoomTo(14f);
        mBaiduMap.setMapStatus(msu);
    }

    /**
     * 定位上报
     *
     * @param bean
     */
    public void getBaiDu(BaiDuBean bean) {

        // The loginName stored in preferences identifies the user and is also the prefix of
        // apiKey.
        bean.loginName = PreferencesUtils.getString(this, "loginName");
        bean.oldLat = Config.latitude;
        bean.oldLong = Config.longitude;
        bean.oldAddress = Config.localAddress;
        bean.NewReposition = NewReposition;
        bean.apiName = "地址矫正";
        bean.apiKey = PreferencesUtils.getString(this, "loginName") + "_" + "SuperFenceActivity";
        // The whole bean is serialized to JSON and sent inside extParams of a second request
        // object.
        Gson gosn = new Gson();
        String json = gosn.toJson(bean);
        BaiDuBean request = new BaiDuBean();
        request.loginName = PreferencesUtils.getString(this, "loginName");
        request.extParams = json;

        RestClient.getService()
                .getBatch(RestClient.getData("/api/app/debug/params", request))
                .enqueue(new Callback<Results<BatchBean>>() {
                    // The response is read but not acted on, and failures are ignored, so
                    // reporting never affects signing.
                    @Override
                    public void onResponse(Call<Results<BatchBean>> call, Response<Results<BatchBean>> response) {

                        Results<BatchBean> results = response.body();
                        if (results != null) {
                            int errorCode = results.errorCode;
                        }
                    }

                    @Override
                    public void onFailure(Call<Results<BatchBean>> call, Throwable t) {

                    }
                });
    }


    /**
     * Fetches the entries of the dict_signOutFence dictionary, which become the selectable fence
     * reasons.
     */
    public void getDictQuery() {
        DictQueryBean request = new DictQueryBean();
        request.loginName = PreferencesUtils.getString(this, "loginName");
        request.dictNo = "dict_signOutFence";

        // The progress view is dismissed in both callbacks, so it is closed whether the request
        // succeeds or fails.
        showProgressView();
        RestClient.getService()
                .getDictQuery(RestClient.getData("/api/order/dict/query", request))
                .enqueue(new Callback<Results<List<SuperFenceBean>>>() {
                    @Override
                    public void onResponse(Call<Results<List<SuperFenceBean>>> call, Response<Results<List<SuperFenceBean>>> response) {
                        Results<List<SuperFenceBean>> results = response.body();
                        dismissProgressView();
                        if (results != null) {
                            int errorCode = results.errorCode;
                            // Items are added to the shared list only when errorCode equals
                            // Config.CODE. addAll appends, so existing entries stay in place.
                            if (errorCode == Config.CODE) {
                                ArrayList<SuperFenceBean> list = (ArrayList<SuperFenceBean>) response.body().result;
                                SuperFenceActivity.this.list.addAll(list);
                                adapter.setList(SuperFenceActivity.this.list);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Results<List<SuperFenceBean>>> call, Throwable t) {
                        dismissProgressView();
                    }
                });

    }


    @Override
    protected void onDestroy() {
        // Stops location and removes the listener before destroying the geocoder and the map view.
        // This keeps late callbacks away from released objects. super.onDestroy runs last.
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(myLocationListener);
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        mMapView.onDestroy();
        super.onDestroy();
    }
}

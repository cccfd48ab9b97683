/*
 * Lets the user pick an address on a map and returns it to the caller. The map starts at the
 * coordinate stored in Config. Whenever the camera stops moving, the map centre is
 * reverse-geocoded and the nearby points of interest fill a shared list. Typing in the text box
 * runs a keyword search in the configured city that refills the same list. Tapping a row pans the
 * map there, and pressing complete reverse-geocodes the chosen point again with finish=true and
 * returns the bean as result code 1000. The isClick flag and a 200 ms Handler message stop the pan
 * caused by a row tap from re-running the lookup and replacing the list.
 */
package com.wj.ps.home.supplementsheet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.baidu.MyLocationClientOption;
import com.wj.ps.bean.BaiDuAddressBean;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.MaxHeightRecyclerView;
import com.wj.ps.home.adapter.MapAddressSearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class MapAddressSearchActivity extends BaseActivity {

    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mEditText)
    EditText mEditText;
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.mRecyclerView)
    MaxHeightRecyclerView mRecyclerView;
    /**
     * Keyword search object; setPOI installs its result listener and setAddress issues the
     * searches on every text change.
     */
    private   PoiSearch                    mPoiSearch;//智能搜索
    /**
     * Reverse geocoder shared by every setGeoCoder call. Each call installs a fresh listener, so a
     * reply is handled with the finish flag of the latest call made.
     */
    private GeoCoder             mSearch;//地址解析
    private String city;
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    private String addrStr;
    /**
     * The same list instance is handed to the adapter, so clearing or adding here changes what the
     * RecyclerView shows after notifyDataSetChanged. The entry whose isBoolean() is true is the
     * current selection.
     */
    ArrayList<BaiDuAddressBean> list =new ArrayList<>();
    private MapAddressSearchAdapter adapter;
    /**
     * Cleared on every setLocation call, so it never holds more than one point.
     */
    final ArrayList<LatLng> points = new ArrayList<LatLng>();
    private Marker mMarkerA;
    /**
     * The chosen entry. A row tap sets it, and pressing complete sets it to the flagged entry. The
     * finish branch of setGeoCoder fills it in and returns it.
     */
    BaiDuAddressBean bean;
    @BindView(R.id.mComplete)
    TextView mComplete;
    private SuggestionSearch mSuggestionSearch;
    /**
     * Latitude of the last map centre seen by onMapStatusChangeFinish. The next finish event
     * compares against it to detect a camera stop with no north-south movement.
     */
    private double latitude;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapaddresssearch);
        ButterKnife.bind(this);

        mTitle.setText("收货地址");
        // Both search objects must exist before setMap, which may call setGeoCoder right away when
        // Config already holds a coordinate.
        mPoiSearch = PoiSearch.newInstance();
        mSearch = GeoCoder.newInstance();

        // Order matters: initView creates the adapter that setPOI and setAdapter use, and setMap
        // sets mBaiduMap before setLocation draws on it.
        initView();
        // The location fix arrives asynchronously and writes Config.latitude/longitude. The
        // setLocation call below uses whatever Config holds at this moment, and does nothing if
        // the latitude is still empty.
        initLocation();//定位
        setMap();//地图
        setPOI();
        setAdapter();
        setLocation(Config.latitude, Config.longitude);
        setAddress();

    }
    private void initView() {
        //百度地图联想
        mSuggestionSearch = SuggestionSearch.newInstance();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new MapAddressSearchAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }
    /**
     * Handles clicks on back and complete, wired up by the ButterKnife binding class.
     */
    @OnClick({R.id.mBack, R.id.mComplete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mComplete:
                // If several entries were flagged, the last one wins. If none is flagged, bean
                // keeps any value set earlier by a row tap.
                if (list!=null&&list.size()>0){
                    for (int i = 0; i <list.size() ; i++) {
                        if (list.get(i).isBoolean()){
                            bean=list.get(i);
                        }
                    }
                }
                if (bean!=null){
                    double endLat = bean.getEndLat();
                    double endLng = bean.getEndLng();
                    // Only a positive latitude counts as a usable point; zero or a negative
                    // latitude gets a toast instead. Example: with list[0] flagged at 31.2
                    // latitude, complete reverse-geocodes (31.2, lng) with finish=true and the
                    // activity closes when the reply arrives.
                    if (endLat>0){
                        LatLng LatLng=new LatLng(endLat, endLng);
                        setGeoCoder(LatLng,true);
                    }else {
                        ToastUtils.showShort("地址异常");
                    }
                }else {
                    ToastUtils.showShort("请选择地址");
                }
                break;
        }
    }
    /**
     * POi搜索
     */
        public void setPOI(){
            // Each POI result replaces the whole list. Entries with no location or an empty
            // address are skipped.
            OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
            //获取POI检索结果
                @Override
                public void onGetPoiResult(PoiResult poiResult) {

                    list.clear();
                    adapter.notifyDataSetChanged();
                    // getAllPoi() can be null when nothing matched, which leaves the list empty.
                    List<PoiInfo> poiInfos = poiResult.getAllPoi();
                    if (poiInfos!=null){
                        for (int i = 0; i < poiInfos.size(); i++) {
                            BaiDuAddressBean bean=new BaiDuAddressBean();
                            LatLng location = poiInfos.get(i).getLocation();
                            if (location!=null){
                                double longitude = location.longitude;
                                double lat = location.latitude;
                                bean.setEndLng(longitude);
                                bean.setEndLat(lat);
                                String address = poiInfos.get(i).getAddress();
                                String province = poiInfos.get(i).getProvince();
                                String city = poiInfos.get(i).getCity();
                                String area = poiInfos.get(i).getArea();
                                String name = poiInfos.get(i).getName();
                                if (!StringUtils.isEmpty(address)){
                                    // Index i counts raw POIs, not added entries. If the first POI
                                    // is skipped for an empty address, no entry starts flagged.
                                    if (i==0){
                                        bean.setBoolean(true);
                                    }else {
                                        bean.setBoolean(false);
                                    }
                                    bean.setProvince(province);
                                    bean.setCity(city);
                                    bean.setArea(area);
                                    bean.setName(name);
                                    bean.setAddress(address);
                                    list.add(bean);
                                    Log.e("listqqqq",list.toString());
                                    adapter.setList(list);
                                    adapter.notifyDataSetChanged();
                                }
                                Log.e("定位位置", "-========name------" + name + "----address-------" + address + "---------" + longitude + "--------" + lat);
                            }


                        }

                    }

                }
    //获取Place详情页检索结果
                @Override
                public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
                    poiDetailSearchResult.getPoiDetailInfoList();

                }
    //获取Place详情页检索结果
                @Override
                public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

                }

    //获取POI室内检索结果
                @Override
                public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

                }
            };
    //设置POI检索监听者
            mPoiSearch.setOnGetPoiSearchResultListener(listener);
    }

    private void setAdapter() {
        // A row tap moves the single selection flag to the tapped position and remembers that
        // bean.
        adapter.setChoiceAddressListener(new MapAddressSearchAdapter.ChoiceAddressListener() {
            @Override
            public void getChoiceAddress(BaiDuAddressBean bean, int position) {
                for (int i = 0; i <list.size() ; i++) {
                    BaiDuAddressBean bean1 = list.get(i);
                    if (position==i) {
                        bean1.setBoolean(true);
                    }else {
                        bean1.setBoolean(false);
                    }
                }
                adapter.notifyDataSetChanged();
                MapAddressSearchActivity.this.bean=bean;
                // Set before the pan so that the resulting onMapStatusChangeFinish skips the
                // reverse geocode and the tapped list survives.
                isClick=true;
                double endLat = MapAddressSearchActivity.this.bean.getEndLat();
                double endLng = MapAddressSearchActivity.this.bean.getEndLng();
                // Coordinates are turned into strings because setLocation takes the string form
                // that Config stores.
                setLocation(endLat+"",  endLng+"");
            }
        });
    }


    private void setLocation(String latitude, String longitude) {
        // An empty latitude leaves the map untouched. A non-numeric string would make
        // Double.parseDouble throw.
        if (!StringUtils.isEmpty(latitude)) {

            points.clear();
            // Removes any overlays drawn before re-centring.
            mBaiduMap.clear();
            LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            points.add(latLng);
            // The bounds hold a single point, so the camera only pans there. The zoom comes from
            // the zoomTo step below.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng latLng1 : points) {
                builder = builder.include(latLng1);
            }

            final LatLngBounds bounds = builder.build();

            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(builder.build());

            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(bounds, mMapView.getWidth(),
                    mMapView.getHeight());

            mBaiduMap.animateMapStatus(u);

            // Applied after the animation is queued; it sets level 14 whatever the current level,
            // so repeated calls keep the same zoom.
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.zoomTo(14.0f);
            mBaiduMap.setMapStatus(mMapStatusUpdate);

        }
    }

    /**
     * 设置地图
     */
    private void setMap() {
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//设置普通模式
        mBaiduMap.setTrafficEnabled(true);//开启交通图

        mMapView.showZoomControls(false);
        mBaiduMap.setMyLocationEnabled(true);
        // The finish callback is what refreshes the address list after the user drags the map.
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus status) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                LatLng target = status.target;
                // Computed before the field is overwritten, so it compares the new centre against
                // the previous one.
                boolean sameLatitude = isSameLatitude(target.latitude);
                latitude = target.latitude;
                double longitude = target.longitude;
                Log.e("中心的", "----" + longitude + "---" + latitude);
                LatLng LatLng=new LatLng(latitude, longitude);
                // After a row tap, the lookup is skipped and the handler clears isClick 200 ms
                // later.
                if (isClick){
                    handler.sendEmptyMessageDelayed(1,200);
                }else {
                    // A stop with the same latitude (for example, a purely east-west pan or a
                    // redundant status change) also skips the lookup.
                    if (sameLatitude){
                        handler.sendEmptyMessageDelayed(1,200);

                    }else {
                        // Reverse-geocodes the new centre with finish=false, so the list is
                        // rebuilt from nearby POIs.
                        setGeoCoder(LatLng,false);

                    }

                }

            }
        });
        //设置地图中定位的中心点
        if (!StringUtils.isEmpty(Config.latitude)) {
            double latDouble = Double.parseDouble(Config.latitude);
            double longDouble = Double.parseDouble(Config.longitude);
            LatLng LatLng=new LatLng(latDouble, longDouble);
            setGeoCoder(LatLng,false);
        }
    }

    /**
     * Uses exact double equality, so any latitude change, however small, counts as a move.
     */
    private boolean isSameLatitude( double latitude) {
         if (this.latitude==latitude){
             return true;
         }else {
             return false;
         }

    }
    boolean isClick=false;
    boolean isMapClick=false;
    /**
     * Message 1 clears both flags. Posted with a 200 ms delay, it keeps isClick true through the
     * camera-finish event caused by a tap.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==1){
                isClick=false;
                isMapClick=false;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * With finish=true, the bean field must be non-null, as onViewClicked ensures. The reply fills
     * in its region fields and closes the activity. With finish=false, the reply's POI list
     * replaces the address list using the same filtering and first-index flag as setPOI.
     */
    public void setGeoCoder( LatLng LatLng, boolean finish) {
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            //正向地理编码结果
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                if (geoCodeResult != null && geoCodeResult.getLocation() != null) {
                    if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                        LatLng location = geoCodeResult.getLocation();
                        double latitude = location.latitude;
                        double longitude = location.longitude;

                        LatLng  latLng = new LatLng(latitude, longitude);
                    }
                }

            }

            //反向地理编码结果
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

                // Any error reply, or no reply object at all, only shows a toast; the list and
                // bean are left as they were.
                if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    if (finish){
                        ReverseGeoCodeResult.AddressComponent addressDetail = reverseGeoCodeResult.getAddressDetail();
                        String city = addressDetail.city;//城市
                        String district = addressDetail.district;//城镇
                        String province = addressDetail.province;//省份
                        bean.setProvince(province);
                        bean.setCity(city);
                        bean.setArea(district);
                        bean.setMap("1");
                        Intent intent=new Intent();
                        intent.putExtra("bean",bean);
                        // Result code 1000 with the bean under the extra "bean" is what the
                        // calling screen receives in onActivityResult.
                        setResult(1000,intent);
                        finish();
                    }else {
                        // Clears the old entries first, so an empty POI list leaves the list empty
                        // rather than stale.
                        if (list!=null){
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }
                        List<PoiInfo> poiInfos = reverseGeoCodeResult.getPoiList();
                        if (poiInfos!=null &&  poiInfos.size()>0){
                            for (int i = 0; i < poiInfos.size(); i++) {
                                PoiInfo poiInfo = poiInfos.get(i);
                                BaiDuAddressBean bean=new BaiDuAddressBean();
                                LatLng location = poiInfo.getLocation();
                                if (location!=null){
                                    double longitude = location.longitude;
                                    double lat = location.latitude;
                                    bean.setEndLng(longitude);
                                    bean.setEndLat(lat);
                                    String address = poiInfo.getAddress();
                                    String province = poiInfo.getProvince();
                                    String city = poiInfo.getCity();
                                    String area = poiInfo.getArea();
                                    String name = poiInfo.getName();
                                    if (!StringUtils.isEmpty(address)){
                                        // As in setPOI, only the first raw POI can start flagged.
                                        if (i==0){
                                            bean.setBoolean(true);
                                        }else {
                                            bean.setBoolean(false);
                                        }
                                        bean.setProvince(province);
                                        bean.setCity(city);
                                        bean.setArea(area);
                                        bean.setName(name);
                                        bean.setAddress(address);
                                        list.add(bean);
                                        adapter.setList(list);
                                        adapter.notifyDataSetChanged();
                                    }
                                    Log.e("定位位置", "-========name------" + name + "----address-------" + address + "---------" + longitude + "--------" + lat);
                                }


                            }
                        }
                    }

                } else {
                    Toast.makeText(MapAddressSearchActivity.this, "请输入正确地址", Toast.LENGTH_LONG).show();
                }
            }
        };
        //设置地理编码检索监听者
        mSearch.setOnGetGeoCodeResultListener(listener);
        //反Geo搜索
        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                .location(LatLng));

    }

    /**
     * 定位
     */
    public void initLocation() {
        // Creates the location client that delivers fixes to MyBDLocationListener.
        try {
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MyBDLocationListener myBDLocationListener = new MyBDLocationListener();
        //根据需要自行配置
        LocationClientOption option = MyLocationClientOption.getInstance().initLocation(0);

        //设置locationClientOption
        mLocationClient.setLocOption(option);
        //注册LocationListener监听器
        mLocationClient.registerLocationListener(myBDLocationListener);
        //开始定位
        mLocationClient.start();
    }

    //定位结果监听
    class MyBDLocationListener extends BDAbstractLocationListener {
        //获取定位结果
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Only a fix that carries a non-empty address string is stored. The client is then
            // stopped, so the first such fix is the one kept; fixes without one leave it running.
            addrStr = bdLocation.getAddrStr();
            Log.e("定位位置", "-----------" + bdLocation.getCity());
            if (!StringUtils.isEmpty(addrStr)) {
                city = bdLocation.getCity();
                // Writes the global coordinate that onCreate and setMap read.
                Config.longitude = bdLocation.getLongitude() + "";
                Config.latitude = bdLocation.getLatitude() + "";
                mLocationClient.stop();
            }
        }


    }

    private void setAddress() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit triggers a new search. Nothing is sent while Config.city is empty.
                String address = mEditText.getText().toString();

                if (!StringUtils.isEmpty(Config.city)) {

                    // cityLimit(false) lets the search return places outside Config.city.
                    mPoiSearch.searchInCity((new PoiCitySearchOption())
                            .city(Config.city)
                            .keyword(address)
                            .cityLimit(false));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must receive the activity's lifecycle calls to resume and pause rendering.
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
        //记得释放
        mMapView.onDestroy();
        // Releases the search objects created in onCreate and initView.
        mSuggestionSearch.destroy();
        mSearch.destroy();
    }
}

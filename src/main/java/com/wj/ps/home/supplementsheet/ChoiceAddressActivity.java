/*
 * Lets the user pick an address and returns it to the caller as a BaiDuAddressBean. On start it
 * asks the Baidu location client for a fix. The first fix that carries an address string supplies
 * the city and installs a text watcher that runs a POI search in that city on every edit of the
 * address field. POI results fill the shared list behind ChoiceAddressAdapter, and tapping a row
 * copies that row's bean and text back into the field. Confirming geocodes the field text within
 * the located city, then reverse-geocodes the point to get province, city and district, and
 * finishes with result code 1000.
 */
package com.wj.ps.home.supplementsheet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.StringUtils;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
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
import com.wj.ps.R;
import com.wj.ps.baidu.MyLocationClientOption;
import com.wj.ps.bean.BaiDuAddressBean;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.home.adapter.ChoiceAddressAdapter;
import com.wj.ps.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChoiceAddressActivity extends BaseActivity implements ChoiceAddressAdapter.ChoiceAddressListener {

    @BindView(R.id.et_Address)
    EditText etAddress;
    @BindView(R.id.mText)
    TextView mText;
    @BindView(R.id.rv_View)
    RecyclerView rvView;
    @BindView(R.id.mRight_Enter)
    TextView mRightEnter;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mDelelte)
    ImageView mDelelte;
    @BindView(R.id.mBack)
    LinearLayout mBack;

    /**
     * Initial field text, read from the Intent extra "mEdContent"; null when the caller sent none.
     */
    private String mEdContent;

    /**
     * Rows of the POI list; the same list object is handed to the adapter, so clearing it here
     * empties what the adapter shows.
     */
    ArrayList<BaiDuAddressBean> list = new ArrayList<>();

    private PoiSearch mPoiSearch;
    private SuggestionSearch mSuggestionSearch;

    private ChoiceAddressAdapter adapter;
    MyBDLocationListener myBDLocationListener = new MyBDLocationListener();
    private LocationClient mLocationClient;
    /**
     * Bean returned on confirm; it starts empty and is replaced by whichever POI row the user
     * taps, so its coordinates can come from that row.
     */
    private BaiDuAddressBean addressBean;
    private GeoCoder mSearch;
    /**
     * City of the first location fix that has an address; it stays null until then, and
     * setGeoCoder will not search without it.
     */
    private String city;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choiceaddress);
        ButterKnife.bind(this);
        mTitle.setText("选择地址");
        // initView creates the adapter, the GeoCoder and addressBean, which the later listeners
        // use.
        initView();
        getBauDu();
        setPOI();

    }

    private void initView() {
        mSearch = GeoCoder.newInstance();
        mEdContent = getIntent().getStringExtra("mEdContent");
        etAddress.setText(mEdContent);
        addressBean = new BaiDuAddressBean();
        mSuggestionSearch = SuggestionSearch.newInstance();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvView.setLayoutManager(manager);
        adapter = new ChoiceAddressAdapter(this);
        rvView.setAdapter(adapter);
        adapter.setChoiceAddressListener(this);

    }

    @OnClick({R.id.mBack, R.id.mDelelte, R.id.mText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                ChoiceAddressActivity.this.finish();
                break;
            case R.id.mDelelte:
                // Once the watcher is installed, clearing the field fires it, and it empties the
                // list.
                etAddress.setText("");
                break;
            case R.id.mText:
                setGeoCoder();

                break;
        }
    }


    public void getBauDu() {
        initLocation();
    }

    /**
     * Called from the location listener, which stops the client right after the call, so one fix
     * installs one watcher.
     */
    private void setAddress(String city) {
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                keyword = etAddress.getText().toString();

                // Empty text clears the rows at once; the search below is still sent, and any
                // result it brings replaces the list again.
                if (StringUtils.isEmpty(keyword)) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                // 在定位城市内进行POI检索，结果在onGetPoiResult()中更新
                mPoiSearch.searchInCity(new PoiCitySearchOption()
                        .city(city)
                        .keyword(keyword)
                        .cityLimit(false));
            }
        });
    }


    public void setPOI() {
        mPoiSearch = PoiSearch.newInstance();
        OnGetPoiSearchResultListener poiResultListener = new OnGetPoiSearchResultListener() {
            //获取POI检索结果
            @Override
            public void onGetPoiResult(PoiResult result) {

                // Each result replaces the previous one, so rows from an older keyword are dropped
                // first.
                list.clear();
                adapter.notifyDataSetChanged();
                //获取POI检索结果
                List<PoiInfo> poiList = result.getAllPoi();  //兴趣点信息列表

                if (poiList != null) {
                    for (int i = 0; i < poiList.size(); i++) {
                        BaiDuAddressBean bean = new BaiDuAddressBean();
                        LatLng latLng = poiList.get(i).getLocation();
                        // POIs without a location are skipped, since a row must carry coordinates
                        // into the returned bean.
                        if (latLng != null) {
                            double longitude = latLng.longitude;
                            double latitude = latLng.latitude;
                            bean.setEndLng(longitude);
                            bean.setEndLat(latitude);
                            String address = poiList.get(i).getAddress();
                            String province = poiList.get(i).getProvince();
                            String city = poiList.get(i).getCity();
                            String area = poiList.get(i).getArea();
                            String name = poiList.get(i).getName();

                            // Only POIs with a non-empty address become rows; for example, 10
                            // results of which 3 have no address give 7 rows, and the adapter is
                            // refreshed after each row is added.
                            if (!StringUtils.isEmpty(address)) {
                                bean.setProvince(province);
                                bean.setCity(city);
                                bean.setArea(area);
                                bean.setName(name);
                                bean.setAddress(address);

                                list.add(bean);
                                adapter.setList(list);
                                adapter.notifyDataSetChanged();
                            }
                            Log.e("定位位置", "-========name------" + name + "----address-------" + address + "---------" + longitude + "--------" + latitude);
                        }

                    }
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult result) {
                //获取POI详情检索结果
                result.getPoiDetailInfoList();
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult result) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }


        };
        mPoiSearch.setOnGetPoiSearchResultListener(poiResultListener);
    }


    @Override
    public void getChoiceAddress(BaiDuAddressBean bean) {
        // Keeping the tapped bean carries its coordinates into setGeoCoder, which then keeps them
        // instead of taking the geocoded ones.
        addressBean = bean;

        // Setting the text fires the watcher, so a new POI search runs for "address name".
        etAddress.setText(bean.getAddress() + " " + bean.getName());
        etAddress.setSelection(etAddress.length());

    }


    public void initLocation() {
//          开启定位

        try {

            mLocationClient = new LocationClient(this);

        } catch (Exception e) {

            e.printStackTrace();

        }

        LocationClientOption option = MyLocationClientOption.getInstance().initLocation(0);
        mLocationClient.setLocOption(option);

        // 注册监听函数

        mLocationClient.registerLocationListener(myBDLocationListener);

        // The fix arrives asynchronously in MyBDLocationListener; until then city is null and
        // typing starts no search.
        mLocationClient.start();

    }


    class MyBDLocationListener extends BDAbstractLocationListener {

        @Override

        public void onReceiveLocation(BDLocation bdLocation) {

            String address = bdLocation.getAddrStr();

            Log.e("定位位置", "-----------" + bdLocation.getCity());

            // A fix without an address string is ignored and the client keeps running; the first
            // fix that has one sets city, installs the watcher and stops the client.
            if (!StringUtils.isEmpty(address)) {

                ChoiceAddressActivity.this.city = bdLocation.getCity();
                setAddress(ChoiceAddressActivity.this.city);
                mLocationClient.stop();

            }

        }

    }


    public void setGeoCoder() {
        // The dialog shown here is dismissed on every path: missing city, geocode failure,
        // reverse-geocode failure or success.
        showProgressDialog();
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    //获取地理编码结果
                    LatLng latLng = geoCodeResult.getLocation();

                    LatLng ptCenter = new LatLng(latLng.latitude, latLng.longitude);
                    //Geo搜索
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                            .location(ptCenter)
                            .radius(500));
                    // Values below 1 count as unset, so coordinates from a tapped POI row are
                    // kept; only a stored value such as 0 is replaced by the geocoded one.
                    if (addressBean.getEndLng() < 1) {
                        addressBean.setEndLng(latLng.longitude);
                    }
                    if (addressBean.getEndLat() < 1) {
                        addressBean.setEndLat(latLng.latitude);
                    }
                } else {
                    dismissProgressDialog();
                    Toast.makeText(ChoiceAddressActivity.this, "请输入正确地址", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    dismissProgressDialog();
                    Toast.makeText(ChoiceAddressActivity.this, "请输入正确地址", Toast.LENGTH_LONG).show();
                } else {
                    dismissProgressDialog();
                    ReverseGeoCodeResult.AddressComponent addr = reverseGeoCodeResult.getAddressDetail();
                    String province = addr.province;
                    String city = addr.city;
                    String district = addr.district;
                    // The address is the field text as typed; only province, city and district
                    // come from the reverse result.
                    addressBean.setAddress(etAddress.getText().toString());
                    addressBean.setProvince(province);
                    addressBean.setCity(city);
                    addressBean.setArea(district);
                    addressBean.setMap("2");
                    Intent intent = new Intent();
                    intent.putExtra("bean", addressBean);
                    // The caller reads the bean from the extra "bean" under result code 1000.
                    ChoiceAddressActivity.this.setResult(1000, intent);
                    finish();
                }
            }
        };
        mSearch.setOnGetGeoCodeResultListener(listener);
        // Without a located city no geocode is sent, so neither callback runs and the dialog has
        // to be dismissed here.
        if (!StringUtils.isEmpty(city)) {
            mSearch.geocode(
                    new GeoCodeOption().city(
                            city).address(etAddress.getText().toString()));
        } else {
            ToastUtil.showError(ChoiceAddressActivity.this, "定位失败，请稍后重试！");
            dismissProgressDialog();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Stops location updates while the screen is not visible.
        mLocationClient.stop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the three search objects and detaches the location listener so that no callback
        // reaches a destroyed activity.
        mSuggestionSearch.destroy();
        mPoiSearch.destroy();
        mSearch.destroy();
        mLocationClient.unRegisterLocationListener(myBDLocationListener);

    }
}

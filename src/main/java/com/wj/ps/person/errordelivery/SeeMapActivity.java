/*
 * Shows a driver's sign-in point against a required location on a Baidu map. initView first gets
 * the map from the view through setMap, then reads the two coordinate pairs, the radius and two
 * display strings from the launching Intent, and calls setStart to draw. setStart removes the
 * overlays it placed on its last run, adds a marker at the sign-in point and a circle plus marker
 * at the required point, then frames both points. The image button calls setStart again to redraw
 * and reframe. The MapView's resume, pause and destroy follow the activity's own callbacks.
 */
package com.wj.ps.person.errordelivery;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.StringUtils;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.common.BaseActivity;

import java.util.ArrayList;

public class SeeMapActivity extends BaseActivity {

    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.mRange)
    TextView mRange;
    @BindView(R.id.mPosition)
    TextView mPosition;
    @BindView(R.id.mDImageView)
    ImageView mDImageView;


    /**
     * Sign-in coordinates from the "signLatitude" and "signLongitude" extras; they stay 0.0 when
     * an extra is empty.
     */
    private double startLatitude;
    private double startLongitude;

    /**
     * Required coordinates from the "requireLatitude" and "requireLongitude" extras, also 0.0 when
     * empty; they place both the circle's center and marker C.
     */
    private double endLatitude;
    private double endLongitude;

    private BaiduMap mBaiduMap;

    /**
     * Overlays from the last setStart call, kept so that the next call can remove them before
     * drawing again.
     */
    private Marker mMarkerA; private  Marker mMarkerC; private Overlay mCircle;

    /**
     * Radius handed to the circle around the required point.
     */
    private int miles;

    private LatLng mLatLngFinish;
    private LatLng mLatLngStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seemap);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // setMap must run first, because setStart, called at the end of this method, adds overlays
        // through mBaiduMap.
        setMap();
        String signLatitude = getIntent().getStringExtra("signLatitude");
        if (!StringUtils.isEmpty(signLatitude)) {
            startLatitude = Double.parseDouble(signLatitude);
        }
        String signLongitude = getIntent().getStringExtra("signLongitude");
        if (!StringUtils.isEmpty(signLongitude)) {
            startLongitude = Double.parseDouble(signLongitude);
        }
        String requireLatitude = getIntent().getStringExtra("requireLatitude");

        if (!StringUtils.isEmpty(requireLatitude)) {
            endLatitude = Double.parseDouble(requireLatitude);
        }
        String requireLongitude = getIntent().getStringExtra("requireLongitude");

        if (!StringUtils.isEmpty(requireLongitude)) {
            endLongitude = Double.parseDouble(requireLongitude);
        }
        // Unlike the coordinates, this value has no empty check: a missing or non-integer "miles"
        // extra makes Integer.parseInt throw NumberFormatException, and onCreate fails.
        miles = Integer.parseInt(getIntent().getStringExtra("miles"));

        String range = getIntent().getStringExtra("signInDistance");
        String position = getIntent().getStringExtra("driverSignInfo");

        mRange.setText(range);
        mPosition.setText(position);

        mTitle.setText("异常查看");

        setStart();

    }




    private void setStart() {
        if (mMarkerA != null) {
            mMarkerA.remove();
        }

        if (mMarkerC != null) {
            mMarkerC.remove();
        }

        if (mCircle != null) {
            mCircle.remove();
        }

        //终点
        mLatLngFinish = new LatLng(endLatitude,endLongitude);

        //起点
        mLatLngStart = new LatLng(startLatitude, startLongitude);
        // Marker A sits at the sign-in point with zIndex 1, below marker C's zIndex 3 where the
        // two overlap.
        BitmapDescriptor iconA = BitmapDescriptorFactory.fromResource(R.mipmap.daoda);
        MarkerOptions ooA = new MarkerOptions().position(mLatLngStart).icon(iconA)
                .zIndex(1);
        mMarkerA = (Marker) mBaiduMap.addOverlay(ooA);

        // Each call appends both points again without clearing the list; because the same two
        // coordinates repeat, the bounds built from the list stay the same.
        points.add(mLatLngFinish);
        points.add(mLatLngStart);



        // Once the map has loaded, this fits the camera to the bounds of every point in the list,
        // then zooms out by 0.8 to leave a margin around them.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for(LatLng ll : points)
                    builder.include(ll);
                LatLngBounds latlngbounds = builder.build();
                MapStatusUpdate bounds= MapStatusUpdateFactory.newLatLngBounds(latlngbounds);
                mBaiduMap.setMapStatus(bounds);
                MapStatusUpdate msUpdate = MapStatusUpdateFactory.zoomBy(-0.8f);
                mBaiduMap.setMapStatus(msUpdate);
            }
        });


        LatLng centerPt = new LatLng(endLatitude, endLongitude);
        // The circle is centered on the required point. Fill and stroke share one RGB value, but
        // the fill's alpha byte (0x38) is lower than the stroke's (0x78), so the area is a light
        // tint inside a stronger width-4 edge.
        CircleOptions circleOptions = new CircleOptions()
                .center(centerPt)
                .radius(miles)
                .fillColor(0x384D73B3)
                .stroke(new Stroke(4, 0x784D73B3));
        mCircle = mBaiduMap.addOverlay(circleOptions);
        BitmapDescriptor iconC;
        // Config.mExceptionType chooses marker C's icon: 1 gives R.mipmap.cang, and any other
        // value gives R.mipmap.dian.
        if (Config.mExceptionType==1){
            iconC= BitmapDescriptorFactory.fromResource(R.mipmap.cang);
        }else{
            iconC = BitmapDescriptorFactory.fromResource(R.mipmap.dian);
        }
        MarkerOptions ooC = new MarkerOptions().position(mLatLngFinish).icon(iconC)
                .zIndex(3);
        mMarkerC= (Marker)mBaiduMap.addOverlay(ooC);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder = builder.include(point);
        }
        // When this runs from onCreate, the view is not laid out yet, so getWidth and getHeight
        // return 0 there; on later clicks they give the view's real size.
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngBounds(builder.build(),mMapView.getWidth(), mMapView.getHeight());//newLatLngBounds这个方法中的参数需要一个LatLngBound类型值，这里要注意
        mBaiduMap.animateMapStatus(update);

    }

    ArrayList<LatLng> points=new ArrayList<>();

    private void setMap() {
        mBaiduMap = mMapView.getMap();
        // 普通地图模式
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 实时交通图。
         mBaiduMap.setTrafficEnabled(true);

        mMapView.showZoomControls(false);
        mBaiduMap.setMyLocationEnabled(true);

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

    @Override
    protected void onDestroy() {
        // The location layer is switched off before the MapView is destroyed, and super.onDestroy
        // runs last.
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        super.onDestroy();
    }


    @OnClick({R.id.mBack, R.id.mDImageView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            // The image button redraws all overlays and reframes the map by running setStart
            // again.
            case R.id.mDImageView:
                setStart();
                break;
        }
    }
}

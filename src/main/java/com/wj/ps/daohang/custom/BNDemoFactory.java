/*
 * Provides a single shared helper for setting up Baidu navigation. initCarInfo pushes fixed
 * vehicle settings into the SDK's common setting manager. initRoutePlanNode builds a two-node
 * route, with the start taken from the coordinate strings in Config and the end taken from the
 * caller's arguments. The public constants hold fixed names, coordinates and vehicle limits for
 * use elsewhere.
 */
package com.wj.ps.daohang.custom;

import com.WelvaNix.Library.Utils.StringUtils;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.struct.BNChargingPreferInfo;
import com.wj.ps.Config;

import java.util.ArrayList;
import java.util.List;

public class BNDemoFactory {
    private BNDemoFactory() {

    }

    /**
     * The holder class is loaded, and the instance created, only on the first getInstance call;
     * JVM class initialization makes that happen once.
     */
    private static class Holder {
        private static BNDemoFactory INSTANCE = new BNDemoFactory();
    }

    public static BNDemoFactory getInstance() {
        return Holder.INSTANCE;
    }

    // 起点
    private BNRoutePlanNode startNode;

    // 终点
    private BNRoutePlanNode endNode;

    /**
     * 名称1
     */
    public static final String NAME = "百度大厦";

    /**
     * 名称2
     */
    public static final String NAME1 = "北京天安门";

    /**
     * 纬度
     */
    public static final double LATITUDE = 40.04169;

    /**
     * 纬度
     */
    public static final double LATITUDE1 = 39.90856;

    /**
     * 经度
     */
    public static final double LONGITUDE = 116.306333;


    /**
     * 经度
     */
    public static final double LONGITUDE1 = 116.397609;

    /**
     * 限行
     */
    public static final int WEIGHT = 100000;

    /**
     * 轴载
     */
    public static final int AXLES_WEIGHT = 100000;

    /**
     * 轴数
     */
    public static final int AXLES_NUMBER = 6;

    /**
     * 载荷
     */
    public static final int LOAD_WEIGHT = 80000;

    /**
     * 高度
     */
    public static final int HEIGHT = 10000;

    /**
     * 路面宽度
     */
    public static final float WIDTH = 5000;

    /**
     * 长度
     */
    public static final int LENGTH = 25000;

    /**
     * 油费
     */
    public static final String OIL_COST = "40000";

    /**
     * 折扣
     */
    public static final double DOUBLE = 0.5;


    /**
     * Turns on node clicks and installs a default charging preference object, along with a fixed
     * car number.
     */
    public void initCarInfo() {
        BaiduNaviManagerFactory.getCommonSettingManager().setCarNum("沪FTP939", 0);
        BaiduNaviManagerFactory.getCommonSettingManager().setNodeClick(true);
        BaiduNaviManagerFactory.getCommonSettingManager().setChargingPreferInfo(new BNChargingPreferInfo());
    }


    /**
     * Parameters come longitude first, then latitude, which is the reverse of the builder calls
     * below.
     */
    public List<BNRoutePlanNode> initRoutePlanNode(double longitude, double latitude) {

        double mLatitude = 0.0;
        // An empty Config value falls back to 0.0. Non-numeric text makes parseDouble throw
        // NumberFormatException.
        if (!StringUtils.isEmpty(Config.latitude)) {
            mLatitude = Double.parseDouble(Config.latitude);
        }

        double mLongitude = 0.0;
        if (!StringUtils.isEmpty(Config.longitude)) {
            mLongitude = Double.parseDouble(Config.longitude);
        }

        // These locals shadow the startNode and endNode fields, which this method leaves
        // unchanged.
        BNRoutePlanNode startNode = new BNRoutePlanNode.Builder()
                .latitude(mLatitude)
                .longitude(mLongitude)
                .build();

        BNRoutePlanNode endNode = new BNRoutePlanNode.Builder()
                .latitude(latitude)
                .longitude(longitude)
                .build();

        // The order is start then end. For example, initRoutePlanNode(116.4, 39.9) with empty
        // Config values gives a start at 0.0/0.0 and an end at latitude 39.9, longitude 116.4.
        List<BNRoutePlanNode> list = new ArrayList<>();
        list.add(startNode);

        list.add(endNode);

        return list;
    }
}

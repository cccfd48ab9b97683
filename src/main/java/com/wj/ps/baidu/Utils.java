package com.wj.ps.baidu;

/**
 * 定位常量列表
 */
public class Utils {

    /**
     * 精度权重
     */
    public static float[] EARTH_WEIGHT = { 0.1f, 0.2f, 0.4f, 0.6f, 0.8f };

    /**
     * 百度坐标系
     */
    public static final String CoorType_BD09LL = "bd09ll";

    /**
     * 百度墨卡托坐标系
     */
    public static final String CoorType_BD09MC = "bd09";

    /**
     * 国测局坐标系
     */
    public static final String CoorType_GCJ02 = "gcj02";
}

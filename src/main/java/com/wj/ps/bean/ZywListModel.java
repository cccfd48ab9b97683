package com.wj.ps.bean;

public class ZywListModel {
    public String loginName;
    /**
     * Starts at 1, so a new model requests the first page without being set.
     */
    public int startPage = 1;
    public String region;  // 区域
    public String sortField; // 距离排序
    public String sortType; // 排序类型
    public String gasStationId; // 加油站id（指定加油站）
    public String lat; // 纬度
    public String lng; // 经度
    public String city; // 城市名字
}

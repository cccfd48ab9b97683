package com.wj.ps.bean.request.order;

import com.wj.ps.bean.request.BaseModel;

public class WarehouseBean extends BaseModel {
    /**
     * The Java default is 0, meaning Android, so set 1 explicitly for iOS.
     */
    public int signFromMap;//	签收方式 0为安卓 1为ios（默认为1）
    public String latitude;//		经纬度 当应用在后台被激活时 如果此经纬度为空 用后台保存的经纬度
    public String longitude;
    public String address;////后台获取货仓地址 当应用在后台被激活时 如果地址为空 用后台保存的地址
    /**
     * Several base64 images sit in one String, separated by commas.
     */
    public String backFormImages;// 回单base64 图片 格式 照片1,照片2
    public String[] orderNums;

        /* signFromMap	Write	签收方式 0为安卓 1为ios（默认为1）
        latitude	Write	经纬度 当应用在后台被激活时 如果此经纬度为空 用后台保存的经纬度
        longitude	Write
        address	Write	后台获取货仓地址 当应用在后台被激活时 如果地址为空 用后台保存的地址
        backFormImages	Write	回单base64 图片 格式 照片1,照片2*/
}

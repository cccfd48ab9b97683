package com.wj.ps.bean;

public class BannerBean {
    public int type; // 1图片 2标准跳转 3强制跳转 4带任务码强制跳转
    public String domain; // 域名
    public String imageUrl; // 图片地址
    public String jumpUrl; // 跳转地址
}

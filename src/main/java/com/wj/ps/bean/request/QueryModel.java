package com.wj.ps.bean.request;

/**
 * Standalone model, not a BaseModel, and startPage is 1-based with a default of 1.
 */
public class QueryModel {
   public  String loginName;//登陆名
   public String realName;   //真实姓名
    public String carLicenses;//车牌号
    public int startPage = 1;// 第一页 默认startPage=1 从第一页开始
}

package com.wj.ps.bean.request.order;

import com.wj.ps.bean.request.BaseModel;

import java.util.List;

/**
 * 消息服务MesService接口
 */
public class MesModel extends BaseModel {
     /*cid	String	公司Id
    phone	String	开发者
    uPushDeviceToken	String	校验信息
    loginName	String	登陆名
    osVersion	String	操作系统版本，默认第二列
    osType	String	操作系统类型,默认第一列
    deviceModel	String	机型,默认第三列
    latitude	String	百度定位到的纬度，String，取到小数点后5位，如6.61099
    longitude	String	百度定位到的经度，String，取到小数点后5位，如6.61099
    appPackage	List<String>	安装了的应用包，list列表
    messageType	String	消息类型，1：订单；2：系统通知
*/
      public String orderNum;
      /**
       * Coordinates are text with five decimals, for example 6.61099, so the caller fixes the
       * precision.
       */
      public String latitude;
      public String longitude;
      public String osVersion;
      public String deviceModel;
      public String messageType;
      /**
       * Null unless assigned, and an empty list is a different value from null.
       */
      public List<String> appPackage;

}

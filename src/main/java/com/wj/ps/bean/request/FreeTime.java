package com.wj.ps.bean.request;

public class FreeTime extends BaseModel {
   /**
    * Typed Object, so any value is accepted, while the note below expects 1 or 2.
    */
   public Object carFreeTime;
    /*   cid	String	公司Id
             loginName	String	物流平台登陆名
             uPushDeviceToken	String	校验信息
             carFreeTime	String	是否有空闲车,1:空，2：表示不空
             type	String	1:请求设备为IOS；2：请求设备为Android*/
}

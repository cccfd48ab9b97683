package com.wj.ps.bean.request;

/**
 * Shared request fields. Every one is a String that starts null, so codes such as type travel as
 * text.
 */
public class BaseModel {
      public  String cid;  //公司Id
      public String loginName;//登陆名
     public  String city;//城市
      public String bidId;//实提核算的Id
      public String companyId;//车队Id
      public String uPushDeviceToken;//校验信息
      public String sendCarId;   //公司车辆的ID
      public String realName;   //真实姓名
      public String type;//司机类型1普通， 2：加盟，3：挂靠
      public String year;  //年
      public String month;   // 月
       public String objection;//异议
       public String orderId;
}

package com.wj.ps.bean.request;

public class SendCar {
   public String loginName;
   /**
    * Status code kept as text, using A, B or C per the note below.
    */
   public String scheduleLineNo;
/*        loginName	String	登录名
        scheduleLineNo	String		A:新建 B：签收待确认  C:配送中*/
}

package com.wj.ps.bean.request;

public class Payment extends BaseModel {
   /**
    * Primitive int, so an unset card Id reads as 0.
    */
   public int payeeCardId;
     /* cid	String	公司id
       loginName	String	登录名
       uPushDeviceToken	String	IOS平台imei
       payeeCardId	int	收款银行账号Id*/
}

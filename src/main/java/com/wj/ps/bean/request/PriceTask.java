package com.wj.ps.bean.request;

public class PriceTask extends BaseModel {
   /**
    * Kept as a String, so the decimal text is passed as entered.
    */
   public String price;
     /* cid	String	公司Id
         loginName	String	物流平台登陆名
         uPushDeviceToken	String	校验信息
         orderId	String	订单Id
         bidId	String		公开单：实提报价，系统单，指派单，一口价：不需要填，为空（bid_settlement_details表Id）
         city	String	广东省广州市
         price	String	合理的小数点数字，可以修改，也可以没改*/
}

package com.wj.ps.bean.request;

/**
 * cardSubBranch, cardRealityCity and cardCity are required only when cardType is 1, and nothing in
 * this class enforces that.
 */
public class AddCardModel extends BaseModel  {
   public String cardNo;//	银行账号
   public String smsCode;//	银行账号验证短信代码
   public int cardType;//	账户类型： 1银行  2支付宝  3微信
   public String cardSubBranch;//	银行开户支行名称（账户类型为银行 ，必须提供）
   public String cardRealityCity;//	银行开户真实城市（账户类型为银行 ，必须提供）
   public String cardCity;//	银行开户城市（账户类型为银行 ，必须提供）
   /*  String	物流平台登录账号名
       cardNo	String	银行账号
       smsCode	String	银行账号验证短信代码
       cardType	int	银行账号类型，1银行2支付宝3微信
       cardSubBranch	String	银行开户支行名称（账户类型为银行 ，必须提供）
       cardRealityCity	String	银行开户真实城市（账户类型为银行 ，必须提供）
       cardCity	String	银行开户城市（账户类型为银行 ，必须提供）*/
}

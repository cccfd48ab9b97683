package com.wj.ps.bean.balance;

/**
 * Public fields with no checks; each stays null until assigned.
 */
public class WalletBean {
    public String loginName;//"司机Id"
    public String month;//月份
    public String bankCardId;// "银行卡Id"
    public String withdrawAmount;//"提现金额"
}

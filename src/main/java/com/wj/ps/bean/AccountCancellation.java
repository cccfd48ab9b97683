/*
 * Carries a login name and the flag deciding whether the account may be cancelled.
 */
package com.wj.ps.bean;

public class AccountCancellation {
    public String loginName;
    public int forceOff;// 0:可以注销账号 1:不允许注销
}

package com.wj.ps.bean.request.login;

/**
 * 登录接口
 */
public class Login {
   /**
    * Not a BaseModel, and newPassword is filled only when changing the password.
    */
   public String loginName;   //登录名称
   public String startTime;
   public String password;  //登录密码
   public String newPassword; //修改密码时用到
        /*	loginName	登录名称，字母、数字组合
            startTime	2016-3-4，司机接单的时间*/
}

/*
 * Request model extending BaseModel that carries a verification code and a new phone number.
 */
package com.wj.ps.bean;

import com.wj.ps.bean.request.BaseModel;

public class UpdatePhoneBean extends BaseModel{
    public String verfiyCode;
    public String newPhone;
}

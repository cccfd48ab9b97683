/*
 * Adds a late-arrival remark to the fields inherited from BaseModel.
 */
package com.wj.ps.bean;

import com.wj.ps.bean.request.BaseModel;

public class AddRemarkBean extends BaseModel {
    public String beLateRemark;

}

/*
 * Request model that adds a public dictNo field to what BaseModel already carries.
 */
package com.wj.ps.bean;

import com.wj.ps.bean.request.BaseModel;

public class DictQueryBean extends BaseModel {
    public String dictNo;
}

/*
 * Request holder extending BaseModel with a name and an identity string.
 */
package com.wj.ps.bean;

import com.wj.ps.bean.request.BaseModel;

public class NameRzBean  extends BaseModel {
    public String name;
    public String identity;
}

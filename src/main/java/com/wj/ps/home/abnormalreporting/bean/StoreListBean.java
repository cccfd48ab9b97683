/*
 * Holds the query fields searchKey, startPage and currentSendcarId on top of BaseModel's fields.
 */
package com.wj.ps.home.abnormalreporting.bean;

import com.wj.ps.bean.request.BaseModel;

public class StoreListBean extends BaseModel {
    public String searchKey;
    public String startPage;

    public int currentSendcarId;
}

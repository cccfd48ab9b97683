/*
 * Request model extending BaseModel with order ids, basket image strings, detail rows of
 * FrameDataBean.DetailsBean and a returnBasketBatchId.
 */
package com.wj.ps.bean;

import com.wj.ps.bean.request.BaseModel;

import java.util.ArrayList;

public class FrameCommitBean extends BaseModel {
    public String[] orderIds;
    public ArrayList<String> basketImages;
    public ArrayList<FrameDataBean.DetailsBean>  details;
    public String returnBasketBatchId;
}

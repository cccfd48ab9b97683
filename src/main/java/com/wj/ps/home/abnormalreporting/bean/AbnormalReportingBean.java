/*
 * Request body for an abnormal report: goods id, remark, tags, unique tag code and image and video
 * lists, on top of BaseModel's fields.
 */
package com.wj.ps.home.abnormalreporting.bean;

import com.wj.ps.bean.request.BaseModel;

import java.util.List;

public class AbnormalReportingBean extends BaseModel {
    public Integer goodsId;
    public List<String> images;
    public String remark;
    public List<String> tags;
    public String uniqueTagCode;
    public List<String> videos;
}

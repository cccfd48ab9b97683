/*
 * Groups lists of area, car type and time range options, each null until assigned.
 */
package com.wj.ps.bean;

import java.util.List;

public class TaskSearchBean {
    public List<AreaBean> area;
    public List<CarTypeBean> carType;
    public List<TimeRangeBean> timeRange;
}

/*
 * Wraps a single public list of TaskOrderBean, null until assigned.
 */
package com.wj.ps.bean;

import java.util.List;

public class QueryTaskOrderBean {
    public List<TaskOrderBean> orderInfoList;
}

package com.wj.ps.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of temporary (immediate) orders waiting in the dispatch centre.
 */
public class ImmediateDataBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
    }
}

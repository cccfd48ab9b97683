package com.wj.ps.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One region of the province / city / district tree used by the region picker; childrenList holds the next level down (empty for a district).
 */
public class RegionAddressSelectDataBean implements Serializable {
    private String name;
    private List<RegionAddressSelectDataBean> childrenList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<RegionAddressSelectDataBean> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(List<RegionAddressSelectDataBean> childrenList) {
        this.childrenList = childrenList;
    }
}

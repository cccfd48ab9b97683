/*
 * Groups a list of ZywOrderBean orders with a refueling flag that defaults to false.
 */
package com.wj.ps.bean;

import java.util.ArrayList;

public class ZywParentBean {
    public ArrayList<ZywOrderBean> orders;
    public boolean refueling;//是否加油
}

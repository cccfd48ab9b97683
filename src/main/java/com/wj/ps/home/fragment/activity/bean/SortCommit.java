/*
 * A public-field holder for a login name, a send-car id and two SortItemCommit lists.
 */
package com.wj.ps.home.fragment.activity.bean;

import java.util.ArrayList;

public class SortCommit {

    public String loginName;
    public String sendCarId;
    public ArrayList<SortItemCommit> stores;
    public ArrayList<SortItemCommit> warehouses;

}

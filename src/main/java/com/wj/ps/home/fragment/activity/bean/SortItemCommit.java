package com.wj.ps.home.fragment.activity.bean;

/**
 * One submitted stop of the sort: the warehouse or store id and its place in the order.
 */
public class SortItemCommit {
    private int id;
    private int indexNum;

    public void setId(int id) {
        this.id = id;
    }

    public void setIndexNum(int indexNum) {
        this.indexNum = indexNum;
    }
}

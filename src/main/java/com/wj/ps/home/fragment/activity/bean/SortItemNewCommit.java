package com.wj.ps.home.fragment.activity.bean;

/**
 * A stop the driver has put in order on the sorting screen: id, place in the order and its point.
 */
public class SortItemNewCommit {
    private int id;
    private int indexNum;
    private String lat;
    private String lng;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(int indexNum) {
        this.indexNum = indexNum;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    @Override
    public String toString() {
        return "SortItemNewCommit{id=" + id + ", indexNum=" + indexNum + ", lat=" + lat + ", lng=" + lng + "}";
    }
}

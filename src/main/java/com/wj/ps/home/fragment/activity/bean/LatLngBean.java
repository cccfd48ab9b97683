package com.wj.ps.home.fragment.activity.bean;

/**
 * A point of the sorting map as the text the server sent (latitude, longitude).
 */
public class LatLngBean {
    private String lat;
    private String lon;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}

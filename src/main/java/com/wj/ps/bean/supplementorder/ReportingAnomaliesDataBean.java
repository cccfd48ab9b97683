package com.wj.ps.bean.supplementorder;

import java.io.Serializable;

/**
 * A photo taken for an anomaly report with the place, date, time and plate stamped on it.
 */
public class ReportingAnomaliesDataBean implements Serializable {
    private String path;
    private String address;
    private String data;
    private String time;
    private String platenumber;
    /**
     * Text the app speaks after a quick sign.
     */
    private String audioNotice;

    public String getAudioNotice() {
        return audioNotice;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPlatenumber() {
        return platenumber;
    }

    public void setPlatenumber(String platenumber) {
        this.platenumber = platenumber;
    }
}

/*
 * Describes one box-code scan: where it happened, the unique code, whether the item was put in or
 * taken out, and when. All are reached through getters and setters.
 */
package com.wj.ps.bean;

public class BoxCodeListBean {
    private String smLongitude;        //扫码取出或者投入的经度
    private String smLatitude;    //扫描取出或者投入的纬度
    private String uniqueCode;    //唯一码
    private int type; //扫描类型 0:投入箱存扫码 1:取出扫码
    /**
     * Stored as a string, not a long, so callers convert millisecond values to and from text.
     */
    private String smTime;    //扫码时间，单位是毫秒

    public String getSmLongitude() {
        return smLongitude;
    }

    public void setSmLongitude(String smLongitude) {
        this.smLongitude = smLongitude;
    }

    public String getSmLatitude() {
        return smLatitude;
    }

    public void setSmLatitude(String smLatitude) {
        this.smLatitude = smLatitude;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSmTime() {
        return smTime;
    }

    public void setSmTime(String smTime) {
        this.smTime = smTime;
    }
}

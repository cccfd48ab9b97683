package com.wj.ps.asqlite;

/**
 * One position stored in the local "user" table while offline: when it was taken (epoch millis)
 * and where.
 */
public class LocalLibraryBean {

    public String loginName;
    public long createTime;
    public String longitude;
    public String latitude;

    @Override
    public String toString() {
        return "LocalLibraryBean{" +
                "loginName='" + loginName + '\'' +
                ", createTime=" + createTime +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                '}';
    }
}

/*
 * Pairs a display name with an int image id, set by the constructor.
 */
package com.wj.ps.bean;

public class ShareIconBean {
    public int imageId;
    public String name;

    public ShareIconBean(String name, int imageId) {
        this.name = name;
        this.imageId = imageId;
    }
}

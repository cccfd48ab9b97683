/*
 * Request holder for image recognition: a login name, a type string, a URL and an array of image
 * uuids.
 */
package com.wj.ps.bean;

public class ImageOCRBean {

    /**
     * type : 1
     * uuids : ["CX20180411105255dce0bfc169643758a5e86f7f66e574","CX20180411105255dce0bfc169643758a5e86f7f66e574"]
     */

    public String loginName;
    public String type; // 0-行驶证正面(背面) 1-驾驶证正页(副页)
    public String url;
    public String[] uuids;
}

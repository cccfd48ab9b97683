/*
 * Holds one image's identifiers, URLs, watermark flag, location strings, date and address, plus a
 * status and a result code. status starts at 0 and both booleans start at false.
 */
package com.wj.ps.bean;

public class ImageBean {

    /**
     * uuid : CX20180416105537f42285a4444248ad8fa47357aebffe69
     * type : 0
     * imageUrl : CX20180416105537f42285a4444248ad8fa47357aebffe69.jpg
     */

    public String uuid;
    public String type;
    public String imageUrl;
    public boolean isWatermark;
    public String latitude;
    public String longitude;
    public String date;
    public String address;
    public String alyimageUrl;
    public String nameBw;
    public int status = 0;
    public boolean mBoolean;
    public String resultCode;
}

package com.wj.ps.bean;

import java.util.List;

public class MapReportExceptionBean {

    /**
     * orderId : 1
     * sendCarId : 1
     * type : 1
     * describe : string
     * images : ["string"]
     */

    public String orderId;
    /**
     * Ids are strings here even though the sample shows numbers.
     */
    public String sendCarId;
    public int type;
    public String describe;
    public List<String> images;
}

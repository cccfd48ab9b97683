/*
 * Serializable record of an ID with start and end time strings.
 */
package com.wj.ps.bean;

import java.io.Serializable;

public class CarFreeTime implements Serializable {
    public String id;
    public String startTime;
    public String endTime;
}

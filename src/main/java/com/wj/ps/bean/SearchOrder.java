/*
 * Serializable search query: order numbers, a condition and a time range.
 */
package com.wj.ps.bean;

import java.io.Serializable;

public class SearchOrder implements Serializable {
    public String[] orderNums;
    public String condition,startTime, endTime;
}

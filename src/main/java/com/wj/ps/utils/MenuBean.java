package com.wj.ps.utils;

/**
 * One row of the inspection drop-down lists: the text it shows.
 */
public class MenuBean {
    public String content;
}

package com.wj.ps.common.view;

import java.util.Date;

/**
 * One column of a TableView strip: the label shown, a marker type ("0" plain, "1" not checked,
 * "2" corrected), the day it stands for and that day as "yyyy-MM-dd".
 */
public class Navi {
    public String name;
    public String type;
    public Date date;
    public String time;

    public Navi(String name, String type, Date date, String time) {
        this.name = name;
        this.type = type;
        this.date = date;
        this.time = time;
    }
}

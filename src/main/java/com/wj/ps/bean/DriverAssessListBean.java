/*
 * Holds one driver assessment row, with a score, a level and the driver's name, all as strings.
 */
package com.wj.ps.bean;

public class DriverAssessListBean {

    /**
     * Held as a String despite its name, and in this class reachable only through a getter.
     */
    private String scoreInt;
    private String level;
    private String driverName;

    public String getScoreInt() {
        return scoreInt;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }
}

/*
 * Lists one car's free time grouped by day. carName comes with a list of days, and each day names
 * itself and lists its free time entries.
 */
package com.wj.ps.bean;

import java.io.Serializable;
import java.util.List;

public class FreeTimes {

    public String carName;
    public List<CarFreeTimeDay> carFreeTimeDay;

    /**
     * Non-static inner class that implements Serializable; carFreeTime holds CarFreeTime entries.
     */
    public class CarFreeTimeDay implements Serializable{

        public String dayName;
        public List<CarFreeTime> carFreeTime;
    }
}

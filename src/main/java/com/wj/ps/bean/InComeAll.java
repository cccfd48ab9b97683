/*
 * Holds a monthly income summary: a button state, per-day summary rows and lists of calendar
 * exception dates. The three nested classes are inner, not static. Each of their instances
 * therefore needs an enclosing InComeAll object to be created.
 */
package com.wj.ps.bean;

import java.util.List;

public class InComeAll {
   public String warmPrompt;
   public int monthPayoffState;
   public int partnership;
   public double monthTotalIncome;
   public ButtonEntity button;
   public List<IncomeSummaryEntity> incomeSummary;
   public CalendarExceptionEntity calendarException;
   public class ButtonEntity  {
       public int enabled;
       public String desc;
        }
    public class IncomeSummaryEntity  {
       public String date;
       public int driverCheckState;
       public int payoffState;
       public double mustMoney;
        }
    public class CalendarExceptionEntity  {
       public String[] checkExceptionList;
       public String[] notCheckedList;
       public String[] correctedList;
        }

}

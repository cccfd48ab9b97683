/*
 * Static helpers for an Android app that turn millisecond timestamps into display strings, parse
 * date text back to milliseconds, list runs of days and months, and measure elapsed time. Most
 * methods build a new SimpleDateFormat or Calendar per call and use the device's default zone and
 * locale; parse, getTimeStamp and the arriving/departure helpers instead fix GMT+8 or UTC. Several
 * helpers chain: the relative-time labels find local midnight by formatting a time with
 * millisToStringDate and parsing it back with string2Millis. getWeekOfDate passes its result
 * through getDate. addTime stores a timestamp under a preferences key that getCompare and
 * getTimeCompareAction read back later. The only in-memory shared state is the click timestamp
 * behind isFastClick.
 */
package com.WelvaNix.Library.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import com.WelvaNix.Library.MonthIncomeCalendarBean;
import com.apkfuns.logutils.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

/**
 * 时间工具类
 */
@SuppressLint("SimpleDateFormat")
public class TimeUtil {

	public static final String TAG = TimeUtil.class.getSimpleName();
	/**
	 * Public and not final; millisToLifeString compares elapsed time against this value.
	 */
	public  static long ONE_HOUR_MILLIS = 3600000;
	/**
	 * Read by the three millisToLifeString methods to step from today's midnight to the day
	 * boundaries either side of it.
	 */
	public  static long ONE_DAY_MILLIS = 86400000;
	/**
	 * The 3600L literal makes the product a long, and the value counts exactly 365 days.
	 */
	public static long ONE_YEAR_MILLIS =3600L*24*1000*365;

    /**
     * Strips trailing zeros after the decimal point, e.g. "12.500" becomes "12.5" and "12.00"
     * becomes "12."; the dot is then removed, giving "12".
     */
    public static String subZeroAndDot(String s,boolean addYuan){
        if(s!=null){
            // Requiring a dot after the first character keeps integers such as "100" from losing
            // their zeros; such text is returned as is and never gets the yuan prefix.
            if(s.indexOf(".") > 0){
                //正则表达
                s = s.replaceAll("0+?$", "");//去掉多余的0
                s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
                if(addYuan) {
                    s = "￥"+s;
                }
            }
        }
        return s;

    }

    /**
     * Used by format and by parse for zoned text; the quoted T appears literally between the date
     * and the time.
     */
    public static final String DATE_FORMATTER = "yyyy-MM-dd'T'HH:mm:ss z";
    public static final String DATE_FORMATTER_NO_ZONE = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * 把毫秒转化成 天-小时-分钟 格式
     * @return
     */
    public static String formatTime(long ms) {

        // Each unit is taken off ms before the next is computed, so 90061000 ms gives 1 day, 1
        // hour, 1 minute and the result "01-01-01"; seconds never appear in the output.
        long day = ms / (24 * 60 * 60 * 1000);
        ms = ms - day * (24 * 60 * 60 * 1000);

        long hh = ms / (60 * 60 * 1000);
        ms = ms - hh * (60 * 60 * 1000);

        long mi = ms / (60 * 1000);
        long ss = (ms - mi * (60 * 1000)) / 1000;

        // Days are not capped, so values of 100 or more print with three digits.
        String strDay = day < 10 ? "0" + day : "" + day; //天
        String strHour = hh < 10 ? "0" + hh : "" + hh;//小时
        String strMinute = mi < 10 ? "0" + mi : "" + mi;//分钟
        return strDay + "-" + strHour + "-" + strMinute;
    }

    /**
     * 获取日期集合(根据年月)
     *
     * @param date
     * @return
     */
    public static String[] getMonthDays(String date) {
        // Expects text that starts "yyyy-MM", reading the year from characters 0 to 3 and the
        // month from characters 5 and 6; shorter text makes substring throw.
        Calendar calendar = Calendar.getInstance();// 获取日历对象
        // Day 1 is set before the month, so on a day such as the 31st a shorter target month
        // cannot roll over into the following month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, Integer.parseInt(date.substring(0, 4)));// 设置当前年
        calendar.set(Calendar.MONTH, Integer.parseInt(date.substring(5, 7)) - 1);// 设置当前月
        // For a February in a leap year n is 29, and the array holds "1" through "29" with no zero
        // padding.
        int n = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);// 获取当前月最大天数
        String[] dates = new String[n];
        for (int j = 1; j <= n; j++) {

            String str = j + "";

            dates[j - 1] = str;


        }
        return dates;
    }

    //两次点击的时间间隔
    private static final int FAST_CLICK_DELAY_TIME = 500;
    //最近一次点击的时间
    private static long lastClickTime;
    /**
     * 是否快速点击
     *
     * @return
     */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
    /**
     * 获取当前时间
     *
     * @param pattern
     * @return
     */
    public static String getDayTime(String pattern) {
        // A null pattern falls back to a plain date. An invalid pattern throws from the
        // constructor, which sits before the try.
        String timeFormat = pattern == null ? "yyyy-MM-dd" : pattern;

        SimpleDateFormat format = new SimpleDateFormat(timeFormat);
        try {
            return format.format(new Date()).toString();
        } catch (Exception e) {

        }
        return null;
    }
    /**
     * 获取协议使用的时区（GMT+8）
     *
     * @return
     */
    public static TimeZone getProtocolTimeZone() {
        // Every GMT+8 conversion in the two formatXxxTime methods goes through this zone.
        return TimeZone.getTimeZone("GMT+0800");
    }

    /**
     * 把时间调整为GMT+8时区当天0点的毫秒值
     *
     * @param uctTime         时间
     * @param localTimeZone 所在时区
     * @return GMT+8时区0点的毫秒值
     */
    public static long formatArrivingTime(long uctTime, TimeZone localTimeZone) {
        Calendar calendar = Calendar.getInstance(localTimeZone);
        calendar.setTimeInMillis(uctTime);

        //切换到GMT+8时区
        calendar.setTimeZone(getProtocolTimeZone());

        //归零 注意，设置时区必须放在前面
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    /**
     * 把时间调整为GMT+8时区当天0点的毫秒值
     *
     * @param uctTime         时间
     * @param localTimeZone 所在时区
     * @return GMT+8时区0点的毫秒值
     */
    public static long formatDepartureTime(long uctTime, TimeZone localTimeZone) {
        Calendar calendar = Calendar.getInstance(localTimeZone);
        calendar.setTimeInMillis(uctTime);
        calendar.setTimeZone(getProtocolTimeZone());
        //归零 注意，设置时区必须放在前面
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String format(long timeMillis) {
        // Android's DateFormat renders the instant in the device's default zone.
        return String.valueOf(DateFormat.format(DATE_FORMATTER, timeMillis));
    }

    /**
     * Returns milliseconds since the epoch, or -1 for empty text or when the parser throws
     * ParseException.
     */
    public static long parse(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return -1;
        }
        long date = -1;
        try {
            // The zoned pattern is chosen when the text contains "+" or a space before a zone. Any
            // other text is parsed as GMT+8 time without a zone. Returns -1 for empty input or a parse failure.
            SimpleDateFormat formatter = new SimpleDateFormat(dateString.indexOf("+") > -1 || dateString.indexOf(" ") > -1 ? DATE_FORMATTER : DATE_FORMATTER_NO_ZONE, Locale.CHINA);
            // For zoned text the zone written in the string decides the instant; GMT+8 only
            // applies to text matched by the pattern without a zone.
            formatter.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            date = formatter.parse(dateString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 毫秒转时间(含毫秒)
     *
     * @param duration           毫秒
     * @param isChinese          为0的单位是否也显示
     * @param isHaveZeroFormated 时间小于10的数字是否格式化成带有0的字符串
     * @return 时间字符串
     */
    public static String millisToString(final long duration, boolean isChinese,boolean isHaveZeroFormated) {
        String HOUR = "";
        String MINUTE = "";
        String SECOND = "";

        // Without isChinese these start empty, so units equal to zero are left out and 45 ms alone
        // gives just "45毫秒".
        if (isChinese) {
            HOUR = isHaveZeroFormated?"00小时":"0小时";
            MINUTE = isHaveZeroFormated?"00分":"0分";
            SECOND = isHaveZeroFormated?"00秒":"0秒";
        }

        // Hours are not wrapped at 24, so 90000000 ms reports 25 hours.
        long hour = duration / (60 * 60 * 1000);
        if (hour > 0) {

            String str = isHaveZeroFormated?hour < 10 ? "0" + hour : hour + "":hour + "";


            HOUR = str + "小时";

        }

        long min = ((duration % (60 * 60 * 1000)) / (60 * 1000));
        if (min > 0) {
            String str = isHaveZeroFormated?min < 10 ? "0" + min : min + "":min + "";
            MINUTE = str + "分";
        }

        long second = ((duration % (60 * 1000)) / (1000));
        if (second > 0) {
            String str = isHaveZeroFormated?second < 10 ? "0" + second : second + "":second + "";
            SECOND = str + "秒";
        }


        // The milliseconds part always appears, padded to three digits only when
        // isHaveZeroFormated is set.
        long mill = ((duration % (1000)));
        String str = 	""+mill;
        if (isHaveZeroFormated)
        {
            if (mill < 100 && mill >= 10) {
                str = 	"0"+mill;
            }
            if (mill < 10) {
                str = 	"00"+mill;
            }
        }

        return HOUR + MINUTE + SECOND + str + "毫秒";
    }
    /**
     * 毫秒转时间
     *
     * @param duration           毫秒
     * @param isChinese          为0的单位是否也显示
     * @param isHaveZeroFormated 时间小于10的数字是否格式化成带有0的字符串
     * @return
     */
    public static String millisToStringMiddle(final long duration, boolean isChinese,boolean isHaveZeroFormated) {
        // Delegates with the hour, minute and second labels; unlike millisToString, milliseconds
        // are dropped.
        return millisToStringMiddle(duration,isChinese,isHaveZeroFormated, "小时", "分钟", "秒");

    }
    /**
     * Now plus 30 minutes, formatted in UTC. The trailing Z is appended as plain text to mark
     * that zone.
     */
    public static String getTimeStamp() {
        Calendar calendar = Calendar.getInstance();
        // Adds 30 minutes (1800 seconds) to the current time before formatting.
        calendar.add(Calendar.SECOND, 1800);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatter2 = new SimpleDateFormat("HH:mm:ss");
        // Both halves use UTC and the same calendar instant, so date and time always agree.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        formatter2.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(calendar.getTime()) + "T" + formatter2.format(calendar.getTime()) + "Z";
    }
    /**
     * 毫秒转时间
     *
     * @param duration           毫秒
     * @param isChinese          为0的单位是否也显示
     * @param isHaveZeroFormated 时间小于10的数字是否格式化成带有0的字符串
     * @return
     */
    public static String millisToStringMiddle(final long duration, boolean isChinese,boolean isHaveZeroFormated,String HOUR,String MINUTE,String SECOND) {
        String HOUR_VALUE = "";
        String MINUTE_VALUE = "";
        String SECOND_VALUE = "";


        if (isChinese) {
            // Placeholders for zero units keep the same labels, padded to "00" or left as "0".
            HOUR_VALUE = isHaveZeroFormated?"00"+HOUR:"0"+HOUR;
            MINUTE_VALUE = isHaveZeroFormated?"00"+MINUTE:"0"+MINUTE;
            SECOND_VALUE = isHaveZeroFormated?"00"+SECOND:"0"+SECOND;
        }


        long hour = duration / (60 * 60 * 1000);
        if (hour > 0) {
            HOUR_VALUE = isHaveZeroFormated?hour < 10 ? "0" + hour : hour + "":hour + "";
            HOUR_VALUE +=HOUR;

        }
        long min = (duration % (60 * 60 * 1000)) / (60 * 1000);
        if (min > 0) {
            MINUTE_VALUE = isHaveZeroFormated?min < 10 ? "0" + min : min + "":min + "";
            MINUTE_VALUE +=MINUTE;
        }
        long second = (duration % (60 * 1000)) / (1000);
        if (second > 0) {
            SECOND_VALUE = isHaveZeroFormated?second < 10 ? "0" + second : second + "":second + "";
            SECOND_VALUE +=SECOND;
        }

        return HOUR_VALUE+MINUTE_VALUE+SECOND_VALUE;
    }

    /**
     * 毫秒转时间
     *
     * @param duration           毫秒
     * @param isChinese          为0的单位是否也显示
     * @param isHaveZeroFormated 时间小于10的数字是否格式化成带有0的字符串
     * @return
     */
    public static String millisToStringShort(final long duration, boolean isChinese,
                                             boolean isHaveZeroFormated) {
        String HOUR = "";
        String MINUTE = "";


        if (isChinese) {
            HOUR = isHaveZeroFormated?"00小时":"0小时";
            MINUTE = isHaveZeroFormated?"00分钟":"0分钟";
        }

        long hour = duration / (60 * 60 * 1000);
        if (hour > 0) {

            String str = isHaveZeroFormated?hour < 10 ? "0" + hour : hour + "":hour + "";


            HOUR = str + "小时";

        }

        long min = ((duration % (60 * 60 * 1000)) / (60 * 1000));
        if (min > 0) {
            String str = isHaveZeroFormated?min < 10 ? "0" + min : min + "":min + "";
            MINUTE = str + "分钟";
        }

        return HOUR + MINUTE;
    }

    /**
     * Default pattern for millisToStringDate and millisToStringFilename; the filename form
     * replaces its dashes, space and colons.
     */
    private final static String CONST_TIMEDATE_FORMATE= "yyyy-MM-dd HH:mm:ss";
    /**
     * 毫秒转日期格式的时间
     *
     * @param millis 毫秒
     */
    public static String millisToStringDate(final long millis) {
        return millisToStringDate(millis,CONST_TIMEDATE_FORMATE);
    }

    /**
     * 毫秒转日期格式的时间
     *
     * @param millis 毫秒
     */
    public static String millisToStringDate(final long millis,String parse) {

        // Formats in the device's default zone and locale.
        SimpleDateFormat format = new SimpleDateFormat(parse);
        Date date = new Date(millis);
        return format.format(date);
    }

    /**
     * 毫秒转日期格式的文件时间
     *
     * @param millis 毫秒
     */
    public static  String millisToStringFilename(final long millis,String formates) {
        // Dashes, spaces and colons become underscores, so the default pattern yields text shaped
        // like yyyy_MM_dd_HH_mm_ss.
        return millisToStringDate(millis,formates).replaceAll("[- :]", "_");
    }
    /**
     * 毫秒转日期格式的文件时间
     *
     * @param millis 毫秒
     */
    public static String millisToStringFilename(final long millis) {
        return millisToStringDate(millis,CONST_TIMEDATE_FORMATE).replaceAll("[- :]", "_");
    }


    /**
     * 获取某时间相对于当前系统时间的描述
     *
     * @param time 时间，单位：毫秒
     * @return 时间字符串
     */
    public static String millisToLifeString(long time) {
        long curTime = System.currentTimeMillis();
        // Formatting now as a date and parsing it back yields local midnight of today. If the
        // parse fails, string2Millis returns 0.
        long todayStartTime = string2Millis(millisToStringDate(curTime, "yyyy-MM-dd"), "yyyy-MM-dd");
        // subTime is positive only for past times, so future times skip the relative-minutes
        // branch.
        long subTime = curTime - time;

        if (subTime <= ONE_HOUR_MILLIS && subTime>0) {
            String str = millisToStringShort(subTime,false,false);
            return "".equals(str) ? "1分钟内" : str + "前";
        } else if(time>=todayStartTime&&time<=todayStartTime+ONE_DAY_MILLIS ){
//                      今天	15:20
            return "今天 "+millisToStringDate(time, "HH:mm");
        }else if(time>todayStartTime-ONE_DAY_MILLIS&&time<todayStartTime){
//                                        昨天	14:11
            return "昨天 "+millisToStringDate(time, "HH:mm");
        }else if (time > string2Millis(millisToStringDate(curTime, "yyyy"), "yyyy")) {
//                                        9月5日	13:42
            return millisToStringDate(time, "MM月dd日 HH:mm");
        } else {
//                                         2011年9月5日	13:42
            return millisToStringDate(time, "yyyy年MM月dd日 HH:mm");
        }
    }
    /**
     * 获取某时间相对于当前系统时间的描述
     *
     * @param time 时间，单位：毫秒
     * @return 时间字符串
     */
    public static String millisToLifeString2(long time) {
        long curTime = System.currentTimeMillis();
        long todayStartTime = string2Millis(millisToStringDate(curTime, "yyyy-MM-dd"), "yyyy-MM-dd");
        if(time>todayStartTime+ONE_DAY_MILLIS&&time<todayStartTime+2*ONE_DAY_MILLIS){
            // Unlike the today and yesterday labels, this one has no space before the time.
            return "明天"+millisToStringDate(time, "HH:mm");
        }
        else if(time>todayStartTime+2*ONE_DAY_MILLIS&&time<todayStartTime+3*ONE_DAY_MILLIS ){
            return "后天"+millisToStringDate(time, "HH:mm");
        }
        else if(time>=todayStartTime&&time<=todayStartTime+ONE_DAY_MILLIS ){
//                      今天	15:20
            return "今天 "+millisToStringDate(time, "HH:mm");
        }else if(time>todayStartTime-ONE_DAY_MILLIS&&time<todayStartTime){
//                                        昨天	14:11
            return "昨天 "+millisToStringDate(time, "HH:mm");
        }else if (time > string2Millis(millisToStringDate(curTime, "yyyy"), "yyyy")) {
//                                        9月5日	13:42
            return millisToStringDate(time, "MM月dd日 HH:mm");
        } else {
//                                         2011年9月5日	13:42
            return millisToStringDate(time, "yyyy年MM月dd日 HH:mm");
        }
    }
    /**
     * 获取某时间相对于当前系统时间的描述
     *
     * @param time 时间，单位：毫秒
     * @return 时间字符串
     */
    public static String millisToLifeString3(long time) {
        long curTime = System.currentTimeMillis();
        long todayStartTime = string2Millis(millisToStringDate(curTime, "yyyy-MM-dd"), "yyyy-MM-dd");
         if(time>todayStartTime+ONE_DAY_MILLIS&&time<todayStartTime+2*ONE_DAY_MILLIS){
            return "明天";
        }
        else if(time>todayStartTime+2*ONE_DAY_MILLIS&&time<todayStartTime+3*ONE_DAY_MILLIS ){
            return "后天";
        }
        else if(time>=todayStartTime&&time<=todayStartTime+ONE_DAY_MILLIS ){
//                      15:20
            return millisToStringDate(time, "HH:mm");
        }else if(time>todayStartTime-ONE_DAY_MILLIS&&time<todayStartTime){
            return "昨天 ";
        } else {
//                                         9月5日
            return millisToStringDate(time, "MM月dd日");
        }
    }

    /**
     * 日期格式字符串转毫秒
     *
     * @param date
     * @param format
     * @return
     */
    public static long string2Millis(final String date, final String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        long millis = 0;
        try {
            millis = formatter.parse(date).getTime();
        } catch (ParseException e) {
        }
        return millis;
    }

    /**
     * 获取今天起始毫秒数
     *
     * @return
     */
    public static long getTodayStartMillis() {
        return getOneDayStartMillis(System.currentTimeMillis());
    }

    /**
     * 获取某天起始毫秒数
     *
     * @return
     */
    public static long getOneDayStartMillis(long beginTime) {
        // Round-trips through a yyyy-MM-dd string, so any time of day, e.g. 15:20, maps to 00:00
        // of the same local day.
        return string2Millis(millisToStringDate(beginTime, "yyyy-MM-dd"), "yyyy-MM-dd");
    }
    /**
     * Calendar numbers Sunday as 1 through Saturday as 7; this variant returns the bare weekday
     * character and getWeekString returns the two-character form.
     */
    public static String getWeekString1(Calendar calendar){
        String week = "";
        int index = calendar.get(Calendar.DAY_OF_WEEK);
        switch (index) {
            case 1:
                week = "日";
                break;
            case 2:
                week = "一";
                break;
            case 3:
                week = "二";
                break;
            case 4:
                week = "三";
                break;
            case 5:
                week = "四";
                break;
            case 6:
                week = "五";
                break;
            case 7:
                week = "六";
                break;
        }
        return week;
    }
    public static String getWeekString(Calendar calendar){
        String week = "";
        int index = calendar.get(Calendar.DAY_OF_WEEK);
        switch (index) {
            case 1:
                week = "周日";
                break;
            case 2:
                week = "周一";
                break;
            case 3:
                week = "周二";
                break;
            case 4:
                week = "周三";
                break;
            case 5:
                week = "周四";
                break;
            case 6:
                week = "周五";
                break;
            case 7:
                week = "周六";
                break;
        }
        return week;
    }

    /**
     * 获取指定日期当天0点的毫秒值
     *
     * @return
     */
    public static long getZeroTime(Calendar calendar) {
        // The date fields are read in the given calendar's zone, but the new GregorianCalendar
        // takes the default zone. The result is therefore local midnight of that calendar date.
        GregorianCalendar gc=new GregorianCalendar(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
        return gc.getTimeInMillis();
    }
    /**
     * 根据当前日期获得本周的日期
     *
     * @return
     */
    public static String[] getDateDay(int s) {
        String[] timeDateDay = new String[s];
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        calendar.set(Calendar.DAY_OF_WEEK, 1);
        for (int i = 0; i < s; i++) {
            calendar.add(Calendar.DATE, 1);
            timeDateDay[i] = getWeekOfDate(format.format(calendar.getTime()));
        }
        return timeDateDay;
    }

    /**
     * 根据起始日期获得后面几天的日期，到结束日期为止
     *
     * @return
     * @throws Exception
     */
    public static Set<String> getDateDay(int s, String day, String day_end) throws Exception {
        // LinkedHashSet keeps the dates in insertion order.
        Set<String> appoint_date = new LinkedHashSet<String>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(format.parse(day));
        calendar.add(Calendar.DATE, -1);
        for (int i = 0; i < s; i++) {
            calendar.add(Calendar.DATE, 1);
            appoint_date.add(format.format(calendar.getTime()));
            if (day_end.equals(format.format(calendar.getTime()))) {
                return appoint_date;
            }
        }
        return appoint_date;
    }
    /**
     * 比较日期大小(大于返回0,等于返回1,小于返回-1)
     */
    public static int CompareDate(String fromDate, String toDate) {
        java.text.DateFormat df = new SimpleDateFormat("yyyy-MM-dd");// 格式化时间
        try {
            Date d1 = df.parse(fromDate);
            Date d3 = df.parse(toDate);
            if (d1.getTime() > d3.getTime()) {
                return 0;
            } else if (d1.getTime() == d3.getTime()) {
                return 1;
            } else if (d1.getTime() < d3.getTime()) {
                return -1;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * @param time
     * @param format        开始时间的格式
     * @param outputformate 自己设置输出格式
     * @return
     */
    public static String getTimeFormat(String time,
                                       String format, String outputformate) {
        String timeDateDay="";
        if (format == null) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        SimpleDateFormat sd = new SimpleDateFormat(outputformate);
        try {
            date = sdf.parse(time);
        } catch (Exception e) {
            return time;
        }
        timeDateDay = sd.format(date);
        return timeDateDay;
    }

    /**
     * Maps Calendar's 1 to 7 onto indexes 0 to 6 of the weekday names and joins the name to the
     * date through getDate. Text that does not parse is returned as is.
     */
    public static String getWeekOfDate(String day) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd")
                    .parse(day);
            String[] weekOfDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
            if (w < 0) {
                w = 0;
            }
            return getDate(day, weekOfDays[w]);
        } catch (Exception e) {
            e.printStackTrace();
            return day;
        }
    }

    /**
     * Same lookup as getWeekOfDate but returns only the weekday name.
     */
    public static String getWeek(String day) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd")
                    .parse(day);
            String[] weekOfDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
            if (w < 0) {
                w = 0;
            }
            return weekOfDays[w];
        } catch (Exception e) {
            e.printStackTrace();
            return day;
        }
    }

    /**
     * 判断是否在当前时间之后
     *
     * @param day yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static boolean dayCheck(String day) {
        boolean isOk = false;
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 格式化时间
            Calendar c1 = Calendar.getInstance();
            Calendar c2 = Calendar.getInstance();

            c1.setTime(df.parse(day));
            c2.setTime(new Date());

            int result = c1.compareTo(c2);

            isOk = result > 0;
        } catch (Exception e) {

        }
        return isOk;
    }

    /**
     * 获取 日期范围
     *
     * @param depday     起始日
     * @param arriveday 结束日
     * @return
     */
    public static String getDate(String depday, String arriveday) {
        String dateString = "";
        String spl = "~";
        try {
            if (depday != null && depday.length() >= 10
                    && arriveday != null && arriveday.length() >= 10
                    && depday.substring(0, 10).equals(
                        arriveday.substring(0, 10))) {
                dateString = depday.substring(0, depday.length() - 3) + spl
                        + arriveday.substring(10, arriveday.length() - 3);

            } else {
                dateString = depday.substring(0, depday.length() - 3) + spl
                        + arriveday.substring(0, arriveday.length() - 3);
            }
        } catch (Exception e) {
            // Any exception from the substrings, such as text shorter than three characters, lands
            // here, and the two values are joined through StringUtils.
            dateString = StringUtils.isNull(depday) + (StringUtils.isEmpty(depday) ? "" : spl)
                    + StringUtils.isNull(arriveday);
        }
        return dateString;
    }

    /**
     * 根据当前日期获得后面几天日期
     *
     * @return
     */
    public static String[] getDateDay(int s, String startTime) {
        if (s <= 0) {
            return null;
        }
        String[] timeDateDay = new String[s];
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Calendar beginDate = Calendar.getInstance();
        try {
            beginDate.setTime(dft.parse(startTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        beginDate.add(Calendar.DATE, -1);
        for (int i = 0; i < s; i++) {
            beginDate.add(Calendar.DATE, 1);
            timeDateDay[i] = dft.format(beginDate.getTime());
        }
        return timeDateDay;
    }

    /**
     * Index 0 is yesterday and index 1 is yesterday plus day, so day 7 gives yesterday and six
     * days from today.
     */
    public static String[] getDay(int day) {
        String[] daystrings = new String[2];
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            daystrings[0] = format.format(calendar.getTime());

            calendar.add(Calendar.DAY_OF_MONTH, day);
            daystrings[1] = format.format(calendar.getTime());

        } catch (Exception e) {
            return null;
        }
        return daystrings;
    }

    public static String getDays(String day) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = formatter.parse(day);
            Date today = formatter.parse(formatter.format(new Date()));
            // Both dates are local midnights, so the division yields whole days between day and
            // today. Only offsets from -2 to 2 get a label; other offsets and parse failures
            // return day unchanged.
            long length = (date.getTime() - today.getTime()) / (24 * 60 * 60 * 1000);
            System.out.println(length);
            if (length == -2) {
                return "前天 " + day;
            } else if (length == -1) {
                return "昨天 " + day;
            } else if (length == 0) {
                return "今天 " + day;
            } else if (length == 1) {
                return "明天 " + day;
            } else if (length == 2) {
                return "后天 " + day;
            }

        } catch (Exception e) {

        }
        return day;

    }

    // 根据年月获得下一个月的日期

    public static String[] getDayNext(String year, String month) {
        String[] tmp = null;
        try {
            // month is 1-based, but Calendar months are 0-based, so set(year, month, 0) means day
            // 0 of the following month. That is the last day of the given month, and adding a day
            // reaches the first of the next month. For month 12 this gives January of year+1,
            // returned as a two-element year and month array.
            int myyear = Integer.valueOf(year).intValue();
            int mymonth = Integer.valueOf(month).intValue();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
            Calendar calendar = Calendar.getInstance();
            calendar.set(myyear, mymonth, 00);// 去下一个月第一天
            calendar.add(Calendar.DATE, 1);
            String yearMonth = df.format(calendar.getTime());
            tmp = yearMonth.split("-");
        } catch (Exception e) {
        }

        // Stays null when year or month is not a number.
        return tmp;
    }

    // 根据年月获得上一个月的日期

    public static String[] getDayBack(String year, String month) {
        String[] tmp = null;
        try {
            int myyear = Integer.valueOf(year).intValue();
            int mymonth = Integer.valueOf(month).intValue();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
            Calendar calendar = Calendar.getInstance();
            // Day 0 resolves to the last day of the given month. Stepping back one month clamps
            // the day, so month 3 gives the end of February, and month 1 gives December of the
            // previous year.
            calendar.set(myyear, mymonth, 00);// 设为该月最后一天
            calendar.add(Calendar.MONTH, -1);
            String yearMonth = df.format(calendar.getTime());
            tmp = yearMonth.split("-");
        } catch (Exception e) {
        }

        return tmp;
    }

    /**
     * 功能：将日期向前或向后推移41天
     *
     * @param flag true为往后推41天,false为往前推41天
     * @return
     */
    public static String getDay(String day, boolean flag) {
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            calendar.setTime(format.parse(day));
            if (flag) {
                calendar.add(Calendar.DATE, 41);
            } else {
                calendar.add(Calendar.DATE, -41);
            }

            day = format.format(calendar.getTime());
        } catch (Exception e) {
        }

        return day;
    }



    /**
     *
     * @param timeStr
     *            要转换的String类型的时间
     * @param formaterStr
     *            要转换的String类型的时间格式
     * @param toformaterStr
     *            要转换为的String类型的时间格式
     */
    public static String formateDate(String timeStr, String formaterStr,
                                     String toformaterStr) {
        String retStr = "";
        if (!TextUtils.isEmpty(timeStr)) {
            SimpleDateFormat formaterIn = new SimpleDateFormat(formaterStr);
            SimpleDateFormat formaterOut = new SimpleDateFormat(toformaterStr);
            try {
                Date date = formaterIn.parse(timeStr);
                retStr = formaterOut.format(date);
            } catch (ParseException e) {

                e.printStackTrace();
            }
        }
        return retStr;
    }
    /**
     * 获取时间
     * @param timeStamp
     * @return
     */
    public static String getDataFormMillis(long timeStamp) {
        // Uses the same pattern that addTime saves and getCompare parses, in the device's default
        // zone.
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //终端时间戳
        return formater.format(new Date(timeStamp));
    }
    /*
    获取时区
     */
    public static String getTimeZone() {
        TimeZone timeZone = TimeZone.getDefault();
        // The standard-time short name, two spaces, then the zone ID.
        return timeZone.getDisplayName(false,TimeZone.SHORT) + "  " +timeZone.getID();
    }

    //日期相减
    public static long getTimeCompare(String pre,String now){
        long min = 0;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date preDate = f.parse(pre);
            Date nowDate = f.parse(now);
            long between = (preDate.getTime() - nowDate.getTime());//得到两者的毫秒数
            long day = between / (24 * 60 * 60 * 1000);//相差天数
            long hour = (between / (60 * 60 * 1000) - day * 24);//相差转化为小时后的数据
            min = ((between / (60 * 1000) - day * 24 * 60 - hour * 60));
            long s = (between / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            LogUtils.e(day + "天" + hour + "小时" + min + "分" + s + "秒");
        }catch (Exception e)
        {
            return 0;
        }
        return min;
    }

    /**
     * 获取保存的时间到现在相差的小时数(不含整天)
     * @param key
     * @param ctx
     * @return
     */
    public static long getTimeCompareAction(String key, Context ctx){
        long min = 0;
        try {
            //没有保存过时间则保存当前时间
            SimpleDateFormat format= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String stime = PreferencesUtils.getString(ctx,key);
            if(TextUtils.isEmpty(stime))
            {
                stime =  format.format(new Date());
                // The stored text uses the same pattern that is parsed just below and that addTime
                // writes.
                PreferencesUtils.putString(ctx,key,stime);
            }
            Date startDate = new Date();//当前时间
            Date endDate = format.parse(stime);//保存的时间
            long between = (startDate.getTime() - endDate.getTime());//得到两者的毫秒数
            long day = between / (24 * 60 * 60 * 1000);//相差天数
            long hour = (between / (60 * 60 * 1000) - day * 24);//相差转化为小时后的数据
            min = ((between / (60 * 1000) - day * 24 * 60 - hour * 60));
            long s = (between / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            LogUtils.e(day + "天" + hour + "小时" + min + "分" + s + "秒");
            min = hour;
        }catch (Exception e)
        {
            return 0;
        }
        return min;
    }

    /**
     * Compares cha_min with the total minutes from the saved time to now, so a saved time in the
     * past gives a positive value. A saved string that does not parse makes the compared value 0.
     */
    public static boolean getCompare(String key, Context ctx,int cha_min){
        String stime = PreferencesUtils.getString(ctx,key);
        String  nownStr = TimeUtil.getDataFormMillis(System.currentTimeMillis());
        long min  = 0;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Both times are cut to whole seconds by the pattern, and the division truncates to
            // whole minutes. A time saved 90 minutes ago with cha_min 60 returns true, while
            // exactly 60 minutes returns false because the test is strict.
            min = (f.parse(nownStr).getTime() - f.parse(stime).getTime()) / (60 * 1000);
        } catch (Exception e) {
        }
        return min>cha_min;
    }
    //保存时间
    public static void addTime(String key, Context ctx) {
        // Writes the timestamp that getCompare and getTimeCompareAction later read for the same
        // key.
        PreferencesUtils.putString(ctx,key,new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }

    /**
     * 获取指定日期所在月的所有日期(倒序)
     *
     * @param date
     * @return
     */
    public static List<Date> getAllTheDateOftheMonth(Date date) {
        List<Date> dateList = new ArrayList<Date>();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.DAY_OF_MONTH, 1);//把日期设置为当月第一天
        int month = cal.get(Calendar.MONTH);
        List<String> ds = new ArrayList<String>();

        while (cal.get(Calendar.MONTH) == month) {
            dateList.add(0, cal.getTime());
            cal.add(Calendar.DATE, 1);//天数自加1
        }
        return dateList;
    }
    /**
     * Returns months + 1 labels: the current month first, then each earlier month in turn.
     */
    public static ArrayList<String> getDayHistory(int months) {
        ArrayList<String> dates = new ArrayList<String>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        Calendar calendar = Calendar.getInstance();
        dates.add(format.format(calendar.getTime()));
        for (int i = 0; i < months; i++) {
            calendar.add(Calendar.MONTH,-1);
            dates.add(format.format(calendar.getTime()));
        }
        return dates;
    }
    /**
     * Builds months + 1 beans, newest first. Each bean gets the month label, the first-day string
     * yyyy-MM-01 and the year-month string. Stepping back from a 31st clamps the day, but each
     * step still moves exactly one month and only year and month are printed.
     */
    public static ArrayList<MonthIncomeCalendarBean> getMonthDate(int months){
        ArrayList<MonthIncomeCalendarBean> dates = new ArrayList<MonthIncomeCalendarBean>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM");
        Calendar calendar = Calendar.getInstance();

        Date date = calendar.getTime();
        MonthIncomeCalendarBean m = new MonthIncomeCalendarBean(format.format(date),format2.format(date)+"-01",format2.format(date));
        dates.add(m);

        for (int i = 0; i < months; i++) {
            calendar.add(Calendar.MONTH, -1);
            Date date1 = calendar.getTime();
            MonthIncomeCalendarBean m2 = new MonthIncomeCalendarBean(format.format(date1),format2.format(date1)+"-01",format2.format(date1));
            dates.add(m2);
        }
        return dates;
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getMonth() {
        // Calendar months are 0-based, so 1 is added to give 1 to 12.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getHour() {
        // Calendar.HOUR_OF_DAY is the 24-hour field, 0 to 23.
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    public static int getSecond() {
        return Calendar.getInstance().get(Calendar.SECOND);
    }

    /**
     * Parts are joined with slashes and are not padded, e.g. ".../3/5/9/7/2". Each part is read
     * from its own Calendar instance.
     */
    public static String getData() {
        return new StringBuilder().append(getYear()).append("/").append(getMonth()).append("/")
                .append(getDay()).append("/").append(getHour()).append("/").append(getMinute())
                .append("/").append(getSecond()).toString();
    }
    @SuppressLint("SimpleDateFormat")
    public static String getTimeMillis() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // DateFormat.format accepts a Number and treats it as epoch milliseconds, so the long can
        // be passed directly.
        return simpleDateFormat.format(System.currentTimeMillis());
    }

    // 获取日期 格式为：yyyy-MM-dd
    public static String getDataTime(Date date) {
        // Logs the raw milliseconds before formatting the date in the default zone.
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }













}

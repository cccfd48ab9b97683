package com.wj.ps;

import com.wj.ps.bean.UploadLocationBean;

import java.util.ArrayList;

/**
 * Settings and session state shared across the app.
 */
public class Config {

    /**
     * The one setting for the servers the app names: the system property ps.server, when set,
     * replaces each of their addresses (for instance with the back-end stand-in's).
     */
    public static String server(String address) {
        return System.getProperty("ps.server", address);
    }

    /** errorCode of a successful reply. */
    public static final int CODE = 200;
    /** errorCode meaning the sign point lies outside the delivery fence. */
    public static final int ERROR_CODE = 3109;

    /** WeChat open-platform app id. */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /** Preference key holding the type of the last push message that opened the app. */
    public static final String GrabSheet = "GrabSheet";
    /** Event posted on the default EventBus to refresh the task hall. */
    public static final String Task_Hall = "Task_Hall";
    /** Event posted on the default EventBus when a payment notice arrives. */
    public static final String Payment = "Payment";
    /** SPUtils key: the box-management entry has been opened once. */
    public static final String SHOWBOX = "SHOWBOX";
    /** Preference keys of the "new" markers: value-added service, e-receipt, bank card. */
    public static final String[] isVis = {"isVis_service", "isVis_receipt", "isVis_bankCard"};
    /** complementPlaceState value that allows the delivery address to be changed. */
    public static final String complementPlaceState = "1";

    /** Session token sent with every request. */
    public static String token = "";
    public static String LoginName = "";
    /** App version name, sent as appVersionCode. */
    public static String version = "";
    /** Android ID, sent as imeiCode. */
    public static String mAndroidID = "";

    /** Last known position and place. */
    public static String city = "";
    public static String latitude = "";
    public static String longitude = "";
    public static String localAddress = "";

    /** Location upload interval in milliseconds. */
    public static long mTimer = 30000;
    /** Time of the last failed-location report. */
    public static long mLocation = 0;
    /** Time of the last accepted location fix. */
    public static long mLocationInterval = 0;
    /** Positions waiting for upload. */
    public static ArrayList<UploadLocationBean> mUploadList = new ArrayList<>();

    public static String companyName = "";
    public static String carLicense = "";
    public static String personIcon = "";
    /** Month chosen in the income calendar. */
    public static String date = "";
    /** 1: exception orders, 2: appeal records. */
    public static int mExceptionType = 1;
    /** sendCarId of the freight collection in progress; 0 when none. */
    public static int sendCarId = 0;
    /** Order numbers of the goods payment in progress. */
    public static String orderN = "";
    public static String myOrderNewSotre = "0";
    /** Income calendar days with checked and with unchecked exceptions. */
    public static String[] checkExceptionList;
    public static String[] notCheckedList;
}

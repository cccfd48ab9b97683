package com.wj.ps.bean;

/**
 * Public fields with no accessors; any path left unassigned stays null.
 */
public class RzRquestzData {
    //loginName realName carTypeName carLength carWidth carHeight carLicense
    // bankCardPath ,cardPath ,driverPath ,licensedPath,businessPath,coercivePath
    public String loginName, realName , carTypeName , carLength , carWidth , carHeight , carLicense;
    public String carTypeId;
    public String bankCardPath ,cardPath ,driverPath ,licensedPath,businessPath,coercivePath;//图片路径
}

/*
 * Reports whether the device's brand, and for one brand also its model, matches a known set of
 * brand constants. setScan returns true on any match and false otherwise; it only logs and creates
 * no scanner object.
 */
package com.wj.ps.qrcode.scan;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

/**
 * * 类名 ： ScanManUtils
 * * 说明 ： Scan管理类  判断当前机型
 */
public class ScanManUtils {



    /*不同手持的品牌，类型字符串*/
    private static final String ALPS = "alps";
    private static final String NEWLAND = "Newland";
    private static final String UROVO = "Urovo";
    private static final String AUTOID = "AUTOID";
    private static final String SEUIC = "SEUIC";
    private static final String NEW_ALPS = "NEW_ALPS";
    private static final String CX75ANO = "Honeywell";
    private static final String QCOM="qcom";
    private static final String CHAINWAY="CHAINWAY";
    private static final String YGF ="YGF_F7";
    private static final String IDATA="iData";
    private static final String ZLTD = "zltd";

    /**
     * Public and reassignable; setScan reloads it from Build.BRAND when it is empty.
     */
    public static String BRAND=Build.BRAND;

    private static String TAG = "当前机型";

    public static boolean setScan(){
        if(TextUtils.isEmpty(BRAND)){
            BRAND=Build.BRAND;
        }
        Log.e(TAG, "当前的机型 = "+ Build.BRAND);
        Log.e(TAG, "当前的机型 = "+ Build.MODEL);
        // Comparisons are exact and case-sensitive, so a brand differing only in letter case does
        // not match.
        boolean isAlps = BRAND.equals(ALPS);
        if(isAlps){
        }
        else if (BRAND.equals(NEWLAND)) {
            Log.d(TAG, BRAND+"相同");
        }else if(BRAND.equals(UROVO)){
            Log.d(TAG, BRAND+"————UROVO");
        } else if (BRAND.equals(AUTOID)&&"PDT-90F".equals(Build.MODEL)){
        }
        else if (BRAND.equals(AUTOID)) {
        }
        else if(BRAND.equals(SEUIC)&&"AUTOID Q9".equals(Build.MODEL)){

        }

        else if (BRAND.equals(NEW_ALPS)){
        }else if(BRAND.equals(CX75ANO)){
        }else if (BRAND.equals(QCOM)){
        }else if(BRAND.equals(YGF)){
        }else if(BRAND.equals(IDATA)){
        }else if(BRAND.equals(ZLTD)){
        } else {
            // Example: brand SEUIC with the matching model literal returns true, but SEUIC with
            // any other model falls through to here and returns false; AUTOID returns true for any
            // model.
            return false;
        }
        return true;
    }

}

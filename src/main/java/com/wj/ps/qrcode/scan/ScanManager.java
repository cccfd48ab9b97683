/*
 * Chooses a concrete scanner adapter from the device's brand, and for some brands its model, then
 * forwards each IScan call to it. register picks and stores the adapter and registers the callback
 * on it; start and unregister reach the stored adapter only if one was chosen. Brands with no
 * matching branch, and the JB brand, leave the adapter null, so all three calls then do nothing.
 */
package com.wj.ps.qrcode.scan;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

/**
 * * 类名 ： ScanManager
 * * 说明 ： Scan管理类
 */
public class ScanManager implements IScan {

    /**
     * Non-final so register can reload it from Build.BRAND when it is empty.
     */
    public static String BRAND=Build.BRAND;//获取手机品牌 ALPS
    public static final String MODEL=Build.MODEL;//获取手机型号

    /*不同手持的品牌，类型字符串*/
    private final String ALPS = "alps";
    private final String NEWLAND = "Newland";
    private final String UROVO = "Urovo";
    private final String AUTOID = "AUTOID";
    private final String SEUIC = "SEUIC";
    private final String AUTOIDMODE = "AUTOIDMODE";
    private final String NEW_ALPS = "NEW_ALPS";
    private final String LC606 = "LC606";
    private final String JB = "JB";
    private final String CX75ANO = "Honeywell";
    private final String QCOM="qcom";
    private final String CHAINWAY="CHAINWAY";
    private final String YGF ="YGF_F7";
    private final String IDATA="iData";
    private final String ZLTD = "zltd";


    private String TAG = "当前机型";

    /**
     * Set only by register; each call builds a fresh adapter and replaces this reference.
     */
    private IScan mIScan;

    @Override
    public void register(final OnCallBack aOnCallBack) {
        if(TextUtils.isEmpty(BRAND)){
            BRAND=Build.BRAND;
        }
        Log.e(TAG, "当前的机型 = "+ Build.BRAND);
        Log.e(TAG, "当前的机型 = "+ Build.MODEL);
        // Branches are tried in order with exact matches; the AUTOID-plus-model test comes before
        // the plain AUTOID test so that model gets SeuicModeScan, while any other AUTOID model
        // gets SeuicScan.
        boolean isAlps = BRAND.equals(ALPS);
        if(isAlps){
            // Alps 发射扫描头
            mIScan = new AlpsScan();
        } else if (BRAND.equals(NEWLAND)) {
            // 新大陆
            Log.d(TAG, BRAND+"相同");
            mIScan = new NewlandScan();
        }else if(BRAND.equals(UROVO)){
            //优博讯

            Log.d(TAG, BRAND+"————UROVO");
            mIScan = new UrovoScan();
        } else if (BRAND.equals(AUTOID)&&"PDT-90F".equals(Build.MODEL)){
            //东大
            mIScan = new SeuicModeScan();
        }
        else if (BRAND.equals(AUTOID)) {
            //东大
            mIScan = new SeuicScan();
        }
        else if(BRAND.equals(SEUIC)&&"AUTOID Q9".equals(Build.MODEL)){
            mIScan = new SeuicQ9Scan();
        }

        else if (BRAND.equals(NEW_ALPS)){
            //新大陆
            mIScan = new NewAlpsScan();
        }else if(BRAND.equals(JB)){
            //默认不接入
        }else if(BRAND.equals(CX75ANO)){
            // 霍尼韦尔
            mIScan = new HoScan();
        }else if (BRAND.equals(QCOM)){
            // 移远通SC20 东大
            mIScan = new SeuicScan();

        }else if(BRAND.equals(YGF)){
            mIScan = new YGFScan();
        }else if(BRAND.equals(IDATA)){
            mIScan = new IDataScan();

        }else if(BRAND.equals(ZLTD)){
            mIScan = new ZltdScan();
        }

        // Example: when BRAND equals the IDATA constant this registers IDataScan's receiver; on an
        // unlisted brand nothing is registered and the callback never fires.
        if(mIScan != null) mIScan.register(aOnCallBack);
    }

    @Override
    public void unregister() {
        if(mIScan != null) mIScan.unregister();
    }

    @Override
    public void start() {
        if(mIScan != null) mIScan.start();
    }


}

/*
 * Offers a choice of navigation targets for a point given in Baidu coordinates. It can launch the
 * Baidu or Gaode map app when installed, or hand the point to an in-app callback. showDialog
 * stores its context in a static field that the private helpers read, so they rely on it staying
 * set from showDialog until that dialog's dismiss listener runs. Gaode receives coordinates
 * converted by MapUtil.bdToGaoDe; the other two paths get them unchanged.
 */
package com.wj.ps.utils.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.Config;
import com.wj.ps.utils.MapUtil;

/**
 * Context and callback are static and shared: showDialog keeps its context until its dialog is
 * dismissed, and the instance setter writes the shared callback field.
 */
public class MapDialog {

    /**
     * Static and public, so the instance setter and any other code replace one shared callback. It
     * must be set before the third item is chosen, because it is used without a null check.
     */
    public static InBuiltInNavigation mInBuiltInNavigation;
    /**
     * The item order fixes the index checked in onSelection: 0 is Baidu Map, 1 is Gaode Map, 2 is
     * built-in navigation.
     */
    private static String[] localtionNames = {"百度地图", "高德地图", "内置导航"};
    private static Context context;

    public void setInBuiltInNavigation(InBuiltInNavigation mInBuiltInNavigation) {
        this.mInBuiltInNavigation = mInBuiltInNavigation;
    }

    public interface InBuiltInNavigation {
        void onClick(double longitude, double latitude);
    }

    public static void showDialog(final Context mContext, final double longitude, final double latitude, final String address) {
        context = mContext;
        // autoDismiss(false) leaves closing to onSelection. alwaysCallSingleChoiceCallback fires
        // the callback on each tap, with item 0 preselected, instead of waiting for a positive
        // button.
        new MaterialDialog.Builder(mContext)
                .autoDismiss(false)
                .title("请选择导航")
                .items(localtionNames)
                .alwaysCallSingleChoiceCallback()
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        dialog.dismiss();
                        Log.e("经纬度：百度", longitude + "," + latitude);
                        if (which == 0) {
                            if (isAvilible(context, "com.baidu.BaiduMap")) {
                                openBaiduMap(longitude, latitude, address);
                            } else {
                                ToastUtils.showLong("没有安装百度地图");
                            }

                        } else if (which == 1) {
                            // Index 0 of the converted pair is longitude and index 1 is latitude;
                            // these locals shadow the captured parameters for the Gaode branch
                            // only.
                            double[] gaodeLocation = MapUtil.bdToGaoDe(longitude, latitude);
                            double longitude = gaodeLocation[0];
                            double latitude = gaodeLocation[1];

                            Log.e("经纬度：高德", longitude + "," + latitude);
                            if (isAvilible(context, "com.autonavi.minimap")) {
                                openGaoDeMap(longitude, latitude, address);
                            } else {
                                ToastUtils.showLong("没有安装高德地图");
                            }

                        } else if (which == 2) {
                            mInBuiltInNavigation.onClick(longitude, latitude);
                        }
                        return false;
                    }
                })
                .show()
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Clears the static context only if no later showDialog call has replaced
                        // it, so dismissing an older dialog leaves a newer dialog's context
                        // intact.
                        if (context == mContext) {
                            context = null;
                        }
                    }
                });
    }

    /**
     * 打开百度地图
     */
    private static void openBaiduMap(double longitude, double latitude, String address) {
        try {
            Intent intent = Intent.getIntent("intent://map/direction?" +
                    "origin=latlng:" + Config.latitude + "," + Config.longitude + "|name:我的位置&" +   //起点
                    "destination=latlng:" + latitude + "," + longitude + "|name:" + Uri.encode(address) + "&" +   //终点
                    "mode=driving&" +          //导航路线方式
                    "referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            context.startActivity(intent); //启动调用
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 打开高德地图导航功能
     */
    private static void openGaoDeMap(double longitude, double latitude, String address) {
        // The launched URI carries the encoded address as name, then longitude and latitude, with
        // dev=0 and stype=0.
        StringBuffer stringBuffer = new StringBuffer()
                .append("androidamap://navi?sourceApplication=").append("amap")
                .append("&name=").append(Uri.encode(address))
                .append("&lon=").append(longitude)
                .append("&lat=").append(latitude)
                .append("&dev=").append("0")
                .append("&stype=").append("0");
        try {
            StringBuffer stringBuffer1 = new StringBuffer("androidamap://navi?sourceApplication=");
            stringBuffer1.append(address);
            if (!TextUtils.isEmpty(address)) {
                stringBuffer1.append("&poiname=");
                stringBuffer1.append(address);
            }
            stringBuffer1.append("&lat=").append(latitude)
                    .append("&lon=").append(longitude)
                    .append("&dev=").append(1)
                    .append("&style=").append(2);

            Intent intentnew = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
            // Restricting the intent to the Gaode package keeps other apps from handling the
            // androidamap scheme. A missing app makes startActivity throw, and the catch absorbs
            // the exception.
            intentnew.setPackage("com.autonavi.minimap");
            context.startActivity(intentnew);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 判断手机是否安装地图应用
     */
    private static boolean isAvilible(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            Log.e("是否安装", "_____" + packageInfo.packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    private void sss() {
    }


}

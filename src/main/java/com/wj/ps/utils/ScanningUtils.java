/*
 * Starts a barcode or QR scan through the cn.bertsir.zbar QrManager and passes the decoded result
 * to a caller callback. Both overloads build a QrConfig with the same torch, sound, crop,
 * centre-only, zoom and portrait settings. The second overload also lets the caller set the
 * description text, scan type and scan-frame type, and it uses a different title background
 * colour. Each call re-initialises the shared QrManager instance with its own config before
 * startScan, so the settings of the latest call apply.
 */
package com.wj.ps.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

/**
 * <p>
 * Describ:    扫描工具类
 */
public class ScanningUtils {

    /**
     * This overload uses fixed values for scan type and frame type and a white title bar. The
     * description text is stored but not shown, because setShowDes is false.
     */
    public static void setBarCode(Activity activity, ScanningInterface mScanning) {
        QrConfig qrConfig = new QrConfig.Builder()
                .setDesText("识别条形码")//扫描框下文字
                .setShowDes(false)//是否显示扫描框下面文字
                .setShowLight(true)//显示手电筒按钮
                .setShowTitle(true)//显示Title
                .setShowAlbum(false)
                .setCornerColor(Color.WHITE)//设置扫描框四角的颜色
                .setLineColor(Color.WHITE)//设置扫描线的颜色
                .setLineSpeed(2000)//设置扫描线的滑动时长
                .setScanType(2)//设置扫码类型
                .setScanViewType(2)//设置扫描框类型
                .setCustombarcodeformat(25)//此项只有在扫码类型为TYPE_CUSTOM时才有效
                .setPlaySound(true)//是否扫描成功后bi~的声音
                .setNeedCrop(true)//从相册选择二维码图片后是否裁剪
                .setIsOnlyCenter(true)//是否只识别框内区域
                .setTitleText("扫一扫")//标题
                .setTitleBackgroudColor(Color.WHITE)//标题背景颜色
                .setTitleTextColor(Color.parseColor("#000000"))//标题颜色
                .setShowZoom(false)
                .setAutoZoom(true)
                .setFingerZoom(false)
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//屏幕方向
                .setDoubleEngine(false)
                .setOpenAlbumText("选择要识别的图片")//识别图片按钮文字
                .setLooperScan(false)
                .create();
        // Only onScanSuccess is overridden, so mScanning hears only successful scans.
        QrManager.getInstance().init(qrConfig).startScan(activity, new QrManager.OnScanResultCallback() {
            @Override
            public void onScanSuccess(ScanResult result) {
                mScanning.Onclick(result);
            }
        });
    }

    /**
     * qrType and barType go straight to setScanType and setScanViewType. text becomes the
     * description, which stays hidden because setShowDes is false.
     */
    public static void setBarCode(Activity activity, ScanningInterface mScanning, String text, int qrType, int barType) {
        QrConfig qrConfig = new QrConfig.Builder()
                .setDesText(text)//扫描框下文字
                .setShowDes(false)//是否显示扫描框下面文字
                .setShowLight(true)//显示手电筒按钮
                .setShowTitle(true)//显示Title
                .setShowAlbum(false)
                .setCornerColor(Color.WHITE)//设置扫描框四角的颜色
                .setLineColor(Color.WHITE)//设置扫描线的颜色
                .setLineSpeed(2000)//设置扫描线的滑动时长
                .setScanType(qrType)//设置扫码类型
                .setScanViewType(barType)//设置扫描框类型
                .setCustombarcodeformat(25)//此项只有在扫码类型为TYPE_CUSTOM时才有效
                .setPlaySound(true)//是否扫描成功后bi~的声音
                .setNeedCrop(true)//从相册选择二维码图片后是否裁剪
                .setIsOnlyCenter(true)//是否只识别框内区域
                .setTitleText("扫一扫")//标题
                .setTitleBackgroudColor(Color.parseColor("#186137"))//标题背景颜色
                .setTitleTextColor(Color.parseColor("#000000"))//标题颜色
                .setShowZoom(false)
                .setAutoZoom(true)
                .setFingerZoom(false)
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//屏幕方向
                .setDoubleEngine(false)
                .setOpenAlbumText("选择要识别的图片")//识别图片按钮文字
                .setLooperScan(false)
                .create();
        QrManager.getInstance().init(qrConfig).startScan(activity, new QrManager.OnScanResultCallback() {
            @Override
            public void onScanSuccess(ScanResult result) {
                // The result is passed on unchanged, and the callback runs on whatever thread the
                // library delivers it on.
                mScanning.Onclick(result);
            }
        });
    }

    /**
     * Receives the library's ScanResult for one successful scan.
     */
    public interface ScanningInterface {
        void Onclick(ScanResult result);
    }

}

/*
 * Drives a scanner through the ScannerManager singleton and hands each decoded result to the
 * caller on the main thread. register powers the scanner, connects the decoder service and
 * attaches a result listener; start asks for one scan; unregister detaches the listener and shuts
 * down scanning and the decoder service. The two decoder-service calls go through invokeMethod by
 * name, so if that lookup fails the exception is printed and the sequence continues.
 */
package com.wj.ps.qrcode.scan;

import android.os.Handler;
import android.os.Looper;

import com.zltd.industry.ScannerManager;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;

public class AlpsScan implements IScan {

    private ScannerManager mScannerManager;
    private ScannerManager.IScannerStatusListener mScannerStatusListener;

    private Handler mMainHandler;


    public AlpsScan() {
        // Both fields are fixed at construction, so register, start and unregister all act on the
        // same manager and handler.
        mScannerManager = ScannerManager.getInstance();
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    /***
     * 注册扫描结果监听
     */
    @Override
    public void register(final OnCallBack aOnCallBack) {
        // Alps 发射扫描头
        mScannerManager.scannerEnable(true);
        invokeMethod(mScannerManager, "connectDecoderSRV");
        mScannerManager.setScanMode(1);
        mScannerManager.setDataTransferType(3);
        mScannerStatusListener = new ScannerManager.IScannerStatusListener() {
            @Override
            public void onScannerStatusChanage(int position) {
            }

            @Override
            public void onScannerResultChanage(byte[] contents) {
                try {
                    // The raw bytes are decoded as UTF-8 on whatever thread delivers the result;
                    // only the finished string is posted.
                    final String resultCode = new String(contents, "UTF-8");
                    // Posting to the main-looper handler makes callBack run on the main thread,
                    // whichever thread the listener was called on.
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // 使用数据
                            aOnCallBack.callBack(resultCode);
                        }
                    });

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        };
        mScannerManager.addScannerStatusListener(mScannerStatusListener);
    }

    @Override
    public void unregister() {
        // Teardown runs roughly in reverse of register: the listener goes first, then continuous
        // scanning, scanner power, decoding and the service connection.
        mScannerManager.removeScannerStatusListener(mScannerStatusListener);
        mScannerManager.stopContinuousScan(); // 停止连续的条码/二维码扫描
        mScannerManager.scannerEnable(false);
        invokeMethod(mScannerManager, "stopDecode");
        invokeMethod(mScannerManager, "disconnectDecoderSRV");
    }

    @Override
    public void start() {
        mScannerManager.singleScan();// 开始扫描
    }

    /**
     * Calls a public no-argument method by name via reflection; a null object is ignored, and
     * lookup or invocation failures are printed and swallowed.
     */
    protected void invokeMethod(Object aClass, String aMethodName) {
        if (aClass == null) {
            return;
        }
        Class<?> clazz = aClass.getClass();
        try {
            Method method = clazz.getMethod(aMethodName);
            if (method != null) {
                method.invoke(aClass);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Receives scan results broadcast under the SEND_SCAN_RESULT action, turns the one-byte-array
 * extra into GBK text and reports it through the callback. register also sends a scan
 * configuration broadcast, and start sends a trigger broadcast whose result comes back through the
 * same receiver. Apart from the action string, it repeats the steps of NewAlpsScan.
 */
package com.wj.ps.qrcode.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.wj.ps.common.ApplicationUtil;

public class NewlandScan implements IScan {

    private BroadcastReceiver mReceiver;    // 扫码广播接收者

    public static final String ACTION_SEND_SCAN_RESULT = "com.android.action.SEND_SCAN_RESULT";//扫码广播Action
    public static final String EXTRA_SCAN_RESULT_ONE_BYTES = "scan_result_one_bytes";//扫码结果一字节数组的KEY
    public static final String EXTRA_SCAN_RESULT_TWO_BYTES = "scan_result_two_bytes";//扫码结果二字节数组的KEY

    @Override
    public void register(final OnCallBack aOnCallBack) {
        IntentFilter filter = new IntentFilter(ACTION_SEND_SCAN_RESULT);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //接收到新大陆扫码广播
                if (ACTION_SEND_SCAN_RESULT.equals(intent.getAction())) {
                    byte[] contents = intent.getByteArrayExtra(EXTRA_SCAN_RESULT_ONE_BYTES);
                    byte[] extended = intent.getByteArrayExtra(EXTRA_SCAN_RESULT_TWO_BYTES);
                    // Any exception, whether from decoding or from the caller's callback, is
                    // printed and not rethrown, so it does not escape onReceive.
                    try {
                        String oneBytes = null;
                        String twoBytes = null;
                        // Decoding uses GBK; if the extra is absent, the result becomes an empty
                        // string, so callers get "" rather than null.
                        if (contents != null) {
                            oneBytes = new String(contents, "GBK");
                        }
                        if (extended != null) {
                            twoBytes = new String(extended, "GBK");
                        }
                        if (oneBytes == null) {
                            oneBytes = "";
                        }
                        aOnCallBack.callBack(oneBytes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        ApplicationUtil.CONTEXT.registerReceiver(mReceiver, filter);

        //新大陆 扫码配置
        Intent intent = new Intent("ACTION_BAR_SCANCFG");
        intent.putExtra("EXTRA_SCAN_MODE", 3);
        ApplicationUtil.CONTEXT.sendBroadcast(intent);
    }

    @Override
    public void unregister() {
        // Needs a prior register, since the receiver object stored there is the one removed.
        ApplicationUtil.CONTEXT.unregisterReceiver(mReceiver);
    }

    @Override
    public void start() {
        Intent intent = new Intent("nlscan.action.SCANNER_TRIG");
        ApplicationUtil.CONTEXT.sendBroadcast(intent);
    }
}

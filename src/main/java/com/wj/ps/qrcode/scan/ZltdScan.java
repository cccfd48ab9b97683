/*
 * Relays barcodes from a scanner that reports through a result broadcast. register sends that same
 * action with timeout, type and mode extras, then listens on it. Each non-empty first barcode is
 * forwarded to OnCallBack. unregister undoes the registration and needs register to have run
 * first, and start is empty.
 */
package com.wj.ps.qrcode.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.blankj.utilcode.util.StringUtils;
import com.wj.ps.common.ApplicationUtil;

/**
 * 智联天地
 **/
public class ZltdScan implements IScan{
  private IntentFilter mFilter;
  private BroadcastReceiver mReceiver;
  @Override
  public void register(OnCallBack onCallBack) {
    Intent intent = new Intent("nlscan.action.SCANNER_RESULT");
    intent.putExtra("SCAN_TIMEOUT", 6);
    intent.putExtra("SCAN_TYPE", 2);
    intent.putExtra("EXTRA_SCAN_MODE", 3);
    ApplicationUtil.CONTEXT.sendBroadcast(intent);
    mFilter = new IntentFilter("nlscan.action.SCANNER_RESULT");
    mReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        String barcode = intent.getStringExtra("SCAN_BARCODE1");
        // StringUtils.isEmpty treats null as empty, so intents without this extra are skipped.
        if (!StringUtils.isEmpty(barcode)) {
          onCallBack.callBack(barcode);
        }
      }
    };
    ApplicationUtil.CONTEXT.registerReceiver(mReceiver, mFilter);
  }

  @Override
  public void unregister() {
    ApplicationUtil.CONTEXT.unregisterReceiver(mReceiver);
  }
  @Override
  public void start() {
  }
}

/*
 * Base class for fragments that reports analytics resume and pause with the host activity and sets
 * width to two-thirds of the display width. It manages a lazily created progress dialog, and
 * through IsLogin it posts a delayed handler message that finishes all tracked activities and
 * opens LoadingActivity. onDestroy cancels that pending message and dismisses the dialog. It also
 * declares two single-method listener interfaces.
 */
package com.wj.ps.common;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;

import androidx.fragment.app.Fragment;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.wj.ps.bean.Results;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.login.LoadingActivity;

/**
 * 说明 Fragment基类
 */
public class BaseFragment extends Fragment {
    protected Dialog dialog;
    public int width;
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if(msg.what==1){
                ApplicationUtil.getInstance().finishAllActivity();
                startActivity(new Intent(getContext(), LoadingActivity.class));
            }
            super.handleMessage(msg);
        }
    };

    public void onCreate(Bundle savedInstanceState) {
        LogUtils.e("onCreate", this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Needs the fragment to be attached, since the display comes from the host activity.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        //获取屏幕的宽
        width = display.getWidth()*2/3;
    }
    public void onSaveInstanceState(Bundle outState) {
        LogUtils.e("onSaveInstanceState", this.getClass().getName());
        super.onSaveInstanceState(outState);
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
        LogUtils.e("onResume", this.getClass().getName());
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
        LogUtils.e("onPause", this.getClass().getName());
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e("onDestroy", this.getClass().getName());
        // Removing message 1 stops a pending restart from firing after the fragment is destroyed.
        handler.removeMessages(1);
        dismissProgressDialog();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("onDestroyView", this.getClass().getName());
    }

    /**
     * Builds the dialog only while attached; later calls reshow the same instance.
     */
    protected void showProgressDialog() {
        if (dialog == null) {
            if(getActivity()!=null){
                dialog = CommonUI.ShowProgressDialog(getActivity(), "");
            }
        } else {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    protected void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 切换日期的切换回调接口
     */
    public interface OnDatesChangedListener {
        public void onDates(String Dates);
    }
    /**
     * 切换酒店的切换回调接口
     */
    public interface OnHotelChangedListener {
        public void onChanged();
    }
    /**
     * Ignores a null result; when errorCode is 999, it clears "pass", shows the message as a long
     * toast and posts message 1 after 1500 ms.
     */
    public void IsLogin(Results res){
        if (res != null) {
            if (res.errorCode == 999) {
                PreferencesUtils.putString(ApplicationUtil.getInstance(), "pass", "");
                ToastUtils.showLong(res.errorMsg);
                handler.sendEmptyMessageDelayed(1, 1500);
            }
        }
    }
}

/*
 * Shows a full-window privacy dialog that either accepts the agreement or closes the app. Agreeing
 * initialises push and application setup, stores the same two flags as PrivacyAgreementDialog and
 * opens LoadingActivity. Closing stores the shown flag as false and calls
 * ApplicationUtil.destoryApp.
 */
package com.wj.ps.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.wj.ps.R;
import com.wj.ps.common.ApplicationUtil;
import com.wj.ps.login.LoadingActivity;
import com.wj.ps.push.umengpush.PushHelper;

/**
 * 隐私协议弹框
 */

public class PrivacyDialog extends Dialog {

    Context context;

    private TextView close;
    private TextView agree;

    public PrivacyDialog(Context context) {
        super(context, R.style.dialogstyle);
        this.context = context;
    }

    public PrivacyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_dialog);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        initView();
        initData();
        // A tap outside does not dismiss the dialog, so the two buttons are the intended way out.
        setCanceledOnTouchOutside(false);

    }

    private void initView() {
        close = findViewById(R.id.A_close);
        agree = findViewById(R.id.A_agree);
    }

    private void initData() {

        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Push and application initialisation run on agreement, before the flags are
                // stored and LoadingActivity starts.
                PushHelper.init(context);
                ApplicationUtil.getInstance().initialization();
                SPUtils.getInstance().put("is_privacyAgreementDialog_show",true);
                SPUtils.getInstance().put("mIFlytekinitialization", true);
                ActivityUtils.startActivity(new Intent(getContext(), LoadingActivity.class));
                dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The false flag is stored before the app is torn down, so the refusal is
                // recorded.
                SPUtils.getInstance().put("is_privacyAgreementDialog_show",false);
                ApplicationUtil.destoryApp();
            }
        });
    }
}

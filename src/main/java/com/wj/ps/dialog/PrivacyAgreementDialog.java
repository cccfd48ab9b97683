/*
 * Shows a full-window privacy dialog with two inline links and two buttons. onCreate sets the
 * layout and sizes the window. initView then finds the views and initData styles and wires them,
 * so initView has to run first. Accepting stores the agreement flags and opens LoadingActivity.
 * The other button hands over to PrivacyDialog.
 */
package com.wj.ps.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.wj.ps.R;
import com.wj.ps.common.FragmentActivity;
import com.wj.ps.common.ResourceUtil;
import com.wj.ps.home.PrivacyActivity;
import com.wj.ps.login.LoadingActivity;

/**
 * 用户隐私协议弹框
 */
public class PrivacyAgreementDialog extends Dialog {

    Context context;


    private TextView PrivacyAgreementText;
    private TextView PrivacyAgreementBt1;
    private Button PrivacyAgreementBt;


    /**
     * Uses the app's dialog style and keeps the context that the link spans start activities from.
     */
    public PrivacyAgreementDialog(Context context) {
        super(context, R.style.dialogstyle);
        this.context = context;
    }

    public PrivacyAgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacyagreementdialog);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        initView();
        initData();
        // Only touches outside the window are blocked from closing it; setCancelable is not
        // changed here.
        setCanceledOnTouchOutside(false);


    }

    /**
     * 初始化View
     */
    private void initView() {
        PrivacyAgreementText = findViewById(R.id.pa_text);
        PrivacyAgreementBt1 = findViewById(R.id.pa_bt1);
        PrivacyAgreementBt = findViewById(R.id.pa_bt);

    }


    /**
     * 初始化数据
     */
    private void initData() {
        SpannableString spannableString = new SpannableString("欢迎使用示例应用，示例应用非常重视保护您的隐私及个人权益。您在使用示例应用平台提供的服务时，请认真阅读并同意《用户协议》和《隐私协议》，示例应用将按照协议内容收集、使用、共享、保护您的个人信息。");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#03C367"));
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#03C367"));
        MyClickableSpan myClickableSpan = new MyClickableSpan();
        MyClickableSpan1 myClickableSpan1 = new MyClickableSpan1();
        // Spans use character offsets into the fixed text. 54 to 60 covers 《用户协议》 at positions 54
        // to 59, and 61 to 67 covers 《隐私协议》 at 61 to 66. Any edit to the text before them must
        // move these numbers.
        spannableString.setSpan(foregroundColorSpan, 54, 60, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan1, 61, 67, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The clickable spans share the ranges of the colour spans, so tapping either bracketed
        // title opens the matching agreement.
        spannableString.setSpan(myClickableSpan, 54, 60, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(myClickableSpan1, 61, 67, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod delivers taps to the clickable spans; without it they are only styled
        // text.
        PrivacyAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
        PrivacyAgreementText.setText(spannableString);

        PrivacyAgreementBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Agreeing stores both preference flags as true before opening LoadingActivity and
                // closing this dialog.
                SPUtils.getInstance().put("is_privacyAgreementDialog_show",true);
                SPUtils.getInstance().put("mIFlytekinitialization", true);
                ActivityUtils.startActivity(new Intent(getContext(), LoadingActivity.class));
                dismiss();
            }
        });
        PrivacyAgreementBt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button stores nothing; it opens PrivacyDialog and closes this one.
                PrivacyDialog privacyDialog = new PrivacyDialog(getContext());
                privacyDialog.show();
                dismiss();
            }
        });
    }


    /**
     * Opens the user agreement in FragmentActivity, passing a title from resources and a fixed
     * page address as extras. Its draw state sets its own colour and drops the underline.
     */
    public class MyClickableSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#E9611D"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            ActivityUtils.startActivity(new Intent(context, FragmentActivity.class)
                    .putExtra("title", ResourceUtil.getString(R.string.xieyi_title))
                    .putExtra("url", "http://app.example//h5/register_agreement.html"));
        }
    }


    /**
     * Opens PrivacyActivity, styled the same way as MyClickableSpan.
     */
    public class MyClickableSpan1 extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#E9611D"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            ActivityUtils.startActivity(PrivacyActivity.class);
        }
    }


}

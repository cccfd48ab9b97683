/*
 * Shows a contract. onCreate reads mSendCarId and mOrderNo from the launching intent, then
 * initView shows a progress view and asks HomeViewModel.setProtocol for the content. The callback
 * hides the progress view and ignores an empty result; otherwise it decodes the Base64 text as
 * UTF-8 and renders it as HTML in mTextView.
 */
package com.wj.ps.home.activity;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.wj.ps.R;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.home.HomeViewModel;
import com.wj.ps.utils.dialog.DialogNewYesInterface;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * 合同
 */
public class ContractActivity extends BaseActivity {


    @BindView(R.id.mTextView)
    TextView mTextView;


    private TextToSpeech textToSpeech;


    private String mOrderNo, mSendCarId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract);
        // Binding must follow setContentView so that mTextView can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        setTitle("合同");

        mSendCarId = getIntent().getStringExtra("mSendCarId");
        mOrderNo = getIntent().getStringExtra("mOrderNo");

        initView();
    }


    private void initView() {
        showProgressView();
        HomeViewModel.setProtocol(ContractActivity.this,
                new DialogNewYesInterface<String>() {
                    @Override
                    public void onConfirm(String result) {
                        dismissProgressView();
                        if (StringUtils.isEmpty(result)) {
                            return;
                        }
                        //合同内容为Base64编码的HTML
                        byte[] decode_string = Base64.getDecoder().decode(result);
                        String contentString = new String(decode_string, StandardCharsets.UTF_8);
                        mTextView.setText(Html.fromHtml(contentString));
                    }
                }
                , mSendCarId == null ? "" : mSendCarId, mOrderNo);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}

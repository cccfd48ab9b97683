package com.wj.ps.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.wj.ps.R;
import com.wj.ps.common.BaseActivity;

/**
 * Shows a delivery page in a web view: the page's address comes in the "url" extra and the
 * screen's title in "title".
 */
public class DeliveryActivity extends BaseActivity {
    WebView mWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        setTitle(TextUtils.isEmpty(title) ? "配送" : title);
        WebSettings settings = mWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebview.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            mWebview.loadUrl(url);
        }
    }
}

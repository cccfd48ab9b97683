/*
 * Shows the store delivery package count page for one dispatch in a plain WebView. onCreate binds
 * the views, sets the title and reads sendCarId from the launching intent. It then reads the login
 * name from preferences and loads the page with those values and the session token in the query.
 * Tapping back closes the screen.
 */
package com.wj.ps.homeadd;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.common.BaseActivity;

public class DispatchCarOrderActivity extends BaseActivity {
    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRight_Enter)
    TextView mRightEnter;
    @BindView(R.id.mRightImage)
    ImageView mRightImage;
    @BindView(R.id.mTitleLayout)
    LinearLayout mTitleLayout;
    @BindView(R.id.mWebView)
    WebView mWebView;
    private String sendCarId, loginName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispatchcarorder);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitle.setText("门店配送包数");
        // Null if the launching intent carried no "sendCarId" extra.
        sendCarId = getIntent().getStringExtra("sendCarId");
        loginName = PreferencesUtils.getString(this, "loginName");
        setWebView();

    }
    private void setWebView() {
        String url = "https://union.example/h5/numberofpackages/orderDetail.html?&sendCarId=" + sendCarId+"&loginName="+Uri.encode(loginName) +"&token="+Uri.encode(Config.token);
        mWebView.loadUrl(url);
        mWebView.getSettings().setDomStorageEnabled(true);//开启DOM
        mWebView.getSettings().setJavaScriptEnabled(true);// 设置支持js
        // GBK is used to decode pages that do not declare their own charset.
        mWebView.getSettings().setDefaultTextEncodingName("GBK");// 设置字符编码
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebChromeClient(new WebChromeClient());
        // Setting a WebViewClient keeps links and redirects inside this WebView instead of handing
        // them to an external browser.
        mWebView.setWebViewClient(new WebViewClient());

    }

    @OnClick({R.id.mBack, R.id.mTitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            // Title taps are bound but ignored.
            case R.id.mTitle:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView's native resources when the screen is closed.
        mWebView.destroy();
    }
}

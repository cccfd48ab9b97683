/*
 * Shows a web page whose address comes from the "url" intent extra and uses the page's title as
 * the screen title. The page can close the screen by calling a method on a JavaScript object.
 * onCreate binds the views and then calls initView; without a network, only a toast is shown and
 * nothing is loaded. When page script calls introduction with a non-empty string, the screen
 * finishes with result code 1001. The back button finishes without setting a result.
 */
package com.wj.ps.home.redenvelopes;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.NetworkUtil;
import com.WelvaNix.Library.Utils.StringUtils;
import com.wj.ps.R;
import com.wj.ps.common.BaseActivity;

public class RedEnvelopesStrategyActivity extends BaseActivity {
    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRight_Enter)
    TextView mRightEnter;
    @BindView(R.id.mRightImage)
    ImageView mRightImage;
    @BindView(R.id.mWebView)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redenvelopesstrategy);
        ButterKnife.bind(this);
        initView(getIntent().getStringExtra("url"));

    }

    private void initView(String url) {
        // Returning early leaves the WebView blank and without JavaScript settings, so the bridge
        // never becomes available on this visit.
        if(!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this,"请检查网络",Toast.LENGTH_SHORT).show();
            return;
        };
        mWebView.loadUrl(url);
        mWebView.getSettings().
                setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存，始终从网络加载
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // GBK is used only to decode pages that do not declare their own encoding.
        mWebView.getSettings().setDefaultTextEncodingName("GBK");
        // Page scripts reach this activity as window.RedEnvelopes, and only its
        // @JavascriptInterface methods can be called.
        mWebView.addJavascriptInterface(this, "RedEnvelopes");
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            // The title is changed only when the page supplies one; otherwise the header keeps its
            // previous text.
            public void onPageFinished(WebView view, String url) {
                if (view.getTitle() != null) {
                    mTitle.setText(view.getTitle());
                }
            }

        });
    }

    /**
     * Called by page script through the bridge. An empty argument is ignored; anything else
     * returns 1001 to the caller and closes the screen.
     */
    @JavascriptInterface
    public void introduction( String str) {
        if (!StringUtils.isEmpty(str)) {
            setResult(1001);
            finish();

        }

    }

    @OnClick({R.id.mBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closes without calling setResult, so the caller gets the default canceled result
            // instead of 1001.
            case R.id.mBack:
                finish();
                break;
            default:
                break;
        }
    }
}

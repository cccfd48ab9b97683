/*
 * Shows a privacy-policy page in a WebView and closes when its image view is tapped; onCreate sets
 * the layout, binds both views, then loads the page.
 */
package com.wj.ps.home;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wj.ps.R;
import com.wj.ps.common.BaseActivity;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.mPrivacy_Image)
    ImageView mPrivacyImage;
    @BindView(R.id.mWebView_Privacy)
    WebView mWebViewPrivacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mWebViewPrivacy.loadUrl("http://logistics.example/h5/privacy_policies.html");
        // The cache is bypassed, so every opening of this screen fetches the page fresh from the
        // network.
        mWebViewPrivacy.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebViewPrivacy.getSettings().setDomStorageEnabled(true);
        mWebViewPrivacy.getSettings().setJavaScriptEnabled(true);
        // Pages that declare no charset of their own are decoded with this encoding.
        mWebViewPrivacy.getSettings().setDefaultTextEncodingName("GBK");
        mWebViewPrivacy.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Only the image view is routed here, so finishing on its id is the single action and any
     * other id does nothing.
     */
    @OnClick({R.id.mPrivacy_Image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mPrivacy_Image:
                finish();
                break;
        }
    }
}

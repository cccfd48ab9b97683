/*
 * Shows the points and rewards web page in an AgentWeb view that fills the container layout. The
 * page URL carries the session token and the stored login name. onCreate binds the views, builds
 * the URL and then creates the AgentWeb. The activity also exposes itself to the page's JavaScript
 * as "android", so the page can call goBack to close the screen. Pause, resume, destroy and key
 * events are passed on to AgentWeb. These forwards depend on mAgentWeb, which is set in onCreate.
 */
package com.wj.ps.home.webactivity;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.common.BaseActivity;

/**
 * 积分/奖励页面
 */

public class IntegraActivity extends BaseActivity {


    String mUrl = "";
    private AgentWeb mAgentWeb;
    @BindView(R.id.container)
    LinearLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integra);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Uri.encode percent-encodes the token and login name, so characters such as & or = in
        // them cannot split the query string into extra parameters.
        mUrl = "https://union.example/h5/integral/webapp/#/tq_integReward?token=" + Uri.encode(Config.token) + "&accessSource=2&loginName=" + Uri.encode(PreferencesUtils.getString(context, "loginName"));
        setAgentWeb();
    }

    private void setAgentWeb() {
        // An index of -1 adds the web view at the end of container.
        mAgentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(container, -1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator(getResources().getColor(R.color.green_1), 4)// 使用默认进度条
                .setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override
                    protected void bindAgentWebSupport(AgentWeb agentWeb) {
                    }

                    @Override
                    public IAgentWebSettings toSetting(WebView webView) {
                        // Begins from AgentWeb's default settings and changes only two of them.
                        // LOAD_NO_CACHE makes every load fetch the page from the network.
                        IAgentWebSettings iAgentWebSettings = super.toSetting(webView);
                        WebSettings webSettings = iAgentWebSettings.getWebSettings();
                        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        return iAgentWebSettings;
                    }

                })//设置 WebSettings。
                .createAgentWeb()
                .ready()
                .go(mUrl);
        // After this call, page scripts can call window.android.goBack(), the only method here
        // marked @JavascriptInterface.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", this);//向JS暴露

    }

    @JavascriptInterface
    public void goBack() {
        finish();
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb returns true when it consumed the key, for example by going back in the page
        // history. Only otherwise does the activity handle it.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}

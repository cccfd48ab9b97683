/*
 * Hosts a training web page in an AgentWeb view placed inside mllContent. onCreate builds the page
 * address from the URL-encoded Config.token and the stored loginName, clears the disk cache,
 * disables WebView caching and loads the page. It then exposes this activity to the page's script
 * as the object named android, and calling goBack on that object closes the screen. The pause,
 * resume and destroy callbacks forward to AgentWeb's life cycle, so the web view follows the
 * activity.
 */
package com.wj.ps.home.activity;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.IAgentWebSettings;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.common.BaseActivity;

/*
 *  Description: 培训学习
 */
public class TrainingLearningActivity extends BaseActivity {
    private AgentWeb agentWeb;

    @BindView(R.id.mllContent)
    LinearLayout mllContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traininglearning);
        ButterKnife.bind(this);
        setTitle("培训学习");
        // Uri.encode keeps characters such as & or = in the token or login name from breaking the
        // query string.
        String url = "https://portal.example/h5/integral/webapp/#/tq_OptInfo?token=" + Uri.encode(Config.token) + "&accessSource=2&loginName=" + Uri.encode(PreferencesUtils.getString(context, "loginName"));

        //清理缓存
        AgentWebConfig.clearDiskCache(this);
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(mllContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setAgentWebWebSettings(new AbsAgentWebSettings() {

                    @Override
                    public IAgentWebSettings toSetting(WebView webView) {
                        IAgentWebSettings iAgentWebSettings = null;
                        // Starting from the library's default settings keeps all of them except
                        // the cache mode, which is changed next.
                        iAgentWebSettings = super.toSetting(webView);
                        //不使用缓存
                        iAgentWebSettings.getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                        return iAgentWebSettings;
                    }

                    @Override
                    protected void bindAgentWebSupport(AgentWeb agentWeb) {
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);

        // Script on the page can call only the methods annotated @JavascriptInterface through this
        // object, and goBack is the one here.
        agentWeb.getJsInterfaceHolder().addJavaObject("android", this);
    }

    @JavascriptInterface
    public void goBack(){
        finish();
    }
    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}

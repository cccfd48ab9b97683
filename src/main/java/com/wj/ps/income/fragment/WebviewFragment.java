/*
 * Hosts a WebView that loads a page passed in at construction and lets page script call back into
 * the app through an object registered as "czb". One of three factories stores the URL plus either
 * a contract id and loading flag or a type and Referer value, and onCreateView then configures the
 * WebView and loads it. MyWebViewClient sends phone and external-scheme links to other apps and
 * reloads every other link in the same WebView with a Referer header. Page script can open a
 * navigation chooser, start the deposit payment screen, or ask getOrderDetail to fetch a signing
 * URL and load it into the same WebView.
 */
package com.wj.ps.income.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.GetContractUrlBean;
import com.wj.ps.bean.GetContractUrlResultBean;
import com.wj.ps.bean.Results;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.person.PayMoneyActivity;
import com.wj.ps.service.RestClient;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 签订合同  去支付合同保证金
 */

public class WebviewFragment extends BaseFragment {
    @BindView(R.id.mWebView)
    public WebView mWebview;
    /**
     * Page loaded in onCreateView; also handed to super.onPageStarted in place of whatever URL
     * actually started.
     */
    String url;
    @BindView(R.id.ani)
    ImageView ani;
    /**
     * Read from ani's background once onPageStarted has set it; the cast assumes that drawable is
     * an AnimationDrawable.
     */
    AnimationDrawable mLoadAnim;
    @BindView(R.id.wait_buy_Li)
    LinearLayout waitBuyLi;
    /**
     * Request and call are replaced on each getOrderDetail invocation, so they refer only to the
     * latest request.
     */
    GetContractUrlBean requestOrder;
    Call<Results<GetContractUrlResultBean>> resultInfoList;
    /**
     * Set only by the (url, id, showLoading) factory; otherwise 0, which viewContract still sends.
     */
    int contractId;
    boolean showLoading;
    /**
     * Stays -1 unless the (url, type, dom) factory is used; in this class it is only logged.
     */
    int type = -1;
    /**
     * Referer value sent with in-WebView navigations; null unless the (url, type, dom) factory is
     * used.
     */
    String dom;
    /**
     * Kept so the title visibility can be applied in onCreateView when setTitleTextView runs
     * before the view exists.
     */
    boolean show;
    /**
     * Cleared on the first finished page, so the loading overlay covers only the first load.
     */
    boolean isfirst = true;

    /**
     * Only the URL is set here; contractId stays 0, showLoading false, type -1 and dom null.
     */
    public static WebviewFragment newInstance(String url) {
        WebviewFragment fragment = new WebviewFragment();
        fragment.url = url;
        return fragment;
    }

    public static WebviewFragment newInstance(String url, int id, boolean showLoading) {
        WebviewFragment fragment = new WebviewFragment();
        fragment.url = url;
        fragment.contractId = id;
        fragment.showLoading = showLoading;
        return fragment;
    }


    public static WebviewFragment newInstance(String url, int type, String dom) {
        WebviewFragment fragment = new WebviewFragment();
        fragment.url = url;
        fragment.type = type;
        fragment.dom = dom;
        return fragment;
    }

    TextView titleTextView;

    /**
     * Safe to call either before or after onCreateView: the flag is always stored, and applied at
     * once only when the title view already exists.
     */
    public void setTitleTextView(boolean show) {
        this.show = show;
        if (titleTextView != null)
            titleTextView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The title view is looked up by hand because it has no @BindView field.
        final View mView = inflater.inflate(R.layout.activity_delivery, container, false);
        titleTextView = mView.findViewById(R.id.title);

        // Must precede the settings block, since the binding assigns mWebview, ani and waitBuyLi.
        ButterKnife.bind(this, mView);

        WebSettings mWebSetting = mWebview.getSettings();

        mWebSetting.setJavaScriptEnabled(true);
        mWebSetting.setDomStorageEnabled(true);
        mWebSetting.setGeolocationEnabled(true);
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants location access to every origin without prompting; the false argument
                // means the grant is not retained.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                TextUtils.isEmpty(title);
                super.onReceivedTitle(view, title);
            }
        });
        // Every navigation inside the page passes through this client's shouldOverrideUrlLoading.
        mWebview.setWebViewClient(new MyWebViewClient());
        mWebSetting.setBuiltInZoomControls(true);
        mWebSetting.setSupportZoom(false); //不支持缩放
        mWebSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSetting.setAllowFileAccess(true);
        mWebSetting.setLoadWithOverviewMode(true);
        mWebSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSetting.setDefaultTextEncodingName("UTF-8");//设置字符编码
        mWebSetting.setLoadWithOverviewMode(true);
        mWebSetting.setUseWideViewPort(true); //将图片调整到适合webView的大小

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets secure pages load plain-HTTP resources; the setter exists only from API 21.
            mWebSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        //前端页面调用方法名称

        mWebview.addJavascriptInterface(new JavaScriptObject(getActivity()), "czb");

        LogUtils.e(url + type);
        // Loaded after the bridge is added, so page script on this first load can reach czb.
        mWebview.loadUrl(url);
        // Applies the flag stored by setTitleTextView if it was called before the view existed.
        titleTextView.setVisibility(show ? View.VISIBLE : View.GONE);
        return mView;
    }

    public class JavaScriptObject {

        Context mContext;

        /** Instantiate the interface and set the context */
        public JavaScriptObject(Context c) {
            mContext = c;
        }

        /**
         * 设置日期
         *
         * @param date
         */

        @JavascriptInterface
        public void setDate(String date) {
            // Stored in a static field on Config, so the value is shared with any other code
            // reading Config.date.
            Config.date = date;
        }

        /**
         * 显示地图导航选择
         */

        @JavascriptInterface
        public void startNavigate(String unusedFirst, String unusedSecond, String lat, String lon) {
            // Bridge methods run on the WebView's own thread; the dialog is shown on the main one.
            getActivity().runOnUiThread(() -> showDialog(lon, lat));
        }
        @JavascriptInterface
        public void setExtraInfoHead(String key, String value) {

            Map map = new HashMap();
            map.put(key, value);
            LogUtils.e(key, value);
        }
        @JavascriptInterface
        public void payDepositAction() {
            // Finishing the host activity means back navigation does not return to this page after
            // payment starts.
            startActivity(new Intent(getContext(), PayMoneyActivity.class));
            getActivity().finish();

        }
        @JavascriptInterface
        public void viewContract() {
            // getOrderDetail shows a progress dialog and later touches the WebView, both of which
            // need the UI thread.
            getActivity().runOnUiThread(() -> getOrderDetail(contractId));
        }
        @JavascriptInterface
        public void setOut() {


        }
        @JavascriptInterface
        public void setOut(String out) {


        }


    }

    /***
     * 显示dialog
     */
    void showDialog(final String lon, final String lat) {
        // With autoDismiss(false) and alwaysCallSingleChoiceCallback, each tap calls onSelection
        // immediately, which dismisses the dialog itself; index 0 opens openBaiduMap, any other
        // index openGaoDeMap.
        new MaterialDialog.Builder(getActivity()).autoDismiss(false).title("请选择导航")
                .items(localtionNames)
                .alwaysCallSingleChoiceCallback()
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        dialog.dismiss();
                        if (which == 0) {
                            openBaiduMap(lon, lat, "");
                        } else {
                            openGaoDeMap(lon, lat, "");
                        }
                        return false;
                    }
                }).show();
    }

    /**
     * Order must match the branches in showDialog: the first entry goes to index 0.
     */
    String[] localtionNames = {"百度地图", "高德地图"};

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL containing "tel:" goes to the dialer; ACTION_DIAL only fills in the number,
            // the user still presses call.
            if (url.contains("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);
            } else if (url.startsWith("weixin://") || url.startsWith("androidamap://route")) { // 微信或高德路线链接交给外部应用
                Intent openWeixinIntent = new Intent();
                openWeixinIntent.setAction(Intent.ACTION_VIEW);
                openWeixinIntent.setData(Uri.parse(url));
                startActivity(openWeixinIntent);
            } else {
                // Other links are reloaded by this WebView with a Referer of dom; returning true
                // below cancels the default load so the page is not fetched twice.
                Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("Referer", dom);
                // WebView加载web资源
                if (mWebview != null) {
                    mWebview.loadUrl(url, extraHeaders);
                }
            }
            LogUtils.e("shouldOverrideUrlLoading" + url);
            // 返回true代表WebView拦截了url
            return true;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils.e(WebviewFragment.this.url);
            super.onPageStarted(view, WebviewFragment.this.url, favicon);
            // Example with showLoading true: first start shows the overlay, the first finish sets
            // isfirst false and hides it, and later starts skip this block.
            if (showLoading && isfirst) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Below API 16 no background is set here, so the layout's own background must
                    // already be an AnimationDrawable for the cast below.
                    ani.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.wait_create_contract_anim));
                }
                mLoadAnim = (AnimationDrawable) ani.getBackground();
                mLoadAnim.start();
                waitBuyLi.setVisibility(View.VISIBLE);
            }
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (showLoading && isfirst) {
                isfirst = false;
                waitBuyLi.setVisibility(View.GONE);
            }
        }


    }
    private void openBaiduMap(String lon, String lat, String locationName) {
        try {
            // Intent.getIntent parses the intent URI string; the start point comes from the static
            // Config.latitude and Config.longitude, the end from the page's lat and lon.
            Intent intent = Intent.getIntent("intent://map/direction?origin=latlng:" + Config.latitude + "," + Config.longitude + "|name:我的位置" +
                    "&destination=latlng:" + lat + "," + lon + "|name:" + locationName +        // 终点
                    "&mode=driving&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            // Checking first turns a missing app into a toast; the catch also absorbs a URI that
            // fails to parse.
            if (isInstallPackage("com.baidu.BaiduMap")) {
                startActivity(intent); // 启动调用
            } else {
                Toast.makeText(getActivity(), "没有安装百度地图", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not visible, which is
     * reported as not installed.
     */
    private boolean isInstallPackage(String packageName) {
        try {
            getActivity().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void openGaoDeMap(String lon, String lat, String locationName) {
        try {

            StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=").append(locationName);
            if (!TextUtils.isEmpty(locationName)) {
                stringBuffer.append("&poiname=").append(locationName);
            }
            stringBuffer.append("&lat=").append(lat)
                    .append("&lon=").append(lon)
                    .append("&dev=").append(1)
                    .append("&style=").append(2);
            Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
            if (isInstallPackage("com.autonavi.minimap")) {
                // Restricting the intent to that package keeps any other handler of the scheme
                // from taking it.
                intent.setPackage("com.autonavi.minimap");
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "没有安装高德地图", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     *合同签订
     */

    public void getOrderDetail(int contractDetailId) {
        // Request carries the saved loginName and the given id; on success the returned
        // contractUrl replaces the current page in this same WebView.
        requestOrder = new GetContractUrlBean();
        requestOrder.loginName = PreferencesUtils.getString(getContext(), "loginName");
        requestOrder.contractDetailId = contractDetailId;
        resultInfoList = RestClient.getService().getContractUrl(RestClient.getData("/api/v1/ssq/contract/sign", requestOrder));
        // Dismissed in both callbacks, so the dialog closes whether the call succeeds, returns no
        // body or fails.
        showProgressDialog();
        resultInfoList.enqueue(new Callback<Results<GetContractUrlResultBean>>() {
            @Override
            public void onResponse(Call<Results<GetContractUrlResultBean>> call, Response<Results<GetContractUrlResultBean>> response) {
                dismissProgressDialog();
                // A response without a body only closes the dialog; nothing is shown or loaded.
                if (response.body() != null) {
                    Results<GetContractUrlResultBean> mResultData = response.body();
                    // BaseFragment's login check sees every parsed result before isSuccess is
                    // examined.
                    IsLogin(mResultData);
                    if (mResultData.isSuccess) {
                        GetContractUrlResultBean result = mResultData.result;
                        mWebview.loadUrl(result.contractUrl);

                    } else {
                        CommonUI.showSuccessIconToast(getContext(), mResultData.errorMsg, 2000, R.drawable.ic_attention_bigger);
                    }

                }

            }

            @Override
            public void onFailure(Call<Results<GetContractUrlResultBean>> call, Throwable throwable) {
                // Network failures are logged and reported with a generic toast; the WebView keeps
                // its current page.
                LogUtils.e(throwable.getMessage());
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }




}

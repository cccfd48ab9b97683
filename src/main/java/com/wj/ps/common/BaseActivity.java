/*
 * Base class for the app's activities. onCreate registers the activity with two registries,
 * measures the screen and prepares a screenshot listener and a progress view, and each
 * setContentView override then wires an optional toolbar. Every onResume asks the server about a
 * newer version; a positive reply leads through Permissions to UpdateDialog, whose update button
 * runs downLoadApk on a worker thread that saves the package and starts the installer. If that
 * fails, it opens the URL in a viewer. IsLogin and the handler share message code 1 to close all
 * activities and restart at LoadingActivity, and onDestroy drops any pending code-1 message and
 * unregisters the activity.
 */
package com.wj.ps.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import com.WelvaNix.Library.Common.WjApplication;
import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.SimulatedDestroyActivity;
import com.WelvaNix.Library.Utils.StringUtils;
import com.apkfuns.logutils.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.wj.ps.R;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.request.FreeTime;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.dialog.ShareImageDialog;
import com.wj.ps.login.LoadingActivity;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.ActivityStackManger;
import com.wj.ps.utils.PermissionsUtils;
import com.wj.ps.utils.ProgressView;
import com.wj.ps.utils.ScreenShotListenManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 说明 ：BaseActivity, 本界面的上级类，将提供顶部工具栏，环形进度条、弹窗或Toast提示语
 */

public class BaseActivity extends AppCompatActivity implements SimulatedDestroyActivity {
    /**
     * Both activity and context point to this instance once onCreate has run, so anonymous
     * callbacks can use them instead of BaseActivity.this.
     */
    public Activity activity;
    public ApplicationUtil app;    //全局变量
    public Context context;
    public FragmentManager fm;
    public int width;
    public int height;
    /**
     * Chosen in onCreate from the real screen height: 400 above 2300 pixels, 300 between 1800 and
     * 2300 exclusive, and otherwise it keeps this initial 400.
     */
    public int mapHeight1=400;
    /**
     * Created lazily by showProgressDialog and then reused, so at most one progress dialog exists
     * per activity.
     */
    protected Dialog dialog;
    /**
     * Set in onDestroy and read by isDestroyed only on API levels below JELLY_BEAN_MR2.
     */
    private boolean mDestroyed;
    /**
     * Found by setUpToolbar; while it is non-null, onTitleChanged copies every title change into
     * it.
     */
    TextView mTitleView;
    /**
     * Zero means no guide overlay; setGuideResId must change it before onStart for addGuideImage
     * to show anything.
     */
    private int guideResourceId = 0;
    ScreenShotListenManager screenShotListenManager;
    ShareImageDialog shareImageDialog;
    /**
     * Runs on the thread that built the activity. Message 1, posted by IsLogin, finishes every
     * activity tracked by ApplicationUtil and opens LoadingActivity; DOWN_ERROR shows an
     * update-failure toast.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ApplicationUtil.getInstance().finishAllActivity();
                startActivity(new Intent(getApplicationContext(), LoadingActivity.class));
            } else if(msg.what==DOWN_ERROR){
                Toast.makeText(WjApplication.getInstance(), "更新失败", Toast.LENGTH_SHORT).show();
            }
            super.handleMessage(msg);
        }
    };
    protected ProgressView progressView;
    /**
     * Created on the first UpdateDialog call; later calls reuse the same dialog and only replace
     * its content view.
     */
    private AlertDialog.Builder builder = null;
    private AlertDialog mAlertDialog = null;
    /**
     * These views are bound from the dialog layout inside UpdateDialog, so setVersion, updateInit
     * and the download code need UpdateDialog to have run first.
     */
    TextView version;            //版本
    TextView titleContent;        //版本描述
    ProgressBar pbPro;
    TextView updateTitle;            //版本描述
    Button btnUpdate;
    Button btCancel;
    Button btnNext;
    LinearLayout udpateContent;
    /**
     * Download address stored by UpdateDialog and read later by the download thread and by the
     * fallback in setSpareUrl.
     */
    String url = "";
    private final int DOWN_ERROR= -2;
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is set, so this call comes
        // before super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        // Registering with ApplicationUtil lets finishAllActivity close this activity; onDestroy
        // removes it again.
        app = ApplicationUtil.getInstance(); //初始化全局变量
        app.addActivity(this);
        fm = getSupportFragmentManager();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Log.e("onCreate", this.getClass().getName());

        // A screenshot opens the share dialog with the image path; listening only happens between
        // onResume and onPause.
        screenShotListenManager = ScreenShotListenManager.newInstance(this);
        this.screenShotListenManager.setListener(new ScreenShotListenManager.OnScreenShotListener() {
            public void onShot(String imagePath) {
                showShareImageDialog(imagePath);
            }
        });
        ActivityStackManger.getInstance().addActivity(this);
        // width and height come from the display's app-area size, whereas getScreenHeight reports
        // the real size on API 17 and later, so the two heights can differ.
        Display display = getWindowManager().getDefaultDisplay();
        //获取屏幕的宽
        width = display.getWidth();
        //获取屏幕的高
        height = display.getHeight();
        // Example: a real height of 2400 gives 400 and 2000 gives 300, while 1600, or exactly
        // 2300, leaves the initial 400.
        if(getScreenHeight(this)>2300){
            mapHeight1=400;
        }
        else if(getScreenHeight(this)<2300&&getScreenHeight(this)>1800){
            mapHeight1=300;
        }
        Log.e("屏幕高度","___" +mapHeight1+"___"+ getScreenHeight(this));
        // showProgressView and dismissProgressView rely on this instance, so they must not be
        // called before onCreate.
        progressView = new ProgressView(this, "加载中...");
    }
    /**
     * 获取屏幕的高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        return point.y;
    }
    /**
     * Called after every setContentView. If the layout holds R.id.toolbar, it becomes the action
     * bar with a white-tinted up arrow, and a custom toolbar_title view switches off the built-in
     * title.
     */
    private void setUpToolbar() {
        View mToolbarView = findViewById(R.id.toolbar);
        if (mToolbarView != null) {
            Toolbar toolbar = (Toolbar) mToolbarView;
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.getNavigationIcon().setColorFilter(ResourceUtil.getColor(R.color.white), PorterDuff.Mode.SRC_IN);
            // The assignment inside the condition keeps the title view for onTitleChanged.
            if ((mTitleView = mToolbarView.findViewById(R.id.toolbar_title)) != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
    }
    /**
     * Routes setTitle calls into the custom toolbar title when one was found.
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }
    /**
     * Each setContentView overload runs setUpToolbar after the content is attached, so the toolbar
     * lookup sees the newly set views.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setUpToolbar();
    }
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        setUpToolbar();
    }
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setUpToolbar();
    }
    @Override
    protected void onDestroy() {
        // The cleanup steps sit inside a try, so a failure in one step is logged instead of thrown
        // out of onDestroy.
        super.onDestroy();
        try{
            mDestroyed=true;
            if (app != null) {
                app.removeActivity(this);    //解决退出
            }
            Log.e("onDestroy111", this.getClass().getName());
            // Drops a pending IsLogin restart so it cannot fire after this activity is gone.
            handler.removeMessages(1);
            dismissShareImageDialog();
            System.gc();// 会检查是否有对象要被回收，
            ActivityStackManger.getInstance().removeActivity(this);
        }catch (Exception e){
            Log.e("onDestroy111__",e.getMessage());
        }
    }
    /**
     * From JELLY_BEAN_MR2 the platform answer is used; below it, the flag set in onDestroy answers
     * instead.
     */
    @Override
    public boolean isDestroyed() {
        //low api版本的该方法始终返回false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return super.isDestroyed();
        }
        return mDestroyed;
    }
    /**
     * Mirrors onResume: it ends the analytics page and stops screenshot listening while the
     * activity is not in front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
        MobclickAgent.onPause(this);
        System.gc();// 会检查是否有对象要被回收
        Log.e("onPause", this.getClass().getName());
        screenShotListenManager.stopListen();
    }
    /**
     * The version check runs on every resume, so coming back to any activity can show the update
     * dialog again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getName());
        MobclickAgent.onResume(this);
        Log.e("onResume", this.getClass().getName());
        screenShotListenManager.startListen();
        upDateDatebea();   //版本更新
    }
    /*
     * 点击退回某一个fragment
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * The first call builds the dialog through CommonUI unless the activity is finishing, in which
     * case dialog stays null and the next call tries again; later calls reshow the same instance.
     */
    protected void showProgressDialog() {
        if (dialog == null) {
            if (!isFinishing()) {
                dialog = CommonUI.ShowProgressDialog(this, "");
            }
        } else {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }
    protected void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
    protected void showProgressView() {
        progressView.show();
    }
    /**
     * Unlike the no-argument version, this one also makes the progress view non-cancelable.
     */
    protected void showProgressView(String message) {
        progressView.show(message);
        progressView.setCancelablel(false);//不可点击
    }
    protected void dismissProgressView() {
        progressView.dismiss();
    }
    /**
     * The guide overlay is checked on every start, so an overlay dismissed earlier stays hidden
     * only through the flag saved in AppConfigUtil.
     */
    @Override
    protected void onStart() {
        super.onStart();
        addGuideImage();
    }
    /**
     * Shows the overlay only when a view R.id.baseContentView exists, its parent is a FrameLayout,
     * a guide resource is set and this class has not been guided yet; the image is added last, so
     * it covers the content until tapped.
     */
    public void addGuideImage() {
        View contentView = getWindow().getDecorView().findViewById(R.id.baseContentView);
        if (contentView == null) {
            return;
        }
        if (AppConfigUtil.activityIsGuided(this, getClass().getName())) {
            return;
        }
        ViewParent viewParent = contentView.getParent();
        if (viewParent instanceof FrameLayout) {
            final FrameLayout frameLayout = (FrameLayout) viewParent;
            if (guideResourceId != 0) {
                final ImageView guideImage = new ImageView(this);
                guideImage.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                //指定图片绘制区域(左上角0,0) 到指定的右下角(getWidth()，getHeight())
                guideImage.setScaleType(ImageView.ScaleType.FIT_XY);
                guideImage.setImageResource(guideResourceId);
                guideImage.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        //引导只需要显示一次
                        frameLayout.removeView(guideImage);
                        // The flag is keyed by the runtime class name, so each subclass keeps its
                        // own guided state.
                        AppConfigUtil.setIsGuided(getApplicationContext(), BaseActivity.this.getClass().getName());
                    }
                });
                frameLayout.addView(guideImage);
            }
        }
    }
    /**
     * 为当前Activity设置一个引导图
     *
     * 如果不需要引导图，直接为0
     */
    protected void setGuideResId(int guideResourceId) {
        this.guideResourceId = guideResourceId;
    }

    /**
     * When errorCode is 999, it clears the stored "pass", shows the server message and after 1500
     * ms posts message 1, so the handler restarts at LoadingActivity. With "pass" empty,
     * upDateDatebea no longer shows update dialogs.
     */
    public void IsLogin(Results res){
        if(res.errorCode==999){
            PreferencesUtils.putString(getApplicationContext(), "pass", "");
            Toast toast = Toast.makeText(getApplicationContext(), res.errorMsg,
                    1500);
            toast.show();
            handler.sendEmptyMessageDelayed(1,1500);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * One dialog instance is reused, and its image path is replaced before each show.
     */
    public void showShareImageDialog(String imagePath) {
        if (shareImageDialog == null) {
            shareImageDialog = new ShareImageDialog(context,imagePath);
        }
        shareImageDialog.setImagePath(imagePath);
        shareImageDialog.show();
    }

    public void dismissShareImageDialog() {
        if (shareImageDialog != null) {
            shareImageDialog.dismiss();
        }
    }
    /**
     * Posts the stored loginName to /api/user/updateVer asynchronously. A dialog follows only when
     * the body is non-null, isSuccess and isExistsNewVersion hold, the activity is not finishing
     * and a "pass" is stored.
     */
    public void upDateDatebea(){
        FreeTime free = new FreeTime();
        free.loginName=PreferencesUtils.getString(activity, "loginName");
        RestClient.getService().updateVer(RestClient.getData("/api/user/updateVer", free)).enqueue(new retrofit2.Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                if (response.body() != null) {
                    Results results = response.body();
                    String pass = PreferencesUtils.getString(getApplicationContext(), "pass");
                    if (results.isSuccess) {
                        Token result = (Token) results.result;
                        if (result.isExistsNewVersion) {
                            if(!isFinishing()){
                                if (!StringUtils.isEmpty(pass)) {
                                    //有新版本
                                    boolean isUpdate = result.isUpdate;
                                    String versionCode = result.version;
                                    String con = result.content;
                                    String url = result.url;
                                    // An optional update prompts at most once a day. "upDateTime"
                                    // is written by the cancel button as yyyy-MM-dd, and because
                                    // that format has a fixed width, string order equals date
                                    // order. The same day compares as 0 and is skipped, while a
                                    // later day compares above 0 and prompts. A forced update
                                    // skips this check.
                                    if (!isUpdate) {
                                        String upDateTime = PreferencesUtils.getString(getApplicationContext(), "upDateTime");
                                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                        Date now = new Date();
                                        String today = formatter.format(now);
                                        if (!StringUtils.isEmpty(upDateTime)) {
                                            if (today.compareTo(upDateTime) > 0) {
                                                Permissions(versionCode, con, url, isUpdate);
                                            }
                                        } else {
                                            Permissions(versionCode, con, url, isUpdate);
                                        }
                                    } else {
                                        Permissions(versionCode, con, url, isUpdate);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A failure is only logged; the next check happens on the next onResume.
            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                LogUtils.e(t.getMessage());
            }
        });
    }
    /**
     * 请求权限
     */
    public void  Permissions(final String versionCode, final String con, final String mUrl, final boolean isUpdate){
        PermissionsUtils.getInstance().chekPermissions(this, PermissionsUtils.getInstance().permissionsREAD, new  PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissons() {
                Log.e("判断是否更新","成功");
                UpdateDialog(versionCode,con,mUrl,isUpdate);
            }
            @Override
            public void forbitPermissons() {
                Log.e("判断是否更新","失败");
            }
        });
    }
    /**
     * Inflates a fresh layout on every call, rebinds the field views to it, then shows the shared
     * AlertDialog with this layout as its window content.
     */
    public void UpdateDialog(String versionCode, String con, String mUrl, boolean isUpdate) {
        this.url=mUrl;
        LayoutInflater inflater = LayoutInflater.from(this);
        View main = inflater.inflate(R.layout.dialog_app_us, null, false);
        version = main.findViewById(R.id.version);
        titleContent = main.findViewById(R.id.title_content);
        pbPro = main.findViewById(R.id.pb_pro);
        updateTitle = main.findViewById(R.id.updateTitle);
        udpateContent = main.findViewById(R.id.udpateContent);
        btnUpdate = main.findViewById(R.id.btn_update);
        Button btnUpdateSpare = main.findViewById(R.id.btnUpdateSpare);
        // If the release notes contain "vip", the spare link button replaces the normal update
        // button.
        if(con.indexOf("vip")>=0){
            btnUpdateSpare.setVisibility(View.VISIBLE);
            btnUpdate.setVisibility(View.GONE);
        }
        else {
            btnUpdateSpare.setVisibility(View.GONE);
            btnUpdate.setVisibility(View.VISIBLE);
        }
        setSpare(btnUpdateSpare,mUrl);
        btCancel = main.findViewById(R.id.btn_cancel);
        btnNext = main.findViewById(R.id.btn_next);
        if (builder == null) {
            builder = new AlertDialog.Builder(this);
            mAlertDialog = builder.create();
        }
        // A forced update makes the dialog non-cancelable, and the cancel button is hidden further
        // down.
        if (isUpdate) {
            mAlertDialog.setCancelable(false);
        }
        // The dialog is shown before its window content is replaced, because AlertDialog installs
        // its own layout when first shown, which would cover content set earlier.
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
        mAlertDialog.getWindow().setContentView(main);
        mAlertDialog.setCanceledOnTouchOutside(false);
        //升级
        setVersion(versionCode);
        titleContent.setText(con);
        btCancel.setVisibility(isUpdate?View.GONE:View.VISIBLE);
        updateInit(true);
        // Hides the action buttons, switches the dialog to the progress bar and starts the
        // background download.
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnNext.setVisibility(View.GONE);
                btnUpdate.setVisibility(View.GONE);
                updateInit(false);
                downLoadApk();
            }
        });
        // Stores today's date so upDateDatebea suppresses optional prompts for the rest of the
        // day.
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date now = new Date();
                String today = formatter.format(now);
                PreferencesUtils.putString(getApplicationContext(), "upDateTime", today);
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * Formats R.string.version_text with the version wrapped in a font tag, then parses the result
     * as HTML.
     */
    void setVersion(String versionCode) {
        Spanned spanned = Html.fromHtml(String.format(this.getString(R.string.version_text), "<font color='BLACK'>" + versionCode + "<font>"));
        version.setText(spanned);
    }
    /**
     * true 显示更新说明，false 显示下载进度
     */
    void updateInit(boolean isUpdate) {
        if (isUpdate) {
            udpateContent.setVisibility(View.VISIBLE);
            version.setVisibility(View.VISIBLE);
            updateTitle.setVisibility(View.GONE);
            pbPro.setVisibility(View.GONE);
        } else {
            udpateContent.setVisibility(View.GONE);
            version.setVisibility(View.GONE);
            pbPro.setVisibility(View.VISIBLE);
            updateTitle.setVisibility(View.VISIBLE);
        }
    }
    /**
     * On a worker thread it downloads the package, waits 500 ms, launches the installer and closes
     * the dialog. Any exception along the way falls back to setSpareUrl, which opens the same URL
     * in a viewer.
     */
    protected void downLoadApk() {
        final Thread downLoadThread = new Thread() {
            public void run() {
                try {
                    File file = getFileFromServer(url,pbPro);
                    sleep(500);
                    installApk(file);
                    mAlertDialog.dismiss();
                } catch (Exception e) {
                    Log.e("更新失败","______"+e.getMessage());
                    setSpareUrl(url);
                }
            }
        };
        downLoadThread.start();
    }
    /**
     * 从服务器下载安装包
     */
    File getFileFromServer(String path, ProgressBar pd) throws Exception {
        //如果相等的话表示SD卡存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            try {
            conn.setConnectTimeout(5000);
            //获取要下载的文件的大小
            pd.setMax(conn.getContentLength());
            //获取到服务器返回的数据
            InputStream is = conn.getInputStream();
            //根据系统版本选择保存位置
            File file = null;
            // Only levels above Q use the app's own documents folder; Q and lower write to the
            // external storage root. Either way the file is named app.apk and overwrites any
            // earlier copy.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q){
                File directory = context.getExternalFilesDir( Environment.DIRECTORY_DOCUMENTS);
                file = new File(directory, "app.apk");
            }else{
                file = new File(Environment.getExternalStorageDirectory(), "app.apk");
            }
            BufferedInputStream bis = new BufferedInputStream(is);
            // The output stream closes through try-with-resources, the input stream in the inner
            // finally, and the outer finally disconnects even when reading throws.
            try (FileOutputStream fos = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                //进度条
                pd.setProgress(total);
            }
            } finally {
                bis.close();
            }
            return file;
            } finally {
                conn.disconnect();
            }
        } else {
            return null;
        }
    }
    /**
     * 下载到本地后执行安装并适配7.0
     */
    protected void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(context, "com.wj.ps.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }
    /**
     * 设置备用下载链接
     */
    private void setSpare(Button tv,String url) {
        String text = "<a href=" + url + " >立即更新</a>";
        tv.setText(Html.fromHtml(text));
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }
    /**
     * 打开备用下载
     */
    private void setSpareUrl(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        context.startActivity(intent);
    }

    /**
     * Results are forwarded to PermissionsUtils so the callback registered in Permissions can
     * fire.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("更新","------onRequestPermissionsResult----");
        PermissionsUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Shorthand for starting an activity of the given class from this one.
     */
    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this,clazz));
    }
}

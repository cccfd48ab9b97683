/*
 * Runs the app's main four-page screen: a ViewPager of fragments, driven by a TabLayout whose tabs
 * use custom icon-and-title views, plus the startup work done in onCreate. onCreate fills static
 * Config values, binds views, builds the pages and opens the local database. It also registers for
 * push and reports the device token, checks for an app update and starts the foreground service.
 * Location tracking starts only from queryAppCommon's callback: directly below Android 6.0, or
 * after the permission explanation dialog otherwise. After that, a screen-state receiver holding a
 * partial wake lock is registered once per process, guarded by the application's isRegisterPower
 * flag. Back presses send the task to the home screen instead of finishing the activity.
 */
package com.wj.ps.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.WelvaNix.Library.Utils.AppUtil;
import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.apkfuns.logutils.LogUtils;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.trace.LBSTraceClient;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.wj.ps.Config;
import com.wj.ps.PowerReceiver;
import com.wj.ps.R;
import com.wj.ps.asqlite.MySqlite;
import com.wj.ps.asqlite.UserDao;
import com.wj.ps.baidu.MyLBSService;
import com.wj.ps.baidu.MyLocationListener;
import com.wj.ps.baidu.MyLocationService;
import com.wj.ps.baidu.PushLocationService;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.RzBean;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.request.FreeTime;
import com.wj.ps.bean.request.order.MesModel;
import com.wj.ps.common.ApplicationUtil;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.dialog.PermissionDpUtils;
import com.wj.ps.home.adapter.FragmentViewPagerAdapter;
import com.wj.ps.home.fragment.GetOrderFragment;
import com.wj.ps.home.fragment.HomeFragmentNew;
import com.wj.ps.home.fragment.MyWalletFragment;
import com.wj.ps.home.fragment.PersonFragment;
import com.wj.ps.service.ProcessService.HooliganActivity;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.InterfaceCallback;
import com.wj.ps.utils.PermissionsUtils;
import com.wj.ps.utils.dialog.DialogNewYesInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends BaseActivity {
    /**
     * Static, so it outlives this instance and can be reached without a reference to the activity;
     * it is assigned in onCreate.
     */
    public static MySqlite helper;
    private Unbinder mUnbinder;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    //存放Fragment的集合
    private List<Fragment> fragments;
    //viwPager 的adpter
    FragmentViewPagerAdapter adapter;
    //定订标题栏的标题集合
    private List<String> titles;
    //tab 栏的图标
    private int[] tabIcons = {
            R.drawable.selector_tab_home,
            R.drawable.selector_tab_task,
            R.drawable.selector_tab_y,
            R.drawable.selector_tab_person};

    private LocationClient mLocationClient;
    private TextView mText;
    public List<String> mlistAppInfo;
    /**
     * After setupTabIcons' loop this holds the last tab, the only one whose dot setVis updates;
     * the listener's own tab parameter shadows it.
     */
    TabLayout.Tab tab;

    /**
     * Hold the calls enqueued by uploadInfo and updateVersion respectively.
     */
    Call<Results<Token>> callUpload;
    Call<Results<Token>> resultInfoList;

    /**
     * Assigned in startLocation; registerPowerReceiver dereferences it, so it must only run after
     * that assignment.
     */
    ApplicationUtil trackApp;

    /**
     * Index of the selected page, written by the tab listener; initView sets it to 0 even when it
     * chose page 1.
     */
    int posiont;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is applied before the content view is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏
        // Version name and ANDROID_ID are kept in static Config fields for use outside this
        // activity.
        Config.version = AppUtil.getAppVersion(getApplicationContext());
        Config.mAndroidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        setContentView(R.layout.activity_home);
        // Fills tabLayout and viewPager through HomeActivity_ViewBinding; initView uses both, so
        // this must come before it.
        mUnbinder = ButterKnife.bind(this);
        // Both location libraries are told consent was given before MyLBSService and the location
        // service are started later.
        LocationClient.setAgreePrivacy(true);
        LBSTraceClient.setAgreePrivacy(getApplicationContext(),true);
        initView();
        helper = UserDao.getIntance(this);
        // Forces the database to be opened or created now rather than on its first query.
        helper.getWritableDatabase();
        Config.LoginName = PreferencesUtils.getString(getApplicationContext(), "loginName");
        // The three calls below are asynchronous, so their results can arrive in any order.
        setUMengtToken();
        updateVersion();
        queryAppCommon();
        Intent intent = new Intent(this, HooliganActivity.class);
        // From Android 8.0 a service started this way must be started as a foreground service, and
        // it then has to call startForeground itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }

        setNotification();

        mlistAppInfo = new ArrayList<>();
        // Started on every create, independent of the permission flow that gates startLocation.
        MyLBSService.newInstance(getApplicationContext()).start();
        queryStatus();

        setLiveEventBus();
    }

    private void initView() {
        // The launch intent's messageType is only compared with "18" below.
        String messageType = getIntent().getStringExtra("messageType");
        // A zero indicator height hides the underline, so the selector icons in the custom tab
        // views show which tab is selected.
        tabLayout.setSelectedTabIndicatorHeight(0);
        // 将fragment装进列表中
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // List order is page order; index 0 must stay a HomeFragmentNew because initView and
        // onActivityResult cast it.
        fragments.add(HomeFragmentNew.newInstance("One"));
        fragments.add(new GetOrderFragment());
        fragments.add(MyWalletFragment.newInstance(false));
        fragments.add(PersonFragment.newInstance("three"));

        titles.add("派单中心");
        titles.add("任务大厅");
        titles.add("我的钱包");
        titles.add("个人中心");

        // viewpager加载adapter
        adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // A limit of 4 covers all 4 pages, so each page stays in memory once created and is not
        // rebuilt when the user switches tabs.
        viewPager.setOffscreenPageLimit(4);
        // TabLayout加载viewpager
        tabLayout.setupWithViewPager(viewPager);
        // Must follow setupWithViewPager, which creates the tabs that getTabAt returns.
        setupTabIcons();
        // The branch below always sets the item again.
        viewPager.setCurrentItem(1);
        // A stored GrabSheet value of "16" opens page 1; any other value opens page 0. The flag is
        // cleared either way, so it only affects this launch.
        if (StringUtils.isEquals(PreferencesUtils.getString(this, Config.GrabSheet), "16")) {
            PreferencesUtils.putString(this, Config.GrabSheet, "");
            viewPager.setCurrentItem(1);
        } else {
            PreferencesUtils.putString(this, Config.GrabSheet, "");
            viewPager.setCurrentItem(0);
            // On page 0, messageType "18" also sets the grab-sheet flag on the home fragment.
            if (StringUtils.isEquals(messageType, "18")) {
                HomeFragmentNew fragment = (HomeFragmentNew) fragments.get(0);
                fragment.setGrabSheet(true);
            }
        }
        posiont = 0;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    Fragment currentFragment;


    private void setupTabIcons() {
        // Replaces each tab's default view with the item_tab view inflated for its index.
        for (int i = 0; i < adapter.getCount(); i++) {
            tab = tabLayout.getTabAt(i);
            tab.setCustomView(getTabView(i));
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                // Tabs are matched by identity; each branch records the fragment in
                // currentFragment, which onActivityResult reads, and the index in posiont.
                if (tab == tabLayout.getTabAt(0)) {

                    setTabs(0);
                    posiont = 0;
                } else if (tab == tabLayout.getTabAt(1)) {
                    setTabs(1);
                    posiont =1;
                } else if (tab == tabLayout.getTabAt(2)) {
                    setTabs(2);
                    posiont = 2;
                } else if (tab == tabLayout.getTabAt(3)) {
                    setTabs(3);
                    posiont = 3;
                }
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {

            }
        });
    }


    public void setTabs(int position) {
        // Only tab selection sets this, so it stays null until the user picks a tab, and
        // onActivityResult then notifies no fragment.
        currentFragment = fragments.get(position);
        viewPager.setCurrentItem(position);
    }

    private void setLiveEventBus() {
        //  监听我的钱包
        LiveEventBus.get("mCurrentAssets", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                HomeViewModel.setPointRanking(HomeActivity.this);
            }
        });

    }

    /**
     * Re-evaluates the dot on the last tab; it does nothing before setupTabIcons has assigned tab.
     */
    public void setVis() {
        if (null != tab) {
            View vis = tab.getCustomView().findViewById(R.id.iv_rect);
            LogUtils.e("---");
            if (vis != null)
                vis.setVisibility(isVis() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns true as soon as any key in Config.isVis has no stored true (a missing key reads as
     * false); an empty list gives false. For example, keys a=true and b missing gives true, so the
     * dot shows.
     */
    boolean isVis() {
        boolean isVis = false;
        for (String item : Config.isVis) {//默认展示  任一不消失
            if (!PreferencesUtils.getBoolean(this, item, false)) {
                isVis = true;
                break;
            }
        }
        return isVis;
    }

    public View getTabView(int position) {
        // With a null root, the layout params on item_tab's root view are ignored.
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
        TextView tv = view.findViewById(R.id.txt_title);
        View vis = view.findViewById(R.id.iv_rect);
        // Only the last tab evaluates the dot; the other tabs keep the visibility set in the
        // layout.
        if (position == titles.size() - 1) {
            vis.setVisibility(isVis() ? View.VISIBLE : View.GONE);
        }
        tv.setText(titles.get(position));
        tv.setTextSize(12);
        ImageView img = view.findViewById(R.id.img_title);
        // Position must be below 4 and below titles.size(), or the lookups throw.
        img.setImageResource(tabIcons[position]);
        return view;
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Nulling it after unbind keeps a second onDestroy from calling unbind again, which would
        // throw.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    void setUMengtToken() {
        // Success reports the device token and failure reports "", so the server is updated in
        // both cases.
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.e("友盟推送", "注册成功：deviceToken：----HomeActivity---->  " + deviceToken);
                updateCID(deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e("友盟推送", "注册失败：----HomeActivity---->  s:" + s + "," + "s1:" + s1);
                updateCID("");
            }
        });
    }

    /**
     * Sends loginName, mlistAppInfo and the token to /api/user/upload/info. The response body is
     * read but unused, and failures are silent.
     */
    void uploadInfo(String cid) {
        MesModel mesModel = new MesModel();
        mesModel.loginName = PreferencesUtils.getString(getApplicationContext(), "loginName");
        mesModel.appPackage = mlistAppInfo;
        mesModel.uPushDeviceToken = cid;
        callUpload = RestClient.getService().updateCID(RestClient.getData("/api/user/upload/info", mesModel));
        callUpload.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                response.body();
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {

            }
        });

    }

    void updateCID(String cid) {
        // The callback is empty, so the server's reply is dropped.
        HomeViewModel.updatecid(getApplicationContext(),new InterfaceCallback<String>() {
            @Override
            public void callback(String str) {
            }
        },cid);
    }

    void updateVersion() {


        FreeTime freeTime = new FreeTime();
        freeTime.loginName = PreferencesUtils.getString(this, "loginName");
        // Posts loginName; a reply whose isExistsNewVersion is true may lead to the update prompt.
        resultInfoList = RestClient.getService().updateVer(RestClient.getData("/api/user/updateVer", freeTime));
        resultInfoList.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                // A null body, for example from a non-2xx reply, ends without any message.
                if (response.body() != null) {
                    Results results = response.body();
                    IsLogin(results);
                    if (results.isSuccess) {
                        Log.e("更新", "-------isSuccess---");
                        Token token = (Token) results.result;
                        String appVersion = AppUtil.getAppVersion(getApplicationContext());
                        int versionCode = AppUtil.getVersionCode(getApplicationContext());
                        boolean isExistsNewVersion = token.isExistsNewVersion;//是否需要更新
                        if (isExistsNewVersion) {//app是否有最新版本，如果有最新版本会有更新
                            // Showing a dialog on a finishing activity can fail with a window
                            // token error, so nothing is shown then.
                            if (!isFinishing()) {
                                boolean isUpdate = token.isUpdate;//是否必须更新
                                String newVersionName = token.version;
                                String newVersionDesc = token.content;
                                String url = token.url;
                                String upDateTime = PreferencesUtils.getString(getApplicationContext(), "upDateTime");
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                String today = sdf.format(new Date());
                                // A forced update always prompts. An optional one prompts when no
                                // upDateTime is stored or when today's yyyy-MM-dd string sorts
                                // after it. These strings sort in date order, so a stored value
                                // equal to today gives 0 and the prompt is skipped for that day.
                                if (!isUpdate) {
                                    if (!StringUtils.isEmpty(upDateTime)) {//最近一次保存时间
                                        if (today.compareTo(upDateTime) > 0) {//今天晚于最近一次保存时间
                                            // Every prompting path calls Permissions with the same
                                            // arguments, isUpdate included.
                                            Permissions(newVersionName, newVersionDesc, url, isUpdate);
                                        }
                                    } else {
                                        Permissions(newVersionName, newVersionDesc, url, isUpdate);
                                    }
                                } else {
                                    Permissions(newVersionName, newVersionDesc, url, isUpdate);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                LogUtils.e(t.getMessage());
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request code, notifies currentFragment if it implements
        // OnHotelChangedListener.
        if (resultCode == RESULT_OK) {
            if (currentFragment instanceof BaseFragment.OnHotelChangedListener) {
                final BaseFragment.OnHotelChangedListener listener = (BaseFragment.OnHotelChangedListener) currentFragment;
                listener.onChanged();
            }
        }

        // For request 99 this switches to page 0 and passes the "boolean" extra to the home
        // fragment; it relies on the returning activity having set result data.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            viewPager.setCurrentItem(0);
            boolean grabSheet = data.getBooleanExtra("boolean", false);
            HomeFragmentNew fragment = (HomeFragmentNew) fragments.get(0);
            fragment.setGrabSheet(grabSheet);
        }
    }

    //记录用户首次点击返回键的时间
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // With exitTime starting at 0, the first press always shows the toast. For example, a
            // second press 1500 ms later is within 2000 and goes home, while one 2500 ms later
            // shows the toast again and restarts the timer.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(this, "再按一下退到后台", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                // 回到桌面而不是关闭页面
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addCategory(Intent.CATEGORY_HOME);
                // Launching the launcher leaves this activity alive behind it instead of finishing
                // it.
                startActivity(i);
            }
            // Returning true consumes the back key, so the default handling, which would finish
            // the activity, never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    void  queryAppCommon(){
        // Location setup starts only when HomeViewModel invokes this callback; the Token is not
        // used.
        HomeViewModel.queryAppCommon(this, new InterfaceCallback<Token>() {
            @Override
            public void callback(Token token) {
                if (Build.VERSION.SDK_INT >=  android.os.Build.VERSION_CODES.M) { // 6.0才用动态权限
                    permissionDialog();
                } else {
                    startLocation();
                }
            }
        });
    }

    /**
     * Created in registerPowerReceiver and reused on later calls.
     */
    private PowerReceiver powerReceiver = null;
    private PowerManager.WakeLock wakeLock = null;
    private PowerManager powerManager = null;

    public void startLocation() {
        trackApp = ApplicationUtil.getInstance();
        MyLocationService instance = MyLocationService.getInstance(getApplicationContext());
        // Continuous location and PushLocationService start regardless of how the permission
        // dialog was answered.
        instance.registerListener(new MyLocationListener());
        instance.start();
        startService(new Intent(getApplicationContext(), PushLocationService.class));

        // isIgnoringBatteryOptimizations exists only from API 23. When the app is not exempt, the
        // system exemption request screen opens.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            String packageName = ApplicationUtil.getInstance().getPackageName();
            PowerManager pm = (PowerManager) ApplicationUtil.getInstance().getSystemService(Context.POWER_SERVICE);
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                startActivity(intent);
            }
        }

        // Must be set before registerPowerReceiver, which dereferences it while wakeLock is still
        // null.
        powerManager = (PowerManager) ApplicationUtil.getInstance().getSystemService(Context.POWER_SERVICE);
        registerPowerReceiver();
    }








    /**
     * 注册电源锁广播
     */
    private void registerPowerReceiver() {
        // The flag lives on the Application, so across activity instances the receiver is
        // registered once per process.
        if (trackApp.isRegisterPower) {
            return;
        }
        if (wakeLock == null) {
            // A partial wake lock keeps the CPU running with the screen off; it is handed to
            // PowerReceiver, and this class never acquires it.
            wakeLock = powerManager.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK, "track upload");
        }
        if (powerReceiver == null) {
            powerReceiver = new PowerReceiver(wakeLock);
        }
        IntentFilter filter = new IntentFilter();
        // Screen on and off broadcasts reach only receivers registered at runtime, which is why
        // this receiver is registered in code on the application context.
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        trackApp.registerReceiver(powerReceiver, filter);
        trackApp.isRegisterPower = true;

    }

    public void setNotification() {
        boolean isEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!isEnabled) {
            final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this)
                    .setMessage("请在设置中打开快达APP的通知权限")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    })
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // The extras cover several Android versions: EXTRA_APP_PACKAGE on
                                // newer releases, and app_package with app_uid on older ones.
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                                intent.putExtra("android.intent.extra.CHANNEL_ID", getApplicationInfo().uid);
                                intent.putExtra("app_package", getPackageName());
                                intent.putExtra("app_uid", getApplicationInfo().uid);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // 出现异常则跳转到应用设置界面
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        }
                    }).create();
            alertDialog.show();
            // getButton returns the buttons only after show(), so the colours are set afterwards.
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);

        }
    }

    public void queryStatus() {
        // Both callbacks dismiss the dialog, so it closes whether the request succeeds or fails.
        showProgressDialog();
        FreeTime freeTime = new FreeTime();

        freeTime.loginName = PreferencesUtils.getString(this, "loginName");
        retrofit2.Call<Results<RzBean>> resultInfoList = RestClient.getService().queryRzStatus(RestClient.getData("/api/user/info/check", freeTime));
        resultInfoList.enqueue(new Callback<Results<RzBean>>() {
            @Override
            public void onResponse(Call<Results<RzBean>> call, Response<Results<RzBean>> response) {
                dismissProgressDialog();
                if (response.body() != null) {
                    Results<RzBean> results = response.body();
                    IsLogin(results);
                    if (results.isSuccess) {
                        RzBean rzBean = results.result;
                        // An empty license leaves the previous Config.carLicense in place.
                        if (!StringUtils.isEmpty(rzBean.getCarLicense()))
                            Config.carLicense = rzBean.getCarLicense();
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<RzBean>> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }

    private void permissionDialog() {
        String title = "快达配送需要使用到您的位置权限，位置权限主要用于城市定位根据城市信息进行订单的派送，若拒绝存储权限和定位权限部分功能可能无法正常使用。是否同意?";
        // startLocation runs whatever the Boolean is; false also shows a toast about enabling
        // location.
        PermissionDpUtils.getInstance().setLocation(this, new DialogNewYesInterface<Boolean>() {
            @Override
            public void onConfirm(Boolean aBoolean) {
                Log.e("权限说明弹窗", "____"+aBoolean);
                startLocation();
                if(!aBoolean){
                    ToastUtils.showLong("请在设置中打开位置权限在进行相关操作");
                }
            }
        }, title, "请在设置中打开位置权限在进行相关操作");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the base handling, results are also forwarded to the PermissionsUtils singleton.
        PermissionsUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 设置定位参数
     */
    public LocationClientOption initLocation(int time) {
        // time goes straight to setScanSpan as the interval between continuous requests; the
        // option is only returned, so the caller must apply it to a LocationClient.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//定位模式：高精度
        option.setCoorType("bd09ll");//返回的定位结果坐标系
        option.setScanSpan(time);//连续定位请求的间隔
        option.setIsNeedAddress(true);//需要地址信息
        option.setIsNeedLocationDescribe(true);//需要地址描述
        option.setNeedDeviceDirect(false);//不需要设备方向结果
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(false);
        option.setIgnoreKillProcess(true);//stop时不杀死定位进程
        option.setIsNeedLocationPoiList(false);//不需要POI结果
        option.SetIgnoreCacheException(false);
        option.setNeedNewVersionRgc(true);//需要最新版本的地址信息
        return option;
    }

}

/*
 * Drives the start screen: on first creation it picks a delayed login form, the promo step or an
 * automatic login from saved credentials. A login posts the credentials, saves the token and
 * credentials to preferences on success, then calls getWelcome. getWelcome fetches a promo image;
 * with a URL it shows a full-screen dialog with a five-second countdown run by handler, otherwise
 * it goes straight to startApp. startApp cancels the countdown and opens HomeActivity with this
 * activity's extras, and failed requests open a retry-or-exit dialog.
 */
package com.wj.ps.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.WelvaNix.Library.Utils.AppUtil;
import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.openBean;
import com.wj.ps.bean.openDataBean;
import com.wj.ps.bean.request.login.Login;
import com.wj.ps.common.ApplicationUtil;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.home.HomeActivity;
import com.wj.ps.login.fragment.LoadingFragment;
import com.wj.ps.login.fragment.LoginFragment;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.TimeUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadingActivity extends BaseActivity {

    /**
     * Path of the login endpoint, wrapped together with the request by RestClient.getData in
     * submit.
     */
    private final String ACTION = "/api/user/login";
    /**
     * Fragment currently placed in R.id.content: first the LoadingFragment placeholder, later the
     * LoginFragment.
     */
    Fragment frTag;
    Call<Results<Token>> callIsLogin;
    /**
     * Reused by every submit call; its fields are overwritten each time and read back in the
     * success callback, so the stored credentials are those of the latest submit.
     */
    Login login = new Login();
    String imgUrl;
    @Override
    protected void onResume() {
        super.onResume();
        SPUtils.getInstance().put("Roll ",0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e("zltdpda","____11111____"+ TimeUtils.MMddHHmmss(TimeUtils.getCurrentTimeMillis()));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading);
        Config.version = AppUtil.getAppVersion(getApplicationContext());
        // Only on first creation; after recreation the fragment manager restores the shown
        // fragment and no login is started again.
        if (savedInstanceState == null) {
                mPass = PreferencesUtils.getString(this,"pass");
                mName = PreferencesUtils.getString(this,"loginName");
                // No saved password: show the placeholder for one second, then either log in or
                // show the login form.
                if (StringUtils.isBlank(mPass)){
                    frTag = LoadingFragment.newInstance();
                    frTag.setArguments(getIntent().getExtras());
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content, frTag).commit();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Checks the field again after the delay; with a password it logs in,
                            // otherwise it swaps in the login form.
                            if (!StringUtils.isBlank(mPass)){
                                submit(mName,mPass,true);
                            }else {
                                frTag = LoginFragment.newInstance();
                                frTag.setArguments(getIntent().getExtras());
                                getSupportFragmentManager().beginTransaction()
                                        .replace(R.id.content, frTag).commitAllowingStateLoss();
                            }
                        }
                    },1000);
                }else if (!TextUtils.isEmpty(Config.token)) {
                    getWelcome();
                }else {
                    submit(mName,mPass,true);
                }
        }
    }


    void startApp(){
        // Cancels a pending countdown tick, so a skip tap does not lead to a second startApp when
        // the count reaches zero.
        handler.removeMessages(0);
        Log.e("zltdpda","____22222____"+TimeUtils.MMddHHmmss(TimeUtils.getCurrentTimeMillis()));
        if (SPUtils.getInstance().getBoolean("mIFlytekinitialization")){
            // The flag is cleared before the SDK init, so the init runs once each time the flag
            // has been set to true.
            SPUtils.getInstance().put("mIFlytekinitialization",false);
            ApplicationUtil.getInstance().initUmengSDK();
        }
        Intent intent = new Intent(this, HomeActivity.class);
        // Forwards the launch extras so HomeActivity receives the same data this activity was
        // started with.
        if (getIntent()!= null && (getIntent().getExtras()!=null))
            intent.putExtras(getIntent().getExtras());
        startActivity(intent);
    }

    /**
     * Seconds left in the countdown; it starts at 5 and is only ever decremented, so the countdown
     * runs once per activity instance.
     */
    private int time = 5 ;
    TextView mText;
    /**
     * Each message takes one second off time, shows it in mText and re-posts itself after 1000 ms;
     * showOpenImage posts the first one, so the label shows 4, 3, 2, 1, 0 and startApp runs on the
     * fifth tick, about five seconds after the dialog opens.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            time--;
            // mText is assigned in showOpenImage before the first message is posted.
            mText.setText(time+"s\t跳转");
            if (time==0) {
                startApp();
                return;
            }
            handler.sendEmptyMessageDelayed(0,1000);
        }
    };

    @Override
    protected void onDestroy() {
        // Drops all pending ticks so the handler never updates the view or starts HomeActivity
        // after this activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Validates the input, posts the login and handles the answer asynchronously; IsLogin decides
     * whether a rejected login is handed to IsLogin.
     */
    public void submit(String name, String pass, boolean IsLogin) {
        if (StringUtils.isBlank(name)) {
            CommonUI.showFailToast(this, "手机不能为空");
            return;
        }

        if (StringUtils.isBlank(pass)) {
            CommonUI.showFailToast(this, "密码不能为空");
            return;
        }

        login.loginName = name;
        login.password = pass;

        callIsLogin = RestClient.getService().isLogin(RestClient.getData(ACTION,login));

        // The progress dialog is shown before enqueue and dismissed first thing in both callbacks.
        showProgressDialog();

        callIsLogin.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                dismissProgressDialog();

                // A response without a body, such as an error status, is handled like a network
                // failure and offers a retry.
                if (response.body() == null) {
                    isShowSucess();
                    return;
                }

                Results<Token> mresult = response.body();

                if (mresult.isSuccess) {

                    // The token goes to both Config and preferences, and the credentials and real
                    // name are saved so later starts can log in automatically; Config.LoginName is
                    // read back from what was just stored.
                    Config.token = mresult.result.token;
                    PreferencesUtils.putString(LoadingActivity.this.getApplicationContext(),"token",mresult.result.token);
                    PreferencesUtils.putString(LoadingActivity.this.getApplicationContext(),"loginName",login.loginName);
                    PreferencesUtils.putString(LoadingActivity.this.getApplicationContext(),"pass",login.password);
                    PreferencesUtils.putString(LoadingActivity.this.getApplicationContext(),"userName",mresult.result.real_name);
                    Config.LoginName = PreferencesUtils.getString(LoadingActivity.this.getApplicationContext(),"loginName");
                    getWelcome();
                }
                else {
                    // The toast shows the server's message before it is replaced below.
                    CommonUI.showFailToast(LoadingActivity.this, mresult.errorMsg );
                    // 判断是否重新登录
                    if (IsLogin) {
                        // The result is rewritten to code 999 with a fixed message before being
                        // handed to IsLogin.
                        mresult.errorCode = 999;
                        mresult.errorMsg = "账号异常";
                        IsLogin(mresult);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                dismissProgressDialog();
                isShowSucess();
            }
        });

    }
    /**
     * Non-cancelable dialog shown after a failed login request; retry re-reads the credentials
     * from preferences, not from the fields, and calls submit again.
     */
    void isShowSucess(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.err_text));
        builder.setCancelable(false);
        builder.setPositiveButton("重试", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
               final String pass =  PreferencesUtils.getString(LoadingActivity.this,"pass");
               final String name =  PreferencesUtils.getString(LoadingActivity.this,"loginName");
                submit(name,pass,true);
            }
        });
        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Exit closes this activity without opening the home screen.
                LoadingActivity.this.finish();
            }
        });
        builder.show();
    }

    String mName;
    String mPass;

    /**
     * 验证用户名密码成功之后 进入首页;
     */
    private void getWelcome(){
        openBean bean  = new openBean();
        // Requests the promo with the stored login name and source id "1".
        bean.loginName = PreferencesUtils.getString(this,"loginName");
        bean.sourceId = "1";
        showProgressDialog();
        RestClient.getService().queryOpen(RestClient.getData("/openApi/activity",bean)).enqueue(new Callback<Results<openDataBean>>() {
            @Override
            public void onResponse(Call<Results<openDataBean>> call, Response<Results<openDataBean>> response) {
                dismissProgressDialog();
                Results<openDataBean> results = response.body();
                if (results!=null){
                    // Only a result whose code equals Config.CODE and that carries a non-empty
                    // image URL shows the dialog; every other outcome, including a network
                    // failure, goes straight to startApp.
                    if (results.errorCode ==Config.CODE){
                        Log.e("Welcome111111111","Welcome");
                        openDataBean bean  = results.result;
                        if (!StringUtils.isEmpty(bean.getImgUrl())){
                            imgUrl = bean.getImgUrl();
                            showOpenImage();
                        }else {
                            startApp();
                        }
                    }else {
                        startApp();
                    }
                }else {
                    startApp();
                }
            }

            @Override
            public void onFailure(Call<Results<openDataBean>> call, Throwable t) {
                dismissProgressDialog();
                startApp();
            }
        });
    }

    private void showOpenImage() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_pop,null);
        ImageView imageView = view.findViewById(R.id.mImage);
        mText= view.findViewById(R.id.mText);
        mText.setText("5s\t跳转");

        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.getWindow().setContentView(view);//自定义布局应该在这里添加，要在dialog.show()的后面
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // The dialog window is sized to the full display width and height, with no background
        // drawable.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = display.getWidth();
        params.height = display.getHeight();
        dialog.getWindow().setBackgroundDrawable(null);
        dialog.getWindow().setAttributes(params);
        // Starts the countdown with its first tick in one second, while the image loads in
        // parallel.
        handler.sendEmptyMessageDelayed(0,1000);
        Glide.with(this).load(imgUrl).into(imageView);
        // Tapping the countdown text skips the wait; startApp also cancels the pending tick.
        mText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startApp();
            }
        });
    }
}

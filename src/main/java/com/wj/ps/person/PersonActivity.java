/*
 * Serves as the profile and settings hub. One click handler opens the settings, account, password,
 * agreement and feedback screens, dials the support number, or builds the contacts page address.
 * It also asks the server whether a newer version exists, and uploads photos returned with
 * REQUEST_CODE, storing the server's file name in Config.personIcon. quitApp logs out by clearing
 * saved login data, stopping the location services and restarting at LoadingActivity. The back key
 * and the home button both finish with RESULT_OK.
 */
package com.wj.ps.person;

import android.net.Uri;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.AppUtil;
import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.wj.ps.Config;
import com.wj.ps.GoSetting;
import com.wj.ps.R;
import com.wj.ps.baidu.MyLBSService;
import com.wj.ps.baidu.MyLocationService;
import com.wj.ps.baidu.PushLocationService;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.request.FreeTime;
import com.wj.ps.common.ApplicationUtil;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.FragmentActivity;
import com.wj.ps.common.view.CircleBitmapDisplayer;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.home.AbnormalFeedbackActicity;
import com.wj.ps.home.AccountCancellationAcyivity;
import com.wj.ps.home.PrivacyActivity;
import com.wj.ps.login.LoadingActivity;
import com.wj.ps.service.RestClient;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonActivity extends BaseActivity {

    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.updateApp)
    LinearLayout updateApp;
    @BindView(R.id.mes)
    LinearLayout mes;
    @BindView(R.id.start_ph)
    LinearLayout startPh;
    @BindView(R.id.mSetUp)
    LinearLayout mSetUp;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.mSubordinate)
    TextView mSubordinate;
    @BindView(R.id.openService)
    TextView openService;
    /**
     * Image display options: cached in memory and on disk, drawn as a circle, and showing the
     * ic_person_person drawable for an empty address or a failed load.
     */
    DisplayImageOptions options;
    /**
     * Request code that onActivityResult must match before it reads the picked photos.
     */
    public static final int REQUEST_CODE = 0X00;
    Call<Results<Token>> resultInfoList;
    Call<Results<Token>> calluploadImage;
    /**
     * Path of the photo most recently passed to udapteImage.
     */
    String filePhoto;
    boolean isOpen;
    private LinearLayout mLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person);
        ButterKnife.bind(this);
        // Appending an empty string turns whatever getAppVersion returns into text for the label.
        version.setText(AppUtil.getAppVersion(this.getApplicationContext()) + "");
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new CircleBitmapDisplayer())
                .showImageForEmptyUri(R.drawable.ic_person_person)
                .showImageOnFail(R.drawable.ic_person_person)
                .cacheInMemory(true)
                .build();

        mLinearLayout = findViewById(R.id.abnormal);

            // The subordinate text comes from the launching intent; without that extra the label
            // is set to null, which TextView shows as empty.
            String mSubordinateData=getIntent().getStringExtra("mSubordinate");
            mSubordinate.setText(mSubordinateData);

    }

    /**
     * Every listed id lands in this one method and is told apart by the switch; an id added to the
     * list also needs its own case, or its click does nothing.
     */
    @OnClick({R.id.gosetting, R.id.updateApp, R.id.mes, R.id.mSetUp, R.id.start_ph, R.id.btn_submit, R.id.clockin,
            R.id.cancellation, R.id.mContactCustome, R.id.cars, R.id.pass, R.id.User_Agreement, R.id.Privacy_Agreement, R.id.abnormal})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.mSetUp:
                startActivity(new Intent(this, SetUpActivity.class));
                break;
            case R.id.cancellation:
                startActivity(new Intent(this, AccountCancellationAcyivity.class));
                break;
            case R.id.gosetting:
                startActivity(new Intent(this, GoSetting.class));
                break;
            case R.id.updateApp:
                updateVersion();
                break;
            case R.id.cars:

                startActivity(new Intent(this, UpdatePhoneActivity.class));
                break;

            case R.id.start_ph:
                finish();
                break;

            // Both support entries fall through to the same call, which passes one fixed number to
            // AppUtil.startPh.
            case R.id.mes: //智能客服
            case R.id.mContactCustome: //联系客服
                AppUtil.startPh("4000000000", this);
                break;

            // The password screen is the shared FragmentActivity, chosen by its title extra alone,
            // while the user agreement also passes a url extra.
            case R.id.pass: //修改密码
                startActivity(new Intent(this, FragmentActivity.class)
                        .putExtra("title", getString(R.string.password)));
                break;
            case R.id.User_Agreement:  //用户协议
                startActivity(new Intent(this, FragmentActivity.class)
                        .putExtra("title", getString(R.string.xieyi_title))
                        .putExtra("url", "http://app.example//h5/register_agreement.html"));
                break;
            case R.id.Privacy_Agreement:  //隐私协议
                startActivity(new Intent(this, PrivacyActivity.class));
                break;
            case R.id.abnormal:  //异常反馈
                startActivity(new Intent(this,AbnormalFeedbackActicity.class));
                break;
            case R.id.btn_submit:   //退出登录
                quitApp();
                break;

            case R.id.clockin:
                // The login name and token go through Uri.encode, so characters such as & or =
                // inside them cannot split the query string.
                String url = "https://app.example//h5/contacts.html?loginName=" + Uri.encode(PreferencesUtils.getString(this, "loginName")) + "&token=" + Uri.encode(Config.token);
                startActivity(new Intent(this, FragmentActivity.class).
                        putExtra("title", getString(R.string.my_income_ph))
                        .putExtra("url", url));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for REQUEST_CODE that carries data is handled; the picked
        // photos are read from the keyOfEasyPhotosResult extra.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE && data != null) {
            //返回的信息
            List<String> resultPaths = new ArrayList<>();
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            for (int i = 0; i < resultPhotos.size(); i++) {
                resultPaths.add(resultPhotos.get(i).path);
            }
            // Each path is uploaded in its own request, and filePhoto is left holding the last
            // path.
            for (String resultPath : resultPaths) {

                filePhoto = resultPath;
                udapteImage(new File(resultPath));
            }
        }
    }


    /**
     * Shows the progress dialog, builds a multipart map from the file and posts it with the
     * trimmed login name; both callbacks close the dialog.
     */
    void udapteImage(File file) {

        showProgressDialog();

        String loginNameStr = PreferencesUtils.getString(this, "loginName");

        // With a null file the map stays empty, and the upload is still sent with no file part.
        Map<String, RequestBody> mapLogin = null;
        try {

            RequestBody requestBody = null;
            mapLogin = new HashMap<>();

            if (file != null) {
                requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // The key closes the quoted part name and appends a filename attribute, so a
                // multipart header built from this key also names the file.
                mapLogin.put("file\";filename=\"" + file.getName(), requestBody);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        calluploadImage = RestClient.getService().uploadImagePerson(loginNameStr.trim(), mapLogin);
        calluploadImage.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                dismissProgressDialog();

                final Results<Token> info = response.body();
                dismissProgressDialog();
                if (info != null) {
                    //成功
                    if (info.isSuccess) {
                        // On success Config.personIcon becomes a fixed image prefix plus the
                        // fileName the server returned; an unsuccessful result shows the server's
                        // errorMsg instead.
                        Config.personIcon = "http://app.example//img/" + info.result.fileName;
                    } else {
                        CommonUI.showFailToast(PersonActivity.this, info.errorMsg);
                    }

                }

            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                dismissProgressDialog();
                CommonUI.showFailToast(PersonActivity.this, "图片上传失败");

            }
        });

    }

    void updateVersion() {
        FreeTime versionInfo = new FreeTime();
        versionInfo.loginName = PreferencesUtils.getString(this, "loginName");
        // Checks for a newer version without a progress dialog; a failed request is only logged.
        resultInfoList = RestClient.getService().updateVer(RestClient.getData("/api/user/updateVer", versionInfo));
        resultInfoList.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                if (response.body() != null) {
                    Results<Token> info = response.body();
                    // The body goes to IsLogin before isSuccess decides between reading the result
                    // and showing errorMsg.
                    IsLogin(info);
                    if (info.isSuccess) {
                        Token tokenData = info.result;

                        AppUtil.getAppVersion(getApplicationContext());

                        // When isExistsNewVersion is set, the version, content, url and isUpdate
                        // values from the result are passed to Permissions; otherwise a toast says
                        // the app is already up to date.
                        if (tokenData.isExistsNewVersion) {
                            boolean isUpdate = tokenData.isUpdate;
                            String serviceVer = tokenData.version;
                            String content = tokenData.content;
                            String urlUpLoad = tokenData.url;

                            String upDateTime = PreferencesUtils.getString(getApplicationContext(), "upDateTime");
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            String now = format.format(new Date());
                            Permissions(serviceVer, content, urlUpLoad, isUpdate);

                        } else {
                            ToastUtils.showLong("已最新版本");
                        }

                    } else {
                        ToastUtils.showLong(info.errorMsg);
                    }
                }

            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {

                LogUtils.e(t.getMessage());
            }
        });
    }


    void quitApp() {
        FreeTime quitInfo = new FreeTime();
        quitInfo.loginName = PreferencesUtils.getString(this, "loginName");
        // Logging out reuses the updateVer service call with the quit path, and the shared
        // resultInfoList field now holds this call.
        resultInfoList = RestClient.getService().updateVer(RestClient.getData("/api/user/quitApp", quitInfo));
        showProgressDialog();
        resultInfoList.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                // Any HTTP response, whatever its body, clears the saved pass, the bwBackscan and
                // bwqrcode entries and Config.LoginName, then stops MyLBSService,
                // MyLocationService and PushLocationService.
                dismissProgressDialog();

                PreferencesUtils.putString(PersonActivity.this, "pass", "");
                //清空已搜索数据
                SPUtils.getInstance().put("bwBackscan", "");
                SPUtils.getInstance().put("bwqrcode", "");
                Config.LoginName = null;
                LogUtils.e(Config.LoginName);
                MyLBSService lbsService = MyLBSService.newInstance(getApplicationContext());
                lbsService.stop();
                MyLocationService.getInstance(getApplicationContext()).stop();
                Intent intent = new Intent(getApplicationContext(), PushLocationService.class);
                stopService(intent);
                // The other activities are finished first, and LoadingActivity is started from
                // this one only after that call.
                ApplicationUtil.getInstance().finishAllActivity();
                startActivity(new Intent(PersonActivity.this, LoadingActivity.class));

            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                dismissProgressDialog();
                LogUtils.e(t.getMessage());
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here: the activity finishes with RESULT_OK, so the caller sees
        // OK instead of the default cancelled result.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.setResult(Activity.RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The action bar's home arrow also finishes with RESULT_OK, matching the back key.
        if (id == android.R.id.home) {
            this.setResult(Activity.RESULT_OK);
            finish();
            return super.onOptionsItemSelected(item);
        }

        return super.onOptionsItemSelected(item);
    }
}

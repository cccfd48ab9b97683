/*
 * Shows the user's personal QR code and lets them save it to the gallery or share a page through
 * WeChat. setCode runs from onCreate. It sends the stored login name to the "/api/user/qrcode"
 * endpoint and, on success, fills the image URL and share fields and shows the action panel.
 * Saving first asks the user's consent once and records it in SPUtils. It then asks for storage
 * permission if needed and downloads the image, either right away or from
 * onRequestPermissionsResult. Sharing hands the share fields to WXEntryActivity. All share and
 * image fields stay null until a successful response arrives.
 */
package com.wj.ps.homeadd;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.MyCodeDataBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.order.MesModel;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.DonwloadSaveImg;
import com.wj.ps.utils.WXUtils;
import com.wj.ps.wxapi.WXEntryActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 二维码界面
 */
public class MyQRCodeActivity extends BaseActivity {
    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRight_Enter)
    TextView mRightEnter;
    @BindView(R.id.mRightImage)
    ImageView mRightImage;
    @BindView(R.id.mCode)
    ImageView mCode;
    @BindView(R.id.mAddPhone)
    TextView mAddPhone;
    @BindView(R.id.mShareFriend)
    TextView mShareFriend;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    boolean mBoolean = true;
    /**
     * titleFriend, description and webpageUrl come from the server's share fields and are passed
     * to WXEntryActivity as extras.
     */
    private String titleFriend;
    private String description;
    /**
     * The image URL shown in mCode and also downloaded when the user saves the code.
     */
    private String qrCodeUrl;
    private String webpageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myqrcode);
        ButterKnife.bind(this);
        mTitle.setText("我的二维码");
        initView();
    }

    private void initView() {
        setCode();
    }


    @OnClick({R.id.mBack, R.id.mAddPhone, R.id.mShareFriend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mAddPhone:
                // The "erweima" flag records that the user has already accepted the storage
                // explanation, so the dialog appears only until the first "确定".
                boolean erweima = SPUtils.getInstance().getBoolean("erweima", false);
                if (!erweima) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    final AlertDialog alertDialog = builder.create();
                    builder.setMessage("二维码保存到相册中需要您的存储权限，请问是否同意？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                            // Consent is stored before the permission request, so later taps skip
                            // the dialog even if the system permission is then denied.
                            SPUtils.getInstance().put("erweima", true);
                            setXiang();


                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    }).show();
                } else {
                    setXiang();

                }
                break;
            case R.id.mShareFriend:
                // Without WeChat installed, only a toast is shown and nothing is started.
                boolean wxAppInstalled = WXUtils.isWXAppInstalled(this);
                if (wxAppInstalled) {
                    Intent intent = new Intent(this, WXEntryActivity.class);
                    // WXEntryActivity receives the "flag" value "1" together with the share URL,
                    // title and description.
                    intent.putExtra("flag", "1");
                    intent.putExtra("webpageUrl", webpageUrl);
                    intent.putExtra("title", titleFriend);
                    intent.putExtra("description", description);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void setXiang() {
        // Both storage permissions are requested, but only the write permission is checked to
        // decide whether to request them.
        String[] mPermissionList = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,};
        int checkSelfPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is the value onRequestPermissionsResult checks for.
            ActivityCompat.requestPermissions(this, mPermissionList, 1);
        } else {
            DonwloadSaveImg.donwloadImg(this, qrCodeUrl);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The write permission is checked again instead of reading grantResults, so the download
        // runs only if the permission is now actually granted.
        if (requestCode == 1 && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            DonwloadSaveImg.donwloadImg(this, qrCodeUrl);
        }
    }

    /**
     * 获取二维码
     */
    public void setCode() {
        // The progress dialog is dismissed in both onResponse and onFailure.
        showProgressDialog();
        MesModel mesModel = new MesModel();
        mesModel.loginName = PreferencesUtils.getString(this, "loginName");
        RestClient.getService().getMyCode(RestClient.getData("/api/user/qrcode", mesModel)).enqueue(new Callback<Results<MyCodeDataBean>>() {
            @Override
            public void onResponse(Call<Results<MyCodeDataBean>> call, Response<Results<MyCodeDataBean>> response) {
                dismissProgressDialog();
                Results<MyCodeDataBean> results = response.body();
                // Retrofit gives a null body for non-2xx responses, so HTTP errors are handled
                // like a network failure and the panel is hidden.
                if (results == null) {
                    mLinearLayout.setVisibility(View.GONE);
                    ToastUtils.showLong("网络异常,请检测网络");
                    return;
                }
                // Only a response whose errorCode equals Config.CODE counts as success. Any other
                // code hides the panel and shows the server's errorMsg.
                if (results.errorCode == Config.CODE) {
                    // A success response with no result leaves the panel's visibility and all
                    // share fields unchanged.
                    if (results.result != null) {
                        MyCodeDataBean codeDataBean = results.result;
                        qrCodeUrl = codeDataBean.getQrCodeUrl();
                        // Memory and disk caching are both skipped, so a changed code image on the
                        // server is always fetched fresh.
                        Glide.with(context).load(qrCodeUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(mCode);
                        description = codeDataBean.getShareContent();
                        titleFriend = codeDataBean.getShareTitle();
                        webpageUrl = codeDataBean.getShareUrl();
                        mBoolean = false;
                        mLinearLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    mLinearLayout.setVisibility(View.GONE);
                    CommonUI.showFailToast(MyQRCodeActivity.this, results.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<MyCodeDataBean>> call, Throwable t) {
                dismissProgressDialog();
                mLinearLayout.setVisibility(View.GONE);
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }
}

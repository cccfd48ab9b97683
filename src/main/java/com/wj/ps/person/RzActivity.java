/*
 * Collects the certification data (six document photos, a licence plate split into a province
 * prefix and a number, and a vehicle type) and submits it in one request. onCreate fetches
 * temporary storage credentials and the current audit status; the status fills the form from the
 * server and decides whether it stays editable. Tapping a document slot sets `type` and opens a
 * sample dialog whose callbacks start the camera or album; the picked image is previewed,
 * compressed and uploaded, and the upload's key is stored in `rzRquestzData`. add() validates that
 * object and posts it. Uploads read the credentials that queryAppCommon stores, so they need its
 * response first.
 */
package com.wj.ps.person;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wj.ps.MD5Util;
import com.wj.ps.R;
import com.wj.ps.bean.CompanyBean;
import com.wj.ps.bean.ReceiptOrder;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.RzBean;
import com.wj.ps.bean.RzRquestzData;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.request.FreeTime;
import com.wj.ps.bean.request.login.Login;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.common.view.WheelView;
import com.wj.ps.customview.GlideEngine;
import com.wj.ps.dialog.CommitSuccessDialog;
import com.wj.ps.dialog.RzDialog;
import com.wj.ps.dialog.RzGoDialog;
import com.wj.ps.register.RegisterCarListActivity;
import com.wj.ps.service.RestClient;
import com.wj.ps.sign.AliyunOssSignUtils;
import com.wj.ps.view.HalfImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 认证
 */
public class RzActivity extends BaseActivity implements RzGoDialog.BackInter, RzDialog.BackInter {
    /**
     * Request code for the album picker; onActivityResult handles it the same way as the camera
     * code.
     */
    public static final int REQUEST_CODE = 0;
    /**
     * Request code for the camera capture; its result carries the same photo list extra as the
     * album.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 272;
    /**
     * The six tappable document slots; each sets `type` to 1 through 6 in onClick, and
     * setButtonStatus enables or disables all of them together.
     */
    @BindView(R.id.f_a)
    RelativeLayout idCardLayout;
    @BindView(R.id.f_b)
    RelativeLayout drivingLicenseLayout;
    @BindView(R.id.f_c)
    RelativeLayout vehicleLicenseLayout;
    @BindView(R.id.f_d)
    RelativeLayout businessLicenseLayout;
    @BindView(R.id.f_e)
    RelativeLayout compulsoryInsuranceLayout;
    @BindView(R.id.f_y)
    RelativeLayout bankCardLayout;
    /**
     * Image views showing each slot's document, either the local preview from setImage or the
     * server image from setStatus.
     */
    @BindView(R.id.sfzimage)
    HalfImageView sfzimage;
    @BindView(R.id.jszimage)
    HalfImageView jszimage;
    @BindView(R.id.xszimage)
    HalfImageView xszimage;
    @BindView(R.id.syximage)
    HalfImageView syximage;
    @BindView(R.id.jqximage)
    HalfImageView jqximage;
    @BindView(R.id.bankimage)
    HalfImageView bankimage;
    /**
     * Overlays drawn over each document image; setImage and setStatus show them when `visible` is
     * true.
     */
    @BindView(R.id.sfzmc)
    HalfImageView sfzmc;
    @BindView(R.id.jszmc)
    HalfImageView jszmc;
    @BindView(R.id.xszmc)
    HalfImageView xszmc;
    @BindView(R.id.syxmc)
    HalfImageView syxmc;
    @BindView(R.id.jqxmc)
    HalfImageView jqxmc;
    @BindView(R.id.bankmc)
    HalfImageView bankmc;
    /**
     * Per-slot status badges; setStatus sets the audit drawable, while setImage hides them by
     * passing colour 0.
     */
    @BindView(R.id.sfz_status)
    ImageView sfz_status;
    @BindView(R.id.jsz_status)
    ImageView jsz_status;
    @BindView(R.id.xsz_status)
    ImageView xsz_status;
    @BindView(R.id.syx_status)
    ImageView syx_status;
    @BindView(R.id.jqx_status)
    ImageView jqx_status;
    @BindView(R.id.bank_status)
    ImageView bank_status;

    /**
     * Slot currently being filled, 1 to 6 in the order of the layouts above; showCheck and upImage
     * read it, and upload copies it when it starts.
     */
    int type = 1;

    @BindView(R.id.receiptView)
    LinearLayout receiptView;
    @BindView(R.id.carTypeText)
    TextView carTypeText;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.select_car)
    LinearLayout select_car;
    @BindView(R.id.slCar)
    ScrollView slCar;

    /**
     * Created on the first successful submit; dismissing it finishes the activity.
     */
    CommitSuccessDialog commitSuccessDialog;

    /**
     * Per-slot captions; setShData writes the audit text into them and setImage clears them.
     */
    @BindView(R.id.sfz_text)
    TextView sfz_text;
    @BindView(R.id.jsz_text)
    TextView jsz_text;
    @BindView(R.id.xsz_text)
    TextView xsz_text;
    @BindView(R.id.syx_text)
    TextView syx_text;
    @BindView(R.id.jqx_text)
    TextView jqx_text;
    @BindView(R.id.bank_text)
    TextView bank_text;


    /**
     * Per-slot label icons, shown or hidden together with the overlays.
     */
    @BindView(R.id.sfz_lable_image)
    ImageView sfz_lable_image;
    @BindView(R.id.jsz_lable_image)
    ImageView jsz_lable_image;
    @BindView(R.id.xsz_lable_image)
    ImageView xsz_lable_image;
    @BindView(R.id.syx_lable_image)
    ImageView syx_lable_image;
    @BindView(R.id.jqx_lable_image)
    ImageView jqx_lable_image;
    @BindView(R.id.bank_lable_image)
    ImageView bank_lable_image;


    /**
     * Plate number without its province prefix; add() appends it to cardText's text.
     */
    @BindView(R.id.carLicenseEdit)
    EditText carLicenseEdit;
    /**
     * Holds the province prefix chosen in dialog_Plate or taken from the server plate; add()
     * rejects it when empty or still the placeholder text.
     */
    @BindView(R.id.cardText)
    TextView cardText;
    /**
     * The order here is the wheel order; index 0 is preselected in dialog_Plate.
     */
    String[] plateProvinces = {"沪", "粤", "川", "吉", "京", "津", "渝", "冀", "豫", "云", "辽", "黑", "湘", "皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "闽", "贵", "青", "藏", "宁", "琼"};
    /**
     * Last province prefix confirmed in the plate dialog.
     */
    String card;
    /**
     * Wheel of the current plate dialog; dialog_Plate inflates a new one each time it opens.
     */
    WheelView wvMonth;//省份简称  苏，沪....
    AlertDialog.Builder alertDialog;
    /**
     * Tapping this overlay reruns queryStatus.
     */
    @BindView(R.id.mengceng)
    View mengceng;

    /**
     * Request body for the credentials call; only loginName is filled.
     */
    Login login = new Login();
    Call<Results<ReceiptOrder>> call;
    private Uri saveUri;
    private String imagePaths;
    /**
     * Temporary storage credentials, bucket name included; they stay null until queryAppCommon
     * succeeds, and upload builds its client from them.
     */
    String accessKeyId, accessKeySecret, bucketName, stsToken;
    /**
     * Local path of the last picked photo, set in onActivityResult and read by upImage.
     */
    String filePhoto;
    /**
     * Key prefix from the credentials response; upImage puts it in front of each object key.
     */
    String filePath;
    String address;
    String orderId;
    String orderNumber;

    /**
     * Sample-image dialog, created once and reused for every slot.
     */
    RzDialog rzDialog;//对话框
    RzGoDialog rzGoDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rz);
        ButterKnife.bind(this);
        myFiles = getCacheDir().getPath();
        queryAppCommon();
        LogUtils.e("queryStatus");
        setTitleHide(1);
        queryStatus();
        mengceng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryStatus();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        LogUtils.e("onCreateOptionsMenu");
        getMenuInflater().inflate(R.menu.rz, menu);
        goMenuItem = menu.findItem(R.id.rz_go);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home case does nothing here and falls through to super; rz_go opens the RzGoDialog,
        // creating it on the first use.
        switch (item.getItemId()) {
            case android.R.id.home:
                break;
            case R.id.rz_go:
                if (rzGoDialog == null) {
                    rzGoDialog = new RzGoDialog(this);
                    rzGoDialog.setBackInterl(this);
                }
                rzGoDialog.show();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void left() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE://图片上传
                case REQUEST_IMAGE_CAPTURE://图片上传
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    ArrayList<String> selectedPaths = new ArrayList<>();
                    // Collects the path of every returned photo.
                    for (int i = 0; i < resultPhotos.size(); i++) {
                        selectedPaths.add(resultPhotos.get(i).path);//获取选中图片的地址
                    }
                    // Leaves the last path in filePhoto; if [a, b] come back, only b is previewed
                    // and uploaded.
                    for (String path : selectedPaths) {
                        filePhoto = path;
                    }
                    upImage();
                    break;
                case 2:
                    // Copies the chosen company's name and id into the request so that add()'s
                    // vehicle-type check passes.
                    companyBean = (CompanyBean) data.getSerializableExtra("data");
                    if (companyBean != null) {
                        carTypeText.setText(companyBean.companyName);
                        rzRquestzData.carTypeId = companyBean.companyId + "";
                        rzRquestzData.carTypeName = companyBean.companyName;
                    }
                    break;
            }
        }

    }


    /**
     * Shows the local preview right away: overlay on, badge hidden, caption cleared. It then
     * builds the object key and compresses the photo; the upload starts only from Luban's
     * onSuccess. The key is filePath + MD5(loginName + bucketName + type) + ".jpg", so the same
     * user and slot always get the same key.
     */
    public void upImage() {
        if (type == 1) {
            setImage(sfzimage, sfzmc, sfz_lable_image, sfz_status, 0, sfz_text, "", filePhoto, true);
        } else if (type == 2) {
            setImage(jszimage, jszmc, jsz_lable_image, jsz_status, 0, jsz_text, "", filePhoto, true);
        } else if (type == 3) {
            setImage(xszimage, xszmc, xsz_lable_image, xsz_status, 0, xsz_text, "", filePhoto, true);
        } else if (type == 4) {
            setImage(syximage, syxmc, syx_lable_image, syx_status, 0, syx_text, "", filePhoto, true);
        } else if (type == 5) {
            setImage(jqximage, jqxmc, jqx_lable_image, jqx_status, 0, jqx_text, "", filePhoto, true);
        } else if (type == 6) {
            setImage(bankimage, bankmc, bank_lable_image, bank_status, 0, bank_text, "", filePhoto, true);
        }
        // Stored in a field so that the compression callback uses the key computed here; it reads
        // bucketName, so it is meaningful only after queryAppCommon has succeeded.
        object = filePath + MD5Util.getMD5Str(PreferencesUtils.getString(this, "loginName") + bucketName + type) + ".jpg";
        // ignoreBy(100) makes Luban pass files under 100 KB through uncompressed; the output goes
        // to the cache directory in myFiles.
        Luban.with(this).load(filePhoto).ignoreBy(100).setTargetDir(myFiles).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // 压缩成功后上传压缩后的图片文件
                upload(object, file.getAbsolutePath());
            }

            @Override
            public void onError(Throwable e) {
                // Compression failures are reported through AliyunOssSignUtils under the tag "认证"
                // along with a fail toast; no upload happens.
                AliyunOssSignUtils.getInstance().setMessage("认证", e.getMessage());
                CommonUI.showFailToast(RzActivity.this, "图片上传失败");
            }
        }).launch();
    }

    /**
     * Builds a non-cancelable dialog around a WheelView listing plateProvinces with index 0
     * preselected. Only the confirm button reads the wheel, so scrolling and then cancelling
     * leaves cardText unchanged.
     */
    void dialog_Plate() {
        alertDialog = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.wheel_view_month, null);
        wvMonth = view.findViewById(R.id.wheel_view_wv);
        TextView title = view.findViewById(R.id.title);
        title.setText("请选择车牌");
        wvMonth.setOffset(2);
        wvMonth.setItems(Arrays.asList(plateProvinces));
        wvMonth.setSeletion(0);
        wvMonth.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {

            }
        });
        alertDialog.setCancelable(false).setView(view).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Reads the wheel's current item at confirm time; the empty selection listener
                // does nothing.
                card = wvMonth.getSeletedItem();
                LogUtils.e(card);
                cardText.setText(card);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }


    @OnClick({R.id.select_car, R.id.f_a, R.id.f_b, R.id.f_c, R.id.f_d, R.id.f_e, R.id.f_y, R.id.btn_submit, R.id.cardImage, R.id.cardText})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cardImage:
            case R.id.cardText:
                dialog_Plate();
                break;
            case R.id.btn_submit:
                add();
                break;
            case R.id.select_car:
                Intent intent = new Intent(this, RegisterCarListActivity.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.f_a:
                type = 1;
                showCheck();
                break;
            case R.id.f_b:
                type = 2;
                showCheck();
                break;
            case R.id.f_c:
                type = 3;
                showCheck();
                break;
            case R.id.f_d:
                type = 4;
                showCheck();
                break;
            case R.id.f_e:
                type = 5;
                showCheck();
                break;
            case R.id.f_y:
                type = 6;
                showCheck();
                break;
        }

    }

    /**
     * Picks the sample drawable for `type`; the final else covers 6 and any other value. The
     * dialog is built once and gets its image through setDemoImage on every call, since the
     * constructor argument is only used on the first call.
     */
    public void showCheck() {
        int resID = 0;
        if (type == 1) {
            resID = R.drawable.sfz_demo;
        } else if (type == 2) {
            resID = R.drawable.jsz_demo;
        } else if (type == 3) {
            resID = R.drawable.xsz_demo;
        } else if (type == 4) {
            resID = R.drawable.syx_demo;
        } else if (type == 5) {
            resID = R.drawable.qxdemo;
        } else {
            resID = R.drawable.bank_demo;
        }
        if (rzDialog == null) {
            rzDialog = new RzDialog(this, resID, false);
            rzDialog.setBackInterl(this);
        }
        rzDialog.setDemoImage(resID);
        rzDialog.show();
    }

    @Override
    public void goCa() {
        //1.拍照
        EasyPhotos.createCamera(this, true)
                .setFileProviderAuthority("com.wj.ps.fileprovider")//兼容7.0，FileProvider的地址
                .start(REQUEST_IMAGE_CAPTURE);
    }

    @Override
    public void goPhone() {
        EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())//GlideEngine这里为固定写法
                .setFileProviderAuthority("com.wj.ps.fileprovider")
                .setPuzzleMenu(false)
                .start(REQUEST_CODE);

    }

    /**
     * Creates DCIM/Camera in public storage if it is missing and names the file IMG_ plus a
     * timestamp; the "hh" pattern is a 12-hour clock. It records both saveUri and imagePaths.
     */
    public Uri getSaveUriFile() {
        File extDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                + "/Camera");
        //判断文件夹存在，如果不存在就创建，否则不创建
        if (!extDir.exists()) {
            extDir.mkdirs();
        }
        Date date = new Date();//获取当前时间，进一步转化为字符串
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_hhmmss");
        String key = format.format(date);
        File filePic = new File(extDir, "IMG_" + key + ".jpg");
        saveUri = Uri.fromFile(filePic);
        imagePaths = filePic.getPath();
        return saveUri;
    }

    public Uri getUriForFile(Context context) {
        //创建一个保存图像的文件名，避免图像重命名
        String imageName = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(new Date());
        File file = new File(Environment.getExternalStorageDirectory(), "IMG_" + imageName + ".jpg");
        imagePaths = file.getPath();
        //把from路径图像文件转换成Uri
        saveUri = Uri.fromFile(file);
        return getUriForFile(context, file);
    }

    /**
     * Android 7.0 and later need a content Uri from FileProvider; earlier versions use the plain
     * file Uri.
     */
    private Uri getUriForFile(Context context, File file) {
        if (context == null || file == null) {
            throw null;
        }
        Uri uri;
        //判断版本是否在7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
            uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.wj.ps.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * 设置图标
     */
    void setImage(ImageView view, View mask_view, View label_image, ImageView status_image, int color, TextView textView, String text, String file, boolean visible) {
        mask_view.setVisibility(visible ? View.VISIBLE : View.GONE);
        label_image.setVisibility(visible ? View.VISIBLE : View.GONE);
        textView.setTextColor(getResources().getColor(visible ? R.color.white : R.color.black_40));
        if (color != 0) {
            status_image.setImageResource(color);
        }
        status_image.setVisibility(color == 0 ? View.GONE : View.VISIBLE);
        textView.setText(text);
        displayFromSDCard(Uri.decode(file), view);
    }

    /**
     * Like setImage, but always sets the badge drawable and loads `file` as given, because
     * setShData passes server image addresses.
     */
    void setStatus(ImageView view, View mask_view, View label_image, ImageView status_image, int color, TextView textView, String text, String file, boolean visible) {
        mask_view.setVisibility(visible ? View.VISIBLE : View.GONE);
        label_image.setVisibility(visible ? View.VISIBLE : View.GONE);
        textView.setTextColor(getResources().getColor(visible ? R.color.white : R.color.black_40));
        status_image.setImageResource(color);
        textView.setText(text);
        ImageLoader.getInstance().displayImage(file, view);
    }

    public void displayFromSDCard(String filepath, ImageView view) {
        String uri = "file://" + filepath;
        ImageLoader.getInstance().displayImage(uri, view);
    }


    /**
     * Asynchronously fetches the storage credentials and key prefix for the saved login name. On
     * an unsuccessful result or a network failure it only shows a toast, and the fields stay null.
     */
    void queryAppCommon() {
        login.loginName = PreferencesUtils.getString(this, "loginName");
        call = RestClient.getService().queryReceipt(RestClient.getData("/api/aliyun/sts", login));
        call.enqueue(new Callback<Results<ReceiptOrder>>() {
            @Override
            public void onResponse(Call<Results<ReceiptOrder>> call, Response<Results<ReceiptOrder>> response) {
                if (response.body() != null) {
                    Results results = response.body();
                    if (results.isSuccess) {
                        ReceiptOrder result = (ReceiptOrder) results.result;
                        accessKeyId = result.accessKeyId;
                        accessKeySecret = result.accessKeySecret;
                        bucketName = result.certificateBucketName;
                        stsToken = result.securityToken;
                        filePath = result.filePath;
                    } else {
                        ToastUtils.showLong(results.errorMsg);
                    }
                } else {
                    ToastUtils.showLong("网络异常,请检测网络");
                }
            }

            @Override
            public void onFailure(Call<Results<ReceiptOrder>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * Set when an upload starts and cleared only on success, so it stays true after a failed
     * upload.
     */
    boolean isUpload = false;

    /**
     * 上传图片
     */
    void upload(String objectKey, String file) {
        showProgressDialog();
        isUpload = true;
        // The slot this upload is for: the user may pick another slot before it finishes.
        final int uploadType = type;
        // The credentials are those from the latest queryAppCommon response; they are not
        // refreshed here.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, stsToken);
        String endpoint = "https://oss-cn-shanghai.aliyuncs.com";
        OSS oss = new OSSClient(this, endpoint, credentialProvider);
        //构造上传请求
        showProgressDialog();
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, file);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);

            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                dismissProgressDialog();
                Log.d("PutObject", "UploadSuccess");
                if (isUpload)
                    isUpload = false;
                // Records the OSS key, not a URL, in the request field of the upload's slot; add()
                // checks these fields.
                if (uploadType == 1) {
                    rzRquestzData.cardPath = objectKey;
                } else if (uploadType == 2) {
                    rzRquestzData.driverPath = objectKey;
                } else if (uploadType == 3) {
                    rzRquestzData.licensedPath = objectKey;
                } else if (uploadType == 4) {
                    rzRquestzData.businessPath = objectKey;
                } else if (uploadType == 5) {
                    rzRquestzData.coercivePath = objectKey;
                } else if (uploadType == 6) {
                    rzRquestzData.bankCardPath = objectKey;
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                dismissProgressDialog();
                ToastUtils.showLong("图片上传失败");
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", String.valueOf(serviceException.getRawMessage()));
                }
            }
        });
    }


    @Override
    public void rigjt() {
        finish();
    }

    Call<Results<RzBean>> resultInfoList;
    RzBean rzBean;
    MenuItem goMenuItem;

    /**
     * Loads the audit record and sets the form state from auditFlag. A flag of 0 or 999 fills the
     * form through setShData(0) or setShData(1) and locks it. A flag of 2 fills it with the
     * failure badge and unlocks it. Any other flag, or a missing record, unlocks it without
     * filling it. An unsuccessful result only toasts and shows the menu item, and a null body only
     * closes the progress dialog.
     */
    void queryStatus() {
        showProgressDialog();
        FreeTime freeTime = new FreeTime();
        freeTime.loginName = PreferencesUtils.getString(this, "loginName");
        resultInfoList = RestClient.getService().queryRzStatus(RestClient.getData("/api/user/info/check", freeTime));
        resultInfoList.enqueue(new Callback<Results<RzBean>>() {
            @Override
            public void onResponse(Call<Results<RzBean>> call, Response<Results<RzBean>> response) {
                dismissProgressDialog();
                if (response.body() != null) {
                    Results results = response.body();
                    IsLogin(results);
                    if (results.isSuccess) {
                        rzBean = (RzBean) results.result;
                        if (rzBean != null) {
                            if (rzBean.getAuditFlag() == 0) {
                                setShData(0);
                                LogUtils.e("正在审核中");
                                setTitleHide(1);
                                setButtonStatus(false);
                            } else if (rzBean.getAuditFlag() == 999) {
                                setShData(1);
                                LogUtils.e("审核通过");
                                setTitleHide(1);
                                setButtonStatus(false);
                            } else if (rzBean.getAuditFlag() == 2) {
                                setShData(-1);
                                LogUtils.e("审核失败");
                                setButtonStatus(true);
                                setTitleHide(2);
                            } else {
                                LogUtils.e("审核失败");
                                setButtonStatus(true);
                                setTitleHide(2);
                            }
                        } else {
                            setButtonStatus(true);
                            setTitleHide(2);
                        }
                    } else {
                        CommonUI.showSuccessIconToast(getApplicationContext(), results.errorMsg, 2000, R.drawable.ic_attention_bigger);
                        setTitleHide(2);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<RzBean>> call, Throwable t) {
                dismissProgressDialog();
                setTitleHide(2);
                LogUtils.e(t.getMessage());
            }
        });
    }

    /**
     * One switch for the submit button and every input: true shows and enables them, and false
     * hides the button and disables the rest.
     */
    public void setButtonStatus(boolean status) {
        btn_submit.setVisibility(status ? View.VISIBLE : View.GONE);
        cardText.setEnabled(status);
        carLicenseEdit.setEnabled(status);
        select_car.setEnabled(status);
        idCardLayout.setEnabled(status);
        drivingLicenseLayout.setEnabled(status);
        vehicleLicenseLayout.setEnabled(status);
        businessLicenseLayout.setEnabled(status);
        compulsoryInsuranceLayout.setEnabled(status);
        bankCardLayout.setEnabled(status);
    }


    /**
     * Status 1 shows the up arrow and status 2 hides it. The menu item is shown only for 2, and
     * that change is applied when the two-second timer finishes; the ticks do nothing.
     */
    public void setTitleHide(int status) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(status == 1 ? true : false);
        new CountDownTimer(2000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                goMenuItem.setVisible(status == 2 ? true : false);
            }
        }.start();
    }

    /**
     * Maps 0 to the in-review text and drawable, 1 to the passed ones, and anything else to the
     * failed ones. It splits a stored plate into prefix and number, for example "粤B12345" becomes
     * "粤" and "B12345". It copies the car type into the request, but not the image keys, so a
     * resubmission needs new uploads of the required slots.
     */
    private void setShData(int shztStr) {
        String text = shztStr == 0 ? "审核中" : shztStr == 1 ? "审核通过" : "审核失败";
        int picId = shztStr == 0 ? R.drawable.shz : shztStr == 1 ? R.drawable.rz_pass : R.drawable.rz_fail;

        if (!StringUtils.isEmpty(rzBean.getCarLicense())) {
            carLicenseEdit.setText(rzBean.getCarLicense().substring(1, rzBean.getCarLicense().length()));
            cardText.setText(rzBean.getCarLicense().substring(0, 1));
        }
        carTypeText.setText(rzBean.getCarTypeName());
        rzRquestzData.carTypeName = rzBean.getCarTypeName();
        rzRquestzData.carTypeId = rzBean.getCarTypeId();
        setStatus(sfzimage, sfzmc, sfz_lable_image, sfz_status, picId, sfz_text, text, rzBean.getCardUrl(), true);
        setStatus(jszimage, jszmc, jsz_lable_image, jsz_status, picId, jsz_text, text, rzBean.getDriverUrl(), true);
        setStatus(xszimage, xszmc, xsz_lable_image, xsz_status, picId, xsz_text, text, rzBean.getLicensedUrl(), true);
        setStatus(syximage, syxmc, syx_lable_image, syx_status, picId, syx_text, text, rzBean.getBusinessUrl(), true);
        setStatus(jqximage, jqxmc, jqx_lable_image, jqx_status, picId, jqx_text, text, rzBean.getCoerciveUrl(), true);
        setStatus(bankimage, bankmc, bank_lable_image, bank_status, picId, bank_text, text, rzBean.getBankCardUrl(), true);
    }

    /**
     * Removes the last three characters of a non-empty string, for example "12.00" becomes "12";
     * null and empty strings come back as they are.
     */
    public String getNumer(String content) {
        if (!StringUtils.isEmpty(content)) {
            if (content.length() >= 2)
                content = content.substring(0, content.length() - 3);
        }
        return content;
    }

    CompanyBean companyBean;

    Call<Results<Token>> callSend;
    /**
     * Object key of the latest photo, computed in upImage and read in the compression success
     * callback.
     */
    String object;

    /**
     * Request built up across the screen: image keys from upload, car type from onActivityResult
     * or setShData, and plate and loginName from add().
     */
    RzRquestzData rzRquestzData = new RzRquestzData();
    File myFile;
/**
 * Target directory for Luban's compressed output: the app's own cache, set in onCreate, so other
 * apps can't read the copies of the documents.
 */
String  myFiles;
    /**
     * Checks the fields in a fixed order and stops at the first problem with a toast. The plate is
     * the prefix plus the number, for example "粤" and "B12345" give "粤B12345". Only the keys for
     * slots 1, 2, 3 and 6 are required; slots 4 and 5 may be empty.
     */
    public void add() {
        if (StringUtils.isEmpty(cardText.getText().toString()) || "请选择".equals(cardText.getText().toString())) {
            CommonUI.showFailToast(this, "请选择车牌");
            return;
        }
        if (StringUtils.isEmpty(carLicenseEdit.getText().toString())) {
            CommonUI.showFailToast(this, "请输入车牌号");
            return;
        }
        rzRquestzData.carLicense = cardText.getText().toString() + carLicenseEdit.getText().toString();
        if (StringUtils.isEmpty(rzRquestzData.cardPath)) {
            CommonUI.showFailToast(this, "请选择身份证图片");
            return;
        }
        if (StringUtils.isEmpty(rzRquestzData.driverPath)) {
            CommonUI.showFailToast(this, "请选择驾驶证图片");
            return;
        }
        if (StringUtils.isEmpty(rzRquestzData.licensedPath)) {
            CommonUI.showFailToast(this, "请选择行驶证图片");
            return;
        }
        if (StringUtils.isEmpty(rzRquestzData.bankCardPath)) {
            CommonUI.showFailToast(this, "请选择银行卡图片");
            return;
        }
        if (StringUtils.isEmpty(rzRquestzData.carTypeName) || "请选择车型".equals(rzRquestzData.carTypeName)) {
            CommonUI.showFailToast(this, "请选择车辆类型");
            return;
        }
        showProgressDialog();
        rzRquestzData.loginName = PreferencesUtils.getString(this, "loginName");
        callSend = RestClient.getService().rz(RestClient.getData("/api/v3/user/authentication", rzRquestzData));
        callSend.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                // A null body and an unsuccessful result share one failure toast; the server's
                // errorMsg is shown when there is a body.
                Results results = (Results) response.body();
                dismissProgressDialog();
                if (results == null || !results.isSuccess) {
                    CommonUI.showFailToast(RzActivity.this, results != null ? results.errorMsg : "网络异常,请检测网络");
                } else {
                    // On success it stores RZSTATUS as false and shows the success dialog, whose
                    // dismissal closes this screen.
                    PreferencesUtils.putBoolean(RzActivity.this, "RZSTATUS", false);
                    if (commitSuccessDialog == null) {
                        commitSuccessDialog = new CommitSuccessDialog(RzActivity.this);
                        commitSuccessDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        });
                    }
                    commitSuccessDialog.show();
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                dismissProgressDialog();
                CommonUI.showFailToast(RzActivity.this, "网络异常,请检测网络");
            }
        });
    }
}

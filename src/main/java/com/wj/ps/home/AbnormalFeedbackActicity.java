/*
 * Collects a feedback report made of a type chosen from three options, a description of at most
 * 100 characters and one to four photos, then uploads the photos to object storage and posts the
 * report. imageList is shared by the grid adapter, the picker result handler, the delete dialog
 * and the submit path; it keeps a status -1 placeholder at its end, so its photo count is its size
 * minus one. Submitting runs in order: validate the input, fetch temporary storage credentials if
 * none are held yet, compress the photos, upload each compressed file under a hashed key, and once
 * the upload count matches the photo count send the keys with the type and text. A success
 * response reveals an overlay whose button closes the screen.
 */
package com.wj.ps.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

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
import com.wj.ps.AddSignAdpter;
import com.wj.ps.Config;
import com.wj.ps.MD5Util;
import com.wj.ps.R;
import com.wj.ps.activity.PhotoShowActivity;
import com.wj.ps.bean.AbnormalFeedbackSubmitBean;
import com.wj.ps.bean.ImageBean;
import com.wj.ps.bean.ReceiptOrder;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.login.Login;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.common.view.SodukuGridView;
import com.wj.ps.customview.GlideEngine;
import com.wj.ps.dialog.DeleteSignImageDialog;
import com.wj.ps.dialog.PermissionDpUtils;
import com.wj.ps.home.adapter.AbnormalFeedbackAdapter;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.dialog.DialogNewYesInterface;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AbnormalFeedbackActicity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout relativeLayout;
    private TextView textView, mPrivacy;
    private ImageView mBacktrack;
    private TextView mSubmitFeedback;
    private EditText mFeedbackContent;
    private LinearLayout mFreightLayout;
    private LinearLayout mSystemLayout;
    private LinearLayout mOtherLayout;
    private SodukuGridView mGridView;
    private AlertDialog.Builder mDialogbuilder;
    private ImageView mFreight_image;
    private ImageView mSystem_image;
    private ImageView mOther_image;
    private TextView mContentNumber;
    private String mContent;
    /**
     * Updated only by the text watcher; the submit check requires at least 5.
     */
    private int mContentLength = 0;
    private AbnormalFeedbackAdapter abnormalFeedbackAdapter;
    private Call<Results<String>> mFeedBack;
    /**
     * Filled with local image paths during submit; not placed in submitBean.
     */
    private ArrayList<String> submitList = new ArrayList<>();
    private AbnormalFeedbackSubmitBean submitBean;
    /**
     * Request code for the album picker result, kept apart from the 999 code used for the photo
     * preview.
     */
    public static final int REQUEST_CODE = 0;
    private TextView mImageNum;
    String filePhoto;
    private AddSignAdpter addSignAdpter;
    List<ImageBean> imageList;
    /**
     * Temporary storage credentials, bucket and key prefix, all filled by queryAppCommon; an empty
     * accessKeyId is what makes uploadImage fetch them first.
     */
    private String accessKeyId, accessKeySecret, stsToken, bucketName, filePath;
    String object;
    private DeleteSignImageDialog deleteSignImageDialog;
    /**
     * Index of the grid entry last chosen for deletion or preview, read later by the delete dialog
     * callback and by the preview result.
     */
    int clickPosition;
    /**
     * Object keys of files whose upload succeeded; OSS callbacks append to it and compare its size
     * with the photo count to decide when to submit.
     */
    ArrayList<String> uploadImageList;
    /**
     * Selected feedback type: 0 while none is chosen, then 1, 2 or 3, sent as a string in the
     * report.
     */
    int typeIdentifying = 0;
    /**
     * Set by the first compression error so that compressed files finishing afterwards are not
     * uploaded; reset at each submit attempt.
     */
    boolean compressFailed;
    /**
     * Static counter bumped once per compressed file, so two files hashed within the same
     * millisecond still get different keys.
     */
    public static int uploadCounter;
    /**
     * Millisecond precision feeds the object-key hash together with uploadCounter.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    Call<Results<ReceiptOrder>> call;
    Login login = new Login();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abnormalfeedbackacticity);
        initializeControl();  //初始化控件
        setClickListener();  //设置点击
        initView();
    }

    public void initView() {
        uploadImageList = new ArrayList<>();
        submitBean = new AbnormalFeedbackSubmitBean();
        imageList = new ArrayList<>();
        // Placeholder entry marked with status -1; the grid treats it as the add-photo cell and it
        // is appended after any initial image so it stays last.
        ImageBean bean = new ImageBean();
        bean.status = -1;
        mBacktrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = AbnormalFeedbackActicity.this;
                // Hides the soft keyboard before leaving so it does not stay open over the
                // previous screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                finish();
            }
        });
        // An image path passed by the caller becomes the first photo, so the screen can open with
        // one photo already attached.
        String imagePath = getIntent().getStringExtra("imagePath");
        if (!TextUtils.isEmpty(imagePath)) {
            ImageBean imageBeanPath = new ImageBean();
            imageBeanPath.imageUrl = imagePath;
            imageList.add(imageBeanPath);
        }
        imageList.add(bean);
        setImageNum();
        deleteSignImageDialog = new DeleteSignImageDialog(this);
        // Confirming deletion removes the entry at clickPosition, which deleteImage stores before
        // showing the dialog, then refreshes the counter and grid.
        deleteSignImageDialog.setBackInterl(new DeleteSignImageDialog.BackInter() {
            @Override
            public void delete() {
                imageList.remove(clickPosition);
                setImageNum();
                addSignAdpter.notifyDataSetChanged();

            }
        });
        addSignAdpter = new AddSignAdpter(this, imageList, 4);
        addSignAdpter.setDeleteImage(new AddSignAdpter.DeleteImage() {
            @Override
            public void deleteImage(int postion) {
                clickPosition = postion;
                deleteSignImageDialog.show();
            }
        });
        mGridView.setAdapter(addSignAdpter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder opens the picker; any real photo opens a preview whose result,
                // under request code 999, removes that photo.
                if (imageList.get(position).status == -1) {
                    pupop();//相机和图库
                } else {
                    clickPosition = position;
                    Intent intent = new Intent(AbnormalFeedbackActicity.this, PhotoShowActivity.class);
                    intent.putExtra("url", imageList.get(position).imageUrl);
                    startActivityForResult(intent, 999);
                }
            }
        });
        mDialogbuilder = new AlertDialog.Builder(this);
        feedbackContent();
        // Button on the success overlay: hides the overlay and closes the screen.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relativeLayout.setVisibility(View.GONE);
                finish();
            }
        });

    }

    public void pupop() {
        // The picker opens only after the permission dialog reports consent. The allowed count is
        // 4 minus the photos held: with only the placeholder, size 1 gives 4 - 1 + 1 = 4; with two
        // photos, size 3 gives 2.
        PermissionDpUtils.getInstance().setOpinionCode(AbnormalFeedbackActicity.this, new DialogNewYesInterface<Boolean>() {
            @Override
            public void onConfirm(Boolean value) {
                if (value) {
                    EasyPhotos.createAlbum(AbnormalFeedbackActicity.this, true, false, GlideEngine.getInstance())//第一个参数：上下文，第二个参数：是否显示相机按钮，第四个参数：图片加载引擎
                            .setFileProviderAuthority("com.wj.ps.fileprovider")//参数说明：7.0+相机适配，需与AndroidManifest.xml中的provider一致
                            .setCount(4 - imageList.size() + 1)//参数说明：最多选择图片个数
                            .setCameraLocation(0)//参数说明：相机所在按钮的位置(0：第一个位置，1：最后一个位置)
                            .setPuzzleMenu(false)  //参数说明：是否显示拼图按钮
                            .start(REQUEST_CODE);//参数说明：请求码
                }

            }
        }, "当前功能需要使用到您的存储权限是否同意？");
    }

    public void feedbackContent() {
        focusTrue(mFeedbackContent);
        mFeedbackContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Reminds the user to choose a type on every edit until one is chosen; the text is
                // still recorded.
                if (typeIdentifying == 0) {
                    Toast.makeText(context, "请选择反馈类型", Toast.LENGTH_SHORT).show();
                }
                mContent = arg0.toString();
                mContentLength = arg0.length();
                // Counter shows typed and remaining characters, e.g. 30 characters gives "30/70";
                // past 100 the counter is left unchanged and a toast is shown instead.
                int surplusNnumber = 100 - mContentLength;

                if (mContentLength < 101) {
                    mContentNumber.setText(mContentLength + "/" + surplusNnumber);
                } else {
                    Toast.makeText(context, "最多只能输入100个数字", Toast.LENGTH_SHORT).show();
                }

            }

        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each type option stores its code and shows the selected drawable on its own icon and
            // the unselected one on the other two.
            case R.id.freight_problem://物流问题
                typeIdentifying = 1;
                mFreight_image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.xuanzhong2x));
                mSystem_image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.weixuanzhong2x));
                mOther_image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.weixuanzhong2x));
                break;
            case R.id.system_problem:
                typeIdentifying = 2;
                mFreight_image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.weixuanzhong2x));
                mSystem_image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.xuanzhong2x));
                mOther_image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.weixuanzhong2x));
                break;
            case R.id.other_problem:
                typeIdentifying = 3;
                mFreight_image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.weixuanzhong2x));
                mSystem_image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.weixuanzhong2x));
                mOther_image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.xuanzhong2x));
                break;
            // Checks run in order: type chosen, at least 5 characters, at least one photo besides
            // the placeholder (size above 1), and no more than four photos (size at most 5).
            case R.id.submit_feedback:
                if (typeIdentifying == 0) {
                    Toast.makeText(context, "请选择反馈类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mContentLength < 5) {
                    Toast.makeText(context, "请输入至少5个字的描述", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (imageList.size() <= 1) {
                    CommonUI.showFailToast(AbnormalFeedbackActicity.this, "请上传图片");

                    return;
                }
                if (imageList.size() > 5) {
                    CommonUI.showFailToast(AbnormalFeedbackActicity.this, "最多只能上传4张图片");
                    return;
                }
                uploadImage();

                break;
            case R.id.mPrivacy:
                startActivity(new Intent(this, PrivacyActivity.class));
                break;

        }
    }

    private void uploadImage() {
        // Without credentials the call is deferred: queryAppCommon stores them and then calls this
        // method again.
        if (TextUtils.isEmpty(accessKeyId)) {
            queryAppCommon();
            return;
        }
        // Clears the previous attempt's keys and error flag, because the success check counts keys
        // from zero.
        uploadImageList.clear();
        compressFailed = false;
        int size = 0;
        List<String> arrayList = new ArrayList<>();
        // Walks at most the first four entries and keeps only those with a path, which skips the
        // placeholder; size counts every entry walked, skipped ones included.
        for (ImageBean imageBean : imageList) {
            if (size == 4) {
                break;
            }
            String images = imageBean.imageUrl;
            if (!StringUtils.isEmpty(imageBean.imageUrl)) {
                arrayList.add(imageBean.imageUrl);
            }
            size++;
        }
        // Luban calls onSuccess once per file; ignoreBy(100) leaves files under 100 KB
        // uncompressed. Each result is uploaded as soon as it is ready, so uploads run in
        // parallel.
        Luban.with(AbnormalFeedbackActicity.this).load(arrayList).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                if (compressFailed) {
                    return;
                }
                uploadCounter++;
                String date = format.format(System.currentTimeMillis());
                // Key is the server prefix plus the MD5 of login name, bucket, millisecond
                // timestamp and counter, plus ".jpg".
                object = filePath + MD5Util.getMD5Str(PreferencesUtils.getString(AbnormalFeedbackActicity.this, "loginName") + bucketName + date + uploadCounter) + ".jpg";
                upload(object, file.getAbsolutePath());
            }

            @Override
            public void onError(Throwable e) {
                compressFailed = true;
                // The progress dialog is closed here because upload may already have shown it for
                // earlier files.
                dismissProgressDialog();
                CommonUI.showFailToast(AbnormalFeedbackActicity.this, "图片上传失败");
            }
        }).launch();
    }

    /**
     * Builds a client from the stored temporary credentials for each file and starts an
     * asynchronous put of the file at path under the given key.
     */
    void upload(final String object, final String path) {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, stsToken);
        String endpoint = "https://oss-cn-shanghai.aliyuncs.com";
        OSS oss = new OSSClient(AbnormalFeedbackActicity.this, endpoint, credentialProvider);
        showProgressDialog();
        // 构造上传请求。
        PutObjectRequest put = new PutObjectRequest(bucketName, object, path);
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
                boolean allUploaded;
                // Adding a key and reading the list size happen under one lock so that two
                // callbacks finishing together cannot both miss, or both see, the final count.
                // Example: with three photos imageList holds 4 entries, so the third success
                // matches 4 - 1 and triggers the submit.
                synchronized (uploadImageList) {
                    uploadImageList.add(object);
                    allUploaded = uploadImageList.size() == imageList.size() - 1;
                }
                LogUtils.e("图片张数" + uploadImageList.size() + "----" + object);
                if (allUploaded) {
                    dismissProgressDialog();
                    feedBackSubmit();
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Any failed file closes the dialog and reports failure; keys already stored are
                // kept until the next attempt clears them.
                dismissProgressDialog();
                ToastUtils.showLong("图片上传失败");
                // 请求异常。
                if (clientExcepion != null) {
                    // 本地异常，如网络异常等。
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", String.valueOf(serviceException.getRawMessage()));
                }
            }
        });
    }

    public void feedBackSubmit() {


        showProgressDialog();
        // Loops over every entry except the last, the placeholder, collecting local paths.
        for (int i = 0; i < imageList.size() - 1; i++) {
            String Url = imageList.get(i).imageUrl;
            submitList.add(Url);
        }
        submitBean.loginName = PreferencesUtils.getString(this, "loginName");
        submitBean.type = String.valueOf(typeIdentifying);
        submitBean.content = mContent;
        // The report carries the uploaded object keys, not local paths.
        submitBean.images = uploadImageList;

        // Sends the report asynchronously; the screen stays open until the response arrives.
        mFeedBack = RestClient.getService().getAFeedBack(RestClient.getData("/api/feedback/upload", submitBean));

        mFeedBack.enqueue(new Callback<Results<String>>() {
            @Override
            public void onResponse(Call<Results<String>> call, Response<Results<String>> response) {
                dismissProgressDialog();
                // A response without a body is treated as failure and the stored keys are emptied.
                if (response.body() == null) {
                    CommonUI.showFailToast(AbnormalFeedbackActicity.this, response.message());
                    uploadImageList.clear();
                    return;
                }
                int errorCode = response.body().errorCode;
                String msg = response.body().errorMsg;
                // Config.CODE marks success: the overlay is shown and the description field loses
                // focus so it can no longer be edited.
                if (errorCode == Config.CODE) {
                    relativeLayout.setVisibility(View.VISIBLE);
                    focusFalse(mFeedbackContent);

                } else {
                    ToastUtils.showLong(msg);
                    uploadImageList.clear();
                }

            }

            @Override
            public void onFailure(Call<Results<String>> call, Throwable t) {
                dismissProgressDialog();
                CommonUI.showFailToast(AbnormalFeedbackActicity.this, t.getMessage());
            }


        });

    }

    /**
     * 获取oss全局变量参数
     */
    void queryAppCommon() {
        login.loginName = PreferencesUtils.getString(this, "loginName");
        // Posts the login name to the credential endpoint; the response supplies the keys, token,
        // feedback bucket and key prefix used by upload.
        call = RestClient.getService().queryReceipt(RestClient.getData("/api/aliyun/sts", login));
        call.enqueue(new Callback<Results<ReceiptOrder>>() {
            @Override
            public void onResponse(Call<Results<ReceiptOrder>> call, Response<Results<ReceiptOrder>> response) {
                if (response.body() != null) {
                    Results body = response.body();
                    if (body.isSuccess) {
                        ReceiptOrder receiptOrder = (ReceiptOrder) body.result;
                        accessKeyId = receiptOrder.accessKeyId;
                        accessKeySecret = receiptOrder.accessKeySecret;
                        bucketName = receiptOrder.feedbackBucketName;
                        stsToken = receiptOrder.securityToken;
                        filePath = receiptOrder.filePath;
                        // Re-enters uploadImage now that accessKeyId is set, so the upload
                        // continues with no second tap.
                        uploadImage();
                    } else {
                        ToastUtils.showLong(body.errorMsg);
                    }
                } else {
                    CommonUI.showFailToast(AbnormalFeedbackActicity.this, response.message());
                }
            }

            @Override
            public void onFailure(Call<Results<ReceiptOrder>> call, Throwable t) {
                // A network failure only logs and notifies; the upload is not started, and the
                // next tap on submit tries again.
                LogUtils.e(t.getMessage());
                ToastUtils.showLong("网络异常,请检测网络");
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null) {
                // Reads the picked photos from the extra that EasyPhotos fills.
                final ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                ArrayList<String> photoPaths = new ArrayList<>();
                for (int i = 0; i < resultPhotos.size(); i++) {
                    photoPaths.add(resultPhotos.get(i).path);
                }
                // Each path is inserted at index 0 so the placeholder stays last; picks therefore
                // appear in reverse order, e.g. picking A then B gives B, A, placeholder.
                for (String imagePath : photoPaths) {
                    filePhoto = imagePath;
                    ImageBean imageBean = new ImageBean();
                    imageBean.imageUrl = imagePath;
                    AbnormalFeedbackActicity.this.imageList.add(0, imageBean);

                }
                setImageNum();
                addSignAdpter.notifyDataSetChanged();

            }

        } else if (resultCode == RESULT_OK && requestCode == 999) {
            LogUtils.e("回调");
            imageList.remove(clickPosition);
            setImageNum();
            addSignAdpter.notifyDataSetChanged();

        }

    }

    private void setImageNum() {
        // Displays the photo count out of 4, capped at 4: size 3 (two photos plus placeholder)
        // shows "2/4", size 5 shows "4/4".
        mImageNum.setText((imageList.size() > 4 ? 4 : imageList.size() - 1) + "/" + 4);
    }

    public void initializeControl() {
        mFreightLayout = findViewById(R.id.freight_problem);
        mSystemLayout = findViewById(R.id.system_problem);
        mOtherLayout = findViewById(R.id.other_problem);
        mFreight_image = findViewById(R.id.freight_image);
        mSystem_image = findViewById(R.id.system_image);
        mOther_image = findViewById(R.id.other_image);
        mBacktrack = findViewById(R.id.backtrack);
        mSubmitFeedback = findViewById(R.id.submit_feedback);
        mFeedbackContent = findViewById(R.id.feedback_content);
        mContentNumber = findViewById(R.id.content_number);
        mGridView = findViewById(R.id.gridview);
        mImageNum = findViewById(R.id.image_num);
        relativeLayout = findViewById(R.id.relayout);
        textView = findViewById(R.id.textlayout);
        mPrivacy = findViewById(R.id.mPrivacy);
    }

    public void setClickListener() {
        // The three type rows, the submit button and the privacy link share this activity's
        // onClick, which switches on the view id.
        mFreightLayout.setOnClickListener(this);
        mSystemLayout.setOnClickListener(this);
        mOtherLayout.setOnClickListener(this);
        mSubmitFeedback.setOnClickListener(this);
        mPrivacy.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Makes the description editable by focus and requests it, used when the text watcher is
     * installed.
     */
    public void focusTrue(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    /**
     * Stops the description from taking focus again, used after a successful submit.
     */
    public void focusFalse(EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.clearFocus();
    }
}

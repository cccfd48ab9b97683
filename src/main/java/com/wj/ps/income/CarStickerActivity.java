/*
 * Collects a car-sticker submission: a plate made of a province abbreviation picked in a wheel
 * dialog plus typed characters, and three camera photos of the left, right and back of the car. On
 * start it loads numbered notices into the content view. Each returned photo is downscaled, turned
 * upright by its EXIF orientation and shown in its slot, and a delete icon clears a slot. Commit
 * runs a chain: fetch temporary OSS credentials if none are cached, compress and upload the three
 * files to object storage, then, once all three keys are back, post the plate and keys to the
 * server and close the screen a second later.
 */
package com.wj.ps.income;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.wj.ps.MD5Util;
import com.wj.ps.R;
import com.wj.ps.bean.CarSticker.CarStickerBean;
import com.wj.ps.bean.CarSticker.CarStickerDataBean;
import com.wj.ps.bean.ReceiptOrder;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.login.Login;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.common.view.WheelView;
import com.wj.ps.service.RestClient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 上传车贴
 */
public class CarStickerActivity extends BaseActivity {
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRight_Enter)
    TextView RightEnter;
    @BindView(R.id.cardStickText)
    TextView cardStickText;
    @BindView(R.id.cardStickEdit)
    EditText cardStickEdit;
    @BindView(R.id.cardStickImage)
    ImageView cardStickImage;
    @BindView(R.id.lf_Image1)
    ImageView lfImage1;
    @BindView(R.id.lf_Image2)
    ImageView lfImage2;
    @BindView(R.id.lf_Image3)
    ImageView lfImage3;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.commit)
    Button commit;
    /**
     * An empty string marks an empty slot; commit, onStart and the click handler test for
     * emptiness, and setdialog resets a slot to empty rather than null.
     */
    private String imagePath1 = "", imagePath2 = "", imagePath3 = "";
    /**
     * Slot (1 to 3) the camera was last opened for, 0 before any tap; onActivityResult reads this,
     * not the request code, to decide where a returned photo goes.
     */
    private int IMAGE_CODE = 0;
    public static final int REQUEST_CameraCODE = 102;
    @BindView(R.id.Image1_delite)
    ImageView Image1Delite;
    @BindView(R.id.Image2_delite)
    ImageView Image2Delite;
    @BindView(R.id.Image3_delite)
    ImageView Image3Delite;
    @BindView(R.id.mBack)
    LinearLayout Back;
    /**
     * Paths of picked photos, appended on each camera result and removed by value on delete; the
     * upload itself reads imagePath1 to imagePath3.
     */
    ArrayList<String> imageList = new ArrayList<>();
    /**
     * Temporary credentials filled by queryAppCommon; an empty accessKeyId makes uploadImage fetch
     * them first, and once set they are reused for later commits on this screen.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String bucketName;
    /**
     * Key prefix from the same response, put in front of every uploaded object key.
     */
    private String filePath;
    private String stsToken;
    /**
     * Last object key built in uploadImage; each upload call gets its own key as an argument.
     */
    String object;
    /**
     * Entries of the plate wheel; the confirmed one becomes the first part of carLicense.
     */
    String[] provinces = {"沪", "粤", "川", "吉", "京", "津", "渝", "冀", "豫", "云", "辽", "黑", "湘", "皖",
            "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "闽", "贵", "青", "藏", "宁", "琼"};

    /**
     * Working bitmap: set by comp for each returned photo, then rotated by ImgUpdateDirection, so
     * comp has to run first.
     */
    private Bitmap orc_bitmap;
    private File outputImagepath;
    /**
     * Province confirmed in the wheel dialog; commit reads the text view rather than this field.
     */
    String card;
    /**
     * Province plus typed characters, built on commit and sent by setCarStickerData only after the
     * uploads finish.
     */
    String carLicense;
    AlertDialog.Builder alertDialog;
    WheelView wvMonth;
    /**
     * Retrofit calls kept as fields: mCar loads notices, mCarSticker submits the form, call
     * fetches upload credentials.
     */
    Call<Results<CarStickerDataBean>> mCar;
    Call<Results<CarStickerDataBean>> mCarSticker;
    Call<Results<ReceiptOrder>> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carsticker);
        ButterKnife.bind(this);
        mTitle.setText("上传车贴");
        RightEnter.setText("上传历史");
        // Notices are requested as soon as views are bound, so content fills in when the response
        // arrives.
        getCarStickerData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Delete icons are shown only for slots holding a path; this re-syncs them each time the
        // screen starts.
        if (StringUtils.isEmpty(imagePath1)) {
            Image1Delite.setVisibility(View.GONE);
        } else {
            Image1Delite.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(imagePath2)) {
            Image2Delite.setVisibility(View.GONE);

        } else {
            Image2Delite.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(imagePath3)) {
            Image3Delite.setVisibility(View.GONE);

        } else {
            Image3Delite.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.Image1_delite, R.id.Image2_delite, R.id.Image3_delite, R.id.cardStickImage, R.id.commit,
            R.id.lf_Image1, R.id.lf_Image2, R.id.lf_Image3, R.id.mBack, R.id.mRight_Enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Image1_delite:
                //删除第一张图片
                setdialog(1);
                break;
            case R.id.Image2_delite:
                //删除第二张图片
                setdialog(2);
                break;
            case R.id.Image3_delite:
                //删除第三张图片
                setdialog(3);
                break;
            case R.id.cardStickImage:
                dialog_Plate();
                break;
            case R.id.commit:
                // This local reads the province actually shown, which stays empty until one is
                // confirmed in the wheel.
                String card = cardStickText.getText().toString();
                String carNumber = cardStickEdit.getText().toString();
                if (StringUtils.isEmpty(card)) {
                    CommonUI.showFailToast(this, "请填写车牌号");
                    return;
                } else if (StringUtils.isEmpty(carNumber)) {
                    CommonUI.showFailToast(this, "请填写车牌号");
                    return;
                } else if (StringUtils.isEmpty(imagePath1) | StringUtils.isEmpty(imagePath2) | StringUtils.isEmpty(imagePath3)) {
                    CommonUI.showFailToast(this, "请上传照片");
                    return;
                } else {
                    // Kept in a field because setCarStickerData runs later, from the upload
                    // callbacks.
                    carLicense = cardStickText.getText().toString() + cardStickEdit.getText().toString();
                    // Starts the chain: credentials if needed, then compress, upload and submit.
                    uploadImage();
                }
                break;


            case R.id.lf_Image1://相机
                // Set before the camera opens so the result lands in slot 1; the same number also
                // goes out as the request code.
                IMAGE_CODE = 1;
                if (StringUtils.isEmpty(imagePath1)) {
                    setEasyPhotos(IMAGE_CODE);
                } else {
                    // A filled slot opens a preview instead of retaking; only the delete icon
                    // frees the slot for a new photo.
                    startActivity(new Intent(this, PictureActivity.class).putExtra("imagePath", imagePath1).putExtra("index", 1));
                }
                break;
            case R.id.lf_Image2:
                IMAGE_CODE = 2;
                if (StringUtils.isEmpty(imagePath2)) {
                    setEasyPhotos(IMAGE_CODE);
                } else {
                    startActivity(new Intent(this, PictureActivity.class).putExtra("imagePath", imagePath2).putExtra("index", 1));
                }
                break;
            case R.id.lf_Image3:
                IMAGE_CODE = 3;
                if (StringUtils.isEmpty(imagePath3)) {
                    setEasyPhotos(IMAGE_CODE);
                } else {
                    startActivity(new Intent(this, PictureActivity.class).putExtra("imagePath", imagePath3).putExtra("index", 1));
                }
                break;
            case R.id.mBack:
                finish();
                break;
            case R.id.mRight_Enter:
                startActivity(new Intent(this, UploadHistoryActivity.class));
                break;
        }
    }

    /**
     * 调用相机拍照
     *
     * @param requestCode 请求码
     */
    private void setEasyPhotos(int requestCode) {
        // Opens the camera only; the photo comes back in onActivityResult under requestCode, but
        // the slot is picked there from IMAGE_CODE.
        EasyPhotos.createCamera(this, true)
                .setFileProviderAuthority("com.wj.ps.fileprovider")
                .start(requestCode);
    }

    /**
     * 选择车牌省份简称
     */
    void dialog_Plate() {
        // A new builder and wheel view are made on each tap, so wvMonth always refers to the wheel
        // in the dialog now showing.
        alertDialog = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.wheel_view_month, null);
        wvMonth = view.findViewById(R.id.wheel_view_wv);
        //添加标题
        TextView title = view.findViewById(R.id.title);
        title.setText("请选择车牌");
        wvMonth.setOffset(2);
        wvMonth.setItems(Arrays.asList(provinces));
        wvMonth.setSeletion(0);

        // The listener does nothing; the choice is read only when the positive button is pressed.
        wvMonth.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
            }
        });

        //弹出不可取消的对话框
        alertDialog.setCancelable(false).setView(view)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Cancel leaves cardStickText as it was, so an earlier choice survives.
                        card = wvMonth.getSeletedItem();
                        LogUtils.e(card);
                        cardStickText.setText(card);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }


    /**
     * One object key per side, null until that side's upload succeeds; uploadImage replaces the
     * array on each commit, so the null check in upload sees only this commit's results.
     */
    String[] uploadImageList = new String[3];
    /**
     * Millisecond timestamp for object keys, 17 digits; a time of 14:03:07.045 ends the string in
     * 140307045.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    /**
     * One request bean shared by getCarStickerData and setCarStickerData; only the submit fills
     * the plate and picture fields.
     */
    CarStickerBean bean = new CarStickerBean();
    /**
     * uploadImageList holds each side's object key: indexes 0, 1 and 2 are the left, right and
     * back picture paths.
     */
    public void setCarStickerData() {
        showProgressDialog();
        bean.loginName = PreferencesUtils.getString(this, "loginName");
        bean.carLicense = carLicense;
        bean.leftPicturePath = uploadImageList[0];
        bean.rightPicturePath = uploadImageList[1];
        bean.backPicturePath = uploadImageList[2];
        // The bean carries loginName from preferences, the plate and the three keys in left,
        // right, back order.
        mCarSticker = RestClient.getService().setCarStickerData(RestClient.getData("/api/v2/paster/upload", bean));
        mCarSticker.enqueue(new Callback<Results<CarStickerDataBean>>() {
            @Override
            public void onResponse(Call<Results<CarStickerDataBean>> call, Response<Results<CarStickerDataBean>> response) {
                Results results = response.body();
                dismissProgressDialog();
                // A null body only dismisses the progress dialog; no message is shown.
                if (results != null) {
                    if (results.isSuccess) {
                        ToastUtils.showLong("上传成功");
                        // Message 2 makes the handler finish the screen one second later, leaving
                        // time to see the toast.
                        handler.sendEmptyMessageDelayed(2, 1000);
                    } else {
                        ToastUtils.showLong(response.body().errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<CarStickerDataBean>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * 删除提示
     */
    public void setdialog(final int image) {

        // Deleting is confirmed first; 否 just closes the dialog and keeps the photo.
        new AlertDialog.Builder(this)
                .setTitle("是否确认删除")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i2) {
                        if (image == 1) {
                            // Removes the first matching path from imageList, then empties the
                            // slot so the next tap opens the camera again.
                            imageList.remove(imagePath1);
                            imagePath1 = "";
                            Image1Delite.setVisibility(View.GONE);
                            // Puts back the camera placeholder image.
                            lfImage1.setImageResource(R.drawable.xiangji);

                        } else if (image == 2) {
                            imageList.remove(imagePath2);
                            imagePath2 = "";
                            Image2Delite.setVisibility(View.GONE);
                            lfImage2.setImageResource(R.drawable.xiangji);

                        } else if (image == 3) {
                            imageList.remove(imagePath3);
                            imagePath3 = "";
                            Image3Delite.setVisibility(View.GONE);
                            lfImage3.setImageResource(R.drawable.xiangji);
                        }
                    }
                })
                .setNegativeButton("否", null)
                .show();
    }


    /*选择照片回调*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture or a missing intent leaves every slot untouched.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // EasyPhotos hands its result back as a list of Photo objects under this extra
                // key.
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");

                for (int i = 0; i < resultPhotos.size(); i++) {
                    String path = resultPhotos.get(i).path;
                    if (!TextUtils.isEmpty(path)) {
                        // comp runs before ImgUpdateDirection, which rotates the orc_bitmap set
                        // here; the slot shows this downscaled copy while the path kept for upload
                        // is the original file.
                        Bitmap bitmap1 = BitmapFactory.decodeFile(path);
                        orc_bitmap = comp(bitmap1);
                        // The slot is chosen by IMAGE_CODE from the last tap; each branch stores
                        // the path, records it in imageList and shows the upright bitmap.
                        if (IMAGE_CODE == 1) {
                            imagePath1 = resultPhotos.get(i).path;
                            imageList.add(path);
                            Bitmap bitmap = ImgUpdateDirection(path);
                            lfImage1.setImageBitmap(bitmap);
                        }
                        if (IMAGE_CODE == 2) {
                            imagePath2 = resultPhotos.get(i).path;
                            imageList.add(path);
                            imagePath2 = path;

                            Bitmap bitmap = ImgUpdateDirection(path);
                            lfImage2.setImageBitmap(bitmap);
                        }
                        if (IMAGE_CODE == 3) {
                            imagePath3 = resultPhotos.get(i).path;
                            imageList.add(path);
                            imagePath3 = path;

                            Bitmap bitmap = ImgUpdateDirection(path);
                            lfImage3.setImageBitmap(bitmap);
                        }

                    } else {
                        Toast.makeText(this, "图片获取失败", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Static, so it keeps counting across commits and across instances of this screen for the life
     * of the process; it only feeds into object keys.
     */
    public static int uploadCounter;
    /**
     * Request body for the credentials call; only loginName is set.
     */
    Login login = new Login();

    /**
     * Fetches temporary upload credentials for the logged-in user, then re-enters uploadImage,
     * which now takes the upload branch.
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
                        // The receipt bean carries the STS credentials, the sticker bucket name
                        // and the key prefix.
                        ReceiptOrder bean = (ReceiptOrder) results.result;
                        accessKeyId = bean.accessKeyId;
                        accessKeySecret = bean.accessKeySecret;
                        bucketName = bean.carPasterBucketName;
                        stsToken = bean.securityToken;
                        filePath = bean.filePath;
                        // Only the success branch continues the chain; an error message or a null
                        // body stops it with nothing uploaded.
                        uploadImage();
                    } else {
                        ToastUtils.showLong(results.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<ReceiptOrder>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });

    }

    private void uploadImage() {
        // Credentials are fetched lazily: the first commit goes through queryAppCommon, which
        // calls back here.
        if (TextUtils.isEmpty(accessKeyId)) {
            queryAppCommon();
        } else {
            // Each commit collects its own keys.
            uploadImageList = new String[3];
            // The order left, right, back decides which index each side's key lands in.
            List<String> list = Arrays.asList(imagePath1, imagePath2, imagePath3);
            // The left, right and back pictures are compressed and uploaded each on its own; Luban
            // passes files under 100 KB through without compressing them. onSuccess or onError
            // fires once per file, in the list's order, so side counts which picture it is.
            Luban.with(this)
                    .load(list)
                    .ignoreBy(100)
                    .setCompressListener(new OnCompressListener() {
                        // Index into uploadImageList for the next callback; it starts at 0 on
                        // every commit because a new listener is made each time.
                        int side;

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            // Incremented before the key is built, so the first key in a process
                            // uses 1.
                            uploadCounter++;
                            // The object key is filePath as a prefix, then the MD5 of loginName
                            // followed by a millisecond timestamp and uploadCounter (pictures can be
                            // handed back in the same millisecond), then ".jpg". For example, a
                            // prefix of "a/" gives "a/" + 32 hex characters + ".jpg".
                            String date = format.format(System.currentTimeMillis());
                            object = filePath + MD5Util.getMD5Str(PreferencesUtils.getString(CarStickerActivity.this, "loginName") + date + uploadCounter) + ".jpg";
                            // Post-increment passes this file's index, 0 to 2, then moves on for
                            // the next file.
                            upload(object, file.getAbsolutePath(), side++);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Advancing side on a failed compression keeps later files on their
                            // own indexes; the failed index stays null, so this commit never
                            // submits the form.
                            side++;
                            CommonUI.showFailToast(CarStickerActivity.this, "图片上传失败");
                        }
                    }).launch();
        }
    }

    /**
     * Uploads one local file under objectKey and writes the key to uploadImageList[side] once it
     * finishes.
     */
    void upload(final String objectKey, String uri, final int side) {
        // Called once per file; the dialog stays up until all three keys are in or an upload
        // fails.
        showProgressDialog();
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, stsToken);
        // A client is built for each upload from the cached STS credentials and a fixed Shanghai
        // endpoint.
        OSS oss = new OSSClient(this, "https://oss-cn-shanghai.aliyuncs.com", credentialProvider);
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, uri);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Progress is only logged, nothing on screen changes.
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Each completed upload puts its key under its own side, on the main thread, as
                // the uploads end in no fixed order. The form is submitted once all three sides
                // hold a key, so if any upload fails nothing is submitted.
                runOnUiThread(() -> {
                    uploadImageList[side] = objectKey;
                    if (!Arrays.asList(uploadImageList).contains(null)) {
                        dismissProgressDialog();
                        setCarStickerData();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                dismissProgressDialog();
                // The failed side stays null; a new commit starts over with a fresh key array and
                // uploads all three again.
                runOnUiThread(() -> CommonUI.showFailToast(CarStickerActivity.this, "图片上传失败"));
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


    /**
     * 获取文字内容
     */
    public void getCarStickerData() {
        // Loads the notice texts shown above the form; onCreate calls it once.
        showProgressDialog();
        bean.loginName = PreferencesUtils.getString(this, "loginName");
        mCar = RestClient.getService().getCarSticker(RestClient.getData("/api/paster/notices", bean));
        mCar.enqueue(new Callback<Results<CarStickerDataBean>>() {
            @Override
            public void onResponse(Call<Results<CarStickerDataBean>> call, Response<Results<CarStickerDataBean>> response) {
                Results results = response.body();
                dismissProgressDialog();
                if (results != null) {
                    if (results.isSuccess) {
                        List<String> notices = ((CarStickerDataBean) results.result).getNotices();
                        for (int i = 0; i < notices.size(); i++) {
                            String notice = notices.get(i);
                            // Each notice is numbered from 1 and closed with 。, so notices A and B
                            // give "1.A。2.B。".
                            mContent += (i + 1) + "." + notice + "。";
                        }
                        // Splitting on 。 and joining with newlines gives "1.A\n2.B\n", since
                        // String.split drops the trailing empty piece; a 。 inside a notice also
                        // starts a new line.
                        String[] split = mContent.split("。");
                        String message = "";
                        for (String line : split) {
                            message += line + "\n";
                        }
                        content.setText(message);
                    } else {
                        CommonUI.showFailToast(CarStickerActivity.this, results.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<CarStickerDataBean>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * Accumulates the numbered notices and is never cleared, so each response appends to it.
     */
    String mContent = "";

    /**
     * Created with the activity on the main thread, so finish runs there; only message 2 is acted
     * on.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                finish();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 图片压缩方法实现
     *
     * @param image
     * @return
     */
    private Bitmap comp(Bitmap image) {

        // Shrinks a decoded photo for display: re-encodes it as JPEG, then decodes that again with
        // a sample size aimed at about 480 by 800.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // The size is counted in whole KB; 1,100,000 bytes is 1074 KB, over 1024, so the image is
        // re-encoded at quality 50.
        if (baos.toByteArray().length / 1024 > 1024) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // This pass reads only the dimensions, and decodeStream returns null.
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float ww = 480f;
        float hh = 800f;
        // Sample size 3 stays for square images and for ones already within 480 wide (landscape)
        // or 800 high (portrait).
        int be = 3;
        // For 4000x3000, 4000/480 = 8.33 and the cast gives 8; for 3000x4000, 4000/800 = 5, which
        // BitmapFactory rounds down to the power of 2 below, 4.
        if (w > h && w > ww) {//如果宽度大的话根据宽度固定大小来缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        // Keeps inSampleSize at least 1.
        if (be <= 0) be = 1;
        newOpts.inSampleSize = be;//设置缩放比例
        // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha.
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        // A fresh stream is needed because the bounds pass consumed the first one.
        isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        return bitmap;
    }

    /**
     * 根据图片的旋转方向，重新调整图片的显示方向
     *
     * @param path
     */
    private Bitmap ImgUpdateDirection(String path) {
        Log.e("tag", ">>>>>>>>>>>>>开始");
        Log.e("tag", "》》》》》》》》》》》》》》》" + path);
        ExifInterface exif;
        try {
            exif = new ExifInterface(path);
            Log.i("tag", "exif》》》》》》》》》》》》》》》" + exif);
            int digree = 0;
            int ori = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
            // Only the three plain rotations are handled; mirrored, normal and undefined
            // orientations leave digree at 0.
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    digree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    digree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    digree = 270;
                    break;
            }

            // With ORIENTATION_ROTATE_90, a 600x450 orc_bitmap becomes a filtered 450x600 bitmap.
            if (digree != 0) {
                Matrix m = new Matrix();
                m.postRotate(digree);//旋转角度
                orc_bitmap = Bitmap.createBitmap(orc_bitmap, 0, 0,
                        orc_bitmap.getWidth(), orc_bitmap.getHeight(), m,
                        true);// 从原图中生成一个经过旋转的图片
            }
            // Returns the rotated or unchanged bitmap; this check fails only when orc_bitmap is
            // null.
            if (orc_bitmap != null) {
                return orc_bitmap;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Also reached when reading the EXIF data throws, so the caller gets null.
        return null;
    }

}

/*
 * Lets the user attach a photo to one of five document slots and upload it to Alibaba Cloud OSS.
 * onCreateView starts queryAppCommon, which asynchronously fills fields with temporary STS
 * credentials, a bucket name and an object path prefix. Tapping a slot sets type from 1 to 5 and
 * shows an RzDialog. Its goCa or goPhone callback starts the camera or the EasyPhotos album.
 * onActivityResult then stores the chosen path in filePhoto, previews it in the slot for type, and
 * builds the object key. The submit button uploads filePhoto under that key only once both the
 * photo and the credentials are present; a separate wheel dialog picks an entry of provinces into
 * card.
 */
package com.wj.ps.person.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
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
import com.wj.ps.bean.ReceiptOrder;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.request.login.Login;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.common.view.WheelView;
import com.wj.ps.customview.GlideEngine;
import com.wj.ps.dialog.RzDialog;
import com.wj.ps.service.RestClient;
import com.wj.ps.view.HalfImageView;

import java.io.File;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements RzDialog.BackInter so the shared dialog can call goCa and goPhone back on this
 * fragment. The fields below are mutable state shared between click handlers, activity results and
 * asynchronous network callbacks, all on this one instance.
 */
public class RzFragment extends BaseFragment implements RzDialog.BackInter {

    /**
     * Each slot has a group of views with the same prefix: a label image, a caption, a preview
     * (…image), an overlay (…mc) and a status icon. setImage updates one whole group at once.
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
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.receiptView)
    LinearLayout receiptView;
    @BindView(R.id.cardText)
    TextView cardText;
    /**
     * Not bound by ButterKnife. It is reassigned from a freshly inflated layout each time
     * dialog_Plate runs and is read in that dialog's confirm handler.
     */
    WheelView wvMonth;
    @BindView(R.id.y_a)
    EditText yA;
    @BindView(R.id.markView)
    LinearLayout markView;
    /**
     * onActivityResult tells a camera result from an album result only by these two request codes,
     * so they must stay different.
     */
    private  final static int REQUEST_IMAGE_CAPTURE = 272;
    /**
     * Set by getSaveUriFile before the camera starts. imagePaths is the plain file path that
     * onActivityResult copies into filePhoto after a capture.
     */
    private Uri saveUri;
    public final static int REQUEST_CODE = 0;
    private String imagePaths;
    private Unbinder bind;
    /**
     * Active slot, 1 to 5, set by the f_a to f_e clicks. It is read when the photo comes back, so
     * a result always lands in the last slot tapped, and it is also mixed into the object key.
     */
    int type = 1;
    @BindView(R.id.slCar)
    ScrollView slCar;
    @BindView(R.id.textView)
    TextView textView;
  /**
   * Items shown by the wheel in dialog_Plate; the confirmed item is copied into card and cardText.
   */
  String[] provinces = new String[]{"沪", "粤", "川", "吉", "京", "津", "渝", "冀", "豫", "云", "辽", "黑",
                                            "湘", "皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙",
                                            "陕", "闽", "贵", "青", "藏", "宁", "琼"};
    RzDialog rzDialog;
    AlertDialog.Builder alertDialog;
    Login login;
    /**
     * These five fields are assigned only by a successful queryAppCommon response and stay null
     * until then, which the submit handler checks before uploading.
     */
    String stsToken;
    String accessKeyId;
    String accessKeySecret;
    String bucketName;
    String orderId;
    String orderNumber;
    String card ;
    /**
     * OSS key for the next upload, rebuilt on every accepted photo result.
     */
    String object ;
    String address;
    String filePhoto;
    String filePath;
    /**
     * Set true when upload starts and back to false on success; a failure leaves it true.
     */
    boolean isUpload = false ;
    Call<Results<ReceiptOrder>> call ;
    Call<Results<Token>> calluploadImage;

    public static RzFragment newInstance() {
        return new RzFragment();
    }

    public RzFragment() {
        // login is created once and reused; queryAppCommon overwrites its loginName before each
        // request.
        login = new Login();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_rz, container, false);
        // The binding is kept so onDestroyView can release the bound views.
        bind = ButterKnife.bind(this, view);

        // Credentials are requested every time the view is created, so a recreated view fetches
        // fresh ones; until the reply arrives the credential fields keep their earlier values or
        // null.
        queryAppCommon();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing bind after unbinding stops a second onDestroyView from unbinding again.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled camera or album, leaves filePhoto, the
        // previews and object unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                // EasyPhotos returns Photo objects under this extra; goPhone limits the selection
                // with setCount(1).
                List<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                List<String> resultPaths = new ArrayList<>();
                for (int i = 0; i < resultPhotos.size(); i++) {
                    resultPaths.add(resultPhotos.get(i).path);
                }
                // Only one photo is selectable; the last path wins
                for (String selected : resultPaths) {
                    filePhoto = selected;
                }

            } else if (requestCode == REQUEST_IMAGE_CAPTURE) {
                // The camera writes to the file chosen in getSaveUriFile, so the path comes from
                // imagePaths rather than from data.
                filePhoto = imagePaths;
            }
            // The preview goes to the group matching type, with status icon R.drawable.shz and
            // isChecked true. For example, type 3 updates xszimage, xszmc, xsz_lable_image,
            // xsz_status and xsz_text.
            if (type == 1) {
                setImage(sfzimage,sfzmc, sfz_lable_image,sfz_status, R.drawable.shz, sfz_text, "审核中", filePhoto, true);
            } else if (type == 2) {
                setImage(jszimage, jszmc,jsz_lable_image,jsz_status, R.drawable.shz, jsz_text, "审核中", filePhoto, true);
            } else if (type == 3) {
                setImage(xszimage, xszmc,xsz_lable_image,xsz_status, R.drawable.shz, xsz_text, "审核中", filePhoto, true);
            } else if (type == 4) {
                setImage(syximage,syxmc, syx_lable_image,syx_status, R.drawable.shz, syx_text, "审核中", filePhoto, true);
            } else if (type == 5) {
                setImage(jqximage,jqxmc, jqx_lable_image,jqx_status, R.drawable.shz, jqx_text, "审核中", filePhoto, true);
            }

            // Each of the five document types uploads under its own name built from filePath, an
            // MD5 of loginName, bucketName and type, and ".jpg". filePath and bucketName come from
            // queryAppCommon; until that response arrives they are null and concatenate as the
            // text "null".
            object = filePath+MD5Util.getMD5Str(PreferencesUtils.getString(getContext(), "loginName") + bucketName + type)+".jpg";

        }
    }

    /**
     * Builds a new dialog and WheelView on every call. setOffset(2) with setSeletion(0) starts the
     * wheel on the first entry of provinces. setCancelable(false) means only the two buttons close
     * it, and cancelling leaves card and cardText as they were.
     */
    void dialog_Plate(){
        alertDialog = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.wheel_view_month, null);
        wvMonth = view.findViewById(R.id.wheel_view_wv);
        TextView title = view.findViewById(R.id.title);
        title.setText("请选择车牌");
        wvMonth.setOffset(2);
        wvMonth.setItems(Arrays.asList(provinces));
        wvMonth.setSeletion(0);
        wvMonth.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {

            }
        });
        alertDialog.setCancelable(false).setView(view).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // The choice is read from the wheel when confirm is pressed, not from the
                // onSelected listener.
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
    /**
     * One handler for the bound clicks, dispatched on the view id. f_a to f_e map to type 1 to 5
     * in that order before the sample dialog opens.
     */
    @OnClick({R.id.f_a, R.id.f_b, R.id.f_c, R.id.f_d, R.id.f_e,R.id.btn_submit,
            R.id.cardImage,R.id.cardText,
            R.id.sfzimage, R.id.jszimage, R.id.xszimage, R.id.syximage, R.id.jqximage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // object and filePhoto are assigned only in onActivityResult, and the credentials
                // only by queryAppCommon; until both are present the user is told and nothing is sent.
                if (object == null || filePhoto == null) {
                    ToastUtils.showLong("请先选择图片");
                    break;
                }
                if (accessKeyId == null || accessKeySecret == null || stsToken == null || bucketName == null) {
                    ToastUtils.showLong("网络异常,请检测网络");
                    break;
                }
                // upload reads the credential fields directly; only the key and the local file
                // path are passed.
                upload(object,filePhoto);
                break;
            // Both the plate text and its image open the same picker.
            case R.id.cardText:
            case R.id.cardImage:
                dialog_Plate();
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
        }
    }

    /**
     * Picks the sample image for the current type. Any type other than 1 to 4 falls to the else
     * branch and gets R.drawable.qxdemo, which is how type 5 is handled.
     */
    public void showCheck(){

        int image = 0 ;
        if (type == 1) {
            image = R.drawable.sfz_demo;
         }else if (type == 2) {
            image = R.drawable.jsz_demo;
         }else if (type == 3) {
            image = R.drawable.xsz_demo;
         }else if (type == 4) {
            image = R.drawable.syx_demo;
         }else {
            image = R.drawable.qxdemo;
        }

        // The dialog is created once with the first image and then reused; setDemoImage refreshes
        // its picture on every call, including the first.
        if (rzDialog==null){
            rzDialog = new RzDialog(getContext(),image,false);
            rzDialog.setBackInterl(this);
        }
        rzDialog.setDemoImage(image);
        rzDialog.show();
    }

    @Override
    public void goCa() {
        // getSaveUriFile must run before the intent is sent, because it sets imagePaths, which
        // onActivityResult reads after the capture.
        saveUri = getSaveUriFile();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT asks the camera app to write the full-size image to this Uri instead of
        // returning a thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, saveUri);
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
    }

    @Override
    public void goPhone() {
        // Opens the album with one selectable photo and the camera button at position 0; the
        // result comes back to onActivityResult under REQUEST_CODE. The authority string must
        // match a FileProvider declared by the app.
        EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.wj.ps.fileprovider")
                .setCount(1)
                .setCameraLocation(0)
                .setPuzzleMenu(false)
                .start(REQUEST_CODE);
    }

    public Uri getSaveUriFile() {

        // mkdirs creates DCIM/Camera and any missing parents when the folder is absent.
        File saveDir = new File(Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM) + "/Camera");
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        Date now = new Date();
        // "HH" is the 24-hour clock, so 01:05:00 and 13:05:00 on one day give different file
        // names.
        Format f = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String strdate = f.format(now);
        // The name has one-second resolution. For example, a capture at 14:05:09 gives
        // IMG_<yyyyMMdd>_140509.jpg in DCIM/Camera.
        File saveFile = new File(saveDir, "IMG_" + strdate + ".jpg");
        // The Uri is stored in the field as well as returned, and the plain path is kept for
        // onActivityResult.
        saveUri = Uri.fromFile(saveFile);
        imagePaths = saveFile.getPath();
        return saveUri;
    }

    void udapteImage(File file){
        showProgressDialog();
        String loginName = PreferencesUtils.getString(getActivity(), "loginName");
        Map<String, RequestBody> map = null;
        try {
            map = new HashMap<String, RequestBody>();
            if (file != null) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                map.put("file\";filename=\"" + file.getName(), requestBody);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        calluploadImage = RestClient.getService().uploadImagePerson(loginName.trim(), map);
        calluploadImage.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                dismissProgressDialog();
                Results results = response.body();
                dismissProgressDialog();
                if (null != results) {
                    if (results.isSuccess) {
                        Token token = (Token) results.result;
                        if (type == 1) {
                            setImage(sfzimage,sfzmc,sfz_lable_image,sfz_status, R.drawable.shz, sfz_text, "审核中", filePhoto, true);
                        }
                    } else {
                        ToastUtils.showLong(results.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                dismissProgressDialog();
                CommonUI.showFailToast(getActivity(), "图片上传失败");
            }
        });
    }
    /**
     * Updates one slot group. With isChecked true the overlay and label show and the caption turns
     * white; with false they are hidden and the caption uses R.color.black_40. The path is passed
     * through Uri.decode, so an escape such as %20 becomes a space before display.
     */
    void setImage(ImageView value, View viewvalue,View lavleValue,ImageView statu, int image, TextView txtV, String text, String path, boolean isChecked) {
        viewvalue.setVisibility(isChecked == true ? View.VISIBLE : View.GONE);
        lavleValue.setVisibility( isChecked==true? View.VISIBLE:View.GONE);
        txtV.setTextColor(getResources().getColor(isChecked==true?R.color.white:R.color.black_40));
        statu.setImageResource(image);
        txtV.setText(text);
        displayFromSDCard(Uri.decode(path), value);
    }

    public void displayFromSDCard(String filePath,ImageView imageView){
        ImageLoader.getInstance().displayImage("file://" + filePath, imageView);
    }

    void queryAppCommon(){
         // The stored loginName goes into login, which RestClient.getData packs with the STS route
         // into the request.
         login.loginName = PreferencesUtils.getString(getContext(),"loginName");
         call = RestClient.getService().queryReceipt(RestClient.getData("/api/aliyun/sts",login));
         call.enqueue(new Callback<Results<ReceiptOrder>>() {
             @Override
             public void onResponse(Call<Results<ReceiptOrder>> call, Response<Results<ReceiptOrder>> response) {
              // Retrofit gives a null body for non-success HTTP statuses, and that case shows the
              // same network toast as a transport failure. Only a reply with isSuccess true fills
              // the fields.
              if (response.body()!=null){
                  Results results = response.body();
                  if (results.isSuccess){
                      ReceiptOrder receiptOrder = (ReceiptOrder) results.result;
                      accessKeyId = receiptOrder.accessKeyId;
                      accessKeySecret = receiptOrder.accessKeySecret;
                      bucketName = receiptOrder.certificateBucketName;
                      stsToken = receiptOrder.securityToken;
                      filePath = receiptOrder.filePath;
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
     * Each call builds a new OSS client from the three STS credential fields and puts the local
     * file loc under key filename in bucketName. Both completion callbacks arrive asynchronously
     * and close the progress dialog opened here.
     */
    void upload(final String filename,String loc) {
        isUpload = true ;
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId,accessKeySecret,stsToken);

        OSS oss = new OSSClient(getContext(),"https://oss-cn-shanghai.aliyuncs.com",credentialProvider);
        showProgressDialog();
        PutObjectRequest request = new PutObjectRequest(bucketName, filename, loc);
        // Progress is only logged as bytes sent against total; nothing on screen changes.
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                dismissProgressDialog();
                if (isUpload){
                    isUpload = false ;
                }
            }
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                dismissProgressDialog();
                ToastUtils.showLong("图片上传失败");
                // Either exception may be null. The client one covers local failures such as no
                // network, and the service one carries the server's error code, request id and
                // host id, which are logged.
                if (clientExcepion != null) {
                    //本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    //服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", String.valueOf(serviceException.getRawMessage()));
                }
            }
        });
    }
}

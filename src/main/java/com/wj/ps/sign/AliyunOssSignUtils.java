/*
 * Uploads a batch of local photos to an OSS bucket using temporary STS credentials, then hands
 * back one ImageBean per photo once every photo has either succeeded or failed. queryAppCommon
 * fetches the credentials, and setActivityData stores them with the activity and progress view.
 * setForData then compresses each path, optionally watermarks it, and passes the bytes to upload.
 * upload's asynchronous callbacks feed setResult, which counts the results against the input list.
 * setActivityData must run before setForData, because setForData formats with the date format
 * created there and upload reads the bucket and keys from mReceiptOrder.
 */
package com.wj.ps.sign;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Build;
import android.util.Log;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.alibaba.sdk.android.oss.ClientConfiguration;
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
import com.wj.ps.Config;
import com.wj.ps.MD5Util;
import com.wj.ps.bean.AliYunMessageBean;
import com.wj.ps.bean.ImageBean;
import com.wj.ps.bean.ReceiptOrder;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.login.Login;
import com.wj.ps.service.RestClient;
import com.wj.ps.service.RestClientOSS;
import com.wj.ps.utils.BitmapWatermark;
import com.wj.ps.utils.MyHandler;
import com.wj.ps.utils.ProgressView;
import com.wj.ps.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AliyunOssSignUtils {
    /**
     * Part of each object key; it is reset to zero per batch and incremented per compressed photo,
     * so two photos hashed in the same millisecond still get different keys.
     */
    public static int uploadCounter;
    private Activity mActivity;

    private MyHandler myHandler = null;

    private static volatile AliyunOssSignUtils instance = null;

    private ReceiptOrder mReceiptOrder;
    private SimpleDateFormat simpleDateFormat;
    private ProgressView mProgressView;
    private String formatPhoto;
    private int isPhotograph;
    private ArrayList<String> mList;
    private ArrayList<ImageBean> uploadImageList;
    String object;
    // 单例模式
    private AliyunOssSignUtils() {

    }

    /**
     * Double-checked locking on the volatile field, so concurrent first calls share one instance.
     * Every caller then shares the activity, credentials and batch state held in its fields.
     */
    public static AliyunOssSignUtils getInstance() {
        if (instance == null) {
            synchronized (AliyunOssSignUtils.class) {
                if (instance == null) {
                    instance = new AliyunOssSignUtils();
                }
            }
        }
        return instance;
    }

    //获取阿里云key
    public void queryAppCommon(Activity activity, ProgressView progressView, AliYunInterface<ReceiptOrder> mAliYunInterface) {
        this.mActivity = activity;
        mProgressView = progressView;

        Login mLogin = new Login();
        mLogin.loginName = PreferencesUtils.getString(mActivity, "loginName");
        mProgressView.show("请稍后...");
        RestClient.getService().queryReceipt(RestClient.getData("/api/aliyun/sts", mLogin)).enqueue(new Callback<Results<ReceiptOrder>>() {

            @Override
            public void onResponse(Call<Results<ReceiptOrder>> call, Response<Results<ReceiptOrder>> response) {
                mProgressView.dismiss();
                if (response.body() != null) {
                    Results<ReceiptOrder> aoResults = response.body();
                    if (aoResults.isSuccess) {
                        ReceiptOrder receiptOrder = aoResults.result;
                        mReceiptOrder = receiptOrder;
                        mAliYunInterface.OnResuit(receiptOrder);
                    } else {
                        ToastUtils.showLong(aoResults.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<ReceiptOrder>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                mProgressView.dismiss();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    public void setActivityData(Activity activity, ReceiptOrder receiptOrder, ProgressView progressView) {
        // Created here and nowhere else, so setForData throws if this method has not run first.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.mActivity = activity;
        this.mReceiptOrder = receiptOrder;
        this.mProgressView = progressView;
    }

    /**
     * Starts a batch: it resets the counter and result list and keeps the list, whose size decides
     * when the batch is complete. isPhotograph 1 watermarks a one-third-scale copy; 2 reads the
     * file bytes unchanged.
     */
    public void setForData(ArrayList<String> list,int isPhotograph,AliYunInterface<ArrayList<ImageBean>> AliYunInterface) {
        uploadCounter = 0;
        this.mList = list;
        this.isPhotograph = isPhotograph;
        uploadImageList = new ArrayList<>();
        // Taken once per batch, so every photo in the batch carries the same watermark time and
        // ImageBean date.
        formatPhoto = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        LubanUtils.getInstance().setSignLuban(mActivity, list, new LubanUtils.LubanAbnormalInterface() {
            @Override
            public void onClick(String path) {
                Log.e("回单",path);
                uploadCounter++;
                String timestamp = format.format(System.currentTimeMillis());
                // Object key is filePath + MD5(loginName + bucketName + timestamp + uploadCounter) + ".jpg".
                // The timestamp is from format at millisecond precision, such as
                // "20240101120000123".
                String fileName = mReceiptOrder.filePath + MD5Util.getMD5Str(PreferencesUtils.getString(mActivity, "loginName") + mReceiptOrder.bucketName + timestamp + uploadCounter) + ".jpg";
                try {
                    //压缩
                    byte[] output=null;
                    if (isPhotograph == 1){
                        Bitmap bitmap;
                        try {
                            // The watermark has three lines: the batch time, the current address,
                            // and the longitude and latitude. If scaling throws, for example
                            // because decoding returned null, the full-size decoded file is
                            // watermarked instead.
                            bitmap = BitmapWatermark.createWatermark(mActivity, compressScale(new File(path), 3), formatPhoto + "\n" + Config.localAddress + "\n" + Config.longitude + "," + Config.latitude);
                        } catch (Exception e) {
                            bitmap = BitmapWatermark.createWatermark(mActivity, BitmapFactory.decodeFile(path), formatPhoto + "\n" + Config.localAddress + "\n" + Config.longitude + "," + Config.latitude);
                        }
                        output = Utils.bitmapToBytes(bitmap);
                    }else if (isPhotograph == 2){
                        output=Utils.imageToBase64(path);
                    }
                    Log.e("回单","——总——"+Utils.imageToBase64(path).length+"____"+output.length/1024);
                    upload(fileName, output, AliYunInterface,Config.longitude,Config.latitude);
                } catch (Exception e) {
                    // Any exception while preparing or starting the upload still records one
                    // failed result, so the batch count can reach the list size.
                    setResult(false, "", AliYunInterface,"","");
                }

            }

            @Override
            public void onError(Throwable e) {
                // A photo that fails to compress counts as a failed upload, so the batch still completes.
                setResult(false, "", AliYunInterface,"","");
            }
        });
    }

    /**
     * Integer division shrinks each side by ratio. For a 4000x3000 photo and ratio 3 the result is
     * 1333x1000. RGB_565 uses two bytes per pixel, so that is about 2.5 MB in memory instead of 48
     * MB for ARGB_8888 at full size. The returned bitmap is the scaled one, not the JPEG stream.
     */
    public Bitmap compressScale(File file, int ratio) {
        Bitmap bit = BitmapFactory.decodeFile(file.getAbsolutePath());
        Bitmap bmp = Bitmap.createBitmap(bit.getWidth() / ratio, bit.getHeight() / ratio, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmp);
        RectF rectF = new RectF(0, 0, bit.getWidth() / ratio, bit.getHeight() / ratio);
        canvas.drawBitmap(bit, null, rectF, null);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        logBitmapInfo(bmp);

        return bmp;
    }

    private void logBitmapInfo(Bitmap bit) {
        Log.i("logBitmapInfo-----", "width: " + bit.getWidth() + "  height : " + bit.getHeight());
        Log.i("MlogBitmapInfo-----", "内存大小  " + bit.getAllocationByteCount() / 1024f / 1024f);
    }

    /**
     * A new client is built for each file from the stored STS key id, secret and token. Connection
     * and socket timeouts are 360 seconds, with up to five retries. The put is asynchronous, so
     * this returns before the result arrives, and either callback reports exactly one result
     * through setResult.
     */
    public void upload(final String fileName, byte[] output, AliYunInterface<ArrayList<ImageBean>> AliYunInterface,final String longitude,final String latitude) {
        mProgressView.show("图片上传中.....");
        OSSStsTokenCredentialProvider credentialProvider;
        credentialProvider = new OSSStsTokenCredentialProvider(mReceiptOrder.accessKeyId, mReceiptOrder.accessKeySecret, mReceiptOrder.securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(360 * 1000); // 连接超时
        conf.setSocketTimeout(360 * 1000); // socket超时
        conf.setMaxErrorRetry(5); // 失败后最大重试次数
        OSS oss = new OSSClient(mActivity, "https://oss-cn-shanghai.aliyuncs.com", credentialProvider, conf);
        PutObjectRequest put = new PutObjectRequest(mReceiptOrder.bucketName, fileName, output);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.e("图片张数回单", "__成功__----" + fileName);
                // On success the object key, not a full URL, is stored as the image reference,
                // along with the coordinates captured when the upload started.
                setResult(true, fileName, AliYunInterface,longitude, latitude);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // The failure is recorded before error reporting, so an exception in logging
                // cannot keep the batch from finishing.
                setResult(false, "", AliYunInterface,"","");
                Log.e("图片张数回单", "__失败__----" + fileName);
                setErrorMessage(clientExcepion, serviceException);
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                    clientExcepion.getMessage();
                }
                if (serviceException != null) {
                    Log.e("图片异常", "__message___" + serviceException.getMessage());
                    Log.e("图片异常", "____ErrorCode___" + serviceException.getErrorCode()); // 错误编号。
                    Log.e("图片异常", "____RequestId___" + serviceException.getRequestId());   // 错误发生时的请求ID。
                    Log.e("图片异常", "____HostId___" + serviceException.getHostId());   // 错误发生请求的服务器地址(域名)。
                    Log.e("图片异常", "_____RawMessage____" + serviceException.getRawMessage()); // 错误信息的原始消息体。
                    // Only service-side failures show a toast, and error code "403" gets different
                    // wording. A client-only failure is just logged and reported.
                    if (StringUtils.isEquals(serviceException.getErrorCode(), "403")) {
                        ToastUtils.showLong("照片上传失败，请重新上传照片");
                    } else {
                        ToastUtils.showLong("上传失败，请重新上传照片");
                    }
                }
            }
        });

    }

    /**
     * Millisecond timestamp used in object keys, for example 20240101120000123 for 12:00:00.123.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");

    /**
     * Synchronized because OSS callbacks can arrive on different threads while they append to the
     * shared list. The callback fires when the count equals the input size, with the beans in
     * completion order rather than input order. The progress view is dismissed on each result.
     */
    private synchronized void setResult(boolean success, String aly, AliYunInterface<ArrayList<ImageBean>> aliYunInterface,String longitude,String latitude) {

        mProgressView.dismiss();
        ImageBean imageBean = new ImageBean();
        imageBean.mBoolean = success;
        imageBean.alyimageUrl = aly;
        imageBean.address = Config.localAddress;
        imageBean.date = formatPhoto;
        // The watermark flag follows the batch mode, so mode 2 results are marked as not
        // watermarked.
        imageBean.isWatermark = isPhotograph == 1;
        imageBean.longitude = longitude;
        imageBean.latitude = latitude;
        uploadImageList.add(imageBean);
        // A path that never produces a result would leave the count short, and the callback would
        // never fire.
        if (uploadImageList.size() == mList.size()){
            aliYunInterface.OnResuit(uploadImageList);
        }
    }

    /**
     * Builds the label from whichever exceptions are present. A client exception alone is labelled
     * local, a service exception alone is labelled service, and both give the two labels joined by
     * a comma. The details string appends the client message and then every service field,
     * tab-separated.
     */
    private void setErrorMessage(ClientException clientExcepion, ServiceException serviceException) {
        String message = "";
        String context = "";
        if (clientExcepion != null) {
            message = "本地异常";
            context += clientExcepion.getMessage() + "：";
        }
        if (serviceException != null) {
            if (StringUtils.isEmpty(message)) {
                message = "服务异常";
            } else {
                message += ",服务异常";
            }
            context += "message：" + serviceException.getMessage() + "\t\t" +
                    "ErrorCode：" + serviceException.getErrorCode() + "\t\t" +
                    "StatusCode：" + serviceException.getStatusCode() + "\t\t" +
                    "RequestId：" + serviceException.getRequestId() + "\t\t" +
                    "HostId：" + serviceException.getHostId() + "\t\t" +
                    "RawMessage：" + serviceException.getRawMessage();
        }
        setMessage(message, context);
    }

    /**
     * Sends a failure report with the login name, app version, device brand and model, OS release
     * and endpoint. Both callbacks are empty, so a failed report is silently dropped and never
     * retried.
     */
    public void setMessage(String abnormalType, String context) {
        AliYunMessageBean aliYunMessageBean = new AliYunMessageBean();
        aliYunMessageBean.loginName = Config.LoginName;
        aliYunMessageBean.appName = "示例应用";
        aliYunMessageBean.appVersion = Config.version;
        aliYunMessageBean.osType = "Android";
        aliYunMessageBean.osName = Build.BRAND + Build.MODEL;
        aliYunMessageBean.osVersion = Build.VERSION.RELEASE;
        aliYunMessageBean.url = "https://oss-cn-shanghai.aliyuncs.com";
        aliYunMessageBean.abnormalType = abnormalType;
        aliYunMessageBean.context = context;
        RestClientOSS.getServiceOSSMessage().updateMessage(aliYunMessageBean).enqueue(new Callback<Results<AliYunMessageBean>>() {
            @Override
            public void onResponse(Call<Results<AliYunMessageBean>> call, Response<Results<AliYunMessageBean>> response) {
            }

            @Override
            public void onFailure(Call<Results<AliYunMessageBean>> call, Throwable t) {

            }
        });
    }

    /**
     * Callback for both credential lookups and upload batches. For a batch, OnResuit receives the
     * whole result list once, including failed entries with mBoolean false.
     */
    public interface AliYunInterface<T> {
        void OnResuit(T t);
        void OnError(String msg);
    }

}

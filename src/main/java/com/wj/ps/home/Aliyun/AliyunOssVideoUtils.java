/*
 * Uploads a batch of local video files to an Aliyun OSS bucket with temporary STS credentials
 * taken from a ReceiptOrder, and reports a result with a frame thumbnail for each file. Callers
 * get the shared instance, call setActivity, then call AliYunUpload with the paths and a callback.
 * Each path gets a hashed object name and its own asynchronous put. Every completion goes through
 * setResult, which adds one bean to a shared list and calls the callback once the list holds one
 * entry per input path. The batch state lives on the instance, so starting a new batch replaces
 * the list and path references.
 */
package com.wj.ps.home.Aliyun;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.util.Log;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.wj.ps.MD5Util;
import com.wj.ps.bean.ReceiptOrder;
import com.wj.ps.home.abnormalreporting.bean.AliyunOssBean;
import com.wj.ps.utils.ProgressView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class AliyunOssVideoUtils {

    private static AliyunOssVideoUtils instance;
    private Activity mActivity;
    private ArrayList<AliyunOssBean> uploadImageList;
    private ReceiptOrder mReceiptOrder;
    private ArrayList<String> mList;
    /**
     * Static and raised once per file across every batch, never reset here; mixing it into the
     * hash gives files named in the same millisecond different keys.
     */
    public static int uploadCounter;
    private ProgressView mProgressView;

    private AliyunOssVideoUtils() {
    }

    /**
     * Creates the instance on first call; every caller then shares its fields.
     */
    public static AliyunOssVideoUtils getInstance() {
        if (instance == null) {
            instance = new AliyunOssVideoUtils();
        }
        return instance;
    }

    /**
     * Must run before AliYunUpload, because upload reads the credentials, bucket and path prefix
     * from the order and uses the activity as the client context.
     */
    public void setActivity(Activity activity, ProgressView progressView,
                            ReceiptOrder receiptOrder) {
        this.mActivity = activity;
        this.mProgressView = progressView;
        this.mReceiptOrder = receiptOrder;
    }

    /**
     * Each key is filePath + md5(loginName + bucketName + timestamp + counter) + ".mp4"; with the
     * counter at 4, the first of two paths hashes with 5 and the second with 6. An empty list
     * starts no upload, so the callback is never called.
     */
    public void AliYunUpload(ArrayList<String> file,
                             AliYunInterface<ArrayList<AliyunOssBean>> mAliYunInterface) {
        this.mList = file;
        uploadImageList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            String video = mList.get(i);
            uploadCounter += 1;
            String fileformat = format.format(System.currentTimeMillis());
            String fileName = MD5Util.getMD5Str(PreferencesUtils.getString(mActivity, "loginName")
                    + mReceiptOrder.bucketName + fileformat + uploadCounter)+".mp4";
            String name = mReceiptOrder.filePath + fileName;
            upload(name, video,mAliYunInterface);
        }
    }

    /**
     * Pattern yields a 17-digit timestamp down to milliseconds.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");

    public void upload(final String fileName, final String file,
                       AliYunInterface<ArrayList<AliyunOssBean>> mAliYunInterface) {
        // Shown once per file; setResult dismisses it on each completion.
        mProgressView.show("视频上传中....");
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                mReceiptOrder.accessKeyId, mReceiptOrder.accessKeySecret,
                mReceiptOrder.securityToken);

        // A new client is built for every file against the Shanghai endpoint.
        OSS oss = new OSSClient(mActivity,
                "https://oss-cn-shanghai.aliyuncs.com", credentialProvider);

        PutObjectRequest put = new PutObjectRequest(mReceiptOrder.bucketName,
                fileName, file);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize,
                                   long totalSize) {
                Log.d("PutObject",
                        "currentSize: " + currentSize + " totalSize: "
                                + totalSize);
            }
        });
        // Completions arrive in any order, so the result list follows completion order, not input
        // order.
        oss.asyncPutObject(put,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request,
                                          PutObjectResult result) {
                        Log.e("图片张数回单", "————成功----" + fileName);
                        setResult(true, fileName,file,mAliYunInterface);
                        // 请求成功
                    }

                    @Override
                    public void onFailure(PutObjectRequest request,
                                          ClientException clientExcepion, ServiceException serviceException) {
                        // 请求异常
                        Log.e("图片张数回单", "————异常----" + fileName);
                        // A failure still records a bean, with an empty url, so the count can
                        // reach the batch size and the callback still fires.
                        setResult(false, "",file,mAliYunInterface);
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            clientExcepion.printStackTrace();
                            Log.e("本地异常如网络异常等",
                                    clientExcepion.getMessage());
                        }
                        if (serviceException != null) {
                            // 服务异常
                            Log.e("message", String.valueOf(serviceException.getMessage()));
                            Log.e("ErrorCode", serviceException.getErrorCode());
                            Log.e("RequestId", serviceException.getRequestId());
                            Log.e("HostId", serviceException.getHostId());
                            Log.e("RawMessage", String.valueOf(serviceException.getRawMessage()));
                        }
                    }
                });
    }

    /**
     * Synchronized so that completions arriving together cannot interleave the add and the size
     * check. A thumbnail is extracted for every file, failed or not.
     */
    private synchronized void setResult(boolean success, String url,String file, AliYunInterface<ArrayList<AliyunOssBean>> mAliYunInterface) {
        Log.e("图片张数回单", uploadImageList.size() + "----" + url);
        mProgressView.dismiss();
        AliyunOssBean bean = new AliyunOssBean();
        bean.mBoolean = success;
        bean.url = url;
        bean.imageUrl = getVideoThumb(file);
        uploadImageList.add(bean);
        // With three paths, the third completion makes the size 3, equal to mList.size(), so the
        // callback fires once with all beans.
        if (uploadImageList.size() == mList.size()) {
            mAliYunInterface.OnResuit(uploadImageList);
        }
    }

    /**
     * Asks the platform for a thumbnail of the given kind, then scales and crops it to width by
     * height while recycling the intermediate bitmap. It returns null if no thumbnail could be
     * made.
     */
    public static Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind){

        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);

        if(bitmap != null){

            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);

        }

        return bitmap;

    }

    /**
     * Receives the whole batch result in one call.
     */
    public interface AliYunInterface<T> {

        void OnResuit(T t);

    }

    /**
     * Returns the frame that MediaMetadataRetriever picks when no time is given, or null after
     * logging if any exception is thrown.
     */
    public Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);
            return media.getFrameAtTime();
        }catch (Exception mE){
            Log.e("视频图片",mE.getMessage());
            return null;
        }
    }
}

/*
 * Fetches temporary object-storage credentials from the backend, then compresses chosen images and
 * uploads each one to an OSS bucket, reporting every file's outcome through a callback.
 * queryAppCommon comes first: its ReceiptOrder carries the bucket, key prefix and STS token that
 * setLubanUtil stores in fields together with the activity and progress view. Each compressed file
 * goes to upload, which builds a client from those fields and puts the object asynchronously;
 * setResult then dismisses the progress view and wraps the outcome with the batch timestamp.
 * Because the singleton holds this state, a later setLubanUtil call replaces it for callbacks of
 * uploads still in flight.
 */
package com.wj.ps.utils;

import android.app.Activity;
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
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.MD5Util;
import com.wj.ps.bean.AliYunDataUploadBean;
import com.wj.ps.bean.ReceiptOrder;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.login.Login;
import com.wj.ps.service.RestClient;
import com.wj.ps.sign.LubanUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AliyunUtils {

    /**
     * Appended to the hashed key material so files named within the same millisecond still get
     * distinct object keys; it is never reset, so it keeps growing across batches on the shared
     * instance.
     */
    private int uploadSequence = 0;

    /**
     * Millisecond timestamp used only inside generated object keys, while the format below gives a
     * readable time taken once per batch and returned with each result.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");

    private ReceiptOrder mAliYunBean;

    private ProgressView mProgressView;

    private Activity mActivity;
    //时间
    private String dateTime;

    /**
     * Credential request callbacks: OnStart before the call is sent, then OnAliyun with the
     * credentials or OnError with a message.
     */
    public interface AliyunListener {
        void OnStart();

        void OnAliyun(ReceiptOrder mAliYunBean);

        void OnError(String message);
    }

    public interface AliYunInterface<T> {
        void OnResuit(T bean);
    }

    private static volatile AliyunUtils instance = null;

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a partly built
     * instance.
     */
    public static AliyunUtils getInstance() {

        if (instance == null) {
            synchronized (AliyunUtils.class) {
                if (instance == null) {
                    instance = new AliyunUtils();
                }
            }
        }

        return instance;
    }

    /**
     * 获取阿里云参数
     */
    public void queryAppCommon(final Activity mActivity, final AliyunListener mAliyunListener) {

        Login login = new Login();
        // The login name saved in preferences identifies the user to the STS endpoint;
        // RestClient.getData builds the request from the path and this object.
        login.loginName = PreferencesUtils.getString(mActivity, "loginName");

        mAliyunListener.OnStart();

        RestClient.getService().queryReceipt(RestClient.getData("/api/aliyun/sts", login))
                .enqueue(new Callback<Results<ReceiptOrder>>() {

                    @Override
                    public void onResponse(Call<Results<ReceiptOrder>> call, Response<Results<ReceiptOrder>> response) {

                        // Each server response first triggers OnError with an empty message before
                        // the body is examined, so listeners receive it ahead of OnAliyun or the
                        // real error message.
                        mAliyunListener.OnError("");

                        // Retrofit leaves the body null for non-2xx responses, which lands in the
                        // else branch.
                        if (response.body() != null) {
                            Results results = response.body();
                            if (results.isSuccess) {
                                // Results is used as a raw type here, so the result needs an
                                // explicit cast.
                                ReceiptOrder result = (ReceiptOrder) results.result;
                                mAliyunListener.OnAliyun(result);
                            } else {
                                ToastUtils.showLong(results.errorMsg);
                                mAliyunListener.OnError(results.errorMsg);
                            }
                        } else {
                            mAliyunListener.OnError("返回对象数据为空");
                        }
                    }

                    @Override
                    public void onFailure(Call<Results<ReceiptOrder>> call, Throwable e) {
                        LogUtils.e(e.getMessage());
                        mAliyunListener.OnError(e.getMessage());
                        ToastUtils.showLong("网络异常,请检测网络");
                    }
                });
    }

    /**
     * 压缩图片
     */
    public void setLubanUtil(Activity mActivity, ReceiptOrder mAliYunBean, ArrayList<String> imgHeadFiles, ProgressView mProgressView, final AliYunInterface<AliYunDataUploadBean> mAliYunInterface) {

        this.mActivity = mActivity;
        this.mAliYunBean = mAliYunBean;
        this.mProgressView = mProgressView;

        // One timestamp per batch, copied into every result this call produces.
        dateTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));

        // LubanUtils calls onClick with the path of each compressed file, and each call starts its
        // own upload.
        LubanUtils.getInstance().setSignLuban(this.mActivity, imgHeadFiles, new LubanUtils.LubanAbnormalInterface() {
            @Override
            public void onClick(final String filePath) {
                uploadSequence++;
                String dateTime = format.format(System.currentTimeMillis());
                // Key is the bean's filePath prefix, then the MD5 of bucketName + millisecond
                // timestamp + sequence, then ".jpg"; with sequence 3 the hashed text is the bucket
                // name followed by the 17-digit timestamp and "3".
                final String upFile = AliyunUtils.this.mAliYunBean.filePath + MD5Util.getMD5Str(AliyunUtils.this.mAliYunBean.bucketName + dateTime + uploadSequence) + ".jpg";
                upload(upFile, filePath, mAliYunInterface);
            }
        });
    }

    private void upload(final String objectKey, final String filePath, AliYunInterface<AliYunDataUploadBean> mAliYunInterface) {

        // Shown once per file and dismissed by each file's setResult.
        mProgressView.show();

        // Credentials come from the ReceiptOrder stored by setLubanUtil, so that must have been
        // called with a non-null bean before any upload.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(mAliYunBean.accessKeyId, mAliYunBean.accessKeySecret, mAliYunBean.securityToken);

        OSS oss = new OSSClient(mActivity, "https://oss-cn-shanghai.aliyuncs.com", credentialProvider);

        PutObjectRequest put = new PutObjectRequest(mAliYunBean.bucketName, objectKey, filePath);

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Only the object key is reported back, not a full URL.
                setResult(true, objectKey, mAliYunInterface);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // The caller gets an empty path on failure; error details are only logged below.
                setResult(false, "", mAliYunInterface);

                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                    Log.e("本地异常如网络异常等", String.valueOf(clientExcepion.getMessage()));
                }
                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", String.valueOf(serviceException.getRawMessage()));
                }
            }
        });

    }

    /**
     * Turns one upload outcome into the caller's result bean; the toast appears only on failure,
     * while the progress view is dismissed either way.
     */
    private void setResult(boolean isresult, String aliyunPath, AliYunInterface<AliYunDataUploadBean> mAliYunInterface) {
        if (!isresult) ToastUtils.showLong("上传失败");
        mProgressView.dismiss();
        Log.e("相册回调————", "———成功———" + aliyunPath);

        AliYunDataUploadBean mAliYunDataUploadBean = new AliYunDataUploadBean();
        mAliYunDataUploadBean.isResult = isresult;
        mAliYunDataUploadBean.aliyunPath = aliyunPath;
        mAliYunDataUploadBean.dateTime = dateTime;

        mAliYunInterface.OnResuit(mAliYunDataUploadBean);
    }

}

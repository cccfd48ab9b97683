package com.wj.ps.home.Aliyun;

import android.app.Activity;
import android.util.Log;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.MD5Util;
import com.wj.ps.bean.ReceiptOrder;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.BaseModel;
import com.wj.ps.home.abnormalreporting.bean.AliyunOssBean;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.ProgressView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Picture uploads to Aliyun OSS with the temporary credentials of /api/aliyun/sts; the picture
 * counterpart of AliyunOssVideoUtils.
 */
public class AliyunOssUtils {

    private static AliyunOssUtils instance;
    private Activity mActivity;
    private ArrayList<AliyunOssBean> uploadImageList;
    private ReceiptOrder mReceiptOrder;
    private ArrayList<String> mList;
    public static int uploadCounter;
    private ProgressView mProgressView;
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");

    private AliyunOssUtils() {
    }

    public static AliyunOssUtils getInstance() {
        if (instance == null) {
            instance = new AliyunOssUtils();
        }
        return instance;
    }

    public void setActivity(Activity activity, ProgressView progressView, ReceiptOrder receiptOrder) {
        this.mActivity = activity;
        this.mProgressView = progressView;
        this.mReceiptOrder = receiptOrder;
    }

    /**
     * Asks the back end for the OSS credentials and hands them to the callback.
     */
    public void queryAppCommon(Activity activity, ProgressView progressView, AliYunInterface<ReceiptOrder> mAliYunInterface) {
        this.mActivity = activity;
        this.mProgressView = progressView;
        BaseModel login = new BaseModel();
        login.loginName = PreferencesUtils.getString(activity, "loginName");
        RestClient.getService().queryReceipt(RestClient.getData("/api/aliyun/sts", login)).enqueue(new Callback<Results<ReceiptOrder>>() {
            @Override
            public void onResponse(Call<Results<ReceiptOrder>> call, Response<Results<ReceiptOrder>> response) {
                Results<ReceiptOrder> results = response.body();
                if (results != null && results.isSuccess && results.result != null) {
                    mReceiptOrder = results.result;
                    mAliYunInterface.OnResuit(results.result);
                } else if (results != null) {
                    ToastUtils.showLong(results.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<ReceiptOrder>> call, Throwable t) {
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * Starts one upload per picture and calls back once every one has succeeded or failed.
     */
    public void AliYunUpload(ArrayList<String> file, AliYunInterface<ArrayList<AliyunOssBean>> mAliYunInterface) {
        this.mList = file;
        uploadImageList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            uploadCounter += 1;
            String fileName = MD5Util.getMD5Str(PreferencesUtils.getString(mActivity, "loginName")
                    + mReceiptOrder.bucketName + format.format(System.currentTimeMillis()) + uploadCounter) + ".jpg";
            upload(mReceiptOrder.filePath + fileName, mList.get(i), mAliYunInterface);
        }
    }

    public void upload(final String fileName, final String file, AliYunInterface<ArrayList<AliyunOssBean>> mAliYunInterface) {
        mProgressView.show("图片上传中....");
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                mReceiptOrder.accessKeyId, mReceiptOrder.accessKeySecret, mReceiptOrder.securityToken);
        OSS oss = new OSSClient(mActivity, "https://oss-cn-shanghai.aliyuncs.com", credentialProvider);
        PutObjectRequest put = new PutObjectRequest(mReceiptOrder.bucketName, fileName, file);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                setResult(true, fileName, mAliYunInterface);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                Log.e("图片上传", "————异常----" + fileName);
                setResult(false, "", mAliYunInterface);
            }
        });
    }

    private synchronized void setResult(boolean success, String url, AliYunInterface<ArrayList<AliyunOssBean>> mAliYunInterface) {
        mProgressView.dismiss();
        AliyunOssBean bean = new AliyunOssBean();
        bean.mBoolean = success;
        bean.url = url;
        uploadImageList.add(bean);
        if (uploadImageList.size() == mList.size()) {
            mAliYunInterface.OnResuit(uploadImageList);
        }
    }

    public interface AliYunInterface<T> {

        void OnResuit(T t);

    }
}

/*
 * Lists the orders that are waiting for a receipt photo in a chosen month, uploads a picked photo
 * to object storage, and then notifies the server. On startup queryAppCommon fetches temporary
 * storage credentials, the bucket and a key prefix, and only after that loads the list through
 * queryList. Tapping a row copies that order's number, id and address into fields and opens a
 * one-photo picker. onActivityResult confirms each photo and calls upload, whose success calls
 * uploadCall to report the object and refresh the list. The date field drives every list query,
 * and the menu lets the user pick another month.
 */
package com.wj.ps.receipt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.TimeUtil;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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
import com.wj.ps.R;
import com.wj.ps.bean.ReceiptList;
import com.wj.ps.bean.ReceiptListResult;
import com.wj.ps.bean.ReceiptOrder;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.ReceiptModel;
import com.wj.ps.bean.request.login.Login;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.listener.OnActionListener;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;
import com.wj.ps.customview.GlideEngine;
import com.wj.ps.receipt.adapter.ReceiptAdapter;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 回单管理
 **/
public class ReceiptActivity extends BaseActivity {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_upload_number)
    TextView tvUploadNumber;
    @BindView(R.id.mSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListView;
    private Unbinder bind;
    /**
     * Request code for the photo picker; onActivityResult ignores results that carry any other
     * code.
     */
    public final static int REQUEST_CODE = 0;
    /**
     * Start of the selected month in the form yyyy-MM-01 00:00:00, sent as startTime by queryList;
     * it is set in onCreate and by the menu's month picker.
     */
    String date;
    /**
     * Each request is kept in its own field so onDestroy can cancel whichever one is still
     * pending.
     */
    Call<Results<ReceiptOrder>> call;
    Call<Results<ReceiptOrder>> callUpload;
    Call<Results<ReceiptListResult>> callList;
    /**
     * The temporary credentials and bucket are filled by queryAppCommon, and upload reads them, so
     * they must be set before a photo is confirmed.
     */
    String accessKeyId;
    String accessKeySecret;
    String bucketName;
    String stsToken;
    /**
     * filePath is the server-given key prefix and object is the file name appended to it. orderId,
     * orderNumber and address come from the last tapped row. object is read again by uploadCall.
     */
    String filePath, object, filePhoto, orderId, orderNumber, address;
    Login login;
    ReceiptModel receiptModel;
    ReceiptAdapter mListAdapter;
    /**
     * Set when an upload starts and cleared on its first success, so each upload sends the server
     * notice at most once.
     */
    boolean isUpload = false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt);
        bind = ButterKnife.bind(this);
        login = new Login();
        receiptModel=new ReceiptModel();
        setTitle("回单管理");
        // Starts at the current month, and formateDate reads the yyyy-MM part to build the
        // year-month label that is shown.
        date = TimeUtil.getDayTime("yyyy-MM") + "-01 00:00:00";
        tvDate.setText(TimeUtil.formateDate(date, "yyyy-MM", "yyyy年MM月"));
        initList();
        // The list is not loaded here; queryAppCommon loads it once the credentials arrive.
        queryAppCommon();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null) {
                // The picker returns Photo objects under this key, and only their local paths are
                // used.
                final ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                ArrayList<String> listResult = new ArrayList<>();
                for (int i = 0; i < resultPhotos.size(); i++) {
                    listResult.add(resultPhotos.get(i).path);
                }
                // One confirm dialog is shown per photo. The picker is limited to one photo by
                // setCount(1), so there is normally a single dialog.
                for (final String photoPath : listResult) {
                    new MaterialDialog.Builder(this)
                            .title("提示")
                            .content("是否上传(" + address + ")回单")
                            .positiveText(R.string.submit)
                            .positiveColorRes(R.color.primary)
                            .negativeText(R.string.cancel)
                            .negativeColorRes(R.color.msg_emote_divider)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    filePhoto = photoPath;
                                    // The object name is the order number, an underscore, a
                                    // 17-digit millisecond timestamp and .jpg; for example, order
                                    // A1 gives A1_ plus those digits plus .jpg, which keeps
                                    // repeated uploads for one order distinct.
                                    object = orderNumber + "_" + TimeUtil.getDayTime("yyyyMMddHHmmssSSS") + ".jpg";
                                    // The storage key is the prefix from queryAppCommon joined
                                    // directly to the object name, and no separator is added here.
                                    upload(filePath + object, filePhoto);
                                }
                            })
                            .show();
                }
            }
        }
    }

    /**
     * Puts the local file at uploadFilePath under the key filename in the bucket, using the
     * temporary credentials. The result comes back asynchronously, and a progress dialog stays up
     * until success or failure.
     */
    void upload(String filename, String uploadFilePath) {
        isUpload = true;
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, stsToken);
        // A new client is built for each upload from the current credential fields.
        OSS oss = new OSSClient(getApplicationContext(), "https://oss-cn-shanghai.aliyuncs.com", credentialProvider);
        showProgressDialog();
        // 构造上传请求。
        PutObjectRequest put = new PutObjectRequest(bucketName, filename, uploadFilePath);

        // 异步上传时可以设置进度回调。
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                dismissProgressDialog();
                // The flag is checked and cleared before the server is notified, so one upload
                // leads to at most one uploadCall.
                if (isUpload) {
                    isUpload = false;
                    uploadCall();
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常。
                dismissProgressDialog();
                // Either exception may be null. Both cases end in the same retry toast, and no
                // server notice is sent.
                if (clientException != null) {
                    // 本地异常如网络异常等。
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", String.valueOf(serviceException.getRawMessage()));
                }
                ToastUtils.showLong("上传失败,请重试");
            }
        });
    }

    /**
     * Sets up the adapter, whose row action starts the photo flow. It also wires pull-to-refresh
     * to reload through queryList and gives the list a vertical layout.
     */
    void initList() {
        mListAdapter = new ReceiptAdapter(this, new OnActionListener<ReceiptList>() {

            @Override
            public void onAction(Action action, ReceiptList data) {
                // The row data is copied into fields because the picker result arrives later.
                // onActivityResult reads address, and the upload path reads orderNumber and
                // orderId.
                orderNumber = data.orderNo;
                orderId = data.orderId;
                address = data.endAddress;
                EasyPhotos.createAlbum(ReceiptActivity.this, true, false, GlideEngine.getInstance())                                //参数说明：上下文，是否显示相机按钮，是否使用宽高数据，[配置Glide为图片加载引擎]
                        .setFileProviderAuthority("com.wj.ps.fileprovider")
                        .setCount(1)                                                        //参数说明：最大可选数
                        .setCameraLocation(0)                                               //参数说明：自定义相机按钮的位置
                        .setPuzzleMenu(false)                                               //参数说明：拼图功能菜单是否显示
                        .start(REQUEST_CODE);                                                   //参数说明：请求码，回调的时候会用到
            }
        });
        mListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                queryList();
            }
        });
        mListView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        mListView.setAdapter(mListAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        // Cancelled Retrofit calls report through onFailure; queryList's handler checks isCanceled
        // so it leaves the views alone.
        if (call != null) {
            call.cancel();
        }
        if (callList != null) {
            callList.cancel();
        }
        if (callUpload != null) {
            callUpload.cancel();
        }
    }

    /**
     * Fetches temporary storage credentials for the stored login name. On success it keeps them
     * along with the key prefix and then loads the list. Otherwise it shows the server's error
     * message, or a network message when there is no body or the call fails.
     */
    void queryAppCommon() {
        login.loginName = PreferencesUtils.getString(getApplicationContext(), "loginName");
        call = RestClient.getService().queryReceipt(RestClient.getData("/api/aliyun/sts", login));
        call.enqueue(new Callback<Results<ReceiptOrder>>() {
            @Override
            public void onResponse(Call<Results<ReceiptOrder>> call, Response<Results<ReceiptOrder>> response) {
                if (response.body() != null) {
                    Results results = response.body();
                    if (results.isSuccess) {
                        // The raw Results type is used, so the payload is cast to the expected
                        // type.
                        ReceiptOrder receiptOrder = (ReceiptOrder) results.result;
                        accessKeyId = receiptOrder.accessKeyId;
                        accessKeySecret = receiptOrder.accessKeySecret;
                        bucketName = receiptOrder.bucketName;
                        stsToken = receiptOrder.securityToken;
                        filePath = receiptOrder.filePath;
                        queryList();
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
     * Shows the loading state and requests the orders still waiting for upload from date onward.
     * On success it fills the adapter and the pending count. Pull-to-refresh, a month change and a
     * confirmed upload all call it again.
     */
    void queryList() {
        mListView.setLoading();
        login.loginName = PreferencesUtils.getString(getApplicationContext(), "loginName");
        login.startTime = date;
        callList = RestClient.getService().queryReceiptList(RestClient.getData("/api/receipt/wait/upload", login));
        callList.enqueue(new Callback<Results<ReceiptListResult>>() {
            @Override
            public void onResponse(Call<Results<ReceiptListResult>> call, Response<Results<ReceiptListResult>> response) {
                if (response.body() != null) {
                    Results results = response.body();
                    if (results.isSuccess) {
                        ReceiptListResult listResult = (ReceiptListResult) results.result;
                        if (listResult != null) {
                            List<ReceiptList> mList = listResult.waitUploadList;
                            mListAdapter.setData(mList);

                            // The count is wrapped in an HTML font tag so only the number is
                            // colored; for example, unfinishedNumber 3 shows the label followed by
                            // a colored 3.
                            tvUploadNumber.setText(Html.fromHtml("待上传:<font color='#E9611D'>" + listResult.unfinishedNumber + "</font>"));
                            // With no rows the empty layout replaces the list; otherwise the list
                            // is shown.
                            if (mList.size() == 0) {
                                mListView.showEmptyLayout(R.string.err_null, R.drawable.img_colock_nun);
                            } else {
                                mListView.showRecyclerView();
                            }
                            // All rows arrive in one response, so loading more is switched off.
                            mListAdapter.setNoMoreData(true);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<ReceiptListResult>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // Requests cancelled in onDestroy return here and skip the error layout.
                if (call.isCanceled()) {
                    return;
                }
                mListView.showEmptyLayout(R.string.err_text, R.drawable.img_colock_nun);
            }
        });
    }

    /**
     * Tells the server which bucket, object and order the stored photo belongs to. On success it
     * reloads the list and shows a success toast. Otherwise it shows the server's message, or a
     * network message.
     */
    void uploadCall() {
        showProgressDialog();
        receiptModel.loginName = PreferencesUtils.getString(getApplicationContext(), "loginName");
        receiptModel.bucket=bucketName;
        // object is the name set in the confirm dialog, without the filePath prefix that forms the
        // storage key.
        receiptModel.object=object;
        receiptModel.orderId=orderId;
        callUpload = RestClient.getService().queryReceipt(RestClient.getData("/api/receipt/uploadSuccessNotice", receiptModel));
        callUpload.enqueue(new Callback<Results<ReceiptOrder>>() {
            @Override
            public void onResponse(Call<Results<ReceiptOrder>> call, Response<Results<ReceiptOrder>> response) {
                if (response.body() != null) {
                    dismissProgressDialog();
                    Results results = response.body();
                    dismissProgressDialog();
                    if (results.isSuccess) {
                        queryList();
                        Toast.makeText(ReceiptActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(ReceiptActivity.this, results.errorMsg, Toast.LENGTH_SHORT).show();

                    }
                } else {
                    dismissProgressDialog();
                    ToastUtils.showLong("网络异常,请检测网络");
                }
            }

            @Override
            public void onFailure(Call<Results<ReceiptOrder>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.income_group_date, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home: {
                finish();
                break;
            }
            case R.id.dates: {
                // getDayHistory(6) supplies the labels to choose from, which the handler parses
                // with the yyyy年MM月 pattern.
                final ArrayList<String> dates = TimeUtil.getDayHistory(6);
                new MaterialDialog.Builder(this)
                        .title("日期选择")
                        .items(dates)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                // Turns the chosen label back into the query form; for example, a
                                // label for month 05 becomes that year's -05-01 00:00:00. It then
                                // reloads the list for that month.
                                date = TimeUtil.formateDate(dates.get(position), "yyyy年MM月", "yyyy-MM") + "-01 00:00:00";
                                tvDate.setText(dates.get(position));
                                queryList();
                            }
                        })
                        .show();
                break;
            }
            default:
                break;
        }
        // Both handled items still fall through to the superclass call.
        return super.onOptionsItemSelected(item);
    }
}

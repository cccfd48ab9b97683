/*
 * Shows and edits the driver's health certificate. On open it fetches the validity dates and
 * certificate images into list, which the adapter displays as image slots. Tapping a slot opens
 * the photo dialog, and a picked photo arrives in onActivityResult and goes to uploadImage. A
 * finished upload stores aliyunPath and posts a delayed message, and the handler then writes that
 * path into every slot. Submitting checks the date order, sends aliyunPath with both date texts,
 * and closes the screen on success.
 */
package com.wj.ps.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.AliYunDataUploadBean;
import com.wj.ps.bean.HealthCertificateBean;
import com.wj.ps.bean.OtherCertBean;
import com.wj.ps.bean.OtherCertificatesDataBean;
import com.wj.ps.bean.ReceiptOrder;
import com.wj.ps.bean.Results;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.home.adapter.OtherCertificatesAdapter;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.AliyunUtils;
import com.wj.ps.utils.LiveEventBusUtils;
import com.wj.ps.utils.MyHandler;
import com.wj.ps.utils.TimeUtils;
import com.wj.ps.utils.dialog.DateTimePickerDialogUtil;
import com.wj.ps.utils.dialog.PhotoNewDialogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HealthCertificateActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mStartTime)
    TextView mStartTime;
    @BindView(R.id.mEndTime)
    TextView mEndTime;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mCommit)
    Button mCommit;
    private OtherCertificatesAdapter adapter;
    /**
     * Image slots for the adapter; getData appends the fetched images or one empty slot, and the
     * handler overwrites each slot's image.
     */
    ArrayList<OtherCertBean> list = new ArrayList<>();
    private MyHandler myHandler;
    /**
     * Upload credentials, fetched on the first upload and reused afterwards.
     */
    ReceiptOrder mAliYunBean = null;
    /**
     * Path of the latest uploaded photo; it stays empty until an upload finishes, and setCommit
     * sends it either way.
     */
    private String aliyunPath = "";
    int index = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthcertificate);
        ButterKnife.bind(this);
        setTitle("健康证");
        // initView starts the fetch before initData creates the handler; the handler is only used
        // after an upload, and that needs a photo picked first.
        initView();
        initData();
    }

    private void initView() {
        setAdapter();
        getData();
    }

    private void initData() {
        setHandler();
    }


    @OnClick({R.id.mCommit, R.id.mEndTime, R.id.mStartTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mCommit:
                int days = TimeUtils.daysBetween(mStartTime.getText().toString(), mEndTime.getText().toString());
                // Only a negative day count from daysBetween blocks submitting, with a toast that
                // the issue date is after the valid date; zero passes.
                if (days < 0) {
                    ToastUtils.showLong("发证日期不能大于有效日期！");
                    return;
                }
                setCommit();
                break;
            case R.id.mEndTime:
                // Each picker writes its chosen string straight into its TextView, where the date
                // check and setCommit read it back.
                DateTimePickerDialogUtil.setTimePickerBottom(this, new DateTimePickerDialogUtil.TimePickerInterface() {
                    @Override
                    public void onData(String string) {
                        mEndTime.setText(string);
                    }
                });
                break;
            case R.id.mStartTime:
                DateTimePickerDialogUtil.setTimePickerBottom(this, new DateTimePickerDialogUtil.TimePickerInterface() {
                    @Override
                    public void onData(String string) {
                        mStartTime.setText(string);
                    }
                });
                break;
        }
    }

    /*
     * 初始化适配器
     * */
    private void setAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); //设置 RecyclerView 布局方向
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new OtherCertificatesAdapter(this);
        mRecyclerView.setAdapter(adapter);

        // The adapter gets this list while it is still empty; getData fills the same list later
        // and calls notifyDataSetChanged.
        adapter.setList(list);
        adapter.notifyDataSetChanged();

        adapter.setAdapterInterface(new AdapterInterface<OtherCertBean>() {
            @Override
            public void onItemClick(OtherCertBean bean) {
                // Which slot was tapped does not matter: every one opens the same photo dialog.
                PhotoNewDialogUtils.getInstance().setDialog(HealthCertificateActivity.this, 1, "健康证上传需要使用到您的相机或存储权限");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first returned photo is uploaded, even if several come back.
        if (resultCode == RESULT_OK && (requestCode == 10001 || requestCode == 10002)) {
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                ArrayList<String> photos = new ArrayList<>();
                photos.add(resultPhotos.get(0).path);
                uploadImage(photos);
            }
        }
    }

    /*
     * 上传图片
     * */
    private void uploadImage(ArrayList<String> photos) {
        // Without credentials, or with an empty accessKeyId, they are fetched first, and OnAliyun
        // then calls uploadImage again with the same photos so it takes the upload branch.
        if (mAliYunBean == null || TextUtils.isEmpty(mAliYunBean.accessKeyId)) {
            AliyunUtils.getInstance().queryAppCommon(HealthCertificateActivity.this, new AliyunUtils.AliyunListener() {
                @Override
                public void OnStart() {
                    showProgressDialog();
                }

                @Override
                public void OnError(String error) {
                    // OnError("") also comes with every answer, success included. A real error is
                    // shown; the dialog is dismissed and the chosen photo is not uploaded.
                    dismissProgressDialog();
                    if (!TextUtils.isEmpty(error)) {
                        ToastUtils.showLong("图片上传失败：" + error);
                    }
                }

                @Override
                public void OnAliyun(ReceiptOrder aliYunBean) {
                    mAliYunBean = aliYunBean;
                    uploadImage(photos);
                }
            });
            return;
        }
        // Uploads with the stored credentials, showing progress in progressView; OnResuit delivers
        // the stored path.
        AliyunUtils.getInstance().setLubanUtil(this, mAliYunBean, photos, progressView, new AliyunUtils.AliYunInterface<AliYunDataUploadBean>() {
            @Override
            public void OnResuit(AliYunDataUploadBean aliYunDataUploadBean) {
                aliyunPath = aliYunDataUploadBean.aliyunPath;
                Log.e("图片上传", "11111111111");
                // The 500 ms delayed message moves the slot update out of the upload callback and
                // onto the handler.
                myHandler.sendEmptyMessageDelayed(99, 500);
            }
        });
    }

    private void setHandler() {
        myHandler = new MyHandler(this);
        myHandler.setHandler(new MyHandler.MyHandlerInterface() {
            @Override
            public void OnMessage(Message msg) {
                // msg.what is not checked, so any message does this; every slot gets the new path
                // and status 0, so with several slots they all show the same photo.
                for (int i = 0; i < list.size(); i++) {
                    OtherCertBean bean = list.get(i);
                    bean.setImgUrl(aliyunPath);
                    bean.setImgStatus(0);
                }
                Log.e("图片上传", "22222222222");
                adapter.setList(list);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void getData() {
        HealthCertificateBean bean = new HealthCertificateBean();
        bean.loginName = PreferencesUtils.getString(this, "loginName");
        showProgressDialog();
        RestClient.getService().getHealth(RestClient.getData("/api/driver/certificate/query", bean)).enqueue(new Callback<Results<OtherCertificatesDataBean>>() {
            @Override
            public void onResponse(Call<Results<OtherCertificatesDataBean>> call, Response<Results<OtherCertificatesDataBean>> response) {
                dismissProgressDialog();
                Results<OtherCertificatesDataBean> results = response.body();
                // Success is judged by errorCode == Config.CODE here; any other code falls back to one
                // empty slot.
                if (results != null && results.errorCode == Config.CODE) {
                    OtherCertificatesDataBean certificates = results.result;
                    // A missing date becomes empty text rather than null.
                    mStartTime.setText(StringUtils.isEmpty(certificates.getDriverHealthValidStartTime()) ? "" : certificates.getDriverHealthValidStartTime());
                    mEndTime.setText(StringUtils.isEmpty(certificates.getDriverHealthValidEndTime()) ? "" : certificates.getDriverHealthValidEndTime());
                    List<OtherCertBean> imgList = certificates.getDriverImgList();
                    // An empty or missing image list still yields one slot, so there is something
                    // to tap for an upload.
                    if (imgList == null || imgList.size() == 0) {
                        OtherCertBean bean = new OtherCertBean();
                        bean.setImgUrl(aliyunPath);
                        list.add(bean);
                    } else {
                        list.addAll(imgList);
                    }
                } else {
                    OtherCertBean bean = new OtherCertBean();
                    bean.setImgUrl(aliyunPath);
                    list.add(bean);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<Results<OtherCertificatesDataBean>> call, Throwable t) {
                dismissProgressDialog();
                // A failed request also leaves one empty slot so a photo can still be chosen.
                OtherCertBean bean = new OtherCertBean();
                bean.setImgUrl(aliyunPath);
                list.add(bean);
                adapter.notifyDataSetChanged();
            }
        });
    }


    private void setCommit() {

        HealthCertificateBean bean = new HealthCertificateBean();
        bean.loginName = PreferencesUtils.getString(this, "loginName");
        bean.healthUrl = aliyunPath;
        // The dates go out as the displayed text, in whatever format the picker or the server
        // supplied.
        bean.driverHealthValidStartTime = mStartTime.getText().toString();
        bean.driverHealthValidEndTime = mEndTime.getText().toString();

        showProgressDialog();
        RestClient.getService().setHealth(RestClient.getData("/api/driver/other/certificate/health", bean)).enqueue(new Callback<Results<OtherCertificatesDataBean>>() {
            @Override
            public void onResponse(Call<Results<OtherCertificatesDataBean>> call, Response<Results<OtherCertificatesDataBean>> response) {
                dismissProgressDialog();
                Results<OtherCertificatesDataBean> results = response.body();
                if (results != null && results.errorCode == Config.CODE) {
                    ToastUtils.showLong("上传成功");
                    // Posts an empty string through setNewSendcarList before closing, so observers
                    // of that event can refresh.
                    LiveEventBusUtils.getInstance().setNewSendcarList("");
                    finish();
                } else {
                    // The server's errorMsg is shown when a body exists, otherwise the HTTP status
                    // message.
                    ToastUtils.showLong(results != null ? results.errorMsg : response.message());
                }
            }

            @Override
            public void onFailure(Call<Results<OtherCertificatesDataBean>> call, Throwable t) {
                // A failed request dismisses the dialog, shows a message and the page stays open.
                dismissProgressDialog();
                ToastUtils.showLong("提交失败，请检查网络");
            }
        });
    }
}

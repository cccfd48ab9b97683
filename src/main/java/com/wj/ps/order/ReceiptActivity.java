/*
 * Signs one order as received: the user picks a sign type, optionally an exception reason and
 * count, attaches a photo, and submits. A photo picked in the album comes back through
 * onActivityResult, which uploads it with udapteImage and keeps the server's file name in
 * receiptImgPath. Submitting first starts a location request. The listener stops it, stores the
 * position in Config when an address is present, and only then calls udapteOrder. udapteOrder
 * sends every collected field with state "3" and, on success, closes the screen with RESULT_OK.
 * Pending calls and the location service are stopped in onDestroy.
 */
package com.wj.ps.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.baidu.LocationService;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.iPmsOtaOrderDetail;
import com.wj.ps.bean.request.order.OrderReceiptModel;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.customview.GlideEngine;
import com.wj.ps.service.RestClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description: <签收订单><br>
 */
public class ReceiptActivity extends BaseActivity {
    /**
     * Released in onDestroy, which makes ButterKnife clear every bound view field.
     */
    private Unbinder mUnbinder;
    /**
     * Order number read from the "ids" extra. It is the upload's order number and is wrapped into
     * a one-element array for the state update; it stays null when the intent has no extras.
     */
    String ids;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.receiptView)
    LinearLayout receiptView;
    @BindView(R.id.view_v)
    View viewV;
    @BindView(R.id.tv_why)
    TextView tvWhy;
    @BindView(R.id.whyView)
    LinearLayout whyView;
    @BindView(R.id.tv_number)
    EditText tvNumber;
    @BindView(R.id.numberView)
    LinearLayout numberView;
    @BindView(R.id.tv_mark)
    EditText tvMark;
    @BindView(R.id.markView)
    LinearLayout markView;
    @BindView(R.id.photo)
    ImageView imPhoto;

    /**
     * "1" for the first sign-type option and "2" for the second. It starts at "1" to match the
     * label set in onCreate.
     */
    String signType = "1";
    /**
     * Text of the picked exception reason; udapteOrder sends it only when signType is "2".
     */
    String signException;
    /**
     * File name from the last upload response, or null if there was none; copied into the state
     * update.
     */
    String receiptImgPath;

    /**
     * Kept so onDestroy can cancel a state update that is still running.
     */
    Call<Results<iPmsOtaOrderDetail>> callUpdate;
    OrderReceiptModel orderModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_receipt);
        mUnbinder = ButterKnife.bind(this);
        setTitle("签收订单");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ids = bundle.getString("ids");
        }
        // The label at index 0 matches the default signType "1".
        tvType.setText(charSequencesType[0]);
    }

    /**
     * Request code passed to the album in onClick and checked in onActivityResult.
     */
    public static final int REQUEST_CODE = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed album result with this request code is handled; a cancelled pick leaves
        // the current photo and receiptImgPath unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null) {
                List<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                List<String> filePaths = new ArrayList<>();
                // The album is limited to one photo, so this normally yields one path. With
                // several, each is uploaded in turn: filePhoto ends up with the last path, and
                // receiptImgPath with whichever response arrives last.
                for (int i = 0; i < resultPhotos.size(); i++) {
                    filePaths.add(resultPhotos.get(i).path);
                }
                for (String path : filePaths) {
                    filePhoto = path;
                    File file = new File(path);
                    udapteImage(ids, file);
                }
            }
        }
    }

    /**
     * Local path of the picked photo; it is decoded into imPhoto once the upload succeeds.
     */
    String filePhoto;
    Call<Results<Token>> calluploadImage;

    /**
     * Uploads one image for the order as a multipart body and, on success, shows it in imPhoto.
     * The response's file name goes to receiptImgPath whether or not the server reports success.
     */
    void udapteImage(String orderNum, File file) {
        showProgressDialog();
        orderModel = new OrderReceiptModel();
        orderModel.loginName = PreferencesUtils.getString(this, "loginName");
        orderModel.orderNum = orderNum;
        Map<String, RequestBody> requestBodyMap = null;
        try {
            requestBodyMap = new HashMap<>();
            RequestBody requestBody = null;
            if (file != null) {
                requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // The key puts a filename attribute after the part name; for example, photo.jpg
                // gives the key file";filename="photo.jpg. With a null file the map stays empty.
                requestBodyMap.put("file\";filename=\"" + file.getName(), requestBody);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stored so onDestroy can cancel an upload that is still running.
        calluploadImage = RestClient.getService().uploadImage(orderModel.loginName, orderNum, requestBodyMap);
        calluploadImage.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                dismissProgressDialog();
                Results<Token> results = response.body();
                dismissProgressDialog();
                if (results != null) {
                    Token pic = results.result;
                    // This is set before isSuccess is checked, so a failed upload can still
                    // replace or clear the earlier file name.
                    receiptImgPath = pic != null ? pic.fileName : null;
                    if (results.isSuccess) {
                        imPhoto.setImageBitmap(BitmapFactory.decodeFile(filePhoto));
                        CommonUI.showFailToast(ReceiptActivity.this, "图片上传成功");
                    } else {
                        CommonUI.showFailToast(ReceiptActivity.this, results.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                dismissProgressDialog();
                // A cancel from onDestroy ends up here; returning early avoids a toast on a
                // closing screen.
                if (call.isCanceled()) {
                    return;
                }
                CommonUI.showFailToast(ReceiptActivity.this, "图片上传失败");
            }
        });
    }

    final CharSequence[] charSequencesType = {"正常签收", "异常签收"};

    /**
     * Dialog for the sign type. The second option shows the exception-reason row; the first hides
     * it and sets signType back to "1".
     */
    void show() {
        new AlertDialog.Builder(this).setTitle(Html.fromHtml("<font color='#E9611D'>签收类型</font>"))
                .setItems(charSequencesType, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog1, final int which) {
                        signType = which == 0 ? "1" : "2";
                        tvType.setText(charSequencesType[which]);
                        LogUtils.e("which==" + which);
                        if (which == 1) {
                            viewV.setVisibility(View.VISIBLE);
                            whyView.setVisibility(View.VISIBLE);
                        } else {
                            viewV.setVisibility(View.GONE);
                            signType = "1";
                            whyView.setVisibility(View.GONE);
                        }
                    }
                }).show();
    }

    /**
     * Dialog for the exception reason: the chosen text goes to signException and its index to
     * whichErr. The count row appears only for index 1, the only case whose count udapteOrder
     * sends.
     */
    void showErr() {
        final CharSequence[] charSequences = {"拒收", "部分拒收", "延迟(送货晚点)", "订单信息错误", "其它"};
        new AlertDialog.Builder(this).setTitle(Html.fromHtml("<font color='#E9611D'>拒收原因</font>"))
                .setItems(charSequences, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog1, final int whichErr) {
                        signException = charSequences[whichErr].toString();
                        tvWhy.setText(signException);
                        ReceiptActivity.this.whichErr = whichErr;
                        if (whichErr == 1) {
                            numberView.setVisibility(View.VISIBLE);
                        } else {
                            numberView.setVisibility(View.GONE);
                        }
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending calls are cancelled so their responses are dropped; the upload's onFailure
        // checks isCanceled and stays silent.
        if (callUpdate != null) {
            callUpdate.cancel();
        }
        if (calluploadImage != null) {
            calluploadImage.cancel();
        }
        if (locationService != null) {
            locationService.stop();
        }
        // Unbinding nulls the view fields, so nothing may touch the views after this point.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * Builds the sign request from the form, the upload result and the position held in Config,
     * then posts it. On success it returns RESULT_OK to the caller and finishes; on a server error
     * it shows the message and stays on the screen.
     */
    void udapteOrder(String orderOperateSate, String ids[]) {
        showProgressDialog();
        orderModel = new OrderReceiptModel();
        orderModel.loginName = PreferencesUtils.getString(this, "loginName");
        orderModel.orderNums = ids;
        orderModel.orderOperateSate = orderOperateSate;
        orderModel.signExceptionRemark = tvMark.getText().toString();
        orderModel.signType = signType;
        orderModel.receiptImgPath = receiptImgPath;
        // Config holds whatever the location listener last stored. If that fix had no address, the
        // values Config already held are sent.
        orderModel.address = Config.localAddress;
        orderModel.latitude = Config.latitude;
        orderModel.longitude = Config.longitude;
        // Exception fields are filled only for the second sign type. For example, reason index 1
        // with 3 typed in tvNumber sends signExceptionNum "3"; any other reason sends an empty
        // string.
        if (signType.equals("2")) {
            orderModel.signException = signException;
            orderModel.signExceptionNum = (whichErr == 1 ? tvNumber.getText().toString() : "");
        }
        callUpdate = RestClient.getService().updateOrderState(RestClient.getData("/api/order/updateOrderState", orderModel));
        callUpdate.enqueue(new Callback<Results<iPmsOtaOrderDetail>>() {
            @Override
            public void onResponse(Call<Results<iPmsOtaOrderDetail>> call, Response<Results<iPmsOtaOrderDetail>> response) {
                Results<iPmsOtaOrderDetail> results = response.body();
                dismissProgressDialog();
                if (results != null) {
                    if (results.isSuccess) {
                        // Tells the starting screen that the order was signed before closing.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        CommonUI.showFailToast(ReceiptActivity.this, results.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<iPmsOtaOrderDetail>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button closes the screen without submitting.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Index of the chosen exception reason; it stays 0 until showErr sets it.
     */
    int whichErr = 0;

    @OnClick({ R.id.receiptView, R.id.whyView, R.id.btn_submit, R.id.photo})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the photo album limited to one picture and without the puzzle menu; the result
            // arrives in onActivityResult under REQUEST_CODE.
            case R.id.photo:
                EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.wj.ps.fileprovider")
                        .setCount(1)
                        .setCameraLocation(0)
                        .setPuzzleMenu(false)
                        .start(REQUEST_CODE);

                break;
            case R.id.receiptView:
                show();
                break;
            case R.id.whyView:
                showErr();
                break;
            case R.id.btn_submit:
                // The progress dialog shown here is dismissed by the location listener, which then
                // submits. Nothing is sent until a location result arrives.
                showProgressDialog();
                local();
                break;
        }
    }

    /**
     * Created anew on each submit; stopped on the first result and again in onDestroy.
     */
    LocationService locationService;

    void local() {
        // Each call creates a new service, so tapping submit again starts another request with its
        // own listener.
        locationService = new LocationService(this);
        locationService.registerListener(new BaseLocationListener(this));
        locationService.start();
    }

    /**
     * Turns one location result into log text and decides from that text whether the fix failed.
     * It then either asks before submitting or stores the position and submits.
     */
    class BaseLocationListener extends BDAbstractLocationListener {
        public void onReceiveLocation(BDLocation location) {
            // Stopping first makes each submit tap yield a single result and a single update.
            locationService.stop();
            dismissProgressDialog();
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.getTime());
            sb.append("\nerror code : ");
            sb.append(location.getLocType());
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());
            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());
            sb.append("\nradius : ");
            sb.append(location.getRadius());
            // Only GPS and network fixes add the address; the other result types add just a
            // description of the outcome.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());
                sb.append("\nheight : ");
                sb.append(location.getAltitude());
                sb.append("\ndirection : ");
                sb.append(location.getDirection());
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                //运营商信息
                sb.append("\noperationers : ");
                sb.append(location.getOperators());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                sb.append("\ndescribe : ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }
            sb.append("\nlocationdescribe : ");
            sb.append(location.getLocationDescribe());
            // The three error types above append text containing this word, so they lead to the
            // confirm dialog. GPS, network, offline and any unlisted type go straight to submit.
            // Text from getLocationDescribe is searched as well.
            if (sb.toString().contains("失败")) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage("定位失败是否继续签收");
                builder.setTitle("提示");
                // Continuing submits without storing this fix, so Config keeps its earlier
                // position.
                builder.setPositiveButton("继续提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String ids[] = {ReceiptActivity.this.ids};
                        udapteOrder("3", ids);
                    }
                });
                // Declining only closes the dialog; tapping submit again retries the location.
                builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            } else {
                String ids[] = {ReceiptActivity.this.ids};
                String addr = location.getAddrStr();
                // The position is stored only with an address. Without one, Config is left as it
                // was and udapteOrder sends its earlier values.
                if (addr != null) {
                    Config.city = "" + location.getCity();
                    Config.latitude = "" + location.getLatitude();
                    Config.longitude = "" + location.getLongitude();
                    // Every occurrence of the country-name text is removed from the stored
                    // address.
                    Config.localAddress = addr.replace("中国", "");
                }
                udapteOrder("3", ids);
            }
            // The full description is logged for every result, failed or not.
            Log.i("BaiduLocationApiDem", sb.toString());
        }

        /**
         * The activity, used as the dialog's context.
         */
        private Context mContext;

        public BaseLocationListener(Context context) {
            mContext = context;
        }
    }
}

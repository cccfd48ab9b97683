/*
 * Lets the user fill in and submit a supplementary delivery order (补单). initView reads prefill
 * data from the launching Intent in one of two modes and fills the form. It also starts an async
 * region query, and setLabel records which tags were preselected. The user then picks the
 * consignee, address, detail, remark, phone and upstream number through dialogs, a scanner and
 * child activities; their results return through onActivityResult, matched on request and result
 * code. On submit, onViewClicked validates the form and compares the checked tags with the
 * preselected ones, asking for confirmation if they differ, then setAddOrder posts the order.
 * checkedTagIdList is shared state, rebuilt on each submit and cleared on every failure path.
 */
package com.wj.ps.home.supplementsheet;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.Config;
import com.wj.ps.ConfigAction;
import com.wj.ps.R;
import com.wj.ps.bean.AddOrderBean;
import com.wj.ps.bean.AddOrderDataBean;
import com.wj.ps.bean.BaiDuAddressBean;
import com.wj.ps.bean.ConsigneesDataBean;
import com.wj.ps.bean.ConsigneesListDataBean;
import com.wj.ps.bean.ModifyDataBean;
import com.wj.ps.bean.RegionAddressSelectDataBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.TagListBean;
import com.wj.ps.bean.WaitPerfectInfoBean;
import com.wj.ps.bean.supplementorder.TagListDataBean;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.home.adapter.AddOrderFootAdapter;
import com.wj.ps.home.adapter.ConsigneesListAdapter;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.PopupU;
import com.wj.ps.utils.ToastUtil;
import com.wj.ps.zxphone.ScannerActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能描述  补单
 */

public class AddOrderActivity extends BaseActivity implements ConsigneesListAdapter.ConsigneesListListener {
    /**
     * ButterKnife fills these view fields during ButterKnife.bind in onCreate, so they are null
     * before that call and each id must exist in activity_addorder.
     */
    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mCode)
    EditText mCode;
    @BindView(R.id.mCodeImage)
    ImageView mCodeImage;
    /**
     * Shows the client name; submit refuses to continue while it is empty.
     */
    @BindView(R.id.ad_Customer)
    TextView adCustomer;
    @BindView(R.id.ad_Consignee)
    TextView adConsignee;
    /**
     * Editable phone field, filled from a consignee choice or the phone scanner; submit rejects a
     * non-empty value shorter than 11 characters.
     */
    @BindView(R.id.ad_phone)
    EditText adPhone;
    @BindView(R.id.ad_time)
    TextView adTime;
    @BindView(R.id.ad_address)
    TextView adAddress;
    @BindView(R.id.ad_detaileAaddress)
    TextView adDetaileAaddress;
    @BindView(R.id.ad_Remarks)
    TextView adRemarks;
    @BindView(R.id.ad_Photo)
    LinearLayout adPhoto;
    @BindView(R.id.ad_Voice)
    LinearLayout adVoice;
    @BindView(R.id.bt_Sub)
    Button btSub;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLocation)
    ImageView mLocation;
    @BindView(R.id.mRight_Enter)
    TextView mRightEnter;
    @BindView(R.id.mUpstreamMumbering)
    TextView mUpstreamMumbering;
    @BindView(R.id.mCodeLayout)
    LinearLayout mCodeLayout;
    /**
     * mTime keeps the raw delivery-end string in yyyy-MM-dd HH:mm form and is sent as is, while
     * mPickUpGoodsTime is its display form. mEndLinkmanNo ties the order to a saved consignee and
     * is cleared to "" when a name is typed by hand.
     */
    private String mTime, mPickUpGoodsTime,mEndLinkmanNo, mOrderId,mClientId,mClientName,mSendCarId,endLinkman,endLinkmanPhone;
    private String endAddress,endAddressRemark,remark,mDetaileAaddress,mRemarks,mComplementPlaceState;
    /**
     * selectedProvince, selectedCity and selectedArea hold the last region chosen in the popup so
     * it can reopen on it; latitude and longitude are strings set only by picker or consignee
     * results and stay null otherwise.
     */
    private String selectedProvince, selectedCity, selectedArea,latitude,longitude,upstreamNumber;
    /**
     * mOrderModify is 1 when editing an existing order, 2 when completing pending info, and 0 by
     * default; mType is 0 before any region is chosen, else 1; needUpstreamNumber of 1 shows the
     * required marker.
     */
    private int mType,needUpstreamNumber,mOrderModify;
    ArrayList<ConsigneesListDataBean> mConsigneesList = new ArrayList<>();
    /**
     * Tags for this order, copied from the Intent and shown by the adapter; their checked flags
     * decide checkedTagIdList at submit.
     */
    ArrayList<TagListDataBean> tagList = new ArrayList<>();
    /**
     * Ids of the tags checked at submit time, sent with the order; it is cleared on cancel and on
     * every failed request so the next submit does not append to stale ids.
     */
    ArrayList<Integer> checkedTagIdList = new ArrayList<>();
    /**
     * Request code for ScannerActivity; a RESULT_OK reply carries the phone number under "phone".
     */
    private int CODE_SCANPHONE = 1005;
    /**
     * Ids of the tags that were already checked when the screen opened, filled once by setLabel
     * and used as the reference for the submit comparison.
     */
    ArrayList<Integer> CheckLabelList = new ArrayList<>();
    /**
     * Consignee names appended on each submit and sent as endLinkmanNos by setCheckConsignee.
     */
    ArrayList<String> listCheck= new ArrayList<>();
    /**
     * Region tree from the queryArea call; the address popup refuses to open while it is empty.
     */
    ArrayList<RegionAddressSelectDataBean> resultList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);// 软键盘弹出时调整布局
        setContentView(R.layout.activity_addorder);
        // Binding must come before initView, which writes into the bound views.
        ButterKnife.bind(this);
        mTitle.setText("添加订单");
        initView();
    }

    /**
     * Copies prefill data out of the Intent into fields according to mOrderModify, then pushes
     * them into the views, builds the tag list and starts the region query.
     */
    public void initView() {
     Intent intent = getIntent();
    // A missing extra gives 0, so neither branch runs, the fields stay null and the form opens
    // empty except for upstreamNumber.
    mOrderModify = intent.getIntExtra("mOrderModify", 0);
    upstreamNumber = getIntent().getStringExtra("upstreamNumber");
     ModifyDataBean mModifyDataBean = (ModifyDataBean) getIntent().getSerializableExtra("mModifyDataBean");
     // Edit mode copies consignee, address, remark and orderId too, so the form opens fully filled
     // and setAddOrder sends the existing orderId.
     if(mOrderModify == 1){
         mComplementPlaceState = mModifyDataBean.getComplementPlaceState();
         List<TagListBean> tagListBean = mModifyDataBean.getTagList();
         if(tagListBean != null && tagListBean.size() > 0){
             // Converts each TagListBean to a TagListDataBean, keeping checked state, id and name
             // in the same order; the submit comparison relies on both id lists following this
             // order.
             for (int i = 0; i < tagListBean.size(); i++) {
                 TagListBean bean = tagListBean.get(i);
                 TagListDataBean dataBean = new TagListDataBean();
                 dataBean.setChecked(bean.getChecked());
                 dataBean.setItemId(bean.getItemId());
                 dataBean.setItemName(bean.getItemName());
                 tagList.add(dataBean);
             }
         }
         mOrderId = mModifyDataBean.getOrderId();
         mClientId = mModifyDataBean.getClientId();
         mClientName = mModifyDataBean.getClientName();
         endLinkman = mModifyDataBean.getEndLinkman();
         endLinkmanPhone = mModifyDataBean.getEndLinkmanPhone();
         mTime = mModifyDataBean.getDistributionTimeEnd();//配送时间
         mEndLinkmanNo = mModifyDataBean.getEndLinkmanNo();
         endAddress = mModifyDataBean.getEndAddress();
         endAddressRemark = mModifyDataBean.getEndAddressRemark();
         remark = mModifyDataBean.getRemark();
         mSendCarId = mModifyDataBean.getSendCarId();
         needUpstreamNumber=mModifyDataBean.getNeedUpstreamNumber();
     }else if(mOrderModify == 2){
         WaitPerfectInfoBean waitPerfectInfoBean = (WaitPerfectInfoBean) getIntent().getSerializableExtra("waitPerfectInfo");
         mComplementPlaceState = waitPerfectInfoBean.getComplementPlaceState();
         List<TagListBean> tagListBean = waitPerfectInfoBean.getTagList();
         if(tagListBean != null && tagListBean.size() > 0){
             for (int i = 0; i < tagListBean.size(); i++) {
                 TagListBean bean = tagListBean.get(i);
                 TagListDataBean dataBean = new TagListDataBean();
                 dataBean.setChecked(bean.getChecked());
                 dataBean.setItemId(bean.getItemId());
                 dataBean.setItemName(bean.getItemName());
                 tagList.add(dataBean);
             }
         }
         mSendCarId = waitPerfectInfoBean.getSendCarId();
         mClientId = waitPerfectInfoBean.getClientId();
         mClientName = waitPerfectInfoBean.getClientName();
         mTime = waitPerfectInfoBean.getDeliveryTimeEnd();
         needUpstreamNumber=waitPerfectInfoBean.getNeedUpstreamNumber();
     }
        // Must run after mTime is set and before adTime is filled, because it produces
        // mPickUpGoodsTime.
        getTime();
        adCustomer.setText(mClientName);
        mCode.setText(upstreamNumber);
        adConsignee.setText(endLinkman);
        adPhone.setText(endLinkmanPhone);
        adTime.setText(mPickUpGoodsTime);
        adAddress.setText(endAddress);
        adDetaileAaddress.setText(endAddressRemark);
        adRemarks.setText(remark);
        // Reads the tagList filled above, so it has to follow the copy loops.
        setLabel();//设置标签
        // Asynchronous: until the reply arrives resultList is empty, and tapping the address shows
        // the query-failed toast.
        setAddress();
        // Only the marker changes here; the upstream number itself is read from mCode at submit as
        // typed or scanned.
        if(needUpstreamNumber==1){
            mUpstreamMumbering.setText("*");
        }else {
            mUpstreamMumbering.setText("\t");
        }
    }

    @OnClick({R.id.mBack, R.id.mPhone_Image, R.id.mCodeImage, R.id.mLocation, R.id.ad_Consignee, R.id.ad_Photo, R.id.ad_Voice, R.id.ad_detaileAaddress, R.id.ad_address, R.id.ad_Remarks, R.id.bt_Sub, R.id.ad_ConsigneeImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack: //返回
                // Hides the soft keyboard before finishing so it does not stay open over the
                // previous screen.
                InputMethodManager inm =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                finish();
                break;
            case R.id.mPhone_Image:
                // The scanned phone comes back in onActivityResult under CODE_SCANPHONE with
                // RESULT_OK.
                Intent intent = new Intent(AddOrderActivity.this, ScannerActivity.class);
                startActivityForResult(intent, CODE_SCANPHONE);
                break;
            case R.id.mCodeImage:
                setBarCode();
                break;
            case R.id.mLocation:
                // The map search reply is handled by the same 1003/1000 branch as
                // ChoiceAddressActivity, which sets the address, detail and coordinates.
                Intent intent1 = new Intent(this, MapAddressSearchActivity.class);
                intent1.putExtra("mIndex", 1);
                startActivityForResult(intent1, 1003);
                break;
            case R.id.ad_Consignee:
                // Request 1000: a result code of 1001 fills the whole consignee block, while 1002
                // only sets the name and clears mEndLinkmanNo.
                startActivityForResult(new Intent(AddOrderActivity.this, ChoiceConsigneePeopleActivity.class).putExtra("mClientId", mClientId).putExtra("mSendCarId",mSendCarId).putExtra("mClientName",mClientName), 1000);
                break;
            case R.id.ad_ConsigneeImage:
                // In edit mode the icon opens a consignee chooser under request 1000 and shares
                // its handlers; otherwise ConsigneeActivity opens under request 1001 with the
                // tags, state and time, and its 1001 reply only sets the name.
                if(mOrderModify == 1){
                    startActivityForResult(new Intent(AddOrderActivity.this, ChoiceConsigneeActivity.class).putExtra("mClientId", mClientId).putExtra("mSendCarId",mSendCarId).putExtra("mClientName",mClientName), 1000);
                }else{
                    startActivityForResult(new Intent(AddOrderActivity.this, ConsigneeActivity.class).putExtra("mClientId", mClientId).putExtra("mSendCarId",mSendCarId).putParcelableArrayListExtra("tagList", tagList).putExtra("mComplementPlaceState",mComplementPlaceState).putExtra("mTime",mTime).putExtra("mClientName",mClientName), 1001);
                }
                break;
            case R.id.ad_Photo:
                //是否允许修改地址
                if(Config.complementPlaceState.equals(mComplementPlaceState)  || mOrderModify != 1){
                    // Both VoiceActivity entries use request 1002; a 1000 reply carries content
                    // plus province, city and district, and the coordinates are left unchanged.
                    Intent intent2 = new Intent(this, VoiceActivity.class);
                    intent2.putExtra("mIndex",1);
                    startActivityForResult(intent2,1002);
                }else{
                    ToastUtil.showError(AddOrderActivity.this,"当前设置不允许更改地址。");
                }
                break;
            case R.id.ad_Voice:
                if(Config.complementPlaceState.equals(mComplementPlaceState) || mOrderModify != 1){
                    startActivityForResult(new Intent(this, VoiceActivity.class), 1002);
                }else{
                    ToastUtil.showError(AddOrderActivity.this,"当前设置不允许更改地址。");
                }
                break;
            case R.id.ad_detaileAaddress:
                if(Config.complementPlaceState.equals(mComplementPlaceState) || mOrderModify != 1){
                    // Passes the current detail text as mEdContent so the chooser can start from
                    // it; the reply is handled under 1003.
                    startActivityForResult(new Intent(AddOrderActivity.this, ChoiceAddressActivity.class).putExtra("mEdContent",adDetaileAaddress.getText().toString()), 1003);//详细地址
                }else{
                    ToastUtil.showError(AddOrderActivity.this,"当前设置不允许更改地址。");
                }
                break;
            case R.id.ad_address:
                if(Config.complementPlaceState.equals(mComplementPlaceState) || mOrderModify != 1){
                    //区域查询
                    if (resultList != null && resultList.size() > 0) {
                        //检验type
                        checkType();
                        PopupU.showRegionView(AddOrderActivity.this, resultList, mType, selectedProvince, selectedCity, selectedArea, new PopupU.OnRegionListener() {
                            @Override
                            public void onRegionListener(String mSelectedProvince, String mSelectedCity, String mSelectedArea) {
                                // Stores the choice so the next popup opens on it; the label joins
                                // the parts with no separator, so "A", "B" and "C" show as "ABC".
                                selectedProvince = mSelectedProvince;
                                selectedCity = mSelectedCity;
                                selectedArea = mSelectedArea;
                                adAddress.setText(selectedProvince + selectedCity + selectedArea);
                            }
                        });
                    } else {
                        ToastUtil.showError(AddOrderActivity.this, "区域地址查询失败");
                    }
                }else{
                    ToastUtil.showError(AddOrderActivity.this,"当前设置不允许更改地址。");
                }
                break;
            case R.id.ad_Remarks://备注
                setDialogRemarks();
                break;
            case R.id.bt_Sub:
                // The checks run in order (consignee, customer, phone, address, detail), and the
                // first failure toasts and returns before any list is touched.
                if (StringUtils.isEmpty(adConsignee.getText().toString())) {
                    Toast.makeText(AddOrderActivity.this, "请添加收货人", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(adCustomer.getText().toString())) {
                    Toast.makeText(AddOrderActivity.this, "请输入完整的信息！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String phone = adPhone.getText().toString();
                // The phone is optional: empty passes, a 7-character value is rejected, and any
                // value of 11 or more characters passes with no digit check.
                if (!TextUtils.isEmpty(phone) && phone.length() < 11) {
                    Toast.makeText(AddOrderActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(adAddress.getText().toString())) {
                    Toast.makeText(AddOrderActivity.this, "请输入完整的信息！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(adDetaileAaddress.getText().toString())) {
                    Toast.makeText(AddOrderActivity.this, "请输入完整的信息！", Toast.LENGTH_SHORT).show();
                    return;
                }
                 // Stored in fields because the confirm dialog in setCheckLabel submits later from
                 // them.
                 mDetaileAaddress = adDetaileAaddress.getText().toString();
                 mRemarks = adRemarks.getText().toString();
                 // Appended on every submit attempt and never cleared here.
                 listCheck.add(adConsignee.getText().toString());
               // Collects the ids of the currently checked tags in tagList order; the list is
               // expected to be empty here, which is why every cancel and failure clears it.
               if(tagList != null && tagList.size() > 0){
                   for (int i = 0; i < tagList.size(); i++) {
                       if (tagList.get(i).isChecked()) {
                           checkedTagIdList.add(tagList.get(i).getItemId());
                       }
                   }
               }
                // Element-wise ordered comparison with CheckLabelList: [3,5] against [3,5] submits
                // directly, while [5] against [3,5] differs in size and opens the confirmation;
                // both lists are field-initialised, so the null checks always pass.
                boolean equals = true ;
                if(checkedTagIdList != null && CheckLabelList !=null){
                    if(checkedTagIdList.size() == CheckLabelList.size()){
                        for (int i = 0; i < checkedTagIdList.size(); i++) {
                            if(checkedTagIdList.get(i).intValue() != CheckLabelList.get(i).intValue()){
                                equals = false;
                                break;
                            }
                        }
                    }else{
                        equals = false;
                    }
                }
               // Unchanged tags submit at once; changed tags first need the user's confirmation.
               if(equals){
                   setAddOrder(mDetaileAaddress,mRemarks);//下单
               }else{
                   setCheckLabel();
               }
                break;
        }
    }

    /**
     * Asks the user to confirm a tag selection that differs from the one at entry; confirm submits
     * with the saved detail and remarks, while cancel or back clears checkedTagIdList so the next
     * tap rebuilds it from the current checks.
     */
    public void setCheckLabel(){
        AlertDialog.Builder builder = new AlertDialog.Builder(AddOrderActivity.this);
        builder.setMessage("请核对您选择的信息与配送总单是否相符？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                setAddOrder(mDetaileAaddress,mRemarks);//下单
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                checkedTagIdList.clear();
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                checkedTagIdList.clear();
            }
        }).show();
    }

    /**
     * Asks the server, through action_checkExistEndLinkName, whether the names in listCheck exist
     * for mSendCarId; a success code goes on to setAddOrder, and an error code toasts the server
     * message and clears checkedTagIdList.
     */
    public void setCheckConsignee(final String mDetaileAaddress, final String mRemarks){
        AddOrderBean addOrderBean = new AddOrderBean();
        addOrderBean.loginName = PreferencesUtils.getString(AddOrderActivity.this, "loginName");
        addOrderBean.sendCarId = mSendCarId;
        addOrderBean.endLinkmanNos = listCheck;
        showProgressDialog();
        RestClient.getService().getFoundOrder(RestClient.getData(ConfigAction.action_checkExistEndLinkName, addOrderBean)).enqueue(new Callback<Results<String>>() {
            @Override
            public void onResponse(Call<Results<String>> call, Response<Results<String>> response) {
               dismissProgressDialog();
                Results<String> results = response.body();
                // Retrofit gives a null body for non-2xx replies; in that case this callback only
                // dismisses the progress dialog.
                if (results != null) {
                    if (results.errorCode == Config.CODE) {
                        setAddOrder(mDetaileAaddress,mRemarks);
                    } else {
                        ToastUtil.showError(AddOrderActivity.this, results.errorMsg);
                        checkedTagIdList.clear();
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<String>> call, Throwable t) {
                checkedTagIdList.clear();
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }
    /**
     * 添加订单
     */
    AddOrderBean addOrderBean;
    /**
     * Builds the order from the current view text and fields and posts it to the complement
     * endpoint; on success it notifies EventBus subscribers with "true" and closes, and on an
     * error code, a null body or a network failure it clears checkedTagIdList and toasts so the
     * user can retry.
     */
    public void setAddOrder(String detaileAaddress, String remarks) {
        showProgressDialog();
        // A fresh bean is built for each call and kept in the field.
        addOrderBean = new AddOrderBean();
        addOrderBean.loginName = PreferencesUtils.getString(AddOrderActivity.this, "loginName");
        addOrderBean.sendCarId = mSendCarId;
        addOrderBean.orderId = mOrderId;
        addOrderBean.endLinkman = adConsignee.getText().toString();
        addOrderBean.endLinkmanPhone = adPhone.getText().toString();
        // Sends the raw mTime string, not the reformatted text shown in adTime.
        addOrderBean.distributionTimeEnd = mTime;
        addOrderBean.endAddress = adAddress.getText().toString();
        addOrderBean.endAddressRemark = detaileAaddress;
        // The coordinates are set only by the map, address or consignee results; without one they
        // go out as null.
        addOrderBean.endLng = longitude;
        addOrderBean.endLat = latitude;
        // Left unset when empty, which is the case after a name was typed by hand, so the order is
        // not linked to a saved consignee.
        if(!StringUtils.isEmpty(mEndLinkmanNo)){
            addOrderBean.endLinkmanNo = mEndLinkmanNo;
        }
        addOrderBean.remark = remarks;
        addOrderBean.upstreamNumber = mCode.getText().toString();
        addOrderBean.checkedTagIdList = checkedTagIdList;
        RestClient.getService().getAddOrder(RestClient.getData("/api/v2/order/complement", addOrderBean)).enqueue(new Callback<Results<AddOrderDataBean>>() {
            @Override
            public void onResponse(Call<Results<AddOrderDataBean>> call, Response<Results<AddOrderDataBean>> response) {
                dismissProgressDialog();
                Results<AddOrderDataBean> results = response.body();
                if (results != null) {
                    if (results.errorCode == Config.CODE) {
                        // On Android, Retrofit runs these callbacks on the main thread, so posting
                        // and finishing here act on the UI directly.
                        EventBus.getDefault().post("true");
                        finish();
                    } else {
                        checkedTagIdList.clear();
                        ToastUtil.showError(AddOrderActivity.this, results.errorMsg);
                    }
                } else {
                    checkedTagIdList.clear();
                    ToastUtils.showLong("网络异常,请检测网络");
                }
            }

            @Override
            public void onFailure(Call<Results<AddOrderDataBean>> call, Throwable t) {
                checkedTagIdList.clear();
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    AddOrderBean AddressBean;
   /**
    * Fetches the selectable region tree for the logged-in user and appends it to resultList for
    * the address popup; it is called once from initView.
    */
   public void setAddress(){
       AddressBean = new AddOrderBean();
       AddressBean.loginName = PreferencesUtils.getString(AddOrderActivity.this, "loginName");
       showProgressDialog();
       RestClient.getService().getRegionAddressSelect(RestClient.getData("/api/order/query/queryArea", AddressBean)).enqueue(new Callback<Results<List<RegionAddressSelectDataBean>>>() {
           @Override
           public void onResponse(Call<Results<List<RegionAddressSelectDataBean>>> call, Response<Results<List<RegionAddressSelectDataBean>>> response) {
               dismissProgressDialog();
               Results<List<RegionAddressSelectDataBean>> results = response.body();
               if (results != null) {
                   if (results.errorCode == Config.CODE) {
                       ArrayList<RegionAddressSelectDataBean> list  = (ArrayList<RegionAddressSelectDataBean>) results.result;
                       if(list != null && list.size()>0){
                           // addAll appends, so each call adds to whatever resultList already
                           // holds.
                           resultList.addAll(list);
                       }
                   } else {
                       ToastUtils.showLong(results.errorMsg);
                   }
               }
           }

           @Override
           public void onFailure(Call<Results<List<RegionAddressSelectDataBean>>> call, Throwable t) {
              dismissProgressDialog();
               ToastUtils.showLong("网络异常,请检测网络");
           }
       });
   }

    @Override
    public void getConsigneesList(ConsigneesListDataBean bean) {
        adConsignee.setText(bean.getEndLinkman());
        adPhone.setText(bean.getEndPhone());
        if (!StringUtils.isEmpty(bean.getDeliveryEnd())) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date parse = null;//解析配送时间
            try {
                parse = sdf.parse(mTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat displayFormat = new SimpleDateFormat("MM月dd日");
            String stime = displayFormat.format(parse);
            adTime.setText(stime + " " + bean.getDeliveryEnd());//配送结束时间
        }
        adAddress.setText(bean.getEndAddress());//配送地址
        adDetaileAaddress.setText(bean.getEndAddressRemark());//收货人详细地址
        mEndLinkmanNo = bean.getEndLinkmanNo();
        dialog.dismiss();
    }

    /**
     * 处理各选择页面返回的结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on the pair of request code and result code; a pair that no branch matches
        // leaves the form unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        // A full consignee choice replaces name, phone, address, detail, coordinates and
        // mEndLinkmanNo; if mTime is null or unparseable, the caught exception leaves parse null
        // and the time label keeps its old text.
        if (requestCode == 1000 && resultCode == 1001) {
            ConsigneesDataBean bean = (ConsigneesDataBean) data.getSerializableExtra("bean");
            adConsignee.setText(bean.getEndLinkman());
            adPhone.setText(bean.getEndPhone());
            if (!StringUtils.isEmpty(bean.getDeliveryEnd())) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date parse = null;//解析配送时间
                try {
                    parse = sdf.parse(mTime);
                } catch (ParseException | NullPointerException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat displayFormat = new SimpleDateFormat("MM月dd日");
                if (parse != null) {
                    String stime = displayFormat.format(parse);
                    adTime.setText(stime + " " + bean.getDeliveryEnd());//配送结束时间
                }
            }
            mEndLinkmanNo = bean.getEndLinkmanNo();
            adAddress.setText(bean.getEndAddress());//配送地址
            adDetaileAaddress.setText(bean.getEndAddressRemark());//收货人详细地址
            longitude = bean.getEndLng();
            latitude = bean.getEndLat();
            } else if (requestCode == 1000 && resultCode == 1002) {//修改TextView
            String consignmentTtile = data.getStringExtra("name");
            adConsignee.setText(consignmentTtile);
                mEndLinkmanNo = "";
        }  else if (requestCode == 1001 && resultCode == 1001) {
            String name = data.getStringExtra("name");
            adConsignee.setText(name);
            mEndLinkmanNo = "";
        } else if (requestCode == 1003 && resultCode == 1000) {//地址
            BaiDuAddressBean bean = (BaiDuAddressBean) data.getSerializableExtra("bean");
            String conent = bean.getAddress();
            // These locals shadow the fields, which is why the last lines write through this to
            // store them as strings.
            double latitude = bean.getEndLat();
            double longitude = bean.getEndLng();
            String provinces = "";
            String city = "";
            String district = "";
            if (!StringUtils.isEmpty(bean.getProvince())){
                 provinces = bean.getProvince();
            }
            if (!StringUtils.isEmpty(bean.getCity())){
                 city = bean.getCity();
            }
            if (!StringUtils.isEmpty(bean.getArea())){
                 district = bean.getArea();
            }
            adAddress.setText(provinces + city + district);
            String markname = "";
            if(!StringUtils.isEmpty(bean.getName()) && !StringUtils.isEquals(bean.getMap(),"2")){
                markname = bean.getName();
            }
            adDetaileAaddress.setText(conent + markname);
            this.latitude = String.valueOf(latitude);
            this.longitude = String.valueOf(longitude);
        } else if (requestCode == 1002 && resultCode == 1000) {
            String mContent = data.getStringExtra("mContent");
            String mProvince = data.getStringExtra("mProvince");
            String mCiTty = data.getStringExtra("mCiTty");
            String mdistrict = data.getStringExtra("mdistrict");
            adAddress.setText(mProvince + mCiTty + mdistrict);
            adDetaileAaddress.setText(mContent);
        }else if(requestCode == 1004 && resultCode == 1001){

        }else if (requestCode == CODE_SCANPHONE && resultCode == RESULT_OK) {
            String phone = data.getStringExtra("phone");
            adPhone.setText(phone);
        }
    }

    /**
     * 扫描条形码
     */
    private void setBarCode() {
        // Configures the zbar scanner as a portrait, centre-only barcode scan with a beep and a
        // torch button, then starts it; a successful read replaces the upstream number text.
        QrConfig qrConfig = new QrConfig.Builder()
                .setDesText("识别条形码")          //扫描框下文字
                .setShowDes(false)                  //是否显示扫描框下面文字
                .setShowLight(true)                //显示小手电图标
                .setShowTitle(true)//显示Title
                .setShowAlbum(false)                 //显示相册按钮
                .setCornerColor(Color.WHITE)           //设置扫描框颜色
                .setLineColor(Color.WHITE)           //设置扫描线颜色
                .setLineSpeed(2000)                 //设置扫描线速度
                .setScanType(2)//设置扫码类型
                .setScanViewType(2)
                .setCustombarcodeformat(25)
                .setPlaySound(true)                 //是否扫描成功后bi~的声音
                .setNeedCrop(true)                  //从相册选择二维码之后再次截取二维码
                .setIsOnlyCenter(true)              //只识别框内区域
                .setTitleText("扫一扫")        //设置Tilte文字
                .setTitleBackgroudColor(Color.BLUE)       //设置状态栏颜色
                .setTitleTextColor(Color.BLACK)            //设置Title文字颜色
                .setShowZoom(false)                 //是否开启变焦，默认关闭
                .setAutoZoom(true)                  //自动变焦
                .setFingerZoom(false)               //双指缩放，默认开启
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)  //设置屏幕的显示方向
                .setDoubleEngine(false)              //双引擎识别（二维码和条形码同时识别），默认关闭
                .setOpenAlbumText("选择要识别的图片")
                .setLooperScan(false)                //进行多条码扫描（多码识别一次性显示多个识别内容）
                .create();

        QrManager.getInstance().init(qrConfig).startScan(AddOrderActivity.this, new QrManager.OnScanResultCallback() {
            @Override
            public void onScanSuccess(ScanResult result) {

                mCode.setText(result.getContent());
                // Moves the cursor to the end so the user can keep typing after the scanned code.
                mCode.setSelection(mCode.length());
            }
        });
    }

    /**
     * 编辑详细地址
     */
    public void setDialog() {
        // Opens a custom dialog prefilled with the current detailed address; confirm copies the
        // edited text back into adDetaileAaddress, and cancel only hides the keyboard and closes.
        LayoutInflater mLI = LayoutInflater.from(this);
        @SuppressLint("InflateParams") View view = mLI.inflate(R.layout.dialog_addorder, null, false);
        final EditText mEditText = view.findViewById(R.id.ed_edText);
        TextView mTextView_qx = view.findViewById(R.id.ed_qx);
        TextView mTextView_qd = view.findViewById(R.id.ed_qd);
        TextView mTitle = view.findViewById(R.id.d_title);
        mEditText.setHint("请输入详细地址");
        mTitle.setText("输入详细地址");
        // The dialog is shown before setContentView replaces its content with the inflated layout.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setContentView(view);

        // AlertDialog blocks the soft keyboard unless this flag is cleared, so without this line
        // the EditText could not bring the keyboard up.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mEditText.setText(adDetaileAaddress.getText().toString());
        // The cursor is capped at 50: an 80-character address puts it at position 50, while a
        // 30-character one puts it at the end.
        if (adDetaileAaddress.getText().toString().length() > 50) {
            mEditText.setSelection(adDetaileAaddress.getText().toString().substring(0, 50).length());
        } else {
            mEditText.setSelection(adDetaileAaddress.getText().toString().length());
        }
        mTextView_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inm =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                dialog.dismiss();
            }
        });
        mTextView_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inm =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                adDetaileAaddress.setText(mEditText.getText().toString());
                dialog.dismiss();
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns once the text reaches 50 characters; nothing is cut off.
                if (mEditText.getText().toString().length() >= 50) {
                    Toast.makeText(context, "已超出最大字数限制", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 备注
     */
    public void setDialogRemarks() {
        // Same dialog layout reused for the remark; confirm writes into adRemarks, which submit
        // reads, and the cursor goes to the end of the existing remark with no cap.
        LayoutInflater mLI = LayoutInflater.from(this);
        @SuppressLint("InflateParams") View view = mLI.inflate(R.layout.dialog_addorder, null, false);
        final EditText mEditText = view.findViewById(R.id.ed_edText);
        TextView mTextView_qx = view.findViewById(R.id.ed_qx);
        TextView mTextView_qd = view.findViewById(R.id.ed_qd);
        TextView mTitle = view.findViewById(R.id.d_title);
        mEditText.setHint("备注");
        mTitle.setText("备注");
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setContentView(view);


        // Cleared for the same reason as in setDialog, so the remark field can bring up the
        // keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mEditText.setText(adRemarks.getText().toString());
        mEditText.setSelection(adRemarks.getText().toString().length());

        mTextView_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inm =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                dialog.dismiss();
            }
        });
        mTextView_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inm =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                adRemarks.setText(mEditText.getText().toString());
                dialog.dismiss();
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Warns at 50 or more characters without trimming the text.
                if (mEditText.getText().toString().length() >= 50) {
                    Toast.makeText(context, "已超出最大字数限制", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 设置标签
     */
    public void setLabel() {
        // Shows the tags in a horizontal list, converting each numeric checked value of 1 into the
        // boolean flag and recording its id in CheckLabelList.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);//设置管理器
        if (tagList != null && tagList.size() > 0) {
            for (int i = 0; i < tagList.size(); i++) {
                // Runs once from initView, so CheckLabelList reflects the tags checked at entry,
                // in tagList order.
                if (tagList.get(i).getChecked() == 1) {
                    tagList.get(i).setChecked(true);
                    CheckLabelList.add(tagList.get(i).getItemId());
                }
            }
        }
        AddOrderFootAdapter addOrderFootAdapter = new AddOrderFootAdapter(this);
        mRecyclerView.setAdapter(addOrderFootAdapter);//设置适配器
        // The adapter gets the same tagList instance, so any checked state it changes on these
        // objects is what submit reads.
        addOrderFootAdapter.setList(tagList);
        addOrderFootAdapter.notifyDataSetChanged();
        addOrderFootAdapter.setHeaderListener(new AddOrderFootAdapter.HeaderListener() {
            @Override
            public void onLabel(TagListDataBean bean) {
                // The header listener only logs the current checked-id list.
                Log.e("ddddd","-----"+checkedTagIdList.toString());
            }
        });
    }

    /**
     * Reformats mTime from yyyy-MM-dd HH:mm into the MM月dd日 HH:mm display form kept in
     * mPickUpGoodsTime; an empty mTime leaves it null, so adTime shows nothing.
     */
    public void getTime() {
        if (!StringUtils.isEmpty(mTime)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date parse = null;//解析配送时间
            try {
                parse = sdf.parse(mTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat displayFormat = new SimpleDateFormat("MM月dd日 HH:mm");
            mPickUpGoodsTime = displayFormat.format(parse);
        }
    }

    /**
     * 检验是否为空
     */
    private void checkType() {
        // mType is 0 only when all three parts are empty; any one part chosen makes it 1.
        if (TextUtils.isEmpty(selectedProvince) && TextUtils.isEmpty(selectedCity) && TextUtils.isEmpty(selectedArea)) {
            mType = 0;
        } else {
            mType = 1;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

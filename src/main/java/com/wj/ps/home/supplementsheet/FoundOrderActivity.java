/*
 * Builds a batch of supplementary orders from the consignees passed in the launching intent, lets
 * the user edit each row's address and upstream number, then submits the whole batch in one
 * request. onCreate turns each ConsigneesListDataBean into a FoundOrderBean in listSingleCheck,
 * the list the row adapter also holds, so edits made through the adapter callbacks (onAddress,
 * onBarCode) land in the rows read at submit time. A horizontal header shows tagList, and the tags
 * checked on entry are recorded so onCommit can tell whether the user changed them. onCommit
 * validates addresses, copies rows into listSing and either posts at once or asks for confirmation
 * first, while the failure and cancel paths of that flow clear listSing and checkedTagIdList so
 * the next attempt refills them.
 */
package com.wj.ps.home.supplementsheet;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.AddOrderBean;
import com.wj.ps.bean.BaiDuAddressBean;
import com.wj.ps.bean.ConsigneesListDataBean;
import com.wj.ps.bean.RegionAddressSelectDataBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.supplementorder.FoundOrderBean;
import com.wj.ps.bean.supplementorder.FoundOrderCommitBean;
import com.wj.ps.bean.supplementorder.TagListDataBean;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.home.HomeActivity;
import com.wj.ps.home.adapter.FoundOrderAdapter;
import com.wj.ps.home.adapter.FoundOrderHeaderAdapter;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.ToastUtil;
import com.wj.ps.utils.VXRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the row adapter's callbacks for address picking, barcode scanning, deletion and commit.
 */
public class FoundOrderActivity extends BaseActivity implements FoundOrderAdapter.onSlidingViewClickListener {

    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRight_Enter)
    TextView mRightEnter;
    @BindView(R.id.mRecyclerView)
    VXRecyclerView mRecyclerView;

    private FoundOrderAdapter adapter;
    /**
     * Read from the intent and only handed to the row adapter.
     */
    private String mComplementPlaceState;
    private String selectedProvince;
    private String selectedCity;
    private String selectedArea;
    /**
     * Tag list from the intent, shown in the header and passed to every row bean; the header
     * adapter's checked flags are what onCommit reads.
     */
    private ArrayList<TagListDataBean> tagList;
    private String mSendCarId;
    private String mTime;
    private int mType;
    /**
     * Request body, rebuilt on every submit by getBatchCreation.
     */
    AddOrderBean mBatchBean;
    /**
     * Rows on screen; the same list is given to the adapter, so a row position indexes both.
     */
    private ArrayList<FoundOrderBean> listSingleCheck = new ArrayList<>();
    /**
     * Ids of tags checked at submit time, filled in onCommit and sent with the batch request.
     */
    ArrayList<Integer> checkedTagIdList = new ArrayList<>();
    /**
     * Ids of tags checked on entry, filled once in setHead and compared against checkedTagIdList.
     */
    ArrayList<Integer> CheckLabelList = new ArrayList<>();
    /**
     * Commit copies of the rows, appended in onCommit and sent as the request data.
     */
    ArrayList<FoundOrderCommitBean> listSing = new ArrayList<>();
    /**
     * Consignee numbers gathered in onCommit; setCheckConsignee sends them for the existence
     * check.
     */
    ArrayList<String> listCheck = new ArrayList<>();
    AddOrderBean AddressBean;
    /**
     * Set by the address scan in onCommit and reset to false as soon as it is acted on, so a later
     * commit starts clean.
     */
    boolean hasEmptyAddress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the keyboard opens for a row's edit field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_foundorder);
        ButterKnife.bind(this);
        mTitle.setText("订单列表");
        mTime = getIntent().getStringExtra("mTime");
        mSendCarId = getIntent().getStringExtra("mSendCarId");
        tagList = getIntent().getParcelableArrayListExtra("tagList");
        mComplementPlaceState = getIntent().getStringExtra("mComplementPlaceState");
        // Each consignee becomes a FoundOrderBean that keeps its checked state, contact, address
        // and coordinates.
        ArrayList<ConsigneesListDataBean> parcelableArrayListExtra = this.getIntent().getParcelableArrayListExtra("listSingleCheck");
        for (int i = 0; i < parcelableArrayListExtra.size(); i++) {
            ConsigneesListDataBean consigneesListDataBean = parcelableArrayListExtra.get(i);
            FoundOrderBean bean = new FoundOrderBean();
            bean.setChecked(consigneesListDataBean.isChecked());
            bean.clientId = consigneesListDataBean.getClientId();
            bean.endLinkmanNo = consigneesListDataBean.getEndLinkmanNo();
            bean.endLinkman = consigneesListDataBean.getEndLinkman();
            bean.endPhone = consigneesListDataBean.getEndPhone();
            bean.endAddress = consigneesListDataBean.getEndAddress();
            bean.endAddressRemark = consigneesListDataBean.getEndAddressRemark();
            bean.deliveryEnd = consigneesListDataBean.getDeliveryEnd();
            bean.companyId = consigneesListDataBean.getCompanyId();
            bean.operate = consigneesListDataBean.getOperate();
            bean.endLng = consigneesListDataBean.getEndLng();
            bean.endLat = consigneesListDataBean.getEndLat();
            // Upstream number starts empty and is filled later by a barcode scan.
            bean.setUpstreamNumber("");
            bean.setTagList(tagList);
            listSingleCheck.add(bean);
        }
        // initView runs first because it creates the adapter that the setAddress response and the
        // header listener both use.
        initView();  //初始化RecyclerView
        setAddress();//网络请求省份列表
        setHead();//初始化RecyclerView的头部
    }

    private void setHead() {
        if (tagList != null && tagList.size() > 0) {
            for (int i = 0; i < tagList.size(); i++) {
                // The server marks preselected tags with an int 1; this sets the boolean flag that
                // isChecked reads later and records the id, e.g. ids 3 and 7 flagged give
                // CheckLabelList [3, 7].
                if (tagList.get(i).getChecked() == 1) {
                    tagList.get(i).setChecked(true);
                    CheckLabelList.add(tagList.get(i).getItemId());
                }
            }
        }
        // Inflated without a parent and added as a header, so the tag strip scrolls with the rows.
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_foundorder, null, false);
        RecyclerView mHeadRecyclerView = inflate.findViewById(R.id.mRecyclerView);
        mHeadRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        FoundOrderHeaderAdapter foundOrderHeaderAdapter = new FoundOrderHeaderAdapter(this);
        mRecyclerView.addHeaderView(inflate);
        mHeadRecyclerView.setAdapter(foundOrderHeaderAdapter);
        foundOrderHeaderAdapter.setList(tagList);
        foundOrderHeaderAdapter.notifyDataSetChanged();
        // Refresh and load-more only hide the progress indicator; the rows are not paged.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mRecyclerView.hideProgress();
            }

            @Override
            public void onLoadMore() {
                mRecyclerView.hideProgress();
            }
        });
        // Rows display the tags too, so a tag change in the header redraws them.
        foundOrderHeaderAdapter.setHeaderListener(new FoundOrderHeaderAdapter.HeaderListener() {
            @Override
            public void onLabel(TagListDataBean bean) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The adapter gets the shared row list plus the time and state values from the intent.
        adapter = new FoundOrderAdapter(this);
        adapter.setList(listSingleCheck, mTime, mComplementPlaceState);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnSlidListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.mBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                // Hides the keyboard before the discard dialog appears.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                setDialog();
                break;
        }
    }

    @Override
    public void onCommit() {
        // Rebuilt on each commit so repeated attempts do not duplicate consignee numbers.
        listCheck.clear();
        for (int i = 0; i < listSingleCheck.size(); i++) {
            String endLinkmanNo = listSingleCheck.get(i).getEndLinkmanNo();
            listCheck.add(endLinkmanNo);
        }
        // Any row with an empty region or detail address blocks the whole submission before
        // anything is copied.
        for (int i = 0; i < listSingleCheck.size(); i++) {
            String endAddress = listSingleCheck.get(i).getEndAddress();
            String endAddressRemark = listSingleCheck.get(i).getEndAddressRemark();
            if (StringUtils.isEmpty(endAddress) || StringUtils.isEmpty(endAddressRemark)) {
                hasEmptyAddress = true;
            }
        }
        if (hasEmptyAddress) {
            hasEmptyAddress = false;
            Toast.makeText(this, "收货地区或详情地址不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each row becomes a FoundOrderCommitBean carrying its current address, coordinates and
        // scanned upstream number.
        for (int i = 0; i < listSingleCheck.size(); i++) {
            FoundOrderBean foundOrderBean = listSingleCheck.get(i);
            FoundOrderCommitBean bean = new FoundOrderCommitBean();
            bean.clientId = foundOrderBean.getClientId();
            bean.companyId = foundOrderBean.getCompanyId();
            bean.deliveryEnd = foundOrderBean.getDeliveryEnd();
            bean.endAddress = foundOrderBean.getEndAddress();
            bean.endAddressRemark = foundOrderBean.getEndAddressRemark();
            bean.endLinkmanNo = foundOrderBean.getEndLinkmanNo();
            bean.endLinkman = foundOrderBean.getEndLinkman();
            bean.endPhone = foundOrderBean.getEndPhone();
            bean.operate = foundOrderBean.getOperate();
            bean.isChecked = foundOrderBean.isChecked();
            bean.endLng = foundOrderBean.getEndLng();
            bean.endLat = foundOrderBean.getEndLat();
            bean.upstreamNumber = foundOrderBean.getUpstreamNumber();
            listSing.add(bean);
        }
        // true when the selected tags are unchanged from the initially checked ones
        boolean mIsCheck = false;
        // Tags are collected in tagList order, the same order setHead used to fill CheckLabelList.
        if (tagList != null && tagList.size() > 0) {
            for (int i = 0; i < tagList.size(); i++) {
                if (tagList.get(i).isChecked()) {
                    checkedTagIdList.add(tagList.get(i).getItemId());
                }
            }
        }
        // The comparison is by position, so both lists come from walking tagList in index order;
        // e.g. entry [3, 7] and submit [3, 7] post directly, while submit [3] differs in size,
        // leaves mIsCheck false and asks for confirmation.
        if (checkedTagIdList == null || CheckLabelList == null) {
            mIsCheck = true;
        } else if (checkedTagIdList.size() == CheckLabelList.size()) {
            mIsCheck = true;
            for (int i = 0; i < checkedTagIdList.size(); i++) {
                if (checkedTagIdList.get(i).intValue() != CheckLabelList.get(i).intValue()) {
                    mIsCheck = false;
                    break;
                }
            }
        }
        if (mIsCheck) {
            getBatchCreation();
        } else {
            setCheckLabel();
        }
    }

    public void setCheckLabel() {
        // Asks the user to confirm the changed tag selection against the delivery order before
        // posting.
        AlertDialog.Builder builder = new AlertDialog.Builder(FoundOrderActivity.this);
        builder.setMessage("请核对您选择的信息与配送总单是否相符？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                getBatchCreation();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            // Declining, or dismissing with back, clears both lists so the next onCommit rebuilds
            // them from scratch.
            public void onClick(DialogInterface dialog, int which) {
                checkedTagIdList.clear();
                listSing.clear();
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                checkedTagIdList.clear();
                listSing.clear();
            }
        }).show();
    }

    public void getBatchCreation() {
        // Body carries the stored login name, the car id from the intent, the copied rows and the
        // tag ids checked at submit.
        mBatchBean = new AddOrderBean();
        mBatchBean.loginName = PreferencesUtils.getString(this, "loginName");
        mBatchBean.sendCarId = mSendCarId;
        mBatchBean.data = listSing;
        mBatchBean.checkedTagIdList = checkedTagIdList;
        showProgressDialog();
        RestClient.getService().getConsigneesList(RestClient.getData("/api/v2/order/batchComplement", mBatchBean)).enqueue(new Callback<Results<List<ConsigneesListDataBean>>>() {
            @Override
            public void onResponse(Call<Results<List<ConsigneesListDataBean>>> call, Response<Results<List<ConsigneesListDataBean>>> response) {
                dismissProgressDialog();
                Results<List<ConsigneesListDataBean>> dataResults = response.body();
                if (null != dataResults) {
                    int errorCode = dataResults.errorCode;
                    // Config.CODE marks success; the batch is created, so the flow returns to
                    // HomeActivity and this screen closes.
                    if (errorCode == Config.CODE) {
                        Intent mToHome = new Intent(FoundOrderActivity.this, HomeActivity.class);
                        startActivity(mToHome);
                        finish();
                    } else {
                        // A server error clears the lists for a retry and shows the server's
                        // message.
                        listSing.clear();
                        checkedTagIdList.clear();
                        ToastUtil.showError(FoundOrderActivity.this, dataResults.errorMsg);
                    }
                } else {
                    // A missing body, as Retrofit gives for a non-success HTTP status, is reported
                    // as a network problem.
                    listSing.clear();
                    checkedTagIdList.clear();
                    ToastUtils.showLong("网络异常,请检测网络");
                }
            }

            @Override
            public void onFailure(Call<Results<List<ConsigneesListDataBean>>> call, Throwable t) {
                // Transport failure: same cleanup as the error paths, so a retry starts empty.
                dismissProgressDialog();
                checkedTagIdList.clear();
                listSing.clear();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    public void setDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(FoundOrderActivity.this);
        builder.create();
        // Leaving drops every unsaved row edit; cancel keeps the user on the screen.
        builder.setMessage("订单未提交，返回将导致丢失，是否继续");
        builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).setNegativeButton("取消", null).show();
    }

    public void setCheckConsignee() {
        // Sends the consignee numbers from the last commit; only a success code moves on to
        // getBatchCreation, and a missing body just closes the progress dialog.
        AddOrderBean bean = new AddOrderBean();
        bean.loginName = PreferencesUtils.getString(this, "loginName");
        bean.sendCarId = mSendCarId;
        bean.endLinkmanNos = listCheck;
        showProgressDialog();
        RestClient.getService().getFoundOrder(RestClient.getData("/api/order/checkExistEndLinkName", bean)).enqueue(new Callback<Results<String>>() {
            @Override
            public void onResponse(Call<Results<String>> call, Response<Results<String>> response) {
                dismissProgressDialog();
                Results<String> dataResults = response.body();
                if (null != dataResults) {
                    int errorCode = dataResults.errorCode;
                    if (errorCode == Config.CODE) {
                        getBatchCreation();
                    } else {
                        ToastUtil.showError(FoundOrderActivity.this, dataResults.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<String>> call, Throwable t) {
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * Loads the region list that the adapter uses for its address options.
     */
    public void setAddress() {
        AddressBean = new AddOrderBean();
        AddressBean.loginName = PreferencesUtils.getString(this, "loginName");
        RestClient.getService().getRegionAddressSelect(RestClient.getData("/api/order/query/queryArea", AddressBean)).enqueue(new Callback<Results<List<RegionAddressSelectDataBean>>>() {
            @Override
            public void onResponse(Call<Results<List<RegionAddressSelectDataBean>>> call, Response<Results<List<RegionAddressSelectDataBean>>> response) {
                dismissProgressDialog();
                Results<List<RegionAddressSelectDataBean>> dataResults = response.body();
                if (null != dataResults) {
                    int errorCode = dataResults.errorCode;
                    if (errorCode == Config.CODE) {
                        // On success the regions go to the adapter and all rows redraw.
                        ArrayList<RegionAddressSelectDataBean> result = (ArrayList<RegionAddressSelectDataBean>) dataResults.result;
                        adapter.setAddress(result);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showLong(dataResults.errorMsg);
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

    /**
     * Row whose address pick is in progress, read when ChoiceAddressActivity returns.
     */
    private int Position;

    @Override
    public void onAddress(int position, String mEdContent) {
        Position = position;
        Intent intent = new Intent(this, ChoiceAddressActivity.class);
        intent.putExtra("mEdContent", mEdContent);
        intent.putExtra("mPosition", position);
        startActivityForResult(intent, CODE);
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        Log.e("qqqqqq", "----" + position);
        adapter.removeData(position);
        adapter.notifyDataSetChanged();
    }


    /**
     * Request code for the address picker; onActivityResult also expects it as the result code.
     */
    private int CODE = 1000;

    @Override
    public void onBarCode(final int mPosition) {
        QrConfig qrConfig = new QrConfig.Builder()
                .setDesText("(识别条形码)")
                .setShowDes(false)
                .setShowLight(true)
                .setShowTitle(true)
                .setShowAlbum(false)
                .setCornerColor(Color.WHITE)
                .setLineColor(Color.WHITE)
                .setLineSpeed(2 * 1000)
                .setScanType(2)
                .setScanViewType(2)
                .setCustombarcodeformat(25)
                .setPlaySound(true)
                .setNeedCrop(true)
                .setIsOnlyCenter(true)
                .setTitleText("扫一扫")
                .setTitleBackgroudColor(Color.BLUE)
                .setTitleTextColor(Color.BLACK)
                .setShowZoom(false)
                .setAutoZoom(true)
                .setFingerZoom(false)
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setDoubleEngine(false)
                .setOpenAlbumText("选择要识别的图片")
                .setLooperScan(false)
                .create();
        QrManager.getInstance().init(qrConfig).startScan(this, new QrManager.OnScanResultCallback() {
            @Override
            public void onScanSuccess(ScanResult result) {
                // Only the index equal to mPosition is changed, so a position outside the list
                // changes nothing; e.g. mPosition 2 of 5 rows sets row 2's upstream number to the
                // scanned text.
                for (int i = 0; i < listSingleCheck.size(); i++) {
                    if (i == mPosition) {
                        listSingleCheck.get(i).setUpstreamNumber(result.getContent());
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal CODE; any other result, such as backing out of the picker, leaves
        // the rows untouched.
        if (requestCode == CODE && resultCode == CODE) {
            BaiDuAddressBean bean = (BaiDuAddressBean) data.getSerializableExtra("bean");
            String address = bean.getAddress();
            double mEndLat = bean.getEndLat();
            double mEndLng = bean.getEndLng();
            // Coordinates are stored as strings in the row bean.
            String mEndLats = String.valueOf(mEndLat);
            String mEndLngs = String.valueOf(mEndLng);
            // Each part that StringUtils.isEmpty flags becomes "" before joining; e.g. province
            // "A", empty city, area "C" give the region "AC".
            String province = StringUtils.isEmpty(bean.getProvince()) ? "" : bean.getProvince();
            String city = StringUtils.isEmpty(bean.getCity()) ? "" : bean.getCity();
            String area = StringUtils.isEmpty(bean.getArea()) ? "" : bean.getArea();
            for (int i = 0; i < listSingleCheck.size(); i++) {
                if (i == Position) {
                    FoundOrderBean foundOrderBean = listSingleCheck.get(i);
                    foundOrderBean.setEndLat(mEndLats);
                    foundOrderBean.setEndLng(mEndLngs);
                    foundOrderBean.setEndAddressRemark(address);
                    // Region goes to endAddress and the picked address to endAddressRemark, the
                    // two fields onCommit requires to be non-empty.
                    foundOrderBean.setEndAddress(province + city + area);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

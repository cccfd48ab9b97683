/*
 * Runs a scanning screen that collects traceability codes for one or more orders and uploads them
 * either as a normal commit or as a backscan. Each scanned string has its whitespace stripped and
 * is classified against a box rule and a pallet rule fetched at start-up. It is then checked for
 * duplicates and either added locally or sent to the server, whose reply may open a confirmation
 * dialog before setAddData puts the entry at the head of listBarCode. The commit and backscan tabs
 * each keep their own list through TraceabilityCodeSPUtils, which is handed the list in onPause
 * and setTab and read back in onResume and setTab. A location listener records coordinates on
 * entry, after a scan and on every fix; a successful submit clears the list and closes the screen
 * three seconds later.
 */
package com.wj.ps.qrcode;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.TimeUtil;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.baidu.MyLocationClientOption;
import com.wj.ps.bean.BoxCodeListBean;
import com.wj.ps.bean.SignBarBean;
import com.wj.ps.bean.SignBarCodeBean;
import com.wj.ps.bean.StatisticsDataBean;
import com.wj.ps.common.BaseScanManagerActivity;
import com.wj.ps.sign.HelpScanCodesActivity;
import com.wj.ps.sign.adapter.TraceabilityCodeAdapter;
import com.wj.ps.utils.InterfaceCallback;
import com.wj.ps.utils.Utils;
import com.wj.ps.utils.dialog.DialogNewYesInterface;
import com.wj.ps.utils.dialog.SupportFromUnderDialog;

import java.util.ArrayList;
import java.util.List;

public class TraceabilityCodeActivity extends BaseScanManagerActivity {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mHelp)
    TextView mHelp;
    @BindView(R.id.mSubmit)
    TextView mSubmit;
    @BindView(R.id.mCancel)
    TextView mCancel;
    @BindView(R.id.mysc)
    TextView mysc;
    @BindView(R.id.ysc)
    TextView ysc;
    @BindView(R.id.wsc)
    TextView wsc;
    int REQUEST_CODE_SCAN_CODE = 3001;
    private TraceabilityCodeAdapter adapter;

    /**
     * Read from the intent; 1 makes the help button forward orderNo and 2 makes it forward
     * orderIds. It is also passed to the list reads in setTab and onResume.
     */
    private int type;
    private String orderNo = "";
    private String[] orderIds;
    /**
     * Built in setSPUtils by joining orderIds with a leading comma, so {"a","b"} gives ",a,b";
     * stays empty when orderIds is null. Passed with orderNo to every list store and read call.
     */
    private String orderId = "";
    @BindView(R.id.mBack)
    TextView mBack;
    @BindView(R.id.sc_direction)
    ImageView mSwitchCompat;
    @BindView(R.id.mViewTraceaCode)
    TextView mViewTraceaCode;
    private MediaPlayer player;
    @BindView(R.id.mCommitCode)
    TextView mCommitCode;
    @BindView(R.id.mBackscan)
    TextView mBackscan;
    /**
     * False for the commit tab and true for the backscan tab; selects which stored list is used,
     * the scanType sent per scan and the submit endpoint.
     */
    boolean isBackscan = false;
    /**
     * Both rules are set by the getTraceRule callback and stay null until it arrives; setquery and
     * setqueryTraceSubmit pass them on as they are.
     */
    String boxCodeRule;
    String torrCodeRule;
    /**
     * Toggled by the switch icon; while false, codes classified as type "2" skip the server query
     * and are added locally.
     */
    boolean allTorrFlag = false;
    boolean isExpand = false;
    /**
     * Entries shown in the list, newest at index 0; cleared and refilled on resume and on every
     * tab switch.
     */
    ArrayList<SignBarBean> listBarCode = new ArrayList<>();

    /**
     * Message 1 finishes the screen. clearList posts it with a 3000 ms delay, and onDestroy
     * removes it so no pending finish runs after destruction.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                finish();
            }
        }
    };
    /**
     * Type string returned by setMatcher for the code being handled; "2" selects the 箱码 label. A
     * later scan can overwrite it while a query is still in flight, so the callbacks restore it
     * before use.
     */
    String mType = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traceabilitycode);
        ButterKnife.bind(this);
        // Played at the start of every setAddData call, once per added entry, and released in
        // onDestroy.
        player = MediaPlayer.create(this, R.raw.saomiaoyuyin);

        TraceabilityCodeSPUtils.setSPUBloo(this);

        setAdapter();
        setSPUtils();

        // Starts location updates, so the first fix that carries an address fills the entry-page
        // coordinates.
        local();
    }


    private void setSPUtils() {
        // A bangz of 0, which is also the default when the extra is absent, shows the help button;
        // any other value hides it.
        int bangz = getIntent().getIntExtra("bangz", 0);
        mHelp.setVisibility(bangz == 0 ? View.VISIBLE : View.GONE);

        type = getIntent().getIntExtra("type", 0);

        String stringExtra = getIntent().getStringExtra("orderNo");

        orderNo = StringUtils.isEmpty(stringExtra) ? "" : stringExtra;

        orderIds = getIntent().getStringArrayExtra("orderIds");

        if (orderIds != null) {
            for (int i = 0; i < orderIds.length; i++) {
                orderId = orderId + "," + orderIds[i];
            }
        }
        Log.e("orderIdsss", orderId);

        // Loads the three counters (should scan, uploaded, not uploaded) from the statistics
        // callback; the argument does not change what is displayed.
        getStatistics(1);
    }

    public void getStatistics(int i) {
        TraceabilityCodeSPUtils.getStatistics(orderNo, orderIds, new InterfaceCallback<StatisticsDataBean>() {
            @Override
            public void callback(StatisticsDataBean data) {
                mysc.setText("应扫码：" + data.getShouldScanCount());
                ysc.setText("已上传：" + data.getScanCount());
                wsc.setText("未上传：" + data.getUnScanCount());

                if (i == 2) {
                    data.getScanCount();
                }

            }
        });
    }

    @Override
    protected void onScannedSuccess(String code) {
        super.onScannedSuccess(code);
        // Every scan delivered by the base class is routed through processScanResult.
        processScanResult(code);
    }

    private void setAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new TraceabilityCodeAdapter(this);

        adapter.setIsPda(true);
        mRecyclerView.setAdapter(adapter);
        adapter.setList(listBarCode);
        // Delete tap: removes the entry, then notifies changes from that position to the end so
        // the following rows rebind with their shifted positions.
        adapter.setAdapterInfterface(new TraceabilityCodeAdapter.AdapterInfterface() {
            @Override
            public void OnClick(int position) {
                listBarCode.remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, listBarCode.size());
            }
        });

        getIntent().getStringArrayListExtra("mOrderNoArr");
        mHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> mOrderNoArr = new ArrayList<>();
                ArrayList<String> mOrderIdList = new ArrayList<>();
                Intent intent = new Intent(TraceabilityCodeActivity.this, HelpScanCodesActivity.class);
                // Type 1 forwards orderNo and type 2 forwards every order id; any other type
                // starts the help screen with both lists empty.
                if (type == 1) {
                    mOrderNoArr.add(orderNo);
                } else if (type == 2) {
                    if (orderIds != null) {
                        for (int i = 0; i < orderIds.length; i++) {
                            mOrderIdList.add(orderIds[i]);
                        }
                    }

                }

                intent.putExtra("mOrderNoArr", mOrderNoArr);
                intent.putExtra("mOrderIdList", mOrderIdList);
                startActivity(intent);
            }
        });

        TraceabilityCodeSPUtils.getTraceRule(new InterfaceCallback<StatisticsDataBean>() {
            @Override
            public void callback(StatisticsDataBean data) {
                boxCodeRule = data.getBoxCodeRule();
                torrCodeRule = data.getTorrCodeRule();
                // A missing box or pallet rule leaves scans unclassifiable, so the user is told to
                // leave and reopen the screen.
                if (StringUtils.isEmpty(boxCodeRule) || StringUtils.isEmpty(torrCodeRule)) {
                    ToastUtils.showLong("当前校验失败，请退出重新进入");
                }
            }
        });

        mSwitchCompat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flipping the flag only changes the icon; entries already in the list keep the
                // allTorrFlag value recorded when they were added.
                allTorrFlag = !allTorrFlag;
                if (allTorrFlag) {
                    mSwitchCompat.setImageResource(R.mipmap.image_kaiguan);
                } else {
                    mSwitchCompat.setImageResource(R.mipmap.image_kaiguan_guan);
                }
            }
        });


    }

    @OnClick({R.id.mBack, R.id.mSubmit, R.id.mViewTraceaCode, R.id.mCancel, R.id.mBackscan, R.id.mCommitCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mViewTraceaCode:
                Intent intent = new Intent(this, ViewTraceaCodeActivity.class);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("orderIds", orderIds);
                startActivity(intent);
                break;
            case R.id.mCancel:
                listBarCode.clear();
                adapter.notifyDataSetChanged();
                break;
            case R.id.mSubmit:
                // Submitting needs at least one scanned entry; otherwise only a toast is shown.
                if (listBarCode.size() > 0) {
                    setqueryTraceSubmit();
                } else {
                    ToastUtils.showLong("请先扫描追溯码");
                }

                break;
            case R.id.mCommitCode:
                // Tab buttons ignore taps on the tab that is already active, so setTab runs only
                // on a real switch.
                if (!isBackscan) break;
                isBackscan = false;
                setTab();
                break;
            case R.id.mBackscan:
                if (isBackscan) break;
                isBackscan = true;
                setTab();
                break;
        }
    }

    private void setTab() {

        // isBackscan has already been flipped, so !isBackscan names the tab being left, and that
        // tab's list is stored before the list is replaced.
        TraceabilityCodeSPUtils.setSPUtils(orderNo, !isBackscan, orderId, listBarCode);

        int white = getResources().getColor(R.color.white);
        int text_999 = getResources().getColor(R.color.text_999);

        // The active tab is drawn white and the other text_999.
        mCommitCode.setTextColor(!isBackscan ? white : text_999);
        mBackscan.setTextColor(!isBackscan ? text_999 : white);

        // Replaces the on-screen entries with the stored list of the newly active tab; when
        // nothing is stored, the list simply stays empty.
        listBarCode.clear();
        ArrayList<SignBarBean> savedList;
        if (isBackscan) {
            savedList = TraceabilityCodeSPUtils.getSPUtilsBackscan(type, orderNo, orderId);
        } else {
            savedList = TraceabilityCodeSPUtils.getSPUtils(type, orderNo, orderId);
        }
        if (savedList != null) {
            Log.e("onResume", isBackscan + "_____" + savedList.size());

            listBarCode.addAll(savedList);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
            Log.e("onResume", "_____" + isBackscan);

        }
    }


    private void processScanResult(String code) {
        // Asks the location listener to store its next addressed fix as the scan-time coordinates.
        isScanCode = true;
        // Removes all whitespace anywhere in the string, e.g. " AB 12\n" becomes "AB12", before
        // matching and duplicate checks.
        String replace = code.replaceAll("\\s*|\r|\n|\t", "");
        setquery(replace);
    }

    private void setquery(String mCode) {
        mType = TraceabilityCodeSPUtils.setMatcher(mCode, boxCodeRule, torrCodeRule);
        // An empty type means the code matched neither rule, so it is rejected without a query or
        // sound.
        if (StringUtils.isEmpty(mType)) {
            ToastUtils.showLong("该箱（托）码数据格式不正确，请检测所扫码是否为示例品牌");
            return;
        }
        boolean isNew = TraceabilityCodeSPUtils.setDuplicate(mCode, listBarCode);
        Log.e("开始扫描", "_____" + mCode + "_____" + isNew);
        // A code already present in listBarCode, as judged by setDuplicate, is dropped without
        // further feedback here.
        if (!isNew) {
            return;
        }


        // Box codes with the switch off never reach the server; the entry is built locally with
        // null data.
        if (!allTorrFlag && StringUtils.equals(mType, "2")) {
            setAddData(null, mCode, true);
            return;
        }


        // Order number and ids come from the intent directly. scanType is "2" on the backscan tab
        // and "1" otherwise, and allTorrFlag is sent as "1" or "0".
        SignBarBean barBean = new SignBarBean();
        barBean.loginName = PreferencesUtils.getString(getApplicationContext(), "loginName");
        barBean.orderNo = getIntent().getStringExtra("orderNo");
        barBean.orderIds = getIntent().getStringArrayExtra("orderIds");
        barBean.code = mCode;
        barBean.type = mType;
        barBean.scanType = isBackscan ? "2" : "1";
        barBean.allTorrFlag = allTorrFlag ? "1" : "0";

        TraceabilityCodeSPUtils.setquery(barBean, new InterfaceCallback<StatisticsDataBean>() {
            @Override
            public void callback(StatisticsDataBean data) {
                // Restores the type of this scan, since mType may have been replaced by a newer
                // scan before the reply arrived.
                mType = barBean.type;
                // A null reply adds nothing and plays no sound.
                if (data != null) {
                    List<BoxCodeListBean> boxCodeList = data.getBoxCodeList();

                    if (boxCodeList != null && boxCodeList.size() > 0) {
                        // A non-empty box list from the server asks the user to confirm first;
                        // isTypeOne is true only for type "1".
                        setDialog(data, mCode, StringUtils.equals(mType, "1"));

                    } else {
                        setAddData(data, mCode, false);
                    }
                }
            }
        });

    }

    /**
     * Shows the server's messageText in a dialog and captures mType so the confirm handler works
     * with this scan's type. For type "1" a non-empty response adds the entry with the server data
     * and an empty one adds nothing; for other types an empty response adds a local-only entry
     * instead.
     */
    private void setDialog(StatisticsDataBean data, String mCode, boolean isTypeOne) {
        final String dialogType = mType;
        SupportFromUnderDialog supportFromUnderDialog = new SupportFromUnderDialog();
        supportFromUnderDialog.setDialog(this, new DialogNewYesInterface<String>() {
            @Override
            public void onConfirm(String response) {
                mType = dialogType;
                if (isTypeOne) {
                    if (!StringUtils.isEmpty(response)) {
                        setAddData(data, mCode, false);
                    }
                } else {
                    if (!StringUtils.isEmpty(response)) {
                        setAddData(data, mCode, false);
                    } else {
                        setAddData(data, mCode, true);
                    }
                }


            }
        }, data.getMessageText());
    }

    /**
     * When localOnly is true, data is not read and may be null, as it is at the type "2" shortcut; when localOnly
     * is false, data must be non-null. New entries go to index 0, so the newest is shown first.
     */
    private void setAddData(StatisticsDataBean data, String mCode, boolean localOnly) {
        if (player != null) player.start();
        SignBarBean barBean = new SignBarBean();
        if (localOnly) {
            // Local entry: one box item holding the scanned code itself, with empty pallet text
            // and count and allTorrFlag fixed at "0".
            ArrayList<BoxCodeListBean> boxCodeLists = new ArrayList<>();
            BoxCodeListBean boxCodeListBean = new BoxCodeListBean();
            boxCodeListBean.setUniqueCode(mCode);
            // mType must hold a decimal integer string here, or Integer.parseInt throws.
            boxCodeListBean.setType(Integer.parseInt(mType));
            boxCodeListBean.setSmTime(TimeUtil.getTimeMillis());

            boxCodeLists.add(boxCodeListBean);

            barBean = new SignBarBean();

            // For mType "2" and code X the text becomes "追溯码(箱码)X"; any other type uses 托码.
            String codeKind = StringUtils.equals(mType, "2") ? "箱码" : "托码";
            barBean.uniqueCode = mCode;
            barBean.setSmTime(TimeUtil.getTimeMillis());
            barBean.boxContext = "追溯码(" + codeKind + ")" + mCode;
            barBean.torrContext = "";
            barBean.allTorrFlag = "0";
            barBean.supportCodeNumber = "";
            barBean.boxCodeList = boxCodeLists;

            listBarCode.add(0, barBean);
        } else {
            List<BoxCodeListBean> boxCodeList = data.getBoxCodeList();

            barBean = new SignBarBean();

            // Counts the server's box items; 3 items give supportCodeNumber "追溯码（箱码） 共3个", while 0
            // leaves it empty.
            int size = boxCodeList == null ? 0 : boxCodeList.size();

            String codeKind = StringUtils.equals(mType, "2") ? "箱码" : "托码";
            barBean.uniqueCode = mCode;
            barBean.setSmTime(TimeUtil.getTimeMillis());

            barBean.boxContext = "追溯码(" + codeKind + ")" + mCode;
            barBean.torrContext = data.getTorrContext();
            barBean.allTorrFlag = allTorrFlag ? "1" : "0";
            barBean.supportCodeNumber = size > 0 ? "追溯码（箱码） 共" + size + "个" : "";

            // With no server box items, a type "2" code gets a one-item list of itself, matching
            // the local path; other types keep the server's null or empty list.
            if (boxCodeList == null || boxCodeList.size() <= 0) {
                if (StringUtils.equals(mType, "2")) {
                    boxCodeList = new ArrayList<>();
                    BoxCodeListBean boxCodeListBean = new BoxCodeListBean();
                    boxCodeListBean.setUniqueCode(mCode);
                    boxCodeListBean.setType(Integer.parseInt(mType));
                    boxCodeListBean.setSmTime(TimeUtil.getTimeMillis());
                    boxCodeList.add(boxCodeListBean);
                }
            }
            barBean.boxCodeList = (ArrayList<BoxCodeListBean>) boxCodeList;

            listBarCode.add(0, barBean);
        }


        adapter.setList(listBarCode);
        adapter.notifyDataSetChanged();

    }

    private void setqueryTraceSubmit() {
        // Repeated taps within the Utils.isFastClick window are rejected before anything is built
        // or sent.
        if (Utils.isFastClick()) {
            ToastUtils.showLong("请不要快速重复点击");
            return;
        }

        ArrayList<SignBarCodeBean> list = new ArrayList<>();
        for (int i = 0; i < listBarCode.size(); i++) {
            SignBarBean barBean = listBarCode.get(i);

            SignBarCodeBean signBarCodeBean = new SignBarCodeBean();

            // Only codes that match the pallet rule are sent as torrCode; every other entry sends
            // an empty torrCode and relies on its box list.
            String tuoMa = TraceabilityCodeSPUtils.setMatcherTuo(barBean.getUniqueCode(), torrCodeRule);

            if (!StringUtils.isEmpty(tuoMa)) {
                signBarCodeBean.setTorrCode(barBean.getUniqueCode());
            } else {
                signBarCodeBean.setTorrCode("");
            }

            // Coordinates fall back from scan-time to the latest fix, then to entry-page, then to
            // an empty string. They are read from fields at submit time, so every entry in one
            // submit carries the same values.
            signBarCodeBean.setSmLatitude(StringUtils.isEmpty(mLatitudeScanCode) ?
                    (StringUtils.isEmpty(mLatitudeUpload) ? (StringUtils.isEmpty(entryPageLatitude) ?
                            //若上传成功后的坐标为空，则取进入页面的经纬度
                            "" : entryPageLatitude) : mLatitudeUpload) : mLatitudeScanCode);
            signBarCodeBean.setSmLongitude(StringUtils.isEmpty(mLongitudeScanCode) ?
                    (StringUtils.isEmpty(mLongitudeUpload) ? (StringUtils.isEmpty(entryPageLongitude) ?
                            //若上传成功后的坐标为空，则取进入页面的经纬度
                            "" : entryPageLongitude) : mLongitudeUpload) : mLongitudeScanCode);
            // Each entry keeps its own scan time from setAddData rather than the submit time.
            signBarCodeBean.setSmTime(barBean.getSmTime());
            signBarCodeBean.setList(barBean.boxCodeList);


            list.add(signBarCodeBean);
        }

        SignBarBean barBean = new SignBarBean();
        barBean.loginName = PreferencesUtils.getString(getApplicationContext(), "loginName");
        barBean.orderNo = getIntent().getStringExtra("orderNo");
        barBean.orderIds = getIntent().getStringArrayExtra("orderIds");
        // appOperateWay defaults to 1 and is sent as the string "1".
        barBean.appOperateWay = getIntent().getIntExtra("appOperateWay", 1) + "";
        barBean.entryPageLatitude = entryPageLatitude;
        barBean.entryPageLongitude = entryPageLongitude;
        barBean.uploaLatitude = mLatitudeUpload;
        barBean.uploadLongitude = mLongitudeUpload;

        barBean.boxTorrList = list;

        // Both callbacks dismiss the progress view whatever the reply.
        showProgressView();
        if (isBackscan) {
            TraceabilityCodeSPUtils.getTraceBackScan(barBean, new InterfaceCallback<String>() {
                @Override
                public void callback(String data) {
                    dismissProgressView();
                    // A non-empty reply counts as success and resets the backscan preference keys
                    // before the list is cleared; an empty reply leaves the list on screen.
                    if (!StringUtils.isEmpty(data)) {
                        SPUtils.getInstance().put("bwBackscan", "");
                        SPUtils.getInstance().put("isBackscan", false);
                        clearList();
                    }
                }
            });

        } else {
            TraceabilityCodeSPUtils.setqueryTraceSubmit(barBean, new InterfaceCallback<String>() {
                @Override
                public void callback(String data) {
                    dismissProgressView();
                    // Same success rule as the backscan path, but resets the bwqrcode key instead
                    // of bwBackscan.
                    if (!StringUtils.isEmpty(data)) {
                        SPUtils.getInstance().put("isBackscan", false);
                        SPUtils.getInstance().put("bwqrcode", "");
                        clearList();
                    }
                }
            });
        }


    }

    private void clearList() {
        listBarCode.clear();
        adapter.notifyDataSetChanged();
        // The screen closes 3000 ms after a successful submit, unless it is destroyed first.
        handler.sendEmptyMessageDelayed(1, 3000);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rebuilds the list for the current tab from storage, so entries handed over in onPause
        // reappear; nothing is shown when no list is stored.
        listBarCode.clear();
        ArrayList<SignBarBean> savedList;
        if (isBackscan) {
            savedList = TraceabilityCodeSPUtils.getSPUtilsBackscan(type, orderNo, orderId);
        } else {
            savedList = TraceabilityCodeSPUtils.getSPUtils(type, orderNo, orderId);
        }
        if (savedList != null) {
            listBarCode.addAll(savedList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hands the current tab's list to storage under this order and tab, and records which tab
        // was active.
        TraceabilityCodeSPUtils.setSPUtils(orderNo, isBackscan, orderId, listBarCode);
        SPUtils.getInstance().put("isBackscan", isBackscan);
    }


    private LocationClient mLocationClient;

    public void local() {
        try {
            // Privacy consent is set before the client is constructed; a repeated call stops and
            // reuses the existing client instead of creating another.
            LocationClient.setAgreePrivacy(true);
            if (null == mLocationClient) {
                mLocationClient = new LocationClient(this);
            } else {
                mLocationClient.stop();
            }

            MyLocationClientOption locationClientOption = MyLocationClientOption.getInstance();
            mLocationClient.setLocOption(locationClientOption.initLocation(1000));
            mLocationClient.registerLocationListener(new BaseLocationListener());
            mLocationClient.start();
        } catch (Exception e) {
            Log.e("定位", "————" + e.getMessage());
            e.printStackTrace();
        }

    }


    class BaseLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {

            // A fix without an address is treated as unusable.
            String addrStr = bdLocation.getAddrStr();
            Log.e("定位", "————扫码___" + addrStr);

            if (addrStr != null) {

                Config.city = bdLocation.getCity() + "";
                Config.latitude = bdLocation.getLatitude() + "";
                Config.longitude = bdLocation.getLongitude() + "";
                // Removes the 中国 prefix, e.g. "中国X" becomes "X".
                Config.localAddress = addrStr.replace("中国", "");

                // Entry-page coordinates are taken only from the first handled fix.
                if (!isActivity) {
                    isActivity = true;
                    entryPageLatitude = bdLocation.getLatitude() + "";
                    entryPageLongitude = bdLocation.getLongitude() + "";
                }

                // Consumes the pending-scan flag, so only the first fix after a scan becomes the
                // scan-time coordinates.
                if (isScanCode) {
                    isScanCode = false;
                    mLatitudeScanCode = bdLocation.getLatitude() + "";
                    mLongitudeScanCode = bdLocation.getLongitude() + "";
                }

                // Every addressed fix overwrites the latest coordinates used as the second
                // fallback at submit.
                mLatitudeUpload = bdLocation.getLatitude() + "";
                mLongitudeUpload = bdLocation.getLongitude() + "";

            } else {
                // A first fix without an address still marks entry as handled, so the entry-page
                // coordinates stay empty for the rest of the session.
                isActivity = true;
                if (isScanCode) {
                    isScanCode = false;
                }
                // Clears the latest coordinates, so the submit falls back to entry-page values
                // unless scan-time ones exist; earlier scan-time values are kept.
                mLatitudeUpload = "";
                mLongitudeUpload = "";

            }
        }

    }

    /**
     * 预留入参，记录进入扫码页面的经纬度
     */
    String entryPageLatitude = "";
    String entryPageLongitude = "";

    /**
     * 记录扫码时及最近一次定位（上传用）的经纬度
     */
    String mLatitudeScanCode = "";
    String mLongitudeScanCode = "";
    String mLatitudeUpload = "";
    String mLongitudeUpload = "";

    /**
     * Set once the first location callback has run, with or without an address.
     */
    boolean isActivity = false;
    /**
     * Set by processScanResult and cleared by the next location callback.
     */
    boolean isScanCode = false;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released and nulled, so the null check in setAddData skips playback after
        // destruction.
        player.release();
        player = null;

        // Removes the delayed finish posted by clearList, then stops location updates if the
        // client was created.
        handler.removeMessages(1);
        if (null != mLocationClient) {
            mLocationClient.stop();
        }
    }

}

/*
 * Runs a camera scanning screen built on the ML Kit barcode scan activity. It checks each code
 * against box and pallet rules fetched at start-up and builds a list of traceability entries to
 * submit for one or more orders. A detected frame pauses analysis and waits on the handler. The
 * code is then normalized and passes through rule matching, a duplicate check and, unless it is
 * added locally, a server query whose result may need confirming in a bottom dialog. Accepted
 * entries go to the top of listBarCode, which is the list the adapter also holds; it is saved per
 * forward/back-scan mode on pause and tab switch and reloaded on resume. A Baidu location client
 * supplies coordinates that are attached to each submitted entry and to the submission itself.
 */
package com.wj.ps.qrcode;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.TimeUtil;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.king.mlkit.vision.barcode.BarcodeCameraScanActivity;
import com.king.mlkit.vision.camera.AnalyzeResult;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.baidu.MyLocationClientOption;
import com.wj.ps.bean.BoxCodeListBean;
import com.wj.ps.bean.SignBarBean;
import com.wj.ps.bean.SignBarCodeBean;
import com.wj.ps.bean.StatisticsDataBean;
import com.wj.ps.sign.HelpScanCodesActivity;
import com.wj.ps.sign.adapter.BwQRCodeAdapter;
import com.wj.ps.utils.InterfaceCallback;
import com.wj.ps.utils.ProgressView;
import com.wj.ps.utils.Utils;
import com.wj.ps.utils.dialog.DialogNewYesInterface;
import com.wj.ps.utils.dialog.SupportFromUnderDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 支持一维码/二维码识别
 */
public class BwQRCodeAppActivity extends BarcodeCameraScanActivity implements View.OnClickListener {

    private TextView mBack;
    RecyclerView mRecyclerView;

    TextView mCommitCode;
    TextView mHelp;

    private TextView ysc;
    private TextView wsc;
    TextView mBackscan;
    private TextView mViewTraceaCode;
    private TextView mCancel;
    private TextView mSubmit;
    /**
     * Threshold returned by TraceabilityCodeSPUtils.setLayoutheight; setLinearLayout compares the
     * measured natural list height against it.
     */
    private int screenHeight;

    private TextView mTotalNumber;//总数
    private ImageView mTotalJianTou;//展开箭头
    private TextView mTongJi;//统计数据

    LinearLayout mTotalLayout;//往下剪头的布局

    private BwQRCodeAdapter adapter;
    /**
     * The adapter receives this same instance in setAdapter, so the list is always cleared and
     * refilled rather than replaced; new entries are inserted at index 0, newest first.
     */
    ArrayList<SignBarBean> listBarCode = new ArrayList<>();//条码的数据

    private String orderNo = "";//单号
    /**
     * Built in setSputils by appending "," plus each id, so it starts with a comma, e.g. ["A","B"]
     * gives ",A,B"; it is passed as a key argument when saving and loading lists.
     */
    private String orderId = "";//单号
    /**
     * Chooses which saved list is loaded, which submit call is used and the scanType sent with
     * each query ("2" for back-scan, "1" otherwise).
     */
    boolean isBackscan = false;//是否回扫
    /**
     * Flipped by the switch icon; while false, codes matched as type "2" are added locally without
     * a server query.
     */
    boolean allTorrFlag = false;//是否整托

    private ImageView ivFlashlight;//添加二维码手电筒的图片
    private ProgressView progressView;
    private int type;

    private MediaPlayer player;//扫描成功的提示音
    /**
     * Null when the intent carries no "orderIds" extra; the loops that read it check for null
     * first.
     */
    private String orderIds[];

    /**
     * Written by onScanResultCallback and read 700 ms later by handler message 1, which uses only
     * the first element.
     */
    List<Barcode> results = null;//扫描结果

    /**
     * Passing 0 clears all system UI visibility flags on the decor view before the status bar
     * color is applied.
     */
    public void setStatusBarColor(int color) {
        View decorView = this.getWindow().getDecorView();
        decorView.setSystemUiVisibility(0);
        // 设置状态栏颜色
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(color));
    }

    @Override
    public int getLayoutId() {
        // Keeps the soft keyboard hidden and pans the window instead of resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_PAN);
        return R.layout.qrcode_scan_activity;
    }

    @Override
    public void initUI() {
        super.initUI();
        progressView = new ProgressView(this, "加载中...");
        setStatusBarColor(R.color.transparent);
        ivFlashlight = findViewById(R.id.ivFlashlight);
        mBack = findViewById(R.id.mBack);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mCommitCode = findViewById(R.id.mCommitCode);
        mHelp = findViewById(R.id.mHelp);
        mTongJi = findViewById(R.id.mysc);

        ysc = findViewById(R.id.ysc);
        wsc = findViewById(R.id.wsc);

        mBackscan = findViewById(R.id.mBackscan);
        mSwitchCompat = findViewById(R.id.sc_direction);
        mViewTraceaCode = findViewById(R.id.mViewTraceaCode);
        mCancel = findViewById(R.id.mCancel);
        mSubmit = findViewById(R.id.mSubmit);
        mTotalNumber = findViewById(R.id.mTotalNumber);
        mTotalJianTou = findViewById(R.id.mTotalJianTou);
        mTotalLayout = findViewById(R.id.mTotalLayout);
        mLayoutBack = findViewById(R.id.mLayoutBack);
        mLayoutheight = findViewById(R.id.mLayoutheight);
        mLayoutheight0 = findViewById(R.id.mLayoutheight0);
        mLayoutheight1 = findViewById(R.id.mLayoutheight1);
        mLayoutheight2 = findViewById(R.id.mLayoutheight2);
        mLayoutheight3 = findViewById(R.id.mLayoutheight3);

        // MediaPlayer.create returns null on failure, which is why setAddData checks player before
        // starting it.
        player = MediaPlayer.create(this, R.raw.saomiaoyuyin);

        TraceabilityCodeSPUtils.setSPUBloo(this);

        // setAdapter binds listBarCode to the adapter and starts the rule request; setSputils then
        // reads the intent extras that later queries and storage calls depend on.
        setAdapter();
        setSputils();
        mBack.setOnClickListener(this);
        ivFlashlight.setOnClickListener(this);
        mCommitCode.setOnClickListener(this);
        mBackscan.setOnClickListener(this);
        mViewTraceaCode.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
        //整托切换
        mSwitchCompat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换
                allTorrFlag = !allTorrFlag;
                // Only the icon and the flag change here; the flag is read when the next code is
                // queried or added.
                if (allTorrFlag) {
                    mSwitchCompat.setImageResource(R.mipmap.image_kaiguan);
                } else {
                    mSwitchCompat.setImageResource(R.mipmap.image_kaiguan_guan);
                }

            }
        });
        int screeheight = Utils.getScreenHeight(this);
        //动态适配列表高度
        screenHeight = TraceabilityCodeSPUtils.setLayoutheight(screeheight, mLayoutheight0,
                mLayoutheight1, mLayoutheight2, mLayoutheight3);

        //展开与隐藏
        mTotalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the state and posts message 2 so setLinearLayout re-sizes the list for the
                // new state after this click handler returns.
                isExpand = !isExpand;
                handler.sendEmptyMessageDelayed(2, 10);
                if (isExpand) {
                    //展开隐藏
                    mTotalNumber.setText("");
                    mLayoutBack.setBackgroundColor(getResources().getColor(R.color.transparent));
                    adapter.setIsExpandState(true);
                    mTotalJianTou.setImageResource(R.mipmap.image_xiajsx);

                } else {
                    mLayoutBack.setBackground(getDrawable(R.drawable.shape_white_10));
                    adapter.setIsExpandState(false);
                    // The collapsed view shows two rows and the counter shows the rest; for
                    // example, 6 codes give 6 - 2 = 4, displayed as "+4".
                    int totalNumber = listBarCode.size() - 2;
                    String number = "+" + totalNumber;
                    mTotalNumber.setText(number);
                    mTotalJianTou.setImageResource(R.mipmap.image_xiajs);
                }
            }
        });

        // Starts locating at screen creation; the first fix that has an address becomes the
        // entry-page coordinates.
        local();//定位
    }

    private ImageView mSwitchCompat;
    LinearLayout mLayoutBack;
    LinearLayout mLayoutheight, mLayoutheight0, mLayoutheight1, mLayoutheight2, mLayoutheight3;


    /**
     * 展开与隐藏,大于展开界面的高度使用权重方式,不然使用高度
     *
     * @param isExpand true 展开  false 收起
     */
    private void setLinearLayout(boolean isExpand) {
        // Measuring with UNSPECIFIED specs yields the list's full natural height. If that is
        // taller than screenHeight, the layout gets weight 1 so it fills the remaining space and
        // scrolls; otherwise it wraps its content.
        if (isExpand) {
            try {
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                mLayoutheight.measure(w, h);
                int height = mLayoutheight.getMeasuredHeight();

                LinearLayout.LayoutParams params;
                if (height > screenHeight) {
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                } else {
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                mLayoutheight.setLayoutParams(params);

                Log.e("screenHeightscree", "____列表高度_________" + height);
            } catch (Exception e) {
                Log.e("screenHeightscree", "____列表高度_________" + e.getMessage());
            }
        } else {
            // Collapsed state uses a fixed height of 360 pixels, since LayoutParams sizes are in
            // pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    360);
            mLayoutheight.setLayoutParams(params);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBack:
                //返回上一页
                finish();
                break;
            case R.id.ivFlashlight:
                //手电筒
                toggleTorchState();
                break;
            case R.id.mCommitCode:
                //正扫码切换
                if (!isBackscan) break;
                isBackscan = false;
                setTab();
                break;
            case R.id.mBackscan:
                //回扫
                if (isBackscan) break;
                isBackscan = true;
                setTab();
                break;
            case R.id.mCancel:
                //取消
                listBarCode.clear();
                adapter.notifyDataSetChanged();
                setTotalNumberVisibilit(listBarCode);
                break;
            case R.id.mSubmit:
                //提交
                if (listBarCode.size() > 0) {
                    setqueryTraceSubmit();
                } else {
                    ToastUtils.showLong("请扫描追溯码");
                }
                break;
            case R.id.mViewTraceaCode:
                //待扫单号
                Intent intent = new Intent(this, ViewTraceaCodeActivity.class);
                // orderIds may be null here, in which case the extra is null.
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("orderIds", orderIds);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 切换tab
     */
    private void setTab() {
        // onClick has already flipped isBackscan, so !isBackscan is the mode being left; its list
        // is saved before being cleared. For example, forward to back-scan: isBackscan is true, so
        // the list is saved with false.
        TraceabilityCodeSPUtils.setSPUtils(orderNo, !isBackscan, orderId, listBarCode);//保存切换之前的数据

        int white = getResources().getColor(R.color.white);
        int text_999 = getResources().getColor(R.color.text_999);
        mCommitCode.setTextColor(isBackscan ? text_999 : white);
        mBackscan.setTextColor(isBackscan ? white : text_999);

        // Cleared and refilled in place, because the adapter holds this same list instance.
        listBarCode.clear();
        ArrayList<SignBarBean> savedList;
        //切换过去为  待提交改为回扫
        if (isBackscan) {
            savedList = TraceabilityCodeSPUtils.getSPUtilsBackscan(type, orderNo, orderId);
        } else {
            //回扫改为待提交
            savedList = TraceabilityCodeSPUtils.getSPUtils(type, orderNo, orderId);
        }
        if (savedList != null) {
            Log.e("onResume", "" + isBackscan + "_____" + savedList.size());
            listBarCode.addAll(savedList);

            adapter.notifyDataSetChanged();
            setTotalNumberVisibilit(listBarCode);//显示
            // With more than two entries the view resets to collapsed and the counter shows the
            // extra count (3 entries give "+1"); message 2 then re-sizes the list 100 ms later.
            if (listBarCode.size() > 2) {
                mTotalLayout.setVisibility(View.VISIBLE);
                int totalNumber = listBarCode.size() - 2;
                String number = "+" + totalNumber;
                mTotalNumber.setText(number);
                adapter.setIsExpandState(false);
                isExpand = false;
                mLayoutBack.setBackground(getDrawable(R.drawable.shape_white_10));
                mTotalJianTou.setImageResource(R.mipmap.image_xiajs);
                handler.sendEmptyMessageDelayed(2, 100);//设置线性布局高度
            } else {
                mLayoutBack.setBackgroundColor(getResources().getColor(R.color.transparent));
                mTotalLayout.setVisibility(View.GONE);
            }

        } else {
            // A null saved list leaves listBarCode empty; the counter layout is left as it was.
            adapter.notifyDataSetChanged();
            Log.e("onResume", "" + "_____" + isBackscan);
        }
    }

    private void setSputils() {
        // A missing "bangz" extra defaults to 0, which shows the help button.
        int bangz = getIntent().getIntExtra("bangz", 0);
        mHelp.setVisibility(bangz == 0 ? View.VISIBLE : View.GONE);
        // type chooses which extras the help screen receives, and it is also passed to the list
        // loaders.
        type = getIntent().getIntExtra("type", 0);//判别

        String stringExtra = getIntent().getStringExtra("orderNo");
        orderNo = StringUtils.isEmpty(stringExtra) ? "" : stringExtra;
        orderIds = getIntent().getStringArrayExtra("orderIds");
        // Appends to the current orderId, so each id gains a leading comma.
        if (orderIds != null) {
            for (int i = 0; i < orderIds.length; i++) {
                orderId += "," + orderIds[i];
            }
        }


        mHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> mOrderNoArr = new ArrayList<>();
                ArrayList<String> mOrderIdList = new ArrayList<>();
                Intent intent = new Intent(BwQRCodeAppActivity.this, HelpScanCodesActivity.class);
                // Type 1 sends only the order number and type 2 only the order ids; any other type
                // sends two empty lists.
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

        getStatistics(1);

    }

    public void getStatistics(int type) {
        // Fills the should-scan, uploaded and not-uploaded count labels from the callback result.
        TraceabilityCodeSPUtils.getStatistics(orderNo, orderIds, new InterfaceCallback<StatisticsDataBean>() {
            @Override
            public void callback(StatisticsDataBean result) {
                String yscCount = "应扫码：" + result.getShouldScanCount();
                String yscCount1 = "已上传：" + result.getScanCount();
                String yscCount2 = "未上传：" + result.getUnScanCount();
                mTongJi.setText(yscCount);
                ysc.setText(yscCount1);
                wsc.setText(yscCount2);
            }
        });
    }

    @Override
    public void onScanResultCallback(@NonNull AnalyzeResult<List<Barcode>> result) {
        // Analysis is paused first so the same code is not read again while it is processed; every
        // later path must call setAnalyzeImage(true) or scanning stays stopped.
        results = result.getResult();
        getCameraScan().setAnalyzeImage(false);//暂停识别
        // Only frames with exactly one code go on; frames with zero or several codes resume
        // analysis at once.
        if (results.size() == 1) {
            //设置当前的经纬度
            handler.sendEmptyMessageDelayed(1, 700);
        } else {
            getCameraScan().setAnalyzeImage(true);
        }

    }

    /**
     * 设置适配器
     */
    private void setAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new BwQRCodeAdapter(this);
        adapter.setIsExpandState(false);//设置收起
        mRecyclerView.setAdapter(adapter);

        // The adapter gets the same list reference, so later changes show after a notify call.
        adapter.setList(listBarCode);//设置适配器数据
        adapter.setAdapterInfterface(new BwQRCodeAdapter.AdapterInfterface() {
            @Override
            public void OnClick(int i) {
                // After removing row i, notifyItemRangeChanged rebinds the rows from i onwards so
                // their positions match the shortened list; the counter and height are then
                // recomputed, the height after 200 ms.
                listBarCode.remove(i);//删除
                adapter.notifyItemRemoved(i);// 删除动画
                adapter.notifyItemRangeChanged(i, listBarCode.size());
                adapter.setIsExpandState(isExpand);
                setTotalNumberVisibilit(listBarCode);
                handler.sendEmptyMessageDelayed(2, 200);
            }
        });
        // Rules arrive asynchronously; until this callback runs, boxCodeRule and torrCodeRule are
        // null and a scan passes nulls to setMatcher.
        TraceabilityCodeSPUtils.getTraceRule(new InterfaceCallback<StatisticsDataBean>() {
            @Override
            public void callback(StatisticsDataBean result) {
                boxCodeRule = result.getBoxCodeRule();
                torrCodeRule = result.getTorrCodeRule();

                //规则缺失时提示
                if (StringUtils.isEmpty(boxCodeRule) || StringUtils.isEmpty(torrCodeRule)) {
                    ToastUtils.showLong("当前校验失败，请退出重新进入");
                }
            }
        });
    }

    /**
     * Type of the code in progress; callbacks and setAddData read it later, which works because
     * analysis stays paused until that code is finished.
     */
    String mType = "";

    /**
     * 正扫码
     *
     * @param msg 扫描到的码
     */
    private void setquery(String msg) {
        // An empty result rejects the code; "1" and "2" are the two values this class branches on.
        mType = TraceabilityCodeSPUtils.setMatcher(msg, boxCodeRule, torrCodeRule);
        if (StringUtils.isEmpty(mType)) {
            getCameraScan().setAnalyzeImage(true);//开启相机
            ToastUtils.showLong("该箱（托）码数据格式不正确，请检测所扫码是否为百威品牌");
            return;
        }

        //判断是否已扫描当前码
        boolean isNew = TraceabilityCodeSPUtils.setDuplicate(msg, listBarCode);
        // A false result from setDuplicate resumes scanning without adding anything.
        if (!isNew) {
            //扫描不成功
            getCameraScan().setAnalyzeImage(true);//开启相机
            return;
        }

        // With whole-pallet off, a type "2" code is added locally, with no query and no dialog.
        if (!allTorrFlag && StringUtils.equals(mType, "2")) {
            setAddData(null, msg,true);
            return;
        }

        // orderNo and orderIds here come straight from the intent, so they may be null, unlike the
        // orderNo field, which defaults to "".
        SignBarBean mb = new SignBarBean();
        mb.loginName = PreferencesUtils.getString(getApplicationContext(), "loginName");
        mb.orderNo = getIntent().getStringExtra("orderNo");
        mb.orderIds = getIntent().getStringArrayExtra("orderIds");
        mb.code = msg;
        mb.type = mType;
        mb.scanType = isBackscan ? "2" : "1";//扫码类型（1：正扫 2：回扫）
        mb.allTorrFlag = allTorrFlag ? "1" : "0";//是否强制整托(0:否;1:是)
        TraceabilityCodeSPUtils.setquery(mb, new InterfaceCallback<StatisticsDataBean>() {
            @Override
            public void callback(StatisticsDataBean result) {
                // A null result drops the code and only resumes scanning.
                if (result != null) {
                    List<BoxCodeListBean> boxCodeList = result.getBoxCodeList();
                    // A non-empty box list needs confirmation in the dialog first; an empty list
                    // is added directly with the server data.
                    if (boxCodeList != null && boxCodeList.size() > 0) {
                        setDialog(result, msg, StringUtils.equals(mType, "1"));
                    } else {
                        setAddData(result, msg,false);
                    }
                } else {
                    //开启相机
                    getCameraScan().setAnalyzeImage(true);
                }
            }
        });
    }

    /**
     * Shows the server's message text. For a type "1" code, an empty confirm string drops the code
     * and resumes scanning. For other types, an empty string adds the code locally only, and a
     * non-empty string adds it with the server data.
     */
    private void setDialog(StatisticsDataBean result, String msg, boolean isTypeOne) {
        SupportFromUnderDialog dialog = new SupportFromUnderDialog();
        dialog.setDialog(this, new DialogNewYesInterface<String>() {
            @Override
            public void onConfirm(String s) {
                if (isTypeOne) {
                    if (!StringUtils.isEmpty(s)) {
                        setAddData(result, msg,false);
                    } else {
                        //开启相机
                        getCameraScan().setAnalyzeImage(true);
                    }
                } else {
                    if (!StringUtils.isEmpty(s)) {
                        setAddData(result, msg,false);
                    } else {
                        setAddData(result, msg,true);
                    }
                }

            }
        }, result.getMessageText());
    }

    /**
     * With localOnly true, result is never read and may be null. With it false, result must be
     * non-null, because its box list and torrContext are read.
     */
    private void setAddData(StatisticsDataBean result, String msg,boolean localOnly) {
        //成功后的语音提示
        if (player != null) player.start();

        SignBarBean mData;
        // The local branch builds a one-element box list holding the scanned code itself;
        // Integer.parseInt needs mType to be numeric or it throws.
        if (localOnly) {
            ArrayList<BoxCodeListBean> boxCodeList = new ArrayList<>();
            BoxCodeListBean boxCodeListBean = new BoxCodeListBean();
            boxCodeListBean.setUniqueCode(msg);
            boxCodeListBean.setType(Integer.parseInt(mType));
            boxCodeListBean.setSmTime(TimeUtil.getTimeMillis());
            boxCodeList.add(boxCodeListBean);

            mData = new SignBarBean();
            // Type "2" gets the box-code label; every other type gets the pallet-code label.
            String tuo = StringUtils.equals(mType, "2") ? "箱码" : "托码";
            mData.uniqueCode = msg;
            mData.setSmTime(TimeUtil.getTimeMillis());
            mData.boxContext = "追溯码(" + tuo + ")" + msg;
            mData.torrContext = "";
            // Local entries are always marked as not forced whole pallet, whatever the switch
            // state.
            mData.allTorrFlag = "0";//是否强制整托(0:否;1:是)
            mData.supportCodeNumber = "";//支撑码数量
            mData.boxCodeList = boxCodeList;
            //记录数据
            listBarCode.add(0, mData);//把当前的数据放在第一个
        } else {
            List<BoxCodeListBean> boxCodeList = result.getBoxCodeList();

            mData = new SignBarBean();
            // Counts the server's box list; 12 boxes give the summary text with 12, and 0 or null
            // gives an empty string.
            int number = boxCodeList == null ? 0 : boxCodeList.size();
            String tuo = StringUtils.equals(mType, "2") ? "箱码" : "托码";
            mData.uniqueCode = msg;
            mData.setSmTime(TimeUtil.getTimeMillis());
            mData.boxContext = "追溯码(" + tuo + ")" + msg;
            mData.torrContext = result.getTorrContext();
            mData.allTorrFlag = allTorrFlag ? "1" : "0";//是否强制整托(0:否;1:是)
            mData.supportCodeNumber = number > 0 ? "追溯码（箱码） 共" + number + "个" : "";//支撑码数量
            // A type "2" code with an empty server list gets the same one-element list of its own
            // code as the local branch.
            if ((boxCodeList == null || boxCodeList.size() <= 0) && StringUtils.equals(mType, "2")) {
                boxCodeList = new ArrayList<>();
                BoxCodeListBean boxCodeListBean = new BoxCodeListBean();
                boxCodeListBean.setUniqueCode(msg);
                boxCodeListBean.setType(Integer.parseInt(mType));
                boxCodeListBean.setSmTime(TimeUtil.getTimeMillis());
                boxCodeList.add(boxCodeListBean);
            }
            // The cast requires the bean's list to be an ArrayList at runtime, or null.
            mData.boxCodeList = (ArrayList<BoxCodeListBean>) boxCodeList;
            //记录数据
            listBarCode.add(0, mData);//把当前的数据放在第一个
        }


        // Passes the same reference again, then refreshes every row because the new entry shifted
        // all positions.
        adapter.setList(listBarCode);
        adapter.notifyDataSetChanged();

        //开启相机
        getCameraScan().setAnalyzeImage(true);

        setTotalNumberVisibilit(listBarCode);//显示

        // Re-sizes the list 200 ms later for the new row count.
        handler.sendEmptyMessageDelayed(2, 200);
    }

    String boxCodeRule;
    String torrCodeRule;
    /**
     * Toggled by the counter layout and reset to false by setTab; read by handler message 2 and
     * the delete callback.
     */
    boolean isExpand = false;//展开与隐藏回调

    /**
     * 设置共有几条码
     */
    private void setTotalNumberVisibilit(ArrayList<SignBarBean> listBarCode) {
        // The threshold of 2 matches the two rows the collapsed view shows; at two or fewer
        // entries the counter hides.
        if (listBarCode.size() > 2) {
            mTotalLayout.setVisibility(View.VISIBLE);
            int totalNumber = listBarCode.size() - 2;
            String number = "+" + totalNumber;
            mTotalNumber.setText(number);
            mLayoutBack.setBackground(getDrawable(R.drawable.shape_white_10));
        } else {
            mLayoutBack.setBackgroundColor(getResources().getColor(R.color.transparent));
            mTotalLayout.setVisibility(View.GONE);
        }
    }

    //扫码时经纬度
    String mLatitudeScanCode = "";
    /**
     * Set from the first location fix with an address after a scan; see BaseLocationListener.
     */
    String mLongitudeScanCode = "";
    //进入页面经纬度
    String entryPageLatitude = "";
    /**
     * Set once, from the first location fix that has an address.
     */
    String entryPageLongitude = "";

    private void setqueryTraceSubmit() {
        // Repeated taps inside the interval Utils.isFastClick uses are rejected before any request
        // is built.
        if (Utils.isFastClick()) {
            ToastUtils.showLong("请不要快速重复点击");
            return;
        }
        ArrayList<SignBarCodeBean> signBarCodeBeans = new ArrayList<>();
        for (int i = 0; i < listBarCode.size(); i++) {
            //记录数据
            SignBarBean signBarBean = listBarCode.get(i);
            SignBarCodeBean signBarCodeBean = new SignBarCodeBean();
            //托码
            String tuoMa = TraceabilityCodeSPUtils.setMatcherTuo(signBarBean.getUniqueCode(), torrCodeRule);
            // Entries whose code matches the pallet rule send that code as torrCode; all others
            // send "".
            if (!StringUtils.isEmpty(tuoMa)) {
                signBarCodeBean.setTorrCode(signBarBean.getUniqueCode());
            } else {
                signBarCodeBean.setTorrCode("");
            }
            // Coordinate fallback: scan-time value, else the latest fix, else the entry-page
            // value, else "". For example, an empty scan latitude and a latest fix of "31.2" send
            // "31.2"; the same chain applies to longitude on the next line.
            signBarCodeBean.setSmLatitude(StringUtils.isEmpty(mLatitudeScanCode) ? (StringUtils.isEmpty(mLatitudeUpload) ? (StringUtils.isEmpty(entryPageLatitude) ? "" : entryPageLatitude) : mLatitudeUpload) : mLatitudeScanCode);
            signBarCodeBean.setSmLongitude(StringUtils.isEmpty(mLongitudeScanCode) ? (StringUtils.isEmpty(mLongitudeUpload) ? (StringUtils.isEmpty(entryPageLongitude) ? "" : entryPageLongitude) : mLongitudeUpload) : mLongitudeScanCode);
            // Uses the time stamped when the entry was added, not the submit time.
            signBarCodeBean.setSmTime(signBarBean.getSmTime());
            signBarCodeBean.setList(signBarBean.boxCodeList);
            signBarCodeBeans.add(signBarCodeBean);
        }
        //上送数据
        SignBarBean mData = new SignBarBean();
        mData.loginName = PreferencesUtils.getString(getApplicationContext(), "loginName");
        mData.orderNo = getIntent().getStringExtra("orderNo");
        mData.orderIds = getIntent().getStringArrayExtra("orderIds");
        // Defaults to 1 when the extra is missing and is sent as a string.
        mData.appOperateWay = getIntent().getIntExtra("appOperateWay", 1) + "";//app操作路径
        mData.entryPageLatitude = entryPageLatitude;//进入页面经纬度
        mData.entryPageLongitude = entryPageLongitude;//进入页面经纬度
        mData.uploaLatitude = mLatitudeUpload;//上传数据经纬度
        mData.uploadLongitude = mLongitudeUpload;//上传数据经纬度
        mData.boxTorrList = signBarCodeBeans;
        // The progress view is dismissed in either callback, whether or not the result is empty.
        progressView.show();
        if (isBackscan) {
            TraceabilityCodeSPUtils.getTraceBackScan(mData, new InterfaceCallback<String>() {
                @Override
                public void callback(String result) {
                    //回扫提交
                    progressView.dismiss();
                    // A non-empty result counts as success: the saved back-scan list key is
                    // blanked, the mode flag is reset and the screen finishes via clearList.
                    if (!StringUtils.isEmpty(result)) {
                        mTotalLayout.setVisibility(View.GONE);//隐藏数量显示
                        SPUtils.getInstance().put("bwBackscan", "");//删除保存的数据
                        SPUtils.getInstance().put("isBackscan", false);
                        clearList();
                    }
                }
            });
        } else {
            TraceabilityCodeSPUtils.setqueryTraceSubmit(mData, new InterfaceCallback<String>() {
                @Override
                public void callback(String result) {
                    //正扫提交
                    progressView.dismiss();
                    // On forward-scan success, the "bwqrcode" key is blanked instead of
                    // "bwBackscan".
                    if (!StringUtils.isEmpty(result)) {
                        mTotalLayout.setVisibility(View.GONE);//隐藏数量显示
                        SPUtils.getInstance().put("isBackscan", false);
                        SPUtils.getInstance().put("bwqrcode", "");//删除保存的数据
                        clearList();
                    }
                }
            });
        }
    }

    /**
     * Empties the list and counter, then posts message 3 so the activity finishes 3000 ms later.
     */
    private void clearList() {
        listBarCode.clear();
        setTotalNumberVisibilit(listBarCode);
        adapter.notifyDataSetChanged();
        handler.sendEmptyMessageDelayed(3, 3000);
    }

    /**
     * 初始化相机
     */
    @Override
    public void initCameraScan() {
        // Beep and vibration come on top of the MediaPlayer sound that setAddData plays for
        // accepted codes.
        super.initCameraScan();
        // 根据需要设置CameraScan相关配置
        getCameraScan().setPlayBeep(true)
                //是否震动
                .setVibrate(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads the list of the current mode from storage and discards the
        // in-memory list, so it relies on onPause having saved it.
        listBarCode.clear();
        ArrayList<SignBarBean> savedList;
        //切换过去为  待提交改为回扫
        if (isBackscan) {
            savedList = TraceabilityCodeSPUtils.getSPUtilsBackscan(type, orderNo, orderId);
        } else {
            //回扫改为待提交
            savedList = TraceabilityCodeSPUtils.getSPUtils(type, orderNo, orderId);
        }

        if (savedList != null) {
            Log.e("onResume", "" + isBackscan + "_____" + savedList.size());
            listBarCode.addAll(savedList);

            adapter.notifyDataSetChanged();
            setTotalNumberVisibilit(listBarCode);//显示
        } else {
            Log.e("onResume", "" + "_____" + isBackscan);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //页面挂起 保存列表数据
        TraceabilityCodeSPUtils.setSPUtils(orderNo, isBackscan, orderId, listBarCode);
        SPUtils.getInstance().put("isBackscan", isBackscan);
    }

    protected void toggleTorchState() {
        // Without a camera scan nothing changes. The icon is switched before toggling, so it shows
        // the new state: off to on sets the "kai" drawable.
        if (getCameraScan() != null) {
            boolean isTorch = getCameraScan().isTorchEnabled();
            Log.e("screenHeightscree", "____高度_____" + isTorch);
            if (!isTorch) {
                ivFlashlight.setImageDrawable(getDrawable(R.drawable.ml_flashlight_selector_kai));
            } else {
                ivFlashlight.setImageDrawable(getDrawable(R.drawable.ml_flashlight_selector));
            }
            getCameraScan().enableTorch(!isTorch);
            if (ivFlashlight != null) {
                ivFlashlight.setSelected(!isTorch);
            }
        }
    }

    ////////////////////////////////////回调//////////////////////////////////////////////////
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://处理扫描
                    // Set before the query so the next location fix is recorded as the scan
                    // location.
                    isScanCode = true;
                    String s = results.get(0).getDisplayValue().trim();
                    // The regex removes all whitespace, including inside the text; for example,
                    // "AB 12\n" becomes "AB12".
                    String qrcode = s.replaceAll("\\s*|\r|\n|\t", "");//字符串前后中间去空格与换行等
                    //正扫码
                    setquery(qrcode);
                    break;
                case 2://设置布局方式
                    setLinearLayout(isExpand);
                    break;
                case 3://提交成功后关闭页面
                    finish();
                    break;
            }
        }
    };

////////////////////////////////////定位//////////////////////////////////////////////////
    String mLatitudeUpload = "";
    String mLongitudeUpload = "";
    /**
     * Once true, the entry-page coordinates are never overwritten.
     */
    boolean isActivity = false;
    boolean isScanCode = false;
    private LocationClient mLocationClient;//定位

    /**
     * 百度定位开放
     */
    public void local() {
        try {
            LocationClient.setAgreePrivacy(true);
            if (mLocationClient == null) {
                mLocationClient = new LocationClient(this);
            } else {
                // An existing client is stopped before the options are reapplied; each call
                // registers another listener.
                mLocationClient.stop();
            }
            mLocationClient.setLocOption(MyLocationClientOption.getInstance().initLocation(1000));
            mLocationClient.registerLocationListener(new BaseLocationListener());//注册定位监听接口
            mLocationClient.start();//启动定位
        } catch (Exception e) {
            Log.e("定位", "————" + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * 百度定位监听
     */
    class BaseLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A fix without an address string is handled as having no usable location.
            String Address = location.getAddrStr();
            Log.e("定位百威", "————扫码___" + Address);
            if (Address != null) {
                // The Config fields are static and shared beyond this screen.
                Config.city = location.getCity() + "";
                Config.latitude = location.getLatitude() + "";
                Config.longitude = location.getLongitude() + "";
                // Removes the country name from the stored address.
                Config.localAddress = Address.replace("中国","");

                if (!isActivity) {
                    isActivity = true;
                    entryPageLatitude = location.getLatitude() + "";
                    entryPageLongitude = location.getLongitude() + "";
                }

                // Only the first fix after a scan is stored as scan coordinates; the flag is then
                // cleared.
                if (isScanCode) {
                    isScanCode = false;
                    mLatitudeScanCode = location.getLatitude() + "";
                    mLongitudeScanCode = location.getLongitude() + "";
                }
                mLatitudeUpload = location.getLatitude() + "";
                mLongitudeUpload = location.getLongitude() + "";
            } else {
                // A failed fix also sets isActivity, so if the first fix has no address the
                // entry-page coordinates stay empty. The latest-fix values are cleared, so submit
                // falls back to the entry-page values.
                isActivity = true;
                if (isScanCode) {
                    isScanCode = false;
                }
                mLatitudeUpload = "";
                mLongitudeUpload = "";
            }

        }
    }

    /**
     * 注销定位
     */
    @Override
    protected void onDestroy() {
        // Releases the sound player, removes only pending message 1 and stops the location client.
        super.onDestroy();
        player.release();
        player = null;
        handler.removeMessages(1);
        if (mLocationClient != null)
            mLocationClient.stop();
    }

}

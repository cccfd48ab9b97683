/*
 * Lets a courier collect cash-on-delivery money for one order, taken from the "ids" extra.
 * getDetail() loads goods, deductions, the total and display flags, and the bottom buttons then
 * branch on that total. A total of zero or less goes straight to setCommit. A positive one either
 * shows a payment QR code, polled every five seconds through a Timer and MyHandler, or opens a
 * turn-in dialog that starts Alipay or WeChat payment. Results return through mHandler, handlerp,
 * EventBus strings or onActivityResult, and mostly end in SignActivity or a RESULT_OK finish.
 * orderNo, the loaded total and the pay mode are fields shared by all these paths.
 */
package com.wj.ps.collectionmoney;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.NetworkUtil;
import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.alipay.sdk.app.PayTask;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wj.ps.bean.request.RequestData;
import com.wj.ps.Config;
import com.wj.ps.ConfigAction;
import com.wj.ps.R;
import com.wj.ps.bean.PaymentWX_ZFDateBean;
import com.wj.ps.bean.ReceivablesBean;
import com.wj.ps.bean.ReceivablesDataBean;
import com.wj.ps.bean.ReceivablesDataNewBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.order.OrderModel;
import com.wj.ps.collectionmoney.adapter.Receivables_DeductDetail_Adapter;
import com.wj.ps.collectionmoney.adapter.Receivables_Goods_Adapter;
import com.wj.ps.collectionmoney.bean.CommitBean;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.payment.IsInstallWeChatOrAliPay;
import com.wj.ps.payment.PayResult;
import com.wj.ps.payment.PayUtil;
import com.wj.ps.service.RestClient;
import com.wj.ps.service.RestClientHttps;
import com.wj.ps.sign.SignActivity;
import com.wj.ps.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 代收货款
 */
public class ReceivablesActivity_New extends BaseActivity {
    /**
     * Payment choice in the turn-in dialog, 1 for Alipay and 2 for WeChat; setTurnIn resets it to
     * 1 each time the dialog opens, and setWX_ZFB receives it as payType.
     */
    int mPayment = 1;
    /**
     * Host part of the last QR code URL, cut out in getHttps; the popup is shown only when it
     * equals the expected payment host.
     */
    String qrcodeHost;
    /*返回*/
    @BindView(R.id.mBack)
    LinearLayout mBack;
    /*标题*/
    @BindView(R.id.mTitle)
    TextView mTitle;
    /*右侧图片*/
    @BindView(R.id.mRightImage)
    ImageView mRightImage;
    /*右侧确定*/
    @BindView(R.id.mRight_Enter)
    TextView mRightEnter;
    /*金额*/
    @BindView(R.id.mNumber)
    TextView mNumber;
    /*扣款清单*/
    @BindView(R.id.mDeduction)
    TextView mDeduction;
    /*商品列表*/
    @BindView(R.id.mWarehouse)
    TextView mWarehouse;
    /*商品列表-下划线*/
    @BindView(R.id.mWarehouse_Underline)
    TextView mWarehouseUnderline;
    /*商品列表选项*/
    @BindView(R.id.mWarehouse_layout)
    LinearLayout mWarehouseLayout;
    /*扣款列表*/
    @BindView(R.id.mShop)
    TextView mShop;
    /*扣款列表-下划线*/
    @BindView(R.id.mShop_Underline)
    TextView mShopUnderline;
    /*扣款列表选项*/
    @BindView(R.id.mShop_layout)
    LinearLayout mShopLayout;
    /*商品扣款选项*/
    @BindView(R.id.mShopLinearLayout)
    LinearLayout mShopLinearLayout;
    /*滑动列表*/
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Pull-to-refresh reloads the detail; it is enabled only while the list sits at its top, see
     * setOnScroll.
     */
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Backing list handed to the goods adapter; getDetail clears and refills this same instance,
     * so the adapter keeps one reference throughout.
     */
    ArrayList<ReceivablesDataNewBean.OrderGoodsBean> listOderGood = new ArrayList<>();//订单商品列表
    /**
     * Backing list for the deduction adapter; a reload that returns no deductions leaves it
     * untouched, so earlier entries stay visible.
     */
    ArrayList<ReceivablesDataNewBean.DeductDetailListBean> listDetail = new ArrayList<>();//扣款列表
    /**
     * Shown instead of the collect and turn-in buttons when goodsPriceType is not 1; it opens the
     * customer receipt screen.
     */
    @BindView(R.id.mCommit)
    TextView mCommit;
    /**
     * Collect and turn-in are visible only when goodsPriceType is 1, and the whole row is hidden
     * when rcvMoneyFlag is 1.
     */
    @BindView(R.id.mCollect)
    TextView mCollect;
    @BindView(R.id.mTurnIn)
    TextView mTurnIn;
    @BindView(R.id.mButtonLayout)
    LinearLayout mButtonLayout;

    ///////////////////////////////////////////////////////////////
    private int modeIndex = 1;//1代表支付宝；2代表微信
    /**
     * Raw lists from the last detail response, copied into listOderGood and listDetail before
     * display.
     */
    private List<ReceivablesDataNewBean.OrderGoodsBean> orderGoods;//订单商品列表
    private List<ReceivablesDataNewBean.DeductDetailListBean> deductDetailList;//扣款列表
    private Receivables_Goods_Adapter goods_adapter;//商品列表适配器
    private Receivables_DeductDetail_Adapter detail_Adapter;//扣款列表适配器
    private String weChatCollectMoney;
    private String payTreasureCollectMoney;
    /**
     * Scheduler for QR polling; onResume replaces it with a new Timer every time, because a
     * cancelled Timer cannot schedule again.
     */
    private Timer timer;//定时器
    /**
     * Order number sent in every request; it starts as the "ids" extra and is overwritten by the
     * order number in each detail response.
     */
    private String orderNo;
    /**
     * Builder and dialog for the QR popup are created once and reused, so repeated QR requests
     * update one dialog instead of stacking new ones; getHttpTime dismisses it when payment
     * completes.
     */
    private AlertDialog.Builder builder = null;
    private AlertDialog mAlertDialog = null;
    /**
     * Total as a string from the last detail response; it stays null until then, so collect and
     * turn-in do nothing before the first load. Double.valueOf parses it to choose the branch.
     */
    private String collectionGoodsMoneyTotal;
    private String deductTotalAmount;//扣款总金额
    /**
     * Request codes: 1000 for the deduction screen and 1001 for the customer receipt screen; see
     * onActivityResult.
     */
    private int CODE_ForResult1 = 1000;
    private int CODE_ForResult2 = 1001;
    /**
     * From the "MyOrderNewSotre" extra, default 0; when it is 1, a completed payment or submission
     * finishes this screen with RESULT_OK instead of opening SignActivity.
     */
    private int myOrderNewSotre;//0--其他，1--同装货签收确认付款（不签收）
    /**
     * Polling task; non-null means polling has been requested. setTime uses it to avoid scheduling
     * a second task, and onResume uses it to restart polling after onStop.
     */
    TimerTask timerTask = null;
    /**
     * Message codes handled by MyHandler: the poll tick and the Alipay SDK result.
     */
    private static final int TIMER_FLAG = 0;//定时器
    private static final int SDK_PAY_FLAG = 1;//支付宝支付标志
    /**
     * Poll result state that ends polling and opens the payment result screen; any other returned
     * state keeps polling.
     */
    int state = 999;
    private int collectMoneySwitch;//收款开关

    /**
     * Receives timer ticks and the Alipay result from worker threads and runs them on the thread
     * that created it, the main thread during activity construction.
     */
    private MyHandler mHandler = new MyHandler(this);//内部类
    //自定义弱引用(第一引用Object -> ReceivablesActivity 第二引用ReceivablesActivity -> Object)
    private class MyHandler extends Handler {
        /**
         * handleMessage checks this reference and ignores messages once the referenced activity
         * has been collected.
         */
        private final WeakReference<ReceivablesActivity_New> mActivity;
        MyHandler(ReceivablesActivity_New activity) {
            mActivity = new WeakReference<ReceivablesActivity_New>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            //手动判断防止空指针
            if (mActivity.get() == null) {
                return;
            }
            switch (msg.what) {
                case TIMER_FLAG:
                    Log.e("定时器", "------1");
                    // Each 5-second tick scheduled by setTime lands here and sends one poll
                    // request.
                    getHttpTime();
                    break;
                case SDK_PAY_FLAG://支付宝支付标志
                    // msg.obj is the Map returned by PayTask.payV2 in setAlipay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String result = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();// 同步返回需要验证的信息
                    // Only status "9000" takes the success path; every other status goes to the
                    // failure branch.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Both outcomes reach handlerp after a one-second delay, what 2 for
                        // success and 1 for failure.
                        handlerp.sendEmptyMessageDelayed(2, 1000);
                    } else {
                        handlerp.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Request body for setCommit; the one instance is overwritten field by field on each
     * submission.
     */
    CommitBean mReBean = new CommitBean();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receivables_new);
        // Views must be bound before initView touches them. EventBus is registered before the
        // first load so that payment events from then on reach onEventMainThread.
        ButterKnife.bind(this);
        mTitle.setText("代收货款");
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        orderNo = getIntent().getStringExtra("ids");//获得订单号
        myOrderNewSotre = getIntent().getIntExtra("MyOrderNewSotre", 0);
        // Adapters are attached before the first request, so the refresh and response callbacks
        // find them non-null.
        setAdapter();
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //等待刷新；
                if (NetworkUtil.isNetworkAvailable(ReceivablesActivity_New.this)) {
                    getDetail();
                } else {
                    ToastUtil.show(ReceivablesActivity_New.this, "请检查网络");
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override//newState——当前RecyclerView的状态.SCROLL_STATE_IDLE是闲置状态，在没有滚动时;SCROLL_STATE_DRAGGING是拖拽状态，正在被外部拖拽,一般为用户正在用手指滚动;SCROLL_STATE_SETTLING是自动滚动状态，调用smoothScrollToPosition后的状态
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Top defaults to 0 for an empty list, which keeps refresh enabled.
                int top = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    top = recyclerView.getChildAt(0).getTop();
                }
                // Example: after scrolling so that the first laid-out child starts at -40 px, top
                // is -40 and refresh is disabled; back at the top it is 0 and refresh is enabled
                // again.
                setOnScroll(top >= 0);
            }
        });

        // First load; without network only a toast is shown, and the buttons stay inert because
        // the total is never set.
        if (NetworkUtil.isNetworkAvailable(this)) {
            getDetail();
        } else {
            ToastUtil.show(this, "请检查网络");
        }
    }

    //列表是否滑动到最顶部
    public void setOnScroll(boolean onScroll) {
        // Keeps a pull gesture from triggering a refresh while the list is scrolled down.
        mSwipeRefreshLayout.setEnabled(onScroll);
    }

    private void setAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        goods_adapter = new Receivables_Goods_Adapter(this);//商品列表适配器
        detail_Adapter = new Receivables_DeductDetail_Adapter(this, width);//扣款列表适配器
        // The goods adapter is attached at first with an empty list. getDetail() fills it or
        // switches to the deduction adapter.
        mRecyclerView.setAdapter(goods_adapter);
        goods_adapter.setList(listOderGood);
        goods_adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.mBack, R.id.mCollect, R.id.mTurnIn, R.id.mDeduction, R.id.mCommit, R.id.mShop_layout, R.id.mWarehouse_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //.返回
            case R.id.mBack:
                finish();
                break;
            //.收款
            case R.id.mCollect:
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    Toast.makeText(context, "请检查网络", Toast.LENGTH_SHORT).show();
                    return;
                }
                // QR collection always starts in Alipay mode; the popup's buttons can switch
                // modeIndex to 2 later.
                modeIndex = 1;
                // Nothing happens until getDetail() has loaded a total. A total of zero or less
                // skips the QR code and submits directly as receivable type "1".
                if (!StringUtils.isEmpty(collectionGoodsMoneyTotal)) {
                    // Example: total "0.00" gives 0.0 and submits receivable type "1" with no QR
                    // code, while "25.00" requests an Alipay QR code.
                    double money = Double.valueOf(collectionGoodsMoneyTotal);
                    if (money <= 0) {
                        setCommit("1");
                    } else {
                        getHttps(modeIndex);
                    }
                }
                break;
            //.转入
            case R.id.mTurnIn:
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    Toast.makeText(context, "请检查网络", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!StringUtils.isEmpty(collectionGoodsMoneyTotal)) {
                    double money = Double.valueOf(collectionGoodsMoneyTotal);
                    // Turn-in with a total of zero or less submits receivable type "2"; a positive
                    // total opens the Alipay/WeChat turn-in dialog.
                    if (money <= 0) {
                        setCommit("2");
                    } else {
                        setTurnIn(collectionGoodsMoneyTotal);
                    }
                }
                break;
            //.提交
            case R.id.mCommit:
                // The receipt screen gets the total, order number and store flag; a RESULT_OK from
                // it finishes this screen too.
                startActivityForResult(new Intent(this, CustomerReceiptActivity.class).putExtra("collectionGoodsMoneyTotal", collectionGoodsMoneyTotal).putExtra("orderNo", orderNo).putExtra("myOrderNewSotre", myOrderNewSotre), CODE_ForResult2);
                break;
            //.扣款清单
            case R.id.mDeduction:
                // A RESULT_OK from the deduction screen triggers a reload so the new total and
                // deductions appear.
                startActivityForResult(new Intent(this, AddDeductionActivity_New.class).putExtra("collectionGoodsMoneyTotal", collectionGoodsMoneyTotal).putExtra("orderNo", orderNo), CODE_ForResult1);
                break;
            //.商品列表
            case R.id.mWarehouse_layout:
                // Switches both the highlighted tab and the adapter; the list shows the last
                // loaded data and no request is made.
                setSelection(true);
                mRecyclerView.setAdapter(goods_adapter);
                goods_adapter.setList(listOderGood);
                goods_adapter.notifyDataSetChanged();
                break;
            //.扣款列表
            case R.id.mShop_layout:
                setSelection(false);
                mRecyclerView.setAdapter(detail_Adapter);
                detail_Adapter.setList(listDetail);
                detail_Adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    //获取信息
    void getDetail() {
        // Loads the order detail and rebuilds the screen from it; called on start, on
        // pull-to-refresh, after the deduction screen returns OK, and on the Config.Payment event.
        showProgressDialog();
        OrderModel model = new OrderModel();
        model.orderNo = orderNo;
        // Login name comes from preferences and the location from the global Config.
        model.loginName = PreferencesUtils.getString(this, "loginName");
        model.latitude = Config.latitude;
        model.longitude = Config.longitude;
        RequestData data = RestClient.getData("/api/v3/order/collectionGoodsMoneyDetail", model);
        // Retrofit delivers this callback on the Android main thread, so views are updated
        // directly.
        RestClient.getService().getReceivablesNew(data).enqueue(new retrofit2.Callback<Results<ReceivablesDataNewBean>>() {
            @Override
            public void onResponse(Call<Results<ReceivablesDataNewBean>> call, Response<Results<ReceivablesDataNewBean>> response) {
                Results results = response.body();
                dismissProgressDialog();
                // Progress and refresh indicators are cleared before any early return, so an empty
                // body still ends the loading state.
                mSwipeRefreshLayout.setRefreshing(false);
                if (null == results) return;
                if (results.isSuccess) {
                    ReceivablesDataNewBean mData = (ReceivablesDataNewBean) results.result;
                    if (mData != null) {
                        //商品列表
                        orderGoods = mData.getOrderGoods();
                        // A missing or empty goods list leaves the previous goods in place.
                        if (orderGoods != null && orderGoods.size() > 0) {
                            listOderGood.clear();
                            listOderGood.addAll(orderGoods);
                            goods_adapter.setList(listOderGood);
                            goods_adapter.notifyDataSetChanged();
                        }
                        //扣款列表
                        deductDetailList = mData.getDeductDetailList();
                        //判断扣款详情是否有值，如果有直接显示扣款，否则直接显示商品列表
                        if (deductDetailList != null && deductDetailList.size() > 0) {
                            listDetail.clear();
                            // The first deduction entry is flagged with setBoolean(true) before it
                            // is displayed.
                            deductDetailList.get(0).setBoolean(true);
                            listDetail.addAll(deductDetailList);
                            // When deductions exist, the deduction tab is shown by default;
                            // otherwise the goods tab is shown.
                            mRecyclerView.setAdapter(detail_Adapter);
                            detail_Adapter.setList(listDetail);
                            detail_Adapter.notifyDataSetChanged();
                            setSelection(false);
                        } else {
                            mRecyclerView.setAdapter(goods_adapter);
                            goods_adapter.setList(listOderGood);
                            goods_adapter.notifyDataSetChanged();
                            setSelection(true);
                        }
                        weChatCollectMoney = mData.getWeChatCollectMoney();
                        payTreasureCollectMoney = mData.getPayTreasureCollectMoney();
                        // From here on, later requests use the server's order number.
                        orderNo = mData.getOrderNo();
                        deductTotalAmount = mData.getDeductTotalAmount();
                        collectMoneySwitch = mData.getCollectMoneySwitch();
                        // When goodsPriceType is 1, the collect and turn-in pair is offered; any
                        // other value shows only the submit button.
                        if (mData.getGoodsPriceType() == 1) {
                            mCollect.setVisibility(View.VISIBLE);
                            mTurnIn.setVisibility(View.VISIBLE);
                            mCommit.setVisibility(View.GONE);
                        } else {
                            mCollect.setVisibility(View.GONE);
                            mTurnIn.setVisibility(View.GONE);
                            mCommit.setVisibility(View.VISIBLE);
                        }

                        // deductFlag 1 hides the deduction button; rcvMoneyFlag 1 below hides the
                        // whole button row.
                        if (mData.getDeductFlag() == 1) {
                            mDeduction.setVisibility(View.GONE);
                        } else {
                            mDeduction.setVisibility(View.VISIBLE);
                        }

                        if (mData.getRcvMoneyFlag() == 1) {
                            mButtonLayout.setVisibility(View.GONE);
                        } else {
                            mButtonLayout.setVisibility(View.VISIBLE);
                        }
                        // Assigning the total is what lets the collect and turn-in click branches
                        // run.
                        collectionGoodsMoneyTotal = mData.getCollectionGoodsMoneyTotal();
                        SpannableString span = new SpannableString("¥" + collectionGoodsMoneyTotal);
                        // The size span starts at index 1 so the "¥" keeps the default size; for
                        // "12.50" the text is "¥12.50" and the 30dp span covers indices 1 to 6,
                        // the digits only.
                        span.setSpan(new AbsoluteSizeSpan(30, true), 1, collectionGoodsMoneyTotal.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mNumber.setText(span);
                    }
                } else {
                    ToastUtils.showLong(results.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<ReceivablesDataNewBean>> call, Throwable t) {
                // Failure clears the indicators and only shows a toast; the current screen state
                // remains.
                LogUtils.e(t.getMessage());
                mSwipeRefreshLayout.setRefreshing(false);
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    //获取订单信息，二维码等
    private void getHttps(int modeIndex) {
        // Requests a payment QR code for the order in the given mode (1 Alipay, 2 WeChat), shows
        // it in the popup and starts polling for the payment result.
        showProgressDialog();
        ReceivablesBean commit = new ReceivablesBean();
        commit.loginName = PreferencesUtils.getString(this, "loginName");
        commit.orderNo = orderNo;
        commit.payType = modeIndex;
        RequestData data = RestClient.getData("/api/v2/order/collectionGoodsMoneyQrcode", commit);
        RestClientHttps.getService().getHttpsQRCode(data).enqueue(new retrofit2.Callback<Results<ReceivablesDataBean>>() {
            @Override
            public void onResponse(Call<Results<ReceivablesDataBean>> call, Response<Results<ReceivablesDataBean>> response) {
                Results results = response.body();
                dismissProgressDialog();
                if (null == results) return;
                if (results.isSuccess) {
                    ReceivablesDataBean mData = (ReceivablesDataBean) results.result;
                    if (mData != null) {
                        // This local total shadows the field and is used only for the popup's
                        // amount text.
                        String collectionGoodsMoneyTotal = mData.getCollectionGoodsMoneyTotal();
                        String qrcodeUrl = mData.getQrcodeUrl();
                        //显示二维码需要的数据
                        String https = "https://";
                        String prefix = qrcodeUrl.substring(0, 8);//通过前缀判断是https还是http，再截取域名
                        if (https.equals(prefix)) {
                            qrcodeHost = qrcodeUrl.substring(8, 26);
                        } else {
                            qrcodeHost = qrcodeUrl.substring(7, 25);
                        }
                        // The popup appears only for the expected host; for any other URL nothing
                        // is shown, but polling still starts.
                        if ("payqr-host.example".equals(qrcodeHost)) {
                            setPopup(collectionGoodsMoneyTotal, qrcodeUrl);
                        }
                        // setTime schedules only while no task exists, so repeated QR requests
                        // from the popup do not add extra pollers.
                        setTime();
                    }
                } else {
                    ToastUtils.showLong(results.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<ReceivablesDataBean>> call, Throwable t) {
                // Failure only hides the progress dialog; no popup appears and polling does not
                // start.
                dismissProgressDialog();
            }
        });
    }

    //显示弹窗
    private void setPopup(String collectionGoodsMoneyTotal, String data) {
        // Builds the QR popup: the amount, a spinning placeholder while Glide loads the code
        // image, and Alipay/WeChat buttons that request a new code in the chosen mode.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_peceivables, null, false);
        ImageView Image_delete = view.findViewById(R.id.Image_delete);//删除按钮
        TextView mRMB = view.findViewById(R.id.mRMB);//金额
        TextView mName = view.findViewById(R.id.name);//门店
        ImageView mImage = view.findViewById(R.id.mImage);//二维码
        ImageView mZFB = view.findViewById(R.id.mZFB);//支付宝
        ImageView mWX = view.findViewById(R.id.mWX);//微信
        SpannableString span = new SpannableString("¥" + collectionGoodsMoneyTotal);
        span.setSpan(new AbsoluteSizeSpan(20, true), 1, collectionGoodsMoneyTotal.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mRMB.setText(span);
        Log.e("content", "----qrcodeUrl：" + data);
        // Drives the ImageView's image level from 0 to 10000 every 2 seconds, endlessly, while the
        // popup view exists.
        ObjectAnimator animator = ObjectAnimator.ofInt(mImage, "ImageLevel", 0, 10000);
        animator.setDuration(2000);//转动时间
        animator.setRepeatCount(ValueAnimator.INFINITE);//无限旋转
        animator.start();
        // The payment host prefix is replaced by whatever Config.server returns for it. Both Glide
        // caches are skipped so each request shows the newly issued code, scaled to 300x300.
        Glide.with(context)
                .load(data.replace("https://payqr-host.example/", Config.server("https://payqr-host.example/")))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(300, 300)
                .placeholder(R.drawable.rotate_gif)
                .dontAnimate()
                .into(mImage);

        //创建AlertDialog对象
        if (builder == null) {
            // Created once; later calls reuse the same dialog and only swap its content view.
            builder = new AlertDialog.Builder(this);
            mAlertDialog = builder.create();
        }
        // Not cancelable, so back presses and outside taps do not close it; the delete icon or
        // getHttpTime on completed payment closes it.
        mAlertDialog.setCancelable(false);
        // Shown before setContentView and the window settings, because an AlertDialog installs its
        // own layout when first shown, which would replace content set earlier.
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
        // 隐藏对话框底下的一层的布局
        mAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //设置布局
        mAlertDialog.setContentView(view);
        // The icons reflect modeIndex when the popup is built; each mode button starts a new
        // request, which rebuilds the content when the code arrives.
        if (modeIndex == 1) {
            mZFB.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ra_zfb));
            mWX.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ra_weix));
        } else {
            mZFB.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ra_zfb_wxz));
            mWX.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ra_weix_xz));
        }
        //弹窗中删除按钮
        Image_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        //二维码点击事件
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the code requests a fresh one in the same mode.
                getHttps(modeIndex);
            }
        });
        //支付宝选择空点击事件
        mZFB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modeIndex = 1;
                getHttps(modeIndex);
            }
        });
        //微信选择空点击事件
        mWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modeIndex = 2;
                getHttps(modeIndex);
            }
        });
        // Centered at 4/5 of the display width; for example, a 1080 px wide display gives 864 px.
        Window window = mAlertDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display display = this.getWindowManager().getDefaultDisplay();
        int heightD = display.getHeight();
        int h = heightD * 1 / 2;
        WindowManager.LayoutParams p = mAlertDialog.getWindow().getAttributes();
        int width2 = display.getWidth();
        int w = width2 * 4 / 5;
        p.width = w;// 设置宽度
        mAlertDialog.getWindow().setBackgroundDrawable(null);
        mAlertDialog.getWindow().setAttributes(p);
    }

    //代收货款转入
    private void setTurnIn(String collectionGoodsMoneyTotal) {
        // Opens a fresh bottom dialog on each call, at full display width, showing the total and
        // an Alipay/WeChat choice; confirming starts setWX_ZFB with the chosen type.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_turninpayment, null, false);
        AlertDialog mAlertDialogTurnIn = new AlertDialog.Builder(this).create();
        // Shown before its window content is set, for the same reason as in setPopup.
        mAlertDialogTurnIn.show();
        mAlertDialogTurnIn.getWindow().setContentView(view);
        mAlertDialogTurnIn.getWindow().setGravity(Gravity.BOTTOM);
        Display display = this.getWindowManager().getDefaultDisplay();
        int heightD = display.getHeight();
        int h = heightD * 2 / 5;
        WindowManager.LayoutParams p = mAlertDialogTurnIn.getWindow().getAttributes();
        int width2 = display.getWidth();
        p.width = width2;// 设置宽度
        mAlertDialogTurnIn.getWindow().setBackgroundDrawable(null);
        mAlertDialogTurnIn.getWindow().setAttributes(p);
        ImageView mCancel = view.findViewById(R.id.mCancel);
        TextView mRMB = view.findViewById(R.id.mRMB);
        SpannableString span = new SpannableString("¥" + collectionGoodsMoneyTotal);
        // A 40dp span covers only the digits, as in the other amount texts.
        span.setSpan(new AbsoluteSizeSpan(40, true), 1, collectionGoodsMoneyTotal.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mRMB.setText(span);
        LinearLayout mZ = view.findViewById(R.id.line_zfb_Layout);
        ImageView mZ_Image = view.findViewById(R.id.line_zfb_Image);
        LinearLayout mX = view.findViewById(R.id.line_upper_Layout);
        ImageView mX_Image = view.findViewById(R.id.line_upper_Image);
        TextView mPayment1 = view.findViewById(R.id.mPayment);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialogTurnIn.dismiss();
            }
        });
        // Reset to Alipay on every open; the two rows switch mPayment and swap the green and gray
        // markers.
        mPayment = 1;//默认
        mZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayment = 1;//支付宝
                mZ_Image.setImageDrawable(ContextCompat.getDrawable(ReceivablesActivity_New.this, R.drawable.ra_green));
                mX_Image.setImageDrawable(ContextCompat.getDrawable(ReceivablesActivity_New.this, R.drawable.ra_gray));
            }
        });
        mX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayment = 2;//微信
                mZ_Image.setImageDrawable(ContextCompat.getDrawable(ReceivablesActivity_New.this, R.drawable.ra_gray));
                mX_Image.setImageDrawable(ContextCompat.getDrawable(ReceivablesActivity_New.this, R.drawable.ra_green));
            }
        });
        mPayment1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat is refused with a toast when it is not installed, and the dialog stays
                // open; Alipay goes ahead without a check.
                if (mPayment == 2) {
                    if (IsInstallWeChatOrAliPay.isWeixinAvilible(ReceivablesActivity_New.this)) {
                    } else {
                        ToastUtil.show(ReceivablesActivity_New.this, "请安装微信，完成支付");
                        return;
                    }
                }
                // The dialog is dismissed only after the payment request has been started.
                setWX_ZFB(mPayment);
                mAlertDialogTurnIn.dismiss();
            }
        });
    }

    //支付宝与微信的转入
    public void setWX_ZFB(int payType) {
        // Fetches payment parameters for the order and passes them to the Alipay SDK when payType
        // is 1, or to PayUtil.goPay1 for any other value.
        showProgressDialog();
        ReceivablesBean commit = new ReceivablesBean();
        commit.loginName = PreferencesUtils.getString(this, "loginName");
        commit.orderNo = orderNo;
        commit.payType = payType;
        RequestData data = RestClient.getData("/api/order/paySecretInfo", commit);
        RestClient.getService().getTurnInPayment(data).enqueue(new retrofit2.Callback<Results<PaymentWX_ZFDateBean>>() {
            @Override
            public void onResponse(Call<Results<PaymentWX_ZFDateBean>> call, Response<Results<PaymentWX_ZFDateBean>> response) {
                dismissProgressDialog();
                if (response.body() == null) return;
                Results results = response.body();
                if (results.isSuccess) {
                    PaymentWX_ZFDateBean mData = (PaymentWX_ZFDateBean) results.result;
                    if (payType == 1) {//支付宝
                        setAlipay(mData.getOrderInfo());
                    } else {
                        // myOrderNewSotre is copied into Config as a string before the WeChat
                        // payment starts; onEventMainThread resets it to "0".
                        Config.myOrderNewSotre = myOrderNewSotre + "";
                        Log.e("全局", "----1111--" + Config.myOrderNewSotre);
                        PayUtil.goPay1(ReceivablesActivity_New.this, mData);
                    }
                } else {
                    ToastUtil.show(ReceivablesActivity_New.this, results.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<PaymentWX_ZFDateBean>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                dismissProgressDialog();
                ToastUtil.showError(ReceivablesActivity_New.this, "网络异常,请检测网络");
            }
        });
    }

    //选项切换显示
    private void setSelection(boolean selection) {
        // true highlights the goods tab and shows mShopLinearLayout; false highlights the
        // deduction tab and hides it. Only styling changes here, and callers swap the adapter
        // themselves.
        if (selection) {
            mShopLinearLayout.setVisibility(View.VISIBLE);
            mWarehouse.setTextColor(getResources().getColor(R.color.green_4));
            mWarehouseUnderline.setBackgroundResource(R.color.green_4);
            mShop.setTextColor(getResources().getColor(R.color.text_333));
            mShopUnderline.setBackgroundResource(R.color.white);
        } else {
            mShopLinearLayout.setVisibility(View.GONE);
            mWarehouse.setTextColor(getResources().getColor(R.color.text_333));
            mWarehouseUnderline.setBackgroundResource(R.color.white);
            mShop.setTextColor(getResources().getColor(R.color.green_4));
            mShopUnderline.setBackgroundResource(R.color.green_4);
        }
    }

    //回调值
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK counts; any other result leaves the screen as it is.
        if (requestCode == CODE_ForResult1 && resultCode == RESULT_OK) {
            getDetail();
        } else if (requestCode == CODE_ForResult2 && resultCode == RESULT_OK) {
            // A confirmed receipt finishes this screen with RESULT_OK as well, passing the outcome
            // on to its caller.
            setResult(RESULT_OK);
            finish();
        }
    }

    //定时执行任务
    public void setTime() {
        // Starts polling immediately and then every 5000 ms. The TimerTask runs on the Timer's
        // thread, so it only posts TIMER_FLAG to mHandler, and the request is made from the
        // handler's thread. It relies on timer having been created in onResume.
        if (timerTask == null) {
            timerTask = new TimerTask() {
                public void run() {
                    Message message = new Message();
                    message.what = TIMER_FLAG;
                    mHandler.sendMessage(message);
                }
            };
            //public void schedule (TimerTask  task, long  delay，long period);
            //task：执行任务
            //delay：延迟时间（毫秒），即第一次执行的时间
            //period:周期时间（毫秒），每隔period重复执行
            timer.schedule(timerTask, 0, 5000);
        }
    }

    /**
     * One poll of the payment result in the current modeIndex. When the returned state equals
     * state (999), polling stops, the popup closes, PaymentResultActivty opens and this screen
     * finishes; any other state waits for the next tick, and failures are ignored.
     */
    public void getHttpTime() {
        ReceivablesBean Htime = new ReceivablesBean();
        Htime.loginName = PreferencesUtils.getString(this, "loginName");
        Htime.orderNo = orderNo;
        Htime.payType = modeIndex;
        RequestData data = RestClient.getData("/api/order/queryGoodsMoneyPayResult", Htime);
        RestClientHttps.getService().getHttpsQRCode(data).enqueue(new retrofit2.Callback<Results<ReceivablesDataBean>>() {
            @Override
            public void onResponse(Call<Results<ReceivablesDataBean>> call, Response<Results<ReceivablesDataBean>> response) {
                Results results = response.body();
                // IsLogin receives the body before the null check, so it may get null.
                IsLogin(results);
                if (null == results) return;
                if (results.isSuccess) {
                    ReceivablesDataBean mData = (ReceivablesDataBean) results.result;
                    if (mData != null) {
                        int collectionGoodsMoneyState = mData.getCollectionGoodsMoneyState();
                        String orderNos = mData.getOrderNo();
                        String collectionGoodsMoneyTotal = mData.getCollectionGoodsMoneyTotal();
                        if (collectionGoodsMoneyState == state) {
                            // Cancelling the Timer stops further ticks; a tick already posted to
                            // mHandler can still run.
                            timer.cancel();
                            if (mAlertDialog != null && mAlertDialog.isShowing()) {
                                mAlertDialog.dismiss();
                            }
                            // The order number is also stored globally in Config.orderN before the
                            // result screen opens with the state, order number, total and Index 1.
                            Config.orderN = orderNos;
                            Intent intent = new Intent(ReceivablesActivity_New.this, PaymentResultActivty.class);
                            intent.putExtra("collectionGoodsMoneyState", collectionGoodsMoneyState);
                            intent.putExtra("orderNo", orderNos);
                            intent.putExtra("collectionGoodsMoneyTotal", collectionGoodsMoneyTotal);
                            intent.putExtra("Index", 1);
                            startActivity(intent);
                            finish();
                        }

                    }
                } else {
                    ToastUtils.showLong(results.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<ReceivablesDataBean>> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onResume() {
        // onStop cancels the old Timer, so a new one is created here. If polling had been
        // requested, the stale task is cancelled and a new one scheduled so polling resumes;
        // otherwise nothing is scheduled until getHttps calls setTime.
        super.onResume();
        //创建定时器
        timer = new Timer();
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
            setTime();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops polling while the screen is not visible; timerTask stays non-null so that onResume
        // restarts it.
        timer.cancel();
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and drops pending handler messages so no payment event, timer
        // tick or delayed outcome acts on this destroyed screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        dialog.dismiss();
        //清除所有待处理的消息
        mHandler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(1);
        handlerp.removeCallbacksAndMessages(null);
        handlerp.removeCallbacksAndMessages(2);
    }

    //支付宝支付方式
    private void setAlipay(final String orderInfo) {
        // PayTask.payV2 blocks while the Alipay flow runs, so it is called on a new thread, and
        // its result map is posted to mHandler as SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ReceivablesActivity_New.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Receives the delayed Alipay outcome from MyHandler: what 2 is success, and anything else is
     * reported as failure.
     */
    Handler handlerp = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 2) {
                // With myOrderNewSotre 1, the caller gets RESULT_OK and this screen closes;
                // otherwise SignActivity opens for the order with receivables 1 and this screen
                // stays.
                if (myOrderNewSotre == 1) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    startActivity(new Intent(ReceivablesActivity_New.this, SignActivity.class).putExtra("ids", orderNo).putExtra("receivables", 1));
                    ToastUtils.showLong("支付成功");
                }

            } else {
                ToastUtils.showLong("支付失败");
            }
        }
    };

    /**
     * Handles string events: "pay_success" opens SignActivity and "1" finishes with RESULT_OK,
     * both resetting Config.myOrderNewSotre to "0". The Config.Payment check is tested
     * independently of the first two and reloads the detail.
     */
    @Subscribe
    public void onEventMainThread(String s) {
        Log.e("全局", "----回调--" + s);
        if ("pay_success".equals(s)) {
            Config.myOrderNewSotre = "0";
            startActivity(new Intent(ReceivablesActivity_New.this, SignActivity.class).putExtra("ids", orderNo).putExtra("receivables", 1));
        } else if (StringUtils.isEquals(s, "1")) {
            Config.myOrderNewSotre = "0";
            setResult(RESULT_OK);
            finish();
        }
        if (StringUtils.isEquals(s, Config.Payment)) {
            Log.e("tui==", "刷新");
            getDetail();
        }
    }

    //提交
    private void setCommit(String receivableType) {
        // Submits the collection without any online payment and is used when the total is zero or
        // less; receivableType is "1" from the collect button and "2" from turn-in. payType is
        // fixed to "1", with an empty transaction number and remark and no pictures.
        showProgressDialog();
        mReBean.loginName = PreferencesUtils.getString(this, "loginName");
        mReBean.orderNo = orderNo;
        mReBean.payType = "1";//支付方式
        mReBean.transactionId = "";//转账交易号
        mReBean.receivableType = receivableType;
        mReBean.remark = "";
        mReBean.payPicList = null;
        RestClientHttps.getService().getCustomerReceipt(RestClient.getData(ConfigAction.collectionGoodsMoneyPay, mReBean)).enqueue(new retrofit2.Callback<Results<ReceivablesDataBean>>() {
            @Override
            public void onResponse(Call<Results<ReceivablesDataBean>> call, Response<Results<ReceivablesDataBean>> response) {
                Results results = response.body();
                dismissProgressDialog();
                if (null == results) return;
                if (results.isSuccess) {
                    ReceivablesDataBean mData = (ReceivablesDataBean) results.result;
                    if (mData != null) {
                        String orderNos = mData.getOrderNo();
                        // Same routing as handlerp: store flag 1 finishes with RESULT_OK,
                        // otherwise SignActivity opens for the order number the server returned.
                        if (myOrderNewSotre == 1) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            startActivity(new Intent(ReceivablesActivity_New.this, SignActivity.class).putExtra("ids", orderNos).putExtra("receivables", 1));
                        }
                    }
                } else {
                    ToastUtils.showLong(results.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<ReceivablesDataBean>> call, Throwable t) {
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }
}

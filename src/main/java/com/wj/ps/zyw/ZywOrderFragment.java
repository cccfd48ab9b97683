/*
 * Shows the logged-in user's gas orders page by page, filtered to paid or unpaid, and starts
 * WeChat payment when an order is tapped. onCreateView binds the views and registers on EventBus.
 * It starts the loading animation, sets up the adapter and listeners through ordersInitList, and
 * then loads the first page. getOrders builds each request from the stored loginName, the page
 * counter and payStatus, then fills or extends the adapter from the reply. A tapped order goes
 * through getOrderDetail, which fetches payment parameters and hands them to goPay. String events
 * on EventBus reload the list until onDestroy unregisters the fragment.
 */
package com.wj.ps.zyw;

import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wj.ps.R;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.ZywOrderBean;
import com.wj.ps.bean.ZywParentBean;
import com.wj.ps.bean.request.RequestMes;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.common.listener.OnActionListener;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;
import com.wj.ps.payment.PayBean;
import com.wj.ps.service.RestClient;
import com.wj.ps.zyw.adpter.ZywOrderRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZywOrderFragment extends BaseFragment {
    @BindView(R.id.mSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListView;
    @BindView(R.id.wait_buy_Li)
    LinearLayout wait_buy_Li;
    @BindView(R.id.ani)
    ImageView ani;

    /**
     * Replaced with a fresh instance at the start of every getOrders call.
     */
    RequestMes orderModel = new RequestMes();
    RequestMes requestOrder;

    ZywOrderRecyclerAdapter mListAdapter;
    String payStatus;
    /**
     * Holds the most recent list request; each getOrders call overwrites it.
     */
    Call<Results<ZywParentBean>> call;
    /**
     * Page number sent as startPage, counting from 1: a refresh sets it to 1, and each load-more
     * call increments it before the request is sent.
     */
    int page = 1;
    /**
     * Row to scroll to once a reply arrives: 0 after a refresh, otherwise the adapter's item count
     * before appending, which is the first new row.
     */
    int pos;
    int pppp = 1;
    ZywParentBean zywParentBean;
    List<ZywOrderBean> list;
    AnimationDrawable mLoadAnim;
    Call<Results<PayBean>> resultInfoList;


    /**
     * payStatus is set on the field and kept in the arguments, which onCreateView reads back, so a
     * fragment the system recreates keeps it. It is sent unchanged as the request filter: "1" for
     * the paid tab, "0" otherwise.
     */
    public static ZywOrderFragment newInstance(boolean isPay) {
        ZywOrderFragment fragment = new ZywOrderFragment();
        fragment.payStatus = isPay ? "1" : "0";
        Bundle args = new Bundle();
        args.putString("payStatus", fragment.payStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zyw_order_fragment, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null)
            payStatus = getArguments().getString("payStatus");
        // Registration is needed for onEventMainThread to receive refresh events; it stays active
        // until onDestroy.
        EventBus.getDefault().register(this);
        list = new ArrayList<>();

        // setBackground exists from API 16; on older devices the cast below uses whatever
        // background the layout gives ani.
        if (Build.VERSION.SDK_INT >= 16) {
            ani.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.wait_buy_anim));
        }
        mLoadAnim = (AnimationDrawable) ani.getBackground();
        mLoadAnim.start();

        // Must run before getOrders, because the reply handler reads mListAdapter.
        ordersInitList();

        getOrders(true);


        return view;
    }

    void getOrders(boolean isFlash) {


        // true means pull-to-refresh or reload: it empties list and starts again at page 1. false
        // means load-more: it moves to the next page.
        if (isFlash) {
            list.clear();
            mListView.setLoading();
            page = 1;
        } else {
            page++;
        }

        orderModel = new RequestMes();
        orderModel.loginName = PreferencesUtils.getString(getContext(), "loginName");
        orderModel.startPage = page + "";
        orderModel.payStatus = payStatus;


        call = RestClient.getService().queryZywOrderList(RestClient.getData("/api/gas/order/list", orderModel));
        call.enqueue(new Callback<Results<ZywParentBean>>() {
            @Override
            public void onResponse(Call<Results<ZywParentBean>> call, Response<Results<ZywParentBean>> response) {
                Results model = response.body();
                // IsLogin receives the body before the null check below, so it may be given null.
                IsLogin(model);
                if (model != null) {
                    if (model.isSuccess) {
                        // Example: a load-more reply while the adapter holds 10 rows gives pos 10,
                        // the first appended row.
                        pos = isFlash ? 0 : mListAdapter.getBasicItemCount();
                        zywParentBean = (ZywParentBean) model.result;
                        if (zywParentBean != null) {
                            // The reply's refueling flag shows or hides the wait_buy_Li panel on
                            // every successful reply, on both refresh and load-more.
                            wait_buy_Li.setVisibility(zywParentBean.refueling ? View.VISIBLE : View.GONE);
                            List<ZywOrderBean> data = zywParentBean.orders;
                            if (data != null) {
                                // A page holds at most 10 orders, so a shorter page marks the end.
                                // With 7 rows, no more pages are requested. With exactly 10, one
                                // more request is made, and it may come back empty.
                                mListAdapter.setNoMoreData(data.size() < 10 ? true : false);
                                if (isFlash) {
                                    // An empty first page shows the empty layout instead of the
                                    // list.
                                    if (data.size() == 0) {
                                        mListView.showEmptyLayout("暂无订单");
                                    } else {
                                        mListAdapter.setData(data);
                                        mListView.showRecyclerView();
                                    }

                                } else {
                                    // An empty load-more page leaves the rows as they are;
                                    // setNoMoreData(true) above has already stopped paging.
                                    if (data.size() != 0) {
                                        mListAdapter.addData(data);
                                        list.addAll(data);
                                        mListView.showRecyclerView();
                                    }
                                }
                                mListView.scrollToPosition(pos);
                            } else {
                                // When orders is null, a refresh shows the empty layout and a
                                // load-more only stops paging.
                                if (isFlash)
                                    mListView.showEmptyLayout("暂无订单");
                                else
                                    mListAdapter.setNoMoreData(true);
                            }
                        }
                        mListView.scrollToPosition(pos);
                    } else {
                                mListView.showEmptyLayout("暂无订单");
                        }
                } else {
                            mListView.showEmptyLayout("暂无订单");
                }

            }

            @Override
            public void onFailure(Call<Results<ZywParentBean>> call, Throwable t) {
                // A network failure replaces the list with the empty layout and shows a
                // network-error toast.
                LogUtils.e(t.getMessage());
                mListView.showEmptyLayout("暂无订单");
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    void ordersInitList() {
        // Every adapter action, whatever its Action value, starts payment for that order.
        mListAdapter = new ZywOrderRecyclerAdapter(getActivity(), new OnActionListener<ZywOrderBean>() {
            @Override
            public void onAction(Action action, ZywOrderBean data) {

                getOrderDetail(data);

            }
        });

        mListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOrders(true);
            }
        });
        mListView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each report that the list has reached the bottom requests the next page.
        mListView.setOnScrollChangeListener(new SwipeRefreshRecyclerView.OnScrollListener() {
            @Override
            public void OnScrollChange(boolean isBottom) {
                if (isBottom) {
                    getOrders(false);
                }
            }
        });
        // The reload button on the empty or error layout runs a full refresh.
        mListView.setOnReloadBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "setOnTryListener");
                getOrders(true);
            }
        });
        mListView.setAdapter(mListAdapter);
    }


    /**
     * Asks the server for payment parameters for one order, using the stored loginName and the
     * order's id. A progress dialog stays up until either callback dismisses it. A successful
     * reply goes on to goPay.
     */
    public void getOrderDetail(ZywOrderBean order) {

        requestOrder = new RequestMes();
        requestOrder.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        requestOrder.orderId = order.getOrderId();

        resultInfoList = RestClient.getService().queryZywOrderDetail(RestClient.getData("/api/gas/order/pay", requestOrder));
        showProgressDialog();
        resultInfoList.enqueue(new Callback<Results<PayBean>>() {
            @Override
            public void onResponse(Call<Results<PayBean>> call, Response<Results<PayBean>> response) {
                dismissProgressDialog();

                // A null body only closes the dialog, with no message.
                if (response.body() != null) {
                    Results<PayBean> baseModel = response.body();
                    IsLogin(baseModel);
                    if (baseModel.isSuccess) {
                        goPay(baseModel.result);

                    } else {
                        // A server-side refusal shows its errorMsg for 2000 ms with an attention
                        // icon.
                        CommonUI.showSuccessIconToast(getActivity(), baseModel.errorMsg, 2000, R.drawable.ic_attention_bigger);
                    }
                }

            }

            @Override
            public void onFailure(Call<Results<PayBean>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });

    }


    /**
     * Builds a WeChat PayReq from the server's partnerId, prepayId, nonceStr, timeStamp and sign,
     * and sends it through the SDK. The same app id is used to register and in the request. The
     * payment result does not come back here; the list reloads when a "pay_success" event arrives.
     */
    public void goPay(PayBean payBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), null);
        api.registerApp("WECHAT_APP_ID");

        PayReq request = new PayReq();
        request.appId = "WECHAT_APP_ID";
        request.partnerId = payBean.getPartnerId();
        request.prepayId = payBean.getPrepayId();
        // Fixed package value that the WeChat pay SDK expects for app payment.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = payBean.getNonceStr();
        request.timeStamp = payBean.getTimeStamp();
        request.sign = payBean.getSign();
        api.sendReq(request);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    public void init() {
    }


    /*** 支付成功或订单状态变化时刷新列表 ***/
    @Subscribe
    public void onEventMainThread(String msg) {
        // "pay_success" reloads once. Its first comma-separated field matches neither code below,
        // so it does not trigger a second reload.
        if ("pay_success".equals(msg)) {
            getOrders(true);
        }
        // The first comma-separated field is the code; a message without a comma is used whole.
        // Example: "WAIT_PAY,123" gives code "WAIT_PAY", which reloads the list.
        String[] s = msg.split(",");
        String code = s[0];

        if ("WAIT_BUY".equals(code)||//如果是待支付列表买过后掉刷新
                "WAIT_PAY".equals(code)//如果是待支付列表买过后掉刷新
                ) {
            getOrders(true);
        }

    }

}

package com.wj.ps.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.WelvaNix.Library.Utils.AppUtil;
import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.baidu.MyLocationService;
import com.wj.ps.bean.ArriveShopSignBean;
import com.wj.ps.bean.CheckPerson;
import com.wj.ps.bean.NewOrderBean;
import com.wj.ps.bean.PickUpGoodsInfoBean;
import com.wj.ps.bean.Results;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.common.FragmentActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.customview.ImmediateImage;
import com.wj.ps.customview.MyButton;
import com.wj.ps.dialog.HealthCertificateDialogUtils;
import com.wj.ps.home.BatchActivity;
import com.wj.ps.home.GetOrderByCodeActivity;
import com.wj.ps.home.MapActivity;
import com.wj.ps.home.activity.MessageNewActivity;
import com.wj.ps.home.activity.MessageNewUtils;
import com.wj.ps.home.fragment.activity.SortDistributionActivity;
import com.wj.ps.home.handover.HandoverActivity;
import com.wj.ps.home.redenvelopes.RedEnvelopesActivity;
import com.wj.ps.home.warehousearrival.WarehouseArrivalActivity;
import com.wj.ps.homeadd.DispatchCarOrderActivity;
import com.wj.ps.homeadd.immediateproject.RecommendPrizeActivity;
import com.wj.ps.income.RefuelingActivity;
import com.wj.ps.person.LeaderProgressActivity;
import com.wj.ps.person.PersonActivity;
import com.wj.ps.push.MessageActivity;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.InterfaceCallback;
import com.wj.ps.utils.LiveEventBusUtils;
import com.wj.ps.utils.ResultInterface;
import com.wj.ps.utils.dialog.DialogNewInterface;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The dispatch centre, first page of the home screen. Views are bound by
 * HomeFragmentNew_ViewBinding and every bound click goes to onClick(View).
 * <p>
 * The page lists the driver's dispatch orders (fixed ones, and temporary ones behind mImmediate),
 * each with its pick-up and delivery points and the screens of the order, and links to the
 * personal page, fuel stations, take-by-code, notices, the message centre and the instant
 * activities. Pull to refresh reloads the orders. In grab-sheet mode (opened from a new-order
 * push, or set by HomeActivity after request 99) the temporary orders are shown.
 */
public class HomeFragmentNew extends BaseFragment {

    private static final String ARG_PARAM = "param";
    private static final String ACTION_ORDERS = "/api/v2/order/dispatchList";
    private static final String ACTION_MESSAGE = "/api/task/homeMessage";
    private static final String ACTION_OPEN = "/api/activity/instant/open";
    private static final int REQUEST_CODE = 98;

    @BindView(R.id.person)
    ImageView person;
    @BindView(R.id.czb)
    ImageView czb;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.mc)
    LinearLayout mClayout;
    @BindView(R.id.messageLinear)
    LinearLayout messageLinear;
    @BindView(R.id.ll_question)
    LinearLayout ll_question;
    @BindView(R.id.mesScan)
    ImageView mesScan;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.greetingTextView)
    TextView greetingTextView;
    @BindView(R.id.message_title)
    TextView message_title;
    @BindView(R.id.temTv)
    TextView temTv;
    @BindView(R.id.weatherCode)
    ImageView weatherCode;
    @BindView(R.id.mFixed)
    TextView mFixed;
    @BindView(R.id.mImmediateTitle)
    TextView mImmediateTitle;
    @BindView(R.id.mImmediate)
    RelativeLayout mImmediate;
    @BindView(R.id.mFixedLayout)
    LinearLayout mFixedLayout;
    @BindView(R.id.mImmediateNumber)
    TextView mImmediateNumber;
    @BindView(R.id.mImmediateImageView)
    ImmediateImage mImmediateImageView;
    @BindView(R.id.mMyButton)
    MyButton mMyButton;
    @BindView(R.id.tv_leader_tips)
    TextView tv_leader_tips;
    @BindView(R.id.tv_leader_look)
    TextView tv_leader_look;
    @BindView(R.id.mSearch)
    EditText mSearch;
    @BindView(R.id.mSearchBtn)
    TextView mSearchBtn;
    @BindView(R.id.mSearchNumber)
    TextView mSearchNumber;
    @BindView(R.id.mCancel)
    ImageView mCancel;
    @BindView(R.id.mMessage)
    TextView mMessage;

    /** The temporary orders' rows, shown instead of mFixedLayout in grab-sheet mode. */
    private LinearLayout mTempLayout;
    private Unbinder mUnbinder;
    private boolean grabSheet;
    /** The driver's activity switches, known once the person check has answered. */
    private CheckPerson checkPerson;

    public static HomeFragmentNew newInstance(String param) {
        HomeFragmentNew fragment = new HomeFragmentNew();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the temporary orders (true) or the fixed ones (false). If the view already exists the
     * orders are reloaded now; otherwise the flag is applied when the view is created.
     */
    public void setGrabSheet(boolean grabSheet) {
        this.grabSheet = grabSheet;
        if (mImmediate != null) {
            showGrabSheet();
            loadOrders();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_new, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mTempLayout = view.findViewById(R.id.mTempLayout);
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The message centre posts after loading and after each mark-as-read: the unread count changes.
        LiveEventBus.get(LiveEventBusUtils.MESSAGE_NUMBER, String.class).observe(getViewLifecycleOwner(), value -> loadMessageCount());
    }

    private void initView() {
        String name = PreferencesUtils.getString(getContext(), "userName");
        tvPerson.setText(TextUtils.isEmpty(name) ? PreferencesUtils.getString(getContext(), "loginName") : name);
        greetingTextView.setText(greeting());
        mImmediateTitle.setText("临时任务");
        swipeRefreshLayout.setOnRefreshListener(this::loadOrders);
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mCancel.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (s.length() == 0) {
                    search();
                }
            }
        });
        mCancel.setOnClickListener(v -> mSearch.setText(""));
        mSearchBtn.setOnClickListener(v -> search());
        showGrabSheet();
        loadOrders();
        // Orders loaded before the first position fix load again once it is stored (Config), so
        // their distances are the driver's; the listener goes with that fix.
        if (TextUtils.isEmpty(Config.latitude)) {
            MyLocationService locations = MyLocationService.getInstance(getContext());
            locations.registerListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    if (location.getAddrStr() == null) return;
                    locations.unregisterListener(this);
                    if (swipeRefreshLayout != null) swipeRefreshLayout.post(HomeFragmentNew.this::loadOrders);
                }
            });
        }
        load(RestClient.getService().getHomeMessage(RestClient.getData(ACTION_MESSAGE, model())), messages -> {
            if (messages != null && !messages.isEmpty()) {
                message_title.setText("通知公告：" + messages.get(0).getTitle());
            }
        });
        loadMessageCount();
        load(RestClient.getService().checkPerson(RestClient.getData("/api/user/info/check", model())), person -> {
            checkPerson = person;
            mImmediateImageView.setVisibility(person.instantActivityOpen == 1 || person.redPacketActivityOpen == 1 ? View.VISIBLE : View.GONE);
            mImmediateImageView.setUrl(person.instantImageUrl);
        });
    }

    private void showGrabSheet() {
        mImmediate.setSelected(grabSheet);
        mFixed.setSelected(!grabSheet);
        mTempLayout.setVisibility(grabSheet ? View.VISIBLE : View.GONE);
        mFixedLayout.setVisibility(grabSheet ? View.GONE : View.VISIBLE);
    }

    /**
     * Good morning / afternoon / evening by the hour of the day.
     */
    private static String greeting() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour < 12) {
            return "早上好";
        } else if (hour < 18) {
            return "下午好";
        }
        return "晚上好";
    }

    /** The stored driver and the last known position, as the requests of this page send them. */
    private ArriveShopSignBean model() {
        ArriveShopSignBean model = new ArriveShopSignBean();
        model.loginName = PreferencesUtils.getString(getContext(), "loginName");
        model.latitude = Config.latitude;
        model.longitude = Config.longitude;
        return model;
    }

    /**
     * Sends a request and hands a successful answer to the job while the view is still there.
     */
    private <T> void load(Call<Results<T>> call, InterfaceCallback<T> job) {
        call.enqueue(new Callback<Results<T>>() {
            @Override
            public void onResponse(Call<Results<T>> call, Response<Results<T>> response) {
                if (swipeRefreshLayout == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                Results<T> body = response.body();
                if (body == null) {
                    return;
                }
                IsLogin(body);
                if (body.isSuccess) {
                    job.callback(body.result);
                } else {
                    CommonUI.showFailToast(getActivity(), body.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<T>> call, Throwable t) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Loads the driver's fixed and temporary orders into their lists; the number of temporary
     * ones shows on mImmediate.
     */
    private void loadOrders() {
        load(RestClient.getService().neworderList(RestClient.getData(ACTION_ORDERS, model())), orders -> {
            greetingTextView.setText(greeting() + "，今日已完成" + orders.getTodayFinishedOrder() + "单");
            mFixedLayout.removeAllViews();
            mTempLayout.removeAllViews();
            if (orders.getFixedList() != null) {
                for (NewOrderBean.FixedListBean order : orders.getFixedList()) {
                    addOrder(mFixedLayout, order, order);
                }
            }
            List<NewOrderBean.TempListBean> temps = orders.getTempList() == null ? new ArrayList<>() : orders.getTempList();
            Gson gson = new Gson();
            for (NewOrderBean.TempListBean order : temps) {
                // One row for both kinds: a temporary order read as a fixed one, its freight (a number
                // there) as the fixed ones' text, with two decimals.
                NewOrderBean.FixedListBean fixed = gson.fromJson(gson.toJson(order), NewOrderBean.FixedListBean.class);
                fixed.setSendCarFreight(String.format("%.2f", order.getSendCarFreight()));
                addOrder(mTempLayout, fixed, order);
            }
            mImmediateNumber.setText(String.valueOf(temps.size()));
            mImmediateNumber.setVisibility(temps.isEmpty() ? View.GONE : View.VISIBLE);
            search();
        });
    }

    /**
     * One order's row: its points, each opening its batch screen, and the order's screens. bean is
     * the order as loaded (the same object for a fixed order), which the map reads.
     */
    private void addOrder(LinearLayout list, NewOrderBean.FixedListBean order, Serializable bean) {
        View row = LayoutInflater.from(getContext()).inflate(R.layout.item_home_order, list, false);
        ((TextView) row.findViewById(R.id.mOrderTitle)).setText("派车单 " + order.getSendCarNo() + "  " + order.getSendcarTime()
                + "  运费" + order.getSendCarFreight() + "元");
        LinearLayout points = row.findViewById(R.id.mPoints);
        StringBuilder numbers = new StringBuilder(order.getSendCarNo());
        for (PickUpGoodsInfoBean point : order.getPickUpGoodsInfo()) {
            TextView text = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_home_point, points, false);
            text.setText(point.getLinkMan() + "  " + point.getAddress() + "  " + point.getDistance() + "公里  "
                    + HomeViewModel.getStatusText(point.getSendCarState(), 0, 0));
            text.setOnClickListener(v -> openPoint(order, point, order.getSignXdContractFlag(), order.getNeedHealthCertificateFlag()));
            points.addView(text);
            numbers.append(',').append(point.getOrderNo());
        }
        // What the search matches: the order's and its points' numbers.
        row.setTag(numbers.toString());
        Intent map = new Intent(getActivity(), MapActivity.class);
        if (bean == order) {
            map.putExtra("bean", order);
        } else {
            map.putExtra("mTempbean", bean).putExtra("mBoolean", false);
        }
        row.findViewById(R.id.mMap).setOnClickListener(v -> startActivity(map));
        row.findViewById(R.id.mArrival).setOnClickListener(v -> startActivity(new Intent(getActivity(), WarehouseArrivalActivity.class)
                .putExtra("sendCarNo", order.getSendCarNo())));
        row.findViewById(R.id.mHandover).setOnClickListener(v -> startActivityForResult(new Intent(getActivity(), HandoverActivity.class)
                .putExtra("sendCarId", order.getSendCarId()).putExtra("sendcarTime", order.getSendcarTime()).putExtra("sendCarNo", order.getSendCarNo()), REQUEST_CODE));
        row.findViewById(R.id.mSort).setOnClickListener(v -> startActivity(new Intent(getActivity(), SortDistributionActivity.class)
                .putExtra("mSendCarId", String.valueOf(order.getSendCarId()))));
        row.findViewById(R.id.mPackages).setOnClickListener(v -> startActivity(new Intent(getActivity(), DispatchCarOrderActivity.class)
                .putExtra("sendCarId", String.valueOf(order.getSendCarId()))));
        list.addView(row);
    }

    /**
     * Opens a point's batch screen, once the driver has agreed to the order's transport contract
     * and confirmed the health certificate where the order asks for them.
     */
    private void openPoint(NewOrderBean.FixedListBean order, PickUpGoodsInfoBean point, int contract, int health) {
        if (contract == 1) {
            com.wj.ps.home.HomeViewModel.setProtocolDialog(getActivity(), agreed -> openPoint(order, point, 0, health),
                    String.valueOf(order.getSendCarId()), point.getOrderNo());
        } else if (health == 1) {
            new HealthCertificateDialogUtils().setDialog(getActivity(), new DialogNewInterface<String>() {
                @Override
                public void onYes(String type) {
                    openPoint(order, point, 0, 0);
                }

                @Override
                public void onNO(String type) {
                }
            }, order.getHealthCertificateDesc());
        } else {
            startActivity(new Intent(getActivity(), BatchActivity.class)
                    .putExtra("orderNo", point.getOrderNo())
                    .putExtra("mCollectFreightState", point.getCollectFreightState()));
        }
    }

    /** Shows only the rows whose order or point numbers hold the typed text, and how many. */
    private void search() {
        String key = mSearch.getText().toString().trim();
        int found = 0;
        for (LinearLayout list : new LinearLayout[]{mFixedLayout, mTempLayout}) {
            for (int i = 0; i < list.getChildCount(); i++) {
                boolean match = ((String) list.getChildAt(i).getTag()).contains(key);
                list.getChildAt(i).setVisibility(match ? View.VISIBLE : View.GONE);
                found += match && list.getVisibility() == View.VISIBLE ? 1 : 0;
            }
        }
        mSearchNumber.setText(key.isEmpty() ? "" : "找到" + found + "单");
    }

    private void loadMessageCount() {
        new MessageNewUtils().setNotifyCount(getContext(), new ResultInterface<String>() {
            @Override
            public void onResult(String count) {
                if (mMessage != null) {
                    mMessage.setText(count + "条未读");
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * A notice pushed to the driver (PushHelper posts "MESSAGE,<content>") shows in the message
     * panel; a pushed new, auto-grabbed or signed order (NEWORDER, AUTOQD, SIGN) reloads the orders.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPush(String event) {
        if (event.startsWith("MESSAGE,") && message_title != null) {
            message_title.setText("通知公告：" + event.substring("MESSAGE,".length()));
        } else if (("NEWORDER".equals(event) || "AUTOQD".equals(event) || "SIGN".equals(event)) && swipeRefreshLayout != null) {
            loadOrders();
        }
    }

    /** The instant activity running now: red envelopes or the recommend-a-driver prize. */
    private void openInstantActivity() {
        load(RestClient.getService().getOpen(RestClient.getData(ACTION_OPEN, model())), open -> {
            int state = open.getInstantActivityState();
            if (state == 1 && checkPerson != null && checkPerson.redPacketActivityOpen == 1) {
                startActivity(new Intent(getActivity(), RedEnvelopesActivity.class));
            } else if (state == 2 && checkPerson != null && checkPerson.instantActivityOpen == 1) {
                startActivity(new Intent(getActivity(), RecommendPrizeActivity.class));
            } else {
                ToastUtils.showLong("暂无活动");
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.person:
                startActivity(new Intent(getActivity(), PersonActivity.class));
                break;
            case R.id.czb:
                startActivity(new Intent(getActivity(), RefuelingActivity.class));
                break;
            case R.id.mesScan:
                startActivityForResult(new Intent(getActivity(), GetOrderByCodeActivity.class), REQUEST_CODE);
                break;
            case R.id.messageLinear:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.mMessageLayout:
                startActivity(new Intent(getActivity(), MessageNewActivity.class));
                break;
            case R.id.mFixed:
            case R.id.mImmediate:
                setGrabSheet(view.getId() == R.id.mImmediate);
                break;
            case R.id.mImmediateImageView:
                openInstantActivity();
                break;
            case R.id.greetingTextView:
            case R.id.mMyButton:
                swipeRefreshLayout.setRefreshing(true);
                loadOrders();
                break;
            case R.id.tv_leader_tips:
                tv_leader_tips.setVisibility(View.GONE);
                break;
            case R.id.tv_leader_look:
                startActivity(new Intent(getActivity(), LeaderProgressActivity.class));
                break;
            case R.id.start_ph:
                AppUtil.startPh("4000000000", getActivity());
                break;
            case R.id.goE:
                startActivity(new Intent(getActivity(), FragmentActivity.class)
                        .putExtra("title", getString(R.string.help))
                        .putExtra("url", "http://portal.example//h5/help.html"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A car taken by its code joins the driver's orders; orders handed over leave them.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            loadOrders();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}

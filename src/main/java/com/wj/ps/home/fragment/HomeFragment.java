/*
 * Runs the home screen: today's order counts and online time, the latest messages, the current
 * address, a free-time popup and a notice about the user's profile. onCreateView binds the views,
 * adds shadows to the cards, wires pull-to-refresh and starts one location request. onViewCreated
 * then loads the message list, the task counts and the profile check. Each request is an enqueued
 * Retrofit call whose Results body is checked for isSuccess, with errorMsg shown in a toast
 * otherwise. dialog_Time and queryFreeTime share the popup and its three text views, while local()
 * and BaseLocationListener share locationService and the failure counter.
 */
package com.wj.ps.home.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Common.WjApplication;
import com.WelvaNix.Library.Utils.AppUtil;
import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.WelvaNix.Library.Utils.TimeUtil;
import com.apkfuns.logutils.LogUtils;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.wangjie.shadowviewhelper.ShadowProperty;
import com.wangjie.shadowviewhelper.ShadowViewHelper;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.baidu.LocationService;
import com.wj.ps.bean.CheckPerson;
import com.wj.ps.bean.FreeTimes;
import com.wj.ps.bean.Message;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.request.FreeTime;
import com.wj.ps.bean.request.order.MesModel;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.common.FragmentActivity;
import com.wj.ps.common.listener.OnActionListener;
import com.wj.ps.common.util.ABTextUtil;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.freetime.FreeTimeActivity;
import com.wj.ps.home.adapter.MesAdapter;
import com.wj.ps.order.OrderActivity;
import com.wj.ps.push.PushActivity;
import com.wj.ps.service.RestClient;
import com.wj.ps.task.TaskActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment implements BaseFragment.OnHotelChangedListener {
    /**
     * Built in initList but only attached to mListView when the first successful message response
     * arrives, so the list stays empty until then.
     */
    MesAdapter mListAdapter;
    /**
     * Kept in fields so onDestroyView can cancel the pending message and count requests; call and
     * checkPerson are not cancelled there.
     */
    Call<Results<List<FreeTimes>>> call;
    Call<Results<List<Message>>> callUpdate;
    Call<Results<Token>> callCount;
    Call<Results<CheckPerson>> checkPerson;
    /**
     * Views inside the free-time popup, assigned by dialog_Time each time it builds the popup and
     * written by queryFreeTime's callback.
     */
    TextView date, carName;
    TextView time;

    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.mSwipeRefreshRecyclerView)
    RecyclerView mListView;

    @BindView(R.id.home_order)
    View home_order;

    @BindView(R.id.bgView)
    FrameLayout bgView;

    @BindDimen(R.dimen.roomNameHeight)
    int roomNameHeight;

    /**
     * Recreated on every free-time click; dismissDialog and the popup's own buttons close it.
     */
    PopupWindow popupWindow;

    @BindView(R.id.home_time)
    TextView homeTime;

    /**
     * 今日任务
     */
    @BindView(R.id.waitConfirm)
    TextView waitConfirm;  // 待确认
    @BindView(R.id.waitDelivery)
    TextView waitDelivery; // 待交车
    @BindView(R.id.waitSignIn)
    TextView waitSignIn;  // 待签收
    @BindView(R.id.Receipt)
    View Receipt;
    @BindView(R.id.Delivery)
    View Delivery;
    @BindView(R.id.mes_free)
    View mes_free;

    @BindView(R.id.ll_question)
    View ll_question;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.localAddress)
    TextView localAddress;

    @BindView(R.id.ic_arrow)
    ImageView ic_arrow;

    LocationService locationService;
    /**
     * Also stopped in onDestroyView so no location callback outlives the view.
     */
    boolean isFirst = true;
    /**
     * Counts location results whose log text contains 失败; it only grows, so once it passes 3 every
     * later failure raises the exit prompt.
     */
    int localCount = 0;

    /**
     * The argument is not passed to the fragment.
     */
    public static HomeFragment newInstance(String userName) {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, view);

        // A pull refreshes only the messages and the counts; the spinner is turned off by
        // getCallCount's callbacks, not by getMessage.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMessage(true);
                getCallCount();
            }
        });
        // Gives the four cards a 3dp offset shadow with a 2dp radius.
        showView(home_order);
        showView(Receipt);
        showView(Delivery);
        showView(mes_free);
        // Starts the first address lookup as soon as the view exists, before any click.
        local();
        return view;
    }

    void showView(View view) {
        float x = ABTextUtil.dip2px(getActivity(), 3);
        float y = ABTextUtil.dip2px(getActivity(), 3);
        ShadowViewHelper.bindShadowHelper(new ShadowProperty()
                        .setShadowRadius(ABTextUtil.dip2px(getActivity(), 2))
                , view, x, y);
    }

    @OnClick({R.id.home_order, R.id.Receipt, R.id.Delivery, R.id.mes_free, R.id.tv_person, R.id.mes, R.id.bgView
            , R.id.btnTask, R.id.start_ph, R.id.localAddress})
    void onClick(View view) {
        // The three order cards open OrderActivity with a state code via startOrder.
        switch (view.getId()) {
            case R.id.Receipt: // 待签收
                startOrder("3");
                break;
            case R.id.Delivery: // 待交车
                startOrder("2");
                break;
            case R.id.mes_free: // 空闲时间
                // The overlay behind the popup is shown first so a tap outside the popup lands on
                // bgView and closes both through dismissDialog.
                bgView.setVisibility(View.VISIBLE);
                dialog_Time(getActivity(), mes_free);
                break;
            case R.id.home_order: // 待调度
                startOrder("1");
                break;
            case R.id.tv_person:
                startActivityForResult(new Intent(getActivity(), FragmentActivity.class)
                        .putExtra("title", getString(R.string.my_personAll))
                , 0);
                break;
            case R.id.mes:
                startActivity(new Intent(getActivity(), PushActivity.class));
                break;
            case R.id.bgView:
                dismissDialog();
                break;
            case R.id.btnTask:
                startActivity(new Intent(getActivity(), TaskActivity.class));
                break;
            case R.id.start_ph:
                AppUtil.startPh("4000000000", getActivity());
                break;
            case R.id.localAddress:
                // Starts a new fix and, after a fixed 1000 ms, shows Config.localAddress; the
                // listener also writes this TextView when a fix arrives, so whichever runs last
                // wins.
                showProgressDialog();
                local();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        localAddress.setText(Config.localAddress);
                    }
                },1000);
                break;
        }
    }

    private void dismissDialog() {
        bgView.setVisibility(View.GONE);
        // Checking isShowing lets this run safely after the popup was already dismissed, as the
        // popup's buttons do.
        if (popupWindow != null)
            if (popupWindow.isShowing())
                popupWindow.dismiss();
    }

    void startOrder(String orderOperateSate) {
        // Uses request code 0 for every state, so a result cannot tell which card was opened.
        startActivityForResult(new Intent(getActivity(), OrderActivity.class)
                        .putExtra("orderOperateSate", orderOperateSate)
                , 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list must be set up before any message response arrives, because getMessage's
        // callback uses mListAdapter.
        initList();
        getCallCount();
        checkPerson();
    }


    void initList() {
        mListAdapter = new MesAdapter(getActivity(), new OnActionListener<Message>() {
            @Override
            public void onAction(Action action, Message data) {
                //消息详情
                startActivity(new Intent(getActivity(), PushActivity.class)
                        .putExtra("cur", data.messageType == 1 ? 0 : 1)
                );
            }
        });
        mListView.setHasFixedSize(true);
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getMessage(true);
    }

    /**
     * The flag is not read; every call requests type "1" messages for the stored login name and
     * replaces the whole list.
     */
    void getMessage(boolean isUpdate) {
        MesModel mesModel = new MesModel();
        mesModel.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        mesModel.messageType = "1";
        callUpdate = RestClient.getService().queryMessage(RestClient.getData("/api/order/message", mesModel));
        callUpdate.enqueue(new Callback<Results<List<Message>>>() {
            @Override
            public void onResponse(Call<Results<List<Message>>> call, Response<Results<List<Message>>> response) {
                Results<List<Message>> body = response.body();
                // IsLogin gets the body before the null check, so it also sees a null body.
                IsLogin(body);
                if (body != null) {
                    if (body.isSuccess) {
                        List<Message> dataList = body.result;
                        mListAdapter.setData(dataList);
                        // The adapter always shows the end-of-list state because the whole list
                        // comes in one response.
                        mListAdapter.setNoMoreData(true);
                        mListView.setAdapter(mListAdapter);
                    } else
                        CommonUI.showFailToast(getActivity(), body.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<List<Message>>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                ToastUtils.showLong("网络异常,请检测网络");

            }
        });
    }

    void getCallCount() {
        MesModel mesModel = new MesModel();
        mesModel.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        callCount = RestClient.getService().orderTaskList(RestClient.getData("/api/v2/order/task", mesModel));
        callCount.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                Results<Token> body = response.body();
                IsLogin(body);
                // Stopped before the body is checked so the spinner ends even on an empty or
                // failed response.
                swipeRefreshLayout.setRefreshing(false);
                if (body != null)
                    if (body.isSuccess) {
                        Token token = body.result;
                        /**
                         * 在线时间
                         */
                        String onlineTime = TimeUtil.formatTime(token.online_minute * 1000 * 60);
                        String[] onlineParts = onlineTime.split("-");
                        String day = "";
                        String hour = "";
                        String min = "";
                        // Integer.valueOf throws on a part that is not a number, which would end
                        // this callback before the counts are shown.
                        if (Integer.valueOf(onlineParts[0]) >= 1) {
                            day = onlineParts[0] + "天";
                        }
                        if (Integer.valueOf(onlineParts[1]) >= 1) {
                            hour = onlineParts[1] + "小时";
                        }
                        if (Integer.valueOf(onlineParts[2]) >= 1) {
                            min = onlineParts[2] + "分钟";
                        }
                        homeTime.setText("今日在线" + day + hour + min);
                        /***
                         * 刷新控件
                         */
                        swipeRefreshLayout.setRefreshing(false);
                        /**
                         * 视图变化
                         */
                        setTextNumber(waitConfirm, token.waitConfirm);
                        setTextNumber(waitDelivery, token.waitDelivery);
                        setTextNumber(waitSignIn, token.waitSignIn);
                    } else
                        CommonUI.showFailToast(getActivity(), body.errorMsg);
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // The fragment may already be detached when the failure arrives, so the activity
                // and the refresh view are checked before use.
                if (getActivity() != null) {
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                    ToastUtils.showLong("网络异常,请检测网络");

                }
            }
        });
    }

    /**
     * 空闲时间
     */
    void queryFreeTime(boolean showCount) {
        FreeTime freeTime = new FreeTime();
        freeTime.loginName = PreferencesUtils.getString(getContext(), "loginName");
        call = RestClient.getService().queryFreeTime(RestClient.getData("/api/order/carFreeTimeTop", freeTime));
        call.enqueue(new Callback<Results<List<FreeTimes>>>() {
            @Override
            public void onResponse(Call<Results<List<FreeTimes>>> call, Response<Results<List<FreeTimes>>> response) {
                if (response.body() != null) {
                    Results<List<FreeTimes>> body = response.body();
                    IsLogin(body);
                    List<FreeTimes> result = body.result;
                    // A null list or a failed call shows the server's message and leaves the popup
                    // as it was built.
                    if (result == null || !body.isSuccess) {
                        CommonUI.showFailToast(getActivity(), body.errorMsg);
                        return;
                    }
                    // Only the first car and its first day are shown; an empty list counts as no
                    // free time.
                    List<FreeTimes.CarFreeTimeDay> carFreeTimeDay = result.isEmpty() ? null : result.get(0).carFreeTimeDay;
                    if (carFreeTimeDay != null && carFreeTimeDay.size() > 0) {
                        carName.setText(result.get(0).carName);
                        date.setText(carFreeTimeDay.get(0).dayName);
                        // If the day has no time ranges, time keeps its layout text, while date
                        // and car name are still filled in.
                        if (carFreeTimeDay.get(0).carFreeTime.size() > 0)
                        time.setText(TimeUtil.getTimeFormat(carFreeTimeDay.get(0).carFreeTime.get(0).startTime, null, "HH:mm:ss") + "-"
                                + TimeUtil.getTimeFormat(carFreeTimeDay.get(0).carFreeTime.get(0).endTime, null, "HH:mm:ss"));
                    }else{
                        date.setText("还没设置空闲时间");
                    }


                }
            }

            @Override
            public void onFailure(Call<Results<List<FreeTimes>>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * Toggles the notice row: shown with the server's message when it is not blank, hidden when
     * blank or when the call does not succeed.
     */
    void checkPerson() {
        FreeTime freeTime = new FreeTime();
        freeTime.loginName = PreferencesUtils.getString(getContext(), "loginName");
        checkPerson = RestClient.getService().checkPerson(RestClient.getData("/api/user/info/check", freeTime));
        checkPerson.enqueue(new Callback<Results<CheckPerson>>() {
            @Override
            public void onResponse(Call<Results<CheckPerson>> call, Response<Results<CheckPerson>> response) {
                if (response.body() != null) {
                    Results<CheckPerson> body = response.body();
                    IsLogin(body);
                    CheckPerson checkPerson = body.result;
                    if (checkPerson == null || !body.isSuccess) {
                        ll_question.setVisibility(View.GONE);
                        CommonUI.showFailToast(getActivity(), body.errorMsg);
                        return;
                    }

                    if (!StringUtils.isBlank(checkPerson.message)) {
                        ll_question.setVisibility(View.VISIBLE);
                        tv_title.setText(checkPerson.message);
                    } else
                        ll_question.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Results<CheckPerson>> call, Throwable t) {
                // A network failure only logs, so the row keeps its current visibility.
                LogUtils.e(t.getMessage());

            }
        });

    }

    /**
     * Expects a whole-number string; e.g. "0" or "-1" hides the view, "5" shows "5", and a
     * non-numeric value makes Integer.valueOf throw.
     */
    void setTextNumber(TextView textView, String text) {
        if (text == null || Integer.valueOf(text) <= 0)
            textView.setVisibility(View.GONE);
        else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling keeps these callbacks from touching views after they are unbound; the
        // location service is stopped for the same reason.
        if (callUpdate != null) callUpdate.cancel();
        if (callCount != null) callCount.cancel();
        if (locationService != null) locationService.stop();
    }

    @Override
    public void onChanged() {
        LogUtils.e("onChanged ");
        getCallCount();
        checkPerson();
    }

    /**
     * 空闲时间
     */
    private void dialog_Time(Context context, View view) {
        // A new popup view is inflated on each click, so the date, car name and time fields always
        // point at the latest popup.
        View viewT = View.inflate(context, R.layout.dialog_time, null);
        showView(viewT);
        date = viewT.findViewById(R.id.date);
        carName = viewT.findViewById(R.id.carName);
        time = viewT.findViewById(R.id.time);
        viewT.findViewById(R.id.edTime).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons close the popup and the overlay before opening FreeTimeActivity.
                popupWindow.dismiss();
                dismissDialog();
                startActivity(new Intent(context, FreeTimeActivity.class));
            }
        });
        viewT.findViewById(R.id.more_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                dismissDialog();
                startActivity(new Intent(context, FreeTimeActivity.class));
            }
        });
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        // Nearly as wide as the screen (15dp narrower) and as tall as the roomNameHeight
        // dimension.
        popupWindow = new PopupWindow(viewT, width - ABTextUtil.dip2px(getActivity(), 15), roomNameHeight);
        // Not focusable, with outside touches allowed and a background set, so touches outside the
        // popup can close it.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The negative 8dp offset pulls the popup up so it overlaps the bottom of the anchor card.
        popupWindow.showAsDropDown(view, 0, ABTextUtil.dip2px(getActivity(), -8));
        // The data is requested after the popup is on screen, so the fields update when the
        // response arrives.
        queryFreeTime(true);
    }

    void local() {
        // Stops any earlier service first so only one lookup is running; each call builds a fresh
        // service and listener.
        if (locationService != null) locationService.stop();
        locationService = new LocationService(getActivity());
        BaseLocationListener locationListener = new BaseLocationListener(getActivity());
        locationService.registerListener(locationListener);
        locationService.start();//开始定位
    }

    /**
     * Inner class, so it writes straight into the fragment's localAddress view and localCount
     * field.
     */
    class BaseLocationListener extends BDAbstractLocationListener {
        private Context mContext;

        public BaseLocationListener(Context context) {
            mContext = context;
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stopping on the first callback turns each local() call into a single fix.
            locationService.stop();
            String address = location.getAddrStr();
            // A null address shows a tap-to-retry message; otherwise every 中国 in the address is
            // removed.
            localAddress.setText(address != null ? location.getAddrStr().replace("中国", "") : "定位失败，点击重试");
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
            // Adds detail to the log text by result type; only the three error types add text with
            // 失败, which is what the counter below looks for.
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

            // The whole text is searched, so 失败 inside the location description also counts as a
            // failure.
            if (sb.toString().contains("失败")) {
                localCount++;
            }
            // The first three failures are silent; from the fourth on, every failure shows the
            // prompt.
            if (localCount > 3 && sb.toString().contains("失败")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage("定位失败,手动重启App");
                builder.setTitle("提示");

                builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming calls the application's exit() instead of retrying.
                        WjApplication.getInstance().exit();

                    }
                });

                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
            Log.i("BaiduLocationApiDem", sb.toString());
        }
    }

}

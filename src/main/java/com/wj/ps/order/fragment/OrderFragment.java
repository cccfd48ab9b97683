/*
 * Shows a paged list of delivery orders for one order type, fetched from a REST service, and
 * builds one title view per order with pickup and delivery rows inside it. When the view is
 * created, refresh, scroll and reload listeners are attached and getOrders posts the shared
 * orderModel, which holds the login name, last known location, page number and search filter; each
 * successful page goes to initView, which builds rows with getView. Row buttons open a yes/no
 * dialog in isShowSucess, and most confirmed actions first take one location fix through local and
 * BaseLocationListener. The listener stores the fix in Config, then calls udapteOrder or callCard,
 * and a successful update runs onChanged, which resets paging and reloads. The state shared across
 * these steps is orderModel.startPage, mapViews (collapsible rows keyed by sendCarNo) and the
 * location fields in Config.
 */
package com.wj.ps.order.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.WelvaNix.Library.Utils.AppUtil;
import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.TimeUtil;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apkfuns.logutils.LogUtils;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.baidu.LocationService;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.SearchOrder;
import com.wj.ps.bean.iPmsOtaOrder;
import com.wj.ps.bean.iPmsOtaOrderDetail;
import com.wj.ps.bean.request.order.OrderModel;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.common.listener.OnActionListener;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.common.view.SwipeRefreshScroll;
import com.wj.ps.order.HandoverActivity;
import com.wj.ps.order.OrderActivity;
import com.wj.ps.order.OrderDetailActivity;
import com.wj.ps.service.RestClient;
import com.wj.ps.sign.SignActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as a hotel-change listener for BaseFragment; onChanged serves both that callback and
 * the reload after a successful order update.
 */
public class OrderFragment extends BaseFragment implements BaseFragment.OnHotelChangedListener {

    /**
     * Selects behaviour throughout: "1" shows the confirm button, "2" allows warehouse sign-in,
     * "3" shows distance, "4" uses the collapsed completed layout, "all" uses the waiting-order
     * endpoint and "search" sends no state filter. It is set only by newInstance.
     */
    String orderType = "";
    /**
     * Most recent list request, kept so onDestroyView can cancel it.
     */
    Call<Results<List<iPmsOtaOrder>>> call;
    @BindView(R.id.mSwipeRefreshRecyclerView)
    SwipeRefreshScroll mListView;
    /**
     * Holds only the page received last, because each successful response replaces it.
     */
    List<iPmsOtaOrder> list;
    boolean first = true;
    boolean initView = false;
    boolean showView = false;
    /**
     * A new instance is created on every call to local.
     */
    LocationService locationService;
    boolean flagSearch = true;
    /**
     * Request body reused for every page; startPage is its paging counter, advanced after each
     * successful response and set back to 1 by defInit.
     */
    OrderModel orderModel = new OrderModel();
    /**
     * Maps an order's sendCarNo to the rows that start hidden in type "4", so that order's arrow
     * can show or hide them together.
     */
    Map<String, List<View>> mapViews = new HashMap<>();
    private Unbinder mUnbinder;
    private String ACTION = "";
    boolean All;
    SearchOrder searchOrder;
    /**
     * Shared body for udapteOrder; every call overwrites all of the fields it sends.
     */
    OrderModel orderModelUpdate = new OrderModel();
    Call<Results<iPmsOtaOrderDetail>> callUpdate;
    /**
     * Index 0 opens the Baidu map app and any other index opens the Gaode map app, matching the
     * which value in showDialog.
     */
    String[] localtionNames = new String[]{"百度地图", "高德地图"};
    Call<Results<iPmsOtaOrderDetail>> callCard;

    /**
     * Assigns the type and optional filter straight onto the new instance; a null searchOrder
     * means no condition or time range is sent.
     */
    public static OrderFragment newInstance(String type, SearchOrder searchOrder) {
        OrderFragment fragment = new OrderFragment();
        fragment.orderType = type;
        fragment.searchOrder = searchOrder;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_order, container, false);
        // Binding fills mListView before onViewCreated runs; the unbinder is kept so onDestroyView
        // can release the bound views.
        mUnbinder = ButterKnife.bind(this, root);
        return root;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (orderType.equals("1") || orderType.equals("2")) {
            All = true;

        }

        // The listeners are attached before the first page is requested with init true, which puts
        // the list into its loading state.
        initView = true;
        ordersInitList();
        getOrders(true);
    }


    /**
     * With init true the list is reset and shows loading (first load, pull-to-refresh, reload);
     * with false it fetches the next page after a scroll reaches the bottom. The page number
     * always comes from orderModel.startPage.
     */
    void getOrders(final boolean init) {
        // Returns without a request when no list view is bound, for example after onDestroyView
        // has unbound it.
        if (mListView == null) {
            return;
        }
        if (init) {
            if (mListView != null) {
                mListView.setDelte();
            }
            mListView.setLoading();


        }

        // Location comes from Config, whose fields BaseLocationListener overwrites after each
        // successful fix.
        orderModel.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        orderModel.address = Config.localAddress;
        orderModel.latitude = Config.latitude;
        orderModel.longitude = Config.longitude;
        // "all" leaves orderOperateSate at whatever the model already holds, and "search" also
        // skips setting it, so only the numbered types send their own value as the state filter.
        if (orderType != null && orderType.equals("all")) {
            ACTION = "/api/v2/order/queryWaitOrder";

        } else {
            ACTION = "/api/v2/order/orderList";
            if (!orderType.equals("search")) {
                orderModel.orderOperateSate = orderType;
            }

        }

        // The filter is copied again on every request, so later pages use the same condition and
        // time range as the first one.
        if (searchOrder != null) {
            orderModel.condition = searchOrder.condition;
            orderModel.startTime = searchOrder.startTime;
            orderModel.endTime = searchOrder.endTime;
        }
        // getData pairs the endpoint path with the model to form the request; the call is kept so
        // it can be cancelled.
        call = RestClient.getService().orderList(RestClient.getData(ACTION, orderModel));

        call.enqueue(new Callback<Results<List<iPmsOtaOrder>>>() {
            @Override
            public void onResponse(Call<Results<List<iPmsOtaOrder>>> call, Response<Results<List<iPmsOtaOrder>>> response) {
                Results<List<iPmsOtaOrder>> result = response.body();
                // IsLogin receives the body before any check, even when it is null.
                IsLogin(result);

                mListView.showRecyclerView();
                if (result != null && result.isSuccess) {
                    if (list != null) {
                        list.clear();
                    }
                    list = result.result;
                    // On page 1 an empty result shows the empty layout. On later pages an empty
                    // result only shows a "no more orders" toast. For example, after a refresh
                    // page 1 loads and startPage becomes 2; if page 2 comes back empty, the toast
                    // shows and startPage still advances to 3.
                    if (orderModel.startPage == 1) {
                        initView(list);
                        if (list.size() == 0) {

                            mListView.showEmptyLayout(R.string.no_null);
                        } else {
                            mListView.showRecyclerView();
                        }
                    } else {
                        if (list.size() > 0) {
                            initView(list);
                            mListView.showRecyclerView();
                        } else {
                            Toast.makeText(getActivity(), "没有更多了订单", Toast.LENGTH_LONG).show();
                        }

                    }
                    orderModel.startPage++;
                } else {
                    // The error layout is shown only while the view and activity still exist. The
                    // server's errorMsg is used when a body arrived; a null body, for example from
                    // a non-2xx response, gets the default network message.
                    if (mListView != null && getActivity() != null) {
                        if (result != null) {
                            mListView.showErrorLayout(result.errorMsg);
                        } else {
                            mListView.showErrorLayout(R.string.error_network_default);
                        }
                    }

                }

            }

            @Override
            public void onFailure(Call<Results<List<iPmsOtaOrder>>> call, Throwable t) {
                // Transport failures such as a timeout or a cancelled call end here and show the
                // generic error layout when the view is still present.
                LogUtils.e(t.getMessage());
                if (mListView != null && getActivity() != null) {
                    mListView.showErrorLayout(R.string.err_text);
                }

            }
        });

    }


    /**
     * For each order it inflates a title view, passes it to mListView.setAdapter, fills in the
     * number, date and freight, and adds pickup rows (type 1 from orderTakeGoodsList) and delivery
     * rows (type 2 from orderDetailList) into order_content. Both lists must be non-null.
     */
    private void initView(List<iPmsOtaOrder> orders) {


        for (final iPmsOtaOrder item : orders) {
            View viewTilte = newView(R.layout.item_order_list_title, null);
            mListView.setAdapter(viewTilte);
            TextView orderNum = viewTilte.findViewById(R.id.orderNum);
            orderNum.setText(item.sendCarNo);
            TextView createTime = viewTilte.findViewById(R.id.createTime);
            // Keeps only the first 10 characters of createTime; a null value or one shorter than
            // 10 characters throws.
            createTime.setText(item.createTime.substring(0, 10));
            TextView customerName = viewTilte.findViewById(R.id.customerName);
            TextView sendCartotalGoodsFreight = viewTilte.findViewById(R.id.sendCartotalGoodsFreight);
            sendCartotalGoodsFreight.setText("￥" + item.sendCartotalGoodsFreight);
            final View confirm = viewTilte.findViewById(R.id.confirm);
            // Only type "1" lists show the confirm button.
            if (orderType != null && orderType.equals("1")) {
                confirm.setVisibility(View.VISIBLE);
            }
            final LinearLayout OrderContent = viewTilte.findViewById(R.id.order_content);

            final List<View> viewsAll = new ArrayList<>();
            //获取提货单
            List<iPmsOtaOrder.OrderDetailListEntity> takeGoods = item.orderTakeGoodsList;
            // In type "4" the label reads as actual freight instead of estimated freight, and the
            // pickup rows get the expand arrow.
            boolean flagTitle = false;
            if (orderType != null && orderType.equals("4")) {
                flagTitle = true;

            }
            if (flagTitle) {
                customerName.setText("运费:");
            } else {
                customerName.setText("预计运费:");
            }

            // pos counts pickup rows from 1. In type "4" only the second row starts hidden, has no
            // arrow and joins viewsAll; the other rows stay visible with an arrow. For example,
            // with three pickup rows, rows 1 and 3 show arrows and row 2 is collapsed.
            int pos=0;
            for (iPmsOtaOrder.OrderDetailListEntity detail : takeGoods) {
                final View viewContent;
                pos++;
                if (orderType != null && orderType.equals("4")) {
                    if (pos==2){
                        viewContent = getView(1, detail, false,item.sendCarNo);
                        viewContent.setVisibility(View.GONE);
                        viewsAll.add(viewContent);
                    }else {
                        viewContent = getView(1, detail, flagTitle,item.sendCarNo);

                    }
                } else {
                    viewContent = getView(1, detail, flagTitle,item.sendCarNo);
                }
                OrderContent.addView(viewContent);

            }

            List<iPmsOtaOrder.OrderDetailListEntity> orderReceiptList = item.orderDetailList;
            // Delivery rows never get an arrow. In type "4" every one of them starts hidden and
            // joins viewsAll.
            for (final iPmsOtaOrder.OrderDetailListEntity detail : orderReceiptList) {

                final View contentView = getView(2, detail, false,item.sendCarNo);
                if (orderType != null && orderType.equals("4")) {
                    contentView.setVisibility(View.GONE);
                    viewsAll.add(contentView);
                }

                OrderContent.addView(contentView);

            }
            // Stored even when the list is empty. A later order with the same sendCarNo replaces
            // the earlier order's list.
            mapViews.put(item.sendCarNo, viewsAll);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.e("点击" + System.currentTimeMillis());
                    // Confirms using the orderNum of the first delivery row, so orderDetailList
                    // must not be empty. A yes in the dialog leads through local to
                    // udapteOrder("1").
                    isShowSucess(item, OnActionListener.Action.confirm, orderReceiptList.get(0).orderNum);

                }
            });


        }


    }

    /**
     * Builds one content row: type 1 fills it from the entity's pickup fields and type 2 from its
     * delivery fields. showDetail controls the expand arrow, and sendCarNo is the key used to find
     * this order's collapsible rows in mapViews.
     */
    private View getView(final int type, final iPmsOtaOrder.OrderDetailListEntity entity, boolean showDetail, final String sendCarNo) {
        final View view = newView(R.layout.item_order_list_content, null);
        TextView orderTitleLocaltion = view.findViewById(R.id.order_Title_localtion);
        TextView orderStatus = view.findViewById(R.id.order_status);
        TextView startAddress = view.findViewById(R.id.startAddress);
        TextView startPersonName = view.findViewById(R.id.startPersonName);
        TextView addressLable = view.findViewById(R.id.lable_StartAddress);
        TextView startPersonLabel = view.findViewById(R.id.lable_startPersonName);
        TextView arrivalTimeLable = view.findViewById(R.id.lable_ArrivalTime);
        TextView startPersonPhone = view.findViewById(R.id.startPersonPhone);
        TextView arrivalTime = view.findViewById(R.id.arrivalTime);
        TextView distance = view.findViewById(R.id.distance);
        final TextView clientName = view.findViewById(R.id.clientName);
        final TextView projectName = view.findViewById(R.id.progectName);
        ImageView statusIco = view.findViewById(R.id.statusSrc);
        ImageView callPhone = view.findViewById(R.id.callProject);
        ImageView callPhoneClient = view.findViewById(R.id.callToClient);
        LinearLayout clientLayout = view.findViewById(R.id.clientLient);
        LinearLayout projectLayout = view.findViewById(R.id.projectLin);
        Button card = view.findViewById(R.id.card);
        TextView card_time = view.findViewById(R.id.card_time);
        final ImageView next = view.findViewById(R.id.next);
        if (showDetail) {
            next.setVisibility(View.VISIBLE);
        } else {
            next.setVisibility(View.GONE);
        }
        // Reads the visibility of the first collected row to decide the direction. If that row is
        // visible, all collected rows are hidden and the icon switches to unfold; otherwise all
        // are shown and the icon switches to fold. An empty or missing list does nothing.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<View> views = mapViews.get(sendCarNo);
                if (views != null && views.size() > 0) {
                    boolean flagOpen = false;
                    if (views.get(0).getVisibility() == View.VISIBLE) {
                        next.setImageResource(R.drawable.ic_btn_unfold);

                    } else {
                        flagOpen = true;
                        next.setImageResource(R.drawable.ic_btn_fold);
                    }
                    for (View item : views) {
                        if (flagOpen) {
                            item.setVisibility(View.VISIBLE);
                        } else {
                            item.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        //1-待确认，2-待提货，3-待签收，4-已完成(配送完成)
        String orderStateName = "";
        // States 1 to 4 map to the labels in the comment above; any other value leaves the status
        // text empty.
        orderStateName = entity.orderState == 1 ? "待确认" : entity.orderState == 2 ? "待提货" : entity.orderState == 3 ? "待签收" : entity.orderState == 4 ? "已完成" : "";
        orderStatus.setText(orderStateName);
        // Completed orders are drawn in green and every other state in orange.
        String orderStateColor = (entity.orderState == 4 ? "#37805E" : "#E9611D");
        orderStatus.setTextColor(Color.parseColor(orderStateColor));
        String textAddress = "";
        String addressRemark = "";
        String textName = null;
        int srcId = -1;
        String label1 = "";
        String label2 = "";
        String label3 = "";
        String time = "";
        String distanceText = "";
        // phone, longitude and latitude are each assigned exactly once in either branch, because
        // the click listeners below capture them.
        final String phone;
        double longitude;
        double latitude;

        if (type == 1) {
            projectLayout.setVisibility(View.GONE);
            clientLayout.setVisibility(View.GONE);
            textAddress = entity.startAddress;
            addressRemark = entity.startAddressRemark;
            textName = entity.startPersonName;
            phone = entity.startPersonPhone;
            longitude = entity.startLongitude;
            latitude = entity.startLatitude;
            time = TimeUtil.getDate(entity.takeTime, entity.takeTimeEnd);
            // A sign-in time longer than 5 characters counts as already signed in: the time is
            // shown and the sign-in button is hidden. Otherwise the button appears only in type
            // "2" lists.
            if (entity.warehouseSignInTime != null && entity.warehouseSignInTime.length() > 5) {
                card_time.setText("到仓库签到时间:" + entity.warehouseSignInTime);
                card.setVisibility(View.GONE);
                card_time.setVisibility(View.VISIBLE);
            } else {
                if (orderType.equals("2")) {
                    card.setVisibility(View.VISIBLE);
                } else {
                    card.setVisibility(View.GONE);
                }

                card_time.setVisibility(View.GONE);
            }

            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sign-in passes no order object, only the orderNum. A yes in the dialog leads
                    // through local to callCard.
                    isShowSucess(null, OnActionListener.Action.Card, entity.orderNum);
                }
            });

            srcId = R.drawable.img_take;
            label1 = "提货地址:";
            label2 = "提货人:";
            label3 = "要求提货时间:";


        } else {

            card.setVisibility(View.GONE);
            Button receipt = view.findViewById(R.id.Receipt);
            Button delivery = view.findViewById(R.id.Delivery);
            Button handover = view.findViewById(R.id.Handover);
            Button detail = view.findViewById(R.id.detail);
            textAddress = entity.endAddress;
            addressRemark = entity.endAddressRemark;
            textName = entity.endPersonName;
            time = TimeUtil.getDate(entity.distributionTime, entity.distributionTimeEnd);
            phone = entity.endPersonPhone;
            // Only type "3" lists show a distance; the value is shown exactly as the server sent
            // it, followed by km.
            if (orderType != null && orderType.equals("3")) {
                distanceText = "距离:" + entity.distance + "km";
            }
            // The client row appears only when clientName is non-empty. The project row and its
            // call icon depend on projectUserPhone, although the row displays projectUserName.
            if (!TextUtils.isEmpty(entity.clientName)) {
                clientLayout.setVisibility(View.VISIBLE);
                clientName.setText(entity.clientName);
            }
            if (!TextUtils.isEmpty(entity.projectUserPhone)) {
                projectLayout.setVisibility(View.VISIBLE);
                projectName.setText(entity.projectUserName);
            }
            if (!TextUtils.isEmpty(entity.projectUserPhone)) {
                callPhone.setVisibility(View.VISIBLE);

            }
            longitude = entity.endLongitude;
            latitude = entity.endLatitude;

            // State 2 shows the delivery, handover and detail buttons, and state 3 shows handover,
            // detail and receipt. States 1 and 4 keep the layout's other defaults, and unknown
            // states hide all four buttons.
            switch (entity.orderState) {
                case 1://待确认
                    break;
                case 2://待提货
                    delivery.setVisibility(View.VISIBLE);
                    handover.setVisibility(View.VISIBLE);
                    detail.setVisibility(View.VISIBLE);
                    break;
                case 3://待签收
                    handover.setVisibility(View.VISIBLE);
                    detail.setVisibility(View.VISIBLE);
                    receipt.setVisibility(View.VISIBLE);
                    break;
                case 4://已完成
                    detail.setVisibility(View.GONE);
                    break;
                default:
                    receipt.setVisibility(View.GONE);
                    delivery.setVisibility(View.GONE);
                    handover.setVisibility(View.GONE);
                    detail.setVisibility(View.GONE);
                    break;
            }

            // Runs after the switch, so the handover button stays hidden in every state.
            handover.setVisibility(View.GONE);

            delivery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A yes in the dialog leads through local to udapteOrder("2").
                    isShowSucess(null, OnActionListener.Action.Delivery, entity.orderNum);
                }
            });
            receipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the sign screen with request code 0 and passes the orderNum under the
                    // key "ids".
                    startActivityForResult(new Intent(getActivity(), SignActivity.class).putExtra("ids", entity.orderNum), 0);
                }
            });
            handover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), HandoverActivity.class).putExtra("ids", entity.orderNum));
                }
            });
            detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), OrderDetailActivity.class).putExtra("orderNum", entity.orderNum));
                }
            });
            // Tapping anywhere on a delivery row opens the same detail screen as the detail
            // button.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), OrderDetailActivity.class).putExtra("orderNum", entity.orderNum));
                }
            });
            srcId = R.drawable.img_send;
            label1 = "收货地址:";
            label2 = "收货人名称:";
            label3 = "要求配送时间:";
        }
        // In completed lists, tapping the address does nothing, and the address is shown as plain
        // text without the location icon.
        final boolean isCompleted = orderType != null && orderType.equals("4");
        orderTitleLocaltion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCompleted) {
                    // Offers navigation to this row's coordinates: the start point for pickup
                    // rows, the end point for delivery rows.
                    showDialog(longitude, latitude);
                }
            }
        });
        startPersonPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number, name and call icon all dial the same number: the start
                // person's for pickup rows and the end person's for delivery rows.
                AppUtil.startPh(phone, getActivity());
            }
        });
        callPhoneClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.startPh(phone, getActivity());
            }
        });
        startPersonName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.startPh(phone, getActivity());
            }
        });
        callPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.startPh(entity.projectUserPhone, getActivity());
            }
        });
        SpannableString ss;
        if (orderType != null && orderType.equals("4")) {
            orderTitleLocaltion.setText(textAddress);

        } else if (!TextUtils.isEmpty(textAddress)) {
            // Appends one placeholder character and covers it with the location icon, so the icon
            // follows the address. For example, a 10-character address puts the span on index 10
            // to 11. An empty address leaves the title untouched.
            Bitmap locationIcon = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.btn_location_nor);
            ImageSpan span = new ImageSpan(getActivity(), locationIcon);
            ss = new SpannableString(textAddress + "i");
            ss.setSpan(span, textAddress.length(), textAddress.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            orderTitleLocaltion.setText(ss);
        }

        statusIco.setImageResource(srcId);
        addressLable.setText(label1);
        startPersonLabel.setText(label2);
        arrivalTimeLable.setText(label3);
        startAddress.setText(addressRemark);
        if (textName != null && textName.length() != 0) {

            // Appends three placeholder characters and covers all three with the phone icon, from
            // index textName.length() to textName.length() + 3. A null or empty name leaves the
            // name text as inflated.
            ImageSpan span = new ImageSpan(getContext(), R.drawable.ic_phone_order);
            ss = new SpannableString(textName + "123");
            ss.setSpan(span, textName.length(), textName.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            startPersonName.setText(ss);
        } else {
            startPersonPhone.setText("");

        }
        // Runs whichever branch ran above, so the phone text always ends up as the phone value.
        startPersonPhone.setText(phone);
        arrivalTime.setText(time);
        distance.setText(distanceText);
        return view;
    }

    /**
     * Inflates with no parent, so the layout root's own layout params are not applied and the
     * caller must attach the view.
     */
    private View newView(int layoutID, String tag) {
        View view = LayoutInflater.from(getActivity()).inflate(layoutID, null);
        view.setTag(tag);
        return view;
    }

    /**
     * Called before each full reload: it drops the collapsible-row map, sets flagSearch and sets
     * paging back to page 1, so getOrders(true) starts again from the first page.
     */
    void defInit() {
        if (mapViews != null) {
            mapViews = new HashMap<>();
        }
        flagSearch = true;
        orderModel.startPage = 1;
    }


    void setSelectAll(boolean selectAll) {
    }


    /**
     * Shows a yes/no dialog whose message depends on the action. On yes, confirm, Delivery and
     * Card first take a location fix through local, Cannel_Handover updates straight away with
     * state "7", and Receipt sends nothing. OrderActivity.IS_RESULT_OK is set to -1 every time the
     * dialog opens.
     */
    void isShowSucess(final iPmsOtaOrder entity, final OnActionListener.Action type, final String ids) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        OrderActivity.IS_RESULT_OK = -1;
        String msg = "";
        msg = type.equals(OnActionListener.Action.confirm) ? "是否确认订单" :
                type.equals(OnActionListener.Action.View) ? "是否查看订单" :
                        type.equals(OnActionListener.Action.Receipt) ? "是否签收订单" :
                                type.equals(OnActionListener.Action.Delivery) ? "是否提货订单" :
                                        type.equals(OnActionListener.Action.Cannel_Handover) ? "是否取消订单" :
                                                type.equals(OnActionListener.Action.Card) ? "我已确认到达仓库进行签到？" : "";
        builder.setMessage(msg);
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The update calls take an array of order numbers, so the single id is wrapped as
                // a one-element array.
                String[] num = new String[]{ids};
                if (type.equals(OnActionListener.Action.confirm)) {
                    local(type, ids);
                } else if (type.equals(OnActionListener.Action.Cannel_Handover)) {
                    udapteOrder("7", num);
                } else if (type.equals(OnActionListener.Action.Receipt)) {
                } else if (type.equals(OnActionListener.Action.Delivery)) {
                    local(type, ids);
                } else if (type.equals(OnActionListener.Action.Card)) {
                    local(type, ids);
                }


            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();

    }

    /**
     * Creates a new location service for each action. The listener is given the service so it can
     * stop it on the first result; the action and ids are passed along so the listener knows which
     * update to send.
     */
    void local(OnActionListener.Action action, String ids) {
        locationService = new LocationService(getActivity());
        BaseLocationListener listener = new BaseLocationListener(getActivity(), action, ids);
        listener.mService = locationService;
        locationService.registerListener(listener);
        locationService.start();
    }


    /**
     * Pending calls are cancelled so their callbacks do not run against a destroyed view. The
     * route planner is finished and the views are unbound last, which sets mListView back to null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (call != null) {
            call.cancel();
        }
        if (callUpdate != null) {
            callUpdate.cancel();
        }
        if (callCard != null) {
            callCard.cancel();
        }
        BaiduMapRoutePlan.finish(getActivity());
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * Pull-to-refresh resets paging before reloading, and reaching the bottom loads the next page
     * without a reset. The reload button calls getOrders(true) without defInit, so it asks for
     * whatever page startPage currently holds.
     */
    void ordersInitList() {
        mListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                defInit();
                getOrders(true);
            }
        });
        mListView.setOnScrollChangeListener(new SwipeRefreshScroll.OnScrollListener() {
            @Override
            public void OnScrollChange(boolean isButom) {
                LogUtils.d("底部=" + isButom);
                LogUtils.e("" + orderModel.startPage);
                if (isButom) {
                    getOrders(false);

                }

            }
        });
        mListView.setOnReloadBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOrders(true);

            }
        });

    }


    /**
     * The callers use state "1" for confirm, "2" for delivery and "7" for cancelling a handover.
     * For "1" the address and coordinates are sent as null; other states send the Config location.
     * A progress dialog stays up until the response arrives. Success reloads the list, a server
     * error shows errorMsg, and a null body only closes the dialog.
     */
    void udapteOrder(final String orderOperateSate, String[] orderNums) {
        showProgressDialog();
        orderModelUpdate.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        orderModelUpdate.orderNums = orderNums;
        orderModelUpdate.orderOperateSate = orderOperateSate;
        if (orderOperateSate != null && orderOperateSate.equals("1")) {
            orderModelUpdate.address = null;
            orderModelUpdate.latitude = null;
            orderModelUpdate.longitude = null;

        } else {
            orderModelUpdate.address = Config.localAddress;
            orderModelUpdate.latitude = Config.latitude;
            orderModelUpdate.longitude = Config.longitude;

        }
        callUpdate = RestClient.getService().updateOrderState(RestClient.getData("/api/order/updateOrderState", orderModelUpdate));
        callUpdate.enqueue(new Callback<Results<iPmsOtaOrderDetail>>() {
            @Override
            public void onResponse(Call<Results<iPmsOtaOrderDetail>> call, Response<Results<iPmsOtaOrderDetail>> response) {
                Results<iPmsOtaOrderDetail> results = response.body();
                dismissProgressDialog();
                if (results != null) {
                    if (results.isSuccess) {
                        onChanged();

                    } else {
                        CommonUI.showFailToast(getActivity(), results.errorMsg);
                    }

                }

            }

            @Override
            public void onFailure(Call<Results<iPmsOtaOrderDetail>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                dismissProgressDialog();
                ToastUtils.showLong( "网络异常,请检测网络");
            }
        });


    }

    /**
     * Shared by the hotel-change callback and successful updates: it resets the list state and
     * reloads from page 1.
     */
    @Override
    public void onChanged() {
        LogUtils.e("onChanged");
        defInit();
        getOrders(true);

    }

    /**
     * autoDismiss is off, so the callback dismisses the dialog itself.
     * alwaysCallSingleChoiceCallback makes a single tap act at once. which 0 opens the Baidu map
     * app and any other value opens the Gaode map app.
     */
    void showDialog(final double Longitude, final double Latitude) {
        new MaterialDialog.Builder(getActivity())
                .autoDismiss(false)
                .title("请选择导航")
                .items(localtionNames)
                .alwaysCallSingleChoiceCallback()
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        dialog.dismiss();
                        if (which == 0) {

                            openBaiduMap(Longitude, Latitude, "");
                        } else {
                            openGaoDeMap(Longitude, Latitude, "");
                        }
                        return false;
                    }
                })
                .show();

    }

    /**
     * 打开百度地图
     */
    private void openBaiduMap(double lon, double lat, String name) {
        // Builds a driving-route intent URI with the origin taken from Config (latitude first) and
        // the destination at lat,lon, then parses it with Intent.getIntent. It launches only when
        // the Baidu map package is installed, and parse or launch errors are only printed.
        try {
            Intent intent = Intent.getIntent("intent://map/direction?origin=latlng:" +
                    Config.latitude + "," + Config.longitude + "|name:我的位置&destination=latlng:" +
                    lat + "," + lon + "|name:" + name + "&mode=driving&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            if (isInstallPackage("com.baidu.BaiduMap")) {
                startActivity(intent); //启动调用
            } else {
                Toast.makeText(getActivity(), "没有安装百度地图", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A package counts as installed when the package manager knows it.
     */
    private boolean isInstallPackage(String packageName) {
        try {
            getActivity().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开高德地图
     */
    private void openGaoDeMap(double lon, double lat, String name) {
        try {
            StringBuffer stringBuffer = new StringBuffer()
                    .append("androidamap://navi?sourceApplication=")
                    .append(name);
            if (!TextUtils.isEmpty(name)) {
                stringBuffer.append("&poiname=").append(name);
            }
            stringBuffer.append("&lat=").append(lat)
                    .append("&lon=").append(lon)
                    .append("&dev=").append(1)
                    .append("&style=").append(2);

            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
            if (isInstallPackage("com.autonavi.minimap")) {
                intent.setPackage("com.autonavi.minimap");
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "没有安装高德地图", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses its own local OrderModel instead of orderModelUpdate, and sends the Config location to
     * the warehouse sign-in endpoint. On success it reloads the list and shows a sign-in success
     * toast.
     */
    void callCard(String[] orderID) {
        OrderModel orderModelUpdate = new OrderModel();
        showProgressDialog();
        orderModelUpdate.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        orderModelUpdate.orderNums = orderID;
        orderModelUpdate.address = Config.localAddress;
        orderModelUpdate.latitude = Config.latitude;
        orderModelUpdate.longitude = Config.longitude;
        callCard = RestClient.getService().updateOrderState(RestClient.getData("/api/v3/order/warehouse/signin", orderModelUpdate));


        callCard.enqueue(new Callback<Results<iPmsOtaOrderDetail>>() {
            @Override
            public void onResponse(Call<Results<iPmsOtaOrderDetail>> call, Response<Results<iPmsOtaOrderDetail>> response) {
                Results<iPmsOtaOrderDetail> results = response.body();
                dismissProgressDialog();
                if (results != null) {
                    if (results.isSuccess) {
                        onChanged();
                        Toast.makeText(getActivity(), "签到成功", Toast.LENGTH_LONG).show();
                    } else {
                        CommonUI.showFailToast(getActivity(), results.errorMsg);
                    }

                }

            }

            @Override
            public void onFailure(Call<Results<iPmsOtaOrderDetail>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                dismissProgressDialog();
                ToastUtils.showLong( "网络异常,请检测网络");
            }
        });

    }

    /**
     * Carries the pending action and order number from local to the moment a fix arrives. mService
     * must be set before the service starts, because onReceiveLocation stops it first.
     */
    class BaseLocationListener extends BDAbstractLocationListener {
        private OnActionListener.Action type;
        private String ids;
        private Context mContext;
        LocationService mService;

        public BaseLocationListener(Context context, OnActionListener.Action type, String ids) {
            mContext = context;
            this.type = type;
            this.ids = ids;
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stopping here means each action gets exactly one location result.
            mService.stop();
            // The text is logged at the end. Its wording also picks the branch below: the
            // server-error, network-exception and criteria-exception descriptions contain "失败"
            // (failed).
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
            if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());// 单位：公里每小时
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());
                sb.append("\nheight : ");
                sb.append(location.getAltitude());// 单位：米
                sb.append("\ndirection : ");
                sb.append(location.getDirection());// 单位度
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");

            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                // 运营商信息
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append("\noperationers : ");
                sb.append(location.getOperators());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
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
            sb.append(location.getLocationDescribe());// 位置语义化信息
            // When the fix failed, the user can still submit. The update then sends whatever
            // location Config already held.
            if (sb.toString().contains("失败")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                String msg = "定位失败是否继续提交";
                builder.setMessage(msg);
                builder.setTitle("提示");
                builder.setPositiveButton("继续提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String[] num = new String[]{ids};
                        if (type.equals(OnActionListener.Action.confirm)) {
                            udapteOrder("1", num);
                        } else if (type.equals(OnActionListener.Action.Cannel_Handover)) {
                            udapteOrder("7", num);
                        } else if (type.equals(OnActionListener.Action.Receipt)) {
                        } else if (type.equals(OnActionListener.Action.Delivery)) {
                            udapteOrder("2", num);
                        } else if (type.equals(OnActionListener.Action.Card)) {
                            callCard(num);
                        }
                    }
                });
                builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();

            } else {

                // Config is refreshed only when the fix has an address. Latitude and longitude are
                // stored as strings, and "中国" is removed from the address, so an address starting
                // with it keeps only the rest.
                String[] num = new String[]{ids};
                String address = location.getAddrStr();
                if (address != null) {

                    Config.city = location.getCity() + "";
                    Config.latitude = location.getLatitude() + "";
                    Config.longitude = location.getLongitude() + "";
                    Config.localAddress = address.replace("中国", "");

                }
                // Uses the same action-to-request mapping as the failure branch: confirm sends
                // "1", Cannel_Handover sends "7", Delivery sends "2", Card calls callCard, and
                // Receipt sends nothing.
                if (type.equals(OnActionListener.Action.confirm)) {
                    udapteOrder("1", num);
                } else if (type.equals(OnActionListener.Action.Cannel_Handover)) {
                    udapteOrder("7", num);
                } else if (type.equals(OnActionListener.Action.Receipt)) {
                } else if (type.equals(OnActionListener.Action.Delivery)) {
                    udapteOrder("2", num);
                } else if (type.equals(OnActionListener.Action.Card)) {
                    callCard(num);
                }
            }
            Log.i("BaiduLocationApiDem", sb.toString());
        }

    }
}

/*
 * Shows a courier's delivery orders of one order type as a list of inflated item views and lets
 * the user act on each order. getOrders posts a list query with the stored login name, and its
 * callback hands the results to initView. initView builds one item per order, adds one address row
 * per receiver, and wires the buttons to the cancel, pick-up, finish and sign requests. Each of
 * those requests goes through the same priceUpdate service call with a different path, and any
 * response reloads the list through getOrders. orderType and flag are kept in the arguments
 * Bundle, so the fragment is meant to be built with newInstance.
 */
package com.wj.ps.push.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.wj.ps.R;
import com.wj.ps.bean.OrderList;
import com.wj.ps.bean.ReceiverInfoBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.request.RequestMes;
import com.wj.ps.bean.request.order.MesModel;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.common.FragmentActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.common.view.SwipeRefreshScroll;
import com.wj.ps.service.RestClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskSendFragment extends BaseFragment implements BaseFragment.OnHotelChangedListener {

    /**
     * Order-type string passed as the first argument of RestClient.getData for the list query, in
     * the position where the action methods pass an API path; empty until set from the arguments.
     */
    String orderType = "";

    /**
     * Pending list request, kept so onDestroyView can cancel it.
     */
    Call<Results<List<OrderList>>> call;
    /**
     * Each action keeps its own Call field, and each new request of that action overwrites it.
     */
    Call<Results<Token>> callPrice;
    Call<Results<Token>> callOrder;
    Call<Results<Token>> callSigned;
    /**
     * Request body of the latest list query, rebuilt on every getOrders call.
     */
    RequestMes orderModel;
    /**
     * System layout inflater, set in onCreateView and used to inflate the dialog views, so
     * Delivery and Cannel rely on onCreateView having run.
     */
    LayoutInflater mInflater;
    boolean flag = false;
    Call<Results<Token>> callOk;

    /**
     * Stores both values in the arguments Bundle as well as in the fields. The system re-creates
     * fragments with the no-argument constructor and restores only the arguments, so the Bundle is
     * what keeps the values.
     */
    public static TaskSendFragment newInstance(String orderType, boolean flag) {
        TaskSendFragment fragment = new TaskSendFragment();
        Bundle args = new Bundle();
        args.putString("orderType", orderType);
        args.putBoolean("flag", flag);
        fragment.setArguments(args);
        // The fields are also set directly so they hold before onCreateView, which then reloads
        // them from the Bundle.
        fragment.orderType = orderType;
        fragment.flag = flag;
        return fragment;
    }

    /**
     * Unbinder returned by ButterKnife; onDestroyView releases it and sets it to null.
     */
    private Unbinder bind;
    /**
     * Set by the generated binding during ButterKnife.bind; null before onCreateView and again
     * after unbind.
     */
    @BindView(R.id.mSwipeRefreshRecyclerView)
    SwipeRefreshScroll mListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order, container, false);
        // Values from the arguments override the fields; missing keys fall back to an empty string
        // and false.
        if (getArguments() != null) {
            orderType = getArguments().getString("orderType", "");
            flag = getArguments().getBoolean("flag", false);
        }
        mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Binding happens before the view is returned, so mListView is already set when
        // onViewCreated calls getOrders.
        bind = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First load; getOrders returns at once if mListView is not bound.
        getOrders(true);
    }

    /**
     * Inflates a layout with no parent and tags it with name, which every caller passes as null.
     * It also calls listView, so the list's refresh and reload listeners are set only once at
     * least one item has been inflated.
     */
    private View newView(int id, String name) {
        View v = LayoutInflater.from(getActivity())
                .inflate(id, null);
        v.setTag(name);
        listView();
        return v;
    }

    /**
     * Pull-to-refresh clears the list, logs through defInit and reloads, while the reload button
     * only calls getOrders, which clears the list itself.
     */
    void listView() {
        mListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mListView.setDelte();
                defInit();
                getOrders(true);
            }
        });
        mListView.setOnReloadBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOrders(true);
            }
        });
    }

    /**
     * Every call clears the current items and rebuilds the whole list from the response; the
     * refresh argument does not change this.
     */
    void getOrders(boolean refresh) {
        if (mListView == null) {
            return;
        }
        // Clearing first removes items from an earlier load before initView adds the new ones.
        mListView.setDelte();
        mListView.setLoading();
        orderModel = new RequestMes();
        // The login name saved in preferences under the key loginName is sent with the query.
        orderModel.loginName = PreferencesUtils.getString(getActivity(), "loginName");

        call = RestClient.getService().queryOrderList(RestClient.getData(orderType, orderModel));
        call.enqueue(new Callback<Results<List<OrderList>>>() {
            @Override
            public void onResponse(Call<Results<List<OrderList>>> call, Response<Results<List<OrderList>>> response) {
                Results<List<OrderList>> body = response.body();
                // IsLogin receives the body before the null check, so it also sees null bodies.
                IsLogin(body);
                if (body != null) {
                    // A successful body builds the items and then picks the layout, for example
                    // two orders give two items and the recycler view, zero orders give the empty
                    // layout with its message. An unsuccessful or absent body shows the default
                    // network error.
                    if (body.isSuccess) {
                        List<OrderList> results = body.result;
                        if (mListView != null) {
                            mListView.showRecyclerView();
                        }
                        initView(results);
                        if (results.size() == 0) {
                            mListView.showEmptyLayout("没有配送单");
                        } else {
                            mListView.showRecyclerView();
                        }
                    } else {
                        mListView.showErrorLayout(R.string.error_network_default);
                    }
                } else {
                    mListView.showErrorLayout(R.string.error_network_default);
                }
            }

            @Override
            public void onFailure(Call<Results<List<OrderList>>> call, Throwable t) {
                // Retrofit also reports a cancelled call here, so a list request cancelled in
                // onDestroyView ends in this branch; the null check covers the case where the
                // binding has already been cleared.
                LogUtils.e(t.getMessage());
                if (mListView != null) {
                    mListView.showErrorLayout(R.string.error_network_default);
                }
            }
        });

    }

    /**
     * Each order's item view is added through setAdapter before its fields are filled. Every
     * listener captures its own order, so a click acts on that order's sendCarId.
     */
    private void initView(List<OrderList> mList) {

        for (final OrderList order : mList) {
            View view = newView(R.layout.item_view_task, null);

            mListView.setAdapter(view);
            TextView createTime = view.findViewById(R.id.createTime);
            TextView payment = view.findViewById(R.id.payment);
            ImageView order_type = view.findViewById(R.id.order_type);
            TextView senderAddress = view.findViewById(R.id.senderAddress);
            TextView carTypeName = view.findViewById(R.id.carTypeName);
            final LinearLayout address_lin = view.findViewById(R.id.address_lin);
            final Button sendOk = view.findViewById(R.id.sendOk);
            //仅包车订单（type == 1）显示完成配送按钮
            sendOk.setVisibility(order.type == 1 ? View.VISIBLE : View.GONE);
            // Appends one address row per receiver to address_lin, so an order with three
            // receivers gets three rows. Tapping a row's status text signs that receiver's
            // orderId, not the order's sendCarId.
            for (final ReceiverInfoBean bean : order.receiverInfo) {
                View addressView = newView(R.layout.item_order_view_address, null);
                TextView receiverAddress = addressView.findViewById(R.id.receiverAddress);
                final TextView receivePointNumber = addressView.findViewById(R.id.receivePointNumber);
                receiverAddress.setText(bean.receiverAddress);
                address_lin.addView(addressView);
                receivePointNumber.setText(bean.statusDesc);
                receivePointNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // String concatenation turns the id into text for the request body.
                        callSigned("" + bean.orderId);
                    }
                });
            }
            // Only the first sender's address is shown; a null or empty sender list leaves the
            // field blank.
            if (order.senderInfo != null && order.senderInfo.size() > 0) {
                senderAddress.setText(order.senderInfo.get(0).address);
            } else {
                senderAddress.setText("");
            }
            carTypeName.setText("需求车型:" + order.carTypeName);
            payment.setText("¥" + order.payment);
            // type 1 selects img_baoche and any other value selects img_moment, the same test that
            // controls the visibility of sendOk.
            order_type.setImageResource(order.type == 1 ? R.drawable.img_baoche : R.drawable.img_moment);
            createTime.setText(order.createTime);
            // confirm opens the cancel dialog, Delivery opens the pick-up confirmation, detail
            // opens FragmentActivity with isHistory set to true, and sendOk finishes the order.
            view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Cannel("" + order.sendCarId);
                }
            });
            view.findViewById(R.id.Delivery).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Delivery("" + order.sendCarId);
                }
            });
            view.findViewById(R.id.detail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), FragmentActivity.class)
                            .putExtra("title", getString(R.string.orderDetail))
                            .putExtra("id", "" + order.sendCarId)
                            .putExtra("isHistory", true));
                }
            });
            sendOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callSendOk("" + order.sendCarId);
                }
            });
        }
    }

    /**
     * Only logs; it runs before the reloads on pull-to-refresh and in onChanged.
     */
    void defInit() {
        LogUtils.e("pqy=defInit");
    }

    //提货
    void Delivery(final String sendCarId) {
        // In the pick-up dialog, btn_update dismisses and posts the pick-up and close only
        // dismisses. btn_Cannel opens FragmentActivity titled orderDisc with the sendCarId under
        // request code 0 and leaves this dialog open.
        View dialogView = mInflater.inflate(R.layout.dialog_app_order, null, false);
        TextView textView = dialogView.findViewById(R.id.title_version);
        textView.setText(Html.fromHtml("请确认订单<font color='#E9611D'>内容</font>和<font color='#E9611D'>价格</font>是否与现场操作一致"));
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView);
        // builder.show creates and displays the dialog in one step; the returned reference lets
        // the button handlers dismiss it.
        final Dialog dialog = builder.show();
        dialogView.findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callOrder_(sendCarId);
            }
        });
        dialogView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.btn_Cannel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getActivity(), FragmentActivity.class)
                                .putExtra("title", getString(R.string.orderDisc))
                                .putExtra("sendCarId", sendCarId)
                        , 0);
            }
        });
    }

    //取消订单
    void Cannel(final String sendCarId) {
        // Here only btn_update sends the cancel request; btn_Cannel and close both just dismiss,
        // so btn_Cannel behaves differently than in Delivery.
        View dialogView = mInflater.inflate(R.layout.dialog_app_order_cannel, null, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView);
        final Dialog dialog = builder.show();
        dialogView.findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callOrder(sendCarId);
            }
        });
        dialogView.findViewById(R.id.btn_Cannel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Posts the cancel path with sendCarId and the login name; the progress dialog is dismissed on
     * both success and failure.
     */
    void callOrder(String sendCarId) {
        showProgressDialog();
        MesModel model = new MesModel();
        model.sendCarId = sendCarId;
        model.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        callPrice = RestClient.getService().priceUpdate(RestClient.getData("/api/grab/order/cancel", model));
        callPrice.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                Results<Token> body = response.body();
                dismissProgressDialog();
                // The list reloads after any response, before the toast is chosen, and a null body
                // shows no toast at all.
                getOrders(true);
                IsLogin(body);
                if (body != null) {
                    if (body.isSuccess) {
                        CommonUI.showSuccessIconToast(getActivity(), "取消成功", 3000);
                    } else {
                        CommonUI.showFailToast(getActivity(), body.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                dismissProgressDialog();
                // A network failure shows a fixed message without reloading, so the list stays as
                // it was.
                CommonUI.showFailToast(getActivity(), "网络异常,请检测网络");
            }
        });
    }

    /**
     * Same flow as callOrder but posted to the chartered-car finish path; it is reached only from
     * sendOk, which is visible only for type 1 orders.
     */
    void callSendOk(String sendCarId) {
        showProgressDialog();
        MesModel model = new MesModel();
        model.sendCarId = sendCarId;
        model.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        callOk = RestClient.getService().priceUpdate(RestClient.getData("/api/grab/order/finish/charteredcar", model));
        callOk.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                Results<Token> body = response.body();
                dismissProgressDialog();
                getOrders(true);
                IsLogin(body);
                if (body != null) {
                    if (body.isSuccess) {
                        CommonUI.showSuccessIconToast(getActivity(), "完成配送", 3000);
                    } else {
                        CommonUI.showFailToast(getActivity(), body.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                dismissProgressDialog();
                CommonUI.showFailToast(getActivity(), "网络异常,请检测网络");
            }
        });
    }

    /**
     * Sends orderId instead of sendCarId, because signing acts on one receiver's order; its
     * success toast lasts 2000 ms where the others last 3000.
     */
    void callSigned(String orderId) {
        showProgressDialog();
        MesModel model = new MesModel();
        model.orderId = orderId;
        model.loginName = PreferencesUtils.getString(getActivity(), "loginName");

        callSigned = RestClient.getService().priceUpdate(RestClient.getData("/api/grab/order/sign", model));

        callSigned.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                Results<Token> body = response.body();
                dismissProgressDialog();
                getOrders(true);
                IsLogin(body);
                if (body != null) {
                    if (body.isSuccess) {
                        CommonUI.showSuccessIconToast(getActivity(), "签收成功", 2000);
                    } else {
                        CommonUI.showFailToast(getActivity(), body.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                dismissProgressDialog();
                CommonUI.showFailToast(getActivity(), "网络异常,请检测网络");
            }
        });
    }

    /**
     * Pick-up request, reached from the Delivery dialog's confirm button; objection is sent as an
     * empty string.
     */
    void callOrder_(String sendCarId) {
        showProgressDialog();
        MesModel model = new MesModel();
        model.sendCarId = sendCarId;
        model.objection = "";
        model.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        callOrder = RestClient.getService().priceUpdate(RestClient.getData("/api/grab/order/takegoods", model));
        callOrder.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                Results<Token> body = response.body();
                dismissProgressDialog();
                getOrders(true);
                IsLogin(body);
                if (body != null) {
                    if (body.isSuccess) {
                        CommonUI.showSuccessIconToast(getActivity(), "提货成功", 3000);
                    } else {
                        CommonUI.showFailToast(getActivity(), body.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                dismissProgressDialog();
                CommonUI.showFailToast(getActivity(), "网络异常,请检测网络");
            }
        });
    }

    /**
     * Cancels the pending list request, ends route planning through BaiduMapRoutePlan for the
     * activity, then releases the bindings, which sets mListView to null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (call != null) {
            call.cancel();
        }
        //完全取消 百度地圖
        BaiduMapRoutePlan.finish(getActivity());
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }

    /**
     * Reached through OnHotelChangedListener; it clears and reloads the list the same way
     * pull-to-refresh does.
     */
    @Override
    public void onChanged() {
        LogUtils.e("sendFragment");
        mListView.setDelte();
        defInit();
        getOrders(true);
    }
}

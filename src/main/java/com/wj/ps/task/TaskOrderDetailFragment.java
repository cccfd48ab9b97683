/*
 * Shows one order fetched from the server by sendCarId and type, and lets the user grab it.
 * onCreateView reads the arguments, binds the views, hides btnVis in history mode and starts the
 * detail request. Its response fills the text views and adds one inflated row for each consignor
 * and each consignee into two containers. The Delivery button sends the grab request, and its
 * success dialog sets RESULT_OK and finishes the activity, while confirm just finishes. Both
 * requests are kept in fields so onDestroyView can cancel them before the views are unbound.
 */
package com.wj.ps.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.ConsigneeInfoBean;
import com.wj.ps.bean.OrderDetail;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.request.order.MesModel;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.service.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskOrderDetailFragment extends BaseFragment {
    /**
     * Set in onCreateView and used only by isShowSuccess, so the success dialog needs onCreateView
     * to have run first.
     */
    LayoutInflater mInflater;
    @BindView(R.id.is_check)
    ImageView isCheck;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.carTypeName)
    TextView carTypeName;
    @BindView(R.id.needCarNum)
    TextView needCarNum;
    @BindView(R.id.arriveBeginTime)
    TextView arriveBeginTime;
    @BindView(R.id.optContent)
    TextView optContent;
    @BindView(R.id.goodsWeight)
    TextView goodsWeight;
    @BindView(R.id.goodsVolume)
    TextView goodsVolume;
    @BindView(R.id.explain)
    TextView explain;
    @BindView(R.id.expectDistance)
    TextView expectDistance;
    @BindView(R.id.payment)
    TextView payment;
    @BindView(R.id.pamentTypeDesc)
    TextView pamentTypeDesc;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.Delivery)
    Button Delivery;
    @BindView(R.id.order_type)
    ImageView orderType;
    /**
     * Made INVISIBLE when history is true. It still takes up its space in the layout, unlike GONE.
     */
    @BindView(R.id.btnVis)
    View btnVis;
    /**
     * Receives one row per consignee in the detail response. Rows are appended and never cleared.
     */
    @BindView(R.id.address_lin)
    LinearLayout address_lin;
    /**
     * Receives one row per consignor. Like address_lin, it only grows.
     */
    @BindView(R.id.address_start)
    LinearLayout address_start;
    /**
     * VISIBLE only when the order's type is 1, and GONE for every other type.
     */
    @BindView(R.id.isCarNumber)
    View isCarNumber;

    /**
     * sendCarId and type come from the arguments and are sent in both the detail request and the
     * grab request.
     */
    String sendCarId;
    String type;
    boolean history;
    /**
     * Both calls are kept so onDestroyView can cancel any request that is still running.
     */
    Call<Results<Token>> callGrab;
    Call<Results<OrderDetail>> callDetail;

    /**
     * The values are stored in fragment arguments, which onCreateView copies into the plain
     * fields. This factory is the only place that sets them.
     */
    public static TaskOrderDetailFragment newInstance(String sendCarId, boolean history, String type) {
        TaskOrderDetailFragment fragment = new TaskOrderDetailFragment();
        Bundle args = new Bundle();
        args.putString("sendCarId", sendCarId);
        args.putBoolean("history", history);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Non-null only between ButterKnife.bind and onDestroyView. It is nulled after unbinding, so a
     * repeated onDestroyView skips the unbind that would otherwise throw.
     */
    private Unbinder bind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // With no arguments, sendCarId and type stay null and history stays false, so the request
        // goes out with null ids.
        if (args != null) {
            sendCarId = args.getString("sendCarId");
            history = args.getBoolean("history");
            type = args.getString("type");
        }
        View view = inflater.inflate(R.layout.fragment_task_order_detail, container, false);
        bind = ButterKnife.bind(this, view);
        // Must be set before any grab succeeds, because isShowSuccess inflates the dialog layout
        // with it.
        mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (history) {
            btnVis.setVisibility(View.INVISIBLE);
        }
        getOrderDetails(true);
        return view;
    }

    /**
     * prefix is shown only when value has content. A blank or null value clears the view, so no
     * earlier value remains. Example: ("x", "12") shows "x12" and ("x", " ") shows "".
     */
    void setText(TextView textView, String prefix, String value) {
        if (StringUtils.isBlank(value)) {
            textView.setText("");
        } else {
            textView.setText(prefix + value);
        }
    }

    /**
     * Inflates with no parent, so the new view has no layout params until addView gives it the
     * container's defaults. Both callers pass a null tag.
     */
    private View newView(int viewId, String tag) {
        View view = LayoutInflater.from(getActivity()).inflate(viewId, null);
        view.setTag(tag);
        return view;
    }

    // 获取订单详情
    void getOrderDetails(boolean refresh) {
        MesModel mesModel = new MesModel();
        mesModel.sendCarId = sendCarId;
        mesModel.type = type;
        // loginName is read from stored preferences at call time, so it reflects the current
        // login.
        mesModel.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        callDetail = RestClient.getService().queryOrderDetail(RestClient.getData("/api/grab/order/detail", mesModel));
        callDetail.enqueue(new Callback<Results<OrderDetail>>() {
            @Override
            public void onResponse(Call<Results<OrderDetail>> call, Response<Results<OrderDetail>> response) {
                // Retrofit gives a null body for a non-2xx response. IsLogin receives results
                // before the null check, so it can be passed null.
                Results<OrderDetail> results = response.body();
                IsLogin(results);
                if (results == null) return;
                if (results.isSuccess) {
                    // Any exception while filling the views is only printed. Fields set before the
                    // throw keep their new values, and the ones after it stay as they were.
                    try {
                        OrderDetail orderDetail = results.result;
                        setText(createTime, "", orderDetail.createTime);
                        // type 1 selects img_baoche and shows isCarNumber. Any other value, such
                        // as 2, selects img_moment and hides it.
                        orderType.setImageResource(orderDetail.type == 1 ? R.drawable.img_baoche : R.drawable.img_moment);
                        isCarNumber.setVisibility(orderDetail.type == 1 ? View.VISIBLE : View.GONE);
                        // Each consignor adds an address_self row with address, name and phone.
                        // Running this again would add the same rows a second time.
                        for (ConsigneeInfoBean bean : orderDetail.consignorInfo) {
                            View view = newView(R.layout.address_self, null);
                            TextView addressView = view.findViewById(R.id.address_send);
                            TextView consignorView = view.findViewById(R.id.consignor_send);
                            TextView phoneView = view.findViewById(R.id.phone_send);
                            addressView.setText(bean.address);
                            consignorView.setText(bean.consignor);
                            // Concatenating "" turns phone into text. If phone is a null
                            // reference, the row shows the text "null".
                            phoneView.setText(bean.phone + "");
                            address_start.addView(view);
                        }
                        for (ConsigneeInfoBean bean : orderDetail.consigneeInfo) {
                            View view = newView(R.layout.item_order_view_address, null);
                            TextView textView = view.findViewById(R.id.receiverAddress);
                            textView.setText(bean.address);
                            address_lin.addView(view);
                        }
                        setText(carTypeName, "", orderDetail.carTypeName);
                        setText(needCarNum, "", orderDetail.needCarNum);
                        setText(arriveBeginTime, "", orderDetail.arriveBeginTime);
                        setText(optContent, "", orderDetail.optContent);
                        // Concatenation makes the value non-null before setText runs. A numeric 0
                        // shows as "0", and a null reference becomes the text "null", which is not
                        // blank and so is displayed.
                        setText(goodsWeight, "", orderDetail.goodsWeight + "");
                        setText(goodsVolume, "", orderDetail.goodsVolume + "");
                        setText(explain, "", orderDetail.explain);
                        setText(expectDistance, "", orderDetail.expectDistance);
                        setText(payment, "", orderDetail.payment + "");
                        setText(pamentTypeDesc, "", orderDetail.payMentTypeDesc);
                        setText(remark, "", orderDetail.remark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // The server's errorMsg is shown as is, and the views keep their layout
                    // defaults.
                    ToastUtils.showLong(results.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<OrderDetail>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // A call cancelled in onDestroyView also arrives here. The toast is skipped only
                // when the fragment has no activity.
                if (getActivity() != null)
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling before unbind keeps late callbacks away from view fields that unbind is about
        // to null. Retrofit reports a cancelled enqueued call through onFailure.
        if (callDetail != null) callDetail.cancel();
        if (callGrab != null) callGrab.cancel();
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }

    @OnClick({R.id.Delivery, R.id.confirm})
    public void onClick(View view) {
        // Both buttons share this handler, and the clicked view's id picks the action.
        switch (view.getId()) {
            case R.id.Delivery:
                callOrder();
                break;
            case R.id.confirm:
                // Finishes without setting a result, unlike the success dialog, which sets
                // RESULT_OK.
                getActivity().finish();
                break;
        }
    }

    // 抢单
    void callOrder() {
        // Every onResponse and onFailure path below dismisses this dialog before anything else, so
        // it does not stay open.
        showProgressDialog();
        MesModel mesModel = new MesModel();
        mesModel.type = type;
        mesModel.sendCarId = sendCarId;
        mesModel.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        // The grab request uses the same MesModel fields as the detail request, sent to the
        // "/api/grab/order" path through priceUpdate.
        callGrab = RestClient.getService().priceUpdate(RestClient.getData("/api/grab/order", mesModel));
        callGrab.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                Results<Token> results = response.body();
                dismissProgressDialog();
                IsLogin(results);
                if (results == null) return;
                if (results.isSuccess) {
                    isShowSuccess();
                } else {
                    ToastUtils.showLong(results.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                dismissProgressDialog();
                // A cancellation from onDestroyView ends quietly once the progress dialog has been
                // dismissed.
                if (call.isCanceled()) return;
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * Needs mInflater and an attached activity. The dialog's button dismisses it, then sets
     * RESULT_OK before finishing, so the starting activity receives that result.
     */
    void isShowSuccess(){
        View view = mInflater.inflate(R.layout.dialog_app_title, null, false);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setView(view);
        // show() returns the created dialog, which the button listener keeps so it can dismiss
        // that dialog.
        final Dialog dlalog = alertDialog.show();
        TextView textView = view.findViewById(R.id.title_version);
        textView.setText("恭喜您,抢单成功！");
        view.findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlalog.dismiss();
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });
    }
}

/*
 * Shows a courier's delivery exceptions for one month: two lateness counts and a list of order
 * rows for the selected category. onCreate seeds the year and month from the current date and
 * calls getErr. getErr clears the row container, posts the month to the exception endpoint and, on
 * success, fills the header through left and right and keeps orderList in orders. setListOrder
 * then turns one category list into rows through setTextView, while check remembers which tab is
 * highlighted so that later reloads show the same list. The month picker and the remark dialog
 * both end by calling getErr, so every change refetches the whole month.
 */
package com.wj.ps.person;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.TimeUtil;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.AddRemarkBean;
import com.wj.ps.bean.ErrorMes;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.request.FreeTime;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.common.view.WheelView;
import com.wj.ps.dialog.AddRemarkForErrorDialog;
import com.wj.ps.order.OrderDetailActivity;
import com.wj.ps.service.RestClient;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ErrorActivity extends BaseActivity implements AddRemarkForErrorDialog.InviteEnter {

    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.late)
    TextView late;
    @BindView(R.id.server_late)
    TextView serverLate;
    @BindView(R.id.devieteCheck)
    TextView devieteCheck;
    @BindView(R.id.backCheck)
    TextView backCheck;
    @BindView(R.id.yearView)
    LinearLayout yearView;
    @BindView(R.id.cancelOrder)
    LinearLayout cancelOrder;
    private Unbinder bind;
    /**
     * Lists from the last successful load. It stays null until then, and while it is null
     * setListOrder does nothing.
     */
    ErrorMes.OrderListEntity orders;
    /**
     * Held so onDestroy can cancel a load that is still in flight.
     */
    Call<Results<ErrorMes>> call;

    String yearValue;
    String monthValue;
    String day;
    String[] month_;
    AlertDialog.Builder alertDialog;
    WheelView wvMonth;

    /**
     * Set to 1 while the tab for list 2 is highlighted and 2 while the tab for list 4 is; getErr
     * maps it back to the list to redraw.
     */
    int check = 1;
    /**
     * The remark request, also cancelled in onDestroy.
     */
    Call<Results<Token>> callSend;

    /**
     * One request object reused by every add call, so each call overwrites its fields.
     */
    AddRemarkBean remarkRequest = new AddRemarkBean();
    AddRemarkForErrorDialog addRemarkForErrorDialog;
    /**
     * Order id and type of the row whose remark dialog was opened last; add sends these two
     * values.
     */
    String checkOrder;
    String checkType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        bind = ButterKnife.bind(this);
        // Items shown by the month wheel in dialog_Date.
        month_ = getResources().getStringArray(R.array.month_);
        setTitle("异常配送");
        String dayTime = TimeUtil.getDayTime(null);
        // The code expects a dash-separated string with the year first and the month second, and
        // keeps only those two parts.
        String[] split = dayTime.split("-");
        yearValue = split[0];
        monthValue = split[1];
        getErr();
    }

    void left(ErrorMes mes) {
        year.setText(yearValue + "年");
        month.setText(monthValue + "月");
    }

    void right(ErrorMes mes) {
        // fromHtml lets the count be coloured while the 次 suffix keeps the default text colour.
        late.setText(Html.fromHtml("<font color='#E9611D'>" + mes.warehouseLateNumber + "</font>次"));
        serverLate.setText(Html.fromHtml("<font color='#E9611D'>" + mes.arriveLateNumber + "</font>次"));
    }

    void getErr() {
        showProgressDialog();
        FreeTime freeTime = new FreeTime();
        freeTime.year = yearValue;
        freeTime.month = monthValue;
        // Old rows are removed before the request, so the list is empty while loading and stays
        // empty if the load fails. cancelOrder is null once unbind has cleared the bindings.
        if (cancelOrder != null) cancelOrder.removeAllViews();
        freeTime.loginName = PreferencesUtils.getString(this, "loginName");
        String url = "/api/v2/user/exceptionOrder";
        call = RestClient.getService().exceptionOrder(RestClient.getData(url, freeTime));
        call.enqueue(new Callback<Results<ErrorMes>>() {
            @Override
            public void onResponse(Call<Results<ErrorMes>> call, Response<Results<ErrorMes>> response) {
                // The progress dialog is dismissed for every response; a null body does nothing
                // else.
                dismissProgressDialog();
                if (response.body() != null) {
                    Results<ErrorMes> results = response.body();
                    IsLogin(results);
                    if (results.isSuccess) {
                        ErrorMes result = results.result;
                        left(result);
                        right(result);

                        // Rows were already cleared before the request, so clear is false below.
                        orders = result.orderList;
                        // show the list of the tab that is currently selected
                        setListOrder(check==1?2:4,false);
                    } else {
                        // The server's error message is shown as a toast with an attention icon
                        // for 2000 ms.
                        CommonUI.showSuccessIconToast(getApplicationContext(),
                                results.errorMsg, 2000, R.drawable.ic_attention_bigger);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<ErrorMes>> call, Throwable t) {
                // Failures, including a call cancelled by onDestroy, are only logged.
                dismissProgressDialog();
                LogUtils.e(t.getMessage());
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        // Both requests are cancelled so their callbacks do not run against a destroyed screen.
        // add's onFailure checks isCanceled for this case.
        if (call != null) call.cancel();
        if (callSend != null) callSend.cancel();
    }

    /**
     * Opens a month wheel for a date passed as year-month-day. Only the month can change, and
     * yearValue is reset from the first part of the string. For example, "…-07-1" gives
     * Integer.valueOf("07") = 7, which selects wheel index 6. A month part that is not numeric
     * throws NumberFormatException.
     */
    void dialog_Date(String date) {
        if (date == null) return;
        String[] split = date.split("-");
        yearValue = split[0];
        int monthNumber = Integer.valueOf(split[1]);
        alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.wheel_view_month, null);
        wvMonth = view.findViewById(R.id.wheel_view_wv);
        TextView title = view.findViewById(R.id.title);
        wvMonth.setOffset(2);
        wvMonth.setItems(Arrays.asList(month_));
        // The wheel index is zero-based, hence minus one.
        wvMonth.setSeletion(monthNumber - 1);
        wvMonth.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                String s = yearValue;
            }
        });
        title.setText("请选择月份");
        // Not cancelable, so the dialog closes only through its two buttons.
        alertDialog.setCancelable(false).setView(view)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The first two characters of the chosen wheel item become monthValue, and
                        // the month is then refetched with the year unchanged.
                        monthValue = wvMonth.getSeletedItem().substring(0, 2);
                        getErr();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel keeps the current month and sends no request.
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * listType selects the list: 1 cancelOrder, 2 warehouseOrder, 3 backExceptionOrder, 4
     * arriveLateOrder, 5 deviateOrder. Only 2 and 4 move the tab highlight. Does nothing until a
     * successful load sets orders. With clear false, rows are appended to those already shown.
     */
    void setListOrder(int listType,boolean clear) {
        if (orders == null) return;
        // Passing false appends rows instead. getErr does this because it has already cleared the
        // container.
        if (clear) cancelOrder.removeAllViews();
        if (listType == 1) {
            setTextView(orders.cancelOrder, "取消订单");
        } else if (listType == 2) {
            // setBtnStatus also updates check, so a later getErr redraws this same list.
            setBtnStatus(true);
            setTextView(orders.warehouseOrder, "提货迟到异常");
        } else if (listType == 3) {
            setTextView(orders.backExceptionOrder, "返仓时间");
        } else if (listType == 4) {
            setBtnStatus(false);
            setTextView(orders.arriveLateOrder, "送货迟到异常");
        } else if (listType == 5) {
            setTextView(orders.deviateOrder, "偏离轨迹");
        }
    }


    void setTextView(List<ErrorMes.OrderListEntity.CancelOrderEntity> orderList, String tag) {
        // A null list adds nothing. With clear set to true, that leaves the container empty.
        if (orderList == null) return;
        // Labels are set per tag. Tags other than the two lateness ones leave orderNumLabel and
        // addressLabel empty.
        String orderNumLabel = "", timeLabel = "", operateTimeLabel = "", addressLabel = "";
        // One LayoutParams instance is shared by every row added in this call.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        params.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_RTL);

        for (final ErrorMes.OrderListEntity.CancelOrderEntity item : orderList) {
            View item_err = LayoutInflater.from(context).inflate(R.layout.item_error, null, false);
            TextView orderNum = item_err.findViewById(R.id.orderNum);
            TextView address = item_err.findViewById(R.id.address);
            TextView time = item_err.findViewById(R.id.time);
            TextView lookDetial = item_err.findViewById(R.id.lookDetial);
            TextView addRemark = item_err.findViewById(R.id.addRemark);
            TextView operateTime = item_err.findViewById(R.id.operateTime);
            // The tag is the same for every row, so the labels come out the same on each pass.
            // They are set inside the loop because lookDetial belongs to each inflated row.
            if (tag.equals("取消订单")) {
                timeLabel = "派单时间";
                operateTimeLabel = "取消时间";
            } else if (tag.equals("提货迟到异常")) {
                // For tags other than the two lateness ones, lookDetial keeps the visibility given
                // by the item layout.
                lookDetial.setVisibility(View.GONE);
                orderNumLabel = "派车单编号";
                timeLabel = "要求到仓";
                operateTimeLabel = "实际到仓";
                addressLabel = "到仓位置";
            } else if (tag.equals("返仓时间")) {
                timeLabel = "要求到仓时间";
                operateTimeLabel = "实际到仓时间";
            } else if (tag.equals("送货迟到异常")) {
                lookDetial.setVisibility(View.VISIBLE);
                orderNumLabel = "订单号";
                timeLabel = "要求签收时间";
                operateTimeLabel = "实际签收时间";
                addressLabel = "到店位置";
            } else if (tag.equals("偏离轨迹")) {
                timeLabel = "轨迹时间";
                operateTimeLabel = "轨迹偏离时间";
            }

            // Opens the order details screen, keyed by the row's orderNum.
            lookDetial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(ErrorActivity.this, OrderDetailActivity.class)
                            .putExtra("orderNum", item.orderNum));
                }
            });
            int color=R.color.primary_text;
            String remarkText ="";
            // A row without a remark gets a clickable "添加备注" prompt. A row with a remark shows it
            // in the muted colour and gets no listener, so tapping it does nothing.
            if (TextUtils.isEmpty(item.beLateRemark)) {
                addRemark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes orderId and type, which add later sends along with the remark
                        // text.
                        showDilog(item.orderId, item.type);
                    }
                });
                remarkText="添加备注";
            } else{
                remarkText=item.beLateRemark;
                color=R.color.text_40;
            }
            addRemark.setText(remarkText);
            addRemark.setTextColor(getResources().getColor(color));

            // Each line reads "label:value"; when the label is empty, the line starts with the
            // colon.
            orderNum.setText(orderNumLabel + ":" + item.orderNum);
            address.setText(addressLabel + ":" + item.address);
            time.setText(timeLabel + ":" + item.time);
            // Only the operate time sits in the red span. fromHtml parses the whole string, so any
            // markup in operateTimeLabel or operateTime is interpreted too.
            operateTime.setText(Html.fromHtml(operateTimeLabel + ":<font color='#f10c1a'>" + item.operateTime + "</font>"));
            item_err.setLayoutParams(params);
            cancelOrder.addView(item_err);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, and the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Two of these views show list 2 and two show list 4, each clearing old rows first; yearView
     * opens the month picker.
     */
    @OnClick({R.id.deviateOrderView, R.id.devieteCheck, R.id.yearView, R.id.backCheck, R.id.backExceptionOrderView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.deviateOrderView:
                setListOrder(2,true);
                break;
            case R.id.devieteCheck:
                setListOrder(2,true);
                break;
            case R.id.yearView:
                // The day part only makes a three-part string; dialog_Date reads just the year and
                // the month.
                dialog_Date(yearValue + "-" + monthValue + "-1");
                break;
            case R.id.backCheck:
                setListOrder(4,true);
                break;
            case R.id.backExceptionOrderView:
                setListOrder(4,true);
                break;
        }
    }

    /**
     * true highlights devieteCheck and mutes backCheck; false does the reverse. check becomes 1 or
     * 2 to match.
     */
    public void setBtnStatus(boolean normal_status) {
        check = normal_status ? 1 : 2;
        devieteCheck.setTextColor(getResources().getColor(normal_status ? R.color.white : R.color.text_40));
        devieteCheck.setBackgroundResource(normal_status ? R.drawable.bg_button_normal_rect : R.color.transparent);
        backCheck.setTextColor(getResources().getColor(normal_status ? R.color.text_40 : R.color.white));
        backCheck.setBackgroundResource(normal_status ? R.color.transparent : R.drawable.bg_button_normal_rect);
    }

    @Override
    public void enter(String beLateRemark) {
        add(beLateRemark);
    }

    public void showDilog(String id, String type) {
        checkOrder = id;
        checkType = type;
        // The dialog is created on first use and reused afterwards, with this activity as its
        // InviteEnter.
        if (addRemarkForErrorDialog == null) {
            addRemarkForErrorDialog = new AddRemarkForErrorDialog(this);
            addRemarkForErrorDialog.setInviteEnter(this);
        }
        addRemarkForErrorDialog.show();
        addRemarkForErrorDialog.showKeyboard();
    }

    /**
     * Sends the remark for the row stored by showDilog. remarkRequest is one shared object, so
     * every field is overwritten on each call. On success the month is reloaded through getErr.
     */
    public void add(final String beLateRemark) {
        showProgressDialog();
        remarkRequest.loginName = PreferencesUtils.getString(this, "loginName");
        remarkRequest.type = checkType;
        remarkRequest.beLateRemark = beLateRemark;
        remarkRequest.orderId = checkOrder;
        String url = "/api/order/late/remark";
        callSend = RestClient.getService().addRemark(RestClient.getData(url, remarkRequest));
        callSend.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                // A null body gets the same network-error toast as a failed call.
                Results result = response.body();
                dismissProgressDialog();
                if (result == null || !result.isSuccess) {
                    CommonUI.showFailToast(ErrorActivity.this,
                            result != null ? result.errorMsg : "网络异常,请检测网络");
                } else {
                    // The toast appends the order id. The reload refreshes the counts and redraws
                    // the current tab, so the row now shows its remark.
                    ToastUtils.showLong("添加备注成功" + checkOrder);
                    getErr();
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                dismissProgressDialog();
                // A call cancelled by onDestroy produces no toast.
                if (call.isCanceled()) return;
                CommonUI.showFailToast(ErrorActivity.this, "网络异常,请检测网络");
            }
        });
    }

}

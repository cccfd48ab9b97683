/*
 * Lets the user search orders by order number and a date range, then opens OrderActivity when the
 * server returns at least one match. Clicks from the bound views all reach onClick: the two date
 * fields open dialog_Date, timeWhere opens showTime to pick which date the range applies to,
 * btn_come clears the form, and btn_submit builds a SearchOrder and calls getOrders. getOrders
 * posts the conditions and, on a non-empty result, starts the Intent that onClick prepared just
 * before. Fields Y, isStartTime and curWhich carry state between the dialogs and the submit step.
 */
package com.wj.ps.order.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.WelvaNix.Library.Utils.TimeUtil;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.SearchOrder;
import com.wj.ps.bean.iPmsOtaOrder;
import com.wj.ps.bean.request.order.OrderModel;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.common.view.WheelView;
import com.wj.ps.order.OrderActivity;
import com.wj.ps.service.RestClient;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderQueryFragment extends BaseFragment {

  @BindView(R.id.ed_number) EditText edNumber;
  @BindView(R.id.start_time) TextView startTime;
  @BindView(R.id.start_end) TextView startEnd;
  @BindView(R.id.timeWhere) TextView timeWhere;

  /**
   * Endpoint path passed to RestClient.getData; getOrders sets it to the v2 path before each
   * request.
   */
  private String ACTION = "/api/order/orderList";
  private Unbinder mUnbinder;

  /**
   * Chooses which field a confirmed date goes to: true for startTime, false for startEnd; onClick
   * sets it just before opening dialog_Date.
   */
  boolean isStartTime = true;
  /**
   * Year, month and day strings of today, set in onViewCreated; dialog_Date replaces Y with the
   * year of the time it is given, and the dialog's title and confirm text read Y.
   */
  String Y, M, D;
  /**
   * 1-based index of the chosen entry in charSequences, sent as SearchOrder.condition; showTime
   * maps list position 0 to 1, and btn_come resets it to 1.
   */
  int curWhich = 1;
  String[] charSequences = { "下单时间", "提货时间", "到货时间" };
  WheelView wvMonth, wvvDay;
  String[] month, hour, minute;
  AlertDialog.Builder alertDialog;
  OrderModel orderModel;
  /**
   * Latest request, kept so onDestroyView can cancel it.
   */
  Call<Results<List<iPmsOtaOrder>>> call;
  /**
   * Built on submit before the request is sent, and started by the response callback only when
   * results come back.
   */
  Intent intent;

  List<iPmsOtaOrder> list;

  public static OrderQueryFragment newInstance() {
    return new OrderQueryFragment();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_order_query,container,false);
    this.mUnbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The yyyy-MM-dd pattern fixes the split order as year, month, day.
    String[] dateParts = TimeUtil.getDayTime("yyyy-MM-dd").split("-");
    Y = dateParts[0];
    M = dateParts[1];
    D = dateParts[2];
    hour = getResources().getStringArray(R.array.hour);
    minute = getResources().getStringArray(R.array.minute);
    month = getResources().getStringArray(R.array.month);
    // The label starts at the first condition, matching curWhich's initial value of 1.
    timeWhere.setText(charSequences[0].toString());
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Cancelling makes the pending callback reach onFailure with isCanceled true, where it returns
    // before showing a toast.
    if (call != null) {
      call.cancel();
    }
    if (mUnbinder != null) {
      mUnbinder.unbind();
      // Nulled so a second onDestroyView skips unbind, which throws IllegalStateException once
      // bindings are cleared.
      this.mUnbinder = null;
    }
  }

  /**
   * Expects time as year, month and day joined by '-'; month and day are parsed as ints to place
   * the wheels, so month 03 and day 15 select month index 2 and day index 14.
   */
  void dialog_Date(String time) {
    if (time == null) return;
    String[] dateParts = time.split("-");
    Y = dateParts[0];
    int M = Integer.valueOf(dateParts[1]);
    int D = Integer.valueOf(dateParts[2]);
    alertDialog = new AlertDialog.Builder(getContext());
    View view = LayoutInflater.from(getContext()).inflate(R.layout.wheel_view_date, null);
    wvMonth = view.findViewById(R.id.wheel_view_wv);
    final TextView title = view.findViewById(R.id.title);
    wvvDay = view.findViewById(R.id.wheel_view_wv1);

    wvMonth.setOffset(2);
    wvMonth.setItems(Arrays.asList(month));
    wvMonth.setSeletion(M - 1);
    wvMonth.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
      @Override public void onSelected(int selectedIndex, String item) {
        // Changing the month rebuilds the day wheel from day 1 of that month, so the day list
        // follows the new month and the selection returns to its first entry.
        String ymd = Y + "-" + item + "-1";
        title.setText(Y + "-" + item + "-1" + TimeUtil.getWeek(ymd));
        wvvDay.setOffset(2);
        wvvDay.setItemUpdate(Arrays.asList(TimeUtil.getMonthDays(ymd)));
        wvvDay.setSeletion(0);
      }
    });
    // The first title pads month and day to two digits; titles set later by the wheel listeners
    // use the wheel items as they are.
    title.setText(Y + "-" + String.format("%02d", M) + "-" + String.format("%02d", D) + "   "
        + TimeUtil.getWeek(time));

    wvvDay.setOffset(2);
    wvvDay.setItems(Arrays.asList(TimeUtil.getMonthDays(time)));
    wvvDay.setSeletion(D - 1);
    wvvDay.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
      @Override public void onSelected(int selectedIndex, String item) {
        // Reads the month wheel's current item so the title combines both wheels.
        String ymd = Y + "-" + wvMonth.getSeletedItem() + "-" + item;
        title.setText(Y + "-" + wvMonth.getSeletedItem() + "-" + item + "  " + TimeUtil.getWeek(ymd));
      }
    });

    // Not cancelable, so only the two buttons close it. Confirm writes "Y-month-day" from the
    // wheels into the field chosen by isStartTime. Cancel changes nothing.
    alertDialog.setCancelable(false)
        .setView(view)
        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            // The date is read from the wheels at confirm time, not from the title, with the year
            // taken from the Y field.
            String date = Y + "-" + wvMonth.getSeletedItem() + "-" + wvvDay.getSeletedItem();
            if (isStartTime) {
              startTime.setText(date);
            } else {
              startEnd.setText(date);
            }
          }
        })
        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {

          }
        })
        .show();
  }

  @OnClick({
      R.id.btn_come, R.id.btn_submit, R.id.start_time, R.id.start_end, R.id.timeWhere
  }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_come:
        // Clears every input and puts the date condition back to its first entry.
        edNumber.setText("");
        startTime.setText("");
        startEnd.setText("");
        curWhich = 1;
        timeWhere.setText(charSequences[0].toString());
        break;
      case R.id.btn_submit:
        String orderNum = edNumber.getText().toString();
        String sTime = startTime.getText().toString();
        String sEnd = startEnd.getText().toString();
        // Submitting needs at least one of number, start and end; when all three are blank a toast
        // is shown and nothing is sent.
        if (StringUtils.isBlank(orderNum)
            && StringUtils.isBlank(sTime)
            && StringUtils.isBlank(sEnd)) {
          CommonUI.showFailToast(getActivity(), "至少选择一个条件");
          return;
        }

        SearchOrder so = new SearchOrder();
        // curWhich is sent as text, so the first condition becomes "1".
        so.condition = curWhich + "";
        if (!StringUtils.isBlank(sTime)) {
          // The date fields hold only the day, so midnight is appended: text of the form yyyy-M-d
          // is sent as yyyy-M-d 00:00:00. A blank field leaves its time unset.
          so.startTime = sTime + " 00:00:00";
        }
        if (!StringUtils.isBlank(sEnd)) {
          so.endTime = sEnd + " 00:00:00";
        }
        if (!StringUtils.isBlank(orderNum)) {
          // A single typed number is sent as a one-element array.
          so.orderNums = new String[] { orderNum };
        }

        // The Intent carries the SearchOrder under "Data" and the mode "search"; it must exist
        // before getOrders runs, because the response callback starts it.
        intent = new Intent(getActivity(), OrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Data", so);
        intent.putExtras(bundle);
        intent.putExtra("orderOperateSate", "search");
        getOrders(so);
        break;
      case R.id.start_time:
        isStartTime = true;
        dialog_Date(TimeUtil.getDayTime("yyyy-MM-dd"));
        break;
      case R.id.start_end:
        isStartTime = false;
        dialog_Date(TimeUtil.getDayTime("yyyy-MM-dd"));
        break;
      case R.id.timeWhere:
        showTime();
        break;
    }
  }

  void showTime() {
    new AlertDialog.Builder(getActivity()).setTitle(Html.fromHtml("<font color='#E9611D'>日期条件</font>"))
        .setItems(charSequences, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            // List positions 0 to 2 map to conditions 1 to 3.
            curWhich = which + 1;
            timeWhere.setText(charSequences[which].toString());
          }
        })
        .show();
  }

  void getOrders(final SearchOrder searchOrder) {
    orderModel = new OrderModel();
    // The login name saved in preferences goes with every request.
    orderModel.loginName = PreferencesUtils.getString(getActivity(), "loginName");
    ACTION = "/api/v2/order/orderList";
    // With a null searchOrder, only the login and location fields are filled.
    if (searchOrder != null) {
      orderModel.condition = searchOrder.condition;
      orderModel.startTime = searchOrder.startTime;
      orderModel.endTime = searchOrder.endTime;
      orderModel.orderNums = searchOrder.orderNums;
    }
    // Location values are read from Config at call time.
    orderModel.address = Config.localAddress;
    orderModel.latitude = Config.latitude;
    orderModel.longitude = Config.longitude;
    // Stored in call so onDestroyView can cancel it while it is in flight.
    call = RestClient.getService().orderList(RestClient.getData(ACTION, orderModel));
    call.enqueue(new Callback<Results<List<iPmsOtaOrder>>>() {
      @Override public void onResponse(Call<Results<List<iPmsOtaOrder>>> call,
          Response<Results<List<iPmsOtaOrder>>> response) {
        // body() is null for a non-successful HTTP response, which falls into the else branch;
        // IsLogin receives the body before that check.
        Results<List<iPmsOtaOrder>> results = response.body();
        IsLogin(results);
        if (results != null && results.isSuccess) {
          list = results.result;
          if (list != null && list.size() > 0) {
            // Opens OrderActivity with the prepared Intent and request code 0; the fetched list
            // stays in the list field and is not put into the Intent.
            startActivityForResult(intent, 0);
          } else {
            CommonUI.showFailToast(getContext(), "未找到此订单");
          }
        } else {
          CommonUI.showFailToast(getContext(), "未找到此订单");
        }
      }

      @Override public void onFailure(Call<Results<List<iPmsOtaOrder>>> call, Throwable e) {
        // A cancel from onDestroyView lands here, and returning early avoids a toast after the
        // view is gone.
        if (call.isCanceled()) return;
        CommonUI.showFailToast(getContext(), e.getMessage());
      }
    });
  }
}

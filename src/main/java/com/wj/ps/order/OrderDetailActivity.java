/*
 * Loads one order's detail from the server, using the order number passed in the "orderNum" extra,
 * and fills the bound text views with it. onCreate reads the extra and calls getOrderDetail. Its
 * Retrofit callback fills the header fields, then hands the contact people to setProject and the
 * goods list to init. setProject shows or hides each contact name, phone and group and wires
 * tap-to-call listeners, while init inflates one row per goods item into the contDetail container.
 * The sender and receiver phones are kept in fields so the startPh click handler can dial them
 * once the response has arrived.
 */
package com.wj.ps.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.AppUtil;
import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.WelvaNix.Library.Utils.TimeUtil;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.iPmsOtaOrderDetail;
import com.wj.ps.bean.request.order.OrderModel;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.service.RestClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailActivity extends BaseActivity {

    /**
     * Container that init clears and refills with one inflated row per goods item.
     */
    @BindView(R.id.contDetail)
    LinearLayout linearLayout;

    @BindView(R.id.orderNum)
    TextView orderNum;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.startPersonName)
    TextView startPersonName;
    @BindView(R.id.startPersonPhone)
    TextView startPersonPhone;
    @BindView(R.id.startAddress)
    TextView startAddress;
    @BindView(R.id.endAddress)
    TextView endAddress;

    @BindView(R.id.endPersonName)
    TextView endPersonName;
    @BindView(R.id.endPersonPhone)
    TextView endPersonPhone;
    @BindView(R.id.arrivalTime)
    TextView arrivalTime;
    @BindView(R.id.number)
    TextView number;

    @BindView(R.id.takeTime)
    TextView takeTime;
    @BindView(R.id.clientName)
    TextView clientName;
    @BindView(R.id.orderTransportationTypeDesc)
    TextView orderTransportationTypeDesc;
    @BindView(R.id.carTypeName)
    TextView carTypeName;

    @BindView(R.id.startAreaName)
    TextView startAreaName;
    @BindView(R.id.endAreaName)
    TextView endAreaName;

    @BindView(R.id.deliveryRemark)
    TextView deliveryRemark;
    @BindView(R.id.orderRemark)
    TextView orderRemark;

    @BindView(R.id.consigneeRemark)
    TextView consigneeRemark;
    @BindView(R.id.consignorRemark)
    TextView consignorRemark;
    @BindView(R.id.projectUserName)
    TextView projectUserName;
    @BindView(R.id.projectUserPhone)
    TextView projectUserPhone;

    @BindView(R.id.DispatchUserName)
    TextView DispatchUserName;//排车员姓名
    @BindView(R.id.DispatchUserPhone)
    TextView DispatchUserPhone;//排车员

    @BindView(R.id.CustomerUserName)
    TextView CustomerUserName;
    @BindView(R.id.CustomerUserPhone)
    TextView CustomerUserPhone;

    @BindView(R.id.ArriveWarehouseTime)
    TextView ArriveWarehouseTime;

    @BindView(R.id.distributionModeDesc)
    TextView distributionModeDesc;
    /**
     * Order number from the "orderNum" extra; it is the key sent in the detail request.
     */
    String orderNumBundle;
    @BindView(R.id.endCompanyName)
    TextView endCompanyName;//收货公司

    @BindView(R.id.textView2)
    TextView textView2;

    @BindView(R.id.mFZR)
     LinearLayout mFZR;//项目负责人

    /**
     * Serves both the sender and receiver phone layouts. The clicked view's id picks end_ph or
     * start_ph, and that value is passed to AppUtil.startPh. Both fields stay null until a
     * successful response stores them.
     */
    @OnClick({R.id.end_ph, R.id.start_ph})
    void startPh(View view){
        String phone = "";
        if (view.getId()==R.id.end_ph){
            phone =  end_ph;
        }else if (view.getId()==R.id.start_ph){
            phone =  start_ph;
        }
       AppUtil.startPh(phone,this);
    }

    @BindView(R.id.end_ph)
    LinearLayout endPh;//收货人电话
    @BindView(R.id.start_ph)
    LinearLayout startPh;//发货人电话

    @BindView(R.id.CustomerLayout)
    LinearLayout CustomerLayout;//客服
    @BindView(R.id.DispatchLayout)
    LinearLayout DispatchLayout;//排车员
    /**
     * Copied from startPersonPhone and endPersonPhone in onResponse, so startPh can use them
     * without reading the text views.
     */
    String start_ph,end_ph;

    String phone;
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_order_detail);
        setTitle("订单详情");
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderNumBundle = extras.getString("orderNum");
            // The request is started only when extras are present.
            getOrderDetail();
        } else {
            finish();
        }
    }

    /**
     * Single path by which response values reach the bound text views. A null value shows as empty
     * text, since TextView treats a null CharSequence as an empty string.
     */
    void setText(TextView textView, String text) {
        textView.setText(text);
    }

    /**
     * These fields are bound from the activity layout. init does not use them: it looks up the
     * same ids inside each inflated row and writes there.
     */
    @BindView(R.id.goodsName)
    TextView goodsName;
    @BindView(R.id.goodsSize)
    TextView goodsSize;
    @BindView(R.id.goodsTypeName)
    TextView goodsTypeName;
    @BindView(R.id.goodsUnitSum)
    TextView goodsUnitSum;
    @BindView(R.id.goodsWeight)
    TextView goodsWeight;

    void getOrderDetail() {
        // The dialog is dismissed in both onResponse and onFailure, so every finished call closes
        // it.
        showProgressDialog();
        OrderModel orderModel = new OrderModel();
        // The request carries the login name stored in preferences under "loginName" plus the
        // order number, wrapped by RestClient.getData together with the endpoint path.
        orderModel.loginName = PreferencesUtils.getString(getApplicationContext(), "loginName");
        orderModel.orderNum = orderNumBundle;
        RestClient.getService().orderDetail(RestClient.getData("/api/v2/order/orderDetail", orderModel))
                .enqueue(new Callback<Results<iPmsOtaOrderDetail>>() {
                    @Override
                    public void onResponse(Call<Results<iPmsOtaOrderDetail>> call,
                            Response<Results<iPmsOtaOrderDetail>> response) {
                        // Retrofit's body() is null for a non-success HTTP status. In that case
                        // only the dialog is dismissed and no message is shown.
                        Results<iPmsOtaOrderDetail> body = response.body();
                        dismissProgressDialog();
                        if (body != null && body.isSuccess) {
                            iPmsOtaOrderDetail result = body.result;
                            setText(orderNum, result.orderNum);
                            setText(createTime, result.createTime);
                            // The address views show the response's remark fields
                            // (startAddressRemark, endAddressRemark).
                            setText(startAddress, result.startAddressRemark);
                            start_ph = result.startPersonPhone;
                            end_ph = result.endPersonPhone;
                            setText(startPersonPhone, result.startPersonPhone);
                            setText(startPersonName, result.startPersonName);
                            setText(endAddress, result.endAddressRemark);
                            setText(endPersonName, result.endPersonName);
                            setText(endPersonPhone, result.endPersonPhone);
                            // The arrival view shows one string that TimeUtil.getDate builds from
                            // the start and end arrival times.
                            setText(arrivalTime, TimeUtil.getDate(result.arrivalTime,result.arrivalTimeEnd));
                            setText(takeTime, result.takeTimeEnd);
                            setText(clientName, result.clientName);
                            setText(orderTransportationTypeDesc, result.orderTransportationTypeDesc);
                            setText(carTypeName, result.carTypeName);
                            setText(startAreaName, result.startAreaName);
                            setText(endAreaName, result.endAreaName);
                            setText(deliveryRemark, result.deliveryRemark);
                            setText(orderRemark, result.orderRemark);
                            setText(consigneeRemark, result.consigneeRemark);
                            setText(consignorRemark, result.consignorRemark);
                            setText(distributionModeDesc, result.distributionModeDesc);
                            // The warehouse arrival view shows warehouseRequireTime.
                            setText(ArriveWarehouseTime, result.warehouseRequireTime);
                            setText(endCompanyName, result.endLinkmanCompanyName);

                            // The contacts and goods rows are filled only on success, after the
                            // header fields.
                            setProject(result);
                            init(result.goodsItemList);

                        } else if (body != null) {
                            // A server-reported failure shows errorMsg as a long toast, and the
                            // views keep their layout defaults.
                            ToastUtils.showLong(body.errorMsg);
                        }

                    }

                    @Override
                    public void onFailure(Call<Results<iPmsOtaOrderDetail>> call, Throwable t) {
                        // Network or conversion failures end here: the message is logged, the
                        // dialog closed and a fixed network-error toast shown.
                        LogUtils.e(t.getMessage());
                        dismissProgressDialog();
                        ToastUtils.showLong("网络异常,请检测网络");
                    }
                });
    }
     /**
      * Applies one rule to the dispatch, customer and project contacts. Each name and phone view
      * is shown only when its value is non-empty, and the group layout is hidden only when both
      * are empty. Example: dispatchUserName "A" with an empty dispatchUserPhone shows the name,
      * hides the phone and keeps DispatchLayout visible. A tap on that layout then does nothing,
      * because a call is made only for a non-empty phone.
      */
     public void setProject(final iPmsOtaOrderDetail item ) {

         if (StringUtils.isEmpty(item.dispatchUserName)) {
             DispatchUserName.setVisibility(View.GONE);
         } else {
             DispatchUserName.setVisibility(View.VISIBLE);
             setText(DispatchUserName, item.dispatchUserName);
         }
        if (StringUtils.isEmpty(item.dispatchUserPhone)) {
            DispatchUserPhone.setVisibility(View.GONE);
        } else {
            DispatchUserPhone.setVisibility(View.VISIBLE);
            setText(DispatchUserPhone, item.dispatchUserPhone);
        }

        if (StringUtils.isEmpty(item.customerUserName)) {
            CustomerUserName.setVisibility(View.GONE);
        } else {
            CustomerUserName.setVisibility(View.VISIBLE);
            setText(CustomerUserName, item.customerUserName);
        }
        if (StringUtils.isEmpty(item.customerUserPhone)) {
            CustomerUserPhone.setVisibility(View.GONE);
        } else {
            CustomerUserPhone.setVisibility(View.VISIBLE);
            setText(CustomerUserPhone, item.customerUserPhone);
        }
        if (StringUtils.isEmpty(item.dispatchUserName) && StringUtils.isEmpty(item.dispatchUserPhone)){
            DispatchLayout.setVisibility(View.GONE);
        }else {
            DispatchLayout.setVisibility(View.VISIBLE);
        }
         if (StringUtils.isEmpty(item.customerUserName) && StringUtils.isEmpty(item.customerUserPhone)){
            CustomerLayout.setVisibility(View.GONE);
         }else {
            CustomerLayout.setVisibility(View.VISIBLE);
         }
        // The listeners capture item, so each call of setProject replaces them with ones that dial
        // the latest response's numbers.
        DispatchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtils.isEmpty(item.dispatchUserPhone)){
                    AppUtil.startPh(item.dispatchUserPhone,OrderDetailActivity.this);
                }

            }
        });
         CustomerLayout.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 if (!StringUtils.isEmpty(item.customerUserPhone)){
                     AppUtil.startPh(item.customerUserPhone,OrderDetailActivity.this);
                 }

             }
         });

        if (StringUtils.isEmpty(item.projectUserName)) {
            projectUserName.setVisibility(View.GONE);
        } else {
            projectUserName.setVisibility(View.VISIBLE);
            setText(projectUserName, item.projectUserName);
        }
        if (StringUtils.isEmpty(item.projectUserPhone)) {
            projectUserPhone.setVisibility(View.GONE);
        } else {
            projectUserPhone.setVisibility(View.VISIBLE);
            setText(projectUserPhone, item.projectUserPhone);
        }
        if (StringUtils.isEmpty(item.projectUserName) && StringUtils.isEmpty(item.projectUserPhone)){
            mFZR.setVisibility(View.GONE);
        }else {
            mFZR.setVisibility(View.VISIBLE);
        }
        mFZR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtils.isEmpty(item.projectUserPhone)){
                    AppUtil.startPh(item.projectUserPhone,OrderDetailActivity.this);
                }

            }
        });
    }

    /**
     * Returns prefix followed by value, or an empty string when StringUtils.isBlank reports value
     * as blank, so a label never appears without a value. For example, isNull("Tel: ", "  ") gives
     * "" while isNull("Tel: ", "123") gives "Tel: 123".
     */
    String isNull(String prefix, String value) {
        if (StringUtils.isBlank(value)) {
            return  "";
        } else {
            return prefix + value;
        }
    }

    void init(List<iPmsOtaOrderDetail.GoodsItemListEntity> goodsItemList) {
        LogUtils.d(goodsItemList);
        // A null or empty list returns before any views are removed, so rows from an earlier call
        // stay in place.
        if (goodsItemList == null || goodsItemList.size() == 0) {
            return;
        }
        if (linearLayout != null) {
            // Clearing first keeps a repeated call from appending a second copy of the rows.
            linearLayout.removeAllViews();
        }
        int i = 0;
        for (iPmsOtaOrderDetail.GoodsItemListEntity goods : goodsItemList) {
            // Inflating with a null parent means addView gives the row the container's default
            // layout params.
            View view = LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.include_item_detail, null);

            // The pre-increment numbers rows from 1: the first goods item shows "  1", the second
            // "  2".
            setTextView(  "  "+ ++ i, view, R.id.number);
            if (StringUtils.isEmpty(goods.goodsName)) {
                setTextView("  ", view, R.id.goodsName);
            } else {
                setTextView("  " + goods.goodsName, view, R.id.goodsName);
            }
            // goodsPrice is written into the row's goodsSize view.
            setTextView(  goods.goodsPrice, view, R.id.goodsSize);
            setTextView(  goods.goodsSum, view, R.id.goodsSum);
            setTextView(  goods.goodsTypeName, view, R.id.goodsTypeName);
            // Quantity and weight pass through TimeUtil.subZeroAndDot before they are displayed.
            setTextView(  TimeUtil.subZeroAndDot(goods.goodsUnitSum, false), view, R.id.goodsUnitSum);//提货数量
            setTextView(  TimeUtil.subZeroAndDot(goods.goodsWeight, false), view, R.id.goodsWeight);//提货重量
             linearLayout.addView(view);
        }
    }

    /**
     * Each id must exist in the inflated row layout. If it does not, findViewById returns null and
     * the next line throws NullPointerException. Every row text is drawn in the border_grey color.
     */
    void setTextView( String text, View view, int resource) {
        TextView textView = view.findViewById(resource);
        textView.setTextColor(getResources().getColor(R.color.border_grey));
        textView.setText(text);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Unlike MyOrderActivity and OrderActivity, home here only finishes and sets no
                // result.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}

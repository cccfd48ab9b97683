/*
 * Shows the details of one historical order. onCreate reads the order id from the launching intent
 * and calls getOrderDetail, which posts a request to the order history detail endpoint. On a
 * successful reply it fills the bound TextViews, inflates one row per goods item into the
 * contDetail layout and sets an image grid adapter. Both contact numbers from the reply are cached
 * in fields, so the phone buttons can dial them later. A progress dialog covers the request and is
 * dismissed on both the response path and the failure path.
 */
package com.wj.ps.person;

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
import com.wj.ps.bean.HistoryOrderDetailBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.order.OrderModel;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.SodukuGridView;
import com.wj.ps.person.adapter.SignImageAdpter;
import com.wj.ps.service.RestClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryOrderDetail extends BaseActivity {
    @BindView(R.id.orderNum)
    TextView orderNum;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.startAddress)
    TextView startAddress;
    @BindView(R.id.startPersonName)
    TextView startPersonName;
    @BindView(R.id.startPersonPhone)
    TextView startPersonPhone;
    @BindView(R.id.arrivalTime)
    TextView arrivalTime;
    @BindView(R.id.endAddress)
    TextView endAddress;
    @BindView(R.id.endPersonName)
    TextView endPersonName;
    @BindView(R.id.endPersonPhone)
    TextView endPersonPhone;
    @BindView(R.id.takeTime)
    TextView takeTime;
    @BindView(R.id.clientName)
    TextView clientName;
    @BindView(R.id.orderTransportationTypeDesc)
    TextView orderTransportationTypeDesc;
    @BindView(R.id.actualPickupTime)
    TextView actualPickupTime;
    @BindView(R.id.actualSignTime)
    TextView actualSignTime;
    @BindView(R.id.warehouse)
    TextView warehouse;
    @BindView(R.id.startAreaName)
    TextView startAreaName;
    @BindView(R.id.endAreaName)
    TextView endAreaName;
    @BindView(R.id.consigneeRemark)
    TextView consigneeRemark;
    @BindView(R.id.consignorRemark)
    TextView consignorRemark;
    @BindView(R.id.orderRemark)
    TextView orderRemark;
    @BindView(R.id.distributionModeDesc)
    TextView distributionModeDesc;
    @BindView(R.id.deliveryRemark)
    TextView deliveryRemark;
    @BindView(R.id.contDetail)
    LinearLayout linearLayout;
    /**
     * Read from the intent extra "orderId" and sent as-is in the detail request.
     */
    String orderId;
    @BindView(R.id.gridview)
    SodukuGridView gridview;
    /**
     * start_ph and end_ph are filled from the detail response, so they hold no number until a
     * successful reply arrives.
     */
    String start_ph,end_ph,phone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks up the views in
        // the window's decor view.
        setContentView(R.layout.activity_history_order_detail);
        setTitle("订单详情");
        ButterKnife.bind(this);
        orderId=getIntent().getStringExtra("orderId");
        // The request is asynchronous, so the views are filled later, in the callback.
        getOrderDetail();
    }

    @OnClick({R.id.end_ph, R.id.start_ph})
    void startPh(View view){
        // Picks the number by the clicked view's id: end_ph gives end_ph, start_ph gives start_ph,
        // and any other id gives phone.
        AppUtil.startPh(view.getId()==R.id.end_ph?end_ph: view.getId()==R.id.start_ph?start_ph:phone,this);
    }
    /**
     * Thin wrapper used for every detail field set from the response.
     */
    void setText(TextView textView,String text){
        textView.setText(text);
    }

    void getOrderDetail() {
        showProgressDialog();
        OrderModel requestBean = new OrderModel();
        // The login name stored in preferences under "loginName" is sent together with the order
        // id.
        requestBean.loginName = PreferencesUtils.getString(getApplicationContext(), "loginName");
        requestBean.orderId=orderId;
        // RestClient.getData packs the API path and the request bean into the call argument, and
        // enqueue runs the request off the calling thread.
        RestClient.getService().historyOrderDetail(RestClient.getData("/api/order/history/detail", requestBean)).enqueue(new Callback<Results<HistoryOrderDetailBean>>() {
            @Override
            public void onResponse(Call<Results<HistoryOrderDetailBean>> call, Response<Results<HistoryOrderDetailBean>> response) {
                Results<HistoryOrderDetailBean> results = response.body();
                // Dismissed before the result checks, so the dialog closes on every response path,
                // including the early return below.
                dismissProgressDialog();
                if (results != null && results.isSuccess) {
                    HistoryOrderDetailBean historyOrderDetailBean = results.result;
                    // A success flag without a result payload ends here with the same message as a
                    // failed call, shown as a long toast.
                    if (historyOrderDetailBean == null) {
                        ToastUtils.showLong("网络异常,请检测网络");
                        return;
                    }
                    HistoryOrderDetailBean.OrderDetailBean orderDetail = historyOrderDetailBean.getOrderDetail();
                    setText(startAddress,orderDetail.getStartAddressRemark());
                    // Cached for startPh; the same values are also shown in the visible phone
                    // fields.
                    start_ph = orderDetail.getStartPersonPhone();
                    end_ph = orderDetail.getEndPersonPhone();
                    setText(startPersonPhone,orderDetail.getStartPersonPhone());
                    setText(startPersonName,orderDetail.getStartPersonName());
                    setText(endAddress,orderDetail.getEndAddressRemark());
                    setText(endPersonName,orderDetail.getEndPersonName());
                    setText(endPersonPhone,orderDetail.getEndPersonPhone());
                    setText(actualSignTime,orderDetail.getActualSignTime());
                    // arrivalTime shows the stipulated sign time and takeTime the stipulated
                    // pickup time, so these field names differ from the values they hold.
                    setText(arrivalTime,orderDetail.getStipulSignTime());
                    setText(takeTime,orderDetail.getStipulPickupTime());
                    setText(clientName,orderDetail.getClientName());
                    setText(actualPickupTime,orderDetail.getActualPickupTime());
                    setText(orderTransportationTypeDesc,orderDetail.getTransportTypeDesc());
                    setText(deliveryRemark,orderDetail.getDeliveryRemark());
                    setText(orderRemark,orderDetail.getOrderRemark());
                    // warehouse shows the stipulated warehouse require time.
                    setText(warehouse,orderDetail.getStipulWarehouseRequireTime());
                    init(historyOrderDetailBean.getGoodsInfo());
                    // The grid adapter is rebuilt from the reply's image list on each successful
                    // response.
                    gridview.setAdapter(new SignImageAdpter(HistoryOrderDetail.this,historyOrderDetailBean.getImages()));
                } else {
                    ToastUtils.showShort("网络异常,请检测网络");
                }
            }
            @Override
            public void onFailure(Call<Results<HistoryOrderDetailBean>> call, Throwable t) {
                // A network or parsing failure logs the throwable's message, closes the dialog and
                // shows a short toast.
                LogUtils.e(t.getMessage());
                dismissProgressDialog();
                ToastUtils.showShort("网络异常,请检测网络");
            }
        });
    }
    /**
     * Prefixes value with prefix only when StringUtils.isBlank(value) is false, and otherwise
     * returns "". Example: isNull("Tel: ", "123") gives "Tel: 123".
     */
    String isNull(String prefix,String value){
        return StringUtils.isBlank(value)?"":prefix+value;
    }
    /**
     * Returns early on a null or empty list, so earlier rows stay. Otherwise it clears contDetail
     * and adds one inflated row per item, numbered from 1. Example: two items give rows labelled "
     * 1" and "  2".
     */
    void init(List<HistoryOrderDetailBean.GoodsInfoBean> goodsInfoList) {
        LogUtils.d(goodsInfoList);
        if (goodsInfoList == null || goodsInfoList.size() == 0) {
            return;
        }
        if (linearLayout!=null){
            linearLayout.removeAllViews();
        }
        int index = 0;
        for (HistoryOrderDetailBean.GoodsInfoBean bean : goodsInfoList) {
            // The row is inflated with a null parent, so the layout params of its XML root are not
            // applied before addView.
            View layout = LayoutInflater.from(HistoryOrderDetail.this).inflate(R.layout.include_item_detail, null);
            setTextView("  "+(++index)+"",layout,R.id.number);
            setTextView("  "+bean.getGoodsName(),layout ,R.id.goodsName);
            // The goods price goes into the goodsSize view.
            setTextView(bean.getGoodsPrice(),layout,R.id.goodsSize);
            setTextView(bean.getGoodsTypeName(),layout,R.id.goodsTypeName);
            setTextView(bean.getGoodsSum(),layout,R.id.goodsSum);
            // subZeroAndDot with false is applied only to the unit count and the weight; price and
            // sum are shown as received.
            setTextView(TimeUtil.subZeroAndDot(bean.getGoodsUnitSum(),false),layout,R.id.goodsUnitSum);
            setTextView(TimeUtil.subZeroAndDot(bean.getGoodsWeight(),false),layout,R.id.goodsWeight);
            linearLayout.addView(layout);
        }
    }
    /**
     * Looks up id inside the given row rather than the activity, recolours the text to border_grey
     * and then sets it.
     */
    void setTextView(String text,View layout,int id){
        TextView mTextView = layout.findViewById(id);
        mTextView.setTextColor(getResources().getColor(R.color.border_grey));
        mTextView.setText(text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the screen, and the call still falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

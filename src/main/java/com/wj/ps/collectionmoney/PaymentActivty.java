/*
 * Records an order's collected goods money offline. onCreate reads the order number and total from
 * the launching Intent. The tap handler stores the chosen payment option in modeIndex. An optional
 * deduction screen is started for a result that fills listBean, actual and the saved entry fields.
 * The submit tap builds a ReceivablesBean from that shared state and the remark text, posts it
 * through RestClient with Retrofit, and on success opens SignActivity for the order number the
 * server returns. In option 5 the submit tap is refused until a deduction result has filled
 * listBean.
 */
package com.wj.ps.collectionmoney;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.AddDeductionBean;
import com.wj.ps.bean.ReceivablesBean;
import com.wj.ps.bean.ReceivablesDataBean;
import com.wj.ps.bean.Results;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.service.RestClient;
import com.wj.ps.sign.SignActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentActivty extends BaseActivity {

    @BindView(R.id.mBack)
    LinearLayout Back;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRight_Enter)
    TextView mRightEnter;
    @BindView(R.id.payment_Rmb)
    TextView paymentRmb;
    @BindView(R.id.P_transfer_accounts)
    LinearLayout PTransferAccounts;
    @BindView(R.id.P_cash)
    LinearLayout PCash;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.content_number)
    TextView mContentNumber;
    @BindView(R.id.bt_button)
    Button btButton;
    @BindView(R.id.mImage_1)
    ImageView mImage1;
    @BindView(R.id.mImage_2)
    ImageView mImage2;
    @BindView(R.id.mImage_Other)
    TextView mImageOther;
    @BindView(R.id.add_Deduction)
    Button addDeduction;
    @BindView(R.id.ic_appte2x)
    ImageView icAppte2x;
    @BindView(R.id.mActual)
    TextView mActual;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.P_Other)
    LinearLayout POther;
    /**
     * Character count of the remark box, refreshed after each edit by the watcher set up in
     * initView.
     */
    private int mContentLength;
    /**
     * Deductions sent with the payment; rebuilt from each deduction result, with only type and
     * amount set on each entry.
     */
    private ArrayList<AddDeductionBean> listBean = new ArrayList<>();
    private String orderNo;
    /**
     * Entry values handed to the deduction screen under extra keys "1" to "4" and read back from
     * its result, so reopening that screen can show what was entered before.
     */
    private String edRefundGoods = "";
    private String edCustomerComplain = "";
    private String edCashCoupon = "";
    private String edExercise = "";
    /**
     * The total comes from the launching Intent; actual is set only by a deduction result and is
     * sent as the received amount.
     */
    private String collectionGoodsMoneyTotal, actual;
    /**
     * Chosen payment option, also sent as payType: 1 means nothing chosen yet, 3 is set by the
     * P_cash row, 4 by the transfer row and 5 by the mImage_Other option.
     */
    private int modeIndex = 1;
    /**
     * Full list as last returned by the deduction screen, passed back to it unchanged when it is
     * reopened.
     */
    private ArrayList<AddDeductionBean> list;
    private String mTotalDeductions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        mTitle.setText("线下支付");
        // The order number arrives under the "ids" extra and is sent back with the payment
        // request.
        orderNo = getIntent().getStringExtra("ids");
        collectionGoodsMoneyTotal = getIntent().getStringExtra("collectionGoodsMoneyTotal");
        paymentRmb.setText("¥ " + collectionGoodsMoneyTotal);
        initView();
    }

    private void initView() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows "typed/remaining" while the text is 200 characters or fewer, e.g. 150
                // characters shows "150/50". Past 200 the counter keeps its last value and a toast
                // is shown instead, and the text is not trimmed.
                mContentLength = s.length();
                int len = 200 - mContentLength;
                if (mContentLength < 201) {
                    mContentNumber.setText(mContentLength + "/" + len);
                } else {
                    Toast.makeText(context, "最多只能输入200个数字", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * One handler serves all six tappable views. Choosing cash or transfer deselects the other
     * options and greys the deduction button, while mImage_Other selects it and gives it the red
     * background.
     */
    @OnClick({R.id.P_cash, R.id.P_transfer_accounts, R.id.add_Deduction, R.id.bt_button, R.id.mBack, R.id.mImage_Other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.P_cash:
                modeIndex = 3;
                mImage1.setSelected(false);
                mImage2.setSelected(true);
                mImageOther.setSelected(false);
                addDeduction.setSelected(false);
                addDeduction.setBackgroundColor(getResources().getColor(R.color.border_grey));
                break;
            case R.id.P_transfer_accounts:
                modeIndex = 4;
                mImage1.setSelected(true);
                mImage2.setSelected(false);
                mImageOther.setSelected(false);
                addDeduction.setSelected(false);
                addDeduction.setBackgroundColor(getResources().getColor(R.color.border_grey));
                break;
            case R.id.add_Deduction:
                // The deduction screen opens only while the mImage_Other option is selected;
                // request code 1000 is matched in onActivityResult together with result code 1001.
                if (mImageOther.isSelected()) {
                    Intent intent = new Intent(this, AddDeductionActivity.class);
                    intent.putExtra("collectionGoodsMoneyTotal", collectionGoodsMoneyTotal);
                    intent.putExtra("mTotalDeductions", mTotalDeductions);
                    intent.putExtra("list", list);
                    intent.putExtra("1", edRefundGoods);
                    intent.putExtra("2", edCustomerComplain);
                    intent.putExtra("3", edCashCoupon);
                    intent.putExtra("4", edExercise);
                    startActivityForResult(intent, 1000);
                }
                break;
            case R.id.bt_button:
                // Submission needs a chosen option and, in option 5, at least one deduction;
                // otherwise a toast explains and nothing is sent.
                if (modeIndex == 1) {
                    Toast.makeText(context, "请选择支付方式", Toast.LENGTH_SHORT).show();
                } else if (modeIndex == 5 && listBean.size() == 0) {
                    Toast.makeText(context, "请添加扣款！", Toast.LENGTH_SHORT).show();
                } else {
                    setPayment();
                }
                break;
            case R.id.mBack:
                // Hides the soft keyboard before leaving so it does not stay open over the
                // previous screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                finish();
                break;
            case R.id.mImage_Other:
                modeIndex = 5;
                mImage1.setSelected(false);
                mImage2.setSelected(false);
                mImageOther.setSelected(true);
                addDeduction.setSelected(true);
                addDeduction.setBackgroundResource(R.drawable.shape_red_1);
                break;
        }
    }

    ReceivablesDataBean mBean;
    Call<Results<ReceivablesDataBean>> paymentCall;
    /**
     * One request bean is reused for every submission; setPayment overwrites the fields it sends
     * before each call.
     */
    ReceivablesBean mReceivablesBean = new ReceivablesBean();

    //收款
    private void setPayment() {
        // The progress dialog stays up until one of the two callbacks dismisses it.
        showProgressDialog();
        mReceivablesBean.loginName = PreferencesUtils.getString(PaymentActivty.this, "loginName");
        mReceivablesBean.remark = etContent.getText().toString();
        mReceivablesBean.orderNo = orderNo;
        mReceivablesBean.payType = modeIndex;
        mReceivablesBean.deductInfoList = listBean;
        // Null unless a deduction result has arrived.
        mReceivablesBean.collectionGoodsMoneyRcv = actual;
        // The API path and the bean go to RestClient.getData, whose result is the argument for
        // getReceivables; enqueue runs the call in the background and reports through the callback
        // below.
        paymentCall = RestClient.getService().getReceivables(RestClient.getData("/api/order/collectionGoodsMoneyPay", mReceivablesBean));
        paymentCall.enqueue(new Callback<Results<ReceivablesDataBean>>() {
            @Override
            public void onResponse(Call<Results<ReceivablesDataBean>> call, Response<Results<ReceivablesDataBean>> response) {
                Results<ReceivablesDataBean> body = response.body();
                // The dialog is dismissed before the body is checked, so a response with no body
                // ends with no toast.
                dismissProgressDialog();
                if (body != null) {
                    if (body.isSuccess) {
                        String orderNo = body.result.getOrderNo();
                        // Signing continues with the order number echoed by the server and
                        // receivables set to 1; this screen is not finished.
                        startActivity(new Intent(PaymentActivty.this, SignActivity.class).putExtra("ids", orderNo).putExtra("receivables", 1));

                    } else {
                        ToastUtils.showLong(body.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<ReceivablesDataBean>> call, Throwable t) {
                dismissProgressDialog();
                // A transport failure shows the network error toast; the form keeps its values, so
                // the user can submit again.
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is applied only when it comes back for request 1000 with code 1001; any other
        // return leaves the previous deductions in place.
        if (requestCode == 1000 && resultCode == 1001) {
            list = (ArrayList<AddDeductionBean>) data.getSerializableExtra("list");
            // the returned list replaces the previous deductions
            listBean.clear();
            // Only type and amount are copied into fresh beans for the request, while list keeps
            // the complete entries for the next visit.
            for (int i = 0; i < list.size(); i++) {
                AddDeductionBean addDeductionBean = new AddDeductionBean();
                addDeductionBean.setDeductType(list.get(i).getDeductType());
                addDeductionBean.setDeductAmount(list.get(i).getDeductAmount());
                listBean.add(addDeductionBean);
            }
            // The deduction total and actual amount are computed by the deduction screen and only
            // displayed here.
            mTotalDeductions = data.getStringExtra("TotalDeductions");
            actual = data.getStringExtra("Actual");
            mActual.setText("¥" + actual);
            // With deductions present the summary row is shown and the button reads as edit; an
            // empty list hides the row and restores the add label.
            if (list != null && list.size() > 0) {
                llLayout.setVisibility(View.VISIBLE);
                addDeduction.setText("修改扣款");
            } else {
                llLayout.setVisibility(View.GONE);
                addDeduction.setText("添加扣款");
            }
            // Keeps the entry values so the next launch of the deduction screen can pre-fill them.
            edRefundGoods = data.getStringExtra("1");
            edCustomerComplain = data.getStringExtra("2");
            edCashCoupon = data.getStringExtra("3");
            edExercise = data.getStringExtra("4");
        }
    }
}

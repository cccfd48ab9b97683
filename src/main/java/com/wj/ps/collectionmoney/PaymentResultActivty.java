/*
 * Shows the outcome of a goods payment and decides where the user goes next. onCreate fills the
 * icon, text and amount either from Intent extras (Index 1, always shown as success) or from a
 * JSON "data" extra parsed with Gson. getActivitiy then scans ActivityStackManger's stack and
 * flags which earlier screens are open. Back, the back key and the button all choose their
 * destination from those flags and collectionGoodsMoneyState, so the scan has to finish in
 * onCreate before any tap.
 */
package com.wj.ps.collectionmoney;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.wj.ps.R;
import com.wj.ps.bean.PaymentResultDataBean;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.home.BatchActivity;
import com.wj.ps.home.HomeActivity;
import com.wj.ps.sign.SignActivity;
import com.wj.ps.utils.ActivityStackManger;

import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

public class PaymentResultActivty extends BaseActivity {

    @BindView(R.id.mBack)
    LinearLayout Back;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRight_Enter)
    TextView mRightEnter;
    @BindView(R.id.bt_button)
    Button btButton;
    @BindView(R.id.pr_Image)
    ImageView prImage;
    @BindView(R.id.p_result)
    TextView pResult;
    @BindView(R.id.p_RMB)
    TextView pRMB;

    /**
     * 999 is the state shown with the success icon and lets the button continue to signing; on the
     * Index 1 path the value comes from an extra that defaults to 0.
     */
    private int collectionGoodsMoneyState;
    private String orderNo;
    private String collectionGoodsMoneyTotal;

    private PaymentResultDataBean dataBean;
    private Stack<Activity> stack;
    /**
     * Each flag is set to 1 by getActivitiy when a matching screen is found on the stack and stays
     * 0 otherwise.
     */
    int mBooleanBatch = 0;
    int mBooleanReceivables = 0;
    int MyOrderNewSotre = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymentresult);
        ButterKnife.bind(this);
        // Index 1 means the caller supplied the values directly; any other value, including a
        // missing extra, expects the JSON payload.
        int index = getIntent().getIntExtra("Index", 0);
        if (index == 1) {
            collectionGoodsMoneyState = getIntent().getIntExtra("collectionGoodsMoneyState", 0);
            orderNo = getIntent().getStringExtra("orderNo");
            collectionGoodsMoneyTotal = getIntent().getStringExtra("collectionGoodsMoneyTotal");
            prImage.setImageDrawable(ContextCompat.getDrawable(PaymentResultActivty.this, R.drawable.ic_success));
            pResult.setText("收款成功!");
            pRMB.setText("¥" + collectionGoodsMoneyTotal);
        } else {
            String data = getIntent().getStringExtra("data");
            Gson gson = new Gson();
            // Gson maps the JSON into PaymentResultDataBean, whose business part supplies the
            // order number, total and state.
            dataBean = gson.fromJson(data, PaymentResultDataBean.class);
            getPaymentResult(dataBean);
        }
        getActivitiy();
    }

    public void getActivitiy() {
        // Matches on a substring of each activity's toString, which for an Activity includes its
        // class name. A Batch match skips the other two checks for that entry only, so flags from
        // different entries can combine.
        stack = ActivityStackManger.getInstance().getStack();
        for (int i = 0; i < stack.size(); i++) {
            String activityName = stack.get(i).toString();
            if (activityName.indexOf("com.wj.ps.home.BatchActivity") != -1) {
                mBooleanBatch = 1;

            } else {

                if (activityName.indexOf("com.wj.ps.collectionmoney.ReceivablesActivity_New") != -1) {
                    mBooleanReceivables = 1;
                }

                if (activityName.indexOf("com.wj.ps.person.MyOrderNewSotreActivity") != -1) {
                    MyOrderNewSotre = 1;
                }
            }
        }
    }

    /**
     * Priority is BatchActivity, then MyOrderNewSotreActivity, then ReceivablesActivity_New, else
     * a plain finish. The batch branch reads orderNo, which is set on both paths.
     */
    public void getFinish() {
        if (mBooleanBatch == 1) {
            stack.clear();
            Intent intent = new Intent(this, BatchActivity.class);
            intent.putExtra("orderNo", orderNo);
            startActivity(intent);
            finish();
        } else if (MyOrderNewSotre == 1) {
            if (stack != null) {
                stack.clear();
            }
            EventBus.getDefault().post("1");
            finish();
        } else {
            if (mBooleanReceivables == 1) {
                stack.clear();
                startActivity(new Intent(this, HomeActivity.class));
                finish();
            } else {
                finish();
            }
        }

    }

    @OnClick({R.id.mBack, R.id.bt_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                getFinish();
                break;
            case R.id.bt_button:
                // Only state 999 continues onward: to the store order list through an EventBus "1"
                // post when that screen is open, otherwise to SignActivity with receivables 1. Any
                // other state goes to HomeActivity.
                if (collectionGoodsMoneyState == 999) {
                    if (MyOrderNewSotre == 1) {
                        if (stack != null) {
                            stack.clear();
                        }
                        EventBus.getDefault().post("1");
                        finish();
                    } else {
                        startActivity(new Intent(PaymentResultActivty.this, SignActivity.class).putExtra("receivables", 1).putExtra("ids", orderNo));
                        finish();
                    }
                } else {
                    startActivity(new Intent(this, HomeActivity.class));
                    finish();
                }
                break;
        }
    }

    private void getPaymentResult(PaymentResultDataBean dataBean) {
        String content = dataBean.getContent();
        PaymentResultDataBean.BusinessBean business = dataBean.getBusiness();
        orderNo = business.getOrderNo();
        String collectionGoodsMoneyTotal = business.getCollectionGoodsMoneyTotal();
        collectionGoodsMoneyState = business.getCollectionGoodsMoneyState();
        // Both branches show the server's content text and total; only the icon differs, success
        // for 999 and the attention icon otherwise.
        if (collectionGoodsMoneyState == 999) {
            prImage.setImageDrawable(ContextCompat.getDrawable(PaymentResultActivty.this, R.drawable.ic_success));
            pResult.setText(content);
            pRMB.setText("¥" + collectionGoodsMoneyTotal);
        } else {
            pResult.setText(content);
            pRMB.setText("¥" + collectionGoodsMoneyTotal);
            prImage.setImageDrawable(ContextCompat.getDrawable(PaymentResultActivty.this, R.drawable.ic_attention_bigger));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs getFinish, and the event is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getFinish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

package com.wj.ps.collectionmoney;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.wj.ps.R;
import com.wj.ps.bean.ReceivablesBean;
import com.wj.ps.bean.ReceivablesDataBean;
import com.wj.ps.bean.Results;
import com.wj.ps.collectionmoney.adapter.ReceivablesAdapter;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.service.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 代收货款 (the earlier screen): the order's goods, then the money is taken by a code the customer
 * scans with WeChat or Alipay, or offline on PaymentActivty. Reads the order number from "ids".
 */
public class ReceivablesActivity extends BaseActivity {

    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRight_Enter)
    TextView mRightEnter;
    @BindView(R.id.mRview)
    RecyclerView mRview;
    @BindView(R.id.bt)
    Button bt;
    /*微信*/
    @BindView(R.id.line_upper_Image)
    ImageView lineUpperImage;
    /*线下支付*/
    @BindView(R.id.line_down_Image)
    ImageView lineDownImage;
    @BindView(R.id.line_upper_Layout)
    LinearLayout lineUpperLayout;
    @BindView(R.id.line_down_Layout)
    LinearLayout lineDownLayout;
    /*支付宝*/
    @BindView(R.id.line_zfb_Image)
    ImageView lineZfbImage;
    @BindView(R.id.line_zfb_Layout)
    LinearLayout lineZfbLayout;

    private ReceivablesAdapter adapter;
    private String orderNo;
    private String collectionGoodsMoneyTotal;
    /** 0 none chosen yet, 1 Alipay, 2 WeChat (the payType of the code), 3 offline. */
    private int modeIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receivables);
        ButterKnife.bind(this);
        mTitle.setText("代收货款");
        orderNo = getIntent().getStringExtra("ids");
        adapter = new ReceivablesAdapter(this);
        mRview.setLayoutManager(new LinearLayoutManager(this));
        mRview.setAdapter(adapter);
        getDetail();
    }

    @OnClick({R.id.mBack, R.id.bt, R.id.line_upper_Layout, R.id.line_down_Layout, R.id.line_zfb_Layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.line_zfb_Layout:
                setMode(1);
                break;
            case R.id.line_upper_Layout:
                setMode(2);
                break;
            case R.id.line_down_Layout:
                setMode(3);
                break;
            case R.id.bt:
                if (modeIndex == 0) {
                    Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                } else if (collectionGoodsMoneyTotal == null) {
                    getDetail();
                } else if (modeIndex == 3) {
                    startActivity(new Intent(this, PaymentActivty.class).putExtra("ids", orderNo).putExtra("collectionGoodsMoneyTotal", collectionGoodsMoneyTotal));
                } else {
                    getQRCode();
                }
                break;
        }
    }

    private void setMode(int mode) {
        modeIndex = mode;
        lineZfbImage.setImageDrawable(ContextCompat.getDrawable(this, mode == 1 ? R.drawable.ra_green : R.drawable.ra_gray));
        lineUpperImage.setImageDrawable(ContextCompat.getDrawable(this, mode == 2 ? R.drawable.ra_green : R.drawable.ra_gray));
        lineDownImage.setImageDrawable(ContextCompat.getDrawable(this, mode == 3 ? R.drawable.ra_green : R.drawable.ra_gray));
    }

    private ReceivablesBean request() {
        ReceivablesBean bean = new ReceivablesBean();
        bean.loginName = PreferencesUtils.getString(this, "loginName");
        bean.orderNo = orderNo;
        bean.payType = modeIndex;
        return bean;
    }

    //订单商品与应收金额
    private void getDetail() {
        showProgressDialog();
        RestClient.getService().getReceivables(RestClient.getData("/api/v3/order/collectionGoodsMoneyDetail", request())).enqueue(new Callback<Results<ReceivablesDataBean>>() {
            @Override
            public void onResponse(Call<Results<ReceivablesDataBean>> call, Response<Results<ReceivablesDataBean>> response) {
                dismissProgressDialog();
                Results<ReceivablesDataBean> results = response.body();
                IsLogin(results);
                if (results == null) return;
                if (results.isSuccess && results.result != null) {
                    orderNo = results.result.getOrderNo();
                    collectionGoodsMoneyTotal = results.result.getCollectionGoodsMoneyTotal();
                    adapter.setmList(results.result.getOrderGoods());
                    adapter.notifyDataSetChanged();
                    bt.setText("确认收款 ¥" + collectionGoodsMoneyTotal);
                } else {
                    ToastUtils.showLong(results.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<ReceivablesDataBean>> call, Throwable t) {
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    //客户扫码支付的二维码
    private void getQRCode() {
        showProgressDialog();
        RestClient.getService().getHttpsQRCode(RestClient.getData("/api/v2/order/collectionGoodsMoneyQrcode", request())).enqueue(new Callback<Results<ReceivablesDataBean>>() {
            @Override
            public void onResponse(Call<Results<ReceivablesDataBean>> call, Response<Results<ReceivablesDataBean>> response) {
                dismissProgressDialog();
                Results<ReceivablesDataBean> results = response.body();
                IsLogin(results);
                if (results == null) return;
                if (results.isSuccess && results.result != null) {
                    ImageView code = new ImageView(ReceivablesActivity.this);
                    Glide.with(ReceivablesActivity.this).load(results.result.getQrcodeUrl()).into(code);
                    new AlertDialog.Builder(ReceivablesActivity.this)
                            .setTitle((modeIndex == 1 ? "支付宝" : "微信") + "扫码支付 ¥" + results.result.getCollectionGoodsMoneyTotal())
                            .setView(code)
                            .setPositiveButton("关闭", null)
                            .show();
                } else {
                    ToastUtils.showLong(results.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<ReceivablesDataBean>> call, Throwable t) {
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }
}

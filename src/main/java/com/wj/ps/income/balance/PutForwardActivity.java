/*
 * Lets the user withdraw account balance to a bound bank card. On creation it requests the
 * withdrawal info: allowed days, day rate, bank card and available balance. It prefills the amount
 * field, and a text watcher keeps that amount to two decimals with no leading zeros. Pressing
 * commit first requests the service fee and shows it in a confirm dialog; only confirming sends
 * the withdrawal, then opens PresentRecordActivity and closes this screen. The dayRate and
 * bankCardId fields filled by the info response are read later by the explain dialog and the
 * confirm request, so before that response they are still null and 0.
 */
package com.wj.ps.income.balance;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.balance.PutForwardExplainDataBean;
import com.wj.ps.bean.balance.WalletBean;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.person.AddBankCardActivity;
import com.wj.ps.service.RestClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class PutForwardActivity extends BaseActivity {

    @BindView(R.id.mBack)
    LinearLayout Back;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRight_Enter)
    TextView mRightEnter;
    @BindView(R.id.Bank)
    TextView Bank;
    @BindView(R.id.Bank_Number)
    TextView BankNumber;
    @BindView(R.id.PutForward_Explain)
    LinearLayout PutForwardExplain;
    @BindView(R.id.nimber)
    EditText nimber;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.Explain)
    TextView Explain;
    @BindView(R.id.bankNone)
    LinearLayout bankNone;
    @BindView(R.id.Bank_ID)
    LinearLayout BankID;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    /**
     * Holds the latest explain dialog so its button listener can dismiss it; each setDialog call
     * replaces it.
     */
    private AlertDialog mDialog;
    /**
     * 日利率
     */
    private String dayRate;
    /**
     * 银行卡id
     */
    private int bankCardId;

    /**
     * 可用余额
     */
    private String availableBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before any view field is used, since setExplainData and
        // the watcher below touch them.
        setContentView(R.layout.activity_putforward);
        ButterKnife.bind(this);
        mTitle.setText("提现");
        setExplainData();

        /**
         * 输入框验证
         */
        nimber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A dot means a fractional part. For "12.345", the dot index is 2 and the length
                // is 6, so 6-1-2=3 > 2 and the text is cut to subSequence(0, 5) = "12.34". setText
                // fires this watcher again with the shorter text, which then passes through
                // unchanged.
                if (s.toString().contains(".")) {
                    //判断输入框输入的小数点位数是否大于2位
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        nimber.setText(s);
                        nimber.setSelection(s.length());
                    }
                }
                // A lone dot becomes "0.", and the cursor goes to index 2, after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    nimber.setText(s);
                    nimber.setSelection(2);
                }
                //判断输入的整数位数是否以0开始
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        nimber.setText(s.subSequence(0, 1));
                        nimber.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @OnClick({R.id.PutForward_Explain, R.id.bankNone, R.id.commit, R.id.mBack, R.id.mRight_Enter})
    public void onViewClicked(View view) {
        // Dispatches every click bound through @OnClick; ids with no case fall to default and do
        // nothing.
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.PutForward_Explain:
                // setDialog splits this text on the full-width stop, so the two rules appear on
                // separate lines. dayRate is appended as it is when clicked.
                setDialog("1：结算日内的收入不收取手续费。2：结算日外的收入收取手续费，日利率为" + dayRate);
                break;
            case R.id.bankNone:
                Intent intent = new Intent(this, AddBankCardActivity.class);
                // Request code 1 is the one onActivityResult checks before reloading.
                startActivityForResult(intent, 1);

                break;
            case R.id.commit:
                // Only emptiness is checked here; the amount text is otherwise sent exactly as the
                // watcher left it.
                if (StringUtils.isEmpty(nimber.getText().toString())) {
                    CommonUI.showFailToast(this, "请输入提现金额");
                    return;
                }
                setServicefee();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            // Reloads the info after a card was added, so the bank section and bankCardId reflect
            // the new card.
            setExplainData();
        }
    }

    /**
     * Reused for every info request; only loginName is rewritten each time.
     */
    WalletBean beanExplain = new WalletBean();
    Call<Results<PutForwardExplainDataBean>> mPutForwardExplain;

    /**
     * 请求提现说明数据
     */
    public void setExplainData() {
        showProgressDialog();
        beanExplain.loginName = PreferencesUtils.getString(this, "loginName");
        mPutForwardExplain = RestClient.getService().getPutForwardExplain(RestClient.getData("/api/balance/withdraw/info", beanExplain));
        mPutForwardExplain.enqueue(new Callback<Results<PutForwardExplainDataBean>>() {
            @Override
            public void onResponse(Call<Results<PutForwardExplainDataBean>> call, retrofit2.Response<Results<PutForwardExplainDataBean>> response) {
                dismissProgressDialog();
                Results<PutForwardExplainDataBean> results = response.body();
                // A null body, which Retrofit returns for a non-2xx response, leaves the screen
                // unchanged with no message.
                if (results != null) {
                    llLayout.setVisibility(View.VISIBLE);
                    if (results.isSuccess) {
                        PutForwardExplainDataBean dataBean = results.result;
                        List<?> withdrawCycles = dataBean.getWithdrawCycles();
                        // The list's toString gives something like "[5, 15]". Dropping the first
                        // and last characters strips the brackets, leaving "5, 15" to put inside
                        // the sentence. An empty list yields an empty day string.
                        Explain.setText("每月" + withdrawCycles.toString().substring(1, withdrawCycles.toString().length() - 1) + "号可申请提现");
                        //获取日利率
                        dayRate = dataBean.getDayRate();
                        //获取银行卡id，大于0才显示已绑定的银行卡
                        bankCardId = dataBean.getBankCardId();
                        // A positive id means a card is bound and its name and number are shown;
                        // otherwise the add-card entry is shown instead.
                        if (bankCardId > 0) {
                            BankID.setVisibility(View.VISIBLE);
                            bankNone.setVisibility(View.GONE);
                            Bank.setText(dataBean.getBankName());
                            BankNumber.setText(dataBean.getBankCardNo());
                        } else {
                            bankNone.setVisibility(View.VISIBLE);
                            BankID.setVisibility(View.GONE);
                        }
                        //当前可提现余额
                        availableBalance = dataBean.getAvailableBalance();
                        // Prefills the full available balance. The watcher also runs on this
                        // setText, so a value with more than two decimals is cut.
                        nimber.setText(dataBean.getAvailableBalance() + "");
                        //将光标移动到末尾
                        nimber.setSelection(nimber.getText().toString().length());

                    } else {
                        CommonUI.showFailToast(PutForwardActivity.this, results.errorMsg);
                    }
                }

            }

            @Override
            public void onFailure(Call<Results<PutForwardExplainDataBean>> call, Throwable t) {
                // On network failure the whole content layout is hidden and stays hidden until a
                // later successful response.
                llLayout.setVisibility(View.GONE);
                dismissProgressDialog();
                CommonUI.showFailToast(PutForwardActivity.this, "网络异常,请检测网络");
            }
        });

    }

    /**
     * 手续费情况
     */
    Call<Results<PutForwardExplainDataBean>> mPutForwardServicefee;
    WalletBean beanServicefee = new WalletBean();

    /**
     * Sends the typed amount to get the fee. Nothing is withdrawn here; the withdrawal is sent
     * only if the user confirms the dialog that a successful response opens.
     */
    public void setServicefee() {

        showProgressDialog();
        beanServicefee.loginName = PreferencesUtils.getString(this, "loginName");
        beanServicefee.withdrawAmount = nimber.getText().toString();
        mPutForwardServicefee = RestClient.getService().getPutForwardServicefee(RestClient.getData("/api/balance/withdraw/servicefee", beanServicefee));
        mPutForwardServicefee.enqueue(new Callback<Results<PutForwardExplainDataBean>>() {
            @Override
            public void onResponse(Call<Results<PutForwardExplainDataBean>> call, retrofit2.Response<Results<PutForwardExplainDataBean>> response) {
                dismissProgressDialog();
                Results<PutForwardExplainDataBean> results = response.body();
                if (results != null) {
                    if (results.isSuccess) {
                        PutForwardExplainDataBean dataBean = results.result;
                        String servieFee = dataBean.getServieFee();
                        setCommitDialog(servieFee);
                    } else {
                        ToastUtils.showLong(response.body().errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<PutForwardExplainDataBean>> call, Throwable t) {
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * 手续费交易提示框
     */
    public void setCommitDialog(String servieFee) {

        View view = LayoutInflater.from(this).inflate(R.layout.item_putforward_commidialog, null);
        TextView number = view.findViewById(R.id.number);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView confirm = view.findViewById(R.id.confirm);

        number.setText(servieFee);
        // setContentView comes after show() because the dialog builds its own layout when first
        // shown, which would replace a view set earlier.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setContentView(view);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setConfirm reads the amount field again at click time rather than reusing the
                // value sent for the fee.
                setConfirm();
                dialog.dismiss();

            }
        });

    }

    /**
     * 提现确定
     */
    Call<Results<PutForwardExplainDataBean>> mPutForwardConfirm;
    WalletBean beanConfirm = new WalletBean();

    /**
     * Sends the amount with the stored bankCardId as text; this is "0" if no info response has set
     * a card.
     */
    public void setConfirm() {
        showProgressDialog();
        beanConfirm.loginName = PreferencesUtils.getString(this, "loginName");
        beanConfirm.withdrawAmount = nimber.getText().toString();
        beanConfirm.bankCardId = bankCardId + "";
        mPutForwardConfirm = RestClient.getService().getPutForwardConfirm(RestClient.getData("/api/balance/withdraw/confirm", beanConfirm));
        mPutForwardConfirm.enqueue(new Callback<Results<PutForwardExplainDataBean>>() {
            @Override
            public void onResponse(Call<Results<PutForwardExplainDataBean>> call, retrofit2.Response<Results<PutForwardExplainDataBean>> response) {
                dismissProgressDialog();
                Results<PutForwardExplainDataBean> results = response.body();
                if (results != null) {
                    if (results.isSuccess) {

                        // On success the record screen opens and this one finishes, so going back
                        // does not return to the filled form.
                        startActivity(new Intent(PutForwardActivity.this, PresentRecordActivity.class));
                        finish();
                    } else
                        CommonUI.showFailToast(PutForwardActivity.this, results.errorMsg);
                }

            }

            @Override
            public void onFailure(Call<Results<PutForwardExplainDataBean>> call, Throwable t) {
                dismissProgressDialog();
                CommonUI.showFailToast(PutForwardActivity.this, "网络异常,请检测网络");
            }
        });

    }

    /**
     * 结算描述
     */
    public void setDialog(String msg) {

        // Splits on the full-width stop and ends each piece with a newline. The explain text
        // yields two lines, the second holding the day rate.
        String[] split = msg.split("。");

        String content = "";
        for (String s : split) {

            content += s + "\n";
        }

        View view = LayoutInflater.from(this).inflate(R.layout.item_balance_explain, null);
        TextView dialogContent = view.findViewById(R.id.dl_content);
        dialogContent.setText(content);
        TextView dialogButton = view.findViewById(R.id.dl_button);

        mDialog = new AlertDialog.Builder(this).create();
        mDialog.show();
        mDialog.setContentView(view);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();

            }
        });


    }

}

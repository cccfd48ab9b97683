/*
 * Lets the user enter up to four deduction amounts against a goods total received in the launching
 * Intent, and returns the result through setResult. Each of the four EditTexts gets its own
 * TextWatcher from setEditText. That watcher cleans the typed text, then updates the matching
 * entry in listAdd, keyed by its deductionNames label. It then sums all entries with addStr and
 * refreshes the total-deduction view, the actual-amount view and the RecyclerView adapter. Earlier
 * entries come back through the extras "list", "1" to "4" and "mTotalDeductions", and commit sends
 * the same list and field keys back so the caller can reopen the screen with them.
 */
package com.wj.ps.collectionmoney;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.StringUtils;
import com.wj.ps.R;
import com.wj.ps.bean.AddDeductionBean;
import com.wj.ps.collectionmoney.adapter.AddDeductionAdapter;
import com.wj.ps.common.BaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class AddDeductionActivity extends BaseActivity {

    /**
     * Maximum number of decimal places kept in any deduction field; longer fractions are cut, not
     * rounded, in onTextChanged.
     */
    private int digits = 2;

    @BindView(R.id.mBack)
    LinearLayout Back;
    //标题
    @BindView(R.id.mTitle)
    TextView mTitle;

    //进入
    @BindView(R.id.mRight_Enter)
    TextView mRightEnter;
    //金额
    @BindView(R.id.Total_sum)
    TextView TotalSum;

    @BindView(R.id.ed_refund_goods)
    EditText edRefundGoods;

    @BindView(R.id.ed_customer_complain)
    EditText edCustomerComplain;

    @BindView(R.id.Cash_Coupon)
    TextView CashCoupon;

    @BindView(R.id.ed_Cash_coupon)
    EditText edCashCoupon;

    @BindView(R.id.Discount)
    TextView Discount;

    @BindView(R.id.ed_exercise)
    EditText edExercise;

    @BindView(R.id.Total_deductions)
    TextView mTotalDeductions;//合计扣款

    @BindView(R.id.Actual)
    TextView mActual;//实收金额

    /**
     * Text of the field most recently changed, shared by all four watchers; afterTextChanged reads
     * whatever the last onTextChanged left here, including a value set by a nested setText made
     * from inside a watcher.
     */
    String amount;

    @BindView(R.id.rlview)
    RecyclerView rlview;

    /**
     * Current deduction entries, at most one per deductionNames label; replaced by the "list"
     * extra when present, handed to the adapter, and sent back on commit.
     */
    private ArrayList<AddDeductionBean>listAdd = new ArrayList<AddDeductionBean>();
    private AddDeductionAdapter adapter;

    /**
     * Goods total as a decimal string from the Intent; parsed with BigDecimal for display and with
     * Double on commit, so it must hold a plain number whenever those paths run.
     */
    private String collectionGoodsMoneyTotal;

    @BindView(R.id.commit)
    Button commit;

    private ArrayList<String> listNumber = new ArrayList<>();
    /**
     * Incoming total deductions from the "mTotalDeductions" extra; only used by initView to fill
     * the views before any field changes and recomputes the totals.
     */
    private String mTDeductions;

    /**
     * Entry labels by field index minus one: index 1 is edRefundGoods, 2 edCustomerComplain, 3
     * edCashCoupon, 4 edExercise. The label is the lookup key into listAdd, so changing one here
     * would stop restored entries from matching their fields.
     */
    String[] deductionNames = new String[]{
            "退货扣款",
            "客诉扣款",
            "代金券",
            "活动扣款",
    };

    HashMap<Integer,String>map = new HashMap<Integer,String>();





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN shifts the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_add_deduction);
        ButterKnife.bind(this);
        mTitle.setText("添加扣款");
        collectionGoodsMoneyTotal = getIntent().getStringExtra("collectionGoodsMoneyTotal");


        // The null check keeps the empty list on a fresh launch rather than replacing it with
        // null.
        if (getIntent().getSerializableExtra("list")!=null){
            listAdd = (ArrayList<AddDeductionBean>) getIntent().getSerializableExtra("list");
        }
        mTDeductions = getIntent().getStringExtra("mTotalDeductions");

        // initView attaches the watchers before the four fields are filled below, so each restored
        // text runs through the same cleaning and list update; since the restored list already
        // holds entries under the same labels, they are updated rather than added twice.
        initView();
        edRefundGoods.setText(getIntent().getStringExtra("1"));
        edCustomerComplain.setText(getIntent().getStringExtra("2"));
        edCashCoupon.setText(getIntent().getStringExtra("3"));
        edExercise.setText(getIntent().getStringExtra("4"));
    }


    public void initView(){
        setEditText(edRefundGoods,1);
        setEditText(edCustomerComplain,2);
        setEditText(edCashCoupon,3);
        setEditText(edExercise,4);
        TotalSum.setText("¥ "+collectionGoodsMoneyTotal);
        mTotalDeductions.setText(mTDeductions);

        // The actual amount is only computed when both strings are present; for example "100"
        // minus "12.5" shows "87.5".
        if (!StringUtils.isEmpty(mTDeductions)&&!StringUtils.isEmpty(collectionGoodsMoneyTotal)){
            BigDecimal goodsTotal = new BigDecimal(collectionGoodsMoneyTotal);
            BigDecimal deductions = new BigDecimal(mTDeductions);
            mActual.setText(goodsTotal.subtract(deductions).toString());
        }


        LinearLayoutManager manager = new LinearLayoutManager(this);
        // 设置布局管理器为纵向
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlview.setLayoutManager(manager);
        adapter = new AddDeductionAdapter(this);
        //设置适配器
        rlview.setAdapter(adapter);

        adapter.setList(listAdd);
        adapter.notifyDataSetChanged();

    }

    /**
     * Attaches a watcher that keeps field index (1 to 4) within its rules: a lone "." becomes
     * "0.", at most digits decimal places, no leading zero before another digit, and a value below
     * 500. Corrections call setText on the same field, which re-enters this watcher with the
     * corrected text.
     */
    public void setEditText(EditText edText, final int index){
        edText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                amount = s.toString();
                // substring(0) returns the whole trimmed string, so this only matches text that is
                // exactly "."; the field is rewritten as "0." with the cursor after it.
                if(amount.toString().trim().substring(0).equals(".")){
                    amount = "0" + amount;
                    if(index == 1){
                        edRefundGoods.setText(amount);
                        edRefundGoods.setSelection(2);
                    }else if(index == 2){
                        edCustomerComplain.setText(amount);
                        edCustomerComplain.setSelection(2);
                    }else if(index == 3){
                        edCashCoupon.setText(amount);
                        edCashCoupon.setSelection(2);
                    }else if(index == 4){
                        edExercise.setText(amount);
                        edExercise.setSelection(2);
                    }
                }
                if(!StringUtils.isEmpty(amount)){
                    if (amount.equals(".")){
                        return;
                    }else {
                        // Double.parseDouble accepts text such as "0." and "12.", so a trailing
                        // point is allowed while typing.
                        double amountT = Double.parseDouble(amount);
                        if(amountT >= 0 & amountT < 500){
                            if (amount.toString().contains(".")) {
                                // Counts characters after the point: "12.345" has length 6 and the
                                // point at 2, giving 3 > 2, so the text is cut to subSequence(0,
                                // 5), which is "12.34".
                                if (amount.length() - 1 - amount.toString().indexOf(".") > digits) {
                                    amount = (String) amount.subSequence(0,
                                            amount.toString().indexOf(".") + digits + 1);
                                    if(index == 1){
                                        edRefundGoods.setText(amount);
                                        edRefundGoods.setSelection(amount.length());
                                    }else if(index == 2){
                                        edCustomerComplain.setText(amount);
                                        edCustomerComplain.setSelection(amount.length());
                                    }else if(index == 3){
                                        edCashCoupon.setText(amount);
                                        edCashCoupon.setSelection(amount.length());
                                    }else if(index == 4){
                                        edExercise.setText(amount);
                                        edExercise.setSelection(amount.length());
                                    }
                                }
                            }
                            // 判断第一个字符是否为0
                            if (amount.toString().startsWith("0")&& amount.toString().trim().length() > 1) {
                                if (!amount.toString().substring(1, 2).equals(".")) {
                                    if(index == 1){
                                        edRefundGoods.setText(amount.subSequence(0, 1));
                                        edRefundGoods.setSelection(1);
                                    }else if(index == 2){
                                        edCustomerComplain.setText(amount.subSequence(0, 1));
                                        edCustomerComplain.setSelection(1);
                                    }else if(index == 3){
                                        edCashCoupon.setText(amount.subSequence(0, 1));
                                        edCashCoupon.setSelection(1);
                                    }else if(index == 4){
                                        edExercise.setText(amount.subSequence(0, 1));
                                        edExercise.setSelection(1);
                                    }
                                    return;
                                }
                            }
                        }else {
                            // Values of 500 or more are shortened by their leading digit: a first
                            // digit of 5 to 9 keeps two characters ("500" becomes "50"), otherwise
                            // three are kept ("1234" becomes "123"); a toast then reports the
                            // limit.
                            if(Integer.parseInt((String) amount.subSequence(0, 1)) >= 5){
                                if(index == 1){
                                    edRefundGoods.setText(amount.subSequence(0, 2));
                                    edRefundGoods.setSelection(2);
                                }else if(index == 2){
                                    edCustomerComplain.setText(amount.subSequence(0, 2));
                                    edCustomerComplain.setSelection(2);
                                }else if(index == 3){
                                    edCashCoupon.setText(amount.subSequence(0, 2));
                                    edCashCoupon.setSelection(2);
                                }else if(index == 4){
                                    edExercise.setText(amount.subSequence(0, 2));
                                    edExercise.setSelection(2);
                                }
                            }else{
                                if(index == 1){
                                    edRefundGoods.setText(amount.subSequence(0, 3));
                                    edRefundGoods.setSelection(3);
                                }else if(index == 2){
                                    edCustomerComplain.setText(amount.subSequence(0, 3));
                                    edCustomerComplain.setSelection(3);
                                }else if(index == 3){
                                    edCashCoupon.setText(amount.subSequence(0, 3));
                                    edCashCoupon.setSelection(3);
                                }else if(index == 4){
                                    edExercise.setText(amount.subSequence(0, 3));
                                    edExercise.setSelection(3);
                                }
                            }
                            Toast.makeText(AddDeductionActivity.this,"输入金额不能大于500",Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty amount removes this field's entry; otherwise the entry with the same
                // label gets the new amount, or a new one is added with deductType set to index.
                // Both totals are then recomputed over every entry, so the other fields' entries
                // still count.
                AddDeductionBean bean = new AddDeductionBean();
                if (StringUtils.isEmpty(amount)){
                    for (int i=0;i<listAdd.size();i++){
                        AddDeductionBean bean1 = listAdd.get(i);
                        if (deductionNames[index-1].equals(bean1.getName())){
                            listAdd.remove(bean1);
                            break;
                        }
                    }
                }else {
                    boolean listed = false;
                    for (int i=0;i<listAdd.size();i++){
                        AddDeductionBean bean1 = listAdd.get(i);
                        if (deductionNames[index-1].equals(bean1.getName())){
                            bean1.setDeductAmount(amount);
                            listed = true;
                            break;
                        }
                    }
                    if (!listed){
                        bean.setName(deductionNames[index-1]);
                        bean.setDeductAmount(amount);
                        bean.setDeductType(index);
                        listAdd.add(bean);
                        // setList only runs when a new entry was added; updates and removals act
                        // on the same listAdd and are shown by notifyDataSetChanged below.
                        adapter.setList(listAdd);
                    }
                }
                // Starting at "0" means an empty list gives a total of 0 and an actual amount
                // equal to the goods total.
                String mTotalDeduction = "0";
                for (AddDeductionBean bean1 : listAdd) {
                    mTotalDeduction = addStr(mTotalDeduction,bean1.getDeductAmount());
                }
                mTotalDeductions.setText(""+mTotalDeduction);
                // new BigDecimal needs collectionGoodsMoneyTotal to be a number string; the result
                // keeps BigDecimal scale, so "100" minus "12.50" shows "87.50".
                BigDecimal goodsTotal = new BigDecimal(collectionGoodsMoneyTotal);
                BigDecimal deductions = new BigDecimal(mTotalDeduction);
                String result = goodsTotal.subtract(deductions).toString();
                mActual.setText(""+result);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Adds two decimal strings with BigDecimal, treating empty, "0." and "." as zero because those
     * are partial inputs the watcher lets through; addStr("12.5", "0.") returns "12.5" and
     * addStr("0", "3") returns "3".
     */
    public String addStr(String amount1, String amount2){
        String ss1 = "0";
        String ss2 = "0";
        if(TextUtils.isEmpty(amount1)||"0.".equals(amount1)||".".equals(amount1)){
            ss1 = "0";
        }else {
            ss1 = amount1;
        }
        if(TextUtils.isEmpty(amount2)||"0.".equals(amount2)||".".equals(amount2)){
            ss2 = "0";
        }else {
            ss2 = amount2;
        }
        BigDecimal b1 = new BigDecimal(ss1);
        BigDecimal b2 = new BigDecimal(ss2);

        return b1.add(b2).toString();
    }

    /**
     * Back hides the keyboard and finishes without a result; commit validates the totals and
     * returns them with result code 1001.
     */
    @OnClick({R.id.mBack, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                finish();
                break;
            case R.id.commit:
                String mTotalDeduction = mTotalDeductions.getText().toString();
                // The non-short-circuit | evaluates both checks; either empty string ends the
                // click with no message.
                if (StringUtils.isEmpty(mTotalDeduction)|StringUtils.isEmpty(collectionGoodsMoneyTotal)) {
                    return;
                }
                String mActualT = mActual.getText().toString();
                // This local Double shadows the String field of the same name; the checks below
                // use the parsed values.
                Double mTDeductions = Double.parseDouble(mTotalDeduction);
                Double mGoodsTotal = Double.parseDouble(collectionGoodsMoneyTotal);
                // A zero total, a total of 500 or more, or a total at or above the goods total
                // each stop the commit with a toast, so 500 also bounds the sum even though each
                // field alone is kept below 500.
                if (mTDeductions == 0){
                    Toast.makeText(this,"扣款合计不能为0",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mTDeductions >= 500){
                    Toast.makeText(this,"超出金额上限！",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mTDeductions >= mGoodsTotal){
                    Toast.makeText(this,"超出金额上限！",Toast.LENGTH_SHORT).show();
                    return;
                }

                // Keys "1" to "4" and "list" match the extras read in onCreate, so the caller can
                // pass them back to restore the screen; the raw field text is sent, not the list
                // amounts.
                Intent intent = new Intent();
                intent.putExtra("list",listAdd);
                intent.putExtra("1",edRefundGoods.getText().toString());
                intent.putExtra("2",edCustomerComplain.getText().toString());
                intent.putExtra("3",edCashCoupon.getText().toString());
                intent.putExtra("4",edExercise.getText().toString());
                intent.putExtra("TotalDeductions",mTotalDeduction);
                intent.putExtra("Actual",mActualT);
                setResult(1001,intent);
                finish();
                break;
        }
    }

}

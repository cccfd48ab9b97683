/*
 * Screen for adjusting what is due on an order: the user enters signed amounts in seven fields
 * (six deductions prefixed with "-", one added payment prefixed with "+") and may attach up to
 * four photos. Every edit rebuilds listAdd and recomputes the net adjustment and the amount
 * actually payable. On commit, the entries are split into unsigned deduct items and an addPayment
 * string. If photos were chosen, storage credentials are fetched once, each photo is compressed
 * and uploaded, and submission starts only after every upload has succeeded. The names of the
 * uploaded objects are sent with the adjustment, and a successful reply finishes the screen with
 * RESULT_OK.
 */
package com.wj.ps.collectionmoney;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.apkfuns.logutils.LogUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.wj.ps.MD5Util;
import com.wj.ps.R;
import com.wj.ps.bean.AddDeductionBean;
import com.wj.ps.bean.ReceiptOrder;
import com.wj.ps.bean.ReceivablesDataBean;
import com.wj.ps.bean.ReceivablesNewBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.login.Login;
import com.wj.ps.collectionmoney.adapter.AddDeduction_new_Adapter;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.customview.GlideEngine;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.ToastUtil;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 *  调整货款页
 */
public class AddDeductionActivity_New extends BaseActivity {


    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRightImage)
    ImageView mRightImage;
    @BindView(R.id.mRemarks)
    EditText mRemarks;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mNumber)
    TextView mNumber;
    @BindView(R.id.Actual)
    TextView mActual;
    @BindView(R.id.mRight_Enter)
    TextView mRightEnter;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.Total_sum)
    TextView TotalSum;
    @BindView(R.id.Total_deductions)
    TextView mTotalDeductions;
    @BindView(R.id.Salesman_text)
    TextView SalesmanText;
    @BindView(R.id.mOther_text)
    TextView mOtherText;
    @BindView(R.id.Discount)
    TextView Discount;
    @BindView(R.id.Cash_Coupon)
    TextView CashCoupon;
    @BindView(R.id.mThickening_1)
    TextView mThickening1;
    @BindView(R.id.mThickening_2)
    TextView mThickening2;
    @BindView(R.id.mThickening_3)
    TextView mThickening3;
    @BindView(R.id.ed_refund_goods)
    EditText edRefundGoods;
    @BindView(R.id.ed_customer_complain)
    EditText edCustomerComplain;
    @BindView(R.id.ed_exercise)
    EditText edExercise;
    @BindView(R.id.ed_Cash_coupon)
    EditText edCashCoupon;
    @BindView(R.id.Salesman_edit)
    EditText SalesmanEdit;
    @BindView(R.id.mOther_edit)
    EditText mOtherEdit;
    @BindView(R.id.get_m_edit)
    EditText get_m_edit;
    @BindView(R.id.content_number)
    TextView mContentNumber;


    /**
     * Request code for the photo album; onActivityResult only takes results that carry this code.
     */
    public final static int REQUEST_CODE = 0;

    /**
     * Scratch value shared by all seven amount watchers; each callback reloads it before use, so
     * nothing carries over between fields.
     */
    String inputText;
    /**
     * Order total passed in by the launching screen; the totals use it as a BigDecimal, so it must
     * be a plain decimal string.
     */
    private String collectionGoodsMoneyTotal;
    /**
     * Maximum decimal places kept in an amount; a third decimal typed into a field is cut off.
     */
    private int digits = 2;
    /**
     * One entry per amount field that holds text, matched by name, with the amount kept signed
     * (for example "-30" or "+20").
     */
    private ArrayList<AddDeductionBean> listAdd = new ArrayList<AddDeductionBean>();
    private AddDeduction_new_Adapter mAdapter;
    private String orderNo;

    Call<Results<ReceivablesDataBean>> deductCall;
    /**
     * Local paths of the chosen photos, at most four; its size is also the number of uploads
     * submission waits for.
     */
    ArrayList<String> listImage = new ArrayList<String>();

    //阿里云
    Call<Results<ReceiptOrder>> call;
    /**
     * STS credentials and the upload target, cached after the first fetch; an empty accessKeyId
     * makes uploadImage fetch them first.
     */
    String accessKeyId;
    String accessKeySecret;
    String bucketName;
    String stsToken;
    public static int uploadCounter;
    String filePath;
    String objectName;
    String addPayment;


    /**
     * Field index i (1 to 7) maps to deductionNames[i - 1] and to deduct type i; the last name,
     * index 7, is the added-payment entry.
     */
    String deductionNames[] = {"退货扣款", "客诉扣款", "代金券", "活动扣款", "业务员收款", "其他扣款", "增加货款"};
    /**
     * Object names of photos uploaded in the current attempt; it is sent as deductPicList and
     * cleared before each new attempt or after a failure.
     */
    private ArrayList<String> ALImageList = new ArrayList<>();


    Login login = new Login();
    /**
     * Millisecond timestamp that feeds into uploaded object names.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    /**
     * Deduct items sent to the server, rebuilt from listAdd on each commit, with signs stripped
     * and type 7 left out.
     */
    ArrayList<AddDeductionBean> listCommit = new ArrayList<>();
    /**
     * Request body reused across attempts; setPayment overwrites every field it sends.
     */
    ReceivablesNewBean mReceivablesBean = new ReceivablesNewBean();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan the window instead of resizing it, so the keyboard slides the layout up over the
        // amount fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_add_deduction_new);
        ButterKnife.bind(this);
        mTitle.setText("调整货款");
        SpannableString spotStringRefundGoods= new SpannableString("请输入扣款金额");
        SpannableString spotStringget_m_edit= new SpannableString("请输入增款金额");
        // A size of 15 in dp (second argument true), applied only to the hint text so it can be
        // smaller than the typed amount text.
        AbsoluteSizeSpan absoluteSizeSpanRefundGoods = new AbsoluteSizeSpan(15,true);
        spotStringRefundGoods.setSpan(absoluteSizeSpanRefundGoods,0,spotStringRefundGoods.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spotStringget_m_edit.setSpan(absoluteSizeSpanRefundGoods,0,spotStringget_m_edit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        edRefundGoods.setHint(new SpannedString(spotStringRefundGoods));
        edCustomerComplain.setHint(new SpannedString(spotStringRefundGoods));
        edCashCoupon.setHint(new SpannedString(spotStringRefundGoods));
        edExercise.setHint(new SpannedString(spotStringRefundGoods));
        mOtherEdit.setHint(new SpannedString(spotStringRefundGoods));
        SalesmanEdit.setHint(new SpannedString(spotStringRefundGoods));
        get_m_edit.setHint(new SpannedString(spotStringget_m_edit));
        initView();
    }

    private void initView() {
        Intent intentLaunch = getIntent();
        // Both extras come from the launching screen; orderNo identifies the order in the
        // submission.
        collectionGoodsMoneyTotal = intentLaunch.getStringExtra("collectionGoodsMoneyTotal");
        orderNo = intentLaunch.getStringExtra("orderNo");
        TotalSum.setText("¥ " + collectionGoodsMoneyTotal);
        // Four-column grid for photo thumbnails; the adapter shares the listImage instance, so
        // later changes to it only need a notify.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mAdapter = new AddDeduction_new_Adapter(this);
        mAdapter.setList(listImage);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        setAdd();


        // The second argument is the field's index into deductionNames and also its deduct type;
        // the third is the sign kept in front of the amount.
        setEditText(edRefundGoods, 1, "-");
        setEditText(edCustomerComplain, 2, "-");
        setEditText(edCashCoupon, 3, "-");
        setEditText(edExercise, 4, "-");
        setEditText(SalesmanEdit, 5, "-");
        setEditText(mOtherEdit, 6, "-");
        setEditText(get_m_edit, 7, "+");
        mRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                int number = s.length();
                // The counter only changes while the remark has 50 characters or fewer.
                if (number <= 50) {
                    mContentNumber.setText(number + "/50");
                }
            }
        });
        mThickening1.getPaint().setFakeBoldText(true);
        mThickening2.getPaint().setFakeBoldText(true);
        mThickening3.getPaint().setFakeBoldText(true);


    }


    /**
     * Back hides the keyboard using the tapped view's window token and then closes the screen.
     * Commit checks the net adjustment and either uploads the photos first or submits directly.
     */
    @OnClick({R.id.mBack, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                InputMethodManager mInputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                finish();
                break;

            case R.id.commit:
                String totalDeduction = mTotalDeductions.getText().toString();

                // The total label is empty until some amount field has been edited, so pressing
                // commit first only shows the prompt.
                if (StringUtils.isEmpty(totalDeduction) | StringUtils.isEmpty(collectionGoodsMoneyTotal)) {
                    Toast.makeText(this, "请输入扣款金额", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The label holds a signed net sum, for example "-10" after "-30" and "+20".
                Double dTotalDeduction = Double.parseDouble(totalDeduction);
                Double dCollectionGoodsMoneyTotal = Double.parseDouble(collectionGoodsMoneyTotal);
                // The net adjustment must stay strictly between -2,000,000 and 2,000,000.
                if ((dTotalDeduction > 2000000) | (dTotalDeduction < -2000000)) {
                    Toast.makeText(this, "超出金额上限！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // For example, an order total of 100 with a net of -120 gives -20, so the
                // submission is refused.
                if ((dTotalDeduction + dCollectionGoodsMoneyTotal) < 0) {
                    Toast.makeText(this, "实际支付金额不能小于0！", Toast.LENGTH_SHORT).show();
                    return;
                }

                // listCommit and addPayment are rebuilt on every commit, so a retry does not send
                // items twice or an added payment since taken out.
                // Type 7 is not sent as a deduct item. It goes only into addPayment.
                listCommit.clear();
                addPayment = null;
                for (int i = 0; i < listAdd.size(); i++) {
                    AddDeductionBean mAddBean = new AddDeductionBean();
                    //假如扣款项类型不为 增加货款 那么执行下面条件,增加项 下面不做处理
                    if (listAdd.get(i).getDeductType() != 7) {
                        mAddBean.setDeductType(listAdd.get(i).getDeductType());
                        mAddBean.setDeductAmount(getCommitStr(listAdd.get(i).getDeductAmount()));
                        listCommit.add(mAddBean);
                    }
                    //假如扣款项类型为 增加货款 那么执行下面条件
                    else {//赋值 addPayment
                        addPayment = getCommitStraddPayment(listAdd.get(i).getDeductAmount());
                    }
                }

//                如果有图片 那么先上传图片
                if (listImage != null && listImage.size() > 0) {

                    // The upload path ends in setPayment after the last photo is stored; without
                    // photos, deductPicList goes out as it stands.
                    uploadImage();

                }
                //其他扣款数据提交
                else
                    setPayment();
                break;

        }
    }
    /**
     * Gives "" for empty or unsigned input; otherwise returns the input with every "+" removed, so
     * "+20" becomes "20".
     */
    public String getCommitStraddPayment(String str) {
        String strcommit = "";
        if (!TextUtils.isEmpty(str) && (str.startsWith("-") || str.startsWith("+"))) {
            str.replace("-", "");
            strcommit = str.replace("+", "");
        }
        return strcommit;
    }
    /**
     * Gives "" for empty or unsigned input; otherwise returns the input with every "-" removed, so
     * "-30" becomes "30".
     */
    public String getCommitStr(String str) {
        String strcommit = "";
        if (!TextUtils.isEmpty(str) && (str.startsWith("-") || str.startsWith("+"))) {
            str.replace("+", "");
            strcommit = str.replace("-", "");
        }
        return strcommit;
    }


    /**
     * Attaches the watcher that keeps one amount field in the form addStr + number and mirrors it
     * into listAdd. Any setText inside these callbacks fires the watcher again, so several steps
     * run through a second pass before the totals are updated.
     */
    public void setEditText(final EditText amountEdit, final int index, final String addStr) {
        amountEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The sign prefix is dropped so the checks below see only the number.
                inputText = s.toString();
                if (!TextUtils.isEmpty(inputText) && (inputText.startsWith("-") || inputText.startsWith("+"))) {
                    inputText = inputText.replace("+", "");
                    inputText = inputText.replace("-", "");
                }

                // A lone "." becomes "0." behind the sign, with the cursor placed after it.
                if (inputText.toString().trim().substring(0).equals(".")) {
                    inputText = "0" + inputText;
                    amountEdit.setText(addStr + inputText);
                    amountEdit.setSelection(addStr.length() + 2);
                }
                if (StringUtils.isEmpty(inputText) || inputText.equals(".")) {
                    return;
                } else {
                    // Out of range means at least 2,000,000 (or negative); anything in range only
                    // gets its decimal and leading-zero rules applied.
                    double amount = Double.parseDouble(inputText);
                    if (amount < 2000000 & amount >= 0) {

                        if (inputText.toString().contains(".")) {
                            // Counts the digits after the point: "12.345" gives 3, which is over
                            // digits, so the text is cut to "12.34".
                            int decimalCount = inputText.length() - 1 - inputText.toString().indexOf(".");
                            if (decimalCount > digits) {
                                inputText = (String) inputText.subSequence(0, inputText.toString().indexOf(".") + digits + 1);
                                amountEdit.setText(addStr + inputText);
                                amountEdit.setSelection(inputText.length() + addStr.length() - 1);
                            }
                        }
                        // A leading zero followed by anything other than "." is reduced to "0", so
                        // "05" becomes "0".
                        if (inputText.toString().startsWith("0") && inputText.toString().trim().length() > 1) {
                            if (!inputText.toString().substring(1, 2).equals(".")) {
                                amountEdit.setText(addStr + inputText.subSequence(0, 1));
                                amountEdit.setSelection(addStr.length() + 1);
                                return;
                            }
                        }


                    } else {
                        // Cuts an oversized amount back: "2500000" starts with 2, so it keeps six
                        // characters ("250000"); "15000000" starts with 1, so it keeps seven
                        // ("1500000").
                        int firstDigit = Integer.parseInt(inputText.subSequence(0, 1).toString());
                        if (firstDigit >= 2) {
                            amountEdit.setText(addStr + inputText.subSequence(0, 6));
                            amountEdit.setSelection(addStr.length() + 6);

                        } else {
                            amountEdit.setText(addStr + inputText.subSequence(0, 7));
                            amountEdit.setSelection(addStr.length() + 7);
                        }
                        Toast.makeText(AddDeductionActivity_New.this, "输入金额不能大于2000000", Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                AddDeductionBean mAddDeductionBean = new AddDeductionBean();
                // Text without a sign gets addStr put back in front and the method returns; the
                // resulting setText runs this method again with the sign present.
                inputText = amountEdit.getText().toString().trim();
                if (TextUtils.isEmpty(inputText) || inputText.startsWith("-") || inputText.startsWith("+")) {

                } else {
                    amountEdit.setText(addStr + inputText);
                    amountEdit.setSelection(amountEdit.getText().toString().length());
                    return;
                }

                // An emptied field removes its entry. A field holding only "-" or "+" still has an
                // entry, which getNumberStr counts as zero.
                if(StringUtils.isEmpty(inputText)){
                    for(int i=0;i<listAdd.size();i++){
                        AddDeductionBean mAdd = listAdd.get(i);
                        if( deductionNames[index-1].equals(mAdd.getName())) {
                            listAdd.remove(mAdd);
                            break;
                        }
                    }
                }
                else {
                    // Updates the entry with this field's name in place, or adds one with type
                    // index, so each field has at most one entry.
                    boolean listed = false;
                    for (int i = 0; i < listAdd.size(); i++) {
                        AddDeductionBean mAdd = listAdd.get(i);
                        if (deductionNames[index - 1].equals(mAdd.getName())) {
                            mAdd.setDeductAmount(inputText);
                            listed = true;
                            break;
                        }
                    }
                    if (!listed) {
                        mAddDeductionBean.setName(deductionNames[index - 1]);
                        mAddDeductionBean.setDeductAmount(inputText);
                        mAddDeductionBean.setDeductType(index);
                        listAdd.add(mAddDeductionBean);
                    }
                }

                // Sums every signed entry, for example 0 + -30 + +20 = -10, and adds the result to
                // the order total: 100 and -10 show as "¥ 90".
                String totalDeduction = "0";
                for (AddDeductionBean mAddBean : listAdd) {
                    totalDeduction = addStr(totalDeduction, mAddBean.getDeductAmount());

                }
                mTotalDeductions.setText(totalDeduction);
                //总额加减法

                String AllSum =new BigDecimal(collectionGoodsMoneyTotal).add(new BigDecimal(totalDeduction)).toString().toString();
                mActual.setText("¥ " + AllSum);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

        });
    }
    /**
     * Adds two signed decimal strings with BigDecimal, so there are no floating-point rounding
     * errors; the constructor accepts a leading "+".
     */
    public String addStr(String a, String b) {
        return new BigDecimal(getNumberStr(a))
                .add(new BigDecimal(getNumberStr(b)))
                .toString();
    }
    /**
     * Maps partial input such as "-", "+.", "-0." or "" to "0", so the sum can run while the user
     * is still typing an amount.
     */
    public String getNumberStr(String strNumber) {
        if (TextUtils.isEmpty(strNumber) || "0.".equals(strNumber) || ".".equals(strNumber) || "-".equals(strNumber) || "+".equals(strNumber) || "-.".equals(strNumber)
                || "+.".equals(strNumber) || "-0.".equals(strNumber) || "+0.".equals(strNumber)) {
            return "0";
        } else {
            return strNumber;
        }
    }

    /**
     * 设置照片数量
     */
    private void setImageNum() {
        // Four matches the limit that the album request enforces in setAdd.
        mNumber.setText("上传照片(" + listImage.size() + "/4)：");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Paths of the chosen photos are appended to listImage; the album was opened with a count
        // that keeps the total at four or fewer.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                ArrayList<String> list = new ArrayList<String>();
                for (int i = 0; i < resultPhotos.size(); i++) {
                    list.add(resultPhotos.get(i).path);

                }
                listImage.addAll(list);
                mAdapter.setList(listImage);
                mAdapter.notifyDataSetChanged();
                setImageNum();
            }
        }
    }

    private void setAdd() {
        mAdapter.setAddPhotoListener(new AddDeduction_new_Adapter.AddPhotoListener() {
            @Override
            public void onAddPhoto() {
                // The album allows only 4 - listImage.size() picks, so the photo list never goes
                // over four.
                EasyPhotos.createAlbum(AddDeductionActivity_New.this, true, false, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.wj.ps.fileprovider")
                        .setCount(4 - listImage.size())
                        .setCameraLocation(0)
                        .setPuzzleMenu(false)
                        .start(REQUEST_CODE);
            }

            @Override
            public void onDeetePhoto(int position) {
                // Removes the photo at the tapped position from the shared list and refreshes the
                // label.
                listImage.remove(position);
                mAdapter.notifyDataSetChanged();
                setImageNum();
            }
        });
    }

    /**
     * 查询收款单 获取阿里云信息
     */
    void queryAppCommon() {
        // Fetches STS credentials and the bucket and path prefix for uploads. Only a successful
        // reply stores them and calls uploadImage again; any failure closes the progress dialog
        // and shows an error.
        login.loginName = PreferencesUtils.getString(this, "loginName");


        call = RestClient.getService().queryReceipt(RestClient.getData("/api/aliyun/sts", login));
        call.enqueue(new Callback<Results<ReceiptOrder>>() {
            @Override
            public void onResponse(Call<Results<ReceiptOrder>> call, Response<Results<ReceiptOrder>> response) {
                dismissProgressDialog();
                if (response.body() != null) {
                    Results results = response.body();
                    // uploadImage is re-entered, and shows the progress dialog again, only on a
                    // successful response.
                    if (results.isSuccess) {

                        ReceiptOrder databean = (ReceiptOrder) results.result;

                        accessKeyId = databean.accessKeyId;
                        accessKeySecret = databean.accessKeySecret;
                        bucketName = databean.collectionPaymentBucketName;
                        stsToken = databean.securityToken;
                        filePath = databean.filePath;

                        //                        调取上传接口
                        uploadImage();

                    } else {
                        ToastUtil.showError(AddDeductionActivity_New.this, results.errorMsg);
                    }
                } else {
                    ToastUtil.showError(AddDeductionActivity_New.this, "网络异常,请检测网络");
                }
            }

            @Override
            public void onFailure(Call<Results<ReceiptOrder>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                dismissProgressDialog();
                ToastUtil.showError(AddDeductionActivity_New.this, "网络异常,请检测网络");
            }
        });
    }


    /**
     * 提交前先上传图片
     */
    private void uploadImage() {
        // Runs in two phases: without credentials it only requests them, and queryAppCommon calls
        // back here once they arrive. With credentials it compresses every photo and uploads each
        // result as it is ready.
        showProgressDialog();
        if (TextUtils.isEmpty(accessKeyId)) {
//            去查询阿里云信息

            queryAppCommon();
        } else {
            // Cleared so that only names from this attempt are counted toward listImage.size().
            ALImageList.clear();
            // Luban compresses the list and calls onSuccess once per output file; ignoreBy(100)
            // leaves files under 100 KB uncompressed.
            Luban.with(this)
                    .load(listImage)
                    .ignoreBy(100)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // uploadCounter is a static counter, so it keeps growing across instances of
                            // this screen. Adding it to the hash keeps names distinct when two
                            // photos get the same millisecond timestamp.
                            uploadCounter++;
                            String date = format.format(System.currentTimeMillis());
//                                提交文件
                            objectName = filePath + MD5Util.getMD5Str(PreferencesUtils.getString(AddDeductionActivity_New.this,  "loginName") + bucketName + date + uploadCounter) + ".jpg";

                            // The name is passed as a parameter because the objectName field is
                            // overwritten by the next compressed file.
                            upload(objectName, file.getAbsolutePath());
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressDialog();
                            ToastUtil.showError(AddDeductionActivity_New.this, "图片上传失败");
                        }
                    }).launch();

        }

    }

    /**
     * 上传文件
     *
     * @param name 文件名称
     * @param path 文件路径
     */
    void upload(final String name, String path) {
        // Builds an OSS client from the cached STS credentials and stores one file in bucketName
        // under the given name.
        showProgressDialog();
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, stsToken);
        OSS oss = new OSSClient(AddDeductionActivity_New.this, "https://oss-cn-shanghai.aliyuncs.com", credentialProvider);
        showProgressDialog();
        // The object key is the full name built in uploadImage, which includes the filePath prefix
        // from the server.
        PutObjectRequest put = new PutObjectRequest(bucketName, name, path);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Uploads finish in any order, on the storage's threads, so each is counted on
                // the main thread. Submission starts only when the count of uploaded names
                // equals the number of selected photos.
                runOnUiThread(() -> {
                    ALImageList.add(name);
                    LogUtils.e("图片张数----" + ALImageList.size() + "----" + name);
                    if (ALImageList.size() == listImage.size()) {
                        dismissProgressDialog();
                        setPayment();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // A failed upload clears the collected names, so a successful upload that arrives
                // later cannot reach the photo count, and setPayment is not called.
                dismissProgressDialog();
                //                        清空集合
                runOnUiThread(() -> {
                    ALImageList.clear();
                    ToastUtil.showError(AddDeductionActivity_New.this, "图片上传失败");
                });
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    Log.e("本地异常如网络异常等", String.valueOf(clientExcepion.getMessage()));
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", String.valueOf(serviceException.getRawMessage()));
                }
            }
        });
    }

    /**
     * Sends the remark, order number, unsigned deduct items, addPayment and the uploaded object
     * names as one request. It closes the screen only when the server reports success.
     */
    private void setPayment() {
        showProgressDialog();
        mReceivablesBean.loginName = PreferencesUtils.getString(AddDeductionActivity_New.this, "loginName");
        mReceivablesBean.deductRemark = mRemarks.getText().toString();
        mReceivablesBean.orderNo = orderNo;
        mReceivablesBean.deductInfoList = listCommit;
        mReceivablesBean.addPayment = addPayment;
        mReceivablesBean.deductPicList = ALImageList;
        // RestClient.getData wraps the bean together with the API path; the same pattern is used
        // for the credentials request.
        deductCall = RestClient.getService().getDeductionCommit(RestClient.getData("/api/order/collectionGoodsMoneyDeduct", mReceivablesBean));
        deductCall.enqueue(new Callback<Results<ReceivablesDataBean>>() {
            @Override
            public void onResponse(Call<Results<ReceivablesDataBean>> call, Response<Results<ReceivablesDataBean>> response) {
                Results results = response.body();
                dismissProgressDialog();
                if (results != null) {
                    if (results.isSuccess) {
                        ReceivablesDataBean databean = (ReceivablesDataBean) results.result;

                        // RESULT_OK tells the launching screen that the adjustment was saved.
                        AddDeductionActivity_New.this.setResult(RESULT_OK);
                        AddDeductionActivity_New.this.finish();

                    } else {

                        //                        报错 清空集合
                        if (ALImageList != null && ALImageList.size() > 0)
                            ALImageList.clear();


                        // After a rejection the names are cleared, so the next commit uploads the
                        // photos again and builds a fresh name list.
                        ToastUtil.show(AddDeductionActivity_New.this, results.errorMsg);

                    }
                }
            }

            @Override
            public void onFailure(Call<Results<ReceivablesDataBean>> call, Throwable t) {
//                        报错 清空集合
                if (ALImageList != null && ALImageList.size() > 0)
                    ALImageList.clear();


                dismissProgressDialog();
                ToastUtil.show(AddDeductionActivity_New.this, "网络异常,请检测网络");
            }
        });
    }


}

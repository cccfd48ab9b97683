/*
 * Collects a driver's plate, vehicle, address and bank details, checks them and uploads them for
 * verification. onCreate reads the status and name from the launching Intent; for statuses 3 and 4
 * it calls query(), whose async response fills the form through setData(). The plate-prefix wheel
 * dialog, the three-level province/city/district picker built from an asset JSON file, and the
 * vehicle-type screen opened for a result each store their choice in view text or fields. add()
 * later reads those, copies the view text into rzRquestzData, stops at the first empty required
 * field with a toast, then posts the request and on success locks the form the way status 3 does.
 */
package com.wj.ps.person;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wj.ps.R;
import com.wj.ps.bean.CompanyBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.request.ContractMessageRzBean;
import com.wj.ps.bean.request.FreeTime;
import com.wj.ps.bean.request.QueryContractMessageBean;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.common.view.WheelView;
import com.wj.ps.loadAddress.AddressAreaBean;
import com.wj.ps.loadAddress.AddressUtil;
import com.wj.ps.register.RegisterCarListActivity;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContractMessageRzActivity extends BaseActivity {
    @BindView(R.id.realNameText)
    TextView realNameText;
    @BindView(R.id.addressEdit)
    EditText addressEdit;
    @BindView(R.id.carTypeText)
    TextView carTypeText;
    @BindView(R.id.commitLi)
    LinearLayout commitLi;
    @BindView(R.id.parentLL)
    LinearLayout parentLL;
    @BindView(R.id.carBrandEdit)
    EditText carBrandEdit;

    @BindView(R.id.cardText)
    TextView cardText;
    @BindView(R.id.carLicenseEdit)
    EditText carLicenseEdit;
    @BindView(R.id.carIdEdit)
    EditText carIdEdit;
    @BindView(R.id.banknameText)
    TextView banknameText;
    @BindView(R.id.cityText)
    TextView cityText;
    @BindView(R.id.bankNameEdit)
    TextView bankNameEdit;
    @BindView(R.id.openBankNameEdit)
    EditText openBankNameEdit;
    @BindView(R.id.bankCardEdit)
    EditText bankCardEdit;
    @BindView(R.id.mengceng)
    View mengceng;
    @BindView(R.id.statusImage)
    ImageView statusImage;
    @BindView(R.id.cardImage)
    ImageView cardImage;
    @BindView(R.id.btn_submit)
    Button btnSubmit;


    /**
     * Passed in by the launching Intent and shown both as the person's name and as the bank
     * account holder name.
     */
    String realName;

    AlertDialog.Builder alertDialog;
    /**
     * Pending upload request from add(); a new call replaces it on each valid submit.
     */
    Call<Results<Token>> callSend;
    /**
     * Pending read request from query().
     */
    Call<Results<QueryContractMessageBean>> checkPerson;

    /**
     * Last record returned by query(); setData() reads every field from it, so it must be non-null
     * before setData() runs.
     */
    QueryContractMessageBean check;
    /**
     * One request object reused across submits; setData() may pre-set carTypeId so add() still
     * passes the type check when no new type was picked.
     */
    ContractMessageRzBean rzRquestzData = new ContractMessageRzBean();
    /**
     * Kept as a field so the dialog's confirm listener can read the wheel's selection after the
     * user scrolls.
     */
    WheelView wvMonth;

    /**
     * Plate prefixes offered by the plate wheel. Index 0 is the default selection in dialog_Plate.
     */
    String[] plateProvinces = { "沪", "粤", "川", "吉", "京", "津", "渝", "冀", "豫", "云", "辽", "黑", "湘", "皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "闽", "贵","青","藏","宁","琼" };
    /**
     * Last confirmed plate prefix; add() reads the prefix from cardText, not from this field.
     */
    String card;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_message_rz);
        ButterKnife.bind(this);
        setTitle("信息认证");

        // A missing extra gives 0, which falls to the last branch: an empty, editable form.
        ifAuthentication = getIntent().getIntExtra("ifAuthentication", 0);
        realName= getIntent().getStringExtra("realName");
        realNameText.setText(realName);
        banknameText.setText(realName);
        // Status 3 still fetches the saved record for display, but shows the overlay and status
        // image, disables submit and hides the commit row.
        if (ifAuthentication == 3){
            query();
            mengceng.setVisibility(View.VISIBLE);
            statusImage.setVisibility(View.VISIBLE);
            btnSubmit.setEnabled(false);
            commitLi.setVisibility(View.GONE);
        }else if (ifAuthentication == 4){
            // Status 4 pre-fills the form from the server so the user can correct and resubmit.
            query();
            btnSubmit.setEnabled(true);
        }else{
            btnSubmit.setEnabled(true);
        }

    }

    /**
     * mengceng is bound here but has no case in the switch, so its clicks are ignored.
     */
    @OnClick({R.id.select_car, R.id.btn_submit, R.id.cardText, R.id.cardImage, R.id.mengceng, R.id.city_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                add();
                break;
            case R.id.cardImage:
            case R.id.cardText:
                dialog_Plate();
                break;
            case R.id.select_car:
                // Request code 2 is the only one onActivityResult handles; the result is read
                // there.
                startActivityForResult(new Intent(this, RegisterCarListActivity.class), 2);
                break;
            case R.id.city_ll:
                showAddress();
                break;
        }
    }

    /**
     * Set only by onActivityResult; when non-null, add() uses its companyId as carTypeId,
     * overriding a value from setData().
     */
    CompanyBean carType;
    OptionsPickerView addressoption;
    /**
     * Parallel lists: options2Items.get(i) holds the city names of province i and
     * options3Items.get(i).get(c) the districts of city c, so a picker index triple (i, c, d)
     * addresses all three.
     */
    List<AddressAreaBean> options1Items;
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Index of the province named 上海, used as the picker's default; stays 0 if no such name is in
     * the JSON.
     */
    int shangHaiPosition ;

    /**
     * Parses the address data, then builds and shows a linked three-column picker whose selection
     * becomes the address text.
     */
    public void showAddress(){
        initJsonData();
        //条件选择器
        addressoption = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three picker indices walk the parallel lists; for example (2, 0, 3) gives
                // province 2, its first city and that city's fourth district.
                province = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(options2);
                district = options3Items.get(options1).get(options2).get(options3);

                // Only the emptiness of addressText is checked in add(); the three parts go into
                // the request separately.
                addressText = province + " " + city+ " "  + district;
                cityText.setText(addressText);
                // The grey text color is set once, on the first pick.
                if(firstSetColor) {
                    cityText.setTextColor(getResources().getColor(R.color.black_40));
                    firstSetColor = !firstSetColor;
                }
            }
        }).build();
        addressoption.setPicker(options1Items,options2Items,options3Items);
        // Only the first column is preselected, on the 上海 index.
        addressoption.setSelectOptions(shangHaiPosition);
        addressoption.show();
    }

    /**
     * Reads address.json from assets with Gson into options1Items and flattens its city and area
     * names into options2Items and options3Items.
     */
    private void initJsonData() {
        String JsonData = AddressUtil.loadJsonDataFromAssets(this, "address.json");//获取assets目录下的json文件数据
        options1Items = new Gson().fromJson(JsonData, new TypeToken<List<AddressAreaBean>>() {
        }.getType());

        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_CityList = new ArrayList<>();//该省的所有地区列表（第三极）
            if ("上海".equals(options1Items.get(i).getName())){
                shangHaiPosition = i;
            }
            for (int c = 0; c < options1Items.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                String CityName = options1Items.get(i).getCity().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (options1Items.get(i).getCity().get(c).getArea() == null
                        || options1Items.get(i).getCity().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < options1Items.get(i).getCity().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = options1Items.get(i).getCity().get(c).getArea().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_CityList.add(City_AreaList);//添加该省所有地区数据
            }

        /*
         * 添加城市数据
         */
            options2Items.add(CityList);

        /*
         * 添加地区数据
         */
            options3Items.add(Province_CityList);
        }
    }


    /**
     * True until the first address pick changes the city text color.
     */
    boolean firstSetColor = true;
    /**
     * Shows a non-cancelable wheel dialog of plateProvinces; confirming writes the chosen prefix
     * to card and cardText.
     */
    void dialog_Plate(){
        alertDialog = new AlertDialog.Builder(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.wheel_view_month, null);
        wvMonth = inflate.findViewById(R.id.wheel_view_wv);
        TextView title = inflate.findViewById(R.id.title);
        title.setText("请选择车牌");
        wvMonth.setOffset(2);
        wvMonth.setItems(Arrays.asList(plateProvinces));
        // Starts on index 0, the first entry of plateProvinces.
        wvMonth.setSeletion(0);
        // The listener does nothing; the selection is read only when the positive button is
        // pressed.
        wvMonth.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
            }
        });

        // setCancelable(false) means only the two buttons close the dialog.
        alertDialog.setCancelable(false).setView(inflate).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                card = wvMonth.getSeletedItem();
                LogUtils.e(card);
                cardText.setText(card);
            }

        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }
    // 账户验证     3认证成功(不允许再次认证) 4 认证失败(允许认证)
    int ifAuthentication;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or back-pressed result returns before data is touched, since data may be
        // null then.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 2:
                // RegisterCarListActivity returns the chosen CompanyBean as a Serializable under
                // the key "data".
                carType = (CompanyBean) data.getSerializableExtra("data");
                if (carType != null) {
                    carTypeText.setText(carType.companyName);
                    carTypeText.setTextColor(getResources().getColor(R.color.black_40));
                }
                break;

        }
    }
    /**
     * Posts the stored loginName to the view endpoint; a successful, non-null result is saved in
     * check and shown through setData(), any other non-null body shows its errorMsg, a null body
     * is ignored and a network failure is only logged.
     */
    void query(){
        FreeTime requestBody= new FreeTime();
        requestBody.loginName = PreferencesUtils.getString(ContractMessageRzActivity.this,"loginName");
        checkPerson = RestClient.getService().contracView(RestClient.getData("/api/contract/verify/view",requestBody));
        checkPerson.enqueue(new Callback<Results<QueryContractMessageBean>>() {
            @Override
            public void onResponse(Call<Results<QueryContractMessageBean>> call, Response<Results<QueryContractMessageBean>> response) {
                if (response.body() != null) {
                    Results<QueryContractMessageBean> results = response.body();
                    // IsLogin is given every non-null body before success is checked.
                    IsLogin(results);
                    check = results.result;
                    if (check != null && results.isSuccess) {
                        setData();
                    } else {
                        CommonUI.showFailToast(ContractMessageRzActivity.this, results.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<QueryContractMessageBean>> call, Throwable t) {
                LogUtils.e(t.getMessage());
            }
        });
    }
    /**
     * province, city, district and addressText are set either by the address picker or by
     * setData(), and read by add().
     */
    String province;
    String city;
    String district;
    String addressText;

    /**
     * Copies the record in check into the form views and into the address fields that add()
     * validates.
     */
    public void setData() {
        if (!StringUtils.isEmpty(check.getCarLicenseNumber())) {
            // The saved plate is split after its first character: for example "沪A12345" puts
            // "A12345" in carLicenseEdit and "沪" in cardText, which add() joins back together.
            carLicenseEdit.setText(check.getCarLicenseNumber().substring(1, check.getCarLicenseNumber().length()));
            cardText.setText( check.getCarLicenseNumber().substring(0,1));
        }
        carTypeText.setTextColor(getResources().getColor(R.color.black_40));
        addressEdit.setText(check.getAddress());
        carTypeText.setText(check.getCarTypeName());
        carBrandEdit.setText(check.getCarBrand());
        carIdEdit.setText(check.getCarVIN());
        openBankNameEdit.setText(check.getBankBranchName());


        bankNameEdit.setText(check.getBankName());
        province = check.getProvinceName();
        city = check.getCityName();
        district = check.getAreaName();
        // Joined without separators here, unlike in the picker; add() only checks that it is
        // non-empty.
        addressText = province + city  + district;
        cityText.setText(check.getProvinceName() +" "+check.getCityName()+ " " + check.getAreaName());
        bankCardEdit.setText(check.getBankCardNo());
        // Appending "" turns the record's type id into the String kept in the request, so add()
        // can submit without a fresh type pick.
        rzRquestzData.carTypeId = check.getCarTypeId() + "";
        cityText.setTextColor(getResources().getColor(R.color.black_40));
    }

    /**
     * Fills rzRquestzData from the views first, then runs the required-field checks in screen
     * order; the first failure shows its toast and returns before any request is sent.
     */
    public void add() {
        // The plate is the prefix from cardText followed by the typed body, so this value is never
        // empty on its own.
        rzRquestzData.carLicenseNumber = cardText.getText().toString() + carLicenseEdit.getText().toString();
        rzRquestzData.address = addressEdit.getText().toString();
        rzRquestzData.carBrand = carBrandEdit.getText().toString();
        rzRquestzData.carVIN = carIdEdit.getText().toString();

        rzRquestzData.bankName = bankNameEdit.getText().toString();
        rzRquestzData.bankCardNo = bankCardEdit.getText().toString();
        rzRquestzData.bankBranchName = openBankNameEdit.getText().toString();

        rzRquestzData.provinceName = province;
        rzRquestzData.cityName = city;
        rzRquestzData.areaName = district;

        // Rejects an empty prefix or one still equal to the literal 请选择.
        if (TextUtils.isEmpty(cardText.getText().toString()) || "请选择".equals(cardText.getText().toString())) {
            CommonUI.showFailToast(ContractMessageRzActivity.this, "请选择车牌");
            return;
        }
        if (TextUtils.isEmpty(addressText)) {
            CommonUI.showFailToast(ContractMessageRzActivity.this, "请选择城市");
            return;
        }
        if (StringUtils.isEmpty(rzRquestzData.address)) {
            CommonUI.showFailToast(ContractMessageRzActivity.this, "请输入常住地址");
            return;
        }
        // A type chosen in this session replaces any id set by setData().
        if (carType != null) {
            rzRquestzData.carTypeId = carType.companyId + "";
        }
        if (StringUtils.isEmpty(rzRquestzData.carTypeId)) {
            CommonUI.showFailToast(ContractMessageRzActivity.this, "请选择车辆类型");
            return;
        }
        if (StringUtils.isEmpty(rzRquestzData.carBrand)) {
            CommonUI.showFailToast(ContractMessageRzActivity.this, "请输入车辆品牌");
            return;
        }
        // The plate body is checked on the edit text itself because carLicenseNumber already
        // contains the prefix.
        if (StringUtils.isEmpty(carLicenseEdit.getText().toString())) {
            CommonUI.showFailToast(ContractMessageRzActivity.this, "请输入车牌号");
            return;
        }
        if (StringUtils.isEmpty(rzRquestzData.carVIN)) {
            CommonUI.showFailToast(ContractMessageRzActivity.this, "请输入车辆识别号");
            return;
        }
        if (StringUtils.isEmpty(rzRquestzData.bankName)) {
            CommonUI.showFailToast(ContractMessageRzActivity.this, "请输入开户银行");
            return;
        }
        if (StringUtils.isEmpty(rzRquestzData.bankBranchName)) {
            CommonUI.showFailToast(ContractMessageRzActivity.this, "请输入开户支行");
            return;
        }
        if (StringUtils.isEmpty(rzRquestzData.bankCardNo)) {
            CommonUI.showFailToast(ContractMessageRzActivity.this, "请输入银行卡账号");
            return;
        }
        // The progress dialog is shown only after every check passes, and each callback dismisses
        // it.
        showProgressDialog();
        rzRquestzData.loginName = PreferencesUtils.getString(ContractMessageRzActivity.this, "loginName");
        callSend = RestClient.getService().contractMessageRz(RestClient.getData("/api/contract/verify/upload", rzRquestzData));
        callSend.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                // The body may be null, so the dialog is dismissed before any result is inspected.
                Results<Token> results = response.body();
                dismissProgressDialog();
                IsLogin(results);
                if (results != null && results.isSuccess) {
                    ToastUtils.showLong("提交成功，正在审核中");
                    // On success the screen switches to the same locked state as status 3 in
                    // onCreate.
                    mengceng.setVisibility(View.VISIBLE);
                    statusImage.setVisibility(View.VISIBLE);
                    btnSubmit.setEnabled(false);
                    commitLi.setVisibility(View.GONE);
                    parentLL.setFocusable(true);
                    parentLL.setFocusableInTouchMode(true);
                    parentLL.clearFocus();
                } else if (results != null) {
                    CommonUI.showFailToast(ContractMessageRzActivity.this, results.errorMsg);
                }

            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                dismissProgressDialog();
                // Network failures show a generic toast and leave the form editable for another
                // try.
                CommonUI.showFailToast(ContractMessageRzActivity.this, "网络异常,请检测网络");
            }
        });

    }
}

/*
 * Shows a customer's consignee list for picking recipients of a supplementary order and passes the
 * picked rows, with the extras it received, on to FoundOrderActivity. onCreate reads the intent
 * extras, builds the list and popup views, then starts two Retrofit requests: one for the region
 * options and one for the consignees. A popup grid filters the list either by region or by
 * delivery history; the shared field index decides which option list the grid shows and which
 * filter getConsigneeList sends. The selected count, the select-all icon and the commit button are
 * kept in step by this activity's click handler, the list adapter callback and onActivityResult. A
 * Baidu LocationClient runs once to show the current city in the popup header.
 */
package com.wj.ps.home.supplementsheet;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.Config;
import com.wj.ps.ConfigAction;
import com.wj.ps.R;
import com.wj.ps.baidu.MyLocationClientOption;
import com.wj.ps.bean.AddOrderBean;
import com.wj.ps.bean.AreaBean;
import com.wj.ps.bean.ConsigneesListDataBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.TaskModel;
import com.wj.ps.bean.TaskSearchBean;
import com.wj.ps.bean.supplementorder.TagListDataBean;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.home.adapter.ConsigneeAdapter;
import com.wj.ps.home.adapter.ConsigneeGridAdapter;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsigneeActivity extends BaseActivity implements ConsigneeAdapter.ConsigneesListener, ConsigneeGridAdapter.ConsigneesListener {
    @BindView(R.id.mHistory_Text)
    TextView mHistoryText;
    @BindView(R.id.ll_Check)
    LinearLayout mLlCheck;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.cg_delete)
    ImageView mDelete;
    @BindView(R.id.mCgEdtext)
    TextView mCgEdtext;
    @BindView(R.id.com_pop)
    LinearLayout mComPop;
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mNumber)
    TextView mNumber;
    @BindView(R.id.mCommit)
    Button mCommit;
    @BindView(R.id.mChoice)
    ImageView mChoice;
    @BindView(R.id.ll_layout)
    LinearLayout mLlayout;
    @BindView(R.id.mCg_Add)
    TextView mCgAdd;
    @BindView(R.id.mPopup_Address)
    TextView mPopupAddress;
    @BindView(R.id.mPopupRView)
    RecyclerView mPopupRView;
    @BindView(R.id.mWhole_RegionLlayout)
    LinearLayout mWholeRegionLlayout;
    @BindView(R.id.mHistory_Llayout)
    LinearLayout mHistoryLlayout;
    @BindView(R.id.mWhole_RegionText)
    TextView mWholeRegionText;


    /**
     * 传递过来的参数
     */
    private String mClientId;
    /**
     * Intent extras from the caller; mClientId, mClientName and mSendCarId are sent with every
     * consignee request and to AddConsigneeActivity.
     */
    private String mClientName;
    private String mSendCarId;
    private String mTime;
    /**
     * Not used here except to be forwarded unchanged to FoundOrderActivity on commit.
     */
    private String mComplementPlaceState;    //补单的状态补单还是补发
    private ArrayList<TagListDataBean> tagList;

    /**
     * The list adapter is created once in initView; mGridAdapter is replaced by a new instance on
     * every setPopup call.
     */
    private ConsigneeAdapter adapter;
    private ConsigneeGridAdapter mGridAdapter;
    private TaskSearchBean taskSearchBean;
    private LocationClient mLocationClient;
    AddOrderBean mConsigneeListBean;
    /**
     * Success code that errorCode in each response is compared against.
     */
    private int mCode = Config.CODE;
    /**
     * Filter values set by setOnPou; which one getConsigneeList sends depends on index, and the
     * other is sent as an empty string.
     */
    String endAreaId;
    String endHistoryTime;

    /**
     * Holds the rows of the last successful consignee response; its entries' check flags drive the
     * count and what mCommit sends.
     */
    ArrayList<ConsigneesListDataBean> mConsigneesList = new ArrayList<>();
    /**
     * listPop holds the three fixed history options from setbean; mListArea is filled from the
     * search-params response and stays empty until that arrives.
     */
    ArrayList<AreaBean> listPop = new ArrayList<>();
    ArrayList<AreaBean> mListArea = new ArrayList<>();

    //定位
    BDAbstractLocationListener myListener = new MyLocationListener();

    /**
     * Number of rows that can be selected (those whose getChecked() is not 1), counted in
     * getConsigneeList; getConsignees compares the adapter's count to it to decide whether
     * everything is selected.
     */
    private int mConsigneeNumber = 0;

    //点击全选
    boolean isSelected = false;
    //区域选择
    boolean isch = false;
    //时间选择
    boolean isHistory = false;

    //0代表区域，1代表时间
    int index = 0;

    /**
     * The call order matters: initView must run before setPopup, since setPopup calls
     * adapter.notifyDataSetChanged() and adapter is only created in initView. setPopup(null, null)
     * runs with index 0, so the grid starts with a null area list until a tab is opened.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_consignee);
        ButterKnife.bind(this);
        mClientId = getIntent().getStringExtra("mClientId");
        mClientName = getIntent().getStringExtra("mClientName");
        mSendCarId = getIntent().getStringExtra("mSendCarId");
        mTime = getIntent().getStringExtra("mTime");
        tagList = getIntent().getParcelableArrayListExtra("tagList");
        mComplementPlaceState = getIntent().getStringExtra("mComplementPlaceState");

        setButton(0);
        setbean();
        initView();
        setPopup(null, null);
        setPopData();
        getConsigneeList("");
        getBauDu();
    }

    /**
     * Fills listPop with the three history options. setOnPou maps their names to 0, 1 and 30 when
     * building endHistoryTime, so renaming one here changes which value is sent.
     */
    private void setbean() {
        AreaBean allBean = new AreaBean();
        allBean.setAreaName("全部");
        AreaBean yesterdayBean = new AreaBean();
        yesterdayBean.setAreaName("昨日配送");
        AreaBean lastMonthBean = new AreaBean();
        lastMonthBean.setAreaName("近一月配送");
        listPop.add(allBean);
        listPop.add(yesterdayBean);
        listPop.add(lastMonthBean);
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ConsigneeAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setConsigneesListener(this);

        // Touching the text field closes the popup and resets both tab toggles. Returning false
        // lets the touch go on to the click handler, which opens AddConsigneeActivity.
        mCgEdtext.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mComPop.setVisibility(View.GONE);
                isch = false;
                isHistory = false;
                return false;
            }
        });
    }

    /**
     * 正则表达式
     *
     * @throws PatternSyntaxException
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // Removes every character that is not an ASCII letter, digit or CJK ideograph in the range
        // U+4E00 to U+9FA5; for example "a-b 中!" becomes "ab中".
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]"; // 只允许字母、数字和汉字，清除掉所有特殊字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    @OnClick({R.id.mCgEdtext, R.id.cg_delete, R.id.mHistory_Llayout, R.id.mBack, R.id.mWhole_RegionLlayout, R.id.mCommit,
            R.id.mCg_Add, R.id.ll_Check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.cg_delete:
                mCgEdtext.setText("");
                break;
            case R.id.mCgEdtext:
                Intent intent = new Intent(this, AddConsigneeActivity.class);
                intent.putExtra("mClientId", mClientId);
                intent.putExtra("mClientName", mClientName);
                intent.putExtra("mSendCarId", mSendCarId);
                startActivityForResult(intent, 1000);
                break;
            // Select-all toggle. Selecting marks only the rows whose getChecked() is not 1 and
            // counts them, so the count matches mConsigneeNumber. With an empty list only the
            // toggle flag and icon change.
            case R.id.ll_Check:
                isSelected = !isSelected;
                int number = 0;
                if (isSelected) {
                    if (mConsigneesList != null && mConsigneesList.size() > 0) {
                        for (int i = 0; i < mConsigneesList.size(); i++) {
                            if (mConsigneesList.get(i).getChecked() != 1) {
                                mConsigneesList.get(i).setChecked(true);
                                number += 1;

                            }
                        }
                        mNumber.setText(number + "");
                        setButton(1);
                        adapter.setNumber(number);
                    }
                } else {
                    for (int i = 0; i < mConsigneesList.size(); i++) {
                        mConsigneesList.get(i).setChecked(false);
                    }
                    mNumber.setText(0 + "");
                    setButton(0);
                    adapter.setNumber(0);
                }
                adapter.notifyDataSetChanged();
                mChoice.setSelected(isSelected);
                break;
            // Clearing first keeps repeated commits from adding the same rows twice. Only rows
            // whose isChecked() is true are forwarded.
            case R.id.mCommit:
                listSingleCheck.clear();
                for (int i = 0; i < mConsigneesList.size(); i++) {
                    if (mConsigneesList.get(i).isChecked()) {
                        listSingleCheck.add(mConsigneesList.get(i));
                    }
                }
                Intent intent1 = new Intent(this, FoundOrderActivity.class);
                intent1.putParcelableArrayListExtra("listSingleCheck", listSingleCheck);
                intent1.putParcelableArrayListExtra("tagList", tagList);
                intent1.putExtra("mComplementPlaceState", mComplementPlaceState);
                intent1.putExtra("mSendCarId", mSendCarId);
                intent1.putExtra("mTime", mTime);
                startActivity(intent1);
                break;
            // Opens or closes the history popup. index is set to 1 before setPopup so the grid
            // shows listPop; isch is reset so the next region click opens rather than closes.
            case R.id.mHistory_Llayout:
                index = 1;
                setPopup(mListArea, listPop);
                isHistory = !isHistory;
                if (isHistory) {
                    mComPop.setVisibility(View.VISIBLE);
                    mHistoryText.setCompoundDrawables(null, null, setDrawableTop(), null);
                } else {
                    mComPop.setVisibility(View.GONE);
                    mHistoryText.setCompoundDrawables(null, null, setDrawableBottom(), null);
                }
                isch = false;
                break;
            // Same toggle as the history tab but with index 0, so the grid shows the area list
            // loaded by setPopData.
            case R.id.mWhole_RegionLlayout:
                index = 0;
                setPopup(mListArea, listPop);
                isch = !isch;
                if (isch) {
                    mComPop.setVisibility(View.VISIBLE);
                    mWholeRegionText.setCompoundDrawables(null, null, setDrawableTop(), null);
                } else {
                    mComPop.setVisibility(View.GONE);
                    mWholeRegionText.setCompoundDrawables(null, null, setDrawableBottom(), null);
                }
                isHistory = false;

                break;
            default:
                break;
        }
    }

    /**
     * Bounds are set here because setCompoundDrawables draws a drawable at its own bounds; without
     * setBounds the arrow would have zero size. Used as the up arrow while a popup is open.
     */
    public Drawable setDrawableTop() {
        Drawable drawable = getResources().getDrawable(R.drawable.jt_top);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        return drawable;

    }

    /**
     * Down arrow for a closed popup, with bounds set for the same reason as in setDrawableTop.
     */
    public Drawable setDrawableBottom() {
        Drawable drawable = getResources().getDrawable(R.drawable.jt_bottom);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        return drawable;

    }

    //弹窗选项（区域或时间）
    public void setPopup(ArrayList<AreaBean> listArea, ArrayList<AreaBean> listPop) {
        // The list shown is picked by the index field, not by which argument is non-null; this
        // call passes both lists and lets index choose. A new adapter is built on every call, so
        // the listener has to be attached again each time.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mPopupRView.setLayoutManager(gridLayoutManager);
        mGridAdapter = new ConsigneeGridAdapter(this);
        if (index == 0) {
            mGridAdapter.setList(listArea, index);
        } else {
            mGridAdapter.setList(listPop, index);
        }
        mPopupRView.setAdapter(mGridAdapter);
        mGridAdapter.setConsigneesListener(this);
        adapter.notifyDataSetChanged();
        // Returning true consumes the touch, so touching the popup area outside its grid closes it
        // and resets both tab toggles.
        mComPop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mComPop.setVisibility(View.GONE);
                isch = false;
                isHistory = false;
                return true;
            }
        });
    }

    /**
     * Any value other than 0 enables the commit button and gives it the red background.
     */
    public void setButton(int isSelected) {
        if (isSelected == 0) {
            mCommit.setEnabled(false);
            mCommit.setBackgroundResource(R.drawable.shape_gray);
        } else {
            mCommit.setEnabled(true);
            mCommit.setBackgroundResource(R.drawable.shape_red_1);
        }
    }

    /**
     * recyclerView的监听
     *
     * @param isChecked
     * @param number
     */

    @Override
    public void getConsignees(boolean isChecked, int number) {
        // Called by ConsigneeAdapter with the current selected count. Example: 5 rows, one with
        // getChecked() equal to 1, so mConsigneeNumber is 4; ticking those 4 sets the select-all
        // icon, and ticking 3 clears it.
        mNumber.setText(number + "");
        isSelected = (number == mConsigneeNumber);
        if (number == 0) {
            setButton(0);
        } else {
            setButton(1);
        }
        if (number == mConsigneeNumber) {
            mChoice.setSelected(isSelected);
        } else {
            mChoice.setSelected(isSelected);
        }
    }

    /**
     * 收件人 网络接口
     *
     * @param endLinkman
     */
    public void getConsigneeList(String endLinkman) {
        // The filter that is sent follows the index of the last tab opened: region sends endAreaId
        // with an empty history time, and history sends endHistoryTime with an empty area id.
        showProgressDialog();
        mConsigneeListBean = new AddOrderBean();
        mConsigneeListBean.loginName = PreferencesUtils.getString(this, "loginName");
        mConsigneeListBean.clientId = mClientId;
        mConsigneeListBean.clientName = mClientName;
        mConsigneeListBean.endLinkman = endLinkman;
        mConsigneeListBean.sendCarId = mSendCarId;
        if (index == 0) {
            mConsigneeListBean.endAreaId = endAreaId;
            mConsigneeListBean.endHistoryTime = "";
        } else {
            mConsigneeListBean.endAreaId = "";
            mConsigneeListBean.endHistoryTime = endHistoryTime;
        }
        RestClient.getService().getConsigneesList(RestClient.getData(ConfigAction.action_Address, mConsigneeListBean))
                .enqueue(new Callback<Results<List<ConsigneesListDataBean>>>() {
                    @Override
                    public void onResponse(Call<Results<List<ConsigneesListDataBean>>> call, Response<Results<List<ConsigneesListDataBean>>> response) {
                        // A null body only closes the progress dialog; the list and counters stay
                        // as they were.
                        dismissProgressDialog();
                        Results mData = response.body();
                        if (mData != null) {
                            if (mData.errorCode == mCode) {
                                // The old rows are dropped only after a success code, so an error
                                // response keeps the current list on screen.
                                mConsigneesList.clear();
                                List<ConsigneesListDataBean> list = (List<ConsigneesListDataBean>) mData.result;
                                if (list.size() > 0) {
                                    mConsigneesList.addAll(list);
                                    adapter.setList(mConsigneesList);
                                    adapter.notifyDataSetChanged();
                                    // Selectable rows are counted before the loop below clears
                                    // every row's check flag, and select-all is reset because the
                                    // new rows all start unselected.
                                    mConsigneeNumber = 0;
                                    for (int i = 0; i < list.size(); i++) {
                                        if (mConsigneesList.get(i).getChecked() != 1) {
                                            mConsigneeNumber += 1;
                                        }
                                    }
                                    for (int i = 0; i < list.size(); i++) {
                                        mConsigneesList.get(i).setChecked(false);
                                    }
                                    isSelected = false;
                                    mChoice.setSelected(isSelected);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                // Runs for empty and non-empty results alike, so any successful
                                // reload leaves zero selected and the commit button disabled.
                                mNumber.setText(0 + "");
                                adapter.setNumber(0);
                                setButton(0);
                            } else {
                                CommonUI.showFailToast(ConsigneeActivity.this, response.body().errorMsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Results<List<ConsigneesListDataBean>>> call, Throwable t) {
                        dismissProgressDialog();
                        ToastUtils.showLong("网络异常,请检测网络");
                    }
                });
    }

    /**
     * popup的选项
     */
    public void setPopData() {
        // Loads the region options for the popup. Results are appended to mListArea without
        // clearing it first, and no progress dialog is shown, so the region grid stays empty until
        // this response arrives.
        TaskModel taskModel = new TaskModel();
        taskModel.loginName = PreferencesUtils.getString(this, "loginName");
        RestClient.getService().getSearch(RestClient.getData("/api/order/center/searchParams", taskModel))
                .enqueue(new Callback<Results<TaskSearchBean>>() {
                    @Override
                    public void onResponse(Call<Results<TaskSearchBean>> call, Response<Results<TaskSearchBean>> response) {
                        Results mData = response.body();
                        if (mData != null) {
                            if (mData.errorCode == mCode) {
                                taskSearchBean = (TaskSearchBean) mData.result;
                                ArrayList<AreaBean> area = (ArrayList<AreaBean>) taskSearchBean.area;
                                mListArea.addAll(area);
                            } else {
                                CommonUI.showFailToast(ConsigneeActivity.this, response.body().errorMsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Results<TaskSearchBean>> call, Throwable t) {
                        ToastUtils.showLong("网络异常,请检测网络");
                    }
                });
    }

    /**
     * popup监听
     *
     * @param id
     * @param index
     */

    @Override
    public void setOnPou(int position, int index, int id, String name) {
        // Grid item callback. Both option lists are cleared first so that only one option across
        // region and history is marked at a time. The parameter index shadows the field;
        // getConsigneeList still reads the field set when the tab was opened, which is the same
        // tab whose grid produced this callback.
        if (index == 0) {
            for (AreaBean bean : mListArea) {
                //把所有的选项设置为未选中
                bean.setCheck(false);
            }
            for (AreaBean bean0 : listPop) {
                //把所有的选项设置为未选中
                bean0.setCheck(false);
            }
            // The option's numeric id is sent as a string area filter, for example id 12 gives
            // "12".
            endAreaId = id + "";
            mListArea.get(position).setCheck(true);
        } else {
            for (AreaBean bean : listPop) {
                //把所有的选项设置为未选中
                bean.setCheck(false);
            }
            for (AreaBean bean0 : mListArea) {
                //把所有的选项设置为未选中
                bean0.setCheck(false);
            }
            listPop.get(position).setCheck(true);
            // The name decides the day range: "全部" gives "0", "昨日配送" gives "1", and any other
            // name, here "近一月配送", gives "30".
            if ("全部".equals(name)) {
                endHistoryTime = 0 + "";
            } else if ("昨日配送".equals(name)) {
                endHistoryTime = 1 + "";
            } else {
                endHistoryTime = 30 + "";
            }
        }
        isch = false;
        isHistory = false;
        // Reloads with the current text of the search field as the linkman filter, which also
        // resets the selection through the response handler.
        getConsigneeList(mCgEdtext.getText().toString());
        mGridAdapter.notifyDataSetChanged();
        mComPop.setVisibility(View.GONE);
    }

    /**
     * Rows collected on commit; onActivityResult declares a local list with the same name that
     * hides this field.
     */
    ArrayList<ConsigneesListDataBean> listSingleCheck = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1001 from AddConsigneeActivity passes its "name" extra straight back to this
        // activity's caller with the same code and closes this screen.
        if (requestCode == 1000 && resultCode == 1001) {
            String name = data.getStringExtra("name");
            Intent intent = new Intent();
            intent.putExtra("name", name);
            setResult(1001, intent);
            finish();
        } else if (requestCode == 1000 && resultCode == 1002) {
            // Result 1002 returns rows picked on the add screen; each one is matched by
            // endLinkmanNo against the current list and ticked. Rows that are not present are
            // ignored.
            ArrayList<ConsigneesListDataBean> listSingleCheck = data.getParcelableArrayListExtra("listSingleCheck");
            for (int i = 0; i < listSingleCheck.size(); i++) {
                String endLinkmanNo = listSingleCheck.get(i).getEndLinkmanNo();
                for (int j = 0; j < mConsigneesList.size(); j++) {
                    if (StringUtils.isEquals(endLinkmanNo, mConsigneesList.get(j).getEndLinkmanNo())) {
                        mConsigneesList.get(j).setChecked(true);
                    }
                }
            }
            // The count is rebuilt from every ticked row, not just the returned ones, so earlier
            // manual selections are kept in the total.
            int number = 0;
            for (int j = 0; j < mConsigneesList.size(); j++) {
                if (mConsigneesList.get(j).isChecked()) {
                    number += 1;
                }
            }
            mNumber.setText(number + "");
            adapter.setNumber(number);
            if (number > 0) {
                setButton(1);
            } else {
                setButton(0);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 百度地图定位
     */
    public void getBauDu() {
        // The LocationClient constructor is wrapped in try because it can throw; if it fails,
        // mLocationClient stays null and location is skipped.
        try {
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mLocationClient != null) {
            // Options come from MyLocationClientOption; the listener is registered before start()
            // so the first result is not missed.
            LocationClientOption option = MyLocationClientOption.getInstance().initLocation(0);
            mLocationClient.setLocOption(option);

            //注册监听函数
            mLocationClient.registerLocationListener(myListener);
            mLocationClient.start();
        }
    }

    private void initLocation() {

    }

    @Override
    protected void onDestroy() {
        // The listener is unregistered and the client stopped before super.onDestroy so no
        // location callback reaches this activity's views after it is gone.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * Acts as a one-shot lookup: the first result with a non-empty address shows the city and
     * stops the client, while results without an address leave it running.
     */
    public class MyLocationListener extends BDAbstractLocationListener {//继承BDAbstractLocationListener，重写onReceiveLocation(BDLocation bdLocation)，用来获取当次定位结果
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (!StringUtils.isEmpty(bdLocation.getAddrStr())) {
                mPopupAddress.setText("当前：" + bdLocation.getCity());
                mLocationClient.stop();
            }
        }
    }

}

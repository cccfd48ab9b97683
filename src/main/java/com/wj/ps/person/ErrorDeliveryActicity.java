/*
 * Shows a user's abnormal delivery orders for one month, category and processing state, and lets
 * them file an appeal for each order. onCreate sets the month start date, builds the list and
 * fetches data through gatErrorOrder, then wires the list adapter's callbacks in setInterface. The
 * category header (setSwitch), the month picker and the status tabs built in setTab change the
 * shared filter fields mExceptionType, interText and mProcessState, and each change fetches again.
 * The appeal reason types from each response fill mTypeList and mTypeItemList, which the reason
 * dialog and the submit check read. setCommit posts the appeal and, on success, fetches again so
 * the list shows the new state.
 */
package com.wj.ps.person;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.WelvaNix.Library.MonthIncomeCalendarBean;
import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.WelvaNix.Library.Utils.TimeUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.wj.ps.Config;
import com.wj.ps.ConfigAction;
import com.wj.ps.R;
import com.wj.ps.bean.CommitApplyBean;
import com.wj.ps.bean.ErrorDeliveryBean;
import com.wj.ps.bean.ErrorDeliveryDataBean;
import com.wj.ps.bean.Results;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.person.adapter.ErrorDeliveryAdapter;
import com.wj.ps.person.adapter.ErrorTabAdapter;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 异常配送
 */
public class ErrorDeliveryActicity extends BaseActivity {


    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRight_Enter)
    TextView mRightEnter;
    @BindView(R.id.mshop)
    TextView mshop;
    @BindView(R.id.mShop_Underline)
    TextView mShopUnderline;
    @BindView(R.id.mShop_layout)
    LinearLayout mShopLayout;
    @BindView(R.id.mWarehouse)
    TextView mWarehouse;
    @BindView(R.id.mWarehouse_Underline)
    TextView mWarehouseUnderline;
    @BindView(R.id.mWarehouse_layout)
    LinearLayout mWarehouseLayout;
    @BindView(R.id.mRightImage)
    ImageView mRightImage;
    @BindView(R.id.mTitleLayout)
    LinearLayout mTitleLayout;
    @BindView(R.id.mNoAbnormality)
    ImageView mNoAbnormality;
    @BindView(R.id.mTableLayout)
    TabLayout mTableLayout;
    @BindView(R.id.mTableRecyclerView)
    RecyclerView mTableRecyclerView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mDate)
    ImageView mDate;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Exception groups from the latest successful fetch; this instance is passed to the list
     * adapter, and setDialog walks it to write a picked appeal reason.
     */
    private ArrayList<ErrorDeliveryDataBean.ExceptionListBean> mFragemntList = new ArrayList<>();    //配送单列表
    private ArrayList<ErrorDeliveryDataBean.ExceptionCountBean> mTabList = new ArrayList<>();        //tabLayout列表
    /**
     * Appeal reason types with their checked flag; onButton looks a reason up here to decide
     * whether a written remark is required.
     */
    private ArrayList<ErrorDeliveryDataBean.ExceptionCountBean> mTypeList = new ArrayList<>();        //申诉原因类型本地LIST

    /**
     * Names of the appeal reason types, in the same order as mTypeList, used as the values of the
     * picker in setDialog.
     */
    private ArrayList<String> mTypeItemList = new ArrayList<>();    //申诉原因类型集合
    private List<ErrorDeliveryDataBean.ExceptionListBean> exceptionList;     //配送单列表
    private List<ErrorDeliveryDataBean.ExceptionCountBean> exceptionCount;    //Tab分类列表
    private ErrorDeliveryAdapter adapter;

    /**
     * Order category sent with every fetch; setSwitch sets it to "1" or "2" together with the
     * integer Config.mExceptionType.
     */
    public String mExceptionType = "";            //订单大类 1-仓发 2-门店线上单
    private ArrayList<Fragment> mFragment = new ArrayList<>();
    /**
     * Processing state sent with every fetch; it starts as "0" and is replaced by the status of
     * the tab the user taps.
     */
    private String mProcessState = "0";//处理状态

    private OptionsPickerView option;   //日期选择器
    /**
     * Months offered by the date picker; each entry gives a display title and an interText start
     * date that replaces the field below when picked.
     */
    private ArrayList<MonthIncomeCalendarBean> dates;
    String mYear;
    String mMonth;
    /**
     * Start date sent as startTime, kept in yyyy-MM-01 form, so a fetch covers the month that
     * begins on that date.
     */
    private String interText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_errordelivery);
        ButterKnife.bind(this);
        mTitle.setText("异常配送");
        //默认赋值为1
        Config.mExceptionType = 1;

        // The yyyy-MM pattern plus the "-01" suffix gives the first day of the current month, used
        // until the user picks another month.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        //时间戳转化为时间格式
        interText = sdf.format(new Date(System.currentTimeMillis()))+"-01";
        Log.e("TAG","--------"+ interText);
        //去掉tabLayout下方的指示线
        mTableLayout.setSelectedTabIndicatorHeight(0);
        initView();
        //获取订单列表
        gatErrorOrder(true);
        //内部接口
        setInterface();
    }

    private void initView() {

        // The month list from TimeUtil backs the date picker, which reads entries by the picked
        // index.
        dates = TimeUtil.getMonthDate(11);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        adapter = new ErrorDeliveryAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //根据第一个Item的高度判断SwiperRefreshLayout是否可用
                int top = recyclerView == null || recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
                setOnScroll(top >= 0);
            }
        });
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refetches with the current filters and rebuilds the tabs.
                gatErrorOrder(true);
            }
        });
    }

    public void setOnScroll(boolean enable) {
        mSwipeRefreshLayout.setEnabled(enable);
    }


    /**
     * 获取配送异常订单信息
     *
     * @param refreshTab true:设置tab  false:不设置tab
     */
    private void gatErrorOrder(boolean refreshTab) {

        // Both callbacks dismiss this progress dialog, so it does not stay up after a failure.
        showProgressDialog();

        ErrorDeliveryBean errorDeliveryBean = new ErrorDeliveryBean();
        // The request carries the login name saved in preferences and the three shared filters:
        // month start, category and processing state.
        errorDeliveryBean.loginName = PreferencesUtils.getString(this, "loginName");
        errorDeliveryBean.startTime= interText;
        errorDeliveryBean.exceptionType = mExceptionType;
        errorDeliveryBean.processState = mProcessState;

        // The action constant and the request bean go through RestClient.getData to form the
        // call's payload.
        Call<Results<ErrorDeliveryDataBean>> call = RestClient.getService().getErrorDeleveryOrder(RestClient.getData(ConfigAction.action_ErrorDelivery, errorDeliveryBean));
        call.enqueue(new Callback<Results<ErrorDeliveryDataBean>>() {
            @Override
            public void onResponse(Call<Results<ErrorDeliveryDataBean>> call, Response<Results<ErrorDeliveryDataBean>> response) {

                // The progress dialog and the refresh spinner are cleared before the body is
                // checked, so a null body or an error code still ends both.
                dismissProgressDialog();
                mSwipeRefreshLayout.setRefreshing(false);

                Results<ErrorDeliveryDataBean> results = response.body();
                // With no body the method returns without a message, and lists and tabs keep their
                // previous content.
                if (results == null) {
                    return;
                }
                if (results.errorCode == Config.CODE) {   //请求成功

                    ErrorDeliveryDataBean bean = results.result;

                    //申诉原因类型
                    List<ErrorDeliveryDataBean.ExceptionCountBean> typeList = bean.getAppealType();
                    // Appeal types are replaced only when the response has at least one; a missing
                    // or empty list keeps the earlier types for the picker and the submit check.
                    if (typeList != null && typeList.size() > 0) {

                        mTypeList.clear();
                        mTypeList.addAll(typeList);

                        mTypeItemList.clear();
                        for (int i = 0; i < typeList.size(); i++) {
                            mTypeItemList.add(typeList.get(i).getItemName());
                        }
                    }

                    //放置tab分类标题列表
                    exceptionCount = bean.getExceptionCount();
                    // Likewise, a missing or empty count list keeps the earlier tab entries.
                    if (exceptionCount != null && exceptionCount.size() > 0) {
                        mTabList.clear();
                        mTabList.addAll(exceptionCount);
                    }

                    //配送异常列表
                    exceptionList = bean.getExceptionList();
                    // The exception list is handled differently: when it is missing or empty, the
                    // shown list is cleared and the no-abnormality image appears instead.
                    if (exceptionList != null && exceptionList.size() > 0) {
                        mNoAbnormality.setVisibility(View.GONE);
                        mFragemntList.clear();
                        mFragemntList.addAll(exceptionList);
                        adapter.setFragemntList(mFragemntList);
                        adapter.notifyDataSetChanged();
                    } else {
                        mFragemntList.clear();
                        adapter.notifyDataSetChanged();
                        mNoAbnormality.setVisibility(View.VISIBLE);
                    }

                    // refreshTab decides whether the tab RecyclerView is rebuilt from mTabList;
                    // the refresh runs after the lists are updated, so it uses the new counts.
                    if (refreshTab) {
                        setTab();
                    }

                } else {    //请求失败
                    ToastUtil.showError(ErrorDeliveryActicity.this, results.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<ErrorDeliveryDataBean>> call, Throwable t) {
                dismissProgressDialog();
                mSwipeRefreshLayout.setRefreshing(false);
                LogUtils.d(t.getMessage());
                ToastUtil.showError(ErrorDeliveryActicity.this, "网络异常，请检查网络");
            }
        });
    }

    /**
     * 根据条目点击操作
     *
     * @param id 1-仓发 2-门店线上单
     */
    public void setSwitch(int id) {
        // Both cases store the category as a string for the request and as an integer in Config,
        // clear the TabLayout tabs and fetch again with tabs rebuilt; mProcessState and the month
        // stay as they were, and any other id does nothing.
        switch (id) {
            case 1://仓发订单
                mExceptionType = "1";
                Config.mExceptionType = 1;
                mTableLayout.removeAllTabs();
                gatErrorOrder(true);
                break;
            case 2://门店线上单
                mExceptionType = "2";
                Config.mExceptionType = 2;
                mTableLayout.removeAllTabs();
                gatErrorOrder(true);
                break;
        }
    }


    @OnClick({R.id.mBack, R.id.mWarehouse_layout, R.id.mShop_layout,R.id.mDate})
    public void onViewClicked(View view) {
        // The two header entries first recolour themselves through setSelection and then switch
        // the category.
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mWarehouse_layout:
                setSelection(true);
                setSwitch(1);
                break;
            case R.id.mShop_layout:
                setSelection(false);
                setSwitch(2);
                break;
            case R.id.mDate:
                // The picker is built on the first tap and reused afterwards; its listener reads
                // the chosen month from dates by the first option index.
                if (option == null) {
                    option = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            String month = dates.get(options1).titleShowText;
                            // The chosen month's start date becomes the new startTime, while the
                            // category and processing state are kept.
                            interText = dates.get(options1).interText;
                                Log.e("TAG","--------"+interText);
                                mTableLayout.removeAllTabs();
                                //获取订单列表
                                gatErrorOrder(true);
                        }
                    }).setCancelColor(getResources().getColor(R.color.primary_text))
                            .setSubmitColor(getResources().getColor(R.color.primary_text))
                            .build();
                    option.setPicker(dates);
                }
                option.show();
                break;
        }
    }

    /**
     * 内部接口回调
     */
    private void setInterface() {
        // Adapter callbacks: tapping an order's reason area opens the reason picker, and its
        // button submits the appeal.
        adapter.setErrorItemInterface(new ErrorDeliveryAdapter.ErrorInterface() {
            @Override
            public void onAppealReasonLayout(ErrorDeliveryDataBean.ExceptionListBean.OrderListBean orderListBean) {
                setDialog(orderListBean);
            }

            @Override
            public void onButton(ErrorDeliveryDataBean.ExceptionListBean.OrderListBean bean) {
                int deliveryUnusualId = bean.getDeliveryUnusualId();
                String appealReason = bean.getAppealReason();
                String appealReasonRemark = bean.getAppealReasonRemark();
                // Without a chosen reason the user is told to pick one and no request is sent.
                if (StringUtils.isEmpty(appealReason)) {
                    ToastUtil.showError(ErrorDeliveryActicity.this, "选择申请原因");
                    return;
                } else {
                    // Takes the checked flag of the reason type whose name equals the chosen
                    // reason; count is a field, so when no name matches it keeps the value from an
                    // earlier call, 0 at first.
                    for (int i = 0; i < mTypeList.size(); i++) {
                        ErrorDeliveryDataBean.ExceptionCountBean exceptionCountBean = mTypeList.get(i);
                        if (StringUtils.isEquals(appealReason, exceptionCountBean.getItemName())) {
                            count = exceptionCountBean.getChecked();
                        }
                    }

                    // A checked flag of 1 means a remark is required, so an empty remark only
                    // shows a toast; any other flag submits directly, and the flag is sent as
                    // forceInput.
                    if (count == 1) {
                        if (StringUtils.isEmpty(appealReasonRemark)) {
                            ToastUtil.showError(ErrorDeliveryActicity.this, "请填写申请原因");
                        } else {
                            setCommit(deliveryUnusualId, appealReason, appealReasonRemark, count);
                        }
                    } else {
                        setCommit(deliveryUnusualId, appealReason, appealReasonRemark, count);
                    }
                }

            }
        });
    }

    /**
     * Checked flag of the last reason type looked up in onButton, passed to setCommit as
     * forceInput.
     */
    int count = 0;

    /**
     * 选择申诉原因弹窗
     *
     * @param orderListBean
     */
    public void setDialog(ErrorDeliveryDataBean.ExceptionListBean.OrderListBean orderListBean) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_errordelivery, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        // The inflated layout is set on the window after show(), so it replaces the content the
        // AlertDialog installs when it is first shown.
        dialog.getWindow().setContentView(inflate);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        Display display = getWindowManager().getDefaultDisplay();
        int height = display.getHeight() * 2 / 5;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog spans the full display width at the bottom; a null background drawable drops
        // the default dialog frame.
        params.width = display.getWidth();
        dialog.getWindow().setBackgroundDrawable(null);
        dialog.getWindow().setAttributes(params);

        //获取控件
        TextView mCancel = inflate.findViewById(R.id.mCancel);
        TextView mDetermine = inflate.findViewById(R.id.mDetermine);
        NumberPickerView mNumberPickerView = inflate.findViewById(R.id.picker);
        // The picker shows the current appeal type names in the order of mTypeItemList.
        mNumberPickerView.refreshByNewDisplayedValues(mTypeItemList.toArray(new String[mTypeItemList.size()]));

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] values = mNumberPickerView.getDisplayedValues();
                if (values == null)
                    return;
                // The displayed values are indexed from the picker's minimum, so a minimum of 0
                // and a value of 2 select the third name.
                String displayValue = values[mNumberPickerView.getValue() - mNumberPickerView.getMinValue()];
                //获取到申请原因值

                int deliveryUnusualId = orderListBean.getDeliveryUnusualId();
                for (int i = 0; i < mFragemntList.size(); i++) {
                    List<ErrorDeliveryDataBean.ExceptionListBean.OrderListBean> orderList = mFragemntList.get(i).getOrderList();

                    for (int j = 0; j < orderList.size(); j++) {
                        ErrorDeliveryDataBean.ExceptionListBean.OrderListBean bean = orderList.get(j);
                        if (deliveryUnusualId == bean.getDeliveryUnusualId()) {
                            bean.setAppealReason(displayValue);
                        }
                    }

                }

                // Redraws the list so the chosen reason appears on the order.
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
    }


    /**
     * 切换颜色方法
     *
     * @param isWarehouse true:仓发配送 false:门店线上单
     */
    private void setSelection(boolean isWarehouse) {
        // The selected header gets green text and a green underline, and the other gets dark text
        // and a white underline.
        if (isWarehouse) {
            mWarehouse.setTextColor(getResources().getColor(R.color.green_4));
            mWarehouseUnderline.setBackgroundResource(R.color.green_4);
            mshop.setTextColor(getResources().getColor(R.color.text_333));
            mShopUnderline.setBackgroundResource(R.color.white);
        } else {
            mWarehouse.setTextColor(getResources().getColor(R.color.text_333));
            mWarehouseUnderline.setBackgroundResource(R.color.white);
            mshop.setTextColor(getResources().getColor(R.color.green_4));
            mShopUnderline.setBackgroundResource(R.color.green_4);
        }
    }

    /**
     * 设置tab
     */
    private void setTab() {
        // Each call creates a new layout manager and tab adapter and replaces the previous ones;
        // the adapter gets mTabList and the current processing state.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTableRecyclerView.setLayoutManager(manager);
        ErrorTabAdapter adapter = new ErrorTabAdapter(this);
        adapter.setFragemntList(mTabList);
        adapter.setStatus(mProcessState);
        mTableRecyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();

        adapter.setErrorItemInterface(new ErrorTabAdapter.ErrorTabInterface() {
            @Override
            public void onItem(ErrorDeliveryDataBean.ExceptionCountBean exceptionCountBean) {
                // Tapping a status tab adopts its status and fetches again with tabs rebuilt, so
                // the new adapter receives the new state.
                mProcessState = exceptionCountBean.getStatus();
                gatErrorOrder(true);
            }
        });
    }

    //申请原因提交按钮
    public void setCommit(int deliveryUnusualId, String appealReason, String appealReasonRemark, int forceInput) {
        // Builds the appeal request from the saved login name, the order's deliveryUnusualId, the
        // reason, the remark and the forceInput flag.
        CommitApplyBean commitApplyBean = new CommitApplyBean();
        commitApplyBean.loginName = PreferencesUtils.getString(this, "loginName");
        commitApplyBean.deliveryUnusualId = deliveryUnusualId;
        commitApplyBean.appealReason = appealReason;
        commitApplyBean.appealReasonInput = appealReasonRemark;
        commitApplyBean.forceInput = forceInput;
        // Unlike gatErrorOrder, no progress dialog is shown while this call runs.
        Call<Results<ErrorDeliveryDataBean>> call = RestClient.getService().getCommitApplyOrder(RestClient.getData(ConfigAction.action_appeal, commitApplyBean));
        call.enqueue(new Callback<Results<ErrorDeliveryDataBean>>() {
            @Override
            public void onResponse(Call<Results<ErrorDeliveryDataBean>> call, Response<Results<ErrorDeliveryDataBean>> response) {
                Results<ErrorDeliveryDataBean> results = response.body();
                if (results == null) {
                    return;
                }
                if (results.errorCode == Config.CODE) {   //请求成功
                    //刷新数据
                    mTableLayout.removeAllTabs();
                    gatErrorOrder(true);
                } else {    //请求失败
                    ToastUtil.showError(ErrorDeliveryActicity.this, results.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<ErrorDeliveryDataBean>> call, Throwable t) {
                LogUtils.d(t.getMessage());
                ToastUtil.showError(ErrorDeliveryActicity.this, "网络异常，请检查网络");
            }
        });
    }

    /**
     * 设置tabLayout标题
     */
    private void initTab() {
        // Each tab text is the item name followed by "(count)"; the orange span starts at the
        // name's length, so a four-character name with count 3 colours characters 4 to 7.
        for (int i = 0; i < mTabList.size(); i++) {
            String countText = "(" + mTabList.get(i).getCount() + ")";
            String itemName = mTabList.get(i).getItemName();
            SpannableString spannableString = new SpannableString(mTabList.get(i).getItemName() + countText);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#EB6100")), itemName.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTableLayout.addTab(mTableLayout.newTab().setText(spannableString));
        }
        mTableLayout.setTabGravity(TabLayout.GRAVITY_FILL);//设置均分tabLayout
        mTableLayout.setTabMode(TabLayout.MODE_FIXED);
        mTableLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Selecting a tab takes the status at the same position in mTabList and fetches with
        // false, so the tab RecyclerView is not rebuilt; reselecting or leaving a tab does
        // nothing.
        mTableLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                Log.e("tag", "----------" + position);

                mProcessState = mTabList.get(position).getStatus();

                gatErrorOrder(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}

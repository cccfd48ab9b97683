/*
 * Lets the user hand over the orders passed in the "ids" extra, either to a car plus a driver or
 * to an outlet area, and sends the choice to the order-state endpoint. A radio group switches the
 * form between the two modes. Tapping a row opens a paged, searchable picker dialog whose adapter
 * writes the chosen id into dCarId, dDriverId or areaId and its label into the matching text view.
 * Opening a picker, loading the next page, searching and reloading all go through queryCar, which
 * shares the listQuery, realName and queryType state, so defInit must run before a fresh picker
 * opens. Submit checks the ids for the current mode, sends them and, on success, returns RESULT_OK
 * and finishes.
 */
package com.wj.ps.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.Area;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.iPmsOtaOrderDetail;
import com.wj.ps.bean.request.FreeTime;
import com.wj.ps.bean.request.QueryModel;
import com.wj.ps.bean.request.order.OrderModel;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.listener.OnActionListener;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;
import com.wj.ps.order.adapter.ListAdapter;
import com.wj.ps.service.RestClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 交接订单
 */
public class HandoverActivity extends BaseActivity {
    /**
     * Kept so onDestroy can release the ButterKnife bindings; it is set to null after unbinding,
     * because a second unbind throws.
     */
    private Unbinder mUnbinder;
    /**
     * Tapping this row opens the driver picker (picker type 3); tv_person shows the chosen
     * driver's name.
     */
    @BindView(R.id.person)
    LinearLayout person;
    /**
     * Tapping this row opens the car picker (picker type 1); it is shown together with the person
     * row only in mode 0.
     */
    @BindView(R.id.car)
    LinearLayout car;
    /**
     * Free-text remark, sent as dremark with either kind of handover.
     */
    @BindView(R.id.Remark)
    EditText Remark;

    /**
     * Changing the checked button switches type and which rows are visible.
     */
    @BindView(R.id.rg_car)
    RadioGroup radioGroup;
    @BindView(R.id.cb_car)
    RadioButton cbCar;
    @BindView(R.id.cb_self)
    RadioButton cbSelf;
    // 0 车辆/司机  1网点
    int type;
    /**
     * Car id from the car picker (Area.id); it is required when submitting with state "4".
     */
    String dCarId;
    /**
     * Driver id, taken from Area.userId rather than Area.id; it is required for state "4".
     */
    String dDriverId;
    /**
     * Order number string from the "ids" extra, sent as the only element of orderNums; it stays
     * null if the intent had no extras.
     */
    String ids;
    /**
     * Outlet id from the area picker; it is required for state "5".
     */
    String areaId;
    @BindView(R.id.area)
    LinearLayout area;

    @BindView(R.id.tv_car)
    TextView tv_car;

    @BindView(R.id.tv_area)
    TextView tv_area;

    @BindView(R.id.tv_person)
    TextView tv_person;
    /**
     * Current picker search text; empty means no filter. queryCar copies it into
     * listQuery.carLicenses for cars, or into listQuery.realName for areas and drivers.
     */
    String realName = "";
    /**
     * Picker type of the last queryCar call, reused by the scroll-end and reload handlers, which
     * have no type of their own.
     */
    int queryType;
    /**
     * The open picker dialog, kept so the adapter's selection callback can dismiss it.
     */
    AlertDialog alertDialog;
    SwipeRefreshRecyclerView mListView;
    ListAdapter mListAdapter;
    /**
     * Shared paging and search request for every picker; startPage is the number of the next page
     * to fetch.
     */
    QueryModel listQuery = new QueryModel();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_handover);
        // Binding must happen before any bound view field is used; until then radioGroup and the
        // rows are null.
        mUnbinder=ButterKnife.bind(this);
        setTitle("交接订单");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ids = bundle.getString("ids");
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The checked id is compared with the two button ids; any other id leaves type and
                // the rows unchanged.
                if (checkedId == cbCar.getId()) {
                    type = 0;
                    visibleCar();
                } else if (checkedId == cbSelf.getId()) {
                    // Outlet mode only hides the car and driver rows. Earlier car and driver picks
                    // stay in their fields, and udapteOrder still sends them.
                    type = 1;
                    car.setVisibility(View.GONE);
                    person.setVisibility(View.GONE);
                    area.setVisibility(View.VISIBLE);
                }
            }
        });
        // Applies car/driver mode at start, matching type's default value of 0. Setting the
        // listener does not run it for the current selection.
        visibleCar();
    }

    /**
     * Shows the car and driver rows and hides the outlet row; it does not change type.
     */
    void visibleCar() {
        person.setVisibility(View.VISIBLE);
        area.setVisibility(View.GONE);
        car.setVisibility(View.VISIBLE);
    }

    /**
     * The binding class routes taps on the three picker rows and the submit button here.
     */
    @OnClick({R.id.btn_submit, R.id.person, R.id.car, R.id.area})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.person:
                // Resets paging and search so the picker opens at page 1 with no filter;
                // queryCar(true, ...) only builds a new dialog when startPage is 1.
                defInit();
                queryCar(true,3);
                break;
            case R.id.car:
                defInit();
                queryCar(true,1);
                break;
            case R.id.area:
                defInit();
                queryCar(true,2);
                break;
            case R.id.btn_submit:
                // Mode 0 submits order state "4" (car and driver); mode 1 submits state "5"
                // (outlet).
                if (type == 0) {
                    udapteOrder(ids, "4");
                } else {
                    udapteOrder(ids, "5");
                }
                break;
        }
    }

    /**
     * Without this reset, a new picker would inherit the previous picker's filter text and page
     * number.
     */
    void defInit(){
        realName = "";
        listQuery.startPage = 1;
        listQuery.carLicenses = null;
        listQuery.realName = null;
    }
    /**
     * In-flight requests that onDestroy cancels. resultsCall is shared by queryArea and by every
     * picker request.
     */
    Call<Results<List<Area>>>  resultsCall,resultsCar,resultInfoList;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (resultsCall != null) {
            resultsCall.cancel();
        }
        if (resultsCar != null) {
            resultsCar.cancel();
        }
        if (resultInfoList != null) {
            resultInfoList.cancel();
        }
        // Unbinding nulls the bound view fields and removes their click listeners.
        if (mUnbinder != null) {
            mUnbinder .unbind();
            mUnbinder = null;
        }
    }
    /**
     * Loads the logged-in user's areas in one request behind a progress dialog and offers them as
     * a plain item list. Picking an item sets areaId and tv_area. Unlike the queryCar picker, it
     * has no search and no paging.
     */
    void queryArea() {
        QueryModel query = new QueryModel();
        // The login name saved in shared preferences identifies the user in each request.
        query.loginName = PreferencesUtils.getString(getApplicationContext(), "loginName");
        resultsCall = RestClient.getService().queryArea(RestClient.getData("/api/order/queryArea", query));
        showProgressDialog();
        resultsCall.enqueue(new Callback<Results<List<Area>>>() {
            @Override
            public void onResponse(Call<Results<List<Area>>> call, Response<Results<List<Area>>> response) {
                dismissProgressDialog();
                // A null body only closes the progress dialog and shows no message.
                if (response.body() != null) {
                    final Results<List<Area>> resultInfo = response.body();
                    if (resultInfo.isSuccess) {
                        final List<Area> areas = resultInfo.result;
                        // Labels are built in list order, so the dialog's index `which` maps
                        // straight back to the same entry in areas.
                        final CharSequence[] charSequences = new CharSequence[areas.size()];
                        for (int i = 0; i < areas.size(); i++) {
                            charSequences[i] = areas.get(i).areaName;
                        }
                        new AlertDialog.Builder(HandoverActivity.this).setTitle(Html.fromHtml("<font color='#E9611D'>选择地区</font>")).setItems(charSequences, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                areaId = areas.get(which).id;
                                tv_area.setText(charSequences[which]);
                            }
                        }).show();
                    } else {
                        // A server-side failure shows errorMsg as a toast with the attention icon.
                        CommonUI.showSuccessIconToast(HandoverActivity.this, resultInfo.errorMsg, 2000, R.drawable.ic_attention_bigger);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<List<Area>>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }
    // 查车辆 司机 地区 搜索
    void queryCar(boolean isFirstIn, final int type) {
        // Stored before the request so the scroll-end and reload callbacks know which list to
        // page.
        queryType=type;
        // A search or reload restarts at page 1 and cancels the previous picker request, so only
        // the newest response is used. The cancelled call ends in onFailure, which ignores it.
        if (!isFirstIn) {
            listQuery.startPage=1;
            if (resultsCall != null) {
                resultsCall.cancel();
            }
        }
        String url = "";
        LogUtils.e("type="+type);
        // The type picks both the endpoint and the search field: 1 goes to queryCar and filters by
        // carLicenses, 2 goes to queryArea and 3 to queryDriverInfoList, both filtering by
        // realName.
        if (type == 1) {
            listQuery.carLicenses = realName;
            url = "queryCar";
        } else if (type == 2) {
            listQuery.realName = realName;
            url = "queryArea";

        } else if (type == 3) {
            listQuery.realName = realName;
            url = "queryDriverInfoList";
        }
        listQuery.loginName = PreferencesUtils.getString(getApplicationContext(), "loginName");
        // For type 3 the path becomes "/api/order/queryDriverInfoList". Every type uses the same
        // queryArea service call, because all three return a list of Area.
        resultsCall = RestClient.getService().queryArea(RestClient.getData("/api/order/" + url, listQuery));
        resultsCall.enqueue(new Callback<Results<List<Area>>>() {
            @Override
            public void onResponse(Call<Results<List<Area>>> call, Response<Results<List<Area>>> response) {
                if (response.body() != null) {
                    final Results<List<Area>> resultInfo = response.body();
                    if (resultInfo.isSuccess) {
                        List<Area> resultsList= resultInfo.result;
                        // isFirstIn covers two cases: opening the picker (startPage 1) and
                        // appending the next page at scroll end (startPage above 1).
                        if (isFirstIn) {
                            // Example: the first tap after defInit has startPage 1, so it builds
                            // the dialog and raises startPage to 2. The scroll-end handler then
                            // calls queryCar(true, …), takes the else branch with startPage 2 and
                            // appends the new rows.
                            if (listQuery.startPage==1){
                                AlertDialog.Builder builder = new AlertDialog.Builder(HandoverActivity.this);
                                View view = LayoutInflater.from(HandoverActivity.this).inflate(R.layout.dialog_list, null);
                                mListView = view.findViewById(R.id.mSwipeRefreshRecyclerView);
                                TextView title=view.findViewById(R.id.title);
                                title.setText(type==1?"选择车辆":type==2?"选择地区":type==3?"选择司机":"");
                                // init must run here: it creates the adapter used on the next
                                // lines and wires mListView for this picker type.
                                init(type);
                                mListView.showRecyclerView();
                                // A page with fewer than 10 rows counts as the last page. For
                                // example, 7 rows set noMoreData to true.
                                mListAdapter.setNoMoreData(resultsList.size()<10);
                                mListAdapter.setData(resultsList);
                                if (resultsList.size() == 0) {
                                    mListView.showEmptyLayout(R.string.no_null);
                                } else {
                                    mListView.showRecyclerView();
                                }
                                // startPage is raised only after a successful response, so a
                                // failed load asks for the same page again.
                                listQuery.startPage++;
                                EditText searchEdit=view.findViewById(R.id.search);
                                // Each change to this field runs a new query of the same type
                                // through edSearch.
                                edSearch(searchEdit,type);
                                builder.setView(view);
                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                // Stored so the adapter's selection callback can dismiss this
                                // dialog.
                                alertDialog=builder.show();
                            }else{
                                listQuery.startPage++;
                                mListAdapter.setNoMoreData(resultsList.size()<10);
                                mListAdapter.addData(resultsList);
                                mListView.showRecyclerView();
                            }
                        } else {
                            // Search results replace the whole list, and paging is switched off
                            // for them unless the search text is empty.
                            mListAdapter.setData(resultsList);
                            // Example: clearing the search field reloads page 1 and sets startPage
                            // to 2, so scrolling can load page 2 again.
                            if (TextUtils.isEmpty(realName)) {
                                mListAdapter.setNoMoreData(resultsList.size()<10);
                                listQuery.startPage++;
                            } else {
                                mListAdapter.setNoMoreData(true);
                            }
                            if (mListView != null) {
                                mListView.showRecyclerView();
                            }

                        }
                    } else {
                        // the list dialog may not have been opened yet
                        if (mListView != null) {
                            if (!TextUtils.isEmpty(resultInfo.errorMsg)) {
                                mListView.showErrorLayout(resultInfo.errorMsg);
                            } else {
                                mListView.showErrorLayout(R.string.error_network_default);
                            }
                        }
                        // The toast appears as well as the error layout, and it also appears when
                        // no picker is open.
                        CommonUI.showSuccessIconToast(HandoverActivity.this, resultInfo.errorMsg, 2000, R.drawable.ic_attention_bigger);
                    }


                }
            }

            @Override
            public void onFailure(Call<Results<List<Area>>> call, Throwable t) {
                // A cancelled call comes from a newer search or reload, so it is not reported as a
                // network error.
                if (call.isCanceled()) {
                    return;
                }
                LogUtils.e(t.getMessage());
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }
    /**
     * Creates a fresh adapter for the given picker type and wires mListView: pull-to-refresh only
     * stops the spinner, scroll end loads the next page, and the reload button reruns the current
     * search from page 1. mListView must already point at the list in the inflated dialog.
     */
    void init(final int type) {
        mListAdapter = new ListAdapter(HandoverActivity.this, new OnActionListener<Area>() {
            @Override
            public void onAction(Action action, Area area) {
                if (type==1){
                    dCarId=area.id;
                    tv_car.setText(area.carLicenses);
                }else if (type==2){
                    areaId=area.id;
                    tv_area.setText(area.areaName);
                }else if (type==3){
                    // Drivers are identified by userId, not by id.
                    dDriverId=area.userId;
                    tv_person.setText(area.name);
                }
                // Closes the picker; the selection stays in the fields until another pick replaces
                // it.
                alertDialog.dismiss();
            }
        }, type);
        mListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mListView != null) {
                    mListView.showRecyclerView();
                }
                // Refreshing does not reload any data; it only stops the refresh spinner.
                mListView.setRefreshing(false);
            }
        });
        mListView.setRefreshing(false);
        mListView.getRecyclerView().setLayoutManager(new LinearLayoutManager(HandoverActivity.this));
        mListView.setOnScrollChangeListener(new SwipeRefreshRecyclerView.OnScrollListener() {
            @Override
            public void OnScrollChange(boolean scrollEnd) {
                LogUtils.d(scrollEnd);
                // scrollEnd true means the list reached its bottom. Because queryCar(true, ...)
                // runs with startPage above 1, it appends the next page.
                if (scrollEnd) {
                    queryCar(true,queryType);
                }
            }
        });
        mListView.setOnReloadBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "setOnTryListener");
                // reload the current picker list with the current search text
                queryCar(false, queryType);
            }
        });
        mListView.setAdapter(mListAdapter);
    }

    /**
     * Every text change runs a new query, so each keystroke cancels the request started by the one
     * before it.
     */
    private void edSearch(final EditText ed,final int type) {
        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String searchText=ed.getText().toString();
                // Empty text clears realName, so the next query is unfiltered and paging resumes.
                if (!TextUtils.isEmpty(searchText)){
                    LogUtils.e("edSearch="+searchText);
                    realName=searchText;
                }else{
                    realName="";
                }
                queryCar(false,type);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * One-shot car list for the logged-in user, shown as a plain item list behind a progress
     * dialog; picking an item sets dCarId and tv_car. It has its own call field, resultsCar.
     */
    void queryCar() {
        FreeTime query = new FreeTime();
        query.loginName = PreferencesUtils.getString(getApplicationContext(), "loginName");
        resultsCar = RestClient.getService().queryCar(RestClient.getData("/api/order/queryCar", query));
        showProgressDialog();
        resultsCar.enqueue(new Callback<Results<List<Area>>>() {
            @Override
            public void onResponse(Call<Results<List<Area>>> call, Response<Results<List<Area>>> response) {
                dismissProgressDialog();
                if (response.body() != null) {
                    final Results<List<Area>> resultInfo = response.body();
                    if (resultInfo.isSuccess) {
                        final List<Area> areas = resultInfo.result;
                        final CharSequence[] charSequences = new CharSequence[areas.size()];
                        for (int i = 0; i < areas.size(); i++) {
                            // Cars are labelled by licence plate (carLicenses).
                            charSequences[i] = areas.get(i).carLicenses;
                        }
                        new AlertDialog.Builder(HandoverActivity.this).setTitle(Html.fromHtml("<font color='#E9611D'>选择车辆</font>")).setItems(charSequences, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dCarId = areas.get(which).id;
                                tv_car.setText(charSequences[which]);
                            }
                        }).show();
                    } else {
                        CommonUI.showSuccessIconToast(HandoverActivity.this, resultInfo.errorMsg, 2000, R.drawable.ic_attention_bigger);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<List<Area>>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }
    /**
     * One-shot driver list shown as a plain item list; picking an item sets dDriverId from userId
     * and shows the driver's name in tv_person.
     */
    void queryDriverInfoList() {
        FreeTime query = new FreeTime();
        query.loginName = PreferencesUtils.getString(getApplicationContext(), "loginName");
        resultInfoList = RestClient.getService().queryArea(RestClient.getData("/api/order/queryDriverInfoList", query));
        showProgressDialog();
        resultInfoList.enqueue(new Callback<Results<List<Area>>>() {
            @Override
            public void onResponse(Call<Results<List<Area>>> call, Response<Results<List<Area>>> response) {
                dismissProgressDialog();
                if (response.body() != null) {
                    final Results<List<Area>> resultInfo = response.body();
                    if (resultInfo.isSuccess) {
                        final List<Area> areas = resultInfo.result;
                        final CharSequence[] charSequences = new CharSequence[areas.size()];
                        for (int i = 0; i < areas.size(); i++) {
                            charSequences[i] = areas.get(i).name;
                        }
                        new AlertDialog.Builder(HandoverActivity.this).setTitle(Html.fromHtml("<font color='#E9611D'>选择司机</font>")).setItems(charSequences, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dDriverId = areas.get(which).userId;
                                tv_person.setText(charSequences[which]);
                            }
                        }).show();
                    } else {
                        CommonUI.showSuccessIconToast(HandoverActivity.this, resultInfo.errorMsg, 2000, R.drawable.ic_attention_bigger);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<List<Area>>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home button closes the activity; the event still falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Request model from the last udapteOrder call.
     */
    OrderModel orderModel;
    Call<Results<iPmsOtaOrderDetail>> callUpdate;

    /**
     * Builds the update request from the current picks and remark, checks it for the requested
     * state and only then sends it. Example: state "4" with a car but no driver shows "请选择司机" and
     * sends nothing. On success it returns RESULT_OK to the caller and finishes.
     */
    void udapteOrder(String orderNums, String orderOperateSate) {
        orderModel = new OrderModel();
        orderModel.loginName = PreferencesUtils.getString(this, "loginName");

        // ids holds one string, so it is wrapped in a single-element array.
        orderModel.orderNums = new String[]{orderNums};
        orderModel.orderOperateSate = orderOperateSate;
        // All three ids are sent whatever the state, so picks made in the other mode go along too.
        orderModel.dcarId = dCarId;
        orderModel.dremark = Remark.getText().toString();
        orderModel.ddriverId = dDriverId;
        orderModel.dareaId = areaId;

        // State "4" needs both a car and a driver, and state "5" needs an outlet; any other state
        // is sent without checks.
        if (orderOperateSate.equals("4")) {
            if (StringUtils.isBlank(dCarId)) {
                CommonUI.showFailToast(HandoverActivity.this, "请选择车辆");
                return;
            }
            if (StringUtils.isBlank(dDriverId)) {
                CommonUI.showFailToast(HandoverActivity.this, "请选择司机");
                return;
            }
        } else {
            if (orderOperateSate.equals("5")) {
                if (StringUtils.isBlank(areaId)) {
                    CommonUI.showFailToast(HandoverActivity.this, "请选择网点");
                    return;
                }
            }
        }
        // The progress dialog appears only after the checks pass.
        showProgressDialog();
        callUpdate = RestClient.getService().updateOrderState(RestClient.getData("/api/order/updateOrderState", orderModel));
        callUpdate.enqueue(new Callback<Results<iPmsOtaOrderDetail>>() {
            @Override
            public void onResponse(Call<Results<iPmsOtaOrderDetail>> call, Response<Results<iPmsOtaOrderDetail>> response) {
                Results<iPmsOtaOrderDetail> result = response.body();
                dismissProgressDialog();
                // A null body only closes the progress dialog and shows no message.
                if (result != null) {
                    if (result.isSuccess) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        CommonUI.showFailToast(HandoverActivity.this, result.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<iPmsOtaOrderDetail>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }
}

/*
 * Runs a cascading appointment form: on creation it loads the user's projects, a chosen project
 * loads its pickup areas, and a chosen area loads its arrival batches, after which the form is
 * submitted. Each step starts in a dialog-row callback (OnProject, OnCancel, OnArriveTimeCancel),
 * or starts by itself when a response holds exactly one entry. Each successful response clears the
 * choices below it. The fields mPickupAreaId, listBatchId, listTimeName and returnGoodsFlag carry
 * the choices to setCommit. The click handler keeps the order project, then area, then time by
 * checking whether the earlier TextViews are empty.
 */
package com.wj.ps.home.appointment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.appointmentapply.AppointmentApplyBean;
import com.wj.ps.bean.appointmentapply.AppointmentApplyDateBean;
import com.wj.ps.bean.appointmentapply.ArriveTimeBean;
import com.wj.ps.bean.appointmentapply.CarryGoodsBean;
import com.wj.ps.bean.appointmentapply.ProjectBean;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.home.adapter.ArriveTimeAdapter;
import com.wj.ps.home.adapter.CarryGoodsAdapter;
import com.wj.ps.home.adapter.ProjectAdapter;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The three adapter listener interfaces let the rows of each selection dialog report back to this
 * activity, through OnProject, OnCancel and OnArriveTimeCancel.
 */
public class AppointmentApplyActivity extends BaseActivity implements CarryGoodsAdapter.CarryGoodsListener, ProjectAdapter.ProjectListener, ArriveTimeAdapter.ArriveTimeListener {


    @BindView(R.id.a_project)
    TextView mOneProject;
    @BindView(R.id.a_region)
    TextView mTwoRegion;
    @BindView(R.id.a_time)
    TextView mThreeTime;
    @BindView(R.id.a_EndTime)
    TextView mEndTime;
    @BindView(R.id.mTime)
    TextView mTime;
    @BindView(R.id.Remarks)
    EditText mRemarks;
    @BindView(R.id.start_ph)
    LinearLayout startPh;
    @BindView(R.id.mes)
    LinearLayout mes;
    @BindView(R.id.mRadioButton1)
    RadioButton mRadioButton1;
    @BindView(R.id.mRadioButton2)
    RadioButton mRadioButton2;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.RT_layput)
    RelativeLayout RTLayput;
    @BindView(R.id.cimmit)
    Button cimmit;
    @BindView(R.id.ed_llayout)
    LinearLayout edLlayout;
    @BindView(R.id.Tips_1)
    TextView Tips1;
    @BindView(R.id.Tips_2)
    TextView Tips2;
    @BindView(R.id.Tips_3)
    TextView Tips3;
    /**
     * Kept as a field so OnProject can dismiss it; setDialogProject builds a new dialog each time
     * it runs.
     */
    private AlertDialog mDialogProject;
    /**
     * Kept so that OnCancel can dismiss the area dialog after a row is chosen.
     */
    private AlertDialog mDialogRegion;
    /**
     * Created once in onCreate and reused by every project dialog; getAppDateProject gives it
     * listProject.
     */
    private ProjectAdapter adapterProject;
    /**
     * The pickup-area adapter, reused by every area dialog and filled by getAppDateRegion;
     * setDialogTime declares a local variable with the same name for its own adapter.
     */
    private CarryGoodsAdapter adapter;

    /**
     * 预约项目
     */
    private ArrayList<ProjectBean.ListBean> listProject = new ArrayList<>();
    /**
     * The same list instance is handed to the area adapter, and each successful area response
     * clears and refills it.
     */
    private ArrayList<CarryGoodsBean> listRegion = new ArrayList<>();
    /**
     * Batches of the current area, rebuilt by getAppDateTime and passed to a new ArriveTimeAdapter
     * each time the time dialog opens.
     */
    private ArrayList<ArriveTimeBean> listTime = new ArrayList<>();


    /**
     * Name of the project whose areas were last requested; OnProject compares against it so that
     * picking the same project again does not reload the areas.
     */
    private String mProjectName;
    /**
     * Name of the area whose batches were last requested; it is set to null when areas reload, so
     * any pick after that fetches batches.
     */
    private String mRegionName;
    /**
     * Most recently checked batch name; OnArriveTimeCancel ignores a check whose name equals it,
     * and it compares only with this one value.
     */
    private String mThTime;


    /**
     * Sent as returnGoodsFlag on submit: 1 after mRadioButton1 is clicked while checked, 0 after
     * mRadioButton2 is; it starts at 0 to match mRadioButton2 being checked by default.
     */
    private int returnGoodsFlag = 0;
    /**
     * Each request builds a fresh bean and Call and stores them in these fields, replacing the
     * earlier ones.
     */
    private AppointmentApplyBean dateProjectBean;

    private Call<Results<ProjectBean>> mAppdateProject;

    private AppointmentApplyBean dateBean;
    private Call<Results<List<CarryGoodsBean>>> mAppdate;
    private AppointmentApplyBean dateTimeBean;
    private Call<Results<List<ArriveTimeBean>>> mAppdateTime;
    private AppointmentApplyBean appointmentApplyBean;
    private Call<Results<AppointmentApplyDateBean>> mBatchOrder;
    private String warehouseConttent;
    /**
     * Display strings of the checked batches, in the same order as listBatchId; the time dialog
     * joins them into mThreeTime.
     */
    private ArrayList<String> listTimeName = new ArrayList<>();

    /**
     * 页面创建时，加载预约项目
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointmentapply);
        ButterKnife.bind(this);
        // Html.fromHtml lets the font tags color parts of each tip and the br tags break lines.
        Tips1.setText(Html.fromHtml("1. 请注意查看每个项目的预约截止时间<font color=\"#E9611D\"></font><br>"));
        Tips2.setText(Html.fromHtml("2. 当日预约如需取消需在<font color=\"#E9611D\">22:30之前</font><br>,且<font color=\"#E9611D\">不能超过2次</font><br>"));
        Tips3.setText(Html.fromHtml("3. 如有其它异常报备请联系项目负责人。<font color=\"#E9611D\"></font><br>"));
        // The request is asynchronous; Retrofit on Android delivers its callback on the main
        // thread after onCreate returns, so adapterProject already exists when the response uses
        // it.
        getAppDateProject();
        adapterProject = new ProjectAdapter(AppointmentApplyActivity.this);
        adapter = new CarryGoodsAdapter(this);
        //单选按钮

        mRadioButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRadioButton1.isChecked()) {
                    // Only the checked state after the click counts; the two buttons set the flag
                    // to opposite values.
                    returnGoodsFlag = 1;
                }

            }
        });
        // Checked by default so the screen matches the initial returnGoodsFlag of 0.
        mRadioButton2.setChecked(true);
        mRadioButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRadioButton2.isChecked()) {
                    returnGoodsFlag = 0;
                }
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.a_project, R.id.a_region, R.id.a_time, R.id.cimmit, R.id.mes, R.id.ed_llayout, R.id.start_ph})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_project:
                setDialogProject();
                break;
            case R.id.a_region:
                // The check reads the visible project text, not a stored id, so a blank text
                // blocks the area dialog.
                if (StringUtils.isEmpty(mOneProject.getText().toString())) {
                    ToastUtils.showLong("请选择预约项目");
                } else {
                    setDialogRegion();
                }
                break;
            case R.id.a_time:
                String mRegion = mTwoRegion.getText().toString();
                if (StringUtils.isEmpty(mOneProject.getText().toString())) {
                    ToastUtils.showLong("请选择预约项目");
                } else if (StringUtils.isEmpty(mRegion)) {
                    ToastUtils.showLong("请选择提货区域");
                } else {
                    setDialogTime();
                }
                break;
            case R.id.cimmit:
                String time = mThreeTime.getText().toString();
                String project = mOneProject.getText().toString();
                String region = mTwoRegion.getText().toString();
                Log.e("到仓时间", "======-" + listTimeName.toString() + "----" + listBatchId.toString());
                // Checks run in form order, and only the first empty field gets a toast; for
                // example, with the project set but no area, only "请选择提货区域" shows.
                if (StringUtils.isEmpty(project)) {
                    ToastUtils.showLong("请选择预约项目");
                } else if (StringUtils.isEmpty(region)) {
                    ToastUtils.showLong("请选择提货区域");

                } else if (StringUtils.isEmpty(time)) {
                    ToastUtils.showLong("请选择到仓时间");

                } else {
                    // Reached only when all three texts are non-empty; the batch ids themselves
                    // come from listBatchId, not from the text.
                    setCommit();

                }
                break;
            case R.id.mes:
                startActivity(new Intent(this, AppointmentRecordActivity.class));
                break;
            case R.id.ed_llayout:
                //软键盘的开关
                InputMethodManager imm = (InputMethodManager)  AppointmentApplyActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                // Toggles the keyboard, so a second tap closes it again.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.start_ph:
                //隐藏软键盘
                InputMethodManager immHide = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard using the clicked view's window token before the activity
                // finishes.
                immHide.hideSoftInputFromWindow(view.getWindowToken(), 0);
                finish();
                break;
        }
    }

    /**
     * Builds a new dialog on each call around the shared project adapter, so the rows show
     * whatever listProject holds at that moment.
     */
    public void setDialogProject() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_appointment_dialogregion, null);
        RecyclerView RVCarryGoods = view.findViewById(R.id.RV_CarryGoods);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RVCarryGoods.setLayoutManager(layoutManager);
        RVCarryGoods.setAdapter(adapterProject);
        // Row taps reach OnProject, which sets the text and dismisses mDialogProject.
        adapterProject.setProjectListener(this);
        mDialogProject = new AlertDialog.Builder(this).create();
        // show() comes before setContentView because the dialog sets up its own layout while it is
        // shown, and that would replace a view set earlier.
        mDialogProject.show();
        mDialogProject.setContentView(view);
    }

    @SuppressLint("Recycle")
    public void setDialogRegion() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_appointment_dialogregion, null);
        RecyclerView RVCarryGoods = view.findViewById(R.id.RV_CarryGoods);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RVCarryGoods.setLayoutManager(layoutManager);
        RVCarryGoods.setAdapter(adapter);
        adapter.setCarryGoodsListener(this);
        //创建一个  alertDialog对象
        mDialogRegion = new AlertDialog.Builder(this).create();
        //先显示dialog，再设置布局
        mDialogRegion.show();
        //设置dialog的布局
        mDialogRegion.setContentView(view);
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    public void setDialogTime() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_appointment_dialogregion, null);
        RecyclerView RVCarryGoods = view.findViewById(R.id.RV_CarryGoods);
        Button Determine = view.findViewById(R.id.Determine);
        Determine.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RVCarryGoods.setLayoutManager(layoutManager);
        // A new adapter per dialog reads the current listTime; checks are reported to
        // OnArriveTimeCancel, which edits the selection lists directly.
        ArriveTimeAdapter adapter = new ArriveTimeAdapter(this);
        RVCarryGoods.setAdapter(adapter);
        adapter.setList(listTime);
        adapter.setArriveTimeListener(this);
        adapter.notifyDataSetChanged();
        //创建一个  alertDialog对象
        AlertDialog mDialogTime = new AlertDialog.Builder(this).create();
        //先显示dialog，再设置布局
        mDialogTime.show();
        //设置dialog的布局
        mDialogTime.setContentView(view);
        Determine.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                Log.e("到仓时间", "---" + listTimeName.toString() + "----" + listBatchId.toString());
                // An empty selection keeps the dialog open with a toast instead of writing an
                // empty time.
                if (listTimeName.size() == 0) {
                    ToastUtils.showLong("请选择到仓时间");
                } else {
                    // The list's toString is "[a, b]", so cutting the first and last characters
                    // leaves the names joined by ", "; for example ["B1", "B2"] becomes "B1, B2".
                    mThreeTime.setText(listTimeName.toString().substring(1, listTimeName.toString().length() - 1));
                    mDialogTime.dismiss();
                }

            }
        });
    }

    /**
     * 选择预约项目
     *
     * @param ProjectName 项目名称
     */
    @Override
    public void OnProject(int ProjectId, String ProjectName, boolean type) {
        // The text is set and the dialog dismissed before the comparison, so the same project
        // still updates the view.
        mOneProject.setText(ProjectName);
        mDialogProject.dismiss();
        // Names are compared, not ids; only a different name requests new areas, and that
        // request's success clears the area and time choices.
        if (!ProjectName.equals(mProjectName)) {
            mProjectName = ProjectName;
            getAppDateRegion("" + ProjectId);
            Log.e("eeeeeee", "提货区域");
        } else {
            Log.e("eeeeeee", "OnProject");
        }
    }

    /**
     * 选择提货区域
     */
    String mPickupAreaId;

    @Override
    public void OnCancel(int pickupAreaId, String warehouseName, String endTime) {
        // The end time shown is the chosen area's reservation deadline as given by the adapter.
        mTwoRegion.setText(warehouseName);
        mEndTime.setText(endTime);
        mPickupAreaId = "" + pickupAreaId;
        mDialogRegion.dismiss();
        // Cleared so the next checked batch is accepted even if it has the same name as the last
        // one checked.
        mThTime = "";
        // Picking the same area name again keeps the current batch lists and time text; a new name
        // requests batches, which clears them on success.
        if (!warehouseName.equals(mRegionName)) {
            mRegionName = warehouseName;
            getAppDateTime("" + pickupAreaId);
        } else {
            Log.e("eeeeeee", "pickupAreaId");
        }

    }

    /**
     * Batch ids in the same order as listTimeName; setCommit sends them as batchIds.
     */
    ArrayList<String> listBatchId = new ArrayList<>();

    /**
     * 到仓时间
     */
    @Override
    public void OnArriveTimeCancel(int batchId, String batchName, boolean isChecked) {
        // A check adds the name and id unless the name equals mThTime; an uncheck removes them and
        // blanks the text, so the user must confirm again.
        if (isChecked) {
            if (!batchName.equals(mThTime)) {
                mThTime = batchName;
                listTimeName.add(batchName);
                listBatchId.add("" + batchId);
            }
        } else {
            mThTime = "";
            mThreeTime.setText("");
            listTimeName.remove(batchName);
            // The argument is a String, so this is remove(Object) and not removal by index; it
            // drops the first equal entry.
            listBatchId.remove("" + batchId);
        }
    }


    /**
     * 预约项目
     */
    public void getAppDateProject() {
        // Every path of both callbacks dismisses this progress dialog.
        showProgressDialog();

        dateProjectBean = new AppointmentApplyBean();
        dateProjectBean.loginName = PreferencesUtils.getString(this, "loginName");
        mAppdateProject = RestClient.getService().getAppDateProject(RestClient.getData("/api/reserve/client", dateProjectBean));
        mAppdateProject.enqueue(new Callback<Results<ProjectBean>>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResponse(@NonNull Call<Results<ProjectBean>> call, @NonNull Response<Results<ProjectBean>> response) {
                Results<ProjectBean> body = response.body();
                dismissProgressDialog();
                // A null body, as on an unsuccessful HTTP status, only dismisses the progress
                // dialog, with no message.
                if (body != null) {
                    if (body.errorCode == Config.CODE) {
                        // A fresh project list voids any earlier area and time choice, so these
                        // are reset before the list is used.
                        listBatchId.clear();
                        listTimeName.clear();
                        mThreeTime.setText("");
                        mTwoRegion.setText("");
                        mEndTime.setText("");
                        ProjectBean projectBean = body.result;
                        List<ProjectBean.ListBean> results = projectBean.getList();
                        if (results != null) {
                            // listProject is not cleared here; in this class this request is made
                            // only from onCreate.
                            listProject.addAll(results);
                        }

                        mTime.setText("预约时间(" + projectBean.getReserveTime() + ")");

                        // When booking is open the form and submit button show; otherwise both are
                        // hidden and the closed layout shows instead.
                        if (projectBean.isOpen()) {
                            llLayout.setVisibility(View.VISIBLE);
                            cimmit.setVisibility(View.VISIBLE);
                            RTLayput.setVisibility(View.GONE);
                        } else {
                            cimmit.setVisibility(View.GONE);
                            llLayout.setVisibility(View.GONE);
                            RTLayput.setVisibility(View.VISIBLE);
                        }
                        //预约项目
                        adapterProject.setList(listProject);
                        adapterProject.notifyDataSetChanged();
                        if (results != null) {
                            // With exactly one project it is picked for the user and its areas are
                            // requested; storing mProjectName keeps a later pick of the same
                            // project from reloading.
                            if (results.size() == 1) {
                                mOneProject.setText(results.get(0).getClientName());
                                getAppDateRegion("" + results.get(0).getClientId());
                                mProjectName = mOneProject.getText().toString();
                            } else {
                                // With zero or several projects the field stays blank, and a blank
                                // field blocks the area and time steps.
                                mOneProject.setText("");
                            }
                        }

                    } else {
                        ToastUtils.showLong(body.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Results<ProjectBean>> call, @NonNull Throwable t) {
                // A failed call only removes the progress dialog; the user gets no message and the
                // fields keep their values.
                dismissProgressDialog();
            }
        });
    }

    /**
     * 提货区域
     *
     * @param ClientId 项目id
     */
    public void getAppDateRegion(String ClientId) {
        showProgressDialog();
        dateBean = new AppointmentApplyBean();
        dateBean.loginName = PreferencesUtils.getString(this, "loginName");
        dateBean.clientId = ClientId;
        mAppdate = RestClient.getService().getAppDateRegion(RestClient.getData("/api/reserve/area", dateBean));
        mAppdate.enqueue(new Callback<Results<List<CarryGoodsBean>>>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(@NonNull Call<Results<List<CarryGoodsBean>>> call, @NonNull Response<Results<List<CarryGoodsBean>>> response) {
                Results<List<CarryGoodsBean>> body = response.body();
                dismissProgressDialog();
                if (body != null) {
                    if (body.errorCode == Config.CODE) {
                        // New areas void the old area and time choice; mRegionName is set to null
                        // so that whichever area is picked next fetches its batches.
                        listBatchId.clear();
                        listTimeName.clear();
                        mThreeTime.setText("");
                        mTwoRegion.setText("");
                        mEndTime.setText("");
                        listRegion.clear();
                        mRegionName = null;
                        List<CarryGoodsBean> results = body.result;
                        if (results != null) {
                            listRegion.addAll(results);
                        }
                        //提货区域
                        adapter.setList(listRegion);
                        adapter.notifyDataSetChanged();
                        if (results != null) {
                            // A single area is chosen for the user just as OnCancel would, and its
                            // batches are requested right away.
                            if (results.size() == 1) {
                                mTwoRegion.setText(results.get(0).getWarehouseName());
                                mEndTime.setText(results.get(0).getReserveEndTime());
                                mPickupAreaId = "" + results.get(0).getPickupAreaId();
                                mRegionName = mTwoRegion.getText().toString();
                                getAppDateTime(mPickupAreaId);
                            }
                        }


                    } else {
                        ToastUtils.showLong(body.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Results<List<CarryGoodsBean>>> call, @NonNull Throwable t) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 到仓时间
     */
    public void getAppDateTime(String PickupAreaId) {
        showProgressDialog();
        dateTimeBean = new AppointmentApplyBean();
        dateTimeBean.loginName = PreferencesUtils.getString(this, "loginName");
        dateTimeBean.pickupAreaId = PickupAreaId;
        mAppdateTime = RestClient.getService().getAppDateTime(RestClient.getData("/api/reserve/batchs", dateTimeBean));
        mAppdateTime.enqueue(new Callback<Results<List<ArriveTimeBean>>>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(@NonNull Call<Results<List<ArriveTimeBean>>> call, @NonNull Response<Results<List<ArriveTimeBean>>> response) {
                Results<List<ArriveTimeBean>> body = response.body();
                dismissProgressDialog();
                if (body != null) {
                    if (body.errorCode == Config.CODE) {
                        // The selection lists and text are cleared before listTime is rebuilt, so
                        // ids from another area are never submitted with this one.
                        listBatchId.clear();
                        listTimeName.clear();
                        mThreeTime.setText("");
                        listTime.clear();
                        List<ArriveTimeBean> results = body.result;
                        if (results != null) {
                            listTime.addAll(results);
                        }
                        if (results != null) {
                            // A single batch is selected for the user; its display text is the
                            // batch name, two spaces, and the warehouse time, and mThTime stores
                            // that text.
                            if (results.size() == 1) {
                                String batchId = "" + results.get(0).getBatchId();
                                listTimeName.add(results.get(0).getBatchName() + "  " + results.get(0).getWarehouseTime());
                                mThreeTime.setText(results.get(0).getBatchName() + "  " + results.get(0).getWarehouseTime());
                                listBatchId.add(batchId);
                                mThTime = mThreeTime.getText().toString();
                            }
                        }


                    } else {
                        ToastUtils.showLong(body.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Results<List<ArriveTimeBean>>> call, @NonNull Throwable t) {
                dismissProgressDialog();
            }
        });
    }


    /**
     * 提交
     */
    public void setCommit() {
        showProgressDialog();
        // setCommit copies the chosen batch ids into an array, because the request bean takes
        // batchIds as String[].
        String[] StrlistBatchId = listBatchId.toArray(new String[listBatchId.size()]);
        appointmentApplyBean = new AppointmentApplyBean();
        appointmentApplyBean.loginName = PreferencesUtils.getString(this, "loginName");
        // The area id comes from the last OnCancel or the single-area case in getAppDateRegion.
        appointmentApplyBean.pickupAreaId = "" + mPickupAreaId;
        appointmentApplyBean.batchIds = StrlistBatchId;
        appointmentApplyBean.returnGoodsFlag = returnGoodsFlag;
        // The remark is trimmed, so a remark made only of spaces is sent as an empty string.
        appointmentApplyBean.remark = mRemarks.getText().toString().trim();
        mBatchOrder = RestClient.getService().getAppointmentApplyCommit(RestClient.getData("/api/reserve/batch/submit", appointmentApplyBean));
        mBatchOrder.enqueue(new Callback<Results<AppointmentApplyDateBean>>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(@NonNull Call<Results<AppointmentApplyDateBean>> call, @NonNull Response<Results<AppointmentApplyDateBean>> response) {
                Results<AppointmentApplyDateBean> body = response.body();
                dismissProgressDialog();
                if (body != null) {
                    if (body.errorCode == Config.CODE) {
                        // The visible fields, the remark, the stored names and the batch lists are
                        // reset, so the next choice of project and area reloads its lists.
                        listBatchId.clear();
                        listTimeName.clear();
                        mProjectName = null;
                        mRegionName = null;
                        mThTime = "";
                        mOneProject.setText("");
                        mTwoRegion.setText("");
                        mThreeTime.setText("");
                        mEndTime.setText("");
                        mRemarks.setText("");
                        ToastUtils.showLong("提交成功");
                        // The record screen opens with the extra "Commit" set to 1; this activity
                        // stays open with its cleared form.
                        startActivity(new Intent(AppointmentApplyActivity.this, AppointmentRecordActivity.class).putExtra("Commit", 1));

                    } else {
                        ToastUtils.showLong(body.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Results<AppointmentApplyDateBean>> call, @NonNull Throwable t) {
                // Only the progress dialog is removed; the form keeps its values, so the user can
                // submit again.
                dismissProgressDialog();
            }
        });
    }
}

/*
 * Shows one day's delivery progress for the signed-in user: a paged task list plus counters and a
 * progress bar for the day's schedule. getOrders builds a request from the chosen date, the
 * current page and the driver and contact filter lists, then replaces or appends adapter data and
 * rewrites the header figures. The date comes from a calendar dialog and the filters come back
 * from picker screens through onActivityResult; a picked date or returned picker data reloads from
 * page 1. startDate, page and the filter lists are shared state that each request reads.
 */
package com.wj.ps.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.wj.ps.R;
import com.wj.ps.bean.DeliveryScheDuleBean;
import com.wj.ps.bean.QueryDeliveryScheduleListBean;
import com.wj.ps.bean.Results;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.dialog.CalendarDialog;
import com.wj.ps.person.adapter.ProgressListAdapter;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.VXRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaderProgressActivity extends BaseActivity {

    @BindView(R.id.mSwipeRefreshRecyclerView)
    VXRecyclerView mListView;

    private ProgressListAdapter progressListAdapter;
    @BindView(R.id.mes)
    LinearLayout mes;
    @BindView(R.id.tv_driver)
    TextView tv_driver;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_driver_num)
    TextView tv_driver_num;

    @BindView(R.id.tv_pro)
    TextView tv_pro;

    @BindView(R.id.tv_wait)
    TextView tv_wait;
    @BindView(R.id.pr_pr)
    ProgressBar pr_pr;


    @BindView(R.id.tv_store)
    TextView tv_store;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.card_head)
    CardView card_head;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_parogress);
        ButterKnife.bind(this);
        initList();

        // The dialog is built before startDate is set, which is fine because its check callback
        // runs only after the user picks a date; the callback stores the pick, updates the label
        // and reloads page 1.
        calendarDialog=new CalendarDialog(this,null);
        calendarDialog.setCheckDate(new CalendarDialog.CheckDate() {
            @Override
            public void check(String time) {
                calendarDialog.dissmiss();

                startDate=time;
                try {
                    // Shows the today text when the pick equals the day captured at start;
                    // otherwise it joins the second and third parts of the "-" split, which are
                    // month and day in yyyy-MM-dd. A string with fewer parts throws inside the try
                    // and the label stays as it was.
                    tv_time.setText(toDayStr.equals(startDate)?"今天":(startDate.split("-")[1]+"-"+startDate.split("-")[2]));

                }catch (Exception e){

                }

                getOrders(true);
            }
        });

        // sdf and date are field initializers, so they exist before onCreate runs; date is the
        // moment the activity was created, and toDayStr keeps that day for the label comparison.
        startDate=sdf.format(date);
        toDayStr=startDate;
        getOrders(true);

    }

    /**
     * startDate is the yyyy-MM-dd string sent with every request; toDayStr stays at the creation
     * day.
     */
    String startDate,toDayStr;
    Call<Results<DeliveryScheDuleBean>> call;

    void initList() {
        progressListAdapter = new ProgressListAdapter(this);
        // Pull-down reloads page 1 and reaching the end asks for the next page; both end the
        // widget's indicator right after enqueueing, not when the reply arrives.
        mListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getOrders(true);
                mListView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                getOrders(false);
                mListView.loadMoreComplete();
            }
        });
        mListView.setAdapter(progressListAdapter);

    }

    CalendarDialog calendarDialog;


    /**
     * The same list objects are handed to the picker screens, cleared and refilled from their
     * results, and assigned into every request model.
     */
    ArrayList<String> searchDriverId=new ArrayList<>();
    ArrayList<String> searchLinkman=new ArrayList<>();
    ArrayList<String> searchBasketTypeId=new ArrayList<>();



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 only reloads; 99 and 101 are the driver and contact pickers started
        // from onClick.
        if (requestCode==1000&&resultCode==RESULT_OK){
            getOrders(true);
        }else if (requestCode==99&&resultCode==RESULT_OK){//司机
            if (data!=null) {
                List<String> list = data.getStringArrayListExtra("beanList");
                // Clearing before copying means an empty or missing "beanList" removes the filter;
                // the label's colour and icon then switch to the gray variant.
                searchDriverId.clear();
                if (list!=null &&list.size()!=0){
                    searchDriverId.addAll(list);
                }
                tv_driver.setTextColor(getResources().getColor(searchDriverId.size()!=0?R.color.green_box:R.color.text_999));
                tv_driver.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(searchDriverId.size()!=0?R.mipmap.box_sj:R.mipmap.box_sj_gray),null);

                getOrders(true);
            }
        }else if (requestCode==101&&resultCode==RESULT_OK){
            if (data!=null) {
                List<String> list = data.getStringArrayListExtra("beanList");
                searchLinkman.clear();
                if (list!=null &&list.size()!=0){
                    searchLinkman.addAll(list);
                }
                tv_store.setTextColor(getResources().getColor(searchLinkman.size()!=0?R.color.green_box:R.color.text_999));
                tv_store.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(searchLinkman.size()!=0?R.mipmap.box_sj:R.mipmap.box_sj_gray),null);

                getOrders(true);
            }
        }
    }

    @OnClick({R.id.mes,R.id.tv_driver,R.id.tv_store,R.id.start_ph})
    public void onClick(View view){
        Bundle bundle;
        switch (view.getId()){
            case R.id.mes:
                calendarDialog.showAs(mes);
                break;
            case R.id.start_ph:
                finish();
                break;

            case R.id.tv_driver:
                // The current selection goes to the picker so it can open with those entries
                // selected; its reply arrives under code 99.
                bundle=new Bundle();
                bundle.putStringArrayList("beanList", searchDriverId);
                Intent intent = new Intent(this,SelectDriverForBoxActivity.class).putExtras(bundle);
                startActivityForResult(intent,99);
                break;

            case R.id.tv_store:
                bundle=new Bundle();
                bundle.putStringArrayList("beanList", searchLinkman);
                // The contact picker also receives the current date and a fixed type of 2; its
                // reply arrives under code 101.
                bundle.putString("startDate",startDate);
                bundle.putInt("type",2);
                startActivityForResult(new Intent(this,SelectLinkForBoxActivity.class).putExtras(bundle),101);
                break;

        }
    }
    /**
     * getOrders replaces this with a fresh model on every call, so no field from an earlier
     * request carries over.
     */
    QueryDeliveryScheduleListBean orderModel=new QueryDeliveryScheduleListBean();
    /**
     * One-based page number: getOrders resets it to 1 on refresh and moves it forward before each
     * load-more request.
     */
    int page=1;



    /**
     * With isRefresh true, paging resets to 1 and the progress view is shown. With isRefresh
     * false, page is incremented before the request is sent and stepped back if that request
     * fails.
     */
    void getOrders(final boolean isRefresh) {

        if (isRefresh){
            page=1;
            showProgressView();
        }else{
            page++;
        }
        orderModel=new QueryDeliveryScheduleListBean();
        orderModel.loginName= PreferencesUtils.getString(this,"loginName");
        orderModel.startDate=startDate;
        orderModel.startPage=page;
        // Remembers the page this request asked for, so the rollback below steps back only if no
        // later call has moved page since. For example, page 3 failing while page is still 3 goes
        // back to 2; if a refresh has set it to 1 in the meantime, it is left alone.
        final int requestPage=page;
        orderModel.searchDriverId=searchDriverId;
        orderModel.searchLinkman=searchLinkman;
        call= RestClient.getService().deliverySchedule(RestClient.getData("/api/driver/control/deliverySchedule",orderModel));
        call.enqueue(new Callback<Results<DeliveryScheDuleBean>>() {
            @Override
            public void onResponse(Call<Results<DeliveryScheDuleBean>> call, Response<Results<DeliveryScheDuleBean>> response) {
                dismissProgressView();
                Results results = response.body();

                if (results!=null) {
                    // Every non-null body is passed to IsLogin before its success flag is read.
                    IsLogin(results);
                }

                if (results !=null){
                    if(results.isSuccess) {
                        DeliveryScheDuleBean deliveryScheDuleBean = (DeliveryScheDuleBean) results.result;
                        if (deliveryScheDuleBean!=null) {

                            List<DeliveryScheDuleBean.TaskListBean> taskList = deliveryScheDuleBean.getTaskList();
                            // On refresh an empty task list clears the adapter and a non-empty one
                            // replaces its data; on load-more only a non-empty list is appended,
                            // so an empty page leaves the shown rows unchanged.
                            if (isRefresh) {
                                if (taskList == null || taskList.size() == 0) {
                                    progressListAdapter.clearData();
                                } else {
                                    progressListAdapter.updateData(deliveryScheDuleBean.getTaskList());
                                }
                            } else if (taskList != null && taskList.size() != 0) {
                                progressListAdapter.addData(deliveryScheDuleBean.getTaskList());
                            }
                            // The header figures are rewritten on every successful reply,
                            // load-more pages included.
                            tv_driver_num.setText(deliveryScheDuleBean.getDeliveryTaskScheduleSum()+"个任务正在配送中...");
                            tv_wait.setText(deliveryScheDuleBean.getWaitSignScheduleSum()+"");
                            tv_pro.setText(deliveryScheDuleBean.getDeliveryScheduleSum()+"/"+deliveryScheDuleBean.getDeliveryScheduleCount());
                            // Percent done uses integer division: a sum of 3 out of a count of 8
                            // gives 300/8 = 37. A sum of 0 short-circuits to 0 without dividing.
                            pr_pr.setProgress(deliveryScheDuleBean.getDeliveryScheduleSum()==0?0:(deliveryScheDuleBean.getDeliveryScheduleSum()*100/deliveryScheDuleBean.getDeliveryScheduleCount()));
                            // The header card is hidden while no task is being delivered.
                            card_head.setVisibility(deliveryScheDuleBean.getDeliveryTaskScheduleSum()==0?View.GONE:View.VISIBLE);
                        }
                    }
                }else {
                    // Only a missing body rolls the page back here; a body with a false success
                    // flag leaves page at its advanced value.
                    if (!isRefresh && page==requestPage) {
                        page--;
                    }
                    CommonUI.showFailToast(LeaderProgressActivity.this,"网络异常,请检测网络");
                }
            }

            @Override
            public void onFailure(Call<Results<DeliveryScheDuleBean>> call, Throwable t) {
                dismissProgressDialog();
                if (!isRefresh && page==requestPage) {
                    page--;
                }
                CommonUI.showFailToast(LeaderProgressActivity.this,"网络异常,请检测网络");
            }
        });
    }

    /**
     * Pattern for startDate and toDayStr, which is what the date label splits on "-".
     */
    SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
    Date date=new Date();

}

/*
 * Shows a paged list of basket-return statistics for one day, filtered by drivers, stores and
 * basket types. onCreate binds the views, creates the adapter and date picker, and loads page 1
 * for today. Pull-to-refresh, load-more, a picked date and results from the three picker
 * activities all lead to getOrders. getOrders rebuilds the request from the shared fields
 * startDate, page and the filter lists. The response fills the adapter and, based on
 * isCarJoinLeader, switches between a leader layout and a driver layout with their summary counts.
 * A generation counter lets only the newest refresh, and pages loaded after it, update the screen.
 */
package com.wj.ps.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.wj.ps.R;
import com.wj.ps.bean.QueryBoxListBean;
import com.wj.ps.bean.QueryBoxListResultBean;
import com.wj.ps.bean.Results;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.dialog.CalendarDialog;
import com.wj.ps.person.adapter.BoxListAdpter;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.VXRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TotalBoxActivity extends BaseActivity {







    @BindView(R.id.mSwipeRefreshRecyclerView)
    VXRecyclerView mListView;


    /**
     * Holds the rows shown on screen: a refresh replaces them with setData and a load-more appends
     * with addData.
     */
    BoxListAdpter mListAdapter;

    @BindView(R.id.mes)
    LinearLayout mes;

    CalendarDialog calendarDialog;

    @BindView(R.id.ll_drvier)
    LinearLayout ll_drvier;

    @BindView(R.id.ll_leader)
    LinearLayout ll_leader;

    @BindView(R.id.ll_title_leader)
    LinearLayout ll_title_leader;
    @BindView(R.id.ll_title_driver)
    LinearLayout ll_title_driver;
    @BindView(R.id.tv_driver)
    TextView tv_driver;
    @BindView(R.id.tv_driverAmount)
    TextView tv_driverAmount;
    @BindView(R.id.tv_basketSum)
    TextView tv_basketSum;


    @BindView(R.id.tv_linkmanAmount)
    TextView tv_linkmanAmount;
    @BindView(R.id.tv_linkmanAmount_driver)
    TextView tv_linkmanAmount_driver;
    @BindView(R.id.tv_basketAmount_driver)
    TextView tv_basketAmount_driver;
    @BindView(R.id.tv_basketAmount)
    TextView tv_basketAmount;
    @BindView(R.id.tv_time)
    TextView tv_time;



    @BindView(R.id.tv_store_driver)
    TextView tv_store_driver;
    @BindView(R.id.tv_store)
    TextView tv_store;
    @BindView(R.id.tv_type_driver)
    TextView tv_type_driver;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_name)
    TextView tv_name;


     /**
      * Request body for the list query. getOrders replaces it with a new instance on every call,
      * so the one made in onCreate is never sent.
      */
     QueryBoxListBean orderModel;
     /**
      * Selected day as yyyy-MM-dd. It is sent with every query and passed to the store picker.
      */
     String startDate;
    String toDayStr;
     /**
      * 1-based page number. A refresh resets it to 1 and a load-more advances it before the
      * request is sent.
      */
     int page=1;
    /**
     * Raised by each refresh. Callbacks compare it with the value they captured and drop their
     * results once a newer refresh has started.
     */
    private int queryGen;
    /**
     * Current filter selections, one list per picker. Each is cleared and refilled from the
     * picker's "beanList" result and sent as-is in the query.
     */
    ArrayList<String>  searchDriverId=new ArrayList<>();
    ArrayList<String>  searchLinkman=new ArrayList<>();
    ArrayList<String>  searchBasketTypeId=new ArrayList<>();

    List<QueryBoxListResultBean.ListBean> list;
    /**
     * Only the most recent request is kept, and only that one is cancelled in onDestroy.
     */
    Call<Results<QueryBoxListResultBean>> call;
    Date date=new Date();
    /**
     * Both startDate and toDayStr are formatted from this one Date taken when the activity is
     * created, so "today" does not move past midnight while the screen stays open.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_box);
        ButterKnife.bind(this);
        // initList must run before the first getOrders, because the response callback writes into
        // mListAdapter.
        initList();
         orderModel = new QueryBoxListBean();
        calendarDialog = new CalendarDialog(this,null);
        // After a day is picked, the dialog closes, startDate changes and page 1 is reloaded for
        // that day.
        calendarDialog.setCheckDate(new CalendarDialog.CheckDate() {
            @Override
            public void check( String date) {
                calendarDialog.dissmiss();
                startDate = date;
                try{
                    // Shows "今天" when the picked day equals toDayStr. Otherwise it shows
                    // month-day: splitting "yyyy-MM-dd" on '-' gives [year, month, day], and
                    // elements 1 and 2 are joined with '-'. A malformed string leaves the old
                    // label, but the query still runs.
                    tv_time.setText(toDayStr.equals(startDate)?"今天":startDate.split("-")[1] + "-" + startDate.split("-")[2]);
                }catch (Exception e){

                }

                getOrders(true);

            }
        });

        // Must exist before getOrders(true) below, which clears it.
        list=new ArrayList<>();


        // startDate and toDayStr start out equal, so the date label reads as today until another
        // day is picked.
        startDate =sdf.format(date);
        toDayStr=sdf.format(date);
        getOrders(true);
    }


    /****
     *  初始化列表
     */
    void initList(){
        mListAdapter=new BoxListAdpter(this);
        // Both handlers end the header or footer animation as soon as the request is queued, not
        // when it returns.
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
        mListView.setAdapter(mListAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Code 1000 only reloads page 1. Codes 99, 101 and 102 come from the three pickers started
        // in onClick, and each replaces one filter list.
        if(requestCode==1000 && resultCode==RESULT_OK)
        {
            getOrders(true);
        }else if(requestCode==99 && resultCode==RESULT_OK) {

            // Without an Intent the previous selection and the list stay as they are.
            if(data!=null){
                List<String> beanList=data.getStringArrayListExtra("beanList");
                searchDriverId.clear();
                // A null or empty result leaves the filter cleared, which the server receives as
                // an empty list.
                if(beanList!=null&&beanList.size()!=0){
                    searchDriverId.addAll(beanList);
                }

                // A non-empty filter turns the label green with the box_sj icon. An empty filter
                // turns it gray with box_sj_gray.
                tv_driver.setTextColor(getResources().getColor(searchDriverId.size()==0? R.color.text_999:R.color.green_box));
                tv_driver.setCompoundDrawablesWithIntrinsicBounds(null,null, getResources().getDrawable(searchDriverId.size()==0? R.mipmap.box_sj_gray:R.mipmap.box_sj),null);
                getOrders(true);
            }
        }else if(requestCode==101 && resultCode==RESULT_OK) {

            if(data!=null){
                List<String> beanList=data.getStringArrayListExtra("beanList");
                searchLinkman.clear();
                if(beanList!=null&&beanList.size()!=0){
                    searchLinkman.addAll(beanList);
                }
                // The store filter has two labels, one in each layout, so both are styled the same
                // way to stay in sync when the layout switches.
                tv_store_driver.setTextColor(getResources().getColor(searchLinkman.size()==0? R.color.text_999:R.color.green_box));
                tv_store_driver.setCompoundDrawablesWithIntrinsicBounds(null,null, getResources().getDrawable(searchLinkman.size()==0? R.mipmap.box_sj_gray:R.mipmap.box_sj),null);
                tv_store.setTextColor(getResources().getColor(searchLinkman.size()==0? R.color.text_999:R.color.green_box));
                tv_store.setCompoundDrawablesWithIntrinsicBounds(null,null, getResources().getDrawable(searchLinkman.size()==0? R.mipmap.box_sj_gray:R.mipmap.box_sj),null);
                getOrders(true);
            }
        }else if(requestCode==102 && resultCode==RESULT_OK) {

            if(data!=null){
                List<String> beanList=data.getStringArrayListExtra("beanList");
                searchBasketTypeId.clear();
                if(beanList!=null&&beanList.size()!=0){
                    searchBasketTypeId.addAll(beanList);
                }
                tv_type_driver.setTextColor(getResources().getColor(searchBasketTypeId.size()==0? R.color.text_999:R.color.green_box));
                tv_type_driver.setCompoundDrawablesWithIntrinsicBounds(null,null, getResources().getDrawable(searchBasketTypeId.size()==0? R.mipmap.box_sj_gray:R.mipmap.box_sj),null);
                tv_type.setTextColor(getResources().getColor(searchBasketTypeId.size()==0? R.color.text_999:R.color.green_box));
                tv_type.setCompoundDrawablesWithIntrinsicBounds(null,null, getResources().getDrawable(searchBasketTypeId.size()==0? R.mipmap.box_sj_gray:R.mipmap.box_sj),null);
                getOrders(true);
            }
        }
    }



    @OnClick({R.id.start_ph,
            R.id.tv_driver,
            R.id.tv_store_driver,
            R.id.tv_type_driver,
            R.id.tv_store,
            R.id.tv_type,
            R.id.mes,

    })
    public void onClick(View v) {
        // Carries the current selection to a picker under "beanList"; the result returns under the
        // same key in onActivityResult.
        Bundle bundle=new Bundle();
        switch (v.getId()) {
            case R.id.start_ph:
                // start_ph has no bound field and only closes the screen.
                finish();
                break;
            case R.id.tv_driver:
                bundle.putStringArrayList("beanList",searchDriverId);
                startActivityForResult(new Intent(this, SelectDriverForBoxActivity.class).putExtras(bundle), 99);
                break;
            case R.id.tv_store_driver:
            // Both store labels open the same picker with request code 101. The store picker also
            // receives startDate.
            case R.id.tv_store:
                bundle.putStringArrayList("beanList",searchLinkman);
                bundle.putString("startDate",startDate);
                startActivityForResult(new Intent(this, SelectLinkForBoxActivity.class).putExtras(bundle), 101);
                break;
            case R.id.tv_type_driver:
            case R.id.tv_type:
                bundle.putStringArrayList("beanList",searchBasketTypeId);
                startActivityForResult(new Intent(this, SelectTypeForBoxActivity.class).putExtras(bundle), 102);
                break;
            case R.id.mes:
                // The calendar pops up anchored to the mes view. Its check callback drives the
                // reload.
                calendarDialog.showAs(mes);

                break;

        }


    }


    /**
     * isRefresh true reloads from page 1 and shows the progress dialog. isRefresh false fetches
     * the next page and appends it.
     */
    void getOrders(final boolean isRefresh)
    {
        // A refresh empties list, returns to page 1 and starts a new generation. Any reply still
        // pending from an older refresh is then ignored.
        if(isRefresh){
            list.clear();
            page = 1;
            queryGen++;
            showProgressDialog();
        }else{
            page++;
        }

        // A fresh body is built for every request from the current page, date and filters.
        // loginName is read from preferences each time.
        orderModel = new QueryBoxListBean();
        orderModel.loginName = PreferencesUtils.getString(this,"loginName");

        orderModel.startPage = page;
        orderModel.startDate = startDate;

        orderModel.searchDriverId = searchDriverId;
        orderModel.searchLinkman = searchLinkman;
        orderModel.searchBasketTypeId = searchBasketTypeId;
        // Captured so the callbacks can tell whether a newer refresh has started since this
        // request was sent.
        final int gen = queryGen;



        call = RestClient.getService().queryBoxList(RestClient.getData("/api/order/returnbasket/statistics/query", orderModel));
        call.enqueue(new Callback<Results<QueryBoxListResultBean>>() {
            @Override
            public void onResponse(Call<Results<QueryBoxListResultBean>> call, Response<Results<QueryBoxListResultBean>> response) {
                // A stale reply also skips the page rollback below. That is harmless, because the
                // newer refresh has already reset page to 1.
                if (gen != queryGen) {
                    return;
                }
                dismissProgressDialog();
                Results<QueryBoxListResultBean> results = response.body();
                if (results != null) {
                    // IsLogin sees every non-null body before the success check, including failed
                    // ones.
                    IsLogin(results);
                }

                if (results != null) {
                    if (results.isSuccess) {
                        QueryBoxListResultBean queryBoxListResultBean=results.result;
                        if (queryBoxListResultBean != null) {
                            List<QueryBoxListResultBean.ListBean> listBeen=queryBoxListResultBean.getList();

                            // A refresh always replaces the adapter's rows, with an empty list
                            // when the server sends none, so old rows never survive a reload.
                            if (isRefresh) {
                                if (listBeen == null || listBeen.size() == 0) {
                                    ArrayList<QueryBoxListResultBean.ListBean> emptyList=new ArrayList<>();
                                    mListAdapter.setData(emptyList);
                                } else {
                                    mListAdapter.setData(listBeen);
                                }

                            } else {
                                // An empty next page appends nothing and leaves page advanced.
                                if (listBeen != null && listBeen.size() != 0) {
                                    mListAdapter.addData(listBeen);
                                    list.addAll(listBeen);
                                }
                            }
                            // In leader mode the driver sections hide and the leader sections
                            // show; otherwise the reverse. The adapter is told the same mode.
                            mListAdapter.setLeader(queryBoxListResultBean.isCarJoinLeader());
                            ll_drvier.setVisibility(queryBoxListResultBean.isCarJoinLeader()?View.GONE:View.VISIBLE);
                            ll_title_driver.setVisibility(queryBoxListResultBean.isCarJoinLeader()?View.GONE:View.VISIBLE);
                            ll_leader.setVisibility(queryBoxListResultBean.isCarJoinLeader()?View.VISIBLE:View.GONE);
                            ll_title_leader.setVisibility(queryBoxListResultBean.isCarJoinLeader()?View.VISIBLE:View.GONE);



                            // The counts are shown with unit suffixes, and each count is written
                            // to both layouts so whichever is visible is current.
                            tv_driverAmount.setText(queryBoxListResultBean.getDriverAmount()+"位司机");
                            tv_linkmanAmount.setText(queryBoxListResultBean.getLinkmanAmount()+"家门店");
                            tv_linkmanAmount_driver.setText(queryBoxListResultBean.getLinkmanAmount()+"家门店");
                            tv_basketAmount.setText(queryBoxListResultBean.getBasketAmount()+"种筐型");
                            tv_basketAmount_driver.setText(queryBoxListResultBean.getBasketAmount()+"种筐型");
                            tv_basketSum.setText(queryBoxListResultBean.getBasketSum()+"");

                            // Names the list column: delivery driver in leader mode, returning
                            // store otherwise.
                            tv_name.setText(queryBoxListResultBean.isCarJoinLeader()?"配送司机":"回筐门店");


                        }
                    } else if (!isRefresh) {
                        // A failed load-more steps page back, so the next load-more asks for the
                        // same page again. For example, going from 3 to 4 and failing returns to
                        // 3.
                        page--;
                    }

                } else {
                    if (!isRefresh) {
                        page--;
                    }
                    // no body to read an error message from, so use the HTTP status message
                    CommonUI.showFailToast(TotalBoxActivity.this, response.message());
                }
            }

            @Override
            public void onFailure(Call<Results<QueryBoxListResultBean>> call, Throwable t) {
                // A call cancelled in onDestroy reports here as a failure and is dropped, so no
                // dialog or toast is touched after the screen closes.
                if (gen != queryGen || call.isCanceled()) {
                    return;
                }
                // A network failure leaves the current list as it is and shows a toast.
                dismissProgressDialog();
                if (!isRefresh) {
                    page--;
                }
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (call != null) {
            // Cancelling the pending request keeps its callback from updating views of a destroyed
            // activity.
            call.cancel();
        }
        super.onDestroy();
    }

}

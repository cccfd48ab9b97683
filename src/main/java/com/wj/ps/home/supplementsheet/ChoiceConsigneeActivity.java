/*
 * Lets the user pick a consignee for a client and hands it back to the caller. Tapping a list row
 * finishes with result 1001 and the bean under "bean". The add button finishes with result 1002
 * and the typed name under "name". Every text change, keyboard search or filter choice calls
 * getConsigneeList, which posts a request built from the intent extras, the typed text and either
 * the area filter or the history filter, as index selects. A popup grid shows either the areas
 * loaded by setPopData or the three fixed history options from setbean, and setOnPou stores the
 * choice and reloads. The location client only fills the current-city label in the popup.
 */
package com.wj.ps.home.supplementsheet;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.wj.ps.bean.ConsigneesDataBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.TaskModel;
import com.wj.ps.bean.TaskSearchBean;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.home.adapter.ChoiceConsigneeAdapter;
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

/**
 * 选择收件人
 */
public class ChoiceConsigneeActivity extends BaseActivity implements ChoiceConsigneeAdapter.ConsigneesListener,ConsigneeGridAdapter.ConsigneesListener {
    //输入框
    @BindView(R.id.mCg_Edtext)
    EditText    mCgEdtext;

    //关闭
    @BindView(R.id.cg_delete)
    ImageView   cgDelete;
    //添加收件人
    @BindView(R.id.mCg_Add)
    TextView    mCgAdd;
    //搜索信息
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    //全部区域
    @BindView(R.id.mWhole_RegionText)
    TextView    mWholeRegionText;
    //全部区域布局
    @BindView(R.id.mWhole_RegionLlayout)
    LinearLayout    mWholeRegionLlayout;
    //历史配送
    @BindView(R.id.mHistory_Text)
    TextView    mHistoryText;
    //历史配送布局
    @BindView(R.id.mHistory_Llayout)
    LinearLayout    mHistoryLlayout;
    //条件布局
    @BindView(R.id.ll_layout)
    LinearLayout    llLayout;
    //列表
    @BindView(R.id.mRecyclerView)
    RecyclerView    mRecyclerView;
    //当前地址
    @BindView(R.id.mPopup_Address)
    TextView    mPopupAddress;
    //弹框列表
    @BindView(R.id.mPopupRView)
    RecyclerView    mPopupRView;
    //弹框综合
    @BindView(R.id.com_pop)
    LinearLayout    mComPop;

    //条件数据
    private TaskSearchBean  taskSearchBean;

    //成功的状态吗
    private int mCode=Config.CODE;
    //ID
    private String mClientId;
    //名称
    private String mClientName;
    //车辆ID
    private String mSendCarId;
    //定位服务的客户端
    private LocationClient mLocationClient;
    //收件人列表信息
    ArrayList<ConsigneesDataBean> mConsigneesList= new ArrayList<>();
    /**
     * Consignee list adapter; the activity registers itself as its listener, so a tapped row
     * reaches getConsignees.
     */
    private ChoiceConsigneeAdapter adapter;
    //请求数据实体类
    AddOrderBean mConsigneeListBean;
    //最近一次收件人请求的序号
    private int mConsigneeSeq=0;

    /**
     * The three fixed history options built by setbean, shown in the popup while index is 1.
     */
    ArrayList<AreaBean> listPop=new ArrayList<>();
    /**
     * Popup grid adapter; setPopup replaces it with a new instance on every call, so setOnPou
     * refreshes whichever one is current.
     */
    private ConsigneeGridAdapter mGridAdapter;
    /**
     * Selected area id as a string, sent only while index is 0; it stays null until an area is
     * picked.
     */
    String endAreaId;
    /**
     * Day span for the history filter: "0", "1" or "30", set by setOnPou from the option name and
     * sent only while index is 1.
     */
    String endHistoryTime;
    /**
     * Open state of the region popup. It is kept apart from isHistory so each header toggles its
     * own state, and every close path resets both.
     */
    boolean isch=false;
    boolean isHistory=false;
    /**
     * Active tab: 0 for region, 1 for history. It picks both the list the popup shows and the
     * filter getConsigneeList sends, so the last header tapped decides the filter even if the
     * popup closed without a choice.
     */
    int index=0;
    //搜索区域
    ArrayList<AreaBean> mListArea=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choiceconsignee);
        ButterKnife.bind(this);
        // The extras are read before the first request, because getConsigneeList copies mClientId,
        // mClientName and mSendCarId into every request.
        mClientId=getIntent().getStringExtra("mClientId");
        mClientName=getIntent().getStringExtra("mClientName");
        mSendCarId=getIntent().getStringExtra("mSendCarId");
        initView();
        setPopData();
        // This runs before setbean and before setPopData's response, so the first grid gets null
        // lists; a header tap rebuilds it with the real lists.
        setPopup(null,null);
        setbean();
        // The first load uses an empty name and index 0, so the area filter is sent with endAreaId
        // still null.
        getConsigneeList("");
        getBauDu();
    }

    /**
     * Adds the options in a fixed order. setOnPou maps them to day spans by name, not by position,
     * and any name other than the first two maps to "30".
     */
    private void setbean() {
        AreaBean allBean=new AreaBean();
        allBean.setAreaName("全部");

        AreaBean yesterdayBean=new AreaBean();
        yesterdayBean.setAreaName("昨日配送");

        AreaBean lastMonthBean=new AreaBean();
        lastMonthBean.setAreaName("近一月配送");


        listPop.add(allBean);
        listPop.add(yesterdayBean);
        listPop.add(lastMonthBean);
    }

    private void initView() {
        //线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //给RecyclerView添加Adapter
        adapter = new ChoiceConsigneeAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setConsigneesListener(ChoiceConsigneeActivity.this);

         //输入狂监听
        mCgEdtext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Writing the filtered text back with setText fires this watcher again. On that
                // pass the text already equals its filtered form, so the write-back stops after
                // one round. Example: "ab c-1" becomes "abc1" and the cursor moves to the end.
                String linkMan= mCgEdtext.getText().toString();
                String filteredText = stringFilter(linkMan.toString());
                if (!linkMan.equals(filteredText)) {
                    //写回过滤后的文本
                    mCgEdtext.setText(filteredText);
                    //光标移到末尾
                    mCgEdtext.setSelection(filteredText.length());
                }

            }
            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every edit, including the write-back above, so one keystroke can
                // send two requests. The sequence check in getConsigneeList keeps only the newest
                // response.
                String linkMan= mCgEdtext.getText().toString();
                getConsigneeList(linkMan);
            }
        });
        //键盘搜索
        mCgEdtext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //点击键盘上的搜索键时触发
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Sends the same request as the watcher; returning true consumes the search
                    // action so nothing else handles it.
                    String linkMan= mCgEdtext.getText().toString();
                    getConsigneeList(linkMan);

                    //处理事件
                    return true;
                }
                return false;
            }
        });

        mCgEdtext.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //当有点击事件时候，让弹框布局隐藏
                mComPop.setVisibility(View.GONE);
                isch=false;
                isHistory=false;
                return false;
            }
        });

    }

    @OnClick({R.id.cg_delete, R.id.mCg_Add,R.id.mHistory_Llayout,R.id.mWhole_RegionLlayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cg_delete:
                //删除
                mCgEdtext.setText("");
                break;
            case R.id.mCg_Add:
                //添加收货人
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                // The returned name is the already filtered text, sent with result 1002 so the
                // caller can add it as a new consignee.
                String linkMan= mCgEdtext.getText().toString();
                Intent intent=new Intent();
                intent.putExtra("name",linkMan);
                setResult(1002,intent);
                finish();
                break;
            case R.id.mHistory_Llayout:
                // index is set before setPopup so the grid gets listPop. setPopup runs on every
                // tap, so the grid is rebuilt even when this tap closes it.
                index=1;
                setPopup(mListArea,listPop);
                // The arrow follows the toggle: up while open, down while closed. Clearing isch
                // lets a later region tap open its popup on the first tap rather than toggle it
                // shut.
                isHistory=!isHistory;
                if(isHistory){
                    mComPop.setVisibility(View.VISIBLE);
                    mHistoryText.setCompoundDrawables(null,null,setDrawableTop(),null);
                }else {
                    mComPop.setVisibility(View.GONE);
                    mHistoryText.setCompoundDrawables(null,null,setDrawableBottom(),null);
                }

                isch=false;
                break;
            case R.id.mWhole_RegionLlayout:
                index=0;
                setPopup(mListArea,listPop);
                isch=!isch;
                // Mirror of the history branch: the region list is shown and isHistory is cleared
                // so the next history tap opens its popup.
                if(isch){
                    mComPop.setVisibility(View.VISIBLE);
                    mWholeRegionText.setCompoundDrawables(null,null,setDrawableTop(),null);
                }else {
                    mComPop.setVisibility(View.GONE);
                    mWholeRegionText.setCompoundDrawables(null,null,setDrawableBottom(),null);
                }
                isHistory=false;

                break;
        }
    }

    public Drawable setDrawableTop(){
        // setCompoundDrawables draws a drawable only inside its bounds, so they are set to its
        // minimum size here; without this the arrow would not appear.
        Drawable drawable_top = getResources().getDrawable(R.drawable.jt_top);
        drawable_top.setBounds(0, 0, drawable_top.getMinimumWidth(), drawable_top.getMinimumHeight());
        return  drawable_top;
    }

    public Drawable setDrawableBottom(){
        Drawable drawable_botoom = getResources().getDrawable(R.drawable.jt_bottom);
        drawable_botoom.setBounds(0, 0, drawable_botoom.getMinimumWidth(), drawable_botoom.getMinimumHeight());
        return  drawable_botoom;
    }

    /**
     * Rebuilds the popup as a three-column grid with a new adapter. index 0 shows listArea and any
     * other value shows listPop, and taps come back through setOnPou.
     */
    public void setPopup( ArrayList<AreaBean> listArea,ArrayList<AreaBean> listPop){
        //网格布局
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        mPopupRView.setLayoutManager(layoutManager);
        //给RecyclerView添加Adapter
        mGridAdapter = new ConsigneeGridAdapter(this);
        if(index==0){
            mGridAdapter.setList(listArea,index);
        }else {
            mGridAdapter.setList(listPop,index);
        }

        mPopupRView.setAdapter(mGridAdapter);
        mGridAdapter.setConsigneesListener(ChoiceConsigneeActivity.this);

        adapter.notifyDataSetChanged();
        //综合点击事件
        mComPop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mComPop.setVisibility(View.GONE);
                isch=false;
                isHistory=false;
                return true;
            }
        });
    }

    //收件人列表请求
    public void getConsigneeList(String EndLinkman){
        // Each call takes a new sequence number, and a reply whose number is no longer the latest
        // is dropped. Example: typing "a" then "ab" gives seq 1 and 2; if reply 1 arrives last, it
        // is ignored.
        final int seq=++mConsigneeSeq;
        mConsigneeListBean =new AddOrderBean();
        // The bean is built anew on each call from the saved login name and the intent extras.
        mConsigneeListBean.loginName=PreferencesUtils.getString(this,"loginName");
        mConsigneeListBean.clientId=mClientId;
        mConsigneeListBean.clientName=mClientName;
        mConsigneeListBean.endLinkman=EndLinkman;
        mConsigneeListBean.sendCarId=mSendCarId;
        // Only one filter is sent at a time. With index 0 the history time is blank; otherwise the
        // area id is blank, so the other tab's earlier choice is ignored.
        if(index==0){
            mConsigneeListBean.endAreaId=endAreaId;
            mConsigneeListBean.endHistoryTime="";
        }else {
            mConsigneeListBean.endAreaId="";
            mConsigneeListBean.endHistoryTime=endHistoryTime;
        }

        RestClient.getService().getChoiceConsignee(RestClient.getData(ConfigAction.action_Address, mConsigneeListBean))
                .enqueue(new Callback<Results<List<ConsigneesDataBean>>>() {
                    @Override
                    public void onResponse(Call<Results<List<ConsigneesDataBean>>> call, Response<Results<List<ConsigneesDataBean>>> response) {
                        if (seq != mConsigneeSeq) {
                            return;
                        }
                        Results<List<ConsigneesDataBean>> results = response.body();
                        // An empty body is ignored without a message, leaving the current list on
                        // screen.
                        if (results == null) {
                            return;
                        }

                        // Any other error code also leaves the list unchanged.
                        if (results.errorCode == mCode) {
                            mConsigneesList.clear();
                            List<ConsigneesDataBean> list1 = results.result;

                            // With matches, the add button is hidden and the list is replaced.
                            // With none, the add button is shown so the typed name can be returned
                            // as a new consignee.
                            if(list1.size()>0){
                                mCgAdd.setVisibility(View.GONE);
                                mConsigneesList.addAll(list1);
                                adapter.setList(mConsigneesList);
                                adapter.notifyDataSetChanged();
                            }else {
                                mCgAdd.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();
                            }


                        }

                    }
                    @Override
                    public void onFailure(Call<Results<List<ConsigneesDataBean>>> call, Throwable t) {
                        // A network failure only shows a toast; the list keeps its previous
                        // content.
                        ToastUtils.showLong("网络异常,请检测网络");
                    }
                });

    }

    //搜索请求条件
    public void setPopData(){
        // Runs once at startup. Only the area list from the response is kept, appended to
        // mListArea, which the region tab shows.
        TaskModel taskModel=new TaskModel();
        taskModel.loginName=PreferencesUtils.getString(this,"loginName");
        RestClient.getService().getSearch(RestClient.getData("/api/order/center/searchParams",taskModel)).enqueue(new Callback<Results<TaskSearchBean>>() {
            @Override
            public void onResponse(Call<Results<TaskSearchBean>> call, Response<Results<TaskSearchBean>> response) {
                Results<TaskSearchBean> results = response.body();
                // A null body is ignored silently; a body with another error code shows its
                // errorMsg.
                if(results != null){
                    if(results.errorCode== mCode){
                        taskSearchBean = results.result;
                        ArrayList<AreaBean> list=(ArrayList<AreaBean>) taskSearchBean.area;
                        if(list != null){
                            mListArea.addAll(list);
                        }

                        if(list != null&& list.size()>0){
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).getAreaName();
                            }
                        }

                    }else {
                        //请求数据异常
                        CommonUI.showFailToast(ChoiceConsigneeActivity.this, response.body().errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<TaskSearchBean>> call, Throwable t) {
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }





    @Override
    public void setOnPou(int position,int type,int endAreaId,String areaName) {
        // type 0 means an area was tapped; any other value means a history option. The checks in
        // both lists are cleared before one is set, so a single item across both tabs shows as
        // selected.
        if(type==0){
            for (AreaBean areaBean : mListArea) {
                areaBean.setCheck(false);
            }
            for (AreaBean areaBean : listPop) {
                areaBean.setCheck(false);
            }
            // The numeric id is kept as a string for the request bean; for example, 12 becomes
            // "12".
            this.endAreaId=endAreaId+"";
            mListArea.get(position).setCheck(true);

        }else {

            for (AreaBean areaBean : listPop) {
                areaBean.setCheck(false);
            }

            for (AreaBean areaBean : mListArea) {
                areaBean.setCheck(false);
            }
            listPop.get(position).setCheck(true);

            // Maps by name: "全部" to "0", "昨日配送" to "1", and any other name, here the third option,
            // to "30".
            if("全部".equals(areaName)){
                this.endHistoryTime = "0";
            }else if("昨日配送".equals(areaName)){
                this.endHistoryTime = "1";
            }else {
                this.endHistoryTime = "30";
            }
        }

        // Closes the popup, reloads with the current text under the new filter and redraws the
        // grid to show the new check.
        isch=false;
        isHistory=false;
        getConsigneeList(mCgEdtext.getText().toString());
        mGridAdapter.notifyDataSetChanged();
        mComPop.setVisibility(View.GONE);

    }


    /**
     * 去掉字母、数字和汉字以外的字符
     * @param str
     * @return
     * @throws PatternSyntaxException
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }


    //单个的收件人信息
    @Override
    public void getConsignees(ConsigneesDataBean consigneesDataBean) {
        // Returns the tapped consignee under "bean" with result 1001 and closes the screen.
        Intent intent=new Intent();
        intent.putExtra("bean",consigneesDataBean);
        setResult(1001,intent);
        finish();
    }

    //定位地址
    public void getBauDu(){
        try {
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            // If the client cannot be created, location is skipped and mLocationClient stays null,
            // which onDestroy checks.
            e.printStackTrace();
            return;
        }

        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = MyLocationClientOption.
                getInstance().initLocation(0);

        //设置locationClientOption
        mLocationClient.setLocOption(option);

        //注册LocationListener监听器
        mLocationClient.registerLocationListener(myListener);

        //开启定位
        mLocationClient.start();

    }

    @Override
    protected void onDestroy() {
        // The listener is removed and the client stopped before the activity is torn down, so no
        // later location callback reaches its views.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    //自定义百度定位监听器
    BDAbstractLocationListener myListener = new MyLocationListener();

    /**
     * Once a fix with a non-empty address arrives, shows its city in the popup header and stops
     * the client, so only one such update is applied. Fixes without an address leave location
     * running.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (!StringUtils.isEmpty(bdLocation.getAddrStr())) {
                //显示当前城市，然后停止定位
                mPopupAddress.setText("当前："+bdLocation.getCity());
                mLocationClient.stop();
            }
        }
    }
}

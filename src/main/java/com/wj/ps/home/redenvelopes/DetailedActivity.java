/*
 * Shows a red-envelope history list. onCreate binds the views, sets up a vertical list backed by
 * DetailedAdapter, and then getData asks the server for the entries of the stored login name. A
 * success with entries hides the empty-state layout and hands the grown list to the adapter; an
 * empty result shows that layout; any other error code shows the server's message. A missing
 * network or a failed request ends in a toast instead.
 */
package com.wj.ps.home.redenvelopes;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.NetworkUtil;
import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.bean.request.RequestData;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.DetailedDataBean;
import com.wj.ps.bean.RedEnvelopesBean;
import com.wj.ps.bean.Results;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.home.adapter.DetailedAdapter;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 红包明细
 */
public class DetailedActivity extends BaseActivity {
    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRight_Enter)
    TextView mRightEnter;
    @BindView(R.id.mRightImage)
    ImageView mRightImage;
    @BindView(R.id.mRView)
    RecyclerView mRView;
   @BindView(R.id.RT_layput)
    RelativeLayout RTLayput;
    /**
     * Created in initView, which has to run before any response arrives, because the success path
     * uses it.
     */
    private DetailedAdapter adapter;
    /**
     * Entries from each successful response are appended here and never cleared, and this whole
     * list is what the adapter receives.
     */
    ArrayList<DetailedDataBean> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed);
        ButterKnife.bind(this);
        mTitle.setText("红包明细");
        // initView comes first so that the adapter exists before getData's callback can fire.
        initView();
        getData();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //1:垂直   0：水平
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRView.setLayoutManager(linearLayoutManager);
        adapter = new DetailedAdapter(this);
        mRView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.mBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                // Closes this screen and returns to the one beneath it.
                this.finish();
                break;
            default:
                break;
        }
    }


    /**
     * 接口请求数据
     */
    public void getData() {
        // The check runs before showProgressDialog, so an early return never leaves a dialog open.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "请检查网络", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressDialog();
        RedEnvelopesBean redbean = new RedEnvelopesBean();
        // The login name comes from shared preferences and is the only field set on the request
        // bean.
        redbean.loginName = PreferencesUtils.getString(this, "loginName");
        // Builds the request payload from the endpoint path and the bean.
        RequestData reData = RestClient.getData("/api/redpacket/history", redbean);
        // enqueue runs the call off the main thread, and Retrofit on Android delivers these
        // callbacks back on the main thread, where touching the views is allowed.
        RestClient.getService().getRedEnvelopesDetailed(reData).enqueue(new retrofit2.Callback<Results<List<DetailedDataBean>>>() {
            @Override
            public void onResponse(Call<Results<List<DetailedDataBean>>> call, Response<Results<List<DetailedDataBean>>> response) {
                // Dismissing first closes the dialog on every response path, including a null
                // body.
                dismissProgressDialog();
                Results<List<DetailedDataBean>> rs = response.body();
                // A null body, as Retrofit returns for a non-2xx status, leaves the screen
                // unchanged and shows no message.
                if (rs != null) {
                    if (rs.errorCode == Config.CODE) {
                        List<DetailedDataBean> listDetalred = rs.result;
                        // For example, three entries hide RTLayput, grow list by three and refresh
                        // the adapter; a null or empty result shows RTLayput and leaves list as it
                        // was.
                        if (listDetalred != null && listDetalred.size() > 0) {
                            //adapter适配器改值
                            RTLayput.setVisibility(View.GONE);
                            list.addAll(listDetalred);
                            adapter.setList(list);
                            adapter.notifyDataSetChanged();

                        }else {
                            RTLayput.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // The server's error code did not match Config.CODE, so its own message is
                        // shown.
                        CommonUI.showFailToast(DetailedActivity.this, rs.errorMsg);
                    }
                }
            }
            @Override
            public void onFailure(Call<Results<List<DetailedDataBean>>> call, Throwable t) {
                // Reached on transport errors such as a timeout or no connection, not on HTTP
                // error statuses.
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

}

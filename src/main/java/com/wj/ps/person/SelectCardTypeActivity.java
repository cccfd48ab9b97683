/*
 * Loads the bank list from "/api/bank/list" and lets the user pick one bank, which is returned to
 * the caller. The list shows the "hot" banks followed by the "other" banks. A non-zero int "data"
 * extra preselects the bank with that id. Tapping a row makes it the only checked row and stores
 * it in otherBean. The add_time menu item sends otherBean back in a "data" extra with RESULT_OK.
 */
package com.wj.ps.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.wj.ps.R;
import com.wj.ps.bean.BankBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.BaseModel;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.person.adapter.SelectCardTypeAdapter;
import com.wj.ps.service.RestClient;
import com.wj.ps.view.SListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * description: 银行卡类型 <br>
 */
public class SelectCardTypeActivity extends BaseActivity {

    @BindView(R.id.listView)
    SListView listView;
    SelectCardTypeAdapter selectCardTypeAdapter;
    BankBean bankBean;
    /**
     * Shared with selectCardTypeAdapter. It holds OtherBean entries from both the hot and other
     * groups.
     */
    List<BankBean.BankInfoBean.OtherBean> list;
    Call<Results<BankBean>> callSend;
    /**
     * Bank id to preselect; 0, which is also the default for a missing extra, means none.
     */
    private int id;
    /**
     * Current selection. It stays null until a row is tapped or the preselect finds a match, and
     * is returned as it is.
     */
    BankBean.BankInfoBean.OtherBean otherBean = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bank_cardtype);
        ButterKnife.bind(this);
        setTitle("银行卡类型");
        //列表
        id = getIntent().getIntExtra("data",0);
        list = new ArrayList<>();
        selectCardTypeAdapter = new SelectCardTypeAdapter(this,list);
        listView.setAdapter(selectCardTypeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing every check first keeps exactly one row checked after a tap.
                for (BankBean.BankInfoBean.OtherBean otherBean:list) {
                    otherBean.setCheck(false);
                }
                list.get(position).setCheck(true);
                otherBean = list.get(position);
                selectCardTypeAdapter.notifyDataSetChanged();
            }
        });
        // query() appends to list without clearing it, so each extra call would add the banks
        // again.
        query();
    }


    public void query() {
        BaseModel orderModel = new BaseModel();
        orderModel.loginName = PreferencesUtils.getString(this, "loginName");
        callSend = RestClient.getService().bankcardTypeCall(RestClient.getData("/api/bank/list", orderModel));
        callSend.enqueue(new Callback<Results<BankBean>>() {
            @Override
            public void onResponse(Call<Results<BankBean>> call, Response<Results<BankBean>> response) {
                final Results results = response.body();
                IsLogin(results);
                dismissProgressDialog();
                if (results != null&&results.isSuccess) {
                    bankBean = (BankBean) results.result;
                    // Hot banks are added before other banks, and this is also the display order.
                    list.addAll(bankBean.getBankInfo().getHot());
                    list.addAll(bankBean.getBankInfo().getOther());
                    // If the same id appears in both groups, both rows get checked and otherBean
                    // ends on the later one, from the other group.
                    if (id!=0){
                        for (BankBean.BankInfoBean.OtherBean otherBean:list) {
                            if (id==otherBean.getBankId()){
                                otherBean.setCheck(true);
                                SelectCardTypeActivity.this.otherBean = otherBean;
                            }
                        }
                    }
                    selectCardTypeAdapter.notifyDataSetChanged();
                } else {
                    // A null body gets the network-error text, because no server message is
                    // available.
                    CommonUI.showFailToast(SelectCardTypeActivity.this, results != null ? results.errorMsg : "网络异常,请检测网络");
                }
            }
            @Override
            public void onFailure(Call<Results<BankBean>> call, Throwable t) {
                // A call cancelled in onDestroy is ignored, so no toast appears.
                if (call.isCanceled()) {
                    return;
                }
                CommonUI.showFailToast(SelectCardTypeActivity.this, "网络异常,请检测网络");
            }
        });
    }


    @Override
    protected void onDestroy() {
        if (callSend != null) {
            callSend.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.enter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add_time) {
            Intent intent = new Intent();
            // With no selection the extra is null, and the caller still receives RESULT_OK.
            intent.putExtra("data",otherBean);
            setResult(RESULT_OK,intent);
            finish();
            return super.onOptionsItemSelected(item);
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

}

/*
 * Lets the user pick a consignee from a server list filtered by the typed text, or send back the
 * typed text as a new name. onCreate binds the views, then initView reads the client and car ids
 * from the Intent, sets up the adapter and loads the unfiltered list; each text edit reloads it.
 * Tapping a row finishes with result code 1001 and the bean; the add button finishes with 1002 and
 * the typed name. mConsigneeSeq is shared between getConsigneeList and its callbacks so that an
 * older reply cannot overwrite a newer one.
 */
package com.wj.ps.home.supplementsheet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.Config;
import com.wj.ps.ConfigAction;
import com.wj.ps.R;
import com.wj.ps.bean.AddOrderBean;
import com.wj.ps.bean.ConsigneesDataBean;
import com.wj.ps.bean.Results;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.home.adapter.AddOrderPopAdapter;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 选择收货人
 */
public class ChoiceConsigneePeopleActivity extends BaseActivity {
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mCg_Edtext)
    EditText mCgEdtext;
    @BindView(R.id.cg_delete)
    ImageView cgDelete;
    @BindView(R.id.mCg_Add)
    TextView mCgAdd;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.mLine)
    View mLine;
    @BindView(R.id.mRecyclerViewPop)
    RecyclerView mRecyclerViewPop;
    private AddOrderPopAdapter adapterPop;
    private String mClientId;//客户编号
    private String mClientName;//客户名称
    private String mSendCarId;
    /**
     * Raised by one for each getConsigneeList call; each callback compares it with the value it
     * captured.
     */
    private int mConsigneeSeq;//最近一次收货人请求序号
    /**
     * The same instance is handed to the adapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    ArrayList<ConsigneesDataBean> mConsigneesList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choiceconsigneepeople);
        // Must come before initView, which uses mCgEdtext and mRecyclerViewPop.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Missing extras come back as null and are sent in the request as they are.
        mClientId = getIntent().getStringExtra("mClientId");
        mClientName = getIntent().getStringExtra("mClientName");
        mSendCarId = getIntent().getStringExtra("mSendCarId");
        // The adapter must exist before any request can reply, because the callback calls
        // adapterPop.notifyDataSetChanged().
        setPop();
        // An empty endLinkman loads the list with no name filter.
        getConsigneeList("");
        mCgEdtext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a new request, one per keystroke. Only the reply to the newest
                // request replaces the whole list; older replies are ignored.
                getConsigneeList(mCgEdtext.getText().toString());
            }
        });
    }

    @OnClick({R.id.mBack, R.id.cg_delete, R.id.mCg_Add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.cg_delete:
                // Setting the text fires afterTextChanged, which reloads the list with "".
                mCgEdtext.setText("");
                break;
            case R.id.mCg_Add:
                String mAdd = mCgEdtext.getText().toString();
                // Only null or zero-length input is rejected; a name made only of spaces is
                // accepted.
                if (StringUtils.isEmpty(mAdd)) {
                    ToastUtils.showShort("请输入收货人");
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard before the screen closes.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    Intent intent = new Intent();
                    intent.putExtra("name", mAdd);
                    // Code 1002 tells the caller that a typed name came back; 1001 means a picked
                    // bean.
                    setResult(1002, intent);
                    finish();
                }
                break;
        }
    }

    //收货人适配器
    private void setPop() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerViewPop.setLayoutManager(layoutManager);
        adapterPop = new AddOrderPopAdapter(this);
        // Passes the shared list, so later changes to mConsigneesList show up after
        // notifyDataSetChanged.
        adapterPop.setList(mConsigneesList);
        mRecyclerViewPop.setAdapter(adapterPop);
        adapterPop.notifyDataSetChanged();
        adapterPop.setConsigneesListener(new AddOrderPopAdapter.ConsigneesListener() {
            @Override
            public void getConsignees(ConsigneesDataBean bean) {
                Intent intent = new Intent();
                // Puts the whole bean in the result; this compiles only if the bean is Parcelable
                // or Serializable.
                intent.putExtra("bean", bean);
                setResult(1001, intent);
                finish();
            }
        });
    }


    //获取收货人信息
    public void getConsigneeList(String endLinkman) {
        AddOrderBean bean = new AddOrderBean();
        bean.loginName = PreferencesUtils.getString(this, "loginName");
        bean.clientId = mClientId;
        bean.clientName = mClientName;
        bean.endLinkman = endLinkman;
        bean.endAreaId = "";
        bean.endHistoryTime = "";
        bean.sendCarId = mSendCarId;
        // Example: typing "a" then "ab" sends requests 2 and 3. If reply 2 arrives after request 3
        // was sent, it is dropped at the check below.
        final int seq = ++mConsigneeSeq;
        Call<Results<List<ConsigneesDataBean>>> call = RestClient.getService()
                .getChoiceConsignee(RestClient.getData(ConfigAction.action_Address, bean));
        call.enqueue(new Callback<Results<List<ConsigneesDataBean>>>() {
            @Override
            public void onResponse(Call<Results<List<ConsigneesDataBean>>> call, Response<Results<List<ConsigneesDataBean>>> response) {
                // The reply is stale because a newer request has been sent since.
                if (seq != mConsigneeSeq) {
                    return;
                }
                Results<List<ConsigneesDataBean>> results = response.body();
                // A null body is ignored with no message, and the list keeps its old contents.
                if (results != null) {
                    if (results.errorCode == Config.CODE) {
                        // Cleared before the size check, so a success with a null or empty result
                        // leaves the list empty.
                        mConsigneesList.clear();
                        adapterPop.notifyDataSetChanged();
                        List<ConsigneesDataBean> list = results.result;
                        if (list != null && list.size() > 0) {
                            mConsigneesList.addAll(list);
                            adapterPop.setList(mConsigneesList);
                            adapterPop.notifyDataSetChanged();
                        }
                    } else {
                        // A server error leaves the current list unchanged.
                        ToastUtils.showShort(response.body().errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<List<ConsigneesDataBean>>> call, Throwable t) {
                // Failures are not checked against mConsigneeSeq, so a stale request that fails
                // still shows this toast.
                ToastUtils.showShort("网络异常,请检测网络");
            }
        });
    }
}

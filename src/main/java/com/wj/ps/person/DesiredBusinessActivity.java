/*
 * Loads the logged-in user's business groups from the server, lets the user select modules inside
 * each group and sends the selection back. onCreate binds the views and calls initView, which sets
 * up the adapter and starts the query. The query callback appends the returned groups to list and
 * hands that list to the adapter. On commit, onViewClicked rebuilds favorModuleList from the
 * modules flagged by isBoolean, one inner list per group, and stops if any group has none.
 * Otherwise setCommit posts favorModuleList, and on success the activity finishes with result code
 * 1001.
 */
package com.wj.ps.person;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.DesiredBusinessBean;
import com.wj.ps.bean.DesiredBusinessDataBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.order.OrderReceiptModel;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.person.adapter.DesiredBusinessAdapter;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 想要的业务
 */

public class DesiredBusinessActivity extends BaseActivity implements DesiredBusinessAdapter.Father {

    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRight_Enter)
    TextView mRightEnter;
    @BindView(R.id.mRightImage)
    ImageView mRightImage;
    @BindView(R.id.mTypeRecyclerView)
    RecyclerView mTypeRecyclerView;
    @BindView(R.id.mCommit)
    Button mCommit;

    /**
     * Created in initView; it receives this activity as its Father so that selection events reach
     * onChoice.
     */
    private DesiredBusinessAdapter adapter;
    /**
     * Groups from the query; handed to the adapter through setList and read again at commit time
     * to find the selected modules.
     */
    private ArrayList<DesiredBusinessDataBean.FavorModuleBean> list = new ArrayList<>();
    /**
     * Submit payload with one inner list per entry of list, in the same order, holding only
     * selected modules; it is cleared before each rebuild, when validation fails and in the query
     * callbacks.
     */
    ArrayList<List<DesiredBusinessBean.ModuleBean>> favorModuleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desiredbusiness);
        // Binding must come after setContentView and before initView, because initView reads
        // mTitle and mTypeRecyclerView and the binding looks views up in the window's content.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitle.setText("想要的业务");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new DesiredBusinessAdapter(this);
        mTypeRecyclerView.setLayoutManager(layoutManager);
        mTypeRecyclerView.setAdapter(adapter);
        // The adapter starts empty; getBusuness fills list asynchronously and refreshes the
        // adapter once the response arrives.
        adapter.setFather(this);
        adapter.notifyDataSetChanged();
        getBusuness();
    }

    @OnClick({R.id.mBack, R.id.mCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mCommit:
                // 每组收集已选中的模块，重新提交时从头构建
                favorModuleList.clear();
                for (int index = 0; index < list.size(); index++) {
                    ArrayList<DesiredBusinessBean.ModuleBean> selectedModules = new ArrayList<>();
                    List<DesiredBusinessDataBean.FavorModuleBean.ModuleBean> modules = list.get(index).getModule();
                    for (int i = 0; i < modules.size(); i++) {
                        // Only modules whose isBoolean flag is true are copied, and getChecked is
                        // carried over unchanged into the submitted bean.
                        if (modules.get(i).isBoolean() == true) {
                            DesiredBusinessBean.ModuleBean moduleBean = new DesiredBusinessBean.ModuleBean();
                            moduleBean.setChecked(modules.get(i).getChecked());
                            moduleBean.setFavorId(modules.get(i).getFavorId());
                            moduleBean.setModuleId(modules.get(i).getModuleId());
                            moduleBean.setName(modules.get(i).getName());
                            selectedModules.add(moduleBean);
                        }
                    }
                    // An empty inner list is still added so that positions line up with groups.
                    // Example: groups G1 with A flagged and B not, and G2 with nothing flagged,
                    // give [[A], []]; the check below then fails on G2.
                    favorModuleList.add(selectedModules);
                }
                Log.e("选择的ID", "-----" + favorModuleList.toString());
                // Every group needs at least one selected module. On the first empty group the
                // payload is discarded and a toast is shown, so no request is sent.
                for (int i = 0; i < favorModuleList.size(); i++) {
                    if (ListUtils.isEmpty(favorModuleList.get(i))) {
                        favorModuleList.clear();
                        ToastUtils.showShort("请选择完整信息");
                        return;
                    }
                }
                // setCommit reads favorModuleList as it stands at this moment.
                setCommit();
                break;
        }
    }

    //获取业务数组
    public void getBusuness() {
        OrderReceiptModel models = new OrderReceiptModel();
        models.loginName = PreferencesUtils.getString(this, "loginName");
        // Both callbacks below dismiss this dialog, including the path where the body is null.
        showProgressDialog();
        RestClient.getService().getBusiness(RestClient.getData("/api/user/business/query", models)).enqueue(new Callback<Results<DesiredBusinessDataBean>>() {
            @Override
            public void onResponse(Call<Results<DesiredBusinessDataBean>> call, Response<Results<DesiredBusinessDataBean>> response) {
                // With Retrofit, body() is null for non-2xx responses, so that case is handled by
                // the null check that follows.
                Results results = response.body();
                favorModuleList.clear();
                dismissProgressDialog();
                if (results == null) {
                    ToastUtils.showShort("请求失败，请稍后重试");
                    return;
                }
                // Config.CODE marks success; any other code shows the server's errorMsg, and list
                // stays unchanged.
                if (results.errorCode == Config.CODE) {
                    if (results.result != null) {
                        List<DesiredBusinessDataBean.FavorModuleBean> favorModule = ((DesiredBusinessDataBean) results.result).getFavorModule();
                        // Groups are appended to what list already holds, not replacing it.
                        list.addAll(favorModule);
                        adapter.setList(list);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    CommonUI.showSuccessIconToast(DesiredBusinessActivity.this, results.errorMsg, R.drawable.ic_attention_bigger);
                }
            }

            @Override
            public void onFailure(Call<Results<DesiredBusinessDataBean>> call, Throwable t) {
                dismissProgressDialog();
                favorModuleList.clear();
                ToastUtils.showShort("网络连接失败，请重试");
            }
        });
    }

    //提交服务
    public void setCommit() {
        DesiredBusinessBean model = new DesiredBusinessBean();
        model.loginName = PreferencesUtils.getString(this, "loginName");
        // The field itself is assigned rather than a copy, so the payload is the list built in
        // onViewClicked.
        model.favorModule = favorModuleList;
        showProgressDialog();
        RestClient.getService().getBusiness(RestClient.getData("/api/user/business/submit", model)).enqueue(new Callback<Results<DesiredBusinessDataBean>>() {
            @Override
            public void onResponse(Call<Results<DesiredBusinessDataBean>> call, Response<Results<DesiredBusinessDataBean>> response) {
                Results results = response.body();
                dismissProgressDialog();
                if (results == null) {
                    ToastUtils.showShort("提交失败，请稍后重试");
                    return;
                }
                if (results.errorCode == Config.CODE) {
                    // Result code 1001 tells the launching screen that the submission was accepted
                    // before this activity closes.
                    setResult(1001);
                    finish();
                } else {
                    CommonUI.showSuccessIconToast(DesiredBusinessActivity.this, results.errorMsg, R.drawable.ic_attention_bigger);
                }
            }

            @Override
            public void onFailure(Call<Results<DesiredBusinessDataBean>> call, Throwable t) {
                dismissProgressDialog();
                ToastUtils.showShort("网络连接失败，提交未成功");
            }
        });
    }

    @Override
    public void onChoice(int groupPosition, int childPosition, boolean isChecked) {
        // A selection only ever enables the button; clearing a selection never disables it, which
        // leaves the empty-group check in onViewClicked as the guard before submitting.
        if (isChecked) {
            mCommit.setEnabled(true);
            mCommit.setBackgroundResource(R.drawable.shape_red_1);
        }
    }
}

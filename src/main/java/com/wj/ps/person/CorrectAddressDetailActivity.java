/*
 * Shows one address-exception record passed in by CorrectAddressActivity under the "bean" extra.
 * The recipient name, the address and the upload remark are shown as text, and the record's phone
 * entries fill a three-column grid through DetailAdapter. The back icon is the only action.
 */
package com.wj.ps.person;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wj.ps.R;
import com.wj.ps.bean.CorrectAddressDataBean;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.person.adapter.DetailAdapter;

import java.util.ArrayList;

public class CorrectAddressDetailActivity extends BaseActivity {

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mCollectPeople)
    TextView mCollectPeople;
    @BindView(R.id.mCollectAddress)
    TextView mCollectAddress;
    @BindView(R.id.mRemark)
    TextView mRemark;
    @BindView(R.id.mRView)
    RecyclerView mRecyclerView;
    private DetailAdapter adapter;
    private CorrectAddressDataBean.AddressExceptionsBean bean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correctaddressdetail);
        ButterKnife.bind(this);
        mTitle.setText("地址纠正详情");
        // Requires the "bean" extra; without it bean is null and the first use below throws a
        // NullPointerException.
        bean = (CorrectAddressDataBean.AddressExceptionsBean) getIntent().getSerializableExtra("bean");
        adapter = new DetailAdapter(this);
        // Three columns per row, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(this,3);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.setList((ArrayList) bean.getAddressPhones());
        mCollectPeople.setText(bean.getEndLinkman());
        mCollectAddress.setText(bean.getEndAddress());
        mRemark.setText(bean.getUploadRemark());

    }

    @OnClick(R.id.mBack)
    public void onViewClicked(View view) {
        // Only the back icon is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
        }
    }
}

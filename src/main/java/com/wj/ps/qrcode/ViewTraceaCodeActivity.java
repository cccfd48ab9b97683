/*
 * Shows the upload detail for one order. It reads the order number and order ids from the
 * launching intent, sets up two vertical lists and then requests the scan detail once through
 * TraceabilityCodeSPUtils. The reply fills three count labels, the exception list and the box
 * list. A section with nothing to show has its heading and list hidden, and a failed request
 * leaves the screen as laid out.
 */
package com.wj.ps.qrcode;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.blankj.utilcode.util.StringUtils;
import com.wj.ps.R;
import com.wj.ps.bean.BoxTorrDetailRspBean;
import com.wj.ps.bean.SignBarBean;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.sign.adapter.ViewTraceaCodeOneAdapter;
import com.wj.ps.sign.adapter.ViewTraceaCodeTwoAdapter;
import com.wj.ps.utils.InterfaceCallback;

import java.util.ArrayList;

public class ViewTraceaCodeActivity extends BaseActivity {

    @BindView(R.id.mRecyclerView1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.mRecyclerView2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.mView1)
    TextView mView1;
    @BindView(R.id.mView2)
    TextView mView2;

    private ViewTraceaCodeOneAdapter adapter1;
    private ViewTraceaCodeTwoAdapter adapter2;
    private String orderNo = "";
    @BindView(R.id.mysc)
    TextView mysc;
    @BindView(R.id.ysc)
    TextView ysc;
    @BindView(R.id.wsc)
    TextView wsc;
    private String[] orderIds;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewtraceacode);
        ButterKnife.bind(this);
        setTitle("追溯码详情");
        String order = getIntent().getStringExtra("orderNo");
        // A missing extra becomes an empty order number, while orderIds below stays null when
        // absent and is sent as is.
        orderNo = StringUtils.isEmpty(order) ? "" : order;
        orderIds = getIntent().getStringArrayExtra("orderIds");
        setAdapter();
    }

    private void setAdapter() {
        LinearLayoutManager linear21 = new LinearLayoutManager(this);
        linear21.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView1.setLayoutManager(linear21);
        adapter1 = new ViewTraceaCodeOneAdapter(this);
        mRecyclerView1.setAdapter(adapter1);
        LinearLayoutManager linear22 = new LinearLayoutManager(this);
        linear22.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView2.setLayoutManager(linear22);
        adapter2 = new ViewTraceaCodeTwoAdapter(this);
        mRecyclerView2.setAdapter(adapter2);
        // The request starts only after both adapters exist, because its callback fills them.
        getStatistics();
    }


    public void getStatistics() {
        // The request carries the stored login name with this screen's order number and ids.
        SignBarBean signBarBean = new SignBarBean();
        signBarBean.loginName = PreferencesUtils.getString(this, "loginName");
        signBarBean.orderNo = this.orderNo;
        signBarBean.orderIds = orderIds;
        TraceabilityCodeSPUtils.getStatistics(signBarBean, new InterfaceCallback<BoxTorrDetailRspBean>() {
            @Override
            public void callback(BoxTorrDetailRspBean result) {
                // A null result, from a failed request or reply, changes nothing on screen.
                // Retrofit delivers the callback on the main thread, so the views are set
                // directly.
                if (result != null) {
                    mysc.setText("应扫码：" + result.getShouldUploadCount());
                    ysc.setText("已上传：" + result.getUploadedCount());
                    wsc.setText("未上传：" + result.getNotUploadCount());
                    if (result.getExceptionList() != null && result.getExceptionList().size() > 0) {
                        // The exception list is passed through a raw cast to the adapter's list
                        // type.
                        adapter1.setList((ArrayList) result.getExceptionList());
                    } else {
                        // Hiding is one-way: the detail is requested once per creation, so a
                        // hidden section never reappears on this screen.
                        mView1.setVisibility(View.GONE);
                        mRecyclerView1.setVisibility(View.GONE);
                    }
                    if (result.getBoxTorrList() != null && result.getBoxTorrList().size() > 0) {
                        adapter2.setList(result.getBoxTorrList());
                    } else {
                        mView2.setVisibility(View.GONE);
                        mRecyclerView2.setVisibility(View.GONE);
                    }
                    // Both adapters are refreshed here, including one whose section was just
                    // hidden.
                    adapter1.notifyDataSetChanged();
                    adapter2.notifyDataSetChanged();
                }
            }
        });
    }
}

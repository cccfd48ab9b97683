/*
 * Shows the referral activity's detail screen: a block of activity text with chosen phrases
 * colored red, and a list of award records below it. onCreate binds the views, prepares the list
 * and then requests detail data for the stored login name. The response callback fills the adapter
 * and shows the content container. It then stores activityContent and colorContentList and calls
 * setTextColor, which reads those two fields. Back closes the screen.
 */
package com.wj.ps.homeadd.immediateproject;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.bean.request.RequestData;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.RecommendPrizeDetailedDataBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.order.MesModel;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.homeadd.adapter.DetailedAdapter;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/****
 *
 *   推荐有奖
 *   活动详情
 ****/
public class DetailedActivity extends BaseActivity {
    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRight_Enter)
    TextView mRightEnter;
    @BindView(R.id.mRightImage)
    ImageView mRightImage;
    @BindView(R.id.mDetailed)
    TextView mDetailed;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    private DetailedAdapter adapter;
    /**
     * Set by the network callback just before setTextColor reads them, so they are null until a
     * successful result arrives.
     */
    private String activityContent;
    private String[] colorContentList;
    ArrayList<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommendrrizedetailed);
        ButterKnife.bind(this);
        mTitle.setText("活动详情");
        // initView must run before setDetailed so that the adapter already exists when the
        // response callback calls setList on it.
        initView();
        setDetailed();
    }

    @OnClick({R.id.mBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
        }
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);

        //为RecyclerView设置布局管理器
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        //创建适配器对象
        adapter = new DetailedAdapter(this);

        mRecyclerView.setAdapter(adapter);

        //设置分割线Divider
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

    }

    //数据获取
    public void setDetailed() {
        showProgressDialog();
        MesModel model = new MesModel();
        // The request carries only the login name saved in preferences.
        model.loginName = PreferencesUtils.getString(this, "loginName");
        RequestData data = RestClient.getData("/api/activity/detail", model);
        RestClient.getService().getRecommendPrizeDetailed(data).enqueue(new Callback<Results<RecommendPrizeDetailedDataBean>>() {
            @Override
            public void onResponse(Call<Results<RecommendPrizeDetailedDataBean>> call, Response<Results<RecommendPrizeDetailedDataBean>> response) {
                dismissProgressDialog();
                Results<RecommendPrizeDetailedDataBean> body = response.body();
                // Retrofit gives a null body for a non-success HTTP status, and that case leaves
                // the screen unchanged with no message shown.
                if (null != body) {
                    if (body.errorCode == Config.CODE) {
                        RecommendPrizeDetailedDataBean result = body.result;
                        if (null != result) {
                            // A missing or empty relation list leaves the adapter's earlier list
                            // in place, but the detail text below is still filled.
                            if (result.getRelationList() != null && result.getRelationList().size() > 0) {
                                List<RecommendPrizeDetailedDataBean.RelationListBean> list = result.getRelationList();
                                // The cast requires the bean to return an ArrayList, because the
                                // adapter's setter takes that type.
                                adapter.setList((ArrayList<RecommendPrizeDetailedDataBean.RelationListBean>) list);
                                adapter.notifyDataSetChanged();
                            }
                            // The container becomes visible only here, after a success code with a
                            // non-null result.
                            mRelativeLayout.setVisibility(View.VISIBLE);
                            activityContent = result.getActivityContent();
                            colorContentList = result.getColorContentList();
                            setTextColor();
                        }
                    } else {
                        // A non-success error code shows the server's message and leaves the
                        // container and list untouched.
                        CommonUI.showFailToast(DetailedActivity.this, body.errorMsg);
                    }
                }

            }

            @Override
            public void onFailure(Call<Results<RecommendPrizeDetailedDataBean>> call, Throwable t) {
                dismissProgressDialog();
                // Transport failures (no connection, timeout, parse error) land here; the progress
                // dialog is closed before the toast so it does not stay up.
                ToastUtils.showLong("网络异常,请检测网络");

            }
        });
    }

    //动态添加活动详情颜色
    public void setTextColor() {
        // Colors only the first occurrence of each phrase, and skips phrases it does not find.
        // Example: with content "Invite 3 friends, earn 30" and phrase "3", indexOf gives 7 and
        // end gives 8, so only the first "3" turns red and the "3" in "30" stays plain.
        SpannableString spannableString = new SpannableString(activityContent);
        if (colorContentList != null && colorContentList.length > 0) {
            for (String phrase : colorContentList) {
                int indexOf = activityContent.indexOf(phrase);
                if (indexOf < 0) {
                    continue;
                }
                // The end index is exclusive, so the span covers exactly the phrase's characters.
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking the color.
                int end = indexOf + phrase.length();
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), indexOf, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mDetailed.setText(spannableString);
        } else {
            // Without a phrase list the text is set plain, with no spans.
            mDetailed.setText(activityContent);
        }

    }


}

/*
 * Shows the signed-in user's referral summary and a list of either finished or unfinished invites.
 * onCreateView binds the layout's views, then onViewCreated builds the list and runs the first
 * fetch. getOrders posts the stored loginName to /api/referral/list and cancels any earlier call.
 * The response fills the totals and the adapter with the list chosen by its argument. Tab clicks,
 * pull-to-refresh, reaching the bottom and the reload button all re-run getOrders, and
 * onDestroyView cancels the pending call and releases the bindings.
 */
package com.wj.ps.share.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.wj.ps.R;
import com.wj.ps.bean.Invite;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.RequestMes;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.common.listener.OnActionListener;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;
import com.wj.ps.service.RestClient;
import com.wj.ps.share.adapter.InviteAdapter;

import retrofit2.Call;
import retrofit2.Response;

public class InviteFragment extends BaseFragment {

    @BindView(R.id.referralFeeTotal)
    TextView referralFeeTotal;
    @BindView(R.id.referralTotal)
    TextView referralTotal;
    @BindView(R.id.taskFinishTotal)
    TextView taskFinishTotal;
    @BindView(R.id.invite_ok)
    TextView inviteOk;
    @BindView(R.id.invite_fail)
    TextView inviteFail;
    /**
     * Shown in place of the list, and the list hidden, when the selected list is empty or the
     * response lacks either list.
     */
    @BindView(R.id.error)
    View v;
    /****************************************************        Object     ****************************************************/
    RequestMes orderModel;
    /**
     * Created in ordersInitList, which must run before any getOrders response arrives, because
     * onResponse calls setData on it.
     */
    InviteAdapter mListAdapter;

    @BindView(R.id.mSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListView;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder bind;
    /**
     * primary marks the selected tab's text and bg_back the other tab's text.
     */
    @BindColor(R.color.primary)
    int primary;
    @BindColor(R.color.bg_back)
    int bg_back;

    /********************************************************    init     **********************************************************/
    public static InviteFragment newInstance() {
        InviteFragment fragment = new InviteFragment();
        return fragment;
    }
    //true 显示已完成列表，false 显示未完成列表
    boolean showFinished = true;
    /*********************************************    LifeCycle     ***********************************************************/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite, container, false);
        // The bound fields must be set here, before onViewCreated touches mListView.
        bind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ordersInitList();
        // The first fetch asks for the finished list, which matches the default of showFinished.
        getOrders(true);//第二步获取数据
    }
    /**
     * 获取邀请数据
     */
    void getOrders(boolean showFinished) {
        // The argument only picks which list to display; it does not change the showFinished
        // field.
        mListView.setLoading();
        // A fresh request is built on each call, with only loginName filled from preferences.
        orderModel = new RequestMes();
        mListView.setVisibility(View.VISIBLE);
        orderModel.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        // Cancelling the earlier call means only the latest response writes to the views; the
        // cancelled call ends in onFailure, which returns early.
        if (call != null)
            call.cancel();
        call = RestClient.getService().queryInvite(RestClient.getData("/api/referral/list", orderModel));
        call.enqueue(new retrofit2.Callback<Results<Invite>>() {
            @Override
            public void onResponse(Call<Results<Invite>> call, Response<Results<Invite>> response) {
                Results<Invite> results = response.body();
                IsLogin(results);
                if (results != null) {
                    if (results.isSuccess) {
                        Invite invites = results.result;
                        if (invites != null) {
                        // The count is wrapped in a font tag and put into the string resource's
                        // placeholder, then Html.fromHtml parses it, so only the number is
                        // coloured.
                        referralTotal.setText(Html.fromHtml(String.format(getString(R.string.referralTotal), 
                                "<font color='#E9611D'>" + invites.referralTotal +
                                "</font>")));
                        taskFinishTotal.setText(Html.fromHtml(String.format(getString(R.string.taskFinishTotal),
                                "<font color='#E9611D'>" + invites.taskFinishTotal +
                                        "</font>")));
                        }
                        // Both lists must be non-null before the adapter is filled; otherwise the
                        // branch below shows the error view.
                        if (invites != null && invites.finishList != null && invites.unFinishList != null) {
                            mListAdapter.setData(showFinished ? invites.finishList : invites.unFinishList);
                            // The whole list arrives in one response, so the adapter is told there
                            // is no further page.
                            mListAdapter.setNoMoreData(true);
                            // For referralFeeTotal "12.5" the text is "12.5元"; both spans cover
                            // indices 0 to 4, so the amount is enlarged 3.2 times and coloured
                            // while the 元 suffix keeps the default style.
                            SpannableString spanText = new SpannableString(invites.referralFeeTotal +"元");
                            spanText.setSpan(new RelativeSizeSpan(3.2f), 0, invites.referralFeeTotal.length(), Spanned. SPAN_EXCLUSIVE_EXCLUSIVE);
                            spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#E9611D")),0, invites.referralFeeTotal.length(),
                                Spanned. SPAN_EXCLUSIVE_EXCLUSIVE);
                            referralFeeTotal.setText(spanText);
                            if (mListView != null)
                                mListView.showRecyclerView();
                            // If finishList has 3 entries and unFinishList 0, the unfinished tab
                            // shows the error view and hides the list, while the finished tab
                            // hides the error view.
                            if ((showFinished ? invites.finishList : invites.unFinishList).size() == 0) {
                                v.setVisibility(View.VISIBLE);
                                mListView.setVisibility(View.GONE);
                            } else {
                                v.setVisibility(View.GONE);
                            }
                        } else {
                            if (mListView != null)
                                mListView.showRecyclerView();
                            v.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    mListView.showErrorLayout(R.string.error_network_default);
                }
            }
            @Override
            public void onFailure(Call<Results<Invite>> call, Throwable t) {
                // Transport failures are logged and shown with the error layout. Cancelled calls are ignored.
                LogUtils.e(t.getMessage());
                // The message is logged even for cancelled calls; only the error layout is skipped
                // for them.
                if (call.isCanceled())
                    return;
                mListView.showErrorLayout(R.string.error_network_default);
            }
        });
    }
    /**
     * The pending request, shared by getOrders, which replaces it, and onDestroyView, which
     * cancels it.
     */
    Call<Results<Invite>> call;
    @Override
     public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops a late response from writing to views that unbind is about to null
        // out.
        if (call != null)
            call.cancel();
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
     }
    /**
     * 邀请List 初始化
     */
    void ordersInitList() {
        // The action listener does nothing, so item actions in the adapter have no effect.
        mListAdapter = new InviteAdapter(getActivity(), new OnActionListener<Invite.FinishListEntity>() {
            @Override
            public void onAction(OnActionListener.Action action, Invite.FinishListEntity value) {
            }
        });
        mListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads the whole list for the currently selected tab.
                getOrders(InviteFragment.this.showFinished);
            }
        });
        mListView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mListView.setOnScrollChangeListener(new SwipeRefreshRecyclerView.OnScrollListener() {
            @Override
            public void OnScrollChange(boolean isBottom) {
                LogUtils.d(isBottom);
                    if (isBottom) {
                        // The request carries no page or offset, so reaching the bottom fetches
                        // the same full list again.
                        getOrders(InviteFragment.this.showFinished);
                    }
            }
        });
        mListView.setOnReloadBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "setOnTryListener");
                getOrders(InviteFragment.this.showFinished);
            }
        });
        mListView.setAdapter(mListAdapter);
    }

    /**
     * btn_submit closes the host activity; the two tabs recolour their labels and fetch the list
     * they stand for.
     */
    @OnClick({R.id.btn_submit,R.id.invite_ok,R.id.invite_fail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.invite_ok:
                inviteOk.setTextColor(primary);
                inviteFail.setTextColor(bg_back);
                // Here the flag is set after the fetch and in the other case before it; either
                // way, field and argument agree once the click is handled.
                getOrders(true);
                showFinished = true;
                break;
            case R.id.invite_fail:
                showFinished = false;
                getOrders(false);
                inviteOk.setTextColor(bg_back);
                inviteFail.setTextColor(primary);
                break;
            case R.id.btn_submit:
                getActivity().finish();
                break;
        }
    }
}

/*
 * Shows today's appointment details in a vertical RecyclerView, or an empty-state layout when
 * there are none. When its view is created it starts one asynchronous Retrofit request for the
 * logged-in user's batch info, then sets up the list and adapter. The response refills the shared
 * list, refreshes the adapter and posts both days' date strings on the default EventBus for the
 * host activity's tab labels. Destroying the view cancels any request still in flight, then
 * releases the bound views.
 */
package com.wj.ps.home.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.appointmentapply.AppointmentApplyBean;
import com.wj.ps.bean.appointmentapply.TodayDateBean;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.home.adapter.TodayAdapter;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 今日任务
 * <p>
 * tab1
 */
public class TodayFragment extends BaseFragment {


    @BindView(R.id.mRV_today)
    RecyclerView mRVToday;
    @BindView(R.id.RT_layput)
    RelativeLayout RTLayput;
    private Unbinder mUnbinder;


    private TodayAdapter adapter;

    /**
     * Backing list handed to the adapter; cleared and refilled on each successful response, so it
     * holds only the latest details.
     */
    private ArrayList<TodayDateBean.ToDayBean.DetailsBean> list = new ArrayList<>();

    private Call<Results<TodayDateBean>> mDate;
    /**
     * Request body; only loginName is set, read from the stored preferences.
     */
    private AppointmentApplyBean mDateBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_app_today, container, false);
        mUnbinder = ButterKnife.bind(this, contentView);
        // The request is only enqueued here; its callback comes later on the main thread, after
        // innitView below has created the adapter the callback uses.
        setDate();
        innitView();
        return contentView;
    }

    public void innitView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        mRVToday.setLayoutManager(manager);
        adapter = new TodayAdapter(getActivity());
        mRVToday.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void setDate() {
        showProgressDialog();
        mDateBean = new AppointmentApplyBean();
        mDateBean.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        // The Call is kept in mDate so onDestroyView can cancel it if the view goes away first.
        mDate = RestClient.getService().getToday(RestClient.getData("/api/reserve/batch/info", mDateBean));
        mDate.enqueue(new Callback<Results<TodayDateBean>>() {
            @Override
            public void onResponse(Call<Results<TodayDateBean>> call, Response<Results<TodayDateBean>> response) {
                Results<TodayDateBean> res = response.body();
                dismissProgressDialog();
                // A null body, e.g. from a non-2xx HTTP status, leaves the list and views
                // unchanged, as does a transport failure handled in onFailure.
                if (res != null) {
                    // Only errorCode equal to Config.CODE counts as success; any other code shows
                    // errorMsg in a failure toast.
                    if (res.errorCode == Config.CODE) {
                        TodayDateBean result = res.result;
                        List<TodayDateBean.ToDayBean.DetailsBean> details = result.getToDay().getDetails();
                        list.clear();
                        if (details != null) {
                            // Replaces the existing list contents with the new details.
                            list.addAll(details);

                        }
                        adapter.setList(list);
                        adapter.notifyDataSetChanged();
                        String toDayDateTime = result.getToDay().getDateTime();
                        String tomorrowDateTime = result.getTomorrow().getDateTime();
                        Intent mDate = new Intent();
                        mDate.putExtra("toDayDateTime",toDayDateTime);
                        mDate.putExtra("tomorrowDateTime",tomorrowDateTime);
                        // Posted as a plain Intent carrying the two date strings;
                        // AppointmentRecordActivity's userEventBus receives it and updates both
                        // tab titles.
                        EventBus.getDefault().post(mDate);
                        // A null or empty details list shows the empty-state layout RTLayput and
                        // hides the RecyclerView; e.g. three details hide RTLayput and show the
                        // list.
                        if (details != null) {
                            if (details.size() > 0) {
                                RTLayput.setVisibility(View.GONE);
                                mRVToday.setVisibility(View.VISIBLE);
                            } else {
                                RTLayput.setVisibility(View.VISIBLE);
                                mRVToday.setVisibility(View.GONE);
                            }
                        } else {
                            RTLayput.setVisibility(View.VISIBLE);
                            mRVToday.setVisibility(View.GONE);
                        }
                    } else {
                        CommonUI.showFailToast(getActivity(), response.body().errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<TodayDateBean>> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancelling before unbinding keeps onResponse from touching views that unbind is about to
        // null.
        if (mDate != null) {
            mDate.cancel();
        }
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}

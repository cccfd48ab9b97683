/*
 * Shows the logged-in user's reservation batches for tomorrow in a vertical list and lets a row's
 * cancel action withdraw one of them. onCreateView binds the views and wires the adapter to the
 * shared list, then setDate requests batch info. A successful response refills that list, posts an
 * Intent carrying today's and tomorrow's date strings on the default EventBus, and switches
 * between the list and the empty layout. A cancel from the adapter comes in through OnCancel and
 * goes to setCancel, which calls setDate again on success so the list matches the server. Both
 * pending calls are kept in fields so onDestroyView can cancel them before unbinding.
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
import com.wj.ps.bean.appointmentapply.CancelReservationDateBean;
import com.wj.ps.bean.appointmentapply.TodayDateBean;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.home.adapter.TomorrowAdapter;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class TomorrowFragment extends BaseFragment implements TomorrowAdapter.CancelListener {
    private Unbinder mUnbinder;
    @BindView(R.id.mRV_Tomorrow)
    RecyclerView mRVTomorrow;
    private TomorrowAdapter adapter;
    private AppointmentApplyBean mDateBean;
    private Call<Results<TodayDateBean>> mDate;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place on each successful
     * load, so the fragment keeps working with the same object.
     */
    private ArrayList<TodayDateBean.TomorrowBean.DetailsBeanX> list = new ArrayList<>();
    /**
     * Shown instead of the RecyclerView whenever tomorrow has no details, whether the list is null
     * or empty.
     */
    @BindView(R.id.RT_layput)
    RelativeLayout RTLayput;
    private Call<Results<CancelReservationDateBean>> mCancel;
    private AppointmentApplyBean mCancelBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_tomorrow, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // innitView must run before setDate, because the response callback writes through adapter,
        // which innitView creates.
        innitView();
        setDate();
        return view;

    }

    public void innitView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRVTomorrow.setLayoutManager(linearLayoutManager);

        adapter = new TomorrowAdapter(getActivity());
        mRVTomorrow.setAdapter(adapter);
        // The adapter starts with an empty list; rows appear only after setDate's response fills
        // it and notifies.
        adapter.setList(list);
        // Registers this fragment so the adapter's cancel action reaches OnCancel.
        adapter.setCancelListener(this);
        adapter.notifyDataSetChanged();
    }

    public void setDate() {
        showProgressDialog();
        mDateBean = new AppointmentApplyBean();
        // loginName is read from shared preferences and is the only field set on this request
        // bean.
        mDateBean.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        // Kept in mDate so onDestroyView can cancel the request.
        mDate = RestClient.getService().getToday(RestClient.getData("/api/reserve/batch/info", mDateBean));
        mDate.enqueue(new retrofit2.Callback<Results<TodayDateBean>>() {
            @Override
            public void onResponse(Call<Results<TodayDateBean>> call, Response<Results<TodayDateBean>> response) {
                Results results = response.body();
                // The dialog is dismissed before the body is checked, so it closes even when the
                // body is null and nothing else happens.
                dismissProgressDialog();
                if (results != null) {
                    // The payload is used only when errorCode equals Config.CODE; otherwise the
                    // server's errorMsg is shown as a failure toast.
                    if (results.errorCode == Config.CODE) {
                        // Cleared before refilling so that repeated loads, such as the one after a
                        // cancel, do not append duplicates.
                        list.clear();
                        TodayDateBean todayDateBean = (TodayDateBean) results.result;
                        List<TodayDateBean.TomorrowBean.DetailsBeanX> details = todayDateBean.getTomorrow().getDetails();
                        // A null details list leaves the list empty instead of failing in addAll.
                        if (details != null) {
                            list.addAll(details);
                        }
                        adapter.setList(list);
                        adapter.notifyDataSetChanged();
                        String toDay = todayDateBean.getToDay().getDateTime();
                        String tomorrow = todayDateBean.getTomorrow().getDateTime();
                        // The Intent is never started; it only carries the two date strings, under
                        // the keys toDayDateTime and tomorrowDateTime, to any EventBus subscriber
                        // for Intent events.
                        Intent intent = new Intent();
                        intent.putExtra("toDayDateTime", toDay);
                        intent.putExtra("tomorrowDateTime", tomorrow);
                        EventBus.getDefault().post(intent);

                        // Example: three details hide the empty layout and show the list; zero
                        // details or a null list do the reverse.
                        if (details != null) {

                            if (details.size() > 0) {
                                RTLayput.setVisibility(View.GONE);
                                mRVTomorrow.setVisibility(View.VISIBLE);
                            } else {
                                RTLayput.setVisibility(View.VISIBLE);
                                mRVTomorrow.setVisibility(View.GONE);
                            }
                        } else {
                            RTLayput.setVisibility(View.VISIBLE);
                            mRVTomorrow.setVisibility(View.GONE);
                        }

                    } else {
                        CommonUI.showFailToast(getActivity(), response.body().errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<TodayDateBean>> call, Throwable t) {
                // On failure only the dialog is dismissed; the list and the visibility of both
                // views stay as they were.
                dismissProgressDialog();
            }
        });


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both calls are cancelled before unbinding so their callbacks do not touch view fields
        // that unbind is about to clear.
        if (mDate != null) {
            mDate.cancel();
        }
        if (mCancel != null) {
            mCancel.cancel();
        }
        // mUnbinder is nulled after unbinding so this block runs once per bind.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }

    }

    @Override
    public void OnCancel(int pickupAreaId, String batchNo) {
        setCancel(pickupAreaId, batchNo);

    }

    /**
     * Sends a cancel request for one batch, identified by pickup area and batch number, and
     * reloads tomorrow's list when it succeeds.
     */
    public void setCancel(int pickupAreaId, String batchNo) {
        showProgressDialog();
        mCancelBean = new AppointmentApplyBean();
        mCancelBean.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        // The request bean carries the area id as text, so 7 becomes "7".
        mCancelBean.pickupAreaId = pickupAreaId + "";
        mCancelBean.batchNo = batchNo;
        // Kept in mCancel so onDestroyView can cancel the request.
        mCancel = RestClient.getService().getCancel(RestClient.getData("/api/reserve/batch/cancel", mCancelBean));
        mCancel.enqueue(new retrofit2.Callback<Results<CancelReservationDateBean>>() {
            @Override
            public void onResponse(Call<Results<CancelReservationDateBean>> call, Response<Results<CancelReservationDateBean>> response) {
                Results results = response.body();
                // Dismissed before the body check, as in setDate, so the dialog closes on a null
                // body too.
                dismissProgressDialog();
                if (results != null) {
                    if (results.errorCode == Config.CODE) {
                        // reload the list after a successful cancellation
                        setDate();
                    } else {
                        CommonUI.showFailToast(getActivity(), response.body().errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<CancelReservationDateBean>> call, Throwable t) {
                // A failed cancel only dismisses the dialog; there is no reload and no message.
                dismissProgressDialog();
            }
        });


    }
}

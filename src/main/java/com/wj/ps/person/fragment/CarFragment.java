/*
 * Shows the signed-in driver's profile. onCreateView binds the layout's text views and then
 * requests driver details for the login name stored in preferences. On a successful reply, the
 * callback writes seven profile fields into those views. Tapping the phone number hands its
 * displayed text to AppUtil.startPh. onDestroyView unbinds the views and cancels the request if
 * one is held.
 */
package com.wj.ps.person.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.WelvaNix.Library.Utils.AppUtil;
import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.FreeTime;
import com.wj.ps.bean.request.User;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.service.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarFragment extends BaseFragment {


    @BindView(R.id.userId)
    TextView userId;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.userPhone)
    TextView userPhone;
    @BindView(R.id.carTypeName)
    TextView carTypeName;
    @BindView(R.id.userAddress)
    TextView userAddress;
    @BindView(R.id.catAreaNames)
    TextView catAreaNames;
    @BindView(R.id.carLicense)
    TextView carLicense;


    public CarFragment() {
    }

    public static CarFragment newInstance() {
        return new CarFragment();
    }

    /**
     * Small helper, so that each profile field is set with the same call inside the try block
     * below.
     */
    void setText(TextView textView, String text) {
        textView.setText(text);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // The request starts only after binding, because its callback writes into the bound views.
        queryDriverInfoList();
        return view;
    }

    /**
     * Kept so that onDestroyView can cancel the request.
     */
    Call<Results<User>> resultInfoList;

    void queryDriverInfoList() {
        FreeTime freeTime = new FreeTime();
        // The request carries only the login name stored under "loginName" in preferences.
        freeTime.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        //queryDriverDetail
        resultInfoList = RestClient.getService().queryDriverDetail(RestClient.getData("/api/user/driverinfo", freeTime));
        showProgressDialog();
        resultInfoList.enqueue(new Callback<Results<User>>() {
            @Override
            public void onResponse(Call<Results<User>> call, Response<Results<User>> response) {
                dismissProgressDialog();
                // With a null body, the callback only closes the dialog: no message is shown, and
                // the views keep their layout text.
                if (response.body() != null) {
                    Results<User> resultsRequest = response.body();
                    IsLogin(resultsRequest);
                    if (resultsRequest.isSuccess == true) {
                        User user = resultsRequest.result;
                        // An exception while filling the views, for example a NullPointerException
                        // from a null result, is printed and stops the filling at that field;
                        // views already set keep their new text.
                        try {

                            setText(userId, user.userNo);
                            setText(name, user.realName);
                            setText(userPhone, user.userPhone);
                            setText(carLicense, user.carLicense);
                            setText(carTypeName, user.carTypeName);
                            setText(userAddress, user.userAddress);
                            setText(catAreaNames, user.carAreaNames);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A failed reply shows the server's errorMsg for 2000 ms with the
                        // attention icon.
                        CommonUI.showSuccessIconToast(getActivity(), resultsRequest.errorMsg, 2000, R.drawable.ic_attention_bigger);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<User>> call, Throwable e) {
                // Transport failures log the message, close the dialog and show a fixed
                // network-error toast.
                LogUtils.e(e.getMessage());
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    private Unbinder mUnbinder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * The view fields are cleared by unbinding first, and then the request is cancelled if it is
     * still held.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        if (resultInfoList != null) {
            resultInfoList.cancel();
        }
    }

    @OnClick(R.id.userPhone)
    public void onClick() {
        // Passes the number as it is displayed, so before the reply arrives it uses whatever text
        // the layout put in the view.
        AppUtil.startPh(userPhone.getText().toString(), getActivity());
    }
}

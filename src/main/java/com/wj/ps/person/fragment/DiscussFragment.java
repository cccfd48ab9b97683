/*
 * Sends a typed objection for one send-car record. The record id arrives through newInstance and
 * is read back from the arguments in onCreateView. The submit button sends the id together with
 * the EditText's text and the stored login name. The reply is shown either as a success toast or
 * as the server's error message.
 */
package com.wj.ps.person.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.request.order.MesModel;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.service.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscussFragment extends BaseFragment {


    @BindView(R.id.newPass1)
    EditText newPass1;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    public DiscussFragment() {
        // Required empty public constructor
    }

    String sendCarId;

    /**
     * sendCarId is stored on the instance and in the arguments, so it survives recreation by the
     * system.
     */
    public static DiscussFragment newInstance(String sendCarId) {
        DiscussFragment fragment = new DiscussFragment();
        fragment.sendCarId = sendCarId;
        Bundle args = new Bundle();
        args.putString("sendCarId", sendCarId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_disc, container, false);
        // When the key is absent, the field keeps what newInstance set, or null for an instance
        // built through the empty constructor.
        if (getArguments() != null && getArguments().containsKey("sendCarId")) {
            sendCarId = getArguments().getString("sendCarId");
        }
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    private Unbinder mUnbinder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * Holds the latest request; each submit replaces it.
     */
    Call<Results<Token>> callOrder;

    /**
     * The parameter shadows the field of the same name; onClick passes the field's current value.
     */
    void callOrder_(String sendCarId) {
        showProgressDialog();
        MesModel model = new MesModel();
        model.sendCarId = sendCarId;
        // The text is read at click time and sent without any check, so an empty objection is
        // submitted too.
        model.objection = newPass1.getText().toString();
        model.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        callOrder = RestClient.getService().priceUpdate(RestClient.getData("/api/grab/order/takegoods", model));
        callOrder.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                // The body is read before the dialog closes, and it reaches IsLogin before the
                // null check below, so IsLogin may receive null.
                Results<Token> resultsRequest = response.body();
                dismissProgressDialog();

                IsLogin(resultsRequest);
                if (resultsRequest != null) {
                    if (resultsRequest.isSuccess) {
                        // Success shows a fixed confirmation for 3000 ms; a null body shows
                        // nothing.
                        CommonUI.showSuccessIconToast(getActivity(), "提货确认成功", 3000);

                    } else {
                        ToastUtils.showLong(resultsRequest.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable e) {
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }


    /**
     * Every click starts a new request; nothing here blocks a second submit while one is pending.
     */
    @OnClick(R.id.btn_submit)
    public void onClick() {
        callOrder_(sendCarId);
    }
}

/*
 * Changes the user's password. onClick reads the old, new and confirmation fields and rejects a
 * blank field or a mismatch with a failure toast. Otherwise it fills the shared login object with
 * the stored login name and the two passwords, then calls submit. submit posts that object to the
 * update-password path and, on a successful reply, passes the result to IsLogin; failures show the
 * server's message or a fixed one.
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
import com.WelvaNix.Library.Utils.StringUtils;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.request.login.Login;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.service.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasswordFragment extends BaseFragment {

    @BindView(R.id.oldPass)
    EditText oldPass;
    @BindView(R.id.newPass)
    EditText newPass;
    @BindView(R.id.newPass1)
    EditText newPass1;
    @BindView(R.id.btn_submit)
    Button btnSubmit;


    public PasswordFragment() { // Required empty public constructor
    }


    public static PasswordFragment newInstance() { return new PasswordFragment();
    }
    private Unbinder bind;
    /**
     * Path handed with the request body to RestClient.getData in submit.
     */
    private final String ACTION ="/api/user/updatePassword";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pass, container, false);
        bind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }

    /**
     * One instance is reused by every submit; onClick overwrites all three of its fields before
     * each call.
     */
    Login login= new Login();

    @OnClick(R.id.btn_submit)
    public void onClick() {
        String oldPassword = oldPass.getText().toString();
        String newPassword = newPass.getText().toString();
        String confirmPassword = newPass1.getText().toString();
        //检测密码合法性,修改成功后需要重新登陆

        if (StringUtils.isBlank(oldPassword)
        || StringUtils.isBlank(newPassword)
        || StringUtils.isBlank(confirmPassword)
        ){
            CommonUI.showFailToast(getContext(), R.string.update_pass_dialog);
            return;
        }
        // Exact match, so the confirmPassword sent below always equals newPassword.
        if (!newPassword.equals(confirmPassword)){
            CommonUI.showFailToast(getContext(), R.string.pass_dialog);
            return;
        }

        login.loginName  = PreferencesUtils.getString(getContext(), "loginName");
        // The old password goes in password and the confirmed new one in newPassword.
        login.password = oldPassword;
        login.newPassword = confirmPassword;
        submit();

    }

    Call<Results<Token>> callIsLogin;

    /**
     * Sends whatever login currently holds, so callers must fill it first, as onClick does.
     */
    public void submit() {
        callIsLogin = RestClient.getService().isLogin(RestClient.getData(ACTION, login));
        showProgressDialog();
        callIsLogin.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                dismissProgressDialog();
                // Non-2xx replies have a null body and show a failure message.
                if (response.body() != null) {
                    Results<Token> resultsRequest = response.body();
                    // errorCode is set to 999 on every non-null reply before success is checked,
                    // so IsLogin always receives that code.
                    resultsRequest.errorCode=999;
                    if (resultsRequest.isSuccess) {
                        //修改成功需要重新登陆
                        IsLogin(resultsRequest);
                    } else {
                        // A refused change shows the server's errorMsg and leaves the fields as
                        // typed.
                        ToastUtils.showLong(resultsRequest.errorMsg);
                    }
                } else {
                    ToastUtils.showLong("修改密码失败");
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable e) {
                // Transport failures log the message, close the dialog and show a fixed
                // network-error toast.
                LogUtils.e(e.getMessage());
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

}

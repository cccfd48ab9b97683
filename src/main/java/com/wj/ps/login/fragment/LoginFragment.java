package com.wj.ps.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.wj.ps.R;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.login.LoadingActivity;
import com.wj.ps.person.ForgetPasswordActivity;
import com.wj.ps.register.RegisterActivity;

/**
 * 登录页：手机号和密码交给 LoadingActivity.submit；“注册”打开 RegisterActivity；
 * “忘记密码”打开 ForgetPasswordActivity，带上已输入的手机号
 */
public class LoginFragment extends BaseFragment {

    EditText mName;
    EditText mPass;
    /** The phone saved under "loginName" when the field last took it. */
    String savedName;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        mName = view.findViewById(R.id.loginName);
        mPass = view.findViewById(R.id.password);
        savedName = PreferencesUtils.getString(getContext(), "loginName");
        mName.setText(savedName);
        view.findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LoadingActivity) getActivity()).submit(mName.getText().toString().trim(), mPass.getText().toString().trim(), false);
            }
        });
        view.findViewById(R.id.register).setOnClickListener(v -> startActivity(new Intent(getActivity(), RegisterActivity.class)));
        view.findViewById(R.id.forgetPassword).setOnClickListener(v -> startActivity(new Intent(getActivity(), ForgetPasswordActivity.class)
                .putExtra("phone", mName.getText().toString().trim())));
        return view;
    }

    /** A phone saved meanwhile (注册 keeps the new driver's) fills the field on return; else what was typed stays. */
    @Override
    public void onResume() {
        super.onResume();
        String saved = PreferencesUtils.getString(getContext(), "loginName");
        if (!TextUtils.equals(saved, savedName)) {
            savedName = saved;
            mName.setText(saved);
        }
    }
}

package com.telmevik.ebeauty.fragments.register;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telmevik.ebeauty.network.serviceimpl.LoginRequest;
import com.telmevik.ebeauty.util.ToastUtil;
import com.telmevik.ebeauty.util.ValidationUtil;

final class LoginFragment$3 implements View.OnClickListener
{
    final LoginFragment fragment;

    LoginFragment$3(LoginFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        // The phone is checked before the password; the first failure shows a toast and returns,
        // so no loading indicator or request starts.
        if (!ValidationUtil.checkPhone(fragment.phoneEditText, true))
        {
            ToastUtil.show(fragment.getContext(), "请填写正确的手机号码", 2000);
            return;
        }
        if (!ValidationUtil.checkNotEmpty(fragment.passwordEditText, true))
        {
            ToastUtil.show(fragment.getContext(), "密码不能为空", 2000);
            return;
        }
        // Loading is shown, then the soft keyboard is hidden using the password field's window
        // token before the request is sent.
        fragment.showLoading();
        ((InputMethodManager)fragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(fragment.passwordEditText.getWindowToken(), 0);
        // Both values are trimmed, so surrounding spaces never reach the server.
        LoginRequest loginRequest = new LoginRequest(
                fragment.phoneEditText.getText().toString().trim(),
                fragment.passwordEditText.getText().toString().trim()
        );
        fragment.getSpiceManager().execute(loginRequest, "", -1L, new LoginFragment$3$1(this, fragment.getActivity()));
    }
}

package com.telmevik.ebeauty.fragments.register;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.network.serviceimpl.LoginConfirmRequest;

final class LoginConfirmFragment$3 implements View.OnClickListener
{
    private LoginConfirmFragment fragment;

    LoginConfirmFragment$3(LoginConfirmFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        // An empty code shows an error toast and returns before any loading indicator or request
        // starts.
        if(this.fragment.codeEditText.getText().toString().length() <= 0) {
            Toast.makeText(fragment.getActivity(), R.string.phone_code_error, Toast.LENGTH_SHORT).show();
            return;
        } else {
            // Loading is shown here; the result listener has to call stopLoading on every outcome.
            fragment.showLoading();
            Intent intent = fragment.getActivity().getIntent();
            // The password comes from the "pwd_number" extra this screen was launched with and is
            // passed on so a retry can relaunch with it.
            final String pwd = intent.getStringExtra("pwd_number");

            final LoginConfirmRequest confirmRequest = new LoginConfirmRequest(
                    fragment.phoneEditText.getText().toString().trim(),
                    pwd,
                    fragment.codeEditText.getText().toString().trim()
            );

            this.fragment.getSpiceManager()
                    .execute(confirmRequest, "", -1L, new LoginConfirmFragment$4(this.fragment, fragment.getActivity(), pwd));
        }
    }
}

package com.telmevik.ebeauty.fragments.register;

import android.os.CountDownTimer;
import android.view.View;

import com.telmevik.ebeauty.network.serviceimpl.RegCodeRequest;

final class LoginConfirmFragment$2 implements View.OnClickListener
{

    private CountDownTimer timer;
    final LoginConfirmFragment fragment;

    LoginConfirmFragment$2(LoginConfirmFragment fragment, CountDownTimer timer)
    {
        this.fragment = fragment;
        this.timer = timer;
    }

    @Override
    public final void onClick(View view)
    {
        // The countdown starts before the request is sent, so the button locks even if the request
        // later fails.
        this.timer.start();
        // The code is requested for the trimmed current field value, which the user may have
        // edited after it was prefilled.
        RegCodeRequest request = new RegCodeRequest(
                fragment.phoneEditText.getText().toString().trim()
        );
        fragment.getSpiceManager().execute(request, "", -1L, new LoginConfirmFragment$2$1(this, fragment.getActivity()));
    }
}

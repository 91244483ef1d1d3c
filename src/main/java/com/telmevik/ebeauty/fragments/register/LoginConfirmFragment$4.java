package com.telmevik.ebeauty.fragments.register;

import android.content.Context;
import android.content.Intent;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.entity.AEBMember;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.network.util.ResultCodes;
import com.telmevik.ebeauty.ui.activity.FillinfoActivity;
import com.telmevik.ebeauty.ui.activity.HomeActivity;
import com.telmevik.ebeauty.ui.activity.LoginConfirmActivity;

/**
 * Handles the confirmation result; every handled outcome stops the loading indicator first.
 */
final class LoginConfirmFragment$4 extends ApiRequestListener
{
    private LoginConfirmFragment fragment;
    private String password;

    LoginConfirmFragment$4(LoginConfirmFragment fragment, Context context, String pwd)
    {
        super(context);
        this.fragment = fragment;
        password = pwd;
    }

    @Override
    public final void handleError(int code, String message)
    {
        fragment.stopLoading();
        // Only CODE_NO_ACTION relaunches the confirm screen with the same trimmed phone and
        // password; other error codes only stop loading here.
        if (code == ResultCodes.CODE_NO_ACTION.intValue())
        {
            Intent intent = new Intent(EBApplication.getInstance(), LoginConfirmActivity.class);
            intent.putExtra("phone_number", this.fragment.phoneEditText.getText().toString().trim());
            intent.putExtra("pwd_number", password.trim());
            this.fragment.startActivity(intent);
        }
    }

    @Override
    public final void handleSuccess(Object result)
    {
        AEBMember member = (AEBMember) result;
        fragment.stopLoading();
        // The previous member is cleared before the new one is saved, and the session token is
        // stored under "user.token".
        EBApplication.getInstance().clearMember();
        EBApplication.getInstance().saveMember(member);
        EBApplication.getInstance().saveConfig("user.token", member.getToken());
        // Members not yet activated go to FillinfoActivity and return early, so no USER_CHANGE
        // broadcast is sent and this activity stays open.
        if (!member.getIsActivated())
        {
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), FillinfoActivity.class));
            return;
        }
        Intent intent = new Intent("com.telmevik.ebeauty.USER_CHANGE");
        this.fragment.getActivity().sendBroadcast(intent);
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), HomeActivity.class));
        this.fragment.getActivity().finish();
    }

    @Override
    public final void onRequestFailure(SpiceException spiceException)
    {
        // Request failures also stop loading, after the default handling.
        super.onRequestFailure(spiceException);
        fragment.stopLoading();
    }
}

package com.telmevik.ebeauty.fragments.register;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.tencent.android.tpush.XGPushConfig;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.entity.AEBMember;
import com.telmevik.ebeauty.network.serviceimpl.ClientIdBindRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.network.util.ResultCodes;
import com.telmevik.ebeauty.ui.activity.FillinfoActivity;
import com.telmevik.ebeauty.ui.activity.HomeActivity;
import com.telmevik.ebeauty.ui.activity.LoginConfirmActivity;
import com.telmevik.ebeauty.util.ToastUtil;

/**
 * Handles the login result; each handled path stops the loading indicator before anything else.
 */
final class LoginFragment$3$1 extends ApiRequestListener {
    private LoginFragment$3 clickListener;

    LoginFragment$3$1(LoginFragment$3 clickListener, Context context) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public final void handleError(int code, String message)
    {
        clickListener.fragment.stopLoading();
        // On CODE_NO_ACTION the trimmed phone and password go to LoginConfirmActivity as
        // "phone_number" and "pwd_number", and this activity finishes.
        if (code == ResultCodes.CODE_NO_ACTION.intValue())
        {
            Intent intent = new Intent(EBApplication.getInstance(), LoginConfirmActivity.class);
            intent.putExtra("phone_number", clickListener.fragment.phoneEditText.getText().toString().trim());
            intent.putExtra("pwd_number", clickListener.fragment.passwordEditText.getText().toString().trim());
            clickListener.fragment.startActivity(intent);
            clickListener.fragment.getActivity().finish();
        }
        else
        {
            // Any other error code shows the server message for 2000 ms and leaves the user on
            // this screen.
            ToastUtil.show(clickListener.fragment.getContext(), message, 2000);
        }
    }


    @Override
    public final void handleSuccess(Object result)
    {
        AEBMember member = (AEBMember) result;
        clickListener.fragment.stopLoading();
        // Clearing before saving keeps no fields of a previously signed-in member.
        EBApplication.getInstance().clearMember();
        EBApplication.getInstance().saveMember(member);
        EBApplication.getInstance().saveConfig("user.token", member.getToken());
        final Long memberId = member.getId();
        final String phoneNumber = member.getPhone();
        // Push binding is attempted only for a positive member id.
        if (memberId.longValue() > 0L)
        {
            clickListener.fragment.getContext();
            String configXgToken = EBApplication.getInstance().getConfig("user.xg.token");
            if ((TextUtils.isEmpty(configXgToken)) || (!configXgToken.contains("" + phoneNumber)))
                TextUtils.isEmpty(phoneNumber);
            // Bind the push token to the member when none has been stored yet
            final String clientToken = XGPushConfig.getToken(clickListener.fragment.getContext());
            // Binds only when no push token is stored yet and the push service has issued one; the
            // token itself is saved only after the server accepts the binding.
            if ((TextUtils.isEmpty(EBApplication.getInstance().getConfig("user.xg.token"))) && (!TextUtils.isEmpty(clientToken)))
            {
                ClientIdBindRequest bindRequest = new ClientIdBindRequest(memberId, clientToken);
                clickListener.fragment.getSpiceManager().execute(bindRequest, "", -1L, new LoginFragment$4(clickListener.fragment, clickListener.fragment.getContext(), clientToken));
            }
        }
        // Members not yet activated go to FillinfoActivity and return early: no USER_CHANGE
        // broadcast, and this activity is not finished.
        if (!member.getIsActivated())
        {
            clickListener.fragment.startActivity(new Intent(clickListener.fragment.getActivity(), FillinfoActivity.class));
            return;
        }
        // For activated members, receivers are told the user changed, then home opens and the
        // login activity closes.
        Intent intent = new Intent("com.telmevik.ebeauty.USER_CHANGE");
        clickListener.fragment.getActivity().sendBroadcast(intent);
        clickListener.fragment.startActivity(new Intent(clickListener.fragment.getActivity(), HomeActivity.class));
        clickListener.fragment.getActivity().finish();
    }

    @Override
    public final void onRequestFailure(SpiceException spiceException)
    {
        super.onRequestFailure(spiceException);
        clickListener.fragment.stopLoading();
    }
}

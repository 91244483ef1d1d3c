package com.telmevik.ebeauty.fragments.register;

import android.content.Context;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.network.util.ApiRequestListener;

/**
 * Result of binding the push token to the member. Only success stores the token; errors and
 * failures keep the default handling and store nothing.
 */
final class LoginFragment$4 extends ApiRequestListener {
    private String token;
    private LoginFragment fragment;
    LoginFragment$4(LoginFragment fragment, Context context, String token)
    {
        super(context);
        this.fragment = fragment;
        this.token = token;
    }

    @Override
    public final void handleError(int code, String message)
    {
        super.handleError(code, message);
    }

    @Override
    public final void handleSuccess(Object result)
    {
        EBApplication.getInstance().saveXgToken(this.token);
    }

    @Override
    public final void onRequestFailure(SpiceException spiceException)
    {
        super.onRequestFailure(spiceException);
    }
}

/*
 * Adds headers to every outgoing request: the app version under "AppVersion", and the stored user
 * token under "token" when one exists. The token is read from the application config on each call,
 * so a login or logout takes effect on the next request without rebuilding the adapter.
 */
package com.telmevik.ebeauty.network.retrofit;

import android.content.Context;
import android.text.TextUtils;

import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.util.ActivityUtil;

import a.a.a.a_2;
import retrofit.RequestInterceptor;

/**
 * A {@link RequestInterceptor} that adds the auth token and the app version to the header of any requests.
 */
public final class AuthHeaderInterceptor implements RequestInterceptor
{
    private Context context;

    public AuthHeaderInterceptor(Context context)
    {
        this.context = context;
    }


    @Override
    public final void intercept(RequestFacade request)
    {
        String token = EBApplication.getInstance().getConfig("user.token");
        String appVersion = ActivityUtil.getAppVersion(context);
        // The log line shows only whether a token exists, never its value.
        a_2.d("token:" + (TextUtils.isEmpty(token) ? "none" : "***"));
        if (!TextUtils.isEmpty(token))
        {
            request.addHeader("token", token);
        }

        request.addHeader("AppVersion", appVersion);
    }

}

package com.telmevik.ebeauty.network.retrofit;

import android.content.Context;

import com.telmevik.ebeauty.util.ActivityUtil;

import retrofit.RequestInterceptor;

/**
 * A {@link RequestInterceptor} that adds the app version to the header of any requests.
 */
public final class AppVersionInterceptor implements RequestInterceptor
{
    private Context context;

    /**
     * The context is kept so the version can be looked up on each request.
     */
    public AppVersionInterceptor(Context context)
    {
        this.context = context;
    }


    @Override
    public final void intercept(RequestFacade request)
    {
        // Looked up per request rather than cached at construction.
        String appVersion = ActivityUtil.getAppVersion(context);

        request.addHeader("AppVersion", appVersion);
    }

}

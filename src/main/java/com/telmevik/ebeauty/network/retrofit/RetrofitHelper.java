/*
 * Builds RestAdapter builders that share a Gson converter, an SslOkClient and a log level tied to
 * the debuggable flag, and differ only in their request interceptor: one adds the app version
 * alone, the other adds the auth token as well. Each call creates fresh interceptor and client
 * objects.
 */
package com.telmevik.ebeauty.network.retrofit;

import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.network.ssl.SslOkClient;
import com.telmevik.ebeauty.util.GsonResponseConverter;

import android.content.pm.ApplicationInfo;

import retrofit.RestAdapter;

public class RetrofitHelper
{
    private static final String BASE_URL = "https://app.example:8443/EBeautyApp/rest";

    public static RestAdapter.Builder createApiNoAuthRestAdapter(RestAdapter.Builder builder)
    {
        RestAdapter.Builder builder1 = createBaseRestAdapter(builder);
        builder1.setEndpoint(BASE_URL).setRequestInterceptor(new AppVersionInterceptor(EBApplication.getInstance()));

        return builder1;
    }

    public static RestAdapter.Builder createApiRestAdapter(RestAdapter.Builder builder)
    {
        RestAdapter.Builder builder1 = createBaseRestAdapter(builder);
        builder1.setEndpoint(BASE_URL).setRequestInterceptor(new AuthHeaderInterceptor(EBApplication.getInstance()));

        return builder1;
    }

    public static RestAdapter.Builder createBaseRestAdapter(RestAdapter.Builder builder)
    {
        // A null builder is replaced with a new one, which is how NetworkService calls both
        // helpers.
        if (builder == null)
        {
            builder = new RestAdapter.Builder();
        }

        builder.setConverter(new GsonResponseConverter());

        builder.setClient(new SslOkClient(EBApplication.getInstance()));

        // FLAG_DEBUGGABLE is set for debuggable builds, which then log full requests and
        // responses; other builds log nothing.
        boolean debuggable = (EBApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        builder.setLogLevel(debuggable ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE);
        return builder;
    }
}

/*
 * Configures the RoboSpice service. The default adapter comes from the authenticated helper
 * builder, results are cached through a Retrofit object persister using the service's converter,
 * and on creation CourseCatalogApi is added as a Retrofit interface while EbeautyApi gets its own
 * separately built adapter.
 */
package com.telmevik.ebeauty.network.robospice;

import android.app.Application;

import com.octo.android.robospice.persistence.CacheManager;
import com.octo.android.robospice.persistence.exception.CacheCreationException;
import com.octo.android.robospice.persistence.retrofit.RetrofitObjectPersisterFactory;
import com.telmevik.ebeauty.network.api.CourseCatalogApi;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.retrofit.RetrofitHelper;

import retrofit.RestAdapter;

public class NetworkService extends BaseNetworkService
{
    @Override
    protected final RestAdapter.Builder createAdapterBuilder()
    {
        return RetrofitHelper.createApiRestAdapter(null);
    }

    @Override
    public CacheManager createCacheManager(Application application) throws CacheCreationException
    {
        CacheManager cacheManager = new CacheManager();
        cacheManager.addPersister(new RetrofitObjectPersisterFactory(application, getConverter()));

        return cacheManager;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        addRetrofitInterface(CourseCatalogApi.class);
        // This map entry is checked by getRetrofitService before it falls back to the default
        // adapter; it is built by the same helper, so it sends the same headers.
        registerRestAdapter(
                EbeautyApi.class,
                RetrofitHelper.createApiRestAdapter(null).build());
    }
}

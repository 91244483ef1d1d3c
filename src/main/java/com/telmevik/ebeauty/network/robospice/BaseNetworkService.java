package com.telmevik.ebeauty.network.robospice;

import com.octo.android.robospice.retrofit.RetrofitSpiceService;
import com.telmevik.ebeauty.util.GsonResponseConverter;

import java.util.HashMap;
import java.util.Map;

import retrofit.RestAdapter;
import retrofit.converter.Converter;

public abstract class BaseNetworkService extends RetrofitSpiceService
{
    /**
     * Creates the builder from which the default RestAdapter is built.
     */
    protected abstract RestAdapter.Builder createAdapterBuilder();

    private RestAdapter restAdapter;
    private Map<Class<?>, RestAdapter> adapterMap;

    /**
     * One proxy per interface. The first lookup fixes its adapter, so register adapters before
     * then.
     */
    private Map<Class<?>, Object> serviceCache = new HashMap<Class<?>, Object>();

    /**
     * If a service interface is to be used with a different RestAdapter other than
     * the default one from {@link #createRestAdapterBuilder()},
     * then it can be registered here
     */
    protected final void registerRestAdapter(Class<?> interfaceClass, RestAdapter adapter)
    {
        if(adapterMap == null)
        {
            adapterMap = new HashMap<Class<?>, RestAdapter>();
        }
        adapterMap.put(interfaceClass, adapter);
    }

    @Override
    protected Converter createConverter()
    {
        // Same Gson converter that RetrofitHelper sets on its builders; NetworkService also uses
        // it for cache persistence.
        return new GsonResponseConverter();
    }

    @Override
    protected RestAdapter.Builder createRestAdapterBuilder()
    {
        // The subclass builder is built once here as the default adapter and also returned to the
        // superclass.
        RestAdapter.Builder adapterBuilder = createAdapterBuilder();

        // create a default rest adapter
        restAdapter = adapterBuilder.build();
        return adapterBuilder;
    }

    /**
     * Overridden method from RetrofitSpiceService class that loads the service from registered
     * RestAdapters from the map, using the default RestAdapter if no API-specific RestAdapter
     * is found.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected <T> T getRetrofitService(Class<T> service)
    {
        T retrofitService = (T) serviceCache.get(service);
        if (retrofitService == null)
        {
            RestAdapter eachRestAdapter = null;

            // A registered adapter takes precedence over the default; restAdapter stays null until
            // createRestAdapterBuilder has run.
            if (adapterMap != null && adapterMap.containsKey(service))
            {
                eachRestAdapter = adapterMap.get(service);
            } else
            {
                eachRestAdapter = restAdapter;
            }

            retrofitService = eachRestAdapter.create(service);
            serviceCache.put(service, retrofitService);
        }
        return retrofitService;
    }

    @Override
    protected String getServerUrl()
    {
        // The endpoint is set on each builder, so no server URL is given here.
        return null;
    }


    @Override
    public void onCreate()
    {
        super.onCreate();
    }
}

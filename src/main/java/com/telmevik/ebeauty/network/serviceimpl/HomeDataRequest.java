/*
 * Calls CourseCatalogApi.getHomess with no arguments and returns its HomeResult, so every instance
 * makes the identical call.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.CourseCatalogApi;
import com.telmevik.ebeauty.network.api.HomeResult;

/**
 * 获取首页数据
 */
public final class HomeDataRequest extends RetrofitSpiceRequest<HomeResult, CourseCatalogApi> {

    public HomeDataRequest() {
        super(HomeResult.class, CourseCatalogApi.class);
    }

    @Override
    public HomeResult loadDataFromNetwork() {
        return getService().getHomess();
    }
}

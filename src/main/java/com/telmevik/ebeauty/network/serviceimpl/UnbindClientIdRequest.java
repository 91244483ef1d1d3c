/*
 * Removes a client id binding through CourseCatalogApi using a Long client id and no user id.
 * ClientIdBindRequest, by contrast, goes through EbeautyApi with a String id.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.CourseCatalogApi;
import com.telmevik.ebeauty.network.api.StringResult;

/**
 * 解除客户端ID绑定的请求类
 */
public final class UnbindClientIdRequest extends RetrofitSpiceRequest<StringResult, CourseCatalogApi> {

    private Long clientId;

    public UnbindClientIdRequest(Long clientId) {
        super(StringResult.class, CourseCatalogApi.class);
        this.clientId = clientId;
    }

    @Override
    public StringResult loadDataFromNetwork() {

        return getService().unBindClientId(this.clientId);
    }
}

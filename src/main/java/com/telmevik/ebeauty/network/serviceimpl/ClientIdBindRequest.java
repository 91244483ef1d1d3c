/*
 * Binds a client id to a user through EbeautyApi and returns a StringResult. Unlike most requests
 * here it has no no-arg constructor, so both values must be supplied up front.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.StringResult;

/**
 * 客户端ID绑定的请求类
 */
public final class ClientIdBindRequest extends RetrofitSpiceRequest<StringResult, EbeautyApi> {

    private Long userId;
    private String clientId;

    public ClientIdBindRequest(Long userId, String clientId) {
        super(StringResult.class, EbeautyApi.class);
        this.userId = userId;
        this.clientId = clientId;
    }

    @Override
    public StringResult loadDataFromNetwork() {

        return getService().bindClientId(this.userId, this.clientId);
    }
}

/*
 * Calls EbeautyApi.logout with only a user id and returns its StringResult.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import app.util.log.Logger;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.StringResult;

public final class LogoutRequest extends RetrofitSpiceRequest<StringResult, EbeautyApi> {

    public LogoutRequest() {
        super(StringResult.class, EbeautyApi.class);
    }

    public LogoutRequest(Long userId) {
        super(StringResult.class, EbeautyApi.class);
        this.userId = userId;
    }

    /**
     * Declared below the constructors but set by the second one. The no-argument constructor
     * leaves it null, and that null is what logout receives.
     */
    private Long userId;

    @Override
    public StringResult loadDataFromNetwork() {
        Logger.log("call logout service");
        return getService().logout(this.userId);
    }
}

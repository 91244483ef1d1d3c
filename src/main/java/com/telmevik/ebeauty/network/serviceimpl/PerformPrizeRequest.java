/*
 * Calls EbeautyApi.performPrize with a prize id and a user id and returns its StringResult. Both
 * ids are set only by the two-argument constructor, with the prize id first and the user id second
 * in the constructor and the service call alike.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import app.util.log.Logger;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.StringResult;

public final class PerformPrizeRequest extends RetrofitSpiceRequest<StringResult, EbeautyApi> {
    private Long prizeId;
    private Long userId;

    public PerformPrizeRequest() {
        super(StringResult.class, EbeautyApi.class);
    }

    public PerformPrizeRequest(Long prizeId, Long userId) {
        super(StringResult.class, EbeautyApi.class);
        this.prizeId = prizeId;
        this.userId = userId;
    }

    @Override
    public StringResult loadDataFromNetwork() {
        Logger.log("call perform prize request");
        return getService().performPrize(prizeId, userId);
    }
}

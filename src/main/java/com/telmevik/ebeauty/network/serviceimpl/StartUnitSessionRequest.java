/*
 * Calls EbeautyApi.startUnitSession with a unit id and a user id and returns a UnitSessionResult.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import app.util.log.Logger;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.UnitSessionResult;

public final class StartUnitSessionRequest extends RetrofitSpiceRequest<UnitSessionResult, EbeautyApi> {
    private Long unitId;
    private Long userId;

    public StartUnitSessionRequest() {
        super(UnitSessionResult.class, EbeautyApi.class);
    }

    /**
     * The first parameter, named id, is stored as unitId and goes first in the service call. The
     * no-argument constructor leaves both ids null.
     */
    public StartUnitSessionRequest(Long id, Long userId) {
        super(UnitSessionResult.class, EbeautyApi.class);
        this.unitId = id;
        this.userId = userId;
    }

    @Override
    public UnitSessionResult loadDataFromNetwork() {
        Logger.log("call start unit session service");
        return getService().startUnitSession(this.unitId, this.userId);
    }
}

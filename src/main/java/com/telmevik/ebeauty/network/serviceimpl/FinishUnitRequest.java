/*
 * Calls EbeautyApi.finishUnit with a session id and a unit id, declaring StringResult as the
 * result.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.StringResult;

import a.a.a.a_2;

public final class FinishUnitRequest extends RetrofitSpiceRequest
{
    private Long sessionId;
    private Long unitId;

    /**
     * The no-argument form leaves both ids null; no setter fills them later.
     */
    public FinishUnitRequest()
    {
        super(StringResult.class, EbeautyApi.class);
    }

    public FinishUnitRequest(Long sessionId, Long unitId)
    {
        super(StringResult.class, EbeautyApi.class);
        this.sessionId = sessionId;
        this.unitId = unitId;
    }

    @Override
    public final Object loadDataFromNetwork()
    {
        a_2.b("call finish unit session service");
        // Ids go in the same order the constructor takes them: session, then unit.
        return ((EbeautyApi) getService()).finishUnit(sessionId, unitId);
    }
}

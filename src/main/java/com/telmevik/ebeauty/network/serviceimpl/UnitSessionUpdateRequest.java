/*
 * Updates one unit session's score and status through EbeautyApi and returns a StringResult. The
 * session id, score, status and unit id are captured by the constructor and sent in that order to
 * updateUnitSession.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.StringResult;

import app.util.log.Logger;

/**
 * 小节更新请求
 */
public final class UnitSessionUpdateRequest extends RetrofitSpiceRequest<StringResult, EbeautyApi> {

    private Long sessionId;
    /**
     * Held as a nullable Double and forwarded without rounding or range checks.
     */
    private Double score;
    private Integer status;
    private Long unitId;

    public UnitSessionUpdateRequest() {
        super(StringResult.class, EbeautyApi.class);
    }

    public UnitSessionUpdateRequest(Long sessionId, Double score, Integer status, Long unitId) {
        super(StringResult.class, EbeautyApi.class);
        this.sessionId = sessionId;
        this.score = score;
        this.status = status;
        this.unitId = unitId;
    }

    @Override
    public StringResult loadDataFromNetwork() {
        Logger.info("call update session service");
        return getService().updateUnitSession(sessionId, score, status, unitId);
    }
}

/*
 * Calls EbeautyApi.getRecommendInfo with a recommend code, declaring StringResult as the result.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.StringResult;

import a.a.a.a_2;

public final class GetRecommendInfoRequest extends RetrofitSpiceRequest
{
    private String recommendCode;
    /**
     * The only constructor, so every instance carries the code given here, null included.
     */
    public GetRecommendInfoRequest(String recommendCode)
    {
        super(StringResult.class, EbeautyApi.class);
        this.recommendCode = recommendCode;
    }

    @Override
    public final Object loadDataFromNetwork()
    {
        a_2.b("call get AEBCoursePlanList item service");
        // The cast is needed because the raw superclass leaves getService() untyped.
        return ((EbeautyApi) getService()).getRecommendInfo(recommendCode);
    }
}

/*
 * Calls EbeautyApi.getAuthenticatioinInfo with no arguments, declaring StringResult as the result.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.StringResult;

import a.a.a.a_2;

public final class GetAuthenticationInfoRequest extends RetrofitSpiceRequest
{
    public GetAuthenticationInfoRequest()
    {
        super(StringResult.class, EbeautyApi.class);
    }

    @Override
    public final Object loadDataFromNetwork()
    {
        a_2.b("call get AEBCoursePlanList item service");
        // The request carries no user data itself; with the auth interceptor, the stored token
        // header is the only per-user input sent.
        return ((EbeautyApi) getService()).getAuthenticatioinInfo();
    }
}

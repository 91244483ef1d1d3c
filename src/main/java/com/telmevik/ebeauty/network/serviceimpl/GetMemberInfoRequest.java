/*
 * Calls EbeautyApi.getMemberInfo with a member id, declaring MemberResult as the result.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.MemberResult;

import a.a.a.a_2;

public final class GetMemberInfoRequest extends RetrofitSpiceRequest
{
    private Long memberId;

    /**
     * The no-argument form sends a null member id, since memberId has no setter.
     */
    public GetMemberInfoRequest()
    {
        super(MemberResult.class, EbeautyApi.class);
    }

    public GetMemberInfoRequest(Long memberId)
    {
        super(MemberResult.class, EbeautyApi.class);
        this.memberId = memberId;
    }

    @Override
    public final Object loadDataFromNetwork()
    {
        a_2.b("call get member info service");
        // getService() yields the EbeautyApi instance built from the adapter NetworkService
        // registers for that interface.
        return ((EbeautyApi) getService()).getMemberInfo(memberId);
    }
}

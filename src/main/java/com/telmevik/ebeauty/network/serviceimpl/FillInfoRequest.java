/*
 * Passes the six query values held by BaseQueryRequest to fillInfo and returns the MemberResult.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.telmevik.ebeauty.network.api.MemberResult;

import a.a.a.a_2;

public final class FillInfoRequest extends BaseQueryRequest
{
    public FillInfoRequest(Long id, String keyword, Integer pageNo, String type, Long startTime, Long endTime)
    {
        super(id, keyword, pageNo, type, startTime, endTime);
    }

    @Override
    public final MemberResult loadDataFromNetwork()
    {
        a_2.b("call fill info service");
        return getService().fillInfo(getId(), getKeyword(), getPageNo(), getType(), getStartTime(), getEndTime());
    }
}

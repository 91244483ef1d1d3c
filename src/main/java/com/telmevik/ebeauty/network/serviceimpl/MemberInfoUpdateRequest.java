/*
 * Updates member info by reading the six values stored through BaseQueryRequest's constructor back
 * through its getters. They are passed in the same order to updateMemberInfo, which returns a
 * MemberResult.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.telmevik.ebeauty.network.api.MemberResult;

import app.util.log.Logger;

/**
 * 会员信息更新请求类
 */
public final class MemberInfoUpdateRequest extends BaseQueryRequest {

    public MemberInfoUpdateRequest(Long id, String keyword, Integer pageNo, String type, Long startTime, Long endTime) {
        super(id, keyword, pageNo, type, startTime, endTime);
    }

    @Override
    public MemberResult loadDataFromNetwork() {
        Logger.info("call update member info service");
        return getService().updateMemberInfo(getId(), getKeyword(),
                getPageNo(), getType(), getStartTime(), getEndTime());
    }
}

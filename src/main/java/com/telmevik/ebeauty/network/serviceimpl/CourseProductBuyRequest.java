/*
 * Buys one course product for a user through EbeautyApi and returns a MemberAccountResult. The
 * user and product ids from the constructor go to buyCourseProductV1 when RoboSpice runs the
 * request.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.MemberAccountResult;

import app.util.log.Logger;

/**
 * 课程购买请求类
 */
public final class CourseProductBuyRequest extends RetrofitSpiceRequest<MemberAccountResult, EbeautyApi> {

    private Long userId;
    private Long courseProductId;

    /**
     * Leaves both ids null, and buyCourseProductV1 then receives them as null.
     */
    public CourseProductBuyRequest() {
        super(MemberAccountResult.class, EbeautyApi.class);
    }

    public CourseProductBuyRequest(Long userId, Long courseProductId) {
        super(MemberAccountResult.class, EbeautyApi.class);
        this.userId = userId;
        this.courseProductId = courseProductId;
    }

    @Override
    public MemberAccountResult loadDataFromNetwork() {
        Logger.info("call buy courseproduct service");
        return getService().buyCourseProductV1(userId, courseProductId);
    }
}

/*
 * Calls EbeautyApi.pay4CourseV1 with a user id, a course product id and a coupon id, in that
 * order, and returns its StringResult. All three are fixed at construction. The no-argument
 * constructor leaves them null, and any null, such as a null coupon id, is passed on unchanged.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import app.util.log.Logger;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.StringResult;

public final class Pay4CourseRequest extends RetrofitSpiceRequest<StringResult, EbeautyApi> {
    private Long userId;
    private Long courseProductId;
    private Long couponId;

    public Pay4CourseRequest() {
        super(StringResult.class, EbeautyApi.class);
    }

    public Pay4CourseRequest(Long userId, Long courseProductId, Long couponId) {
        super(StringResult.class, EbeautyApi.class);
        this.userId = userId;
        this.courseProductId = courseProductId;
        this.couponId = couponId;
    }

    @Override
    public StringResult loadDataFromNetwork() {
        Logger.log("call get AEBCoursePlanList item service");
        return getService().pay4CourseV1(this.userId, this.courseProductId, this.couponId);
    }
}

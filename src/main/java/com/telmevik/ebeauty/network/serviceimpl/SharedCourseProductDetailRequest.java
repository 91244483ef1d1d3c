/*
 * Calls CourseCatalogApi.getSharedCourseProductDetail with only a course product id and returns a
 * SharedCourseProductDetailResult. No user id is sent, unlike in SerialCourseDetailRequest. The
 * no-argument constructor leaves the id null, and the call is then made with null.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import app.util.log.Logger;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.CourseCatalogApi;
import com.telmevik.ebeauty.network.api.SharedCourseProductDetailResult;

public final class SharedCourseProductDetailRequest extends RetrofitSpiceRequest<SharedCourseProductDetailResult, CourseCatalogApi> {
    private Long courseProductId;

    public SharedCourseProductDetailRequest() {
        super(SharedCourseProductDetailResult.class, CourseCatalogApi.class);
    }

    public SharedCourseProductDetailRequest(Long courseProductId) {
        super(SharedCourseProductDetailResult.class, CourseCatalogApi.class);
        this.courseProductId = courseProductId;
    }

    @Override
    public SharedCourseProductDetailResult loadDataFromNetwork() {
        Logger.log("call get sharedInfo Service");
        return getService().getSharedCourseProductDetail(this.courseProductId);
    }
}

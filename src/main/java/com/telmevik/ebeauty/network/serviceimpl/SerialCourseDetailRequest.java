/*
 * Calls CourseCatalogApi.getSerialCourseDetail with a course id and a user id and returns a
 * SerialCourseDetailResult. The ids are set once in the constructor and passed in the same order,
 * and the no-argument constructor sends both as null.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import app.util.log.Logger;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.CourseCatalogApi;
import com.telmevik.ebeauty.network.api.SerialCourseDetailResult;

public final class SerialCourseDetailRequest extends RetrofitSpiceRequest<SerialCourseDetailResult, CourseCatalogApi> {
    private Long courseId;
    private Long userId;

    public SerialCourseDetailRequest() {
        super(SerialCourseDetailResult.class, CourseCatalogApi.class);
    }

    public SerialCourseDetailRequest(Long courseId, Long userId) {
        super(SerialCourseDetailResult.class, CourseCatalogApi.class);
        this.courseId = courseId;
        this.userId = userId;
    }

    @Override
    public SerialCourseDetailResult loadDataFromNetwork() {
        Logger.log("call get serial course product service");
        return getService().getSerialCourseDetail(this.courseId, this.userId);
    }
}

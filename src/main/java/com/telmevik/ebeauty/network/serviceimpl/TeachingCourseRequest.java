/*
 * Calls EbeautyApi.getTeachingCourses and returns a CourseProductListResult, sending user id, page
 * number and page size in that order.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import app.util.log.Logger;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.CourseProductListResult;
import com.telmevik.ebeauty.network.api.EbeautyApi;

public final class TeachingCourseRequest extends RetrofitSpiceRequest<CourseProductListResult, EbeautyApi> {
    private Long lastId = 0L;
    private Integer pageNo;
    private Integer pageSize;
    private Long userId;

    public TeachingCourseRequest() {
        super(CourseProductListResult.class, EbeautyApi.class);
    }

    /**
     * The constructor takes page number, then page size (the parameter named pageIndex), then user
     * id, while the service call puts the user id first, so (1, 20, 7L) sends 7, 1, 20. The
     * no-argument constructor leaves all three null.
     */
    public TeachingCourseRequest(Integer pageNo, Integer pageIndex, Long userId) {
        super(CourseProductListResult.class, EbeautyApi.class);
        this.pageNo = pageNo;
        this.pageSize = pageIndex;
        this.userId = userId;
    }

    @Override
    public CourseProductListResult loadDataFromNetwork() {
        Logger.log("call teaching course service");
        return getService().getTeachingCourses(this.userId, this.pageNo, this.pageSize);
    }
}

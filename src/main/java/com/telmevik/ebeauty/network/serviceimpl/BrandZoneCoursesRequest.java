/*
 * Fetches the course products of one brand zone for a user through CourseCatalogApi. The two ids
 * captured by the constructor are the only inputs to getCourses4BrandZone.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.CourseCatalogApi;
import com.telmevik.ebeauty.network.api.CourseProductListResult;

/**
 * 品牌馆课程列表请求类
 */
public final class BrandZoneCoursesRequest extends RetrofitSpiceRequest<CourseProductListResult, CourseCatalogApi> {

    private Long userId;
    private Long brandZoneId;

    /**
     * With this constructor both ids stay null and are passed to getCourses4BrandZone as null.
     */
    public BrandZoneCoursesRequest() {
        super(CourseProductListResult.class, CourseCatalogApi.class);
    }

    public BrandZoneCoursesRequest(Long userId, Long brandZoneId) {
        super(CourseProductListResult.class, CourseCatalogApi.class);
        this.userId = userId;
        this.brandZoneId = brandZoneId;
    }

    @Override
    public CourseProductListResult loadDataFromNetwork() {

        return getService().getCourses4BrandZone(this.userId, this.brandZoneId);
    }
}

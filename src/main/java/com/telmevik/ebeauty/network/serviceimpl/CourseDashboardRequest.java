/*
 * Fetches dashboard data for one course through CourseCatalogApi, typed as a
 * RecommendationListResult. The only input is the course id given to the constructor.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.CourseCatalogApi;
import com.telmevik.ebeauty.network.api.RecommendationListResult;

import app.util.log.Logger;

/**
 * 课程管理记录信息请求类
 */
public final class CourseDashboardRequest extends RetrofitSpiceRequest<RecommendationListResult, CourseCatalogApi> {

    private Long courseId;

    /**
     * Without a course id the field is null, and getCourseDashboard receives null.
     */
    public CourseDashboardRequest() {
        super(RecommendationListResult.class, CourseCatalogApi.class);
    }

    public CourseDashboardRequest(Long courseId) {
        super(RecommendationListResult.class, CourseCatalogApi.class);
        this.courseId = courseId;
    }

    @Override
    public RecommendationListResult loadDataFromNetwork() {
        Logger.info("call course dashboard service");
        return getService().getCourseDashboard(courseId);
    }
}

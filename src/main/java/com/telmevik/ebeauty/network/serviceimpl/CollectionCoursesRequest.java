/*
 * Fetches the course products of one course collection for a user through CourseCatalogApi. The
 * two ids from the constructor are forwarded to getCourses4Collection.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.CourseCatalogApi;
import com.telmevik.ebeauty.network.api.CourseProductListResult;

/**
 * 课程集合的课程列表请求类
 */
public final class CollectionCoursesRequest extends RetrofitSpiceRequest<CourseProductListResult, CourseCatalogApi> {

    private Long userId;
    private Long collectionId;

    /**
     * Both ids remain null when built this way, and loadDataFromNetwork forwards them unchanged.
     */
    public CollectionCoursesRequest() {
        super(CourseProductListResult.class, CourseCatalogApi.class);
    }

    public CollectionCoursesRequest(Long userId, Long collectionId) {
        super(CourseProductListResult.class, CourseCatalogApi.class);
        this.userId = userId;
        this.collectionId = collectionId;
    }

    @Override
    public CourseProductListResult loadDataFromNetwork() {

        return getService().getCourses4Collection(this.userId, this.collectionId);
    }
}

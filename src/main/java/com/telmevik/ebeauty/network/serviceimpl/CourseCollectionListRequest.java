/*
 * Requests one page of course collections matching a keyword through CourseCatalogApi. The page
 * number, page size and keyword are fixed by the constructor and forwarded in that order to
 * getCourseCollectionList.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.CourseCatalogApi;
import com.telmevik.ebeauty.network.api.CourseCollectionListResult;

/**
 * 课程集合列表请求类
 */
public final class CourseCollectionListRequest extends RetrofitSpiceRequest<CourseCollectionListResult, CourseCatalogApi> {

    private Integer pageNo;
    private Integer pageSize;
    private String keyword;

    /**
     * The no-arg form leaves all three values null for the service call.
     */
    public CourseCollectionListRequest() {
        super(CourseCollectionListResult.class, CourseCatalogApi.class);
    }

    public CourseCollectionListRequest(Integer pageNo, Integer pageSize, String keyword) {
        super(CourseCollectionListResult.class, CourseCatalogApi.class);
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.keyword = keyword;
    }

    @Override
    public CourseCollectionListResult loadDataFromNetwork() {

        return getService().getCourseCollectionList(pageNo, pageSize, keyword);
    }
}

/*
 * Requests one page of a single teacher's courses for a user, filtered by keyword, through
 * CourseCatalogApi, and returns a CourseProductListResult.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.CourseCatalogApi;
import com.telmevik.ebeauty.network.api.CourseProductListResult;

/**
 * 美容明星或名师课程列表请求类
 */
public final class StarTeacherCoursesRequest extends RetrofitSpiceRequest<CourseProductListResult, CourseCatalogApi> {

    private Long userId;
    private Long teacherId;
    private Integer pageNo;
    private Integer pageSize;
    private String keyword;

    /**
     * The no-arg form leaves all five values null.
     */
    public StarTeacherCoursesRequest() {
        super(CourseProductListResult.class, CourseCatalogApi.class);
    }

    /**
     * The parameter order here (page, size, keyword, user, teacher) matches the order passed to
     * getCourses4StarTeacher, though the fields are declared in a different order.
     */
    public StarTeacherCoursesRequest(Integer pageNo, Integer pageSize, String keyword, Long userId, Long teacherId) {
        super(CourseProductListResult.class, CourseCatalogApi.class);
        this.userId = userId;
        this.teacherId = teacherId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.keyword = keyword;
    }

    @Override
    public CourseProductListResult loadDataFromNetwork() {
        return getService().getCourses4StarTeacher(pageNo, pageSize, keyword, userId, teacherId);
    }
}

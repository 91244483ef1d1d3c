/*
 * Base for paged enrollment list requests on EbeautyApi. It stores the page number, page size and
 * user id once and exposes them through final getters for the subclasses' loadDataFromNetwork.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.CourseEnrollmentListResult;
import com.telmevik.ebeauty.network.api.EbeautyApi;

/**
 * 旁听课程列表请求基类
 */
public abstract class EnrollmentRequestBase extends RetrofitSpiceRequest<CourseEnrollmentListResult, EbeautyApi> {

    private Integer pageNo;
    private Integer pageSize;
    private Long userId;

    /**
     * This is the only constructor, so every subclass must supply all three values, which are kept
     * unchecked.
     */
    public EnrollmentRequestBase(Integer pageNo, Integer pageSize, Long userId) {
        super(CourseEnrollmentListResult.class, EbeautyApi.class);
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.userId = userId;
    }

    public final Integer getPageNo() {
        return pageNo;
    }

    public final Integer getPageSize() {
        return pageSize;
    }

    public final Long getUserId() {
        return userId;
    }
}

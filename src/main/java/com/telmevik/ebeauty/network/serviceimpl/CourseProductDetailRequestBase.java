/*
 * Shared base for requests that return a single CourseProductResult from CourseCatalogApi. It
 * fixes the result and interface classes and stores the user and product ids, leaving
 * loadDataFromNetwork to subclasses.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.CourseCatalogApi;
import com.telmevik.ebeauty.network.api.CourseProductResult;

/**
 * 商品详情请求抽象基类
 */
public abstract class CourseProductDetailRequestBase extends RetrofitSpiceRequest<CourseProductResult, CourseCatalogApi> {

    private Long userId;
    private Long courseProductId;

    public CourseProductDetailRequestBase() {
        super(CourseProductResult.class, CourseCatalogApi.class);
    }

    public CourseProductDetailRequestBase(Long userId, Long courseProductId) {
        super(CourseProductResult.class, CourseCatalogApi.class);
        this.userId = userId;
        this.courseProductId = courseProductId;
    }

    /**
     * The getters are final, so subclasses can read the ids but cannot redefine how they are
     * obtained.
     */
    public final Long getUserId() {
        return userId;
    }

    public final Long getCourseProductId() {
        return courseProductId;
    }
}

/*
 * Base for paged course-product list requests on CourseCatalogApi. It holds the page, size, user
 * and category behind final getters and provides a default cache key. Subclasses supply
 * loadDataFromNetwork.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.CourseCatalogApi;
import com.telmevik.ebeauty.network.api.CourseProductListResult;

/**
 * 商品列表请求抽象基类
 */
public abstract class CourseProductRequestBase extends RetrofitSpiceRequest<CourseProductListResult, CourseCatalogApi> {

    private Integer pageNo;
    private Integer pageSize;
    private Long userId;
    /**
     * The 0L default holds only for the no-arg constructor. The four-argument constructor
     * overwrites it, with null if null is passed.
     */
    private Long categoryId = 0L;

    public CourseProductRequestBase() {
        super(CourseProductListResult.class, CourseCatalogApi.class);
    }

    public CourseProductRequestBase(Integer pageNo, Integer pageSize, Long userId, Long categoryId) {
        super(CourseProductListResult.class, CourseCatalogApi.class);
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.userId = userId;
        this.categoryId = categoryId;
    }

    public String cacheKey() {
        // Builds the key from the runtime class name plus the page, size and user, joined with no
        // separator. For example, pageNo 2, pageSize 10 and userId 7 append "2107".
        return this.getClass().getName() + this.pageNo + this.pageSize + this.userId;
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

    public final Long getCategoryId() {
        return categoryId;
    }
}

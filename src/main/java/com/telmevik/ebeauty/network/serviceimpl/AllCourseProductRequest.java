package com.telmevik.ebeauty.network.serviceimpl;

import com.telmevik.ebeauty.network.api.CourseProductListResult;

import app.util.log.Logger;

/**
 * 所有课程列表请求类
 */
public final class AllCourseProductRequest extends CourseProductRequestBase {

    private Integer sortType;
    private Integer sortOrder;
    private Boolean onlyAvailable;
    private String keyword;

    /**
     * The base constructor takes pageNo, pageSize, userId and categoryId in that order, which
     * differs from the order taken here.
     */
    public AllCourseProductRequest(Long userId, Integer pageNo, Integer pageSize, Integer sortType,
                                   Long categoryId, Integer sortOrder, Boolean onlyAvailable, String keyword) {
        super(pageNo, pageSize, userId, categoryId);
        this.sortType = sortType;
        this.sortOrder = sortOrder;
        this.onlyAvailable = onlyAvailable;
        this.keyword = keyword;
    }

    /**
     * Extends the base key with categoryId and the four filter fields, so requests that differ
     * only in those get separate keys. Each field is preceded by "_"; a null field appears as "null".
     */
    @Override
    public String cacheKey() {
        return this.getClass().getName() + "_" + this.getUserId() + "_" + this.getPageNo() + "_" + this.getPageSize() +
                "_" + this.getCategoryId() + "_" + this.sortType + "_" + this.sortOrder + "_" + this.onlyAvailable + "_" + this.keyword;
    }

    @Override
    public CourseProductListResult loadDataFromNetwork() {
        Logger.info("call get all course product service");
        return getService().getAllCourseProduct(getUserId(), getPageNo(), getPageSize(), getCategoryId(),
                sortType, sortOrder, onlyAvailable, keyword);
    }
}

/*
 * Fetches one course product's detail by reading the user and product ids kept by
 * CourseProductDetailRequestBase and passing them to getCourseProductDetail.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.telmevik.ebeauty.network.api.CourseProductResult;

import app.util.log.Logger;

/**
 * 课程商品详情请求类
 */
public final class CourseProductDetailRequest extends CourseProductDetailRequestBase {

    /**
     * Implicitly calls the base no-arg constructor, so both ids are null.
     */
    public CourseProductDetailRequest() {
    }

    public CourseProductDetailRequest(Long userId, Long courseProductId) {
        super(userId, courseProductId);
    }

    @Override
    public CourseProductResult loadDataFromNetwork() {
        Logger.info("get course product detail service");
        return getService().getCourseProductDetail(this.getUserId(), this.getCourseProductId());
    }
}

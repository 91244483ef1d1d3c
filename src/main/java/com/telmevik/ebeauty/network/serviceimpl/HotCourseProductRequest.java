package com.telmevik.ebeauty.network.serviceimpl;

import app.util.log.Logger;
import com.telmevik.ebeauty.network.api.CourseProductListResult;

public final class HotCourseProductRequest extends CourseProductRequestBase {

    public HotCourseProductRequest(Integer pageNo, Integer pageSize, Long userId, Long categoryId) {
        super(pageNo, pageSize, userId, categoryId);
    }

    @Override
    public CourseProductListResult loadDataFromNetwork() {
        Logger.log("get hot course product service");
        return getService().getHotCourseProducts(getUserId(), getPageNo(), getPageSize(), getCategoryId());
    }


    @Override
    public String cacheKey() {
        // The key is the class name followed by userId, pageNo, pageSize and categoryId, each preceded
        // by "_". For example, 5, 1, 10 and 3 append "_5_1_10_3", and a null value appends "_null".
        return getClass().getName() + "_" + getUserId() + "_" + getPageNo() + "_" + getPageSize() + "_" + getCategoryId();
    }
}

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
        // The key is the class name followed by userId, pageNo, pageSize and categoryId with no
        // separators. For example, 5, 1, 10 and 3 append "51103", and a null value appends "null".
        return getClass().getName() + getUserId() + getPageNo() + getPageSize() + getCategoryId();
    }
}

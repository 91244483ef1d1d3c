/*
 * Fetches one page of course products through getNewestCourseProducts. CourseProductRequestBase
 * holds the four values, which are sent as user id, page number, page size, category id rather
 * than in the constructor's page-first order.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import app.util.log.Logger;
import com.telmevik.ebeauty.network.api.CourseProductListResult;

public final class NewestCourseProductRequest extends CourseProductRequestBase {
    public NewestCourseProductRequest(Integer pageNo, Integer pageSize, Long userId, Long categoryId) {
        super(pageNo, pageSize, userId, categoryId);
    }

    @Override
    public CourseProductListResult loadDataFromNetwork() {
        Logger.log("call get newest course product service");
        return getService().getNewestCourseProducts(getUserId(), getPageNo(), getPageSize(), getCategoryId());
    }
}

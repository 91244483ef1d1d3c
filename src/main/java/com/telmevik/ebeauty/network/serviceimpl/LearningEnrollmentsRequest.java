/*
 * Fetches one page of a user's in-progress enrollments, sending the user, page and size from the
 * base class to getEnrollments4Learning.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.telmevik.ebeauty.network.api.CourseEnrollmentListResult;

/**
 * 已经在学习的旁听课程列表请求类
 */
public final class LearningEnrollmentsRequest extends EnrollmentRequestBase {

    public LearningEnrollmentsRequest(Integer pageNo, Integer pageSize, Long userId) {
        super(pageNo, pageSize, userId);
    }

    @Override
    public CourseEnrollmentListResult loadDataFromNetwork() {
        return getService().getEnrollments4Learning(getUserId(), getPageNo(), getPageSize());
    }
}

/*
 * Fetches one page of a user's course enrollments. EnrollmentRequestBase holds page number, page
 * size and user id, and getEnrollments receives them as user id, page number, page size.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.telmevik.ebeauty.network.api.CourseEnrollmentListResult;

public final class EnrollmentListRequest extends EnrollmentRequestBase {

    public EnrollmentListRequest(Integer pageNo, Integer pageSize, Long userId) {
        super(pageNo, pageSize, userId);
    }

    @Override
    public CourseEnrollmentListResult loadDataFromNetwork() {
        return getService().getEnrollments(getUserId(), getPageNo(), getPageSize());
    }
}

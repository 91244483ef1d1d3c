/*
 * Fetches a page of TaskCourseListResult from EbeautyApi.getPlanItems for a plan and member. The
 * constructor takes page number and page size first, then plan id and member id, and the service
 * call keeps that order. There is no no-argument constructor, so all four values are supplied,
 * though any may be null.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import app.util.log.Logger;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.TaskCourseListResult;

public final class PlanItemsRequest extends RetrofitSpiceRequest<TaskCourseListResult, EbeautyApi> {
    private Long planId;
    private Long memberId;
    private Integer pageNo;
    private Integer pageSize;

    public PlanItemsRequest(Integer pageNo, Integer pageSize, Long planId, Long memberId) {
        super(TaskCourseListResult.class, EbeautyApi.class);
        this.planId = planId;
        this.memberId = memberId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }


    @Override
    public TaskCourseListResult loadDataFromNetwork() {
        Logger.log("call get AEBCoursePlanList item service");
        return getService().getPlanItems(this.pageNo, this.pageSize, planId, memberId);
    }
}

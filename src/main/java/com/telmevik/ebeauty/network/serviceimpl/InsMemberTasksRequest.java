/*
 * Fetches tasks from EbeautyApi.getInsMemberTasks as an InstitutionTaskListResult. The plan id,
 * page number and member id are fixed in the constructor and passed in that same order, and no
 * page size is sent.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import app.util.log.Logger;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.InstitutionTaskListResult;

public final class InsMemberTasksRequest extends RetrofitSpiceRequest<InstitutionTaskListResult, EbeautyApi> {
    private Integer planId;
    private Integer pageNo;
    private Long memberId;

    public InsMemberTasksRequest(Integer planId, Integer pageNo, Long memberId) {
        super(InstitutionTaskListResult.class, EbeautyApi.class);
        this.planId = planId;
        this.pageNo = pageNo;
        this.memberId = memberId;
    }


    @Override
    public InstitutionTaskListResult loadDataFromNetwork() {
        Logger.log("call get AEBCoursePlanList item service");
        return getService().getInsMemberTasks(planId, pageNo, memberId);
    }
}

/*
 * Runs the accept-task call on EbeautyApi with a task id and a user id, declaring StringResult as
 * its result type.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.StringResult;

import a.a.a.a_2;

public final class AcceptTaskRequest extends RetrofitSpiceRequest
{
    private Long taskId;
    private Long userId;

    /**
     * Takes userId before taskId, the reverse of the order loadDataFromNetwork passes them to
     * acceptTask.
     */
    public AcceptTaskRequest(Long userId, Long taskId)
    {
        super(StringResult.class, EbeautyApi.class);
        this.taskId = taskId;
        this.userId = userId;
    }

    @Override
    public final Object loadDataFromNetwork()
    {
        a_2.b("call get AEBCoursePlanList item service");
        return ((EbeautyApi) getService()).acceptTask(taskId, userId);
    }
}

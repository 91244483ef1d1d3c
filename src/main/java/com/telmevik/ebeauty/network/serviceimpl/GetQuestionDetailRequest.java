/*
 * Calls EbeautyApi.getQuestionDetail for one question within a course, declaring
 * CourseQuestionResult as the result.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.CourseQuestionResult;
import com.telmevik.ebeauty.network.api.EbeautyApi;

import a.a.a.a_2;

public final class GetQuestionDetailRequest  extends RetrofitSpiceRequest
{
    private Long questionId;
    private Long courseId;

    /**
     * Leaves both ids null with no setter to fill them.
     */
    public GetQuestionDetailRequest()
    {
        super(CourseQuestionResult.class, EbeautyApi.class);
    }

    /**
     * Takes questionId first, but loadDataFromNetwork passes courseId first to getQuestionDetail.
     */
    public GetQuestionDetailRequest(Long questionId, Long courseId)
    {
        super(CourseQuestionResult.class, EbeautyApi.class);
        this.questionId = questionId;
        this.courseId = courseId;
    }

    @Override
    public final Object loadDataFromNetwork()
    {
        a_2.b("call get question detail service");
        return ((EbeautyApi) getService()).getQuestionDetail(courseId, questionId);
    }
}

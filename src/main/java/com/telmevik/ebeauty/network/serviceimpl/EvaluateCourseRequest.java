/*
 * Submits a score for a course within a session through EbeautyApi.evaluateCourse; the declared
 * result is a DoubleResult.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.DoubleResult;
import com.telmevik.ebeauty.network.api.EbeautyApi;

import a.a.a.a_2;

public final class EvaluateCourseRequest extends RetrofitSpiceRequest
{
    private Long courseId;
    private Long sessionId;
    private Integer score;

    /**
     * With no setters, an instance built here sends null for course, session and score.
     */
    public EvaluateCourseRequest()
    {
        super(DoubleResult.class, EbeautyApi.class);
    }

    public EvaluateCourseRequest(Long courseId, Long sessionId, Integer score)
    {
        super(DoubleResult.class, EbeautyApi.class);
        this.courseId = courseId;
        this.sessionId = sessionId;
        this.score = score;
    }

    @Override
    public final Object loadDataFromNetwork()
    {
        a_2.b("call evaluate course service");
        // Arguments go in constructor order: course id, session id, score.
        return ((EbeautyApi) getService()).evaluateCourse(courseId, sessionId, score);
    }
}

/*
 * Fetches a page of answers for a course through EbeautyApi.getAnswers, passing a user id and an
 * onlyMine flag along with paging values, and declares CourseQuestionAnswerListResult.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.CourseQuestionAnswerListResult;
import com.telmevik.ebeauty.network.api.EbeautyApi;

import a.a.a.a_2;

public final class GetAnswersRequest extends RetrofitSpiceRequest
{
    private Long courseId;
    private Long userId;
    private Integer page;
    private Integer pageSize;
    private Boolean onlyMine;

    /**
     * Leaves all five fields null; nothing sets them afterwards.
     */
    public GetAnswersRequest()
    {
        super(CourseQuestionAnswerListResult.class, EbeautyApi.class);
    }

    /**
     * Takes page and page size first, while the API call puts courseId first: courseId, page,
     * pageSize, userId, onlyMine.
     */
    public GetAnswersRequest(Integer page, Integer pageSize, Long courseId, Long userId, Boolean onlyMine)
    {
        super(CourseQuestionAnswerListResult.class, EbeautyApi.class);
        this.courseId = courseId;
        this.page = page;
        this.pageSize = pageSize;
        this.userId = userId;
        this.onlyMine = onlyMine;
    }

    @Override
    public final Object loadDataFromNetwork()
    {
        a_2.b("call get answers request");
        return ((EbeautyApi) getService()).getAnswers(courseId, page, pageSize, userId, onlyMine);
    }
}

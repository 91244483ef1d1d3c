/*
 * Calls EbeautyApi.getQuestions4Me for a course with paging, a user id and a keyword, declaring
 * CourseQuestionListResult; it matches GetQuestions4AllRequest except for the API method.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.CourseQuestionListResult;
import com.telmevik.ebeauty.network.api.EbeautyApi;

import a.a.a.a_2;

public final class GetQuestions4MeRequest extends RetrofitSpiceRequest
{
    private Long courseId;
    private Long userId;
    private Integer page;
    private Integer pageSize;
    private String keyword;

    /**
     * Leaves all five fields null; nothing sets them afterwards.
     */
    public GetQuestions4MeRequest()
    {
        super(CourseQuestionListResult.class, EbeautyApi.class);
    }

    /**
     * Constructor order is userId, courseId, page, pageSize, keyword; the API call reorders them
     * to courseId, page, pageSize, userId, keyword.
     */
    public GetQuestions4MeRequest(Long userId, Long courseId, Integer page, Integer pageSize, String keyword)
    {
        super(CourseQuestionListResult.class, EbeautyApi.class);
        this.userId = userId;
        this.courseId = courseId;
        this.page = page;
        this.pageSize = pageSize;
        this.keyword = keyword;
    }

    @Override
    public final Object loadDataFromNetwork()
    {
        a_2.b("call get question 4 me request");
        return ((EbeautyApi) getService()).getQuestions4Me(courseId, page, pageSize, userId, keyword);
    }
}

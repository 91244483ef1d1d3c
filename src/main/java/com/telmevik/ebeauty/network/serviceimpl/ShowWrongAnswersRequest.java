/*
 * Calls EbeautyApi.showWrongAnswers with a user id and a course id, in that order, and returns an
 * ExamQuestionAnswerListResult. ShowWrongDailyAnswersRequest has the same fields and constructors
 * and differs only in calling showWrongDailyAnswers.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import app.util.log.Logger;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.ExamQuestionAnswerListResult;

public final class ShowWrongAnswersRequest extends RetrofitSpiceRequest<ExamQuestionAnswerListResult, EbeautyApi> {

    private Long userId;

    private Long courseId;

    public ShowWrongAnswersRequest() {
        super(ExamQuestionAnswerListResult.class, EbeautyApi.class);
    }

    public ShowWrongAnswersRequest(Long userId, Long courseId) {
        super(ExamQuestionAnswerListResult.class, EbeautyApi.class);
        this.userId = userId;
        this.courseId = courseId;
    }

    @Override
    public ExamQuestionAnswerListResult loadDataFromNetwork() {
        Logger.log("call show wrong answer request");
        return getService().showWrongAnswers(userId, courseId);
    }
}

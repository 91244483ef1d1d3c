/*
 * Calls EbeautyApi.showWrongDailyAnswers with a user id and a course id, in that order, and
 * returns an ExamQuestionAnswerListResult. It has the same shape as ShowWrongAnswersRequest, and
 * both log the same text, so the log line alone does not show which of the two ran.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import app.util.log.Logger;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.ExamQuestionAnswerListResult;

public final class ShowWrongDailyAnswersRequest extends RetrofitSpiceRequest<ExamQuestionAnswerListResult, EbeautyApi> {

    private Long userId;

    private Long courseId;

    public ShowWrongDailyAnswersRequest() {
        super(ExamQuestionAnswerListResult.class, EbeautyApi.class);
    }

    public ShowWrongDailyAnswersRequest(Long userId, Long courseId) {
        super(ExamQuestionAnswerListResult.class, EbeautyApi.class);
        this.userId = userId;
        this.courseId = courseId;
    }

    @Override
    public ExamQuestionAnswerListResult loadDataFromNetwork() {
        Logger.log("call show wrong answer request");
        return getService().showWrongDailyAnswers(userId, courseId);
    }
}

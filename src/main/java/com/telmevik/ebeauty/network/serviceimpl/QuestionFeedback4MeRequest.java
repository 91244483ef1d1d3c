/*
 * Records a feedback choice on one question through EbeautyApi and returns a StringResult. The
 * question and feedback ids from the constructor are sent to updateQuestionFeedback4Me.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.StringResult;

import app.util.log.Logger;

/**
 * 问题反馈请求类
 */
public final class QuestionFeedback4MeRequest extends RetrofitSpiceRequest<StringResult, EbeautyApi> {

    private Long questionId;
    private Long feedbackId;

    /**
     * Leaves both ids null for the service call.
     */
    public QuestionFeedback4MeRequest() {
        super(StringResult.class, EbeautyApi.class);
    }

    public QuestionFeedback4MeRequest(Long questionId, Long feedbackId) {
        super(StringResult.class, EbeautyApi.class);
        this.questionId = questionId;
        this.feedbackId = feedbackId;
    }

    @Override
    public StringResult loadDataFromNetwork() {
        Logger.info("call update question feedback 4 me request");
        return getService().updateQuestionFeedback4Me(questionId, feedbackId);
    }
}

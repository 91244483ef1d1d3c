/*
 * Sends one answer-feedback update through the EbeautyApi service and yields the server's
 * StringResult. The answer id, feedback type and member id are fixed at construction and passed
 * unchanged to updateAnswerFeedback when RoboSpice runs loadDataFromNetwork.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.StringResult;

import app.util.log.Logger;

/**
 * 解答反馈更新请求类
 */
public final class AnswerFeedbackUpdateRequest extends RetrofitSpiceRequest<StringResult, EbeautyApi> {

    private Long answerId;
    private Integer feedbackType;
    private Long memberId;

    /**
     * Leaves all three fields null, so running this instance passes three nulls to
     * updateAnswerFeedback.
     */
    public AnswerFeedbackUpdateRequest() {
        super(StringResult.class, EbeautyApi.class);
    }

    public AnswerFeedbackUpdateRequest(Long answerId, Integer feedbackType, Long memberId) {
        super(StringResult.class, EbeautyApi.class);
        this.answerId = answerId;
        this.feedbackType = feedbackType;
        this.memberId = memberId;
    }

    @Override
    public StringResult loadDataFromNetwork() {
        Logger.info("call update answer feedback request");
        return getService().updateAnswerFeedback(answerId, feedbackType, memberId);
    }
}

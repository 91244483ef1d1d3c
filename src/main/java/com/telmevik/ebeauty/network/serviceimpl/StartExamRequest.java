/*
 * Calls EbeautyApi.startExam with an exam id and a user id and returns an
 * ExamSessionEnrollmentResult. Both ids are fixed at construction and sent in that order, and the
 * no-argument constructor sends two nulls.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import app.util.log.Logger;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.ExamSessionEnrollmentResult;

public final class StartExamRequest extends RetrofitSpiceRequest<ExamSessionEnrollmentResult, EbeautyApi> {
    private Long examId;
    private Long userId;

    public StartExamRequest() {
        super(ExamSessionEnrollmentResult.class, EbeautyApi.class);
    }

    public StartExamRequest(Long examId, Long userId) {
        super(ExamSessionEnrollmentResult.class, EbeautyApi.class);
        this.examId = examId;
        this.userId = userId;
    }

    @Override
    public ExamSessionEnrollmentResult loadDataFromNetwork() {
        Logger.log("call start exam service");
        return getService().startExam(this.examId, this.userId);
    }
}

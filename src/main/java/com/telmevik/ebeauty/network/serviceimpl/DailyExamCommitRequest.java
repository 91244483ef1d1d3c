/*
 * Submits a daily-practice exam through EbeautyApi and returns an ExamPaperAnswerResult. The
 * AEBDailyExamCommit given to the constructor is passed as-is to commitDailyExam.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.entity.AEBDailyExamCommit;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.ExamPaperAnswerResult;

import app.util.log.Logger;

/**
 * 每日一练测试提交请求类
 */
public final class DailyExamCommitRequest extends RetrofitSpiceRequest<ExamPaperAnswerResult, EbeautyApi> {

    private AEBDailyExamCommit dailyExam;

    /**
     * Leaves the exam null, so commitDailyExam would receive null.
     */
    public DailyExamCommitRequest() {
        super(ExamPaperAnswerResult.class, EbeautyApi.class);
    }

    public DailyExamCommitRequest(AEBDailyExamCommit dailyExam) {
        super(ExamPaperAnswerResult.class, EbeautyApi.class);
        this.dailyExam = dailyExam;
    }

    @Override
    public ExamPaperAnswerResult loadDataFromNetwork() {
        Logger.info("call examCommit service");
        // Writes the same log text as the course exam submit request, so log lines alone do not
        // tell the two apart.
        return getService().commitDailyExam(dailyExam);
    }
}

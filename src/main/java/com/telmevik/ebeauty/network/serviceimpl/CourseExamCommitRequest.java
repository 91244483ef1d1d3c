/*
 * Submits a filled-in course exam through EbeautyApi and yields an ExamPaperAnswerResult. The
 * AEBCourseExamCommit is held by reference and handed whole to commitExam.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.entity.AEBCourseExamCommit;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.ExamPaperAnswerResult;

import app.util.log.Logger;

/**
 * 课程测试提交请求类
 */
public final class CourseExamCommitRequest extends RetrofitSpiceRequest<ExamPaperAnswerResult, EbeautyApi> {

    /**
     * Stored as given, so whatever the caller changes in this object before the request runs is
     * what gets sent.
     */
    private AEBCourseExamCommit courseExam;

    public CourseExamCommitRequest() {
        super(ExamPaperAnswerResult.class, EbeautyApi.class);
    }

    public CourseExamCommitRequest(AEBCourseExamCommit courseExam) {
        super(ExamPaperAnswerResult.class, EbeautyApi.class);
        this.courseExam = courseExam;
    }

    @Override
    public ExamPaperAnswerResult loadDataFromNetwork() {
        Logger.info("call examCommit service");
        return getService().commitExam(this.courseExam);
    }
}

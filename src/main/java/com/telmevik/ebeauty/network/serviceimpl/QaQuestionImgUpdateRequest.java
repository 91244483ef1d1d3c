/*
 * Uploads the image of one Q&A question through EbeautyApi and returns a StringResult. It pairs
 * the question id with the Retrofit TypedFile given to the constructor.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.StringResult;

import app.util.log.Logger;

import retrofit.mime.TypedFile;

/**
 * 问题图片更新请求
 */
public final class QaQuestionImgUpdateRequest extends RetrofitSpiceRequest<StringResult, EbeautyApi> {

    private Long questionId;
    private TypedFile imageFile;

    /**
     * With no arguments, the question id and file are both null, and updateQAQuestionImg receives
     * them that way.
     */
    public QaQuestionImgUpdateRequest() {
        super(StringResult.class, EbeautyApi.class);
    }

    public QaQuestionImgUpdateRequest(Long questionId, TypedFile imageFile) {
        super(StringResult.class, EbeautyApi.class);
        this.questionId = questionId;
        this.imageFile = imageFile;
    }

    @Override
    public StringResult loadDataFromNetwork() {
        Logger.info("call update qa question img service");
        return getService().updateQAQuestionImg(questionId, imageFile);
    }
}

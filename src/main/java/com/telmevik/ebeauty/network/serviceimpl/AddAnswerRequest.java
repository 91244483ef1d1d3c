/*
 * Posts an answer to a question through EbeautyApi.addAnswer and returns its StringResult. The
 * constructor stores the answer id, question id and text, and loadDataFromNetwork, which RoboSpice
 * runs when the request is executed, copies them into a new AddAnswerItem and sends that item.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import app.util.log.Logger;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.entity.AddAnswerItem;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.StringResult;

public final class AddAnswerRequest extends RetrofitSpiceRequest<StringResult, EbeautyApi> {

    private Long id;
    private Long questionId;
    private String answerContent;

    /**
     * The no-argument constructor leaves all three fields null, and they are copied into the item
     * as null.
     */
    public AddAnswerRequest() {
        super(StringResult.class, EbeautyApi.class);
    }

    public AddAnswerRequest(Long id, Long questionId, String answerContent) {
        super(StringResult.class, EbeautyApi.class);
        this.id = id;
        this.questionId = questionId;
        this.answerContent = answerContent;
    }

    @Override
    public StringResult loadDataFromNetwork() {
        Logger.log("call perform prize request");
        AddAnswerItem item = new AddAnswerItem();
        item.setId(id);
        item.setAnswerContent(answerContent);
        item.setQuestionId(questionId);
        return getService().addAnswer(item);
    }
}

/*
 * Sends a question wrapper to EbeautyApi.addQuestion and declares StringResult as its result type.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.entity.AEBSimpleQAQuestionWrapper;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.StringResult;

import a.a.a.a_2;

public final class AddQuestionRequest extends RetrofitSpiceRequest
{
    private AEBSimpleQAQuestionWrapper question;

    /**
     * Leaves question null, and nothing in this class sets it later, so such a request passes null
     * to addQuestion.
     */
    public AddQuestionRequest()
    {
        super(StringResult.class, EbeautyApi.class);
    }

    public AddQuestionRequest(AEBSimpleQAQuestionWrapper question)
    {
        super(StringResult.class, EbeautyApi.class);
        this.question = question;
    }

    @Override
    public final Object loadDataFromNetwork()
    {
        a_2.b("call add question request");
        // The cast is needed because the class extends the raw RetrofitSpiceRequest, so
        // getService() returns Object.
        return ((EbeautyApi) getService()).addQuestion(question);
    }
}

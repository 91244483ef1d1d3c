/*
 * Calls EbeautyApi.subscriptKLV1 with a user id and then a knowledge id, both fixed at
 * construction, and returns a MemberAccountResult2 rather than a StringResult. Unlike most
 * requests here, it logs nothing before the call.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.MemberAccountResult2;

public final class SubscribeKnowledgeRequest extends RetrofitSpiceRequest<MemberAccountResult2, EbeautyApi> {


    private Long userId;

    private Long knowledgeId;

    public SubscribeKnowledgeRequest() {
        super(MemberAccountResult2.class, EbeautyApi.class);
    }

    public SubscribeKnowledgeRequest(Long userId, Long knowledgeId) {
        super(MemberAccountResult2.class, EbeautyApi.class);
        this.userId = userId;
        this.knowledgeId = knowledgeId;
    }


    @Override
    public MemberAccountResult2 loadDataFromNetwork() {
        return getService().subscriptKLV1(this.userId, this.knowledgeId);
    }
}

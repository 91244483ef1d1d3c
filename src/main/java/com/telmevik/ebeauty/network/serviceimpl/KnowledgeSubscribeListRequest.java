/*
 * Fetches a KnowledgeSubscriptionListResult from CourseCatalogApi. The request carries no
 * parameters, so loadDataFromNetwork only logs and then calls getKnowledgeSubscribeList with no
 * arguments.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import app.util.log.Logger;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.CourseCatalogApi;
import com.telmevik.ebeauty.network.api.KnowledgeSubscriptionListResult;

public final class KnowledgeSubscribeListRequest extends RetrofitSpiceRequest<KnowledgeSubscriptionListResult, CourseCatalogApi> {

    public KnowledgeSubscribeListRequest() {
        super(KnowledgeSubscriptionListResult.class, CourseCatalogApi.class);
    }


    @Override
    public KnowledgeSubscriptionListResult loadDataFromNetwork() {
        Logger.log("call get knowledge subscribe item list service");
        return getService().getKnowledgeSubscribeList();
    }
}

/*
 * Fetches the knowledge category list from CourseCatalogApi as a KnowledgeCategoryListResult, and
 * the request holds no state of its own.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import app.util.log.Logger;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.CourseCatalogApi;
import com.telmevik.ebeauty.network.api.KnowledgeCategoryListResult;

public final class KbKnowledgeCategoryRequest extends RetrofitSpiceRequest<KnowledgeCategoryListResult, CourseCatalogApi> {

    public KbKnowledgeCategoryRequest(){
        super(KnowledgeCategoryListResult.class, CourseCatalogApi.class);
    }

    @Override
    public KnowledgeCategoryListResult loadDataFromNetwork() {
        Logger.log("call getKBKnowledgeCategory service");
        // The service method's one argument is always passed as null, so every instance makes the
        // same call.
        return getService().getKBKnowledgeCategory(null);
    }
}

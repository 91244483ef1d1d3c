/*
 * Loads one knowledge item's detail as a StringResult from EbeautyApi, identified by an item id
 * and a parent id, sent in that order.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import app.util.log.Logger;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.StringResult;

public final class KnowledgeItemDetailRequest extends RetrofitSpiceRequest<StringResult, EbeautyApi> {
    private Long itemId;
    private Long parentId;

    /**
     * The no-argument constructor leaves both ids null, and loadDataFromNetwork then sends two
     * nulls.
     */
    public KnowledgeItemDetailRequest() {
        super(StringResult.class, EbeautyApi.class);
    }

    public KnowledgeItemDetailRequest(Long itemId, Long parentId) {
        super(StringResult.class, EbeautyApi.class);
        this.itemId = itemId;
        this.parentId = parentId;
    }

    @Override
    public StringResult loadDataFromNetwork() {
        Logger.log("call knowledgeItem detail service");
        return getService().getKnowledgeItemDetail(itemId, this.parentId);
    }
}

/*
 * Fetches a page of knowledge items between a start and an end time as a KnowledgeItemListResult
 * from EbeautyApi.getKnowledgeItems. The values are sent as page number, page size, start time,
 * end time.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import app.util.log.Logger;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.KnowledgeItemListResult;

public final class KnowledgeItemListRequest extends RetrofitSpiceRequest<KnowledgeItemListResult, EbeautyApi> {
    private Long startTime;
    private Long endTime;
    private Integer pageNo;
    private Integer pageSize;

    public KnowledgeItemListRequest(){
        super(KnowledgeItemListResult.class, EbeautyApi.class);
    }


    /**
     * The second parameter, named pageIndex, is stored as the page size, so (1, 20, s, e) asks for
     * page 1 with 20 items. The no-argument constructor leaves all four values null.
     */
    public KnowledgeItemListRequest(Integer pageNo, Integer pageIndex, Long startTime, Long endTime) {
        super(KnowledgeItemListResult.class, EbeautyApi.class);
        this.pageNo = pageNo;
        this.pageSize = pageIndex;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public KnowledgeItemListResult loadDataFromNetwork() {
        Logger.log("call get knowledgeItem list service");
        return getService().getKnowledgeItems(pageNo, this.pageSize, this.startTime, this.endTime);
    }
}

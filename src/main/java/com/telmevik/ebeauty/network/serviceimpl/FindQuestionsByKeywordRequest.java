/*
 * Searches questions by keyword through EbeautyApi and returns a QASearchResponse. The constructor
 * takes page number, page size, user id and keyword, and loadDataFromNetwork reorders them so the
 * keyword goes first, then page number, page size and user id.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import app.util.log.Logger;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.QASearchResponse;

public final class FindQuestionsByKeywordRequest extends RetrofitSpiceRequest<QASearchResponse, EbeautyApi> {
    private Integer pageNo;
    private Integer pageSize;
    private Long userId;
    private String keyword;

    public FindQuestionsByKeywordRequest(Integer pageNo, Integer pageSize, Long userId, String keyword) {
        super(QASearchResponse.class, EbeautyApi.class);
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.userId = userId;
        this.keyword = keyword;
    }


    @Override
    public QASearchResponse loadDataFromNetwork() {
        Logger.log("call get AEBCoursePlanList item service");
        return getService().findQuestionsByKeyword(keyword, pageNo, pageSize, userId);
    }
}

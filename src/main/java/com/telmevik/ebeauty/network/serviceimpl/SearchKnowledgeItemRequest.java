/*
 * Searches knowledge items by keyword within a category for a user, returning one page of
 * KnowledgeItemListResult from EbeautyApi.searchKnowledgeItem. The five values are fixed at
 * construction and sent when RoboSpice runs the request.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import app.util.log.Logger;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.KnowledgeItemListResult;

public final class SearchKnowledgeItemRequest extends RetrofitSpiceRequest<KnowledgeItemListResult, EbeautyApi> {
    private Integer pageNo;
    private Integer pageSize;
    private Long userId; // 用户ID
    private String keyword; // 查询关键字
    private Long categoryId; // 类别ID

    public SearchKnowledgeItemRequest() {
        super(KnowledgeItemListResult.class, EbeautyApi.class);
    }

    /**
     * The parameter order here is page number, page size, user id, category id, keyword. The
     * service call takes page number, page size, keyword, category id, user id, so callers must
     * follow this constructor's order, not the service's.
     */
    public SearchKnowledgeItemRequest(Integer pageNo,
                                      Integer pageSize,
                                      Long userId,
                                      Long categoryId,
                                      String keyword) {
        super(KnowledgeItemListResult.class, EbeautyApi.class);
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.userId = userId;
        this.keyword = keyword;
        this.categoryId = categoryId;
    }

    @Override
    public KnowledgeItemListResult loadDataFromNetwork() {
        Logger.log("call search kli service");
        // The reordering happens here: the keyword moves to third place and the user id to the
        // end.
        return getService().searchKnowledgeItem(pageNo,
                                                pageSize,
                                                keyword,
                                                categoryId,
                                                userId);
    }
}

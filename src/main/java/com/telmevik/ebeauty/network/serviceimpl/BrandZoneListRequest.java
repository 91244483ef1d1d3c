/*
 * Requests one page of brand zones for a user, filtered by keyword, through CourseCatalogApi. The
 * page number, page size, keyword and user id are stored once and forwarded in that same order to
 * getBrandZoneList.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.BrandZoneListResult;
import com.telmevik.ebeauty.network.api.CourseCatalogApi;

/**
 * 品牌馆列表请求类
 */
public final class BrandZoneListRequest extends RetrofitSpiceRequest<BrandZoneListResult, CourseCatalogApi> {

    private Integer pageNo;
    private Integer pageSize;
    private String keyword;
    private Long userId;

    /**
     * The no-arg form leaves every filter null, so getBrandZoneList receives four nulls.
     */
    public BrandZoneListRequest() {
        super(BrandZoneListResult.class, CourseCatalogApi.class);
    }

    public BrandZoneListRequest(Integer pageNo, Integer pageSize, String keyword, Long userId) {
        super(BrandZoneListResult.class, CourseCatalogApi.class);
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.keyword = keyword;
        this.userId = userId;
    }

    @Override
    public BrandZoneListResult loadDataFromNetwork() {
        return getService().getBrandZoneList(pageNo, pageSize, keyword, userId);
    }
}

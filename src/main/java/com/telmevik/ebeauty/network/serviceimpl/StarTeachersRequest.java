/*
 * Calls CourseCatalogApi.getStarTeachers with a page number, page size and keyword and returns a
 * MemberListResult. All three are fixed at construction, and the no-argument constructor leaves
 * them null.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.CourseCatalogApi;
import com.telmevik.ebeauty.network.api.MemberListResult;

public final class StarTeachersRequest extends RetrofitSpiceRequest<MemberListResult, CourseCatalogApi> {
    private Integer pageNo;
    private Integer pageSize;
    private String keyword;

    public StarTeachersRequest() {
        super(MemberListResult.class, CourseCatalogApi.class);
    }

    /**
     * The second parameter, named pageIndex, is stored as the page size, so (2, 10, "x") asks for
     * page 2 with 10 entries.
     */
    public StarTeachersRequest(Integer pageNo, Integer pageIndex, String keyword) {
        super(MemberListResult.class, CourseCatalogApi.class);
        this.pageNo = pageNo;
        this.pageSize = pageIndex;
        this.keyword = keyword;
    }

    @Override
    public MemberListResult loadDataFromNetwork() {
        return getService().getStarTeachers(this.pageNo, this.pageSize, this.keyword);
    }
}

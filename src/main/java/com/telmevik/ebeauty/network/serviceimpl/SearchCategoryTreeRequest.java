/*
 * Fetches the category tree used for search. It inherits a node id from NodeIdRequest but never
 * sets or reads it, and calls getCategoryTree4Search with no arguments.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.telmevik.ebeauty.network.api.TreeNodeListResult;

import app.util.log.Logger;

/**
 * 搜索领域类别请求类
 */
public final class SearchCategoryTreeRequest extends NodeIdRequest {

    public SearchCategoryTreeRequest() {
    }

    @Override
    public TreeNodeListResult loadDataFromNetwork() {
        Logger.info("get category tree for search service");
        return getService().getCategoryTree4Search();
    }
}

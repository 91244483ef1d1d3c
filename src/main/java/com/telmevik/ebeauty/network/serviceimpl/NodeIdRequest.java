/*
 * Base for requests that return a TreeNodeListResult from CourseCatalogApi, holding one node id
 * that subclasses may read. The id stays null under the no-arg constructor and can be reset later
 * with setNodeId.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.CourseCatalogApi;
import com.telmevik.ebeauty.network.api.TreeNodeListResult;

/**
 * 根据父节点ID请求类
 */
public abstract class NodeIdRequest extends RetrofitSpiceRequest<TreeNodeListResult, CourseCatalogApi> {

    private Long nodeId;

    public NodeIdRequest() {
        super(TreeNodeListResult.class, CourseCatalogApi.class);
    }

    public NodeIdRequest(Long nodeId) {
        super(TreeNodeListResult.class, CourseCatalogApi.class);
        this.nodeId = nodeId;
    }

    public Long getNodeId() {
        return nodeId;
    }

    public void setNodeId(Long nodeId) {
        this.nodeId = nodeId;
    }
}

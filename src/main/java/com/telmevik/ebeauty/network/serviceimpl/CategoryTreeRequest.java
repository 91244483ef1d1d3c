/*
 * Loads the category tree beneath one node, passing the node id stored by NodeIdRequest to
 * getCategoryTree when run.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.telmevik.ebeauty.network.api.TreeNodeListResult;

import app.util.log.Logger;

/**
 * 课程领域类别请求类
 */
public final class CategoryTreeRequest extends NodeIdRequest {

    public CategoryTreeRequest(Long nodeId) {
        super(nodeId);
    }

    @Override
    public TreeNodeListResult loadDataFromNetwork() {
        Logger.info("call get category tree service");
        return getService().getCategoryTree(getNodeId());
    }
}

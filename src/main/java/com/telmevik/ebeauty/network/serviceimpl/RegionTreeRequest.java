/*
 * Calls getRegionTree with the node id held by NodeIdRequest and returns its TreeNodeListResult.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.telmevik.ebeauty.network.api.TreeNodeListResult;

import a.a.a.a_2;

public class RegionTreeRequest extends NodeIdRequest
{

    public RegionTreeRequest(Long nodeId)
    {
        super(nodeId);
    }

    @Override
    public TreeNodeListResult loadDataFromNetwork()
    {
        a_2.b("call get region tree service");
        return getService().getRegionTree(getNodeId());
    }
}

/*
 * Result wrapping a list of ATree nodes, returned by the category and region tree calls.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.ATree;
import com.telmevik.ebeauty.entity.Result;

import java.io.Serializable;
import java.util.List;

public class TreeNodeListResult extends Result<List<ATree>> implements Serializable {
}

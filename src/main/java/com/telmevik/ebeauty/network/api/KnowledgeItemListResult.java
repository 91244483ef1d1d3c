package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBKnowledgeItem;
import com.telmevik.ebeauty.entity.Result;

import java.io.Serializable;
import java.util.List;

/**
 * 知识库KB列表结果
 */
public class KnowledgeItemListResult extends Result<List<AEBKnowledgeItem>> implements Serializable {
}

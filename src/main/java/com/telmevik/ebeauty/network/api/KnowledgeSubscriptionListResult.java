/*
 * Result wrapping a list of AEBKBSubscriptionItem, returned by
 * CourseCatalogApi.getKnowledgeSubscribeList.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBKBSubscriptionItem;
import com.telmevik.ebeauty.entity.Result;

import java.io.Serializable;
import java.util.List;

public class KnowledgeSubscriptionListResult extends Result<List<AEBKBSubscriptionItem>> implements Serializable {
}

/*
 * Names a Result whose payload is a list of AEBKnowledgeCategory entries, and marks it
 * Serializable.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBKnowledgeCategory;
import com.telmevik.ebeauty.entity.Result;

import java.io.Serializable;
import java.util.List;

public class KnowledgeCategoryListResult extends Result<List<AEBKnowledgeCategory>> implements Serializable
{
}

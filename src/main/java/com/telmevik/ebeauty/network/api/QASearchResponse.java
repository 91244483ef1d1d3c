package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.QASearchResult;
import com.telmevik.ebeauty.entity.Result;

import java.io.Serializable;

/**
 * QA查找结果
 */
public class QASearchResponse extends Result<QASearchResult> implements Serializable{
}

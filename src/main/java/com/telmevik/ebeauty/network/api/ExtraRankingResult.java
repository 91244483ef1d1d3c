package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBExtraRanking;
import com.telmevik.ebeauty.entity.Result;

import java.io.Serializable;

/**
 * 额外的排名结果
 */
public class ExtraRankingResult extends Result<AEBExtraRanking> implements Serializable {
}

/*
 * Describes one ranking fetch as a RoboSpice request: the constructor keeps the ranking id and
 * user id, and when the spice service runs the request, loadDataFromNetwork passes them to
 * EbeautyApi showRanking and returns its ExtraRankingResult.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.ExtraRankingResult;

import a.a.a.a_2;

public final class RankingRequest extends RetrofitSpiceRequest<ExtraRankingResult, EbeautyApi> {


    private Long rankingId;
    private Long userId;

    public RankingRequest(Long rankingId, Long userId){
        super(ExtraRankingResult.class, EbeautyApi.class);
        this.rankingId = rankingId;
        this.userId = userId;

    }


    @Override
    public ExtraRankingResult loadDataFromNetwork() {
        a_2.b("call show daily exam ranking  service");
        return getService().showRanking(rankingId, userId);
    }
}

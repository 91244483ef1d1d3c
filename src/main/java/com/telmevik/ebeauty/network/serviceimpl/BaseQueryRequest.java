/*
 * Abstract base for RoboSpice requests that get a MemberResult from EbeautyApi. It holds an id,
 * keyword, page number, type, start time and end time, all set once by the only constructor and
 * readable through final getters, so a subclass's loadDataFromNetwork can pass them to whichever
 * service method it calls. There are no setters, so the values cannot change after construction.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.MemberResult;

public abstract class BaseQueryRequest extends RetrofitSpiceRequest<MemberResult, EbeautyApi> {
	private Long id;
	private String keyword;
	private Integer pageNo;
    private String type;
    private Long startTime;
    private Long endTime;


	public BaseQueryRequest(Long id, String keyword, Integer pageNo, String type, Long startTime, Long endTime) {
		super(MemberResult.class, EbeautyApi.class);
		this.id = id;
		this.keyword = keyword;
		this.pageNo = pageNo;
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
	}


    public final Long getId() {
        return id;
    }

    public final String getKeyword() {
        return keyword;
    }

    public final Integer getPageNo() {
        return pageNo;
    }

    public final String getType() {
        return type;
    }

    public final Long getStartTime() {
        return startTime;
    }

    public final Long getEndTime() {
        return endTime;
    }
}

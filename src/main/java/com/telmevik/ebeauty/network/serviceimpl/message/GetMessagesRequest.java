/*
 * A RoboSpice request for one page of a user's message list: the constructor stores user id, page
 * and page size, and loadDataFromNetwork forwards them in that order to EbeautyApi getMessages.
 */
package com.telmevik.ebeauty.network.serviceimpl.message;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.MessageListResult;

import a.a.a.a_2;

public final class GetMessagesRequest extends RetrofitSpiceRequest<MessageListResult, EbeautyApi> {

    private Long userId;
    private Integer page;
    private Integer pageSize;

    public GetMessagesRequest(Long userId, Integer page, Integer pageSize) {
        super(MessageListResult.class, EbeautyApi.class);
        this.userId = userId;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public MessageListResult loadDataFromNetwork() {
        a_2.b("call get message list service");
        // No paging checks happen here, so null or out-of-range page values reach the API as
        // given.
        return getService().getMessages(userId, page, pageSize);
    }
}

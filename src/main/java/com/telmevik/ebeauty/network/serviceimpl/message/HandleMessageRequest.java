/*
 * A RoboSpice request that submits an action on one message through EbeautyApi handleMessage and
 * yields a DealMessageResult; the four constructor values are held until the spice service calls
 * loadDataFromNetwork.
 */
package com.telmevik.ebeauty.network.serviceimpl.message;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.DealMessageResult;
import com.telmevik.ebeauty.network.api.EbeautyApi;

import a.a.a.a_2;

public final class HandleMessageRequest extends RetrofitSpiceRequest<DealMessageResult, EbeautyApi> {

    private Long userId;
    private String message;
    private Long messageId;
    private Integer type;

    public HandleMessageRequest(Long userId, String message, Long messageId, Integer type) {
        super(DealMessageResult.class, EbeautyApi.class);
        this.userId = userId;
        this.message = message;
        this.messageId = messageId;
        this.type = type;
    }

    @Override
    public DealMessageResult loadDataFromNetwork() {
        a_2.b("call deal message service");
        // The API takes the message text before the user id, the reverse of the constructor's
        // order, so keep the two orders matched when editing either.
        return getService().handleMessage(message, userId, messageId, type);
    }
}

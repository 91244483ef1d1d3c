/*
 * A RoboSpice request that asks the EbeautyApi hasMessage endpoint about one user; the id given to
 * the constructor is sent unchanged when loadDataFromNetwork runs, and the IntegerResult goes to
 * the listener.
 */
package com.telmevik.ebeauty.network.serviceimpl.message;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.IntegerResult;

import a.a.a.a_2;

public final class CheckMessageRequest extends RetrofitSpiceRequest<IntegerResult, EbeautyApi> {

    private Long userId;

    public CheckMessageRequest(Long userId) {
        super(IntegerResult.class, EbeautyApi.class);
        this.userId = userId;
    }

    @Override
    public IntegerResult loadDataFromNetwork() {
        a_2.b("call check message service");

        return getService().hasMessage(userId);
    }
}

/*
 * Charges a cash amount to a card for a user through EbeautyApi and returns the server's
 * ChargeResult. The values captured at construction go straight to chargeViaCash4Android when the
 * request runs.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.ChargeResult;
import com.telmevik.ebeauty.network.api.EbeautyApi;

import app.util.log.Logger;

/**
 * 现金充值请求类
 */
public final class CashChargeRequest extends RetrofitSpiceRequest<ChargeResult, EbeautyApi> {

    private Long userId;
    private String cardNo;
    /**
     * Held as an Integer and forwarded without conversion or range check.
     */
    private Integer amount;

    public CashChargeRequest() {
        super(ChargeResult.class, EbeautyApi.class);
    }

    public CashChargeRequest(Long userId, String cardNo, Integer amount) {
        super(ChargeResult.class, EbeautyApi.class);
        this.userId = userId;
        this.cardNo = cardNo;
        this.amount = amount;
    }

    @Override
    public ChargeResult loadDataFromNetwork() {
        Logger.info("call charge by cash service");
        return getService().chargeViaCash4Android(userId, cardNo, amount);
    }
}

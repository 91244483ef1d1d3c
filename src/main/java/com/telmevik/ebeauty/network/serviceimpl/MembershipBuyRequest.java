/*
 * Buys a membership for a user, with a coupon code, through EbeautyApi and returns a ChargeResult.
 * The three constructor values go to buyMembership in the same order.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.ChargeResult;
import com.telmevik.ebeauty.network.api.EbeautyApi;

import app.util.log.Logger;

/**
 * 会员购买请求类
 */
public final class MembershipBuyRequest extends RetrofitSpiceRequest<ChargeResult, EbeautyApi> {

    private Long userId;
    private String couponCode;
    /**
     * Passed along with the coupon code unchanged; no check is made here that either value is
     * present.
     */
    private Integer membershipId;

    public MembershipBuyRequest() {
        super(ChargeResult.class, EbeautyApi.class);
    }

    public MembershipBuyRequest(Long userId, String couponCode, Integer membershipId) {
        super(ChargeResult.class, EbeautyApi.class);
        this.userId = userId;
        this.couponCode = couponCode;
        this.membershipId = membershipId;
    }

    @Override
    public ChargeResult loadDataFromNetwork() {
        Logger.info("call buy membership service");
        return getService().buyMembership(userId, couponCode, membershipId);
    }
}

/*
 * Fetches the list of cash deposit items through CourseCatalogApi. The request has no parameters,
 * so every instance makes the same getEBCashDepositeItem call.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.CashDepositeItemListResult;
import com.telmevik.ebeauty.network.api.CourseCatalogApi;

import app.util.log.Logger;

/**
 * 现金充值商品项请求类
 */
public final class CashDepositeItemRequest extends RetrofitSpiceRequest<CashDepositeItemListResult, CourseCatalogApi> {

    public CashDepositeItemRequest() {
        super(CashDepositeItemListResult.class, CourseCatalogApi.class);
    }

    @Override
    public CashDepositeItemListResult loadDataFromNetwork() {
        // Logged on each network load, before the service call is made.
        Logger.info("call cash deposite item service");
        return getService().getEBCashDepositeItem();
    }
}

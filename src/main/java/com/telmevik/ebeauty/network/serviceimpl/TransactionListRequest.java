/*
 * Fetches one page of a user's deposit transaction records through EbeautyApi. The user id, page
 * number and page size are stored at construction and sent in that order to getTransactionList.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.DepositTransactionListResult;
import com.telmevik.ebeauty.network.api.EbeautyApi;

import app.util.log.Logger;

/**
 * 账户交易记录请求类
 */
public final class TransactionListRequest extends RetrofitSpiceRequest<DepositTransactionListResult, EbeautyApi> {

    private Long userId;
    private Integer pageNo;
    private Integer pageSize;

    /**
     * Leaves all three values null, and they reach the service call that way.
     */
    public TransactionListRequest() {
        super(DepositTransactionListResult.class, EbeautyApi.class);
    }

    public TransactionListRequest(Long userId, Integer pageNo, Integer pageSize) {
        super(DepositTransactionListResult.class, EbeautyApi.class);
        this.userId = userId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    public DepositTransactionListResult loadDataFromNetwork() {
        Logger.info("call get transaction list service");
        return getService().getTransactionList(userId, pageNo, pageSize);
    }
}

/*
 * Calls CourseCatalogApi.getMemberShipItemNormal with no arguments and returns a
 * MemberShipNormalPriceListResult. It holds no state and mirrors MemberShipItemDoctorRequest apart
 * from the service method and result type.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import app.util.log.Logger;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.CourseCatalogApi;
import com.telmevik.ebeauty.network.api.MemberShipNormalPriceListResult;

public final class MemberShipItemNormalRequest extends RetrofitSpiceRequest<MemberShipNormalPriceListResult, CourseCatalogApi> {

    public MemberShipItemNormalRequest() {
        super(MemberShipNormalPriceListResult.class, CourseCatalogApi.class);
    }

    @Override
    public MemberShipNormalPriceListResult loadDataFromNetwork() {
        Logger.log("call member ship price item service");
        return getService().getMemberShipItemNormal();
    }
}

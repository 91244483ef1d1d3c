/*
 * Calls CourseCatalogApi.getMemberShipItemDoctor with no arguments and returns a
 * MemberShipDoctorPriceListResult. No state is held, and MemberShipItemNormalRequest differs from
 * it only in its service method and result type.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import app.util.log.Logger;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.CourseCatalogApi;
import com.telmevik.ebeauty.network.api.MemberShipDoctorPriceListResult;

public final class MemberShipItemDoctorRequest extends RetrofitSpiceRequest<MemberShipDoctorPriceListResult, CourseCatalogApi> {

    public MemberShipItemDoctorRequest() {
        super(MemberShipDoctorPriceListResult.class, CourseCatalogApi.class);
    }

    @Override
    public MemberShipDoctorPriceListResult loadDataFromNetwork() {
        Logger.log("call member ship price item service");
        return getService().getMemberShipItemDoctor();
    }
}

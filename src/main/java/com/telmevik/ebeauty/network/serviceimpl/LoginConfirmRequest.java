/*
 * Calls CourseCatalogApi.loginConfirm with phone, code, a device description and password, in that
 * order, and returns a MemberResult. Phone, code and password are fixed at construction, but the
 * device description is worked out each time loadDataFromNetwork runs.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import app.util.log.Logger;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.common.AppUtils;
import com.telmevik.ebeauty.network.api.CourseCatalogApi;
import com.telmevik.ebeauty.network.api.MemberResult;

public final class LoginConfirmRequest extends RetrofitSpiceRequest<MemberResult, CourseCatalogApi> {
    private String phone;
    private String code;
    private String deviceType;
    private String password;

    public LoginConfirmRequest() {
        super(MemberResult.class, CourseCatalogApi.class);
    }

    public LoginConfirmRequest(String phone, String code, String password) {
        super(MemberResult.class, CourseCatalogApi.class);
        this.phone = phone;
        this.code = code;
        this.password = password;
    }

    @Override
    public MemberResult loadDataFromNetwork() {
        Logger.log("call login service");
        // AppUtils is initialised with the application instance on every run, before isAvailable
        // and getSystemVersion are used.
        AppUtils.init(EBApplication.getInstance());
        // When AppUtils is not available, deviceType keeps its previous value, which is null on a
        // new request. Otherwise it becomes "Android-" plus the system version, so a version of 9
        // gives "Android-9".
        if(AppUtils.isAvailable()) {
            deviceType = "Android-" + AppUtils.getSystemVersion();
        }

        return getService().loginConfirm(phone, this.code, this.deviceType, this.password);
    }
}

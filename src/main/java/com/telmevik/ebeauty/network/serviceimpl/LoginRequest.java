/*
 * Logs in through CourseCatalogApi.login with phone, password and a device description, and
 * returns a MemberResult. Phone and password are fixed at construction, while the device
 * description is built when the request runs.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import app.util.log.Logger;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.common.AppUtils;
import com.telmevik.ebeauty.network.api.CourseCatalogApi;
import com.telmevik.ebeauty.network.api.MemberResult;

public final class LoginRequest extends RetrofitSpiceRequest<MemberResult, CourseCatalogApi> {
    private String phone;
    private String password;
    private String deviceType;

    public LoginRequest() {
        super(MemberResult.class, CourseCatalogApi.class);
    }

    public LoginRequest(String phone, String password) {
        super(MemberResult.class, CourseCatalogApi.class);
        this.phone = phone;
        this.password = password;
    }


    @Override
    public MemberResult loadDataFromNetwork() {
        Logger.log("call login service");
        // 增加手机系统信息
        AppUtils.init(EBApplication.getInstance());
        // deviceType is set only when AppUtils reports it is available. Otherwise it stays null
        // for a new request and login is sent with a null device type. A system version of 10
        // yields "Android-10".
        if(AppUtils.isAvailable()) {
            deviceType = "Android-" + AppUtils.getSystemVersion();
        }
        return getService().login(phone, this.password, this.deviceType);
    }


}

/*
 * Calls CourseCatalogApi.forgetPassword with phone, password and code, declaring MemberResult as
 * the result.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.CourseCatalogApi;
import com.telmevik.ebeauty.network.api.MemberResult;

import a.a.a.a_2;

public final class ForgetPasswordRequest extends RetrofitSpiceRequest
{
    private String phone;
    private String password;
    private String regCode;

    /**
     * The no-argument form leaves all three fields null with no way to set them.
     */
    public ForgetPasswordRequest()
    {
        super(MemberResult.class, CourseCatalogApi.class);
    }

    public ForgetPasswordRequest(String phone, String password, String regCode)
    {
        super(MemberResult.class, CourseCatalogApi.class);
        this.phone = phone;
        this.password = password;
        this.regCode = regCode;
    }

    @Override
    public final Object loadDataFromNetwork()
    {
        a_2.b("call forget password service");
        // CourseCatalogApi has no entry in NetworkService's adapter map, so this call goes through
        // the default adapter built by createAdapterBuilder.
        return ((CourseCatalogApi) getService()).forgetPassword(phone, password, regCode);
    }
}

/*
 * Calls CourseCatalogApi.regPhoneInfo with phone, password and code, returning a MemberResult; the
 * three fields can be read and replaced through accessors before the request runs.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.CourseCatalogApi;
import com.telmevik.ebeauty.network.api.MemberResult;

import a.a.a.a_2;

public class RegisterRequest extends RetrofitSpiceRequest<MemberResult, CourseCatalogApi>
{
    private String phone;
    private String password;
    private String regCode;

    /**
     * The no-argument form needs all three setters called first, or null values reach
     * regPhoneInfo.
     */
    public RegisterRequest()
    {
        super(MemberResult.class, CourseCatalogApi.class);
    }

    public RegisterRequest(String phone, String password, String regCode)
    {
        super(MemberResult.class, CourseCatalogApi.class);
        this.phone = phone;
        this.password = password;
        this.regCode = regCode;
    }

    public String getPassword()
    {
        return password;
    }

    public String getPhone()
    {
        return phone;
    }

    public String getRegCode()
    {
        return regCode;
    }

    @Override
    public MemberResult loadDataFromNetwork()
    {
        a_2.b("call reg phone ");
        // Fields are read here, at run time, so setter calls made before execution change what is
        // sent; CourseCatalogApi uses the default adapter since NetworkService maps only
        // EbeautyApi.
        return getService().regPhoneInfo(phone, password, regCode);
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public void setRegCode(String regCode)
    {
        this.regCode = regCode;
    }
}

/*
 * Calls CourseCatalogApi.getRegCode with a phone number and returns the StringResult; the phone
 * can be changed through its setter until the request runs.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.CourseCatalogApi;
import com.telmevik.ebeauty.network.api.StringResult;

import a.a.a.a_2;

/**
 * Type arguments on the superclass make getService() return CourseCatalogApi, so no cast is
 * needed, unlike the raw requests.
 */
public class RegCodeRequest extends RetrofitSpiceRequest<StringResult, CourseCatalogApi>
{
    private String phone;

    public RegCodeRequest()
    {
        super(StringResult.class, CourseCatalogApi.class);
    }

    public RegCodeRequest(String phone)
    {
        super(StringResult.class, CourseCatalogApi.class);
        this.phone = phone;
    }

    public String getPhone()
    {
        return phone;
    }

    @Override
    public StringResult loadDataFromNetwork()
    {
        a_2.b("call regcode service");
        return getService().getRegCode(phone);
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }
}

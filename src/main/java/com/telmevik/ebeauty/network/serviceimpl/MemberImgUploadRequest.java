/*
 * Uploads a new image for a member through EbeautyApi and returns a StringResult. The Retrofit
 * TypedFile given to the constructor is sent together with the member id by updateMemberImg.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.StringResult;

import app.util.log.Logger;

import retrofit.mime.TypedFile;

/**
 * 用户图片更改请求类
 */
public final class MemberImgUploadRequest extends RetrofitSpiceRequest<StringResult, EbeautyApi> {

    private Long memberId;
    /**
     * A TypedFile pairs a file with its MIME type. Its content is read at send time, so the file
     * must still exist then.
     */
    private TypedFile imageFile;

    public MemberImgUploadRequest() {
        super(StringResult.class, EbeautyApi.class);
    }

    public MemberImgUploadRequest(Long memberId, TypedFile imageFile) {
        super(StringResult.class, EbeautyApi.class);
        this.memberId = memberId;
        this.imageFile = imageFile;
    }

    @Override
    public StringResult loadDataFromNetwork() {
        Logger.info("call upload member img service");
        return getService().updateMemberImg(memberId, imageFile);
    }
}

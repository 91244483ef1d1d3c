/*
 * Changes a user's password through EbeautyApi and returns a MemberResult. The old, new and
 * confirmation passwords plus the user id are stored at construction and sent in that order to
 * changePassword.
 */
package com.telmevik.ebeauty.network.serviceimpl;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.api.MemberResult;

import app.util.log.Logger;

/**
 * 密码更新请求类
 */
public final class PasswordChangeRequest extends RetrofitSpiceRequest<MemberResult, EbeautyApi> {

    private String oldPassword;
    private String newPassword;
    /**
     * Kept separately and sent as given; nothing here compares it with the new password.
     */
    private String confirmPassword;
    private Long userId;

    public PasswordChangeRequest() {
        super(MemberResult.class, EbeautyApi.class);
    }

    public PasswordChangeRequest(String oldPassword, String newPassword,
                                 String confirmPassword, Long userId) {
        super(MemberResult.class, EbeautyApi.class);
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
        this.userId = userId;
    }

    @Override
    public MemberResult loadDataFromNetwork() {
        Logger.info("call change password service");
        return getService().changePassword(oldPassword, newPassword, confirmPassword, userId);
    }
}

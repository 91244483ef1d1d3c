/*
 * Resets a forgotten password by SMS code and then logs in with the new one. The get-code button
 * checks the phone number, starts the countdown and sends a RegCodeRequest. Submit checks phone,
 * six-digit code, both passwords non-empty and equal, then sends a ForgetPasswordRequest; on
 * success it chains a LoginRequest with the same phone and new password. Login success replaces
 * the stored member and opens FillinfoActivity for an account that is not activated, otherwise
 * HomeActivity. The loading indicator is shown before each network call and stopped on every
 * success, error and failure path, and the timer field is shared by onCreateView and onDestroy.
 */
package com.telmevik.ebeauty.fragments.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.entity.AEBMember;
import com.telmevik.ebeauty.fragments.BackupBaseFragment;
import com.telmevik.ebeauty.network.serviceimpl.ForgetPasswordRequest;
import com.telmevik.ebeauty.network.serviceimpl.LoginRequest;
import com.telmevik.ebeauty.network.serviceimpl.RegCodeRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.ui.activity.FillinfoActivity;
import com.telmevik.ebeauty.ui.activity.HomeActivity;
import com.telmevik.ebeauty.util.ToastUtil;
import com.telmevik.ebeauty.util.ValidationUtil;

public class ForgetPsdFragment extends BackupBaseFragment {

    EditText phoneField;
    TextView getCodeButton;
    EditText codeField;
    EditText newPasswordField;
    EditText confirmPasswordField;
    private TextView submitButton;
    private CountDownTimer timer;

    @Override
    public int getTitle() {
        return R.string.title_forget_password;
    }

    /**
     * Nothing is set up here beyond the superclass; the views and the timer are built in
     * onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.frag_forget_password, container, false);
        phoneField = (EditText) contentView.findViewById(R.id.field_forget_password_phone);
        getCodeButton = (TextView) contentView.findViewById(R.id.btn_forget_password_code);
        codeField = (EditText) contentView.findViewById(R.id.field_forget_password_code);
        newPasswordField = (EditText) contentView.findViewById(R.id.field_forget_password);
        confirmPasswordField = (EditText) contentView.findViewById(R.id.field_forget_password_confirm);
        // A 60-second countdown that ticks each second. While it runs, the code button is
        // unclickable and shows whole seconds left, with 59400 ms truncated to "59秒". When it
        // finishes, the button is re-enabled with "重新获取".
        // One timer per fragment: a view created again keeps it, and onDestroy cancels it.
        if (timer == null) timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public final void onFinish() {
                getCodeButton.setClickable(true);
                getCodeButton.setText("重新获取");
            }

            @Override
            public final void onTick(long millisUntilFinished) {
                getCodeButton.setClickable(false);
                getCodeButton.setText(millisUntilFinished / 1000 + "秒");
            }
        };
        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ValidationUtil.checkPhone(phoneField, true)) {
                    ToastUtil.show(getContext(), "请填写正确的手机号码", 2000);
                    return;
                }
                // The countdown starts before the request is sent, so it keeps running even if
                // sending the code fails.
                timer.start();
                showLoading();
                RegCodeRequest regCodeRequest = new RegCodeRequest(phoneField.getText().toString());
                ToastUtil.show(getContext(), phoneField.getText().toString(), 2000);
                // Each callback stops the loading indicator; the failure and error paths then pass
                // on to the base listener's handling.
                getSpiceManager().execute(regCodeRequest, "", -1L, new ApiRequestListener(getActivity()) {
                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        stopLoading();
                        super.onRequestFailure(spiceException);
                    }

                    @Override
                    public void handleError(int code, String message) {
                        stopLoading();
                        super.handleError(code, message);
                    }

                    @Override
                    public void handleSuccess(Object data) {
                        stopLoading();
                        ToastUtil.show(getContext(), "验证码已发送", 2000);
                    }
                });
            }
        });
        submitButton=(TextView) contentView.findViewById(R.id.btn_forget_password_submit) ;
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!ValidationUtil.checkPhone(phoneField, true)) {
                    ToastUtil.show(getContext(), "请填写正确的手机号码", 2000);
                    return;
                }
                // isCodeValid is what enforces the six-digit format that the toast names.
                if (!ValidationUtil.isCodeValid(codeField, true)) {
                    ToastUtil.show(getContext(), "请填写六位数字验证码", 2000);
                    return;
                }
                if (!ValidationUtil.checkNotEmpty(newPasswordField, true)) {
                    ToastUtil.show(getContext(), "新密码不能为空", 2000);
                    return;
                }
                if (!ValidationUtil.checkNotEmpty(confirmPasswordField, true)) {
                    ToastUtil.show(getContext(), "确认密码不能为空", 2000);
                    return;
                }
                if (!ValidationUtil.isSame(newPasswordField, confirmPasswordField)) {
                    ToastUtil.show(getContext(), "两次密码填写不一致", 2000);
                    return;
                }
                // The indicator shown here stays up through both the reset request and the login
                // request that follows it.
                showLoading();
                // All three values are trimmed, so spaces around the new password are not part of
                // what the server stores.
                ForgetPasswordRequest forgetPsdRequest = new ForgetPasswordRequest(phoneField.getText().toString().trim(), newPasswordField.getText().toString().trim(), codeField.getText().toString().trim());
                getSpiceManager().execute(forgetPsdRequest, "", -1L, new ApiRequestListener(getContext()) {
                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        stopLoading();
                        super.onRequestFailure(spiceException);
                    }

                    // Unlike the other error handlers, this one shows the server's message as a
                    // toast and does not call the base handleError.
                    @Override
                    public void handleError(int code, String message) {
                        stopLoading();
                        ToastUtil.show(getContext(), message, 2000);
                    }

                    // Loading is not stopped here, because the login request continues the same
                    // operation.
                    @Override
                    public void handleSuccess(Object data) {
                        // The phone and password fields are read again at this point, so this
                        // login uses whatever they hold when the reset succeeds.
                        LoginRequest loginRequest = new LoginRequest(phoneField.getText().toString().trim(), newPasswordField.getText().toString().trim());
                        getSpiceManager().execute(loginRequest, "", -1L, new ApiRequestListener(getActivity()){
                            @Override
                            public void onRequestFailure(SpiceException spiceException) {
                                stopLoading();
                                super.onRequestFailure(spiceException);
                            }

                            @Override
                            public void handleError(int code, String message) {
                                stopLoading();
                                super.handleError(code, message);
                            }

                            @Override
                            public void handleSuccess(Object data) {
                                AEBMember member = (AEBMember) data;
                                stopLoading();
                                ToastUtil.show(getContext(), "密码修改成功", 2000);
                                // The old member is cleared before the new one is saved, so
                                // nothing from the earlier session is left alongside it.
                                EBApplication.getInstance().clearMember();
                                EBApplication.getInstance().saveMember(member);
                                // An account that is not activated still has to fill in its
                                // profile, so it goes to FillinfoActivity instead of home.
                                if(!member.getIsActivated()){
                                    Intent fillinfoIntent = new Intent(getActivity(), FillinfoActivity.class);
                                    // The host activity is not finished on either branch, so it
                                    // stays on the back stack.
                                    startActivity(fillinfoIntent);
                                }
                                else
                                {
                                    Intent homeIntent = new Intent(getActivity(), HomeActivity.class);
                                    startActivity(homeIntent);
                                }
                            }
                        });
                    }
                });
            }
        });
        return contentView;
    }

    @Override
    public void onDestroy() {
        // The timer is null if no view was ever created; cancelling it stops onTick and onFinish
        // from touching the button after the fragment is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}

/*
 * Registers a new member by phone number and then logs them in. The code button checks the phone
 * field, starts a 60 second countdown and asks the server for a verification code. The next-step
 * button checks all five fields in order and sends a register request. On success it sends a login
 * request with the phone and password, stores the returned member and its token in the application
 * object, and opens either the fill-in screen or the home screen. The countdown timer is shared by
 * the view code and onDestroy, which cancels it.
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
import com.telmevik.ebeauty.network.api.MemberResult;
import com.telmevik.ebeauty.network.api.StringResult;
import com.telmevik.ebeauty.network.serviceimpl.LoginRequest;
import com.telmevik.ebeauty.network.serviceimpl.RegCodeRequest;
import com.telmevik.ebeauty.network.serviceimpl.RegisterRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.ui.activity.FillinfoActivity;
import com.telmevik.ebeauty.ui.activity.HomeActivity;
import com.telmevik.ebeauty.util.ToastUtil;
import com.telmevik.ebeauty.util.ValidationUtil;

public class RegisterFragment extends BackupBaseFragment {

    private static final String REGISTER_TAG = "register";

    EditText phone;
    TextView regCodeBtn;
    EditText regCode;
    EditText passwd;
    EditText passwd4Confirm;
    private TextView nextStepBtn;
    private CountDownTimer timer;

    /**
     * Opens the profile fill-in screen and leaves the host activity open; used when the logged-in
     * member is not activated.
     */
    final void startFillinfoActivity() {
        startActivity(new Intent(getActivity(), FillinfoActivity.class));
    }

    /**
     * Opens the home screen; the caller finishes the host activity right after, so registration is
     * not left beneath it.
     */
    final void startHomeActivity() {
        startActivity(new Intent(getActivity(), HomeActivity.class));
    }

    @Override
    public int getTitle() {
        return R.string.nav_title_register;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The views are looked up again each time the view is created, so the fields always point
        // at the current layout; attachToRoot is false because the fragment manager adds the view
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_register_layout, container, false);
        phone = (EditText) rootView.findViewById(R.id.username_edittext);
        regCodeBtn = (TextView) rootView.findViewById(R.id.registration_regcode_btn);
        regCode = (EditText) rootView.findViewById(R.id.regcode_edittext);
        passwd = (EditText) rootView.findViewById(R.id.password_edittext);
        passwd4Confirm = (EditText) rootView.findViewById(R.id.password_edittext_confirm);

        // Counts down 60 s in 1 s ticks. While it runs, the code button is not clickable and shows
        // the seconds left, so 42000 ms left shows "42秒". When it finishes, the button is
        // clickable again with retry text.
        // One timer per fragment: a view created again keeps it, and onDestroy cancels it.
        if (timer == null) timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long arg0) {
                regCodeBtn.setClickable(false);
                regCodeBtn.setText(arg0 / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                regCodeBtn.setClickable(true);
                regCodeBtn.setText("重新获取");
            }
        };

        regCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is checked before the timer starts, so an invalid number neither locks
                // the button nor sends a request.
                if (!ValidationUtil.checkPhone(phone, true)) {
                    ToastUtil.show(getContext(), "请填写正确的手机号码", 2000);
                    return;
                }
                // The countdown starts before the request is sent and is not stopped on error or
                // failure, so the button stays locked for the full 60 s either way.
                timer.start();

                RegCodeRequest request = new RegCodeRequest(phone.getText().toString());
                ToastUtil.show(getContext(), phone.getText().toString(), 2000);
                showLoading();
                // Every path of this listener calls stopLoading, so the loading indicator shown
                // above is cleared on success, on a server error and on a transport failure alike.
                getSpiceManager().execute(request, "", -1L, new ApiRequestListener<String, StringResult>(getActivity()) {
                    @Override
                    public void handleError(int errorCode, String message) {
                        stopLoading();
                        super.handleError(errorCode, message);
                    }

                    @Override
                    public void handleSuccess(String aebRegCode) {
                        stopLoading();
                        ToastUtil.show(getContext(), "验证码已发送", 2000);
                    }

                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        super.onRequestFailure(spiceException);
                        stopLoading();
                    }
                });


            }
        });
        nextStepBtn = (TextView)rootView.findViewById(R.id.regist_nextstep_btn);
        nextStepBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order and stop at the first failure, so only one toast
                // shows; for example, with a valid phone and an invalid code the toast asks for
                // the code and the password fields are never checked.
                if (!ValidationUtil.checkPhone(phone, true)) {
                    ToastUtil.show(getContext(), "请填写正确的手机号码", 2000);
                    return;
                }
                if (!ValidationUtil.isCodeValid(regCode, true)) {
                    ToastUtil.show(getContext(), "请填写六位数字验证码", 2000);
                    return;
                }
                if (!ValidationUtil.checkNotEmpty(passwd, true)) {
                    ToastUtil.show(getContext(), "密码不能为空", 2000);
                    return;
                }
                if (!ValidationUtil.checkNotEmpty(passwd4Confirm,true)) {
                    ToastUtil.show(getContext(), "确认密码不能为空", 2000);
                    return;
                }
                if (!ValidationUtil.isSame(passwd,passwd4Confirm)){
                    ToastUtil.show(getContext(), "两次密码填写不一致", 2000);
                    return;
                }
                showLoading();
                // All three values are trimmed, so spaces typed before or after them are not part
                // of what is sent.
                RegisterRequest registerrequest = new RegisterRequest(phone.getText().toString().trim(), passwd.getText().toString().trim(), regCode.getText().toString().trim());
                getSpiceManager().execute(registerrequest, "", -1L, new ApiRequestListener<AEBMember, MemberResult>(getContext()) {
                    @Override
                    public void handleError(int errorCode, String message) {
                        // Unlike the code request, the server message is shown directly and the
                        // base handleError is not called.
                        stopLoading();
                        ToastUtil.show(getContext(), message, 2000);
                    }

                    @Override
                    public void handleSuccess(AEBMember aebMember) {
                        stopLoading();
                        // Registration succeeded: log in with the same credentials
                        LoginRequest request = new LoginRequest(phone.getText().toString().trim(), passwd.getText().toString().trim());
                        // The phone and password are read from the fields again here, so they are
                        // whatever the fields hold when registration returns. This listener
                        // overrides only handleSuccess, so login errors go to the base listener.
                        getSpiceManager().execute(request, "", -1L, new  ApiRequestListener<AEBMember, MemberResult>(getActivity()) {
                            @Override
                            public void handleSuccess(AEBMember result) {
                                // The previous member is cleared before the new one is saved, and
                                // the token is also kept under the config key user.token.
                                EBApplication.getInstance().clearMember();
                                EBApplication.getInstance().saveMember(result);
                                EBApplication.getInstance().saveConfig("user.token", result.getToken());

                                // A member that is not activated goes to the fill-in screen with
                                // this activity kept open; an activated one goes home and the host
                                // activity is finished.
                                if (!result.getIsActivated()) {
                                    startFillinfoActivity();

                                } else {

                                    startHomeActivity();
                                    getActivity().finish();
                                }
                            }
                        });

                    }
                });
            }
        });
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise write to the
        // code button after the fragment is gone; the null check covers a fragment whose view was
        // never created.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}

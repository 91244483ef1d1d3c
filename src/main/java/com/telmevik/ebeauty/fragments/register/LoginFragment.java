/*
 * Runs the phone-and-password login screen and its links to password recovery and registration.
 * Tapping login validates the phone, requires a non-empty password, hides the keyboard, shows
 * loading and sends a login request. An error with code CODE_NO_ACTION hands the phone and
 * password to the confirm screen, while other errors are shown as a toast. On success the member
 * and token are stored. A push token may then be bound to the member, and the user goes on to fill
 * in details or, if activated, to home after a user-change broadcast.
 */
package com.telmevik.ebeauty.fragments.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.base.BaseFragment;
import com.telmevik.ebeauty.entity.AEBMember;
import com.telmevik.ebeauty.network.serviceimpl.ClientIdBindRequest;
import com.telmevik.ebeauty.network.serviceimpl.LoginRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.network.util.ResultCodes;
import com.telmevik.ebeauty.ui.activity.FillinfoActivity;
import com.telmevik.ebeauty.ui.activity.ForgetActivity;
import com.telmevik.ebeauty.ui.activity.HomeActivity;
import com.telmevik.ebeauty.ui.activity.LoginConfirmActivity;
import com.telmevik.ebeauty.ui.activity.RegisterActivity;
import com.telmevik.ebeauty.util.ToastUtil;
import com.telmevik.ebeauty.util.ValidationUtil;
import com.tencent.android.tpush.XGPushConfig;

public class LoginFragment extends BaseFragment {
    private TextView loginButton;
    /**
     * These fields are package-private so the static nested listeners can read them through their
     * fragment reference.
     */
    EditText phoneEditText;
    EditText passwordEditText;
    private TextView forgetPasswordView;
    private TextView registerView;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("first_login_fragment", "CREATE");
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("first_login_fragment", "CREATEVIEW");
        View rootView  =  inflater.inflate(R.layout.fragment_login, container, false);
        phoneEditText = (EditText) rootView.findViewById(R.id.fragment_login_phone_number);
        passwordEditText = (EditText) rootView.findViewById(R.id.fragment_login_password);
        forgetPasswordView = (TextView) rootView.findViewById(R.id.fragment_login_forget);
        registerView = (TextView) rootView.findViewById(R.id.fragment_login_register);
        loginButton = (TextView) rootView.findViewById(R.id.fragment_login_button_wrapper);

        forgetPasswordView.setOnClickListener(new ForgetPasswordListener(this));

        registerView.setOnClickListener(new RegisterListener(this));

        loginButton.setOnClickListener(new LoginListener(this));
        return rootView;

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The menu is emptied each time it is prepared, so no options items show while this
        // fragment's menu is prepared.
        menu.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Only item id 512 is handled here: it shows a toast and opens registration. Every
            // other id goes to the superclass.
            case 512:{
                ToastUtil.show(getContext(), "register is tapped", 2000) ;
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                return true;
            }
        }
        return  super.onOptionsItemSelected(item);
    }

    static final class ForgetPasswordListener
            implements View.OnClickListener
    {
        private LoginFragment fragment;

        ForgetPasswordListener(LoginFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View view)
        {
            Intent intent = new Intent(this.fragment.getActivity(), ForgetActivity.class);
            this.fragment.startActivity(intent);
        }
    }

    static final class RegisterListener
            implements View.OnClickListener
    {
        private LoginFragment fragment;

        RegisterListener(LoginFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View view)
        {
            Intent intent = new Intent(this.fragment.getActivity(), RegisterActivity.class);
            this.fragment.startActivity(intent);
        }
    }

    static final class LoginListener implements View.OnClickListener
    {
        final LoginFragment fragment;

        LoginListener(LoginFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View view)
        {
            // The phone is checked before the password, so when both are invalid, only the
            // phone-number toast is shown.
            if (!ValidationUtil.checkPhone(fragment.phoneEditText, true))
            {
                ToastUtil.show(fragment.getContext(), "请填写正确的手机号码", 2000);
                return;
            }
            if (!ValidationUtil.checkNotEmpty(fragment.passwordEditText, true))
            {
                ToastUtil.show(fragment.getContext(), "密码不能为空", 2000);
                return;
            }
            fragment.showLoading();
            ((InputMethodManager)fragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(fragment.passwordEditText.getWindowToken(), 0);
            LoginRequest loginRequest = new LoginRequest(
                    fragment.phoneEditText.getText().toString().trim(),
                    fragment.passwordEditText.getText().toString().trim()
            );
            // The result listener holds this click listener and reaches the fragment through
            // clickListener.fragment.
            fragment.getSpiceManager().execute(loginRequest, "", -1L, new LoginResultListener(this, fragment.getActivity()));
        }
    }

    static final class LoginResultListener extends ApiRequestListener {
        private LoginListener clickListener;

        LoginResultListener(LoginListener clickListener, Context context) {
            super(context);
            this.clickListener = clickListener;
        }

        @Override
        public final void handleError(int code, String message)
        {
            clickListener.fragment.stopLoading();
            // The extras use the keys LoginConfirmFragment reads, "phone_number" and "pwd_number".
            // The login activity is finished so the confirm screen replaces it.
            if (code == ResultCodes.CODE_NO_ACTION.intValue())
            {
                Intent intent = new Intent(EBApplication.getInstance(), LoginConfirmActivity.class);
                intent.putExtra("phone_number", clickListener.fragment.phoneEditText.getText().toString().trim());
                intent.putExtra("pwd_number", clickListener.fragment.passwordEditText.getText().toString().trim());
                clickListener.fragment.startActivity(intent);
                clickListener.fragment.getActivity().finish();
            }
            else
            {
                // Any other error code shows the server's message for 2000 ms and leaves the user
                // on the login screen.
                ToastUtil.show(clickListener.fragment.getContext(), message, 2000);
            }
        }


        @Override
        public final void handleSuccess(Object result)
        {
            AEBMember member = (AEBMember) result;
            clickListener.fragment.stopLoading();
            // The member is cleared and saved again before navigation, so the next screen sees
            // only this member and the token stored under "user.token".
            EBApplication.getInstance().clearMember();
            EBApplication.getInstance().saveMember(member);
            EBApplication.getInstance().saveConfig("user.token", member.getToken());
            final Long memberId = member.getId();
            final String phoneNumber = member.getPhone();
            // Push binding is only considered for a member whose id is greater than zero.
            if (memberId.longValue() > 0L)
            {
                clickListener.fragment.getContext();
                String configXgToken = EBApplication.getInstance().getConfig("user.xg.token");
                if ((TextUtils.isEmpty(configXgToken)) || (!configXgToken.contains("" + phoneNumber)))
                    TextUtils.isEmpty(phoneNumber);
                // Bind the push token to the member when none has been stored yet
                final String clientToken = XGPushConfig.getToken(clickListener.fragment.getContext());
                // For example, with no stored push token and a non-empty token from the push SDK,
                // a bind request is sent; when either condition fails, no request is sent.
                if ((TextUtils.isEmpty(EBApplication.getInstance().getConfig("user.xg.token"))) && (!TextUtils.isEmpty(clientToken)))
                {
                    ClientIdBindRequest bindRequest = new ClientIdBindRequest(memberId, clientToken);
                    // The bind runs alongside the navigation below, which does not wait for it to
                    // finish.
                    clickListener.fragment.getSpiceManager().execute(bindRequest, "", -1L, new BindPushTokenListener(clickListener.fragment, clickListener.fragment.getContext(), clientToken));
                }
            }
            // An unactivated member goes to the info-filling screen without a broadcast, and this
            // activity is not finished.
            if (!member.getIsActivated())
            {
                clickListener.fragment.startActivity(new Intent(clickListener.fragment.getActivity(), FillinfoActivity.class));
                return;
            }
            // Receivers of the user-change action are told before home opens, and finishing keeps
            // Back from returning to the login screen.
            Intent intent = new Intent("com.telmevik.ebeauty.USER_CHANGE");
            clickListener.fragment.getActivity().sendBroadcast(intent);
            clickListener.fragment.startActivity(new Intent(clickListener.fragment.getActivity(), HomeActivity.class));
            clickListener.fragment.getActivity().finish();
        }

        @Override
        public final void onRequestFailure(SpiceException spiceException)
        {
            super.onRequestFailure(spiceException);
            // After the base class handles a transport-level failure, the loading indicator is
            // cleared, so the user can try again.
            clickListener.fragment.stopLoading();
        }
    }

    /**
     * The push token is passed to saveXgToken only after the server reports success; error codes
     * and request failures go to ApiRequestListener's handling.
     */
    static final class BindPushTokenListener extends ApiRequestListener {
        private String token;
        private LoginFragment fragment;
        BindPushTokenListener(LoginFragment fragment, Context context, String token)
        {
            super(context);
            this.fragment = fragment;
            this.token = token;
        }

        @Override
        public final void handleError(int code, String message)
        {
            super.handleError(code, message);
        }

        @Override
        public final void handleSuccess(Object result)
        {
            EBApplication.getInstance().saveXgToken(this.token);
        }

        @Override
        public final void onRequestFailure(SpiceException spiceException)
        {
            super.onRequestFailure(spiceException);
        }
    }
}

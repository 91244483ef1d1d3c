/*
 * Runs the screen that confirms a login with a phone number and a verification code. The phone
 * number comes from the host activity's intent and fills the phone field. Tapping the get-code
 * button starts a 60-second countdown and sends a code request for the trimmed number. Submitting
 * checks the code, shows loading, and sends the phone, the password from the intent's "pwd_number"
 * extra and the code. On success the member and token are stored. An unactivated member goes to
 * the info-filling screen; otherwise a user-change broadcast is sent and home opens.
 */
package com.telmevik.ebeauty.fragments.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.base.BaseFragment;
import com.telmevik.ebeauty.entity.AEBMember;
import com.telmevik.ebeauty.network.serviceimpl.LoginConfirmRequest;
import com.telmevik.ebeauty.network.serviceimpl.RegCodeRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.network.util.ResultCodes;
import com.telmevik.ebeauty.ui.activity.FillinfoActivity;
import com.telmevik.ebeauty.ui.activity.HomeActivity;
import com.telmevik.ebeauty.ui.activity.LoginConfirmActivity;

public class LoginConfirmFragment extends BaseFragment {
    private View rootView;
    /**
     * These fields are package-private so the static nested countdown and listeners can reach them
     * through their stored fragment reference.
     */
    EditText phoneEditText;
    EditText codeEditText;
    Button getCodeButton;
    private Button submitButton;
    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_registerconfirm,container,false);
        phoneEditText = (EditText) rootView.findViewById(R.id.fragment_register_confirm_phone_number);
        codeEditText = (EditText) rootView.findViewById(R.id.fragment_register_confirm_code_number);
        getCodeButton = (Button) rootView.findViewById(R.id.fragment_register_confirm_code_get);
        submitButton = (Button) rootView.findViewById(R.id.fragment_register_confirm_code_submit);


        // LoginFragment puts the phone number under "phone_number" when it opens
        // LoginConfirmActivity.
        Intent intent = getActivity().getIntent();
        String phonenumber = intent.getStringExtra("phone_number");
        phoneEditText.setText(phonenumber);

        // One timer per fragment, shared with the get-code listener so every tap drives this same
        // countdown; a view created again keeps it, and it is cancelled in onDestroy.
        if (countDownTimer == null) {
            countDownTimer = new GetCodeCountdown(this, 60000L, 1000L);
        }

        getCodeButton.setOnClickListener(new GetCodeListener(this, countDownTimer));

        submitButton.setOnClickListener(new SubmitCodeListener(this));
        return  rootView;
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops any further onTick or onFinish calls from touching the button of a
        // fragment that is being destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * It reads getCodeButton from the fragment on every callback, so it updates whichever button
     * the current view holds.
     */
    static final class GetCodeCountdown extends CountDownTimer
    {
        private LoginConfirmFragment fragment;
        GetCodeCountdown(LoginConfirmFragment fragment, long millisInFuture, long countDownInterval)
        {
            // The super call always passes a 60-second duration and a 1-second interval, whatever
            // values are handed in.
            super(60000L, 1000L);
            this.fragment = fragment;
        }

        @Override
        public final void onFinish()
        {
            // Once the countdown ends, the button becomes clickable again and its label offers to
            // fetch a new code.
            this.fragment.getCodeButton.setClickable(true);
            this.fragment.getCodeButton.setText("重新获取");
        }

        @Override
        public final void onTick(long millisUntilFinished)
        {
            // Making the button unclickable on each tick means taps during the countdown never
            // reach GetCodeListener.
            this.fragment.getCodeButton.setClickable(false);
            Button button = this.fragment.getCodeButton;
            StringBuilder builder = new StringBuilder();
            // Integer division drops the fraction, so 59400 ms remaining shows as "59秒".
            builder.append(millisUntilFinished / 1000L);
            builder.append("秒");
            button.setText(builder.toString());
        }
    }

    static final class GetCodeListener implements View.OnClickListener
    {

        private CountDownTimer timer;
        final LoginConfirmFragment fragment;

        GetCodeListener(LoginConfirmFragment fragment, CountDownTimer timer)
        {
            this.fragment = fragment;
            this.timer = timer;
        }

        @Override
        public final void onClick(View view)
        {
            // The countdown starts before the request is sent, so the button is locked even if the
            // request later fails.
            this.timer.start();
            RegCodeRequest request = new RegCodeRequest(
                    fragment.phoneEditText.getText().toString().trim()
            );
            fragment.getSpiceManager().execute(request, "", -1L, new GetCodeResultListener(this, fragment.getActivity()));
        }
    }

    /**
     * Only success is overridden, and it shows a toast; errors and failures fall to
     * ApiRequestListener's own handling.
     */
    static final class GetCodeResultListener extends ApiRequestListener
    {
        private GetCodeListener clickListener;
        GetCodeResultListener(GetCodeListener clickListener, Context context)
        {
            super(context);
            this.clickListener = clickListener;
        }

        @Override
        public final void handleSuccess(Object result)
        {
            Toast.makeText(clickListener.fragment.getActivity(), R.string.get_reg_code_success, Toast.LENGTH_SHORT).show();
        }
    }

    static final class SubmitCodeListener implements View.OnClickListener
    {
        private LoginConfirmFragment fragment;

        SubmitCodeListener(LoginConfirmFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View view)
        {
            // Only an empty field is rejected here. A code made of spaces passes this check and is
            // sent trimmed to an empty string.
            if(this.fragment.codeEditText.getText().toString().length() <= 0) {
                Toast.makeText(fragment.getActivity(), R.string.phone_code_error, Toast.LENGTH_SHORT).show();
                return;
            } else {
                // Every outcome in ConfirmResultListener calls stopLoading to end this loading
                // state.
                fragment.showLoading();
                Intent intent = fragment.getActivity().getIntent();
                // The password is not typed on this screen; it is the one LoginFragment placed in
                // the intent.
                final String pwd = intent.getStringExtra("pwd_number");

                final LoginConfirmRequest confirmRequest = new LoginConfirmRequest(
                        fragment.phoneEditText.getText().toString().trim(),
                        pwd,
                        fragment.codeEditText.getText().toString().trim()
                );

                this.fragment.getSpiceManager()
                        .execute(confirmRequest, "", -1L, new ConfirmResultListener(this.fragment, fragment.getActivity(), pwd));
            }
        }
    }

    static final class ConfirmResultListener extends ApiRequestListener
    {
        private LoginConfirmFragment fragment;
        /**
         * The password is kept so the confirm screen can be opened again with it.
         */
        private String password;

        ConfirmResultListener(LoginConfirmFragment fragment, Context context, String pwd)
        {
            super(context);
            this.fragment = fragment;
            password = pwd;
        }

        @Override
        public final void handleError(int code, String message)
        {
            fragment.stopLoading();
            // For CODE_NO_ACTION, a new LoginConfirmActivity opens with the same phone and
            // password, and this activity is left running; any other code only stops the loading.
            if (code == ResultCodes.CODE_NO_ACTION.intValue())
            {
                Intent intent = new Intent(EBApplication.getInstance(), LoginConfirmActivity.class);
                intent.putExtra("phone_number", this.fragment.phoneEditText.getText().toString().trim());
                intent.putExtra("pwd_number", password.trim());
                this.fragment.startActivity(intent);
            }
        }

        @Override
        public final void handleSuccess(Object result)
        {
            AEBMember member = (AEBMember) result;
            fragment.stopLoading();
            // Clearing first means the previous member's stored data is replaced, not merged,
            // before the new member and its token are saved.
            EBApplication.getInstance().clearMember();
            EBApplication.getInstance().saveMember(member);
            EBApplication.getInstance().saveConfig("user.token", member.getToken());
            // An unactivated member goes to fill in details; no broadcast is sent and this
            // activity is not finished.
            if (!member.getIsActivated())
            {
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), FillinfoActivity.class));
                return;
            }
            // Listeners for the user-change action learn of the new login before home opens.
            // Finishing the activity keeps Back from returning here.
            Intent intent = new Intent("com.telmevik.ebeauty.USER_CHANGE");
            this.fragment.getActivity().sendBroadcast(intent);
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), HomeActivity.class));
            this.fragment.getActivity().finish();
        }

        @Override
        public final void onRequestFailure(SpiceException spiceException)
        {
            // For transport-level failures, the base class handles the exception first and then
            // the loading indicator is cleared.
            super.onRequestFailure(spiceException);
            fragment.stopLoading();
        }
    }
}

package com.telmevik.ebeauty.fragments.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.base.BaseFragment;

/**
 * Second login step: shows the phone number handed over by the previous screen, lets the user
 * request a verification code and submits that code.
 */
public class LoginConfirmFragment extends BaseFragment {
    private View rootView;
    EditText phoneEditText;
    EditText codeEditText;
    Button getCodeButton;
    private Button submitButton;
    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declares that this fragment contributes to the options menu.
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


        // The "phone_number" extra is read from the hosting activity's intent, so this fragment
        // relies on being inside an activity started with it.
        Intent intent = getActivity().getIntent();
        String phonenumber = intent.getStringExtra("phone_number");
        phoneEditText.setText(phonenumber);

        // One timer per fragment, shared with the get-code listener so every tap drives this same
        // countdown; a view created again keeps it, and it is cancelled in onDestroy.
        if (countDownTimer == null) {
            countDownTimer = new LoginConfirmFragment$1(this, 60000L, 1000L);
        }

        getCodeButton.setOnClickListener(new LoginConfirmFragment$2(this, countDownTimer));

        submitButton.setOnClickListener(new LoginConfirmFragment$3(this));
        return  rootView;
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

}

package com.telmevik.ebeauty.fragments.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.base.BaseFragment;
import com.telmevik.ebeauty.ui.activity.RegisterActivity;
import com.telmevik.ebeauty.util.ToastUtil;

/**
 * First login screen: phone and password fields plus links to password recovery and registration.
 */
public class LoginFragment extends BaseFragment {
    private TextView loginButton;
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

        forgetPasswordView.setOnClickListener(new LoginFragment$1(this));

        registerView.setOnClickListener(new LoginFragment$2(this));

        loginButton.setOnClickListener(new LoginFragment$3(this));
        return rootView;

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Clearing the menu means no options items show while this fragment is visible.
        menu.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Item id 512 shows a toast and opens registration; any other id falls through to the
            // default handling.
            case 512:{
                ToastUtil.show(getContext(), "register is tapped", 2000) ;
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                return true;
            }
        }
        return  super.onOptionsItemSelected(item);
    }
}

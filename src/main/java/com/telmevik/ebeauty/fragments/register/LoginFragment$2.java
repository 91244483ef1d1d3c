package com.telmevik.ebeauty.fragments.register;

import android.content.Intent;
import android.view.View;

import com.telmevik.ebeauty.ui.activity.RegisterActivity;

/**
 * Opens registration without finishing the login activity, so back returns here.
 */
final class LoginFragment$2
        implements View.OnClickListener
{
    private LoginFragment fragment;

    LoginFragment$2(LoginFragment fragment)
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

package com.telmevik.ebeauty.fragments.register;

import android.content.Intent;
import android.view.View;

import com.telmevik.ebeauty.ui.activity.ForgetActivity;

/**
 * Opens the forgotten-password screen without finishing the login activity, so back returns here.
 */
final class LoginFragment$1
        implements View.OnClickListener
{
    private LoginFragment fragment;

    LoginFragment$1(LoginFragment fragment)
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

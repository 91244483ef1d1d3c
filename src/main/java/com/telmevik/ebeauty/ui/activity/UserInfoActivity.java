/*
 * Hosts a UserInfoFragment in the shared EBFragmentActivity frame. It writes an error-level log
 * entry tagged UserInfoActivity when the screen is created, started and resumed, and each time it
 * is asked to create a view, so the lifecycle order can be followed in the log.
 */
package com.telmevik.ebeauty.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.fragments.me.UserInfoFragment;

public class UserInfoActivity extends EBFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new UserInfoFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e("UserInfoActivity","oncreate");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("UserInfoActivity","onstart");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only passes the state on to the base class; nothing extra is saved.
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // The activity's layout inflater calls this hook for each view it inflates, so this entry
        // can appear many times for one screen.
        Log.e("UserInfoActivity","oncreateview");
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("UserInfoActivity","onresume");
    }
}

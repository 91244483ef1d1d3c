/*
 * Lets subclasses show or hide a progress bar by looking up the view with id progressbar on every
 * call. If the current layout has no such view, both methods do nothing.
 */
package com.telmevik.ebeauty.ui.activity;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.telmevik.ebeauty.R;

public abstract class BaseActivity extends AppCompatActivity {
    public void startProgressbar() {
        View progressbar = findViewById(R.id.progressbar);
        if (progressbar != null) progressbar.setVisibility(View.VISIBLE);
    }

    public void stopProgressbar() {
        View progressbar = findViewById(R.id.progressbar);
        if (progressbar != null) progressbar.setVisibility(View.GONE);
    }
}

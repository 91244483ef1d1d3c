/*
 * Activity base that wires a layout's toolbar after each setContentView. Every setContentView
 * overload calls initViews after super, so findViewById searches the new layout. initViews makes
 * toolbar the support action bar, hides the built-in title and writes the stored title into
 * toolbar_title. setTitle only stores and binds the text, so a title set before the layout exists
 * still appears once it does.
 */
package com.telmevik.ebeauty.basev2;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmevik.ebeauty.R;

public class BaseActivity extends AppCompatActivity {
    /**
     * Kept so that bindTitle can apply it whenever titleView appears, whatever order setTitle and
     * setContentView are called in.
     */
    @Nullable private CharSequence title;
    @Nullable private TextView titleView;
    @Nullable private Toolbar toolbar;

    private void initViews() {
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.titleView = (TextView) findViewById(R.id.toolbar_title);
        setupToolbar();
        setupActionBar();
        bindTitle();
    }

    private void setupToolbar() {
        if (this.toolbar != null) {
            // This goes through the override below, which stores the toolbar again.
            setSupportActionBar(this.toolbar);
        }
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The default title is hidden so only titleView shows the text.
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    private void bindTitle() {
        if (this.titleView != null) {
            this.titleView.setText(this.title);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Key code 4 is KeyEvent.KEYCODE_BACK. Every key returns false and super is not called.
        if (keyCode == 4) {
            onBackPressed();
        }
        return false;
    }

    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back key.
        onBackPressed();
        return true;
    }

    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        initViews();
    }

    public void setContentView(View view) {
        super.setContentView(view);
        initViews();
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        initViews();
    }

    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        // The field is kept in step with any toolbar set from outside.
        this.toolbar = toolbar;
    }

    public void setTitle(CharSequence title) {
        // super is not called, so the text goes only to titleView.
        this.title = title;
        bindTitle();
    }
}

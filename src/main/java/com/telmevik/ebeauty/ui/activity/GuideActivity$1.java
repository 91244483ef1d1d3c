/*
 * Click handler for the Eval Now button on the last guide page. It opens LoginActivity, then
 * finishes the guide so Back does not return to it.
 */
package com.telmevik.ebeauty.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * Bind Eval Now
 */
final class GuideActivity$1 implements View.OnClickListener {
    private GuideActivity activity;

    GuideActivity$1(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.activity, LoginActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}

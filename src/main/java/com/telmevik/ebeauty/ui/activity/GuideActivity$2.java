/*
 * Click handler for the Skip button on the last guide page. It opens HomeActivity, then finishes
 * the guide so it leaves the back stack.
 */
package com.telmevik.ebeauty.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * Bind Skip
 */
final class GuideActivity$2 implements View.OnClickListener {
    private GuideActivity activity;

    GuideActivity$2(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.activity, HomeActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}

/*
 * Clickable span for the privacy link in the privacy text. A tap opens PrivacyActivity with
 * content_type "privacy". updateDrawState lets the base span style the text first, then removes
 * the underline and applies a fixed colour.
 */
package com.telmevik.ebeauty.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

final class SplashActivity$4 extends ClickableSpan {
    private SplashActivity activity;
    SplashActivity$4(SplashActivity activity){this.activity =activity;}
    @Override
    public final void onClick(@NonNull View widget) {
        Intent intent = new Intent(activity, PrivacyActivity.class);
        intent.putExtra("content_type", "privacy");
        activity.startActivity(intent);
    }

    @Override
    public final void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(Color.parseColor("#267CC0"));
    }
}

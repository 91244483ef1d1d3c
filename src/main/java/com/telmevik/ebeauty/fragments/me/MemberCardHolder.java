package com.telmevik.ebeauty.fragments.me;

import android.widget.TextView;

import com.telmevik.ebeauty.widgets.EBImageView;

/**
 * Plain field holder. Its constructor sets nothing.
 */
final class MemberCardHolder {
    EBImageView avatarView;
    TextView statusText;
    TextView nameText;
    TextView levelText;
    TextView expiryText;
    TextView priceText;

    public MemberCardHolder() {
    }
}

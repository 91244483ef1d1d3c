/*
 * Plain holder of title, deal text, image and container views, with no logic.
 */
package com.telmevik.ebeauty.fragments.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class PriceItemHolder {

    TextView title;
    TextView dealText;
    ImageView image;
    View container;

    public PriceItemHolder() {
    }
}

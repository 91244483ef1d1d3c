/*
 * Groups three text views and one image view, matching KnowledgeHolder's fields.
 */
package com.telmevik.ebeauty.fragments.knowledge;

import android.widget.ImageView;
import android.widget.TextView;

final class SubscribeHolder {

    TextView detailView;
    TextView titleView;
    TextView subtitleView;
    ImageView icon;
}

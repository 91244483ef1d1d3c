/*
 * Caches a subscription row's radio icon, title, months and price views for reuse.
 */
package com.telmevik.ebeauty.common;

import android.widget.ImageView;
import android.widget.TextView;

public final class SubscriptionViewHolder {
    ImageView icon;
    TextView title;
    TextView months;
    TextView priceLabel;
    TextView priceText;
}

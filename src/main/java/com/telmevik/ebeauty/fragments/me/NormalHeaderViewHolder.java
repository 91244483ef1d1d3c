/*
 * Header row of the regular list, holding the title, subtitle and icon that NormalPriceAdapter
 * fills with expiry details for members, or with a locked icon and a notice otherwise.
 */
package com.telmevik.ebeauty.fragments.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmevik.ebeauty.R;

public final class NormalHeaderViewHolder extends NormalPriceViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public ImageView iconView;
    final NormalPriceAdapter parentAdapter;

    public NormalHeaderViewHolder(NormalPriceAdapter adapter, View itemView) {
        super(adapter, itemView);
        parentAdapter = adapter;
        titleText = (TextView) itemView.findViewById(R.id.item_normal_membership_price_header_title);
        subtitleText = (TextView) itemView.findViewById(R.id.item_normal_membership_price_header_subtitle);
        iconView = (ImageView) itemView.findViewById(R.id.item_normal_membership_price_header_icon);
    }
}

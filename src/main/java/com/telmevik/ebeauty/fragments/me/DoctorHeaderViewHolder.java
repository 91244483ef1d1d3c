/*
 * Header row of the doctor price list, holding the expiry label, badge icon and badge text that
 * DoctorPriceAdapter shows for doctors and hides otherwise.
 */
package com.telmevik.ebeauty.fragments.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmevik.ebeauty.R;

public final class DoctorHeaderViewHolder extends DoctorPriceViewHolder {

    /**
     * Filled on bind with the valid-until prefix plus the fragment's expiry date.
     */
    public TextView expiryText;
    public ImageView badgeIcon;
    public TextView badgeText;
    final DoctorPriceAdapter parentAdapter;

    public DoctorHeaderViewHolder(DoctorPriceAdapter adapter, View itemView) {
        super(adapter, itemView);
        parentAdapter = adapter;
        expiryText = (TextView) itemView.findViewById(R.id.item_doctor_membership_price_header_expiry);
        badgeIcon = (ImageView) itemView.findViewById(R.id.item_doctor_membership_price_header_badge);
        badgeText = (TextView) itemView.findViewById(R.id.item_doctor_membership_price_header_badge_text);
    }
}

/*
 * Price row of the regular list: it caches the container, check icon and price label from the
 * shared doctor item layout, and keeps the bound item for id comparison.
 */
package com.telmevik.ebeauty.fragments.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.entity.MemberShipPriceItem;

public final class NormalPriceItemViewHolder extends NormalPriceViewHolder {

    /**
     * Overwritten on each bind with items.get(position - 1).
     */
    public MemberShipPriceItem item;
    public ImageView checkIcon;
    public TextView priceText;
    public View container;
    final NormalPriceAdapter parentAdapter;

    public NormalPriceItemViewHolder(NormalPriceAdapter adapter, View itemView) {
        super(adapter, itemView);
        parentAdapter = adapter;
        container = itemView.findViewById(R.id.item_doctor_membership_price_item_container);
        checkIcon = (ImageView) itemView.findViewById(R.id.item_doctor_membership_price_item_check);
        priceText = (TextView) itemView.findViewById(R.id.item_doctor_membership_price_item_price);
    }
}

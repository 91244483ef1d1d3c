/*
 * Footer row of the regular membership list: its two pay buttons report code 2 or code 1 to the
 * fragment along with the adapter's selected item.
 */
package com.telmevik.ebeauty.fragments.me;

import android.view.View;

import com.telmevik.ebeauty.R;

public final class NormalFooterViewHolder extends NormalPriceViewHolder {
    private View firstButton;
    private View secondButton;
    final NormalPriceAdapter adapter;

    public NormalFooterViewHolder(final NormalPriceAdapter adapter, View itemView) {
        super(adapter, itemView);
        this.adapter = adapter;
        firstButton = itemView.findViewById(R.id.item_doctor_membership_price_wechat_btn);
        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter field is read inside onClick, so the item sent is the one selected
                // at click time, not at construction.
                NormalFooterViewHolder.this.adapter.fragment.onPayOptionClicked(2, NormalFooterViewHolder.this.adapter.selectedItem);
            }
        });
        secondButton = itemView.findViewById(R.id.item_doctor_membership_price_alipay_btn);
        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalFooterViewHolder.this.adapter.fragment.onPayOptionClicked(1, NormalFooterViewHolder.this.adapter.selectedItem);
            }
        });
    }
}

/*
 * Footer row of the doctor price list: two pay buttons report a pay code and the adapter's
 * selected price item to the owning fragment, and the adapter toggles the subscribe button and
 * certification hint.
 */
package com.telmevik.ebeauty.fragments.me;

import android.view.View;

import com.telmevik.ebeauty.R;

public final class DoctorFooterViewHolder extends DoctorPriceViewHolder {
    public View subscribeButton;
    public View certifyHintView;
    private View firstButton;
    private View secondButton;
    final DoctorPriceAdapter parentAdapter;

    public DoctorFooterViewHolder(final DoctorPriceAdapter adapter, View itemView) {
        super(adapter, itemView);
        parentAdapter = adapter;
        firstButton = itemView.findViewById(R.id.item_doctor_membership_price_wechat_btn);
        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends code 2 here and code 1 from the second button, reading selectedItem at
                // click time, so a later row selection is picked up without rebuilding this
                // holder.
                parentAdapter.fragment.onPayOptionClicked(2, parentAdapter.selectedItem);
            }
        });
        secondButton = itemView.findViewById(R.id.item_doctor_membership_price_alipay_btn);
        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentAdapter.fragment.onPayOptionClicked(1, parentAdapter.selectedItem);
            }
        });
        certifyHintView = itemView.findViewById(R.id.item_doctor_membership_price_footer_hint);
        subscribeButton = itemView.findViewById(R.id.item_doctor_membership_price_sub_btn);
    }
}

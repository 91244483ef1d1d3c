/*
 * Receives the list of normal membership price items requested in onCreateView, stores it in the
 * fragment's priceItems and hands it to the adapter for display. Every callback clears the loading
 * indicator shown before the request.
 */
package com.telmevik.ebeauty.fragments.me;

import android.content.Context;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.telmevik.ebeauty.entity.MemberShipPriceItem;
import com.telmevik.ebeauty.network.util.ApiRequestListener;

import java.util.ArrayList;
import java.util.List;

final class MembershipPriceItemNormalFragment$3 extends ApiRequestListener {
    private MembershipPriceItemNormalFragment fragment;

    MembershipPriceItemNormalFragment$3(MembershipPriceItemNormalFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void handleError(int code, String message) {
        super.handleError(code, message);
        this.fragment.stopLoading();
    }

    @Override
    public void handleSuccess(Object result) {
        List<MemberShipPriceItem> items = (List<MemberShipPriceItem>) result;
        this.fragment.stopLoading();
        if (this.fragment.priceItems == null) {
            this.fragment.priceItems = new ArrayList<>();
        }
        // The fragment's field is set to the response list itself, so the adapter and the fragment
        // hold the same list instance.
        this.fragment.priceItems = items;
        this.fragment.adapter.setItems(this.fragment.priceItems);
        // A full data-set refresh is used, so every row is rebound.
        this.fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestFailure(SpiceException exception) {
        // Base failure handling runs before the indicator is cleared.
        super.onRequestFailure(exception);
        this.fragment.stopLoading();
    }
}

/*
 * Hosts the normal and doctor price-item child fragments and listens for pay-result broadcasts for
 * its whole lifetime. MembershipPriceItemFragment$1 turns each broadcast into a Message on
 * messageHandler. MembershipPriceItemFragment$2 then turns that Message into a charge-result
 * broadcast, a toast or a member refresh. The handler must exist before the receiver is registered
 * in onCreate and must remain until the receiver is unregistered in onDestroy.
 */
package com.telmevik.ebeauty.fragments.me;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.fragments.BackupBaseFragment;
import com.telmevik.ebeauty.handler.ContextHandler;

public class MembershipPriceItemFragment extends BackupBaseFragment {

    /**
     * Package-visible because the receiver reads it; it is null after onDestroy.
     */
    ContextHandler messageHandler;
    private final BroadcastReceiver payResultReceiver = new MembershipPriceItemFragment$1(this);

    @Override
    public int getTitle() {
        return R.string.title_binding_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is created before the receiver is registered, so an early broadcast never
        // finds it null.
        this.messageHandler = new MembershipPriceItemFragment$2(this, getContext());
        IntentFilter i = new IntentFilter("com.telmevik.ebeauty.payresult");
        getActivity().registerReceiver(payResultReceiver, i);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_membership_price_items, container, false);
        // On restore the child fragment manager brings back the children itself, so this step is
        // skipped to keep them rather than replace them with new instances.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.pp_item_frame_normal, new MembershipPriceItemNormalFragment()).commit();
            fragmentManager.beginTransaction().replace(R.id.pp_item_frame_doctor, new MembershipPriceItemDoctorFragment()).commit();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering before messageHandler is nulled keeps onReceive from dereferencing a null
        // handler.
        getActivity().unregisterReceiver(payResultReceiver);
        // Drops queued messages so no pending result is handled after destruction.
        messageHandler.removeCallbacksAndMessages(null);
        messageHandler = null;
    }
}

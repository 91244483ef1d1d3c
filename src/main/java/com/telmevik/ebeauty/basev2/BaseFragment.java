/*
 * Fragment base that owns a RoboSpice manager started in onStart and asked to stop in onStop. It
 * turns on the options menu and by default inflates a swipe-refresh layout with a recycler view.
 */
package com.telmevik.ebeauty.basev2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.octo.android.robospice.SpiceManager;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.network.robospice.NetworkService;

public abstract class BaseFragment extends Fragment {
    private SpiceManager spiceManager = new SpiceManager(NetworkService.class);

    protected final SpiceManager getSpiceManager() {
        return this.spiceManager;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment's onCreateOptionsMenu is not called.
        setHasOptionsMenu(true);
    }

    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return layoutInflater.inflate(R.layout.partial_swipe_refresh_layout_and_recycler_view, viewGroup, false);
    }

    public void onStart() {
        super.onStart();
        // Unlike base.BaseFragment, the manager starts after super.onStart.
        this.spiceManager.start(getActivity());
    }

    public void onStop() {
        this.spiceManager.shouldStop();
        super.onStop();
    }
}

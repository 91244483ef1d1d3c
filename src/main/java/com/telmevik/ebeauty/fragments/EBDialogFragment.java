package com.telmevik.ebeauty.fragments;

import android.support.v4.app.DialogFragment;

/**
 * Base dialog whose show() may be called after state is saved. In that case the dialog can be lost
 * when the activity is restored.
 */
public class EBDialogFragment extends DialogFragment {
    /**
     * The base implementation supplies no tag.
     */
    public String getDialogTag() {
        return null;
    }

    // Commits allowing state loss so showing after onSaveInstanceState does not throw
    @Override
    public void show(android.support.v4.app.FragmentManager manager, String tag) {
        android.support.v4.app.FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.add(this, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }
}

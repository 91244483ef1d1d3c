package com.telmevik.ebeauty.fragments;

import android.os.Bundle;
import android.view.MenuItem;

import com.telmevik.ebeauty.base.BaseFragment;

/**
 * Base of the screens hosted by an EBFragmentActivity. It shows the screen's title with the up
 * arrow (not for a fragment nested in another), lets the screen add menu items, and routes the up
 * arrow to onBackPressed, which closes the screen unless overridden.
 */
public abstract class BackupBaseFragment extends BaseFragment {

    /**
     * @return the string resource of the title.
     */
    public abstract int getTitle();

    /**
     * A title built at run time; when not null it is shown instead of getTitle().
     */
    public String getTitleString() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getParentFragment() == null) {
            String title = getTitleString();
            showMiddleTitle(title != null ? title : getString(getTitle()), Boolean.TRUE);
        }
    }

    public void onBackPressed() {
        getActivity().finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Base fragment for the first UI layer. Each instance owns a RoboSpice manager whose life follows
 * the fragment's onStart and onStop, so subclasses can run network requests through
 * getSpiceManager while the fragment is started. It also replaces the host activity's action bar
 * title with a centred custom title view. Progress display is forwarded to the host BaseActivity.
 */
package com.telmevik.ebeauty.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.octo.android.robospice.SpiceManager;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.common.ViewUtils;
import com.telmevik.ebeauty.network.robospice.NetworkService;
import com.telmevik.ebeauty.ui.activity.BaseActivity;

public abstract class BaseFragment extends Fragment {
    private SVProgressHUD svProgressHUD;
    /**
     * Created with the fragment and shared with subclasses through getSpiceManager; requests given
     * to it run between onStart and onStop.
     */
    private SpiceManager spiceManager = new SpiceManager(NetworkService.class);
    
	private LinearLayout emptyLayout;

	public BaseActivity getBaseActivity() {
		return (BaseActivity) getActivity();
	}
	
	public SpiceManager getSpiceManager() {
        return this.spiceManager;
    }

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void onPause() {
		super.onPause();
	}

	public void onResume() {
		super.onResume();
	}

	public void onStart() {
        // The manager is started before super.onStart, so a subclass that calls super first
        // already has a running manager.
        this.spiceManager.start(getActivity());
        super.onStart();
    }
	
	public void onStop() {
        this.spiceManager.shouldStop();
        super.onStop();
    }

	public void showLoading() {
	}

	public void showMiddleTitle(@NonNull int stringResId) {
		// This overload always hides the up arrow by passing false.
		showMiddleTitle(getString(stringResId), Boolean.valueOf(false));
	}

	public void showMiddleTitle(@NonNull int stringResId, Boolean showUpToggle) {
		showMiddleTitle(getString(stringResId), showUpToggle);
	}

	public void showMiddleTitle(@NonNull String title, Boolean showUpToggle) {
		// The host must be a BaseActivity that has a support action bar, because the cast and
		// every call below depend on both.
		ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
		// The built-in title is hidden and custom view display is turned on, so only the
		// partial_title view shows the text.
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDefaultDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(showUpToggle.booleanValue());
		// The root of partial_title must be a TextView, because the custom view is cast to
		// TextView on the next line to receive the title.
		actionBar.setCustomView(R.layout.partial_title);
		actionBar.setHomeAsUpIndicator(R.drawable.icon_toolbar_back);
		((TextView) actionBar.getCustomView()).setText(title);
		actionBar.setBackgroundDrawable(ViewUtils.getDrawableCompat(getActivity(), R.drawable.title_bar_background));
		// Elevation 0 draws the bar flat, with no shadow under it.
		actionBar.setElevation(0.0f);
		actionBar.show();
	}

	public void startProgress() {
		BaseActivity activity = getBaseActivity();
		// getActivity returns null once the fragment is detached, and instanceof is false for
		// null, so the call then does nothing.
		if (activity instanceof BaseActivity) {
			((BaseActivity) activity).startProgressbar();
		}
	}

	public void stopLoading() {
	}

	public void stopProgress() {
		// As in startProgress, a detached fragment gets null here and nothing is stopped.
		BaseActivity activity = getBaseActivity();
		if (activity instanceof BaseActivity) {
			((BaseActivity) activity).stopProgressbar();
		}
	}
}

/*
 * Activity that hosts one fragment in fragment_container and registers itself with ActivityUtil
 * after calling ActivityUtil.init. Subclasses supply the fragment through createFragment.
 */
package com.telmevik.ebeauty.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.ui.activity.BaseActivity;
import com.telmevik.ebeauty.util.ActivityUtil;

public abstract class EBFragmentActivity extends BaseActivity {
	/**
	 * Holds either the fragment the fragment manager restored or the one built by createFragment.
	 * It is set in onCreate after setContentView.
	 */
	public Fragment fragment;

	protected abstract Fragment createFragment();
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityUtil.init();
		ActivityUtil.register(this);
		setContentView(R.layout.activity_fragment);
		FragmentManager fragmentManager = getSupportFragmentManager();
		this.fragment = fragmentManager.findFragmentById(R.id.fragment_container);
		// Only create the fragment when it was not restored by the fragment manager
		if (this.fragment == null) {
			this.fragment = createFragment();
			fragmentManager.beginTransaction().add(R.id.fragment_container, this.fragment).commit();
		}
	}
}

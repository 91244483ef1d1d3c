/*
 * Shows the forgot-password fragment through the fragment-activity base; onCreate passes straight
 * to the base.
 */
package com.telmevik.ebeauty.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.fragments.register.ForgetPsdFragment;

public class ForgetActivity extends EBFragmentActivity {

	@Override
	protected Fragment createFragment() {
		return new ForgetPsdFragment();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}

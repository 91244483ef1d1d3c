/*
 * Reads "treeType" as a serializable Integer extra and builds a TreeFragment from it; the value is
 * null when the extra is absent. onSaveInstanceState only defers to the base class.
 */
package com.telmevik.ebeauty.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.fragments.TreeFragment;

public class TreeActivity extends EBFragmentActivity {
	@Override
	protected Fragment createFragment() {
		Integer treeType = (Integer) this.getIntent().getSerializableExtra(
				"treeType");
		return TreeFragment.newInstance(treeType);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}

/*
 * Passes the "guideUrl" string extra to StudyGuideFragment.newInstance; the value is null if the
 * intent lacks it. onSaveInstanceState only defers to the base class and stores nothing of its
 * own.
 */
package com.telmevik.ebeauty.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.fragments.course.StudyGuideFragment;

public class StudyGuideActivity extends EBFragmentActivity {
    @Override
    protected Fragment createFragment() {
        String guideUrl =  getIntent().getStringExtra("guideUrl");
        return StudyGuideFragment.newInstance(guideUrl);
    }
    
	@Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
		
	}
}

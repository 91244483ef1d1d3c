/*
 * Supplies a new RecommendFragment through the createFragment hook of EBFragmentActivity.
 * onSaveInstanceState only defers to the base class and adds no state.
 */
package com.telmevik.ebeauty.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.fragments.me.RecommendFragment;

public class RecommendActivity extends EBFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new RecommendFragment();
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);        
    }
}

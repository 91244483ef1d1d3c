/*
 * Supplies a new PublishAnswerFragment through the createFragment hook of EBFragmentActivity.
 * onSaveInstanceState only defers to the base class and stores nothing of its own.
 */
package com.telmevik.ebeauty.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.fragments.question.PublishAnswerFragment;

public class PublishAnswerActivity extends EBFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new PublishAnswerFragment();
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}

/*
 * Supplies a new KnowledgeSearchResultFragment through the createFragment hook of
 * EBFragmentActivity. It passes no arguments and has no other behaviour.
 */
package com.telmevik.ebeauty.ui.activity;

import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.fragments.knowledge.KnowledgeSearchResultFragment;

/**
 * Base activity for search result page for Knowledge module
 */
public class KnowledgeSearchResultActivity extends EBFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new KnowledgeSearchResultFragment();
    }
}

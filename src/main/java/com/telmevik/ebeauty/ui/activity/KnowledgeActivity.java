/*
 * Supplies a new KnowledgeFragment through the createFragment hook of EBFragmentActivity and has
 * no other behaviour.
 */
package com.telmevik.ebeauty.ui.activity;

import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.fragments.knowledge.KnowledgeFragment;

/**
 * Base Activity for Knowledge Page
 */
public class KnowledgeActivity  extends EBFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new KnowledgeFragment();
    }
}

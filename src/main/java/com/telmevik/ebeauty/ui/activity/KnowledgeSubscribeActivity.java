/*
 * Supplies a new KnowledgeSubscribeFragment through the createFragment hook of EBFragmentActivity
 * and does nothing else.
 */
package com.telmevik.ebeauty.ui.activity;

import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.fragments.knowledge.KnowledgeSubscribeFragment;

public class KnowledgeSubscribeActivity extends EBFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new KnowledgeSubscribeFragment();
    }
}

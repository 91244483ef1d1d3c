/*
 * Passes the serializable "knowledgeCategory" intent extra, cast to AEBKnowledgeCategory, into
 * KnowledgeDescFragment.newInstance. A missing extra arrives as null. An extra of another type
 * makes the cast throw ClassCastException.
 */
package com.telmevik.ebeauty.ui.activity;

import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.entity.AEBKnowledgeCategory;
import com.telmevik.ebeauty.fragments.knowledge.KnowledgeDescFragment;

/**
 * Base Activity for Knowledge Category Content Page
 */
public class KnowledgeDescActivity extends EBFragmentActivity {
    @Override
    protected Fragment createFragment() {
        AEBKnowledgeCategory knowledgeCategory = (AEBKnowledgeCategory) getIntent().getSerializableExtra("knowledgeCategory");
        return KnowledgeDescFragment.newInstance(knowledgeCategory);
    }
}

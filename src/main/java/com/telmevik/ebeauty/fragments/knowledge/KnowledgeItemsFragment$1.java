package com.telmevik.ebeauty.fragments.knowledge;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telmevik.ebeauty.entity.AEBKnowledgeItem;
import com.telmevik.ebeauty.ui.activity.WebActivity;
import com.telmevik.ebeauty.util.PreferenceUtil;

/**
 * Opens the tapped item in WebActivity, using its content as the URL, and then records the item as
 * read.
 */
final class KnowledgeItemsFragment$1 implements AdapterView.OnItemClickListener {
	private KnowledgeItemsFragment fragment;

    KnowledgeItemsFragment$1(KnowledgeItemsFragment fragment) {
		this.fragment = fragment;
	}

 @Override
    public final void onItemClick(AdapterView<?> parent, View view,int position, long id) {
        AEBKnowledgeItem knowledgeItem = (AEBKnowledgeItem) parent.getAdapter().getItem(position);
        Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
        intent.putExtra("WEB_TITLE", knowledgeItem.getTitle());
        intent.putExtra("WEB_URL", knowledgeItem.getContent());
        fragment.startActivity(intent);
        // The id is stored under "knowledge_item" plus the id, so item 42 uses the key
        // "knowledge_item42". The adapter hides the unread icon for stored ids, and the notify
        // call redraws the row.
        PreferenceUtil.putLong(fragment.getContext(), "knowledge_read_histroy_ids", "knowledge_item" + knowledgeItem.getId(), knowledgeItem.getId());
        fragment.adapter.notifyDataSetChanged();
    }
}

package com.telmevik.ebeauty.fragments.knowledge;

import android.content.Context;
import android.content.Intent;

import com.telmevik.ebeauty.entity.AEBKnowledgeItem;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.ui.activity.WebActivity;
import com.telmevik.ebeauty.util.PreferenceUtil;

/**
 * Runs once the detail request succeeds. It opens the item's page in WebActivity, built from the
 * item's id, and then marks the item as read. The response object is not used.
 */
final class KnowledgeSearchResultFragment$1$1 extends ApiRequestListener {
    private KnowledgeSearchResultFragment$1 parent;
    private AEBKnowledgeItem item;

    KnowledgeSearchResultFragment$1$1(KnowledgeSearchResultFragment$1 parent,Context context, AEBKnowledgeItem item) {
        super(context);
        this.parent = parent;
        this.item = item;
    }

    @Override
    public final void handleSuccess(Object object) {
        Intent intent = new Intent(parent.fragment.getActivity(), WebActivity.class);
        intent.putExtra("WEB_TITLE", item.getTitle());
        intent.putExtra("WEB_URL",
                "http://app.example/EBeauty/front/EBKnowledgeItemContent?ebKnowledgeItemId=" + item.getId());
        parent.fragment.startActivity(intent);
        // Uses the same read-history key as the category list, so both adapters hide the unread
        // icon for this item; for example, id 7 is saved as "knowledge_item7".
        PreferenceUtil.putLong(parent.fragment.getContext(), "knowledge_read_histroy_ids", "knowledge_item" + item.getId(), item.getId());
        parent.fragment.adapter.notifyDataSetChanged();
    }
}

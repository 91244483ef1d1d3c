package com.telmevik.ebeauty.fragments.knowledge;

import android.view.View;
import android.widget.AdapterView;

import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.entity.AEBKnowledgeItem;
import com.telmevik.ebeauty.network.serviceimpl.KnowledgeItemDetailRequest;

/**
 * Row tap handler for search results.
 */
final class KnowledgeSearchResultFragment$1 implements AdapterView.OnItemClickListener {
    final KnowledgeSearchResultFragment fragment;

    KnowledgeSearchResultFragment$1(KnowledgeSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AEBKnowledgeItem item = (AEBKnowledgeItem) parent.getAdapter().getItem(position);
        // A tap does nothing unless the member's subscription grants access. Otherwise the detail
        // request runs first, and the page opens only from its success callback.
        if (item != null && EBApplication.getInstance().readMember().getSubscription().getCanAccess()) {
            KnowledgeItemDetailRequest knowledgeItemListRequest = new KnowledgeItemDetailRequest(item.getId(), EBApplication.getInstance().getMemberId());
            fragment.getSpiceManager().execute(knowledgeItemListRequest, "", -1L, new KnowledgeSearchResultFragment$1$1(this, fragment.getActivity(), item));
        }
    }
}

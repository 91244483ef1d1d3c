package com.telmevik.ebeauty.fragments.knowledge;

import android.widget.ListView;

import com.sundeinfo.vellatia.pullrefresh.OnRefreshListener;

final class KnowledgeItemsFragment$2 implements OnRefreshListener<ListView> {
	private KnowledgeItemsFragment fragment;

 KnowledgeItemsFragment$2(KnowledgeItemsFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public final void onPullDownToRefresh() {
        fragment.reload();
    }

    /**
     * Asks for the page after pageIndex. pageIndex itself moves only once that page comes back
     * with items.
     */
    @Override
    public final void onPullUpToRefresh() {
        fragment.loadPage(Integer.valueOf(fragment.pageIndex + 1), false);
    }
}

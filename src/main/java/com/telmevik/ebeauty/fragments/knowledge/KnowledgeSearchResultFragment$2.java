package com.telmevik.ebeauty.fragments.knowledge;

import android.widget.ListView;

import com.sundeinfo.vellatia.pullrefresh.OnRefreshListener;

final class KnowledgeSearchResultFragment$2 implements OnRefreshListener<ListView> {
	private KnowledgeSearchResultFragment fragment;

 KnowledgeSearchResultFragment$2(KnowledgeSearchResultFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public final void onPullDownToRefresh() {
        fragment.reload();
    }

    /**
     * Requests the page after pageIndex with the fragment's page size. pageIndex moves only when
     * that page returns items.
     */
    @Override
    public final void onPullUpToRefresh() {
        fragment.loadPage(Integer.valueOf(fragment.pageIndex + 1), fragment.pageSize, false);
    }
}

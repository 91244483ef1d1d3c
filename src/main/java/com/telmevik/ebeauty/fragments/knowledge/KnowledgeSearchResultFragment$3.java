package com.telmevik.ebeauty.fragments.knowledge;

import android.widget.SearchView;

final class KnowledgeSearchResultFragment$3 implements SearchView.OnQueryTextListener {
    private KnowledgeSearchResultFragment fragment;

    KnowledgeSearchResultFragment$3(KnowledgeSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Submitting replaces the keyword and restarts at page 1 as a refresh. Returning true
        // marks the submit as handled.
        fragment.showLoading();
        fragment.keyword = query;
        fragment.pageIndex = 1;
        fragment.loadPage(fragment.pageIndex, fragment.pageSize, true);
        return true;
    }
}

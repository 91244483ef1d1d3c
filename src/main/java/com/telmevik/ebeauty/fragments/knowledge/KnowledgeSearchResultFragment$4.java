package com.telmevik.ebeauty.fragments.knowledge;

import android.content.Context;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.telmevik.ebeauty.entity.AEBKnowledgeItem;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies one search response: a refresh replaces the list with the new page, and a load-more
 * appends to it.
 */
final class KnowledgeSearchResultFragment$4 extends ApiRequestListener {
    private KnowledgeSearchResultFragment fragment;
    private Boolean isRefresh;

    KnowledgeSearchResultFragment$4(KnowledgeSearchResultFragment fragment, Context context, Boolean isRefresh) {
        super(context);
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void handleError(int code, String result) {
        super.handleError(code, result);
        this.fragment.refreshListView.onRefreshComplete();
        this.fragment.stopLoading();
    }

    @Override
    public final void handleSuccess(Object object) {
        List<AEBKnowledgeItem> knowledgeItems = (List<AEBKnowledgeItem>) object;
        this.fragment.stopLoading();
        this.fragment.refreshListView.onRefreshComplete();
        if (this.fragment.items == null) {
            this.fragment.items = new ArrayList<>();
        }
        // On a refresh the list is cleared even when the new page is empty, so a search with no
        // matches empties the results.
        if (isRefresh) {
            this.fragment.items.clear();
        } else {
            // Only a non-empty next page advances pageIndex. An empty one only shows a toast, so
            // pulling up again asks for the same page.
            if (knowledgeItems != null && knowledgeItems.size() > 0) {
                this.fragment.pageIndex = this.fragment.pageIndex + 1;
            } else {
                ToastUtil.show(this.fragment.getContext(), "没有更多了", 2000);
                return;
            }
        }
        if (knowledgeItems != null) this.fragment.items.addAll(knowledgeItems);
        this.fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onRequestFailure(SpiceException spiceException) {
        this.fragment.refreshListView.onRefreshComplete();
        ToastUtil.show(this.fragment.getContext(), spiceException.toString(), 2000);
        this.fragment.stopLoading();
    }
}

package com.telmevik.ebeauty.fragments.knowledge;

import android.content.Context;
import android.view.View;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.telmevik.ebeauty.entity.AEBKnowledgeItem;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies one page response: a refresh replaces the list, and a load-more appends to it.
 */
final class KnowledgeItemsFragment$3 extends ApiRequestListener {
	private KnowledgeItemsFragment fragment;
	private Boolean isRefresh;

	KnowledgeItemsFragment$3(KnowledgeItemsFragment fragment, Context context, Boolean isRefresh) {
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
		// Assumes the request delivers a List of AEBKnowledgeItem; this cast is unchecked.
		List<AEBKnowledgeItem> knowledgeItems = (List<AEBKnowledgeItem>) object;
		this.fragment.stopLoading();
		this.fragment.refreshListView.onRefreshComplete();
		if (this.fragment.items == null) {
			this.fragment.items = new ArrayList<>();
		}
		if (isRefresh) {
			this.fragment.items.clear();
			// An empty first page shows the empty view and leaves the list cleared.
			if (knowledgeItems == null || knowledgeItems.size() == 0) {
				fragment.emptyView.setVisibility(View.VISIBLE);
				this.fragment.adapter.notifyDataSetChanged();
				return;
			}
		} else {
			// Only a non-empty next page advances pageIndex. An empty one keeps it and only shows
			// a toast, so pulling up again asks for the same page.
			if (knowledgeItems != null && knowledgeItems.size() > 0) {
				this.fragment.pageIndex = this.fragment.pageIndex + 1;
			} else {
				ToastUtil.show(this.fragment.getContext(), "没有更多了", 2000);
				return;
			}
		}
		this.fragment.items.addAll(knowledgeItems);
		this.fragment.adapter.notifyDataSetChanged();
	}

	@Override
	public final void onRequestFailure(SpiceException spiceException) {
		this.fragment.refreshListView.onRefreshComplete();
		ToastUtil.show(this.fragment.getContext(), spiceException.toString(), 2000);
		this.fragment.stopLoading();
	}
}

package com.telmevik.ebeauty.fragments.knowledge;

import android.view.View;

import com.telmevik.ebeauty.widgets.WebViewLoader;

/**
 * Only hiding matters here, because onCreateView already makes loadingView visible before loading
 * starts.
 */
final class KnowledgeDescFragment$2 extends WebViewLoader {
	private KnowledgeDescFragment fragment;

 KnowledgeDescFragment$2(KnowledgeDescFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public final void showloading() {
    }

    @Override
    public final void hideloading() {
       fragment.loadingView.setVisibility(View.GONE);
    }

}

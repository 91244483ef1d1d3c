/*
 * Shows the detail page of one knowledge category in a WebView, with a membership prompt below it.
 * newInstance stores the category in the arguments, and onCreateView reads it back and hands its
 * detail URL to a DetailPageLoader. That loader hides the loading layout when it reports that
 * loading is done. Tapping the prompt sends signed-out users to the login screen and signed-in
 * users to the membership price screen.
 */
package com.telmevik.ebeauty.fragments.knowledge;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.entity.AEBKnowledgeCategory;
import com.telmevik.ebeauty.fragments.BackupBaseFragment;
import com.telmevik.ebeauty.ui.activity.LoginActivity;
import com.telmevik.ebeauty.ui.activity.MemberShipPriceItemActivity;
import com.telmevik.ebeauty.widgets.WebViewLoader;

public class KnowledgeDescFragment extends BackupBaseFragment {

	private AEBKnowledgeCategory category;

	private WebView webView;

	private TextView memberPrompt;

	private View rootView;

	/**
	 * Package-private so DetailPageLoader can hide it; onCreateView makes it visible before the
	 * URL is loaded.
	 */
	View loadingView;

	/**
	 * This is the way to supply the category, because onCreateView reads it from the arguments
	 * under this same key; a fragment built without that entry has no category to load.
	 */
	public static KnowledgeDescFragment newInstance(AEBKnowledgeCategory category) {
		Bundle arguments = new Bundle();
		arguments.putSerializable("knowledgeCategory", category);
		KnowledgeDescFragment fragment = new KnowledgeDescFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public int getTitle() {
		return R.string.knowledge;
	}

	/**
	 * Finishes the hosting activity for any result delivered to this fragment, whatever the
	 * request or result code.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		getActivity().finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_knowledge_desc, container, false);

		webView = (WebView) rootView.findViewById(R.id.webview);
		memberPrompt = (TextView) rootView.findViewById(R.id.tv_member_desc);
		memberPrompt.setOnClickListener(new MemberPromptClickListener(this));
		loadingView = rootView.findViewById(R.id.loading_layout);
		loadingView.setVisibility(View.VISIBLE);
		category = (AEBKnowledgeCategory) getArguments().getSerializable("knowledgeCategory");
		loadingView = rootView.findViewById(R.id.loading_layout);
		WebViewLoader webViewLoader = new DetailPageLoader(this);
		webViewLoader.loadUrl(webView, category.getDetailUrl());

		return rootView;
	}

	static final class MemberPromptClickListener implements View.OnClickListener {
		private KnowledgeDescFragment fragment;

		MemberPromptClickListener(KnowledgeDescFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public final void onClick(View v) {
			// Login state is read on each click, so signing in elsewhere changes the target screen
			// without rebuilding the view.
			if (!EBApplication.getInstance().isLoggedIn()) {
				Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
				fragment.startActivity(intent);
			} else {
				Intent intent = new Intent(fragment.getContext(), MemberShipPriceItemActivity.class);
				fragment.getContext().startActivity(intent);
			}
		}

	}

	static final class DetailPageLoader extends WebViewLoader {
		private KnowledgeDescFragment fragment;

		DetailPageLoader(KnowledgeDescFragment fragment) {
			this.fragment = fragment;
		}

		/**
		 * Left empty because onCreateView has already made the loading layout visible before
		 * loading starts.
		 */
		@Override
		public final void showloading() {
		}

		@Override
		public final void hideloading() {
			fragment.loadingView.setVisibility(View.GONE);
		}

	}

}

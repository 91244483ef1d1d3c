/*
 * Shows a static about page in a WebView and keeps a progress indicator visible until the loader
 * reports that the page has finished loading. The title is applied in onActivityCreated, the
 * options menu is enabled in onCreate, and the view and loader are built in onCreateView. Tapping
 * the up arrow closes the host activity.
 */
package com.telmevik.ebeauty.fragments.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.base.BaseFragment;
import com.telmevik.ebeauty.widgets.WebViewLoader;

public class AboutDetailFragment extends BaseFragment {

    private View rootView;
    private WebView webView;
    View loadingView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showMiddleTitle(R.string.about_activity_title, true);
    }

    @Override
    public void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        // Without this flag the home item is not routed to onOptionsItemSelected, so the up arrow
        // would not close the screen.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_about_detail, container, false);
        webView = (WebView) rootView.findViewById(R.id.wv_about_webpage);
        loadingView = rootView.findViewById(R.id.progressbar_loading_appraise_list);
        // The indicator is shown up front because showloading below does nothing; only hideloading
        // touches this view.
        loadingView.setVisibility(View.VISIBLE);
        //加载关于页面，加载完成后隐藏进度条
        new WebViewLoader() {
            public final void showloading() {
            }

            public final void hideloading() {
                loadingView.setVisibility(View.GONE);
            }
        }.loadUrl(webView, "http://app.example-site.example/EBeauty/html/about.html");
        return rootView;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem paramMenuItem)
    {
        // Home finishes the whole host activity; any other item goes to the base handling.
        if (paramMenuItem.getItemId() == android.R.id.home) {
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(paramMenuItem);
    }
}

/*
 * Shows a study guide web page in a WebView, with a progress view shown until loading ends.
 * newInstance stores the page URL in the arguments under "guideUrl", and onCreateView reads it
 * back from there. The fragment therefore has to be created through newInstance so that its
 * arguments exist.
 */
package com.telmevik.ebeauty.fragments.course;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.fragments.BackupBaseFragment;
import com.telmevik.ebeauty.widgets.WebViewLoader;

public class StudyGuideFragment extends BackupBaseFragment {

    private View contentView;
    private WebView webView;
    View loadingView;
    @Override
    public int getTitle() {
        return R.string.course_study_guide;
    }

    public static StudyGuideFragment newInstance(String guideUrl) {

        Bundle args = new Bundle();
        args.putString("guideUrl",guideUrl);
        StudyGuideFragment fragment = new StudyGuideFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_study_guide, container, false);
        webView =(WebView)contentView.findViewById(R.id.web_view);
        loadingView = contentView.findViewById(R.id.load_progress_bar);
        // The spinner is made visible before loading starts, which is why showloading has nothing
        // to do; hideloading hides it when the loader signals the end.
        loadingView.setVisibility(View.VISIBLE);
        new WebViewLoader() {
            @Override
            public void showloading() {

            }

            @Override
            public void hideloading() {
                        loadingView.setVisibility(View.GONE);
            }

        }.loadUrl(webView,this.getArguments().getString("guideUrl"));
        return contentView;
    }
}

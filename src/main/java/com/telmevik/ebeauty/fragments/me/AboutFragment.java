/*
 * Builds the about screen: onCreateView inflates the layout, fills the version label from the
 * package's versionName and makes this fragment the click listener of three rows. onClick opens
 * AboutDetailActivity, or PrivacyActivity with the extra "content_type" set to "protocol" or
 * "privacy" depending on the row. The fragment asks for options-menu callbacks in onCreate so that
 * the action bar's home button reaches onOptionsItemSelected, which finishes the host activity.
 */
package com.telmevik.ebeauty.fragments.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.base.BaseFragment;
import com.telmevik.ebeauty.ui.activity.AboutDetailActivity;
import com.telmevik.ebeauty.ui.activity.PrivacyActivity;
import com.telmevik.ebeauty.util.ActivityUtil;

/**
 * Shows the app's name and version, and rows that open the about page, the user protocol and the
 * privacy policy.
 */
public class AboutFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showMiddleTitle(R.string.about_title, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment gets no onOptionsItemSelected callbacks, and the home
        // button would not close the screen.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_about, container, false);
        ((TextView) rootView.findViewById(R.id.app_version)).setText(ActivityUtil.getAppVersion(getContext()));
        rootView.findViewById(R.id.about_detail).setOnClickListener(this);
        rootView.findViewById(R.id.btn_user_protocol).setOnClickListener(this);
        rootView.findViewById(R.id.btn_privacy).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_detail:
                startActivity(new Intent(getActivity(), AboutDetailActivity.class));
                break;
            case R.id.btn_user_protocol:
                // One activity serves both documents; PrivacyActivity passes its extras on as
                // PrivacyFragment's arguments, and this value picks which document it shows.
                startActivity(new Intent(getActivity(), PrivacyActivity.class).putExtra("content_type", "protocol"));
                break;
            case R.id.btn_privacy:
                startActivity(new Intent(getActivity(), PrivacyActivity.class).putExtra("content_type", "privacy"));
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) button is handled here; any other item goes to the default handling,
        // and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows a course's questions in two tabs, the member's own questions and all questions, with
 * MyQAFragment and AllQAFragment as children of a FragmentTabHost. newInstance stores the course
 * product id and name in the arguments, onCreate reads them back, and onCreateView passes both to
 * each tab. The menu item opens PublishQuestionActivity, and any result that comes back triggers a
 * "Question_Refresh" broadcast.
 */
package com.telmevik.ebeauty.fragments.question;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.MenuItemCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.fragments.BackupBaseFragment;
import com.telmevik.ebeauty.network.util.ResultCodes;
import com.telmevik.ebeauty.ui.activity.PublishQuestionActivity;
import com.telmevik.ebeauty.widgets.TipViewFactory;

public class QAFragment extends BackupBaseFragment {
    private FragmentTabHost tabHost;
    private Long courseProductId;
    private String courseName;
    private View rootView;

    /**
     * Android recreates fragments through this constructor, but arguments must still be set
     * because onCreate reads them.
     */
    public QAFragment() {

    }


    /**
     * courseProductId is unboxed here, so null throws a NullPointerException. The key
     * "courseProdcutId" must match the one read in onCreate.
     */
    public static QAFragment newInstance(Long courseProductId, String courseName) {
        Bundle args = new Bundle();
        args.putLong("courseProdcutId", courseProductId);
        args.putString("courseName", courseName);
        QAFragment fragment = new QAFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getTitle() {
        return R.string.putQuestion;
    }

    @Override
    public String getTitleString() {
        return courseName;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Broadcast for every result, whatever its request code, result code or data, so a
        // cancelled publish also triggers it.
        Intent intent = new Intent("Question_Refresh");
        getActivity().sendBroadcast(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, getArguments returns null and this line throws.
        this.courseProductId = bundle.getLong("courseProdcutId");
        this.courseName = bundle.getString("courseName");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        // Replaces the menu with one always-visible item whose id onOptionsItemSelected checks.
        MenuItem item = menu.add(R.id.menu_course_question, R.id.menu_put_question, 1, R.string.menu_put_question);
        int showAsAction = MenuItemCompat.SHOW_AS_ACTION_ALWAYS;
        MenuItemCompat.setShowAsAction(item, showAsAction);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_question, container, false);

        // Tab arguments use the key "courseProductId", unlike the key in this fragment's own
        // arguments.
        Bundle b = new Bundle();
        b.putLong("courseProductId", courseProductId);
        b.putString("courseName", courseName);

        tabHost = (FragmentTabHost)rootView.findViewById(android.R.id.tabhost);
        // setup must come before addTab; each tab's child fragment is created from its class with
        // bundle b.
        tabHost.setup(getActivity(), getChildFragmentManager(), android.R.id.tabcontent);
        tabHost.addTab(tabHost.newTabSpec("myQuestion").setContent(R.id.tab7_myQA).setIndicator(TipViewFactory.createTipView(getActivity(), getString(R.string.my_question))), MyQAFragment.class, b);
        tabHost.addTab(tabHost.newTabSpec("allQuestion").setContent(R.id.tab7_allQA).setIndicator(TipViewFactory.createTipView(getActivity(), getString(R.string.all_question))), AllQAFragment.class, b);

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_put_question) {
            Intent intent = new Intent(getActivity(), PublishQuestionActivity.class);
            intent.putExtra("Course_Product_Id", this.courseProductId);
            // Passes the course id on and requests a result with ResultCodes.CODE_PARAM_ERROR, the
            // same code that PublishQuestionFragment sets on success.
            startActivityForResult(intent, ResultCodes.CODE_PARAM_ERROR);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

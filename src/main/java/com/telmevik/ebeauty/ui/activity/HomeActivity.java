package com.telmevik.ebeauty.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.util.SparseArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.fragments.home.HomeFragment;
import com.telmevik.ebeauty.fragments.knowledge.KnowledgeFragment;
import com.telmevik.ebeauty.fragments.learn.HasLearnedFragment;
import com.telmevik.ebeauty.fragments.learn.LearningFragment;
import com.telmevik.ebeauty.fragments.me.MeFragment;
import com.telmevik.ebeauty.fragments.task.MyTaskFragment;
import com.telmevik.ebeauty.util.ActivityUtil;

/**
 * The main screen. The bottom bar switches between the tabs; the learning tab shows a second bar
 * with its three sub-tabs. Each tab's fragment is added once to this activity's own fragment
 * manager, tagged with its button's id, and then detached and attached again, so it rebuilds its
 * view, and with it the action bar it sets up, each time it comes back. The extra "tab" (a bottom
 * button's id, e.g. R.id.tab_learn) picks the tab to show.
 */
public class HomeActivity extends BaseActivity {

	/** The fragment of each tab and sub-tab, by its button's id. */
	private final SparseArray<Class<? extends Fragment>> tabs = new SparseArray<Class<? extends Fragment>>();

	private RadioGroup bottomBar;
	private RadioGroup learnBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityUtil.init();
		ActivityUtil.register(this);
		setContentView(R.layout.activity_home);
		tabs.put(R.id.tab_home, HomeFragment.class);
		tabs.put(R.id.tab_course_learning_holder, LearningFragment.class);
		tabs.put(R.id.tab_course_learned_holder, HasLearnedFragment.class);
		tabs.put(R.id.tab_course_task_holder, MyTaskFragment.class);
		tabs.put(R.id.tab_knowledge, KnowledgeFragment.class);
		tabs.put(R.id.tab_me, MeFragment.class);

		learnBar = (RadioGroup) findViewById(R.id.tab_course_learn_holder);
		bottomBar = (RadioGroup) findViewById(R.id.bottom_nav_bar);
		learnBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// the sub-tab bar is restored before the bottom bar; only the learning tab shows it
				if (bottomBar.getCheckedRadioButtonId() == R.id.tab_learn) {
					showTab(checkedId);
				}
			}
		});
		bottomBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// A plain title first; tabs that dress the action bar do so when their view is
				// created.
				ActionBar actionBar = getSupportActionBar();
				actionBar.setDisplayShowCustomEnabled(false);
				actionBar.setDisplayShowTitleEnabled(true);
				actionBar.setDisplayHomeAsUpEnabled(false);
				actionBar.setTitle(((RadioButton) findViewById(checkedId)).getText());
				if (checkedId == R.id.tab_learn) {
					learnBar.setVisibility(View.VISIBLE);
					showTab(learnBar.getCheckedRadioButtonId());
				} else {
					learnBar.setVisibility(View.GONE);
					showTab(checkedId);
				}
			}
		});
		if (savedInstanceState == null) {
			bottomBar.check(getIntent().getIntExtra("tab", R.id.tab_home));
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		if (intent.hasExtra("tab")) {
			bottomBar.check(intent.getIntExtra("tab", R.id.tab_home));
		}
	}

	/**
	 * Detaches the other tabs' fragments and shows this button's fragment, creating it the first
	 * time; a tab without a fragment in the table shows an empty page.
	 */
	private void showTab(int buttonId) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		for (int i = 0; i < tabs.size(); i++) {
			Fragment other = fragmentManager.findFragmentByTag(String.valueOf(tabs.keyAt(i)));
			if (other != null && tabs.keyAt(i) != buttonId && !other.isDetached()) {
				transaction.detach(other);
			}
		}
		Fragment fragment = fragmentManager.findFragmentByTag(String.valueOf(buttonId));
		if (fragment != null) {
			transaction.attach(fragment);
		} else if (tabs.get(buttonId) != null) {
			fragment = Fragment.instantiate(this, tabs.get(buttonId).getName());
			transaction.add(R.id.container, fragment, String.valueOf(buttonId));
		}
		// Now, not later: RadioGroup.check() reports the same button twice, and a second call must
		// find the fragment the first one added.
		transaction.commitNow();
	}
}

/*
 * Robolectric tests of app start: the launcher intent reaches SplashActivity, a fresh install gets
 * the consent dialog and then the three-page guide, a returning user goes straight to
 * HomeActivity, and an unactivated signed-in member is sent to FillinfoActivity. Before each test,
 * setUp resets the backend and the network service through TestHost. The two preference flags
 * written by returningUser decide which path the splash takes. Delayed navigation is triggered by
 * moving the main looper's clock forward one second.
 */
package com.telmevik.ebeauty.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.fragments.SplashFragment;
import com.telmevik.ebeauty.fragments.home.HomeFragment;
import com.telmevik.ebeauty.fragments.knowledge.KnowledgeFragment;
import com.telmevik.ebeauty.fragments.learn.HasLearnedFragment;
import com.telmevik.ebeauty.fragments.learn.LearningFragment;
import com.telmevik.ebeauty.fragments.me.MeFragment;
import com.telmevik.ebeauty.fragments.task.MyTaskFragment;
import com.telmevik.ebeauty.network.serviceimpl.LoginRequest;
import com.telmevik.ebeauty.testing.TestHost;
import com.telmevik.ebeauty.ui.activity.FillinfoActivity;
import com.telmevik.ebeauty.ui.activity.GuideActivity;
import com.telmevik.ebeauty.ui.activity.HomeActivity;
import com.telmevik.ebeauty.ui.activity.LoginActivity;
import com.telmevik.ebeauty.ui.activity.PrivacyActivity;
import com.telmevik.ebeauty.ui.activity.SplashActivity;
import com.telmevik.ebeauty.util.ActivityUtil;
import com.telmevik.ebeauty.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Start, privacy consent, first-run guide, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * The Robolectric application; the first test checks that it is also EBApplication's instance.
	 */
	private Application app;

	/**
	 * TestHost.start() restores the backend seed, clears ActivityUtil's static activity list and
	 * binds a new NetworkService, so no screen or request from an earlier test reaches this one.
	 */
	@Before
	public void setUp() {
		TestHost.start();
		app = RuntimeEnvironment.getApplication();
	}

	/** What the launcher starts: the manifest's launcher activity. */
	private Activity launch() throws Exception {
		// Asserting the component first means the tests fail if the manifest's launcher changes,
		// instead of silently testing SplashActivity anyway.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
	}

	/** A later start: consent given and the guide seen. */
	private void returningUser() {
		// With both flags false, the splash shows no consent dialog and no guide, as the first
		// test checks. Without them, the second test's fresh path is taken.
		PreferenceUtil.putBoolean(app, "privacy_tips", "show_privacy", false);
		PreferenceUtil.putBoolean(app, "first_install", "first_install", false);
	}

	@Test
	public void theLauncherShowsTheSplashAndAfterASecondTheMainScreen() throws Exception {
		// This must run before launch(), which builds the splash straight away.
		returningUser();
		Activity splash = launch();
		assertSame(app, EBApplication.getInstance());
		Fragment shown = ((EBFragmentActivity) splash).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
		assertTrue(shown instanceof SplashFragment && shown.isVisible());
		// Before the delay there is no dialog and no next activity, so the move to HomeActivity
		// below can only come from the one-second timer.
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aFreshStartAsksForConsentWhoseLinksShowTheTermsThenTheGuideLeadsToTheMainScreen() throws Exception {
		// No returningUser() call here, so the preferences are fresh and the consent dialog
		// appears.
		Activity splash = launch();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertFalse(shadowOf(dialog).isCancelable());
		TextView tips = dialog.findViewById(R.id.privacy_tips);
		// The dialog text must have replaced its "[btn]" placeholders with the two link spans
		// counted below.
		assertFalse(tips.getText().toString().contains("[btn]"));
		ClickableSpan[] links = ((Spanned) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class);
		assertEquals(2, links.length);
		// The second span is the privacy link; the intent it starts carries content_type
		// "privacy".
		links[1].onClick(tips);
		Intent privacy = shadowOf(splash).getNextStartedActivity();
		assertEquals("privacy", privacy.getStringExtra("content_type"));
		// Robolectric only records started intents, so the privacy screen is built by hand from
		// the captured one.
		Activity terms = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get();
		assertTrue(((TextView) terms.findViewById(R.id.protocol_content)).getText().toString().startsWith("隐私政策"));

		dialog.findViewById(R.id.allowPrivateButton).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(ActivityUtil.shouldShowPrivacy(app));
		// getNextStartedActivity removes each intent it returns, and the privacy intent was
		// already taken above, so this call returns the intent started after accepting.
		Activity guide = Robolectric.buildActivity(GuideActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
		ViewPager pager = guide.findViewById(R.id.guide_viewpager);
		assertEquals(3, pager.getAdapter().getCount());
		// The pager index is zero-based, so 2 is the last of the three pages.
		pager.setCurrentItem(2);
		Start.tap(guide, R.id.skipBtn);
		assertTrue(guide.isFinishing());
		Activity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(guide).getNextStartedActivity()).setup().get();
		assertEquals(R.id.tab_home, ((RadioGroup) home.findViewById(R.id.bottom_nav_bar)).getCheckedRadioButtonId());
	}

	@Test
	public void theGuidesEvalNowLeadsToLogin() {
		// Built without an intent, so this guide is tested on its own, apart from the splash.
		Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		((ViewPager) guide.findViewById(R.id.guide_viewpager)).setCurrentItem(2);
		Start.tap(guide, R.id.evalNowBtn);
		assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Asserts visibility as well, so a tab check also fails when its fragment is attached but
	 * hidden.
	 */
	private static Fragment shown(AppCompatActivity home) {
		Fragment fragment = home.getSupportFragmentManager().findFragmentById(R.id.container);
		assertTrue(fragment.isVisible());
		return fragment;
	}

	@Test
	public void theMainScreenSwitchesTabsAndTheSplashLeavesWhenItIsOpen() throws Exception {
		// The controller is kept so the test can deliver a new intent and recreate the same
		// activity later.
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
		AppCompatActivity home = controller.get();
		assertEquals(R.id.tab_home, ((RadioGroup) home.findViewById(R.id.bottom_nav_bar)).getCheckedRadioButtonId());
		assertTrue(shown(home) instanceof HomeFragment);
		// The "tab" extra selects the learn tab through the new-intent path; idle() then runs the
		// work that path posts to the main looper.
		controller.newIntent(new Intent(app, HomeActivity.class).putExtra("tab", R.id.tab_learn));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, home.findViewById(R.id.tab_course_learn_holder).getVisibility());
		assertEquals("学习", home.getSupportActionBar().getTitle().toString());
		assertTrue(shown(home) instanceof LearningFragment);
		Start.tap(home, R.id.tab_course_learned_holder);
		assertTrue(shown(home) instanceof HasLearnedFragment);
		Start.tap(home, R.id.tab_course_task_holder);
		assertTrue(shown(home) instanceof MyTaskFragment);
		Start.tap(home, R.id.tab_knowledge);
		assertEquals(View.GONE, home.findViewById(R.id.tab_course_learn_holder).getVisibility());
		assertTrue(shown(home) instanceof KnowledgeFragment);
		// Going back to the learn tab shows MyTaskFragment, the last sub-tab chosen, not
		// LearningFragment.
		Start.tap(home, R.id.tab_learn);
		assertTrue(shown(home) instanceof MyTaskFragment);
		Start.tap(home, R.id.tab_me);
		assertTrue(shown(home) instanceof MeFragment);
		// After recreation the me tab must still be checked and its fragment shown.
		home = controller.recreate().get();
		assertEquals(R.id.tab_me, ((RadioGroup) home.findViewById(R.id.bottom_nav_bar)).getCheckedRadioButtonId());
		assertTrue(shown(home) instanceof MeFragment);

		// The home screen from above is still open, so this splash finishes at once and starts
		// nothing, even after the one-second delay.
		returningUser();
		Activity splash = launch();
		assertTrue(splash.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void aSignedInMemberNotYetActivatedGoesFromTheSplashToProfileCompletion() throws Exception {
		// Calling TestHost.start() again returns the BackendState that setUp dropped. It resets to
		// the seed and stops setUp's service before the member is created.
		String phone = Start.newMember(TestHost.start());
		EBApplication.getInstance().saveMember(Start.call(new LoginRequest(phone, "123456")));
		returningUser();
		Activity splash = launch();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(FillinfoActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}
}

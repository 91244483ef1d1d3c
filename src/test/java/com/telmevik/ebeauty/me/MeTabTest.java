/*
 * Opens the main screen on its Me tab and checks it for a signed-out and a signed-in member. The
 * checks cover which screen each row starts, the options menu, logout through its confirmation
 * dialog, and how the tab reacts to the charge-result broadcast. Every test assigns controller,
 * which tearDown uses to destroy the screen after it.
 */
package com.telmevik.ebeauty.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.backend.BackendState;
import com.telmevik.ebeauty.testing.TestHost;
import com.telmevik.ebeauty.ui.activity.AboutActivity;
import com.telmevik.ebeauty.ui.activity.ChangePasswordActivity;
import com.telmevik.ebeauty.ui.activity.ChargeActivity;
import com.telmevik.ebeauty.ui.activity.HelpActivity;
import com.telmevik.ebeauty.ui.activity.HomeActivity;
import com.telmevik.ebeauty.ui.activity.LoginActivity;
import com.telmevik.ebeauty.ui.activity.MyMessageActivity;
import com.telmevik.ebeauty.ui.activity.RecommendActivity;
import com.telmevik.ebeauty.ui.activity.TransactionActivity;
import com.telmevik.ebeauty.ui.activity.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Me tab of the main screen: signed out, signed in with each row's screen, logout and the charge result. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

	/**
	 * Returned by TestHost.start() before each test; read for its request log.
	 */
	private BackendState backend;
	/**
	 * Set by every test, either through openMeTab or directly, because tearDown drives it through
	 * pause, stop and destroy.
	 */
	private ActivityController<HomeActivity> controller;

	@Before
	public void setUp() {
		backend = TestHost.start();
	}

	/** The screen goes away after each test, so its receivers hear nothing of the next one. */
	@After
	public void tearDown() {
		controller.pause().stop().destroy();
	}

	private HomeActivity openMeTab() {
		// The tab extra picks which tab opens; setup takes the screen up to resume and makes it
		// visible.
		controller = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("tab", R.id.tab_me)).setup();
		return controller.get();
	}

	private static String text(HomeActivity home, int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}

	@Test
	public void signedOutRowsAskForLogin() {
		// The stored member is cleared before the screen is built, so it opens signed out.
		EBApplication.getInstance().clearMember();
		HomeActivity home = openMeTab();
		MeRig.waitFor(() -> true);
		assertEquals("未登录", text(home, R.id.member_name));
		assertEquals(View.GONE, home.findViewById(R.id.logout).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.member_change_password).getVisibility());
		// With no stored member, each of these rows toasts a login request and starts the login
		// screen.
		for (int row : new int[] {R.id.member_info, R.id.member_course, R.id.member_coupon, R.id.recommend}) {
			home.findViewById(row).performClick();
			assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
			assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void showsTheMemberAndLogsOut() throws Exception {
		MeRig.signIn("13800000001");
		HomeActivity home = openMeTab();
		MeRig.waitFor(() -> "王丽".equals(text(home, R.id.member_name)));
		assertTrue(text(home, R.id.vip_period).startsWith("有效期至："));
		assertEquals(View.VISIBLE, home.findViewById(R.id.logout).getVisibility());
		// Each pair is a row and the screen it starts; the course row starts the main screen
		// again.
		Object[][] rows = {{R.id.member_info, UserInfoActivity.class}, {R.id.member_coupon, ChargeActivity.class},
				{R.id.member_message, MyMessageActivity.class}, {R.id.member_change_password, ChangePasswordActivity.class},
				{R.id.recommend, RecommendActivity.class}, {R.id.member_help, HelpActivity.class},
				{R.id.member_about, AboutActivity.class}, {R.id.member_course, HomeActivity.class}};
		for (Object[] row : rows) {
			home.findViewById((Integer) row[0]).performClick();
			assertEquals(((Class<?>) row[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
		// On this screen the menu item with id 512 starts the transactions screen.
		shadowOf(home).clickMenuItem(512);
		assertEquals(TransactionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		// Logout asks for confirmation first, so the dialog's positive button is clicked next.
		home.findViewById(R.id.logout).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Confirming sends /unBindClientId and /logout for member 1, clears the stored member and
		// shows the signed-out name again.
		MeRig.waitFor(() -> MeRig.lastCall(backend, "/unBindClientId") != null && "未登录".equals(text(home, R.id.member_name)));
		assertNotNull(MeRig.lastCall(backend, "/logout?id=1"));
		assertEquals(null, EBApplication.getInstance().readMember());
		assertEquals(View.GONE, home.findViewById(R.id.logout).getVisibility());
	}

	@Test
	public void theMemberShowsBeforeTheAvatarIsLaidOut() throws Exception {
		MeRig.signIn("13800000001");
		// Built without setup, so the screen is never made visible; the member's name must still
		// appear.
		controller = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("tab", R.id.tab_me)).create().start().resume();
		MeRig.waitFor(() -> "王丽".equals(text(controller.get(), R.id.member_name)));
	}

	@Test
	public void chargeResultIsToastedAndTheMemberFetchedAgain() throws Exception {
		MeRig.signIn("13800000001");
		HomeActivity home = openMeTab();
		MeRig.waitFor(() -> "王丽".equals(text(home, R.id.member_name)));
		int calls = backend.log.size();
		// A charge-result broadcast must make the tab toast its text and send a new /getMemberInfo
		// request, logged after calls.
		home.sendBroadcast(new Intent("com.telmevik.ebeauty.Charge").putExtra("com.telmevik.ebeauty.charge.result", "操作成功"));
		MeRig.waitFor(() -> backend.log.size() > calls && MeRig.lastCall(backend, "/getMemberInfo") != null);
		assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
	}
}

/*
 * Opens the live, offline and on-demand course-detail activities against the local test backend,
 * with a user signed in or out, and checks what each shows and where its buttons lead. Helpers
 * wait for the title text, press the positive button of the dialog on screen, and tap covers until
 * the picture dialog appears. Backend state (balances, start and end times, finished units) is
 * changed between steps, and screens are reopened so they load it.
 */
package com.telmevik.ebeauty.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.webkit.WebView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.backend.BackendState;
import com.telmevik.ebeauty.common.AEBPhotoBrowser.ViewPagerActivity;
import com.telmevik.ebeauty.fragments.course.DemandCourseProductDetailFragment;
import com.telmevik.ebeauty.testing.TestHost;
import com.telmevik.ebeauty.ui.activity.BroadcastCourseProductDetailActivity;
import com.telmevik.ebeauty.ui.activity.ChargeActivity;
import com.telmevik.ebeauty.ui.activity.DemandCourseProductDetailActivity;
import com.telmevik.ebeauty.ui.activity.ExamPagerActivity;
import com.telmevik.ebeauty.ui.activity.LoginActivity;
import com.telmevik.ebeauty.ui.activity.MemberShipPriceItemActivity;
import com.telmevik.ebeauty.ui.activity.OfflineCourseProductDetailActivity;
import com.telmevik.ebeauty.ui.activity.StudyGuideActivity;
import com.telmevik.ebeauty.ui.activity.VerifyActivity;
import com.telmevik.ebeauty.ui.activity.WatchOnAirActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Course details by type, watching, the study guide, buying and sharing. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {

	/**
	 * Reset by Courses.backend() before each test; tests edit its courses and members to steer
	 * what the screens load.
	 */
	private BackendState backend;

	@Before
	public void setUp() {
		backend = Courses.backend();
	}

	private static <A extends Activity> A open(Class<A> type, long id) {
		// setup runs the activity through resume, so the detail is requested, but its answer may
		// come later, which title waits for.
		A activity = Robolectric.buildActivity(type, new Intent().putExtra("courseProductId", id)).setup().get();
		return activity;
	}

	private static String title(Activity activity, int id) {
		// Waits until the text view has content, so callers read fields only after the detail
		// response has been shown.
		TestHost.waitFor(() -> Courses.text(activity.getWindow().getDecorView(), id).length() > 0);
		return Courses.text(activity.getWindow().getDecorView(), id);
	}

	/** Presses the positive button of the dialog on screen. */
	private static void ok() {
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Both the platform AlertDialog and the support-library one are handled; the idles before
		// and after let the dialog appear and its click run.
		if (dialog instanceof android.app.AlertDialog)
			((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		else
			((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the cover: a dialog shows its big picture (Picasso hands loaded pictures over in timed batches). */
	private static void tapCover(Activity activity, int cover, int picture) {
		activity.findViewById(cover).performClick();
		TestHost.waitFor(() -> {
			// Each poll advances 50 ms of looper time so that Picasso's timed batch delivers the
			// picture.
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
			Dialog dialog = ShadowDialog.getLatestDialog();
			return dialog != null && dialog.isShowing() && dialog.findViewById(picture) != null;
		});
	}

	/**
	 * Signs in and opens the live course anew, so the screen reads the backend's current start and
	 * end times.
	 */
	private BroadcastCourseProductDetailActivity live(String phone, long id) throws Exception {
		Courses.signIn(phone);
		BroadcastCourseProductDetailActivity activity = open(BroadcastCourseProductDetailActivity.class, id);
		title(activity, R.id.broadcast_course_title);
		return activity;
	}

	@Test
	public void aBoughtLiveCourseShowsItsDetailAndTheWatchButtonByState() throws Exception {
		Courses.signIn("13800000001");
		BroadcastCourseProductDetailActivity activity = Courses.fromHome(BroadcastCourseProductDetailActivity.class, 203);
		assertEquals("[直播] 直播：春季敏感肌护理", title(activity, R.id.broadcast_course_title));
		assertEquals("视频直播", title(activity, R.id.broadcast_host_pattern));
		tapCover(activity, R.id.broadcast_course_product_cover, R.id.picture_show);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.broadcast_course_detail_watch_button).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.broadcast_course_product_detail_unbought_layout).getVisibility());
		activity.findViewById(R.id.broadcast_course_detail_watch_button).performClick();
		assertEquals("直播还未开始", ShadowToast.getTextOfLatestToast());

		// A start time already past makes the reopened screen start WatchOnAirActivity, whose
		// WebView loads the course's live page.
		backend.courses.get(203L).addProperty("startTime", "2020-01-01 00:00");
		activity = live("13800000001", 203);
		activity.findViewById(R.id.broadcast_course_detail_watch_button).performClick();
		Intent watch = shadowOf(activity).getNextStartedActivity();
		assertEquals(WatchOnAirActivity.class.getName(), watch.getComponent().getClassName());
		WatchOnAirActivity player = Robolectric.buildActivity(WatchOnAirActivity.class, watch).setup().get();
		assertEquals("http://app.example/EBeauty/html/live203.html", shadowOf((WebView) player.findViewById(R.id.web_view)).getLastLoadedUrl());

		// An end time, also already past, makes the button show a toast instead of opening the
		// player.
		backend.courses.get(203L).addProperty("endTime", "2020-01-01 01:00");
		activity = live("13800000001", 203);
		activity.findViewById(R.id.broadcast_course_detail_watch_button).performClick();
		assertEquals("直播已结束", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anOfflineCourseShowsItsAddressAndStudyGuideAndOnceBoughtItsExam() throws Exception {
		Courses.signIn("13800000003");
		OfflineCourseProductDetailActivity activity = Courses.fromHome(OfflineCourseProductDetailActivity.class, 205);
		assertEquals("[线下] 注射美容实操班", title(activity, R.id.product_detail_title));
		assertEquals("上海市徐汇区漕溪北路 88 号 5 楼", title(activity, R.id.product_detail_address));
		tapCover(activity, R.id.product_detail_offline_image, R.id.project_product_fullscreen_image);
		// The study guide opens in its own activity, with the page address as the guideUrl extra.
		activity.findViewById(R.id.product_detail_offline_guide).performClick();
		Intent guide = shadowOf(activity).getNextStartedActivity();
		assertEquals(StudyGuideActivity.class.getName(), guide.getComponent().getClassName());
		assertEquals("http://app.example/EBeauty/html/guide205.html", guide.getStringExtra("guideUrl"));

		activity.findViewById(R.id.product_detail_offline_buy).performClick();
		ok();
		// The exam entry shows only after the purchase answer arrives, hence the wait after
		// confirming the buy dialog.
		TestHost.waitFor(() -> activity.findViewById(R.id.product_detail_offline_exam_layout).getVisibility() == View.VISIBLE);
		activity.findViewById(R.id.product_detail_offline_exam_layout).performClick();
		assertEquals(ExamPagerActivity.class.getName(), Courses.next(activity));
	}

	@Test
	public void aTapOnTheCoverBeforeTheDetailHasComeDoesNothing() throws Exception {
		Courses.signIn("13800000001");
		// The controller stops short of visible(), so the cover tap lands before the detail has
		// come; the title then still arrives, showing the tap did no harm.
		ActivityController<BroadcastCourseProductDetailActivity> live = Robolectric.buildActivity(BroadcastCourseProductDetailActivity.class,
				new Intent().putExtra("courseProductId", 203L)).create().start().postCreate(null).resume();
		live.get().findViewById(R.id.broadcast_course_product_cover).performClick();
		assertEquals("[直播] 直播：春季敏感肌护理", title(live.visible().get(), R.id.broadcast_course_title));
		ActivityController<OfflineCourseProductDetailActivity> offline = Robolectric.buildActivity(OfflineCourseProductDetailActivity.class,
				new Intent().putExtra("courseProductId", 205L)).create().start().postCreate(null).resume();
		offline.get().findViewById(R.id.product_detail_offline_image).performClick();
		assertEquals("[线下] 注射美容实操班", title(offline.visible().get(), R.id.product_detail_title));
	}

	@Test
	public void buyingAsksToSignInToBeAMemberOrToBeCertified() throws Exception {
		// signIn(null) leaves no user signed in, so confirming the buy dialog leads to
		// LoginActivity.
		Courses.signIn(null);
		BroadcastCourseProductDetailActivity activity = Courses.fromHome(BroadcastCourseProductDetailActivity.class, 203);
		title(activity, R.id.broadcast_course_title);
		activity.findViewById(R.id.broadcast_course_detail_purchase_button).performClick();
		ok();
		Intent toLogin = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
		// signed in there (USER_CHANGE), the same course screen asks the non-member to buy a membership
		Activity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
		((EditText) login.findViewById(R.id.fragment_login_phone_number)).setText("13800000002");
		((EditText) login.findViewById(R.id.fragment_login_password)).setText("123456");
		login.findViewById(R.id.fragment_login_button_wrapper).performClick();
		// isFinishing turns true once the login answer arrives and the screen closes.
		TestHost.waitFor(login::isFinishing);
		activity.findViewById(R.id.broadcast_course_detail_purchase_button).performClick();
		ok();
		assertEquals(MemberShipPriceItemActivity.class.getName(), Courses.next(activity));

		// This account, on the offline course, is led to VerifyActivity instead of to a
		// membership.
		Courses.signIn("13800000001");
		OfflineCourseProductDetailActivity offline = open(OfflineCourseProductDetailActivity.class, 205);
		title(offline, R.id.product_detail_title);
		offline.findViewById(R.id.product_detail_offline_buy).performClick();
		ok();
		assertEquals(VerifyActivity.class.getName(), Courses.next(offline));
	}

	@Test
	public void buyingChargesTheAccountOrLeadsToChargingWhenShort() throws Exception {
		Courses.signIn("13800000001");
		// The course costs 8000, as the later drop from 50000 to 42000 shows, so 1000 is short and
		// the not-enough-money dialog follows the buy request.
		backend.members.get(1L).balance = 1000;
		OfflineCourseProductDetailActivity activity = open(OfflineCourseProductDetailActivity.class, 206);
		title(activity, R.id.product_detail_title);
		activity.findViewById(R.id.product_detail_offline_buy).performClick();
		ok();
		Courses.request(backend, "/buyCourseProduct/v1", "courseProductId=206");
		// Both the dialog and the fragment tag are checked, so the wait ends on the
		// not-enough-money dialog, not on the confirm dialog pressed before.
		TestHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& activity.getSupportFragmentManager().findFragmentByTag("com.telmevik.ebeauty.Not_Enough_Money_Dialog") != null);
		ok();
		assertEquals(ChargeActivity.class.getName(), Courses.next(activity));

		backend.members.get(1L).balance = 50000;
		OfflineCourseProductDetailActivity again = open(OfflineCourseProductDetailActivity.class, 206);
		title(again, R.id.product_detail_title);
		again.findViewById(R.id.product_detail_offline_buy).performClick();
		ok();
		TestHost.waitFor(() -> again.findViewById(R.id.product_detail_offline_purchase_layout).getVisibility() == View.GONE);
		// 50000 − 8000 = 42000: the price is taken once, and a BuyCourse broadcast is sent.
		assertEquals(42000, backend.members.get(1L).balance);
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.anyMatch(i -> "com.telmevik.ebeauty.BuyCourse".equals(i.getAction())));
	}

	@Test
	public void anOnDemandCourseShowsItsUnitsTrialAndBuysThenOpensAUnit() throws Exception {
		Courses.signIn("13800000001");
		DemandCourseProductDetailActivity activity = open(DemandCourseProductDetailActivity.class, 202);
		assertEquals("[点播] 皮肤屏障修复", title(activity, R.id.course_title));
		// The unit list holds four units; the fourth shows its lock until the course is bought.
		assertEquals(4, ((LinearLayout) activity.findViewById(R.id.tab_demand_course_unit_list_holder)).getChildCount());

		activity.findViewById(R.id.btn_trial).performClick();
		// The trial opens for a result with two pictures; returning CHARGE_RESULT_CODE from it
		// makes the screen offer to buy, which ok confirms.
		Intent trial = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(2, trial.getStringArrayListExtra("picutre_list").size());
		shadowOf(activity).receiveResult(trial, DemandCourseProductDetailFragment.CHARGE_RESULT_CODE, new Intent());
		ok();
		Courses.request(backend, "/buyCourseProduct/v1", "courseProductId=202");
		TestHost.waitFor(() -> activity.findViewById(R.id.btn_trial).getVisibility() == View.GONE);
		assertEquals(40000, backend.members.get(1L).balance);
		LinearLayout units = activity.findViewById(R.id.tab_demand_course_unit_list_holder);
		// Once the course is bought, the fourth unit's lock icon hides; the wait covers the list
		// being refreshed.
		TestHost.waitFor(() -> units.getChildAt(3).findViewById(R.id.holder_unit_isLock_img).getVisibility() == View.GONE);

		// The unit at index 1 starts a session and plays in the page's video view, while the unit
		// at index 3 opens the picture pager for a result.
		units.getChildAt(1).performClick();
		Courses.request(backend, "/startUnitSession", "unitId=20211");
		TestHost.waitFor(() -> activity.findViewById(R.id.polyv_video_view).getVisibility() == View.VISIBLE);

		units.getChildAt(3).performClick();
		Courses.request(backend, "/startUnitSession", "unitId=20213");
		TestHost.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		Intent pictures = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(ViewPagerActivity.class.getName(), pictures.getComponent().getClassName());
		assertEquals(3, pictures.getStringArrayListExtra("picutre_list").size());
		Robolectric.buildActivity(ViewPagerActivity.class, pictures).setup();
		// Six seconds of looper time let the pager send its session update; cancelling it then
		// makes the course screen finish the unit, which the backend records as finished.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
		Courses.request(backend, "/updateUnitSession", "usId=" + pictures.getLongExtra("current_session_id", 0));
		shadowOf(activity).receiveResult(pictures, Activity.RESULT_CANCELED, null);
		Courses.request(backend, "/finishUnit", "usId=" + pictures.getLongExtra("current_session_id", 0));
		assertTrue(backend.members.get(1L).finishedUnits.contains(20213L));
	}

	@Test
	public void anOnDemandCourseAsksASignedOutUserToSignIn() throws Exception {
		Courses.signIn(null);
		DemandCourseProductDetailActivity activity = open(DemandCourseProductDetailActivity.class, 202);
		title(activity, R.id.course_title);
		// Two dialogs are confirmed in a row before LoginActivity is started.
		activity.findViewById(R.id.broadcast_course_detail_purchase_button).performClick();
		ok();
		ok();
		assertEquals(LoginActivity.class.getName(), Courses.next(activity));
	}

	@Test
	public void sharingSendsTheCoursesDetailLink() throws Exception {
		BroadcastCourseProductDetailActivity activity = live("13800000001", 203);
		// After menu item 258 is clicked, the shared-detail request is sent and a chooser wraps a
		// send intent whose text holds the course id.
		shadowOf(activity).clickMenuItem(258);
		Courses.request(backend, "/getSharedCourseProductDetail", "courseProductId=203");
		TestHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).contains("203"));
	}
}

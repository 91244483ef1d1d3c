/*
 * Opens each web-backed screen of the Me tab and, through the Robolectric shadow, reads the last
 * URL its WebView was asked to load. The recommend URL carries the signed-in phone and the verify
 * URL carries the member id, while the help and about-detail screens load fixed pages. The
 * recommend screen's share item stays hidden until the page finishes, and the test triggers that
 * by calling onPageFinished on the registered client. Each test starts the backend in setUp and
 * signs in before it opens anything.
 */
package com.telmevik.ebeauty.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.testing.TestHost;
import com.telmevik.ebeauty.ui.activity.AboutActivity;
import com.telmevik.ebeauty.ui.activity.AboutDetailActivity;
import com.telmevik.ebeauty.ui.activity.HelpActivity;
import com.telmevik.ebeauty.ui.activity.MemberShipPriceItemActivity;
import com.telmevik.ebeauty.ui.activity.PrivacyActivity;
import com.telmevik.ebeauty.ui.activity.RecommendActivity;
import com.telmevik.ebeauty.ui.activity.VerifyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The web pages of the Me tab: recommend and share, verify, help, about and about detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class WebPagesTest {

	@Before
	public void setUp() {
		TestHost.start();
	}

	/**
	 * Returns null until the screen has asked its WebView to load something, which is why callers
	 * wait for a non-null value.
	 */
	private static String url(Activity screen, int webView) {
		return shadowOf((WebView) screen.findViewById(webView)).getLastLoadedUrl();
	}

	private static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	@Test
	public void recommendLoadsThePromotionAndOffersSharing() throws Exception {
		MeRig.signIn("13800000001");
		RecommendActivity screen = open(RecommendActivity.class);
		// The share item starts hidden, so its visibility after onPageFinished shows that this
		// callback is what reveals it.
		assertFalse(shadowOf(screen).getOptionsMenu().findItem(R.id.menu_home_group_share).isVisible());
		MeRig.waitFor(() -> url(screen, R.id.webview_recommend) != null);
		assertEquals("http://app.example/EBeauty/front/promotion?phone=13800000001", url(screen, R.id.webview_recommend));
		WebView web = screen.findViewById(R.id.webview_recommend);
		// Robolectric's WebView loads nothing, so page-finished is delivered by hand to the client
		// the screen registered.
		shadowOf(web).getWebViewClient().onPageFinished(web, url(screen, R.id.webview_recommend));
		MeRig.waitFor(() -> shadowOf(screen).getOptionsMenu().findItem(R.id.menu_home_group_share).isVisible());
	}

	@Test
	public void certificationOpensTheVerifyPage() throws Exception {
		MeRig.signIn("13800000002");
		// Verification is reached from the doctor membership price screen. Its subscribe button
		// appears only after the prices load, and the intent it starts is replayed into
		// VerifyActivity.
		Activity membership = Robolectric.buildActivity(MemberShipPriceItemActivity.class).setup().get();
		View doctorList = membership.findViewById(R.id.pp_item_frame_doctor);
		MeRig.waitFor(() -> doctorList.findViewById(R.id.item_doctor_membership_price_sub_btn) != null);
		doctorList.findViewById(R.id.item_doctor_membership_price_sub_btn).performClick();
		Intent next = shadowOf(membership).getNextStartedActivity();
		Activity verify = Robolectric.buildActivity(VerifyActivity.class, next).setup().get();
		MeRig.waitFor(() -> url(verify, R.id.webview_recommend) != null);
		// The verify screen reuses the id webview_recommend for its WebView, and its URL carries
		// memberId=2 for the member signed in above.
		assertEquals("http://app.example/EBeauty/front/authentication?memberId=2", url(verify, R.id.webview_recommend));
	}

	@Test
	public void helpAboutAndItsRows() throws Exception {
		MeRig.signIn("13800000001");
		Activity help = open(HelpActivity.class);
		// Unlike the recommend and verify screens, the help URL is read right after setup without
		// waiting.
		assertEquals("http://app.service.example/EBeauty/html/help.html", url(help, R.id.help_webview));

		AboutActivity about = open(AboutActivity.class);
		assertEquals("1.0", ((TextView) about.findViewById(R.id.app_version)).getText().toString());
		about.findViewById(R.id.about_detail).performClick();
		Activity detail = Robolectric.buildActivity(AboutDetailActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
		assertEquals("http://app.example-site.example/EBeauty/html/about.html", url(detail, R.id.wv_about_webpage));
		// The privacy button is checked only through the intent it starts: the PrivacyActivity
		// class and a content_type extra of privacy.
		about.findViewById(R.id.btn_privacy).performClick();
		Intent privacy = shadowOf(about).getNextStartedActivity();
		assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
		assertEquals("privacy", privacy.getStringExtra("content_type"));
		// performClick returns true only when a click listener ran, so this checks that the user
		// protocol button is wired without following where it leads.
		assertTrue(about.findViewById(R.id.btn_user_protocol).performClick());
	}
}

/*
 * Covers the account flows against the backend state from TestHost.start: password login,
 * SMS-confirmed login on a new device, registration, password reset, profile completion with tree
 * pickers, the web screen and an expired session. Forms are filled and tapped through Start.
 * Outcomes are checked through the toast text, the next activity started, and the backend's member
 * records or call log. Several tests create fresh members with Start.newMember, and the
 * confirm-login test sets member 5's device again in a finally block.
 */
package com.telmevik.ebeauty.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.android.tpush.XGPushConfig;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.backend.BackendState;
import com.telmevik.ebeauty.entity.ATree;
import com.telmevik.ebeauty.network.serviceimpl.LoginRequest;
import com.telmevik.ebeauty.testing.TestHost;
import com.telmevik.ebeauty.ui.activity.FillinfoActivity;
import com.telmevik.ebeauty.ui.activity.ForgetActivity;
import com.telmevik.ebeauty.ui.activity.HomeActivity;
import com.telmevik.ebeauty.ui.activity.LoginActivity;
import com.telmevik.ebeauty.ui.activity.LoginConfirmActivity;
import com.telmevik.ebeauty.ui.activity.RegisterActivity;
import com.telmevik.ebeauty.ui.activity.TreeActivity;
import com.telmevik.ebeauty.ui.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Login, login confirm, register, forgotten password, profile completion, web screen, session end. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * Action of the broadcast that login and profile completion send; userChangeSent looks for it
	 * among every broadcast the application has recorded.
	 */
	private static final String USER_CHANGE = "com.telmevik.ebeauty.USER_CHANGE";

	private BackendState backend;
	private Application app;

	@Before
	public void setUp() {
		backend = TestHost.start();
		app = RuntimeEnvironment.getApplication();
	}

	private static Activity open(Class<? extends Activity> cls) {
		return Robolectric.buildActivity(cls).setup().get();
	}

	/**
	 * Scans every broadcast the shadow application recorded, so a user-change sent by any earlier
	 * step of the same test also counts.
	 */
	private boolean userChangeSent() {
		return shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> USER_CHANGE.equals(i.getAction()));
	}

	/**
	 * Looks members up by phone because those made by Start.newMember get ids the test does not
	 * know. It returns null when no member has the phone, which the wrong-code test relies on.
	 */
	private BackendState.Member member(String phone) {
		return backend.members.values().stream().filter(m -> phone.equals(m.phone)).findFirst().orElse(null);
	}

	/**
	 * Signs in without the login screen by running the login request directly and saving the
	 * member it returns. It uses 123456, the password that Start.newMember gives its members.
	 */
	private void signIn(String phone) throws Exception {
		EBApplication.getInstance().saveMember(Start.call(new LoginRequest(phone, "123456")));
	}

	@Test
	public void loginStoresTheMemberBindsItsPushTokenAndOpensTheMainScreen() {
		// Only this test calls initSdks, so the push SDK has a token that login can send to the
		// backend as the member's clientId.
		EBApplication.getInstance().initSdks();
		int before = backend.log.size();
		Activity login = open(LoginActivity.class);
		// The phone is typed with spaces around it, yet the logged call below starts with the bare
		// number, so this login succeeds only if the screen trims its input.
		Start.type(login, R.id.fragment_login_phone_number, " 13800000001 ");
		Start.type(login, R.id.fragment_login_password, "123456");
		Start.tap(login, R.id.fragment_login_button_wrapper);
		assertEquals(HomeActivity.class.getName(), Start.waitForNext(login));
		assertTrue(login.isFinishing() && userChangeSent());
		assertEquals(Long.valueOf(1), EBApplication.getInstance().getMemberId());
		assertEquals(backend.members.get(1L).token, EBApplication.getInstance().getConfig("user.token"));
		// The push token is stored after the home screen opens, so the test waits for the stored
		// xg token to match the SDK's before it compares the backend's clientId.
		TestHost.waitFor(() -> XGPushConfig.getToken(app).equals(EBApplication.getInstance().getConfig("user.xg.token")));
		assertEquals(XGPushConfig.getToken(app), backend.members.get(1L).clientId);
		assertTrue(Start.callsSince(backend, before).startsWith("/login?phone=13800000001&password=123456"));
	}

	@Test
	public void loginChecksPhoneAndPasswordFirstAndToastsTheServersRefusal() {
		// The log size is taken first so the test can show that the two local checks, a short
		// phone and a blank password, send nothing to the backend.
		int before = backend.log.size();
		Activity login = open(LoginActivity.class);
		Start.type(login, R.id.fragment_login_phone_number, "1380000");
		Start.type(login, R.id.fragment_login_password, "123456");
		Start.tap(login, R.id.fragment_login_button_wrapper);
		assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
		Start.type(login, R.id.fragment_login_phone_number, "13800000001");
		// A single space is refused as an empty password, so the input is trimmed before this
		// check.
		Start.type(login, R.id.fragment_login_password, " ");
		Start.tap(login, R.id.fragment_login_button_wrapper);
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
		assertEquals(before, backend.log.size());
		Start.type(login, R.id.fragment_login_password, "654321");
		Start.tap(login, R.id.fragment_login_button_wrapper);
		// The wrong password does reach the server, whose refusal is shown as a toast. No next
		// screen opens and nobody is signed in.
		Start.waitForToast("手机号或密码错误");
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(EBApplication.getInstance().isLoggedIn());
	}

	@Test
	public void aNewDeviceConfirmsTheLoginWithAnSmsCode() {
		try {
			Activity login = open(LoginActivity.class);
			Start.type(login, R.id.fragment_login_phone_number, "13800000005");
			Start.type(login, R.id.fragment_login_password, "123456");
			Start.tap(login, R.id.fragment_login_button_wrapper);
			// For this member, login finishes the login screen and starts the confirm screen
			// instead of home, passing the password on in the pwd_number extra.
			TestHost.waitFor(() -> login.isFinishing());
			Intent next = shadowOf(login).getNextStartedActivity();
			assertEquals(LoginConfirmActivity.class.getName(), next.getComponent().getClassName());
			assertEquals("123456", next.getStringExtra("pwd_number"));

			Activity confirm = Robolectric.buildActivity(LoginConfirmActivity.class, next).setup().get();
			assertEquals("13800000005", ((TextView) confirm.findViewById(R.id.fragment_register_confirm_phone_number)).getText().toString());
			Start.tap(confirm, R.id.fragment_register_confirm_code_submit);
			assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
			int before = backend.log.size();
			Start.tap(confirm, R.id.fragment_register_confirm_code_get);
			Start.waitForToast("验证码已发送");
			TextView getCode = confirm.findViewById(R.id.fragment_register_confirm_code_get);
			// After the code is sent, the get-code button shows text ending in the seconds unit
			// and is not clickable.
			assertTrue(getCode.getText().toString().endsWith("秒") && !getCode.isClickable());
			Start.type(confirm, R.id.fragment_register_confirm_code_number, backend.codes.get("13800000005"));
			Start.tap(confirm, R.id.fragment_register_confirm_code_submit);
			assertEquals(HomeActivity.class.getName(), Start.waitForNext(confirm));
			assertEquals(Long.valueOf(5), EBApplication.getInstance().getMemberId());
			// The (?s) flag lets .* cross the newline, so the log must hold the code request
			// followed by a loginConfirm call with any query.
			assertTrue(Start.callsSince(backend, before).matches("(?s)/getRegCode\\?phone=13800000005\n/loginConfirm\\?.*"));
		} finally {
			backend.members.get(5L).device = "Android-4.4";
		}
	}

	@Test
	public void registrationSignsTheNewMemberInAndOpensProfileCompletion() {
		// The number is 137 followed by eight random digits, so each run almost certainly
		// registers a phone that is not yet in use.
		String phone = Start.newPhone();
		Activity register = open(RegisterActivity.class);
		Start.type(register, R.id.username_edittext, phone);
		Start.tap(register, R.id.registration_regcode_btn);
		Start.waitForToast("验证码已发送");
		assertFalse(register.findViewById(R.id.registration_regcode_btn).isClickable());
		Start.type(register, R.id.regcode_edittext, backend.codes.get(phone));
		Start.type(register, R.id.password_edittext, "abc123");
		Start.type(register, R.id.password_edittext_confirm, "abc123");
		Start.tap(register, R.id.regist_nextstep_btn);
		// Registration leads to profile completion rather than to home. The new member is saved
		// locally and stays not activated in the backend.
		assertEquals(FillinfoActivity.class.getName(), Start.waitForNext(register));
		assertEquals(phone, EBApplication.getInstance().readMember().getPhone());
		assertEquals("abc123", member(phone).password);
		assertFalse(member(phone).isActivated);
		assertEquals(member(phone).token, EBApplication.getInstance().getConfig("user.token"));
	}

	@Test
	public void registrationChecksCodeAndPasswordsAndTheServerRefusesAWrongCode() {
		String phone = Start.newPhone();
		Activity register = open(RegisterActivity.class);
		Start.type(register, R.id.username_edittext, phone);
		Start.type(register, R.id.regcode_edittext, "12345");
		Start.type(register, R.id.password_edittext, "abc");
		Start.type(register, R.id.password_edittext_confirm, "abd");
		Start.tap(register, R.id.regist_nextstep_btn);
		// The five-digit code fails first even though the passwords also differ. Each correction
		// then exposes the next check, until the server refuses a code of the right length that is
		// still wrong.
		assertEquals("请填写六位数字验证码", ShadowToast.getTextOfLatestToast());
		Start.type(register, R.id.regcode_edittext, "123456");
		Start.tap(register, R.id.regist_nextstep_btn);
		assertEquals("两次密码填写不一致", ShadowToast.getTextOfLatestToast());
		Start.type(register, R.id.password_edittext_confirm, "abc");
		Start.tap(register, R.id.regist_nextstep_btn);
		Start.waitForToast("验证码错误");
		// A refused code creates no member, so the phone lookup returns null.
		assertNull(member(phone));
	}

	@Test
	public void aForgottenPasswordIsResetWithAnSmsCodeThenTheMemberIsSignedIn() throws Exception {
		String phone = Start.newMember(backend);
		// This member is marked activated before the reset, and the reset then ends on the home
		// screen.
		member(phone).isActivated = true;
		Activity forget = open(ForgetActivity.class);
		Start.type(forget, R.id.field_forget_password_phone, phone);
		Start.tap(forget, R.id.btn_forget_password_code);
		Start.waitForToast("验证码已发送");
		Start.type(forget, R.id.field_forget_password_code, backend.codes.get(phone));
		Start.type(forget, R.id.field_forget_password, "654321");
		Start.type(forget, R.id.field_forget_password_confirm, "654312");
		Start.tap(forget, R.id.btn_forget_password_submit);
		assertEquals("两次密码填写不一致", ShadowToast.getTextOfLatestToast());
		Start.type(forget, R.id.field_forget_password_confirm, "654321");
		Start.tap(forget, R.id.btn_forget_password_submit);
		assertEquals(HomeActivity.class.getName(), Start.waitForNext(forget));
		// showedToast searches every toast shown, not only the latest one.
		assertTrue(ShadowToast.showedToast("密码修改成功"));
		assertEquals("654321", member(phone).password);
		assertEquals(member(phone).token, EBApplication.getInstance().getConfig("user.token"));
	}

	/** Opens the picker the field starts, taps the rows named, and hands the pick back to the form. */
	private void pick(Activity form, int field, String... names) {
		Start.tap(form, field);
		Intent request = shadowOf(form).getNextStartedActivity();
		assertEquals(TreeActivity.class.getName(), request.getComponent().getClassName());
		Activity tree = Robolectric.buildActivity(TreeActivity.class, request).setup().get();
		ListView list = tree.findViewById(R.id.category_list);
		for (String name : names) {
			// Before each tap, the test waits until the list has rows, agrees with its adapter's
			// count and contains the wanted name, so no row is clicked from an empty or stale
			// list.
			TestHost.waitFor(() -> list.getCount() > 0 && list.getCount() == list.getAdapter().getCount()
					&& rowNamed(list, name) >= 0);
			int row = rowNamed(list, name);
			// The row index is passed as both position and id, with a null view.
			list.performItemClick(null, row, row);
		}
		assertTrue(tree.isFinishing());
		// The tree screen must already be finishing after the last pick; its result intent is then
		// handed to the form by hand under the original request.
		shadowOf(form).receiveResult(request, Activity.RESULT_OK, shadowOf(tree).getResultIntent());
	}

	/**
	 * Scans the adapter items as ATree in order and returns the first row with the name, or -1, so
	 * a name that appears twice matches its first row.
	 */
	private static int rowNamed(ListView list, String name) {
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (name.equals(((ATree) list.getAdapter().getItem(i)).getName()))
				return i;
		return -1;
	}

	@Test
	public void profileCompletionPicksRegionAndCategoryFromTheTreesAndActivatesTheMember() throws Exception {
		String phone = Start.newMember(backend);
		signIn(phone);
		Activity form = open(FillinfoActivity.class);
		Start.tap(form, R.id.btn_fillinfo_submit);
		assertEquals("请填写您的姓名", ShadowToast.getTextOfLatestToast());
		Start.type(form, R.id.field_fillinfo_name, "林芳");
		Start.tap(form, R.id.btn_fillinfo_female);
		// Each picker takes two levels, a parent and then a leaf, and the form shows only the
		// leaf's name.
		pick(form, R.id.btn_fillinfo_choose_region, "华东", "杭州");
		pick(form, R.id.btn_fillinfo_specialization, "医学美容", "激光美容");
		assertEquals("杭州", ((TextView) form.findViewById(R.id.btn_fillinfo_choose_region)).getText().toString());
		Start.tap(form, R.id.btn_fillinfo_submit);
		assertEquals(HomeActivity.class.getName(), Start.waitForNext(form));
		BackendState.Member m = member(phone);
		// A tap on the female button is stored as gender 0, while the profile test expects 1 after
		// a tap on male.
		assertTrue(m.isActivated && "林芳".equals(m.name) && m.gender == 0);
		// The leaf picks are stored as ids rather than names: 12 for the region and 22 for the
		// category.
		assertEquals(Long.valueOf(12), m.regionId);
		assertEquals(Long.valueOf(22), m.categoryId);
		assertTrue(EBApplication.getInstance().isMemberActivated() && userChangeSent());
	}

	@Test
	public void theWebScreenLoadsItsAddressUnderItsTitle() {
		String url = "http://app.example/EBeauty/front/about";
		// The screen receives its address and title only through the WEB_URL and WEB_TITLE extras.
		AppCompatActivity web = Robolectric.buildActivity(WebActivity.class, new Intent(app, WebActivity.class)
				.putExtra("WEB_URL", url).putExtra("WEB_TITLE", "关于我们")).setup().get();
		WebView view = web.findViewById(R.id.web_view);
		assertEquals(url, shadowOf(view).getLastLoadedUrl());
		assertEquals("关于我们", ((TextView) web.getSupportActionBar().getCustomView()).getText().toString());
		// The loading tips stay visible until onPageFinished is delivered, after which they are
		// gone.
		assertEquals(View.VISIBLE, web.findViewById(R.id.loading_tips).getVisibility());
		shadowOf(view).getWebViewClient().onPageFinished(view, url);
		assertEquals(View.GONE, web.findViewById(R.id.loading_tips).getVisibility());
	}

	@Test
	public void anExpiredSessionSignsTheMemberOutAndRebuildsTheScreen() throws Exception {
		String phone = Start.newMember(backend);
		signIn(phone);
		// A second login for the same phone runs after signIn, and the submit that follows is
		// expected to end in the expired-session toast.
		Start.call(new LoginRequest(phone, "123456"));
		Activity form = open(FillinfoActivity.class);
		Start.type(form, R.id.field_fillinfo_name, "林芳");
		// Text goes straight into the region and specialization fields, skipping the tree pickers.
		Start.type(form, R.id.btn_fillinfo_choose_region, "杭州");
		Start.type(form, R.id.btn_fillinfo_specialization, "激光美容");
		Start.tap(form, R.id.btn_fillinfo_submit);
		Start.waitForToast("登录已失效，请重新登录");
		assertFalse(EBApplication.getInstance().isLoggedIn());
		assertNull(EBApplication.getInstance().getConfig("user.token"));
		assertFalse(member(phone).isActivated);
		// The expired session signs the member out, removes user.token, leaves the backend member
		// inactive and destroys the form.
		assertTrue(form.isDestroyed());
	}
}

/*
 * Walks a signed-in member from the Me tab of the home screen into the profile screen, then
 * changes the name, the gender and the avatar, checking each change in the backend state. The name
 * goes through the editor screen, and the editor's result intent is handed back to the profile
 * screen as a RESULT_OK answer. The avatar is taken twice through the camera choice in a popup,
 * once answered with a null intent and once with an empty one. Leaving by the up button must
 * finish the screen and broadcast the user-change action.
 */
package com.telmevik.ebeauty.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.backend.BackendState;
import com.telmevik.ebeauty.testing.TestHost;
import com.telmevik.ebeauty.ui.activity.EditUserInfoActivity;
import com.telmevik.ebeauty.ui.activity.HomeActivity;
import com.telmevik.ebeauty.ui.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;

/** The profile: name through the editor, gender, avatar from the camera, and back telling the app. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

	@Test
	public void editsTheProfile() throws Exception {
		BackendState backend = TestHost.start();
		MeRig.signIn("13800000005");
		// The "tab" extra selects the Me tab, so the member name view and the member info row are
		// present in the home activity.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("tab", R.id.tab_me)).setup().get();
		MeRig.waitFor(() -> "周洁".equals(((TextView) home.findViewById(R.id.member_name)).getText().toString()));
		home.findViewById(R.id.member_info).performClick();
		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		TextView name = info.findViewById(R.id.user_info_name_value);
		MeRig.waitFor(() -> "周洁".equals(name.getText().toString()));

		// the name, through the editor screen
		name.performClick();
		Intent toEditor = shadowOf(info).getNextStartedActivity();
		Activity editor = Robolectric.buildActivity(EditUserInfoActivity.class, toEditor).setup().get();
		((EditText) editor.findViewById(R.id.et_user_input_info)).setText("周洁洁");
		shadowOf(editor).clickMenuItem(512);
		// Robolectric does not deliver the editor's result on its own, so the test passes it to
		// the profile screen together with the intent that started the editor.
		shadowOf(info).receiveResult(toEditor, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
		MeRig.waitFor(() -> "周洁洁".equals(backend.members.get(5L).name) && "周洁洁".equals(name.getText().toString()));

		// the gender
		info.findViewById(R.id.user_info_male).performClick();
		MeRig.waitFor(() -> Integer.valueOf(1).equals(backend.members.get(5L).gender));

		// the avatar, taken with the camera into the shared image cache
		shadowOf(info.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		info.findViewById(R.id.user_info_avatar_img).performClick();
		shadowOf(info.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.photo_upload_choice_camera).performClick();
		Intent camera = shadowOf(info).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// the camera app writes the photo where the app asked, then answers
		try (OutputStream out = info.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		ImageView avatar = info.findViewById(R.id.user_info_avatar_img);
		// The old drawable is kept so the check below can require a new BitmapDrawable and not the
		// one already shown.
		Drawable before = avatar.getDrawable();
		shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
		// Only the path prefix that holds member id 5 is checked; the part after the dash is not
		// fixed by the test.
		MeRig.waitFor(() -> String.valueOf(backend.members.get(5L).picUrl).startsWith("/upload/member/5-"));
		MeRig.waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable && avatar.getDrawable() != before);
		// a camera app answering an empty intent (no "data" thumbnail) has written the photo too
		String first = backend.members.get(5L).picUrl;
		info.findViewById(R.id.user_info_avatar_img).performClick();
		shadowOf(info.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.photo_upload_choice_camera).performClick();
		// This answer is a non-null intent with no thumbnail extra, and the wait below requires
		// that it still leads to a new upload.
		shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
		MeRig.waitFor(() -> !first.equals(backend.members.get(5L).picUrl));

		// back (the up button) tells the other screens
		shadowOf(info).clickMenuItem(android.R.id.home);
		assertTrue(info.isFinishing());
		assertTrue(shadowOf(info.getApplication()).getBroadcastIntents().stream()
				.anyMatch(i -> "com.telmevik.ebeauty.USER_CHANGE".equals(i.getAction())));
	}
}

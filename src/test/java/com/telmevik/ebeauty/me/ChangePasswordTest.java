/*
 * Walks the change-password screen through its checks in order: it fills the three fields, taps
 * change and waits for each step's toast. Only the last step passes every check, and the test then
 * finds the new password stored for member 3.
 */
package com.telmevik.ebeauty.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.backend.BackendState;
import com.telmevik.ebeauty.testing.TestHost;
import com.telmevik.ebeauty.ui.activity.ChangePasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Change password: each check's toast, then /changePassword, its toast and the screen closing. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

	@Test
	public void checksThenChangesThePassword() throws Exception {
		BackendState backend = TestHost.start();
		MeRig.signIn("13800000003");
		Activity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
		// Each row gives the old, new and confirm passwords and the toast expected; each row fills
		// one more field correctly than the one before, ending with matching new passwords.
		String[][] steps = {
				{"", "", "", "旧密码不能为空"},
				{"123456", "", "", "新密码不能为空"},
				{"123456", "abcdef", "", "确认密码不能为空"},
				{"123456", "abcdef", "abcdeg", "新密码两次填写不一致"},
				{"123456", "abcdef", "abcdef", "密码修改成功"}};
		try {
			for (String[] step : steps) {
				((EditText) screen.findViewById(R.id.et_oldpassword)).setText(step[0]);
				((EditText) screen.findViewById(R.id.et_newpassword)).setText(step[1]);
				((EditText) screen.findViewById(R.id.et_confirmpassword)).setText(step[2]);
				screen.findViewById(R.id.tv_change_password).performClick();
				MeRig.waitFor(() -> step[3].equals(ShadowToast.getTextOfLatestToast()));
			}
			// Member 3 is the member signed in above.
			assertEquals("abcdef", backend.members.get(3L).password);
			assertTrue(screen.isFinishing());
		} finally {
			// Member 3's password is put back even if an assertion fails, because the sign-in used
			// by the tests sends the old one.
			backend.members.get(3L).password = "123456";
		}
	}
}

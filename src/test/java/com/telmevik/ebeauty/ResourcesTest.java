package com.telmevik.ebeauty;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resources the build compiles reach the host under the numbers the tracked R files give them. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	@Test
	public void trackedNumbersNameTheirResources() {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals(context.getString(R.string.app_name), context.getString(cn.vellatia.android.ui.R.string.app_name));
		assertEquals("empty_layout", context.getResources().getResourceEntryName(2131231409));
		assertEquals("Navigate up", context.getString(cn.vellatia.android.ui.R.string.abc_action_bar_up_description));
	}
}

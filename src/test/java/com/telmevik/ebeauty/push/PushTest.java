/*
 * Posts a text message through XGPushManager.pushTextMessage and idles the main looper. It then
 * expects exactly one notification with the given title and text, at least one notification
 * channel, and a content intent whose saved intent targets MyMessageActivity.
 */
package com.telmevik.ebeauty.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.tencent.android.tpush.XGPushManager;
import com.telmevik.ebeauty.ui.activity.MyMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push text message shows as a notification that opens the messages screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	@Test
	public void aTextMessageIsPostedAsANotificationOpeningTheMessages() {
		Application app = RuntimeEnvironment.getApplication();
		XGPushManager.pushTextMessage(app, "新消息", "您有一条机构邀请");
		// Runs any work the push call queued on the main thread, so the notification manager is
		// read only after that work is done.
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(manager).size());
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("新消息", shadowOf(notification).getContentTitle());
		assertEquals("您有一条机构邀请", shadowOf(notification).getContentText());
		assertTrue(shadowOf(manager).getNotificationChannels().size() > 0);
		// getSavedIntent reads back the intent that Robolectric keeps inside the PendingIntent.
		Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MyMessageActivity.class.getName(), opens.getComponent().getClassName());
	}
}

// Stand-in for the push service (com.tencent.android.tpush), which can't be had: registration issues this device a
// token and answers the app's receiver; a message sent to the device reaches that receiver as the service's
// broadcast would.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public final class XGPushManager {
	private XGPushManager() {
	}

	public static void registerPush(Context context) {
		if (XGPushConfig.getToken(context).isEmpty())
			context.getSharedPreferences(XGPushConfig.PREFS, Context.MODE_PRIVATE).edit()
					.putString("token", UUID.randomUUID().toString().replace("-", "")).apply();
		context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(context.getPackageName()));
	}

	/** The service side: delivers a text message to the device's app. */
	public static void pushTextMessage(Context context, String title, String content) {
		context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(context.getPackageName())
				.putExtra("title", title).putExtra("content", content));
	}
}

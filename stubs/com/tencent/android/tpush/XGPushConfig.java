// Stand-in for the push SDK's configuration (com.tencent.android.tpush), which no registry serves: the token the
// push service issued to this device at registration, empty before.
package com.tencent.android.tpush;

import android.content.Context;

public final class XGPushConfig {
	static final String PREFS = "xg.push";

	private XGPushConfig() {
	}

	public static String getToken(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("token", "");
	}
}

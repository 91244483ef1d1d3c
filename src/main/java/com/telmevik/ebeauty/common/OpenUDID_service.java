/*
 * Bound service whose Binder answers any transaction code. It echoes back the caller's int, then
 * the stored openudid string, or null if none is saved.
 */
package com.telmevik.ebeauty.common;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

public class OpenUDID_service extends Service {
	public IBinder onBind(Intent paramIntent) {
		return new Binder() {
			// Echoes the caller's int and replies with the stored OpenUDID
			public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
				// Mode 0 is Context.MODE_PRIVATE.
				SharedPreferences preferences = OpenUDID_service.this.getSharedPreferences("openudid_prefs", 0);
				int nextInt = data.readInt();
				reply.writeInt(nextInt);
				reply.writeString(preferences.getString("openudid", null));
				return true;
			}
		};
	}
}

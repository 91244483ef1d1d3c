/*
 * Binds OpenUDID_service and talks to its binder with transaction code 1. The reply echoes the int
 * sent and then carries the stored openudid preference, which is null until a value is written to
 * openudid_prefs.
 */
package com.telmevik.ebeauty.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenUDIDServiceTest {

	/**
	 * Writes 42 and rewinds each parcel before it is read; without setDataPosition(0), reads would
	 * start after the written data.
	 */
	private static Parcel ask(IBinder binder) throws Exception {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		data.writeInt(42);
		data.setDataPosition(0);
		binder.transact(1, data, reply, 0);
		reply.setDataPosition(0);
		return reply;
	}

	@Test
	public void answersTheStoredDeviceId() throws Exception {
		OpenUDID_service service = Robolectric.setupService(OpenUDID_service.class);
		IBinder binder = service.onBind(new Intent("org.OpenUDID.GETUDID"));
		Parcel reply = ask(binder);
		assertEquals(42, reply.readInt());
		assertNull(reply.readString());
		// commit writes synchronously, so the next transaction already sees the stored id.
		service.getSharedPreferences("openudid_prefs", Context.MODE_PRIVATE).edit().putString("openudid", "abc123").commit();
		reply = ask(binder);
		assertEquals(42, reply.readInt());
		assertEquals("abc123", reply.readString());
	}
}

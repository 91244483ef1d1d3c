/*
 * Checks, against the local test backend, that PolyvSDKClient.downloadUrl rewrites an m3u8
 * playlist so its segment lines point at the HTTP-DNS address, and that it records that resolution
 * in DbStore. It also checks that a missing playlist gives an empty string and a QoS error report.
 * The singleton is cleared by reflection so that the application's initSdks builds it again for
 * this test.
 */
package com.easefun.polyvsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selrenix.sdk.resolver.core.db.DbStore;
import com.sundeinfo.vellatia.pullrefresh.HostRecord;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.backend.BackendState;
import com.telmevik.ebeauty.testing.TestHost;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PolyvSDKClient.downloadUrl: the segments' host is replaced by its HTTP-DNS address; a missing playlist is reported. */
@RunWith(RobolectricTestRunner.class)
public class PolyvSDKClientTest {

	@Test
	public void downloadUrlPointsTheSegmentsAtTheResolvedAddress() throws Exception {
		BackendState backend = TestHost.start();
		// Clearing the private static instance field makes initSdks build a new client instead of
		// reusing one left in the JVM by an earlier test.
		Field instance = PolyvSDKClient.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		EBApplication.getInstance().initSdks();

		String vid = "d1a2b3c4d50000000000000000000201_1";
		String m3u8 = PolyvSDKClient.downloadUrl("http://v3.polyv.net/video/" + vid + "_1.m3u8");
		// Each segment sits on its own line, so the newlines on both sides of the expected text
		// prove the whole line was rewritten, not just part of it.
		assertTrue(m3u8, m3u8.contains("\nhttp://127.0.0.1/video/" + vid + "_1_0.ts\n"));
		assertFalse(m3u8, m3u8.contains("v3.polyv.net"));
		HostRecord stored = DbStore.getAll().get(0);
		assertEquals("v3.polyv.net", stored.host);
		assertEquals("127.0.0.1", stored.ips.get(0).ip);

		assertEquals("", PolyvSDKClient.downloadUrl("http://v3.polyv.net/video/none.m3u8"));
		// The error report reaches the backend only some time after downloadUrl returns, so its
		// request log is polled instead of checked at once.
		TestHost.waitFor(() -> String.valueOf(backend.log).contains("/qos?ptype=error&"));
	}
}

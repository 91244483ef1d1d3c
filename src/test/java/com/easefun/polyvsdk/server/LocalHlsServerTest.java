package com.easefun.polyvsdk.server;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.video.PolyvVideoView;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The local HLS server: started by PolyvSDKClient's intent, it serves downloaded files on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class LocalHlsServerTest {
	static final String VID = "0123456789abcdef0123456789abcdef_0";
	/**
	 * Two segments of 10 and 5 seconds give the 15000 ms duration expected later; abc_1 is
	 * replaced by the real file name before the playlist is written.
	 */
	static final String PLAYLIST = "#EXTM3U\n#EXTINF:10,\nabc_1_0.ts\n#EXTINF:5,\nabc_1_1.ts\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void servesADownloadedVideoOverASocket() throws Exception {
		File dir = folder.getRoot();
		// The name is the vid's first 32 characters plus _1, the bit rate passed to setVid below;
		// the playlist and its segments go in a folder of that name.
		String name = VID.substring(0, 32) + "_1";
		new File(dir, name).mkdirs();
		Files.write(new File(dir, name + "/" + name + ".m3u8").toPath(), PLAYLIST.replace("abc_1", name).getBytes("UTF-8"));
		Files.write(new File(dir, name + "/" + name + "_0.ts").toPath(), new byte[] {0x47, 1, 2});
		Files.write(new File(dir, name + "/" + name + "_1.ts").toPath(), new byte[] {0x47});
		// A second folder, abc_1/seg, holds a segment requested as /seg/abc_1_0.ts. The 3-byte
		// answer shows the server finds it under the folder named by the segment file's own
		// prefix.
		new File(dir, "abc_1/seg").mkdirs();
		Files.write(new File(dir, "abc_1/seg/abc_1_0.ts").toPath(), new byte[] {0x47, 1, 2});

		// Resetting the singleton makes getInstance build a client that takes this test's config
		// and download directory.
		Field instance = PolyvSDKClient.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		Application app = RuntimeEnvironment.getApplication();
		PolyvSDKClient client = PolyvSDKClient.getInstance();
		client.setConfig(VID.substring(0, 10), "readtoken", "writetoken");
		client.setDownloadDir(dir);
		client.initSetting(app);
		// Robolectric records startService calls instead of running them, so the recorded intent
		// is used to create and start the service by hand.
		Intent started = Shadows.shadowOf(app).getNextStartedService();
		Robolectric.buildService(AndroidService.class, started).create().startCommand(0, 1);
		// The port reads 0 until the server has bound, so this waits up to 100 × 50 ms, about 5
		// seconds.
		for (int i = 0; i < 100 && client.getPort() == 0; i++) {
			Thread.sleep(50);
		}

		// The query string ?pid=1 does not change which file is served, so the playlist comes back
		// byte for byte.
		assertEquals(PLAYLIST.replace("abc_1", name), new String(get("/" + name + ".m3u8?pid=1"), "UTF-8"));
		assertEquals(3, get("/seg/abc_1_0.ts").length);
		HttpURLConnection missing = (HttpURLConnection) new URL("http://127.0.0.1:" + client.getPort() + "/none_1.ts").openConnection();
		// A missing file gets status 500, not 404.
		assertEquals(500, missing.getResponseCode());

		// the player plays the downloaded playlist through the server
		PolyvVideoView view = new PolyvVideoView(app);
		view.setVid(VID, 1);
		// Polls up to 500 × 10 ms, idling the main looper each round so the view's posted
		// callbacks run.
		for (int i = 0; i < 500 && !view.isPlaying(); i++) {
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// The data source carries no query string and uses the port the client reported.
		assertEquals("http://127.0.0.1:" + client.getPort() + "/" + name + ".m3u8", view.getMediaPlayer().getDataSource());
		assertEquals(15000, view.getDuration());
		// its segments, resolved against the playlist's address as a player does, come from the server
		URL playlist = new URL(view.getMediaPlayer().getDataSource());
		// new URL(base, relative) resolves the segment name as a player would, so the request path
		// becomes /name_0.ts beside the playlist.
		assertEquals(3, get(new URL(playlist, name + "_0.ts").getPath()).length);
		assertEquals(1, get(new URL(playlist, name + "_1.ts").getPath()).length);
	}

	/**
	 * Sends a GET to the local server on its current port and fails the test on any status other
	 * than 200; readAllBytes needs Java 9 or later.
	 */
	private static byte[] get(String path) throws Exception {
		URL url = new URL("http://127.0.0.1:" + PolyvSDKClient.getInstance().getPort() + path);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		assertEquals(200, connection.getResponseCode());
		try (InputStream in = connection.getInputStream()) {
			return in.readAllBytes();
		}
	}
}

package com.easefun.polyvsdk.server;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.easefun.polyvsdk.PolyvSDKClient;

import java.io.File;
import java.io.InputStream;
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
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void servesDownloadedPlaylistAndSegmentOverASocket() throws Exception {
		File dir = folder.getRoot();
		Files.write(new File(dir, "abc_1.m3u8").toPath(), "#EXTM3U\n#EXTINF:5,\nseg/abc_1_0.ts\n".getBytes("UTF-8"));
		new File(dir, "abc_1/seg").mkdirs();
		Files.write(new File(dir, "abc_1/seg/abc_1_0.ts").toPath(), new byte[] {0x47, 1, 2});

		Application app = RuntimeEnvironment.getApplication();
		PolyvSDKClient client = PolyvSDKClient.getInstance();
		client.setDownloadDir(dir);
		client.initSetting(app);
		Intent started = Shadows.shadowOf(app).getNextStartedService();
		Robolectric.buildService(AndroidService.class, started).create().startCommand(0, 1);
		for (int i = 0; i < 100 && client.getPort() == 0; i++) {
			Thread.sleep(50);
		}

		assertEquals("#EXTM3U\n#EXTINF:5,\nseg/abc_1_0.ts\n", new String(get(client.getPort(), "/abc_1.m3u8?pid=1"), "UTF-8"));
		assertEquals(3, get(client.getPort(), "/seg/abc_1_0.ts").length);
		HttpURLConnection missing = (HttpURLConnection) new URL("http://127.0.0.1:" + client.getPort() + "/none_1.ts").openConnection();
		assertEquals(500, missing.getResponseCode());
	}

	private static byte[] get(int port, String path) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
		assertEquals(200, connection.getResponseCode());
		try (InputStream in = connection.getInputStream()) {
			return in.readAllBytes();
		}
	}
}

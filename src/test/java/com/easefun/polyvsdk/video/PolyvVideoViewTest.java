/*
 * Drives PolyvVideoView under Robolectric with the SDK client reset for each test. setVid with bad
 * input or config reports numbered errors through the play-error listener. Two tiny downloaded mp4
 * files let a bit-rate switch keep the position. A vid seeded in the local test backend plays to
 * completion, with seek buffering, one stall QoS report and saved progress. Errors gather in a
 * list, and nextError waits for the next entry while idling the main looper, so assertions follow
 * the order in which errors arrive.
 */
package com.easefun.polyvsdk.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.util.PolyvVideoProgressDatabaseUtil;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.google.gson.JsonObject;
import com.telmevik.ebeauty.backend.BackendState;
import com.telmevik.ebeauty.testing.TestHost;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/** PolyvVideoView: a vid played from the video cloud stand-in (a seek's buffering and a stall, a later failed play), the checks before a vid plays, and a downloaded video's bitrate switch. */
@RunWith(RobolectricTestRunner.class)
public class PolyvVideoViewTest {
	/**
	 * The vid's first ten characters equal USER; the error checks show that a config whose user id
	 * differs gives a different code.
	 */
	static final String USER = "0123456789";
	static final String VID = USER + "abcdef0123456789abcdef_0";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Application app;
	PolyvVideoView view;
	/**
	 * Filled by the listener registered in setUp and never cleared during a test, so nextError
	 * reads by the size the list had before waiting.
	 */
	final List<Integer> errors = new ArrayList<Integer>();

	/** The SDK client is a JVM-wide singleton: each test sets it up anew for its application. */
	@Before
	public void setUp() throws Exception {
		// No config is set here, so the first checks in playChecksReportTheirErrorCodes run
		// without one.
		Field instance = PolyvSDKClient.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		app = RuntimeEnvironment.getApplication();
		PolyvSDKClient.getInstance().setDownloadDir(folder.getRoot());
		PolyvSDKClient.getInstance().initDatabaseService(app);
		view = new PolyvVideoView(app);
		view.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
			@Override
			public boolean onVideoPlayError(int errorType) {
				errors.add(errorType);
				return true;
			}
		});
	}

	static void waitFor(Callable<Boolean> condition) throws Exception {
		// Polls up to 500 times, 10 ms apart (about 5 seconds), idling the main looper each round
		// so posted callbacks run; the final assert fails the test if the condition never held.
		for (int i = 0; i < 500 && !condition.call(); i++) {
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(condition.call());
	}

	int nextError() throws Exception {
		// The count is taken before waiting, so the error that arrives during the wait is the one
		// returned.
		final int count = errors.size();
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return errors.size() > count;
			}
		});
		return errors.get(count);
	}

	@Test
	public void playChecksReportTheirErrorCodes() throws Exception {
		view.setVid("not-a-vid");
		assertEquals(20014, nextError());
		view.setVid(VID);
		assertEquals(20010, nextError());

		// A user id that does not match the vid's prefix gives a code different from the no-config
		// case above.
		PolyvSDKClient.getInstance().setConfig("9999999999", "readtoken", "writetoken");
		view.setVid(VID);
		assertEquals(20009, nextError());

		PolyvSDKClient.getInstance().setConfig(USER, "readtoken", "writetoken");
		// With the matching user id, bit rate 7 and then the strategy call each report their own
		// code; this test caches no video row.
		view.setVid(VID, 7);
		assertEquals(20015, nextError());
		view.setVidByStrategy(VID, 2, 1);
		assertEquals(30002, nextError());
	}

	/** A downloaded mp4 whose only content is the movie header with the given duration. */
	void download(int bitRate, int seconds) throws Exception {
		// 28 bytes make one mvhd box: its size 28, the type, version and flags, creation and
		// modification times (all zero), a timescale of 1000, then a duration of seconds × 1000.
		// With 60, that is 60000 units, or 60 s.
		ByteBuffer mp4 = ByteBuffer.allocate(28).putInt(28).put("mvhd".getBytes("US-ASCII")).putInt(0).putInt(0).putInt(0)
				.putInt(1000).putInt(seconds * 1000);
		// The file is named after the vid's 32-character prefix plus _bitRate.mp4 and placed in
		// the download directory set in setUp.
		Files.write(new File(folder.getRoot(), VID.substring(0, 32) + "_" + bitRate + ".mp4").toPath(), mp4.array());
	}

	@Test
	public void bitRateSwitchKeepsThePosition() throws Exception {
		PolyvSDKClient.getInstance().setConfig(USER, "readtoken", "writetoken");
		// df_num 2 matches the two files written below for bit rates 1 and 2.
		PolyvSDKClient.getInstance().getVideoDBService().insertVideo(PolyvVideoVO.fromJSONObject(VID,
				new JSONObject("{status:60, df_num:2, title:'Unit', duration:'00:01:00'}")));
		download(1, 60);
		download(2, 60);

		view.setVid(VID, 1);
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return view.isPlaying();
			}
		});
		// Idling the looper for 20 seconds of simulated time moves playback on, and
		// getCurrentPosition reports 20000 ms.
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		assertEquals(20000, view.getCurrentPosition());

		// The wait requires both that playing resumed and that the source ends in _2.mp4, so the
		// position check runs after the new file is open.
		view.changeBitRate(2);
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return view.isPlaying() && view.getMediaPlayer().getDataSource().endsWith("_2.mp4");
			}
		});
		assertEquals(20000, view.getCurrentPosition());
		// Asking again for the bit rate already playing, and then for 3 (above df_num), each
		// report an error instead of switching.
		view.changeBitRate(2);
		assertEquals(30007, nextError());
		view.changeBitRate(3);
		assertEquals(30014, nextError());
	}

	@Test
	public void playsAVidFromTheVideoCloudToCompletion() throws Exception {
		// The seeded video is stored under the key -1 and removed at the end of this test.
		BackendState backend = TestHost.start();
		JsonObject seeded = new JsonObject();
		seeded.addProperty("vid", VID);
		seeded.addProperty("title", "Unit");
		seeded.addProperty("duration", "00:00:25");
		seeded.addProperty("seconds", 25);
		seeded.addProperty("image", "/img/unit.png");
		backend.videos.put(-1L, seeded);
		PolyvSDKClient.getInstance().setConfig(USER, "readtoken", "writetoken");
		// the stand-in serves the token on plain HTTP only, and the token is asked for over HTTPS alone
		assertNull(PolyvVideoUtil.requestToken(VID, "", "", "", System.currentTimeMillis(), new ArrayList<String>()));
		final boolean[] completed = new boolean[1];
		view.setOnCompletionListener(new IPolyvOnCompletionListener2() {
			@Override
			public void onCompletion() {
				completed[0] = true;
			}
		});

		// A plain View serves as the buffering indicator; its visibility tells when the view shows
		// buffering.
		final View indicator = new View(app);
		view.setPlayerBufferingIndicator(indicator);

		view.setVid(VID, 1);
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return view.isPlaying();
			}
		});
		assertEquals(25000, view.getDuration());
		// a seek buffers: the indicator shows until it ends, and no stall is reported
		assertEquals(View.GONE, indicator.getVisibility());
		// One idle lets the seek's buffering show the indicator; 200 ms of looper time then ends
		// it and hides the indicator again.
		view.seekTo(5000);
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, indicator.getVisibility());
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(View.GONE, indicator.getVisibility());
		// a buffering no seek caused, as on a slow network, is the play's one stall report, with its length
		// (the app times it by the wall clock): a report sent for the seek would have been the one
		Field listener = view.getMediaPlayer().getClass().getDeclaredField("onInfoListener");
		listener.setAccessible(true);
		IMediaPlayer.OnInfoListener info = (IMediaPlayer.OnInfoListener) listener.get(view.getMediaPlayer());
		info.onInfo(view.getMediaPlayer(), IMediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
		// A real one-second sleep, since the stall length is timed by the wall clock; the pattern
		// below then needs time_player of four or more digits, that is, 1000 ms or more.
		Thread.sleep(1000);
		info.onInfo(view.getMediaPlayer(), IMediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// (?s) lets .* run across newlines in the log, and [^,\]]* keeps the match inside
				// one logged request, between ptype=buffer and the vid.
				return String.valueOf(backend.log).matches("(?s).*/qos\\?ptype=buffer&[^,\\]]*&vid=" + VID + "&time_player=[1-9][0-9]{3,}&.*");
			}
		});
		// 25 seconds of looper time play the rest of the 25-second video, so completion fires and
		// the saved progress is the full 25000 ms.
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
		assertTrue(completed[0]);
		assertEquals(25000, PolyvVideoProgressDatabaseUtil.getVideoProgress(VID));
		assertEquals("Unit", PolyvSDKClient.getInstance().getVideoDBService().getVideo(VID).getTitle());

		// a source that fails to play stores no progress for the vid played before
		view.setVideoURI(Uri.fromFile(new File(folder.getRoot(), "missing.mp4")));
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return view.getCurrentState() == PolyvVideoView.STATE_ERROR;
			}
		});
		assertEquals(25000, PolyvVideoProgressDatabaseUtil.getVideoProgress(VID));
		// Removing the seeded entry leaves the backend's video map as it was before this test.
		backend.videos.remove(-1L);
	}

	/** A full-mp4 video whose playlist can't be read plays its mp4 instead. */
	@Test
	public void aFullMp4VideoFallsBackToItsMp4() throws Exception {
		// Only vid and seconds are seeded; the playlist and mp4 addresses come from the cached
		// video JSON below.
		JsonObject seeded = new JsonObject();
		seeded.addProperty("vid", VID);
		seeded.addProperty("seconds", 25);
		TestHost.start().videos.put(-1L, seeded);
		PolyvSDKClient.getInstance().setConfig(USER, "readtoken", "writetoken");
		// The hls entry names none.m3u8, which PolyvSDKClientTest shows downloads as an empty
		// string; with fullmp4:1 the view plays the mp4 URL instead.
		PolyvSDKClient.getInstance().getVideoDBService().insertVideo(PolyvVideoVO.fromJSONObject(VID, new JSONObject("{status:60, df_num:1, fullmp4:1,"
				+ " title:'Unit', duration:'00:00:25', hls:['http://v3.polyv.net/video/none.m3u8'], mp4:['http://v3.polyv.net/video/" + VID + "_1.mp4']}")));

		view.setVid(VID, 1);
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return view.isPlaying();
			}
		});
		// The mp4 source keeps its original host, so no HTTP-DNS rewrite is applied to it.
		assertEquals("http://v3.polyv.net/video/" + VID + "_1.mp4", view.getMediaPlayer().getDataSource());
		assertEquals(25000, view.getDuration());
	}
}

/*
 * Drives the on-demand course detail screen under Robolectric. The test first seeds a video record
 * in the backend state and links unit 20111 of course 201 to it. It then resets the video SDK's
 * client and signs a member in before building the activity. After tapping the unit row and
 * waiting for playback, it sends touch sequences through swipe and checks which overlay each
 * gesture reveals: volume, progress or brightness. Last, it idles the main looper past the
 * 30-second duration and expects a finishUnit request and full stored progress.
 */
package com.telmevik.ebeauty.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.util.PolyvVideoProgressDatabaseUtil;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.backend.BackendState;
import com.telmevik.ebeauty.testing.TestHost;
import com.telmevik.ebeauty.ui.activity.DemandCourseProductDetailActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A unit's video plays in the on-demand course detail; gestures show the overlays (each swipe judged anew); its end finishes the unit. */
@RunWith(RobolectricTestRunner.class)
public class CourseVideoTest {
	/** A vid of the video cloud's form (32 characters starting with the account's user id, "_", one more). */
	static final String VID = "d1a2b3c4d50000000000000000020111_1";

	@Test
	public void aUnitsVideoPlaysToItsEndAndFinishesTheUnit() throws Exception {
		BackendState backend = Courses.backend();
		JsonObject video = new JsonObject();
		video.addProperty("vid", VID);
		video.addProperty("title", "皮肤的结构");
		video.addProperty("duration", "00:00:30");
		video.addProperty("seconds", 30);
		video.addProperty("image", "/img/unit20111.png");
		// The video is keyed by the negated unit id, -20111, and is removed again on the test's
		// last line.
		backend.videos.put(-20111L, video);
		// Walks every chapter's units of course 201 and marks the unit with id 20111 with the vid,
		// the unit whose row the test later taps.
		for (JsonElement chapter : backend.courses.get(201L).getAsJsonArray("chapters"))
			for (JsonElement unit : chapter.getAsJsonObject().getAsJsonArray("units"))
				if (unit.getAsJsonObject().get("id").getAsLong() == 20111)
					unit.getAsJsonObject().addProperty("_vid", VID);
		// Sets the SDK client's static field "instance" to null by reflection, so the initSdks
		// call that follows starts with no client.
		Field client = PolyvSDKClient.class.getDeclaredField("instance");
		client.setAccessible(true);
		client.set(null, null);
		EBApplication.getInstance().initSdks();
		Courses.signIn("13800000001");

		DemandCourseProductDetailActivity activity = Robolectric.buildActivity(DemandCourseProductDetailActivity.class,
				new Intent().putExtra("courseProductId", 201L)).setup().get();
		LinearLayout units = activity.findViewById(R.id.tab_demand_course_unit_list_holder);
		// Five unit rows must be present before the tap; child 1 is the second row.
		TestHost.waitFor(() -> units.getChildCount() == 5);
		units.getChildAt(1).performClick();
		PolyvVideoView player = activity.findViewById(R.id.polyv_video_view);
		TestHost.waitFor(player::isPlaying);
		// 30 seconds in milliseconds, matching the seeded "seconds" value of 30.
		assertEquals(30000, player.getDuration());

		View volume = activity.findViewById(R.id.polyv_player_volume_view).findViewById(R.id.container);
		// An upward swipe of 400 px at x=700, on the right of the 1080-wide layout, shows the
		// volume overlay.
		swipe(player, 700, 1000, 700, 600);
		assertEquals(View.VISIBLE, volume.getVisibility());
		// Equal start and end points make a tap with no move events, which hides the volume
		// overlay again.
		swipe(player, 700, 600, 700, 600);
		assertEquals(View.GONE, volume.getVisibility());
		// A horizontal swipe from x=200 to 900 seeks, so the progress overlay shows and the
		// position moves past 0.
		swipe(player, 200, 800, 900, 800);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.polyv_player_progress_view).getVisibility());
		assertTrue(player.getCurrentPosition() > 0);
		// The same upward swipe at x=200, on the left side, changes brightness instead of volume;
		// the window brightness must end above 0.5.
		swipe(player, 200, 1000, 200, 600);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.polyv_player_light_view).findViewById(R.id.container).getVisibility());
		assertTrue(activity.getWindow().getAttributes().screenBrightness > 0.5f);

		// Advances the main looper by the video's 30 seconds so playback reaches its end; the
		// finishUnit request and the stored progress of 30000 ms are checked after that.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		Courses.request(backend, "/finishUnit");
		assertTrue(backend.members.get(1L).finishedUnits.contains(20111L));
		assertEquals(30000, PolyvVideoProgressDatabaseUtil.getVideoProgress(VID));
		backend.videos.remove(-20111L);
	}

	/** A finger moving across the player in ten steps (a tap when it stays on one point). */
	static void swipe(View view, float x1, float y1, float x2, float y2) {
		// Lays the view out at 1080×4000 so every coordinate used by the tests falls inside it.
		Courses.lay(view);
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
		// Ten moves at 10 ms steps, each a tenth of the way: from (700,1000) to (700,600) the y
		// values run 960, 920 … 600. When both points match, the loop is skipped and only down and
		// up are sent.
		for (int i = 1; i <= 10 && (x1 != x2 || y1 != y2); i++)
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
		// Up comes at t+110, after the last move at t+100. Idling the main looper then runs posted
		// work, so overlay visibility is settled before the caller asserts.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x2, y2, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}
}

/*
 * Exercises the video caches under Robolectric. VideoDatabaseService stores a PolyvVideoVO parsed
 * from video JSON, reads it back with its nested lists and maps, and deletes rows older than a
 * given limit. VideoProgressDatabase keeps one progress row per vid.
 */
package com.easefun.polyvsdk.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.easefun.polyvsdk.database.progress.VideoProgressDatabase;
import com.easefun.polyvsdk.database.video.VideoDatabaseService;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The video part's caches: video JSON rows (parsed, stored, expired) and watch progress. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ar-rEG") // a locale with non-ASCII digits, set for every test before the video table's SQL is built
public class VideoDatabaseTest {
	private static final String VID = "0123456789abcdef0123456789abcdef_0";

	/**
	 * The JSON is lenient, with unquoted keys and single quotes, which org.json accepts. It fills
	 * lists (mp4, filesize, resolution), a map (videoSRT), a nested player object and adMatter
	 * entries, so each of these parsing paths is read back in the first test.
	 */
	private static PolyvVideoVO parse() throws Exception {
		return PolyvVideoVO.fromJSONObject(VID, new JSONObject("{status:60, df_num:2, seed:0, fullmp4:1,"
				+ " title:'Unit 1', duration:'00:00:05', cataTree:'1,7', cataId:7, ratio:1.78,"
				+ " mp4:['http://media.example/v/a_1.mp4','http://media.example/v/a_2.mp4'], filesize:[100,200],"
				+ " resolution:[[640,360],[1280,720]], videoSRT:{zh:'http://media.example/v/a.srt'},"
				+ " player:{zColor:'#fff', skinColor:'#000', pColor:'#f00'},"
				+ " adMatter:[{location:'1', cataId:7, matterUrl:'http://media.example/ad.jpg', timeSize:3}]}"));
	}

	@Test
	public void videoJsonIsStoredAndReadBack() throws Exception {
		VideoDatabaseService service = new VideoDatabaseService(RuntimeEnvironment.getApplication());
		service.insertVideo(parse());

		PolyvVideoVO stored = service.getVideo(VID);
		assertEquals("Unit 1", stored.getTitle());
		assertEquals(2, stored.getDfNum());
		assertEquals("http://media.example/v/a_2.mp4", stored.getMp4().get(1));
		// The file sizes come back as Long objects, so the cast picks assertEquals(long, long)
		// instead of comparing an Integer with a Long.
		assertEquals(200L, (long) stored.getFileSize().get(1));
		assertEquals(720, stored.getResolution().get(1).getHeight());
		assertEquals(3, stored.getAdMatterMap().get("1").get(0).getTimeSize());
		// cataTree '1,7' is split on the comma into Long ids, so index 1 holds 7.
		assertEquals(Long.valueOf(7), stored.getCataTreeList().get(1));
	}

	@Test
	public void cachedRowsExpire() throws Exception {
		VideoDatabaseService service = new VideoDatabaseService(RuntimeEnvironment.getApplication());
		service.insertVideo(parse());
		// The third argument is the age limit: with 30, the row inserted a moment ago is kept, so
		// 0 rows are deleted and the lookup still finds it.
		assertEquals(0, service.deleteOverdueVideo(0, 0, 30));
		assertNotNull(service.getVideo(VID));

		// Sleeping 2.1 seconds makes the row older than the limit of 1 passed next, so exactly one
		// row is deleted and the lookup then returns null.
		Thread.sleep(2100);
		assertEquals(1, service.deleteOverdueVideo(0, 0, 1));
		assertNull(service.getVideo(VID));
	}

	@Test
	public void progressIsSavedAndFound() {
		VideoProgressDatabase progress = new VideoProgressDatabase(RuntimeEnvironment.getApplication());
		progress.save(VID, 1000);
		// Saving the same vid again replaces its progress instead of adding a row, as the findAll
		// size of 1 shows.
		progress.save(VID, 2500);

		assertEquals(2500, progress.findByVid(VID).getProgress());
		assertNull(progress.findByVid("other"));
		assertEquals(1, progress.findAll().size());
		// Closes the progress database's connection once the checks are done.
		progress.close();
	}
}

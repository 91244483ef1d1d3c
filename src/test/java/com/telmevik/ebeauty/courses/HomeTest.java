/*
 * Exercises the home screen and the catalogue screens under Robolectric against the backend state
 * that TestHost starts. Each test builds an activity, waits for its adapters to fill, then taps,
 * pulls or scrolls. It checks the class of the next started activity or the requests in the
 * backend's log. setUp starts the backend and signs a seeded member in before every test. Some
 * tests add courses or collections to the backend maps before building the activity, so paging has
 * a second page. The PHONE qualifier fixes a 360×640 dp window for the card assertions that depend
 * on what fits on screen.
 */
package com.telmevik.ebeauty.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sundeinfo.vellatia.pullrefresh.PullToRefreshAdapterView;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.backend.BackendState;
import com.telmevik.ebeauty.entity.AEBCourseProduct;
import com.telmevik.ebeauty.entity.AEBMember;
import com.telmevik.ebeauty.testing.TestHost;
import com.telmevik.ebeauty.ui.activity.BroadcastCourseProductDetailActivity;
import com.telmevik.ebeauty.ui.activity.CourseDashboardActivity;
import com.telmevik.ebeauty.ui.activity.DemandCourseProductDetailActivity;
import com.telmevik.ebeauty.ui.activity.HomeActivity;
import com.telmevik.ebeauty.ui.activity.OfflineCourseProductDetailActivity;
import com.telmevik.ebeauty.ui.activity.SelectCourseActivity;
import com.telmevik.ebeauty.ui.activity.brandzone.SingleBrandZoneActivity;
import com.telmevik.ebeauty.ui.activity.coursecollection.CourseCollectionActivity;
import com.telmevik.ebeauty.ui.activity.coursecollection.SingleCourseCollectionActivity;
import com.telmevik.ebeauty.ui.activity.starteacher.Courses4StarTeacherActivity;
import com.telmevik.ebeauty.ui.activity.starteacher.StarTeacherActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The home tab and the course catalogue, through the screens and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/** A phone's window, in which the course grids are checked as a user sees them. */
	private static final String PHONE = "w360dp-h640dp";

	/**
	 * Backend state from TestHost.start: its maps hold the seeded data that tests read and extend,
	 * and its log holds one line per answered request, path first, with the query.
	 */
	private BackendState backend;

	@Before
	public void setUp() throws Exception {
		backend = Courses.backend();
		Courses.signIn("13800000001");
	}

	/**
	 * Builds and sets up a new HomeActivity on each call.
	 */
	private static HomeActivity home() {
		return Robolectric.buildActivity(HomeActivity.class).setup().get();
	}

	/**
	 * Unwraps the pull-to-refresh view to the adapter view it holds, so rows and taps reach the
	 * list itself.
	 */
	private static AbsListView list(android.app.Activity root, int id) {
		return ((PullToRefreshAdapterView<?>) root.findViewById(id)).getRefreshableView();
	}

	@Test
	public void theRecommendationsAndTheirTapsOpenEachScreen() {
		HomeActivity activity = home();
		ViewPager pager = activity.findViewById(R.id.recommendationViewPager);
		// Three recommendations are expected; the pager is laid out so its first child exists and
		// shows 点播.
		TestHost.waitFor(() -> pager.getAdapter().getCount() == 3);
		Courses.lay(pager);
		View page = pager.getChildAt(0);
		assertEquals("点播", Courses.text(page, R.id.typeView));
		page.findViewById(R.id.recommendationCover).performClick();
		assertEquals(DemandCourseProductDetailActivity.class.getName(), Courses.next(activity));
		// After switching to page 1 without animation, the children are laid out again. The loop
		// clicks whichever child shows 系列 instead of picking a child index, because a ViewPager's
		// child order need not follow item positions.
		pager.setCurrentItem(1, false);
		Courses.lay(pager);
		for (int i = 0; i < pager.getChildCount(); i++)
			if (Courses.text(pager.getChildAt(i), R.id.typeView).equals("系列"))
				pager.getChildAt(i).findViewById(R.id.recommendationCover).performClick();
		assertEquals(CourseDashboardActivity.class.getName(), Courses.next(activity));

		activity.findViewById(R.id.starTeacherLink).performClick();
		assertEquals(StarTeacherActivity.class.getName(), Courses.next(activity));
		// The same home screen also holds the star teacher grid and the collection list; each
		// needs rows present before a tap.
		AbsListView teachers = Courses.rows((AbsListView) activity.findViewById(R.id.starTeacherGrid), 1);
		Courses.tapRow(teachers, 0);
		assertEquals(Courses4StarTeacherActivity.class.getName(), Courses.next(activity));
		AbsListView collections = Courses.rows((AbsListView) activity.findViewById(R.id.courseList), 2);
		collections.getChildAt(0).findViewById(R.id.cover).performClick();
		assertEquals(SingleCourseCollectionActivity.class.getName(), Courses.next(activity));
	}

	@Test
	public void theCategoryDrawerListsAllFirstAndConfirmReloadsTheTab() {
		HomeActivity activity = home();
		// Waits for the first dashboard load, so the count taken below already includes it.
		Courses.request(backend, "/getCourseDashboard");
		shadowOf(activity).clickMenuItem(512);
		DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
		View container = activity.findViewById(R.id.drawer_container);
		drawer.openDrawer(container, false);
		AbsListView categories = Courses.rows((AbsListView) activity.findViewById(R.id.list_category), 3);
		assertEquals("全部", Courses.text(categories.getChildAt(0), R.id.name_text_view));
		// Counts the loads before row 1 is picked; confirming must add at least one more, which is
		// how the reload is seen.
		int loads = count("/getCourseDashboard");
		Courses.tapRow(categories, 1);
		activity.findViewById(R.id.text_confirm).performClick();
		TestHost.waitFor(() -> count("/getCourseDashboard") > loads);
	}

	/**
	 * Counts log lines starting with the path, synchronized on the log as Courses.request is while
	 * reading it.
	 */
	private int count(String path) {
		synchronized (backend.log) {
			return (int) backend.log.stream().filter(l -> l.startsWith(path)).count();
		}
	}

	@Test
	@Config(qualifiers = PHONE)
	public void allCoursesFilterByTagFlipTheOrderAndOpenTheDetail() {
		HomeActivity activity = home();
		((FragmentTabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTab(2);
		shadowOf(Looper.getMainLooper()).idle();
		RecyclerView grid = activity.findViewById(R.id.recycler_view);
		// Waits for at least six cards, then checks only the four that the phone window actually
		// shows.
		TestHost.waitFor(() -> grid.getAdapter().getItemCount() >= 6);
		assertEquals(Arrays.asList("直播：玻尿酸注射安全", "直播：春季敏感肌护理", "皮肤屏障修复", "面部护理基础"), Courses.cards(grid));
		grid.getChildAt(0).performClick();
		String detail = Courses.next(activity);
		// The suffix check accepts any of the course detail activities.
		assertTrue(detail, detail.endsWith("CourseProductDetailActivity"));
		// 最热 by sales, 最新 by publish date, a second tap reverses it: every type each time
		activity.findViewById(R.id.home_course_tab_2).performClick();
		// Tab 2 sorts by sales, descending: ids 204 201 202 203 205 206.
		shows(grid, "orderById=2&isDesc=true", "204 201 202 203 205 206");
		activity.findViewById(R.id.home_course_tab_1).performClick();
		// Tab 1 first sorts newest first; the second tap on it sends isDesc=false and the order
		// reverses exactly, to 206 205 201 202 203 204.
		shows(grid, "orderById=1&isDesc=true", "204 203 202 201 205 206");
		activity.findViewById(R.id.home_course_tab_1).performClick();
		shows(grid, "orderById=1&isDesc=false", "206 205 201 202 203 204");
		RecyclerView tags = activity.findViewById(R.id.course_tag_list);
		TestHost.waitFor(() -> tags.getAdapter().getItemCount() == 3);
		// Taps tag cells 1 then 2; the wait is for the request with categoryId=2, and the grid
		// then keeps the oldest-first order.
		tags.getChildAt(1).performClick();
		tags.getChildAt(2).performClick();
		Courses.request(backend, "/getAllCourseProduct", "categoryId=2");
		// 医学美容's courses, still oldest first
		assertEquals(Arrays.asList("光电美容沙龙", "注射美容实操班", "直播：玻尿酸注射安全"), Courses.cards(grid));

		((SearchView) activity.findViewById(R.id.home_course_search)).setQuery("sw", true);
		Courses.request(backend, "/getAllCourseProduct", "searchContent=sw");
	}

	/** Waits for the stand-in to answer the query and the grid to show the courses with these ids, in order. */
	private void shows(RecyclerView grid, String query, String ids) {
		// The query must first appear in the log. Then each poll lays the grid out and joins its
		// children's ids with spaces until the result equals ids.
		Courses.request(backend, "/getAllCourseProduct", query);
		TestHost.waitFor(() -> {
			Courses.lay(grid);
			StringBuilder shown = new StringBuilder();
			for (int i = 0; i < grid.getChildCount(); i++)
				shown.append(i == 0 ? "" : " ").append(((AEBCourseProduct) grid.getChildAt(i).getTag()).getId());
			return shown.toString().equals(ids);
		});
	}

	@Test
	@Config(qualifiers = PHONE)
	public void selectCourseScreenListsTheCataloguePageByPage() {
		// two full pages of 20: 34 more courses, older than the seeded ones
		for (long id = 301; id <= 334; id++) {
			// Each course is a copy of course 207 made by reparsing its JSON, with _offShelf
			// removed, so the 34 added courses do not share one object with 207.
			JsonObject course = new JsonParser().parse(backend.courses.get(207L).toString()).getAsJsonObject();
			course.remove("_offShelf");
			course.addProperty("id", id);
			course.addProperty("name", "课程" + id);
			backend.courses.put(id, course);
		}
		SelectCourseActivity activity = Robolectric.buildActivity(SelectCourseActivity.class).setup().get();
		RecyclerView grid = activity.findViewById(R.id.recycler_view);
		// The first page of 20 is loaded; the four cards visible in the phone window are still the
		// seeded ones.
		TestHost.waitFor(() -> grid.getAdapter().getItemCount() >= 20);
		assertEquals(Arrays.asList("直播：玻尿酸注射安全", "直播：春季敏感肌护理", "皮肤屏障修复", "面部护理基础"), Courses.cards(grid));
		// Scrolling to the end requests page 2; once 40 items are there, a second scroll requests
		// page 3, after which the test waits for the toast 没有更多了.
		Courses.scrollDown(grid);
		Courses.request(backend, "/getAllCourseProduct", "currPage=2");
		TestHost.waitFor(() -> grid.getAdapter().getItemCount() >= 40);
		Courses.scrollDown(grid);
		Courses.request(backend, "/getAllCourseProduct", "currPage=3");
		TestHost.waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
		// 课程334 must be among the cards on screen after the scrolls; the card list is the message
		// if the assertion fails.
		assertTrue(Courses.cards(grid).toString(), Courses.cards(grid).contains("课程334"));
		activity.findViewById(R.id.broadcast_tab).performClick();
		Courses.request(backend, "/getAllCourseProduct", "orderById=2");
	}

	@Test
	public void brandZonesPageAndOpenTheirCourses() {
		HomeActivity activity = home();
		((FragmentTabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		shadowOf(Looper.getMainLooper()).idle();
		// Needs two zones. Pulling up asks for page 2, and the count must still be 2 after the
		// toast. Pulling down then asks for page 1 again.
		AbsListView zones = Courses.rows(list(activity, R.id.lv_photo_selection), 2);
		Courses.pull(activity.findViewById(R.id.lv_photo_selection), false);
		Courses.request(backend, "/getBrandZones", "currPage=2");
		TestHost.waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(2, zones.getAdapter().getCount());
		Courses.pull(activity.findViewById(R.id.lv_photo_selection), true);
		Courses.request(backend, "/getBrandZones", "currPage=1");

		Courses.tapRow(zones, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		SingleBrandZoneActivity zone = Robolectric.buildActivity(SingleBrandZoneActivity.class, intent).setup().get();
		// Waits until the zone screen's title shows 悦美品牌专区 before reading its course rows.
		TestHost.waitFor(() -> "悦美品牌专区".equals(Courses.text(zone.getWindow().getDecorView(), R.id.brand_zone_title)));
		AbsListView courses = Courses.rows((AbsListView) zone.findViewById(R.id.brand_zone_course_products), 3);
		// byText throws unless exactly one view in the first row shows 已购买, so it serves as an
		// assertion on that label.
		Courses.byText(courses.getChildAt(0), "已购买");
	}

	@Test
	public void aSeriesShowsItsCourses() {
		// serialCourseId 502 selects the series; its screen needs three rows and the title 护肤入门系列.
		Intent intent = new Intent().putExtra("serialCourseId", 502L);
		CourseDashboardActivity activity = Robolectric.buildActivity(CourseDashboardActivity.class, intent).setup().get();
		AbsListView rows = Courses.rows((AbsListView) activity.findViewById(R.id.serialCourseProductList), 3);
		assertEquals("护肤入门系列", Courses.text(activity.getWindow().getDecorView(), R.id.serialCourseTitle));
		Courses.byText(rows.getChildAt(0), "已购买");
		Courses.tapRow(rows, 0);
		assertEquals(DemandCourseProductDetailActivity.class.getName(), Courses.next(activity));
	}

	@Test
	public void collectionsNameEachCellAndListTheirCourses() {
		// a second page of collections: 20 more after the seeded two
		for (long id = 401; id <= 420; id++) {
			// Copies of collection 302 with ids 401 to 420 make a second page: the seeded two plus
			// 20 give 22 cells.
			JsonObject collection = new JsonParser().parse(backend.collections.get(302L).toString()).getAsJsonObject();
			collection.addProperty("id", id);
			collection.addProperty("name", "合集" + id);
			backend.collections.put(id, collection);
		}
		CourseCollectionActivity grid = Robolectric.buildActivity(CourseCollectionActivity.class).setup().get();
		AbsListView cells = Courses.rows(list(grid, R.id.coursecollectionsrefreshgridview), 2);
		assertEquals("护肤入门系列", ((TextView) cells.getChildAt(0).findViewById(R.id.name)).getText().toString());
		Courses.pull(grid.findViewById(R.id.coursecollectionsrefreshgridview), false);
		Courses.request(backend, "/getCourseCollections", "currPage=2");
		Courses.rows(cells, 22);
		// After paging, cell 0 is unchanged and cell 21 is 合集420, so page 2 must be appended after
		// page 1, not replace it.
		assertEquals("护肤入门系列", ((TextView) cells.getChildAt(0).findViewById(R.id.name)).getText().toString());
		assertEquals("合集420", ((TextView) cells.getChildAt(21).findViewById(R.id.name)).getText().toString());
		Courses.tapRow(cells, 0);
		Intent intent = shadowOf(grid).getNextStartedActivity();
		SingleCourseCollectionActivity single = Robolectric.buildActivity(SingleCourseCollectionActivity.class, intent).setup().get();
		AbsListView rows = Courses.rows((AbsListView) single.findViewById(R.id.serialListView), 3);
		Courses.byText(rows.getChildAt(0), "已购买");
		// Row 2 of the collection must open the broadcast detail screen.
		Courses.tapRow(rows, 2);
		assertEquals(BroadcastCourseProductDetailActivity.class.getName(), Courses.next(single));
	}

	@Test
	public void starTeachersOpenTheirCourses() {
		StarTeacherActivity activity = Robolectric.buildActivity(StarTeacherActivity.class).setup().get();
		AbsListView teachers = Courses.rows(list(activity, R.id.courseProductGrid), 1);
		Courses.tapRow(teachers, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// The teacher carried in the intent supplies the name that the courses screen must show as
		// its title.
		AEBMember teacher = (AEBMember) intent.getSerializableExtra("courses4StarTeacher");
		Courses4StarTeacherActivity courses = Robolectric.buildActivity(Courses4StarTeacherActivity.class, intent).setup().get();
		TestHost.waitFor(() -> teacher.getName().equals(Courses.text(courses.getWindow().getDecorView(), R.id.teacherTitleText)));
		Courses.byText(Courses.rows((AbsListView) courses.findViewById(R.id.listView), 1).getChildAt(0), "已购买");
	}
}

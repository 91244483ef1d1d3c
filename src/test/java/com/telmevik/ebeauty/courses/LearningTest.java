/*
 * Robolectric tests that drive the learning tab of HomeActivity and the screens it opens, against
 * the BackendState taken from Courses.backend() in setUp. Each test signs a member in before
 * HomeActivity is built, because the tab begins loading during setup(). It then waits through
 * Courses.rows for enough list rows and asserts on row views, started activities, toasts, and the
 * backend's request log and member records. Pulls are followed by Courses.request, called with the
 * path and page expected next. Sign-out is simulated by clearing the member and sending the
 * USER_CHANGE broadcast, after which each list must hold no rows.
 */
package com.telmevik.ebeauty.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sundeinfo.vellatia.pullrefresh.PullToRefreshAdapterView;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.backend.BackendState;
import com.telmevik.ebeauty.testing.TestHost;
import com.telmevik.ebeauty.ui.activity.AEBTaskCoursesActivity;
import com.telmevik.ebeauty.ui.activity.BroadcastCourseProductDetailActivity;
import com.telmevik.ebeauty.ui.activity.DemandCourseProductDetailActivity;
import com.telmevik.ebeauty.ui.activity.ExamPagerActivity;
import com.telmevik.ebeauty.ui.activity.HomeActivity;
import com.telmevik.ebeauty.ui.activity.MyTeachCourseActivity;
import com.telmevik.ebeauty.ui.activity.QAActivity;
import com.telmevik.ebeauty.ui.activity.SelectCourseActivity;
import com.telmevik.ebeauty.ui.activity.dailyexam.DailyExamPagerActivity;
import com.telmevik.ebeauty.ui.activity.dailyexam.RankingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My learning, rating, institution tasks and their items, through the learning tab. */
@RunWith(RobolectricTestRunner.class)
public class LearningTest {

	/**
	 * Shared with the screens under test: tests seed members, enrolments and questions here before
	 * opening a screen, and read its log and member records afterwards.
	 */
	private BackendState backend;

	@Before
	public void setUp() {
		backend = Courses.backend();
	}

	/**
	 * Signs in first, because learnTab builds HomeActivity with setup() and the first sub-tab
	 * starts loading at that point.
	 */
	private static HomeActivity learning(String phone, int subTab) throws Exception {
		Courses.signIn(phone);
		return learnTab(subTab);
	}

	/** Opens 学习, where 学习中 starts loading, and taps the sub-tab. */
	private static HomeActivity learnTab(int subTab) {
		// setup() runs create, start and resume, so the tab chosen by the "tab" extra is already
		// showing and loading before the sub-tab is checked.
		HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("tab", R.id.tab_learn)).setup().get();
		((RadioGroup) activity.findViewById(R.id.tab_course_learn_holder)).check(subTab);
		// Runs the work posted to the main thread by the sub-tab switch, so callers see that
		// sub-tab's list.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * Unwraps the pull-to-refresh container to its inner AbsListView and lets Courses.rows wait
	 * until the list has at least the given number of rows.
	 */
	private static AbsListView list(Activity activity, int id, int rows) {
		return Courses.rows(((PullToRefreshAdapterView<?>) activity.findViewById(id)).getRefreshableView(), rows);
	}

	@Test
	public void theLearningListPagesAndOpensTheDetailOrTheExam() throws Exception {
		HomeActivity activity = learning("13800000001", R.id.tab_course_learning_holder);
		// This member's first page must show at least one row, and the first row is expected to be
		// the live course.
		AbsListView rows = list(activity, R.id.pull_to_refresh_list, 1);
		View row = rows.getChildAt(0);
		assertEquals("直播：春季敏感肌护理", Courses.text(row, R.id.holder_course_name));
		// The study button of a live course opens the broadcast detail screen. Courses.next is
		// compared with that class's name.
		row.findViewById(R.id.holder_study_btn).performClick();
		assertEquals(BroadcastCourseProductDetailActivity.class.getName(), Courses.next(activity));
		// This row has no exam to start, so tapping exam only raises a toast and starts nothing.
		row.findViewById(R.id.holder_exam_btn).performClick();
		assertEquals("暂无考试。。。", ShadowToast.getTextOfLatestToast());

		// A pull with false is expected to send the request for currPage=2.
		Courses.pull(activity.findViewById(R.id.pull_to_refresh_list), false);
		Courses.request(backend, "/getEnrollments4Learning", "currPage=2");
		shadowOf(Looper.getMainLooper()).idle();
		// The count stays at one after the second page is answered, so that page added no rows for
		// this member.
		assertEquals(1, rows.getAdapter().getCount());
	}

	@Test
	public void anOnDemandRowShowsItsProgressInPercent() throws Exception {
		// Member 2 gets course 201 with no progress set and course 202 at 0.5. The course without
		// progress is added first.
		BackendState.Enrolment half = new BackendState.Enrolment();
		half.course = 202;
		half.progress = 0.5;
		BackendState.Enrolment none = new BackendState.Enrolment();
		none.course = 201;
		backend.members.get(2L).enrolments.add(none);
		backend.members.get(2L).enrolments.add(half);
		// Two rows are awaited so that both enrolments are bound before the first row is read.
		AbsListView rows = list(learning("13800000002", R.id.tab_course_learning_holder), R.id.pull_to_refresh_list, 2);
		View row = rows.getChildAt(0);
		// The first row shown carries the 0.5 progress even though it was added second: 0.5 is
		// shown as "50%" and sets a bar progress of 50.
		assertEquals("50%", Courses.text(row, R.id.holder_percent));
		assertEquals(50, ((ProgressBar) row.findViewById(R.id.holder_progress_bar)).getProgress());
		// the row recycled for a course not started yet keeps no percentage of the course before
		rows.getAdapter().getView(rows.getPositionForView(row) + 1, row, rows);
		// getView was handed row as its convertView, so these checks read the same view object
		// rebound to the next position.
		assertEquals("", Courses.text(row, R.id.holder_percent));
		assertEquals(0, ((ProgressBar) row.findViewById(R.id.holder_progress_bar)).getProgress());
	}

	@Test
	public void anEmptyLearningListLeadsToTheCourses() throws Exception {
		// No enrolments are seeded for this member here, so the list is expected to load with no
		// rows.
		HomeActivity activity = learning("13800000002", R.id.tab_course_learning_holder);
		// waitFor polls until loading has finished and revealed the empty layout.
		TestHost.waitFor(() -> activity.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
		activity.findViewById(R.id.empty_button).performClick();
		assertEquals(SelectCourseActivity.class.getName(), Courses.next(activity));
	}

	@Test
	public void aLearnedCourseIsRatedWhenTheRatingDialogCloses() throws Exception {
		Courses.signIn("13800000001");
		HomeActivity activity;
		// the stand-in answers nothing while its log is held: 已学完 is tapped while 学习中 still loads
		synchronized (backend.log) {
			// learnTab runs while the lock on backend.log is held, so the learned sub-tab is
			// checked while the in-progress load is still waiting.
			activity = learnTab(R.id.tab_course_learned_holder);
			// Holding the lock for about half a second keeps both loads pending together. The list
			// checked below must then hold only the learned course, whichever reply lands last.
			long held = System.currentTimeMillis() + 500;
			TestHost.waitFor(() -> System.currentTimeMillis() > held);
		}
		// The learned sub-tab uses its own list, course_listview, not the pull-to-refresh list of
		// the in-progress sub-tab.
		AbsListView rows = list(activity, R.id.course_listview, 1);
		// 已学完 lists the finished course alone, not the one in progress
		assertEquals(1, rows.getAdapter().getCount());
		View row = rows.getChildAt(0);
		assertEquals("面部护理基础", Courses.text(row, R.id.course_title));
		// The rating bar shows the stored score of 5 only after binding completes, so the test
		// waits rather than asserting at once.
		TestHost.waitFor(() -> ((RatingBar) row.findViewById(R.id.ratingBar)).getRating() == 5f);
		assertEquals("", Courses.text(row, R.id.continueButton)); // no exam taken, no score
		// Tapping 课程评价 opens a rating dialog, which is then taken as the latest dialog shown.
		Courses.byText(row, "课程评价").performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((RatingBar) dialog.findViewById(R.id.rating)).setRating(3);
		// Dismissing the dialog, with no button pressed, is what sends the rating: an
		// evaluateCourse request for courseProductId=201 with score=3 must follow.
		dialog.dismiss();
		Courses.request(backend, "/evaluateCourse", "courseProductId=201", "score=3");
		// After the reply, the row's bar shows 3 and member 1's first enrolment records evaluate
		// as 3.
		TestHost.waitFor(() -> ((RatingBar) row.findViewById(R.id.ratingBar)).getRating() == 3f);
		assertEquals(Integer.valueOf(3), backend.members.get(1L).enrolments.get(0).evaluate);
		// signing out empties the list
		Courses.signIn(null);
		// setPackage limits the broadcast to the app's own package, where the list's receiver is
		// registered.
		activity.sendBroadcast(new Intent("com.telmevik.ebeauty.USER_CHANGE").setPackage(activity.getPackageName()));
		shadowOf(Looper.getMainLooper()).idle();
		// After the broadcast, with no member signed in, the adapter must hold no rows.
		assertEquals(0, rows.getAdapter().getCount());
	}

	@Test
	public void tasksShowAnInstitutionHeaderWhenTheInstitutionChangesAndReloadAfterADailyExam() throws Exception {
		HomeActivity activity = learning("13800000003", R.id.tab_course_task_holder);
		// Three task rows are awaited, since the header checks below read rows 0 to 2.
		AbsListView rows = list(activity, R.id.pull_refresh_task_list_view, 3);
		// A header shows on row 0 and again on row 2, where the institution changes, and stays
		// hidden on row 1. Row 2's header names 医美联盟.
		assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.pulltorefresh_title_layout).getVisibility());
		assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.pulltorefresh_title_layout).getVisibility());
		assertEquals(View.VISIBLE, rows.getChildAt(2).findViewById(R.id.pulltorefresh_title_layout).getVisibility());
		assertEquals("医美联盟", Courses.text(rows.getChildAt(2), R.id.task_header_institution_name));

		// Row 1 is the daily exam task: its rank text opens RankingActivity and 开始答题 opens the
		// daily exam pager.
		rows.getChildAt(1).findViewById(R.id.daily_exam_rank_text_view).performClick();
		assertEquals(RankingActivity.class.getName(), Courses.next(activity));
		Courses.byText(rows.getChildAt(1), "开始答题").performClick();
		assertEquals(DailyExamPagerActivity.class.getName(), Courses.next(activity));

		// The log size is noted first, so only requests sent after the broadcast are searched.
		int loads = backend.log.size();
		// dailyExamComplete is the broadcast that the daily exam screen sends after a commit, as
		// ExamTest asserts. Here it is sent through the application directly.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("dailyExamComplete"));
		// The test passes once any later log entry starts with /getInsMemberTasks, which means the
		// task list reloaded.
		TestHost.waitFor(() -> backend.log.subList(loads, backend.log.size()).stream().anyMatch(l -> l.startsWith("/getInsMemberTasks")));
	}

	@Test
	public void acceptingATaskOpensItsItemsAndAnUnpaidItemIsPaidFirst() throws Exception {
		HomeActivity activity = learning("13800000001", R.id.tab_course_task_holder);
		AbsListView rows = list(activity, R.id.pull_refresh_task_list_view, 2);
		// 接受任务 on the first task must send acceptTask for task 1101.
		Courses.byText(rows.getChildAt(0), "接受任务").performClick();
		Courses.request(backend, "/acceptTask", "taskId=1101");
		// The items screen starts only after the accept reply, so the test waits for a started
		// intent before taking it.
		TestHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(AEBTaskCoursesActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(backend.members.get(1L).acceptedTasks.contains(1101L));

		// The captured intent builds the items screen, so that screen gets exactly the extras the
		// task list supplied.
		AEBTaskCoursesActivity items = Robolectric.buildActivity(AEBTaskCoursesActivity.class, intent).setup().get();
		AbsListView courses = list(items, R.id.course_pull_to_refresh_listview, 3);
		// The second item is unpaid, so 进入课程 first sends pay4Course for task 1101 and product 202.
		// The on-demand detail opens only after that reply.
		Courses.byText(courses.getChildAt(1), "进入课程").performClick();
		Courses.request(backend, "/pay4Course/v1", "taskId=1101", "productId=202");
		TestHost.waitFor(() -> shadowOf(items).peekNextStartedActivity() != null);
		assertEquals(DemandCourseProductDetailActivity.class.getName(), Courses.next(items));
		// Paying enrols member 1 in course 202.
		assertTrue(backend.members.get(1L).enrolments.stream().anyMatch(e -> e.course == 202));
		// The first item's 考试 opens the exam pager at once, with no payment step.
		Courses.byText(courses.getChildAt(0), "考试").performClick();
		assertEquals(ExamPagerActivity.class.getName(), Courses.next(items));

		// Page 2 of the items is the last one and raises the 没有更多了 toast. A further pull still
		// asks for page 3.
		Courses.pull(items.findViewById(R.id.course_pull_to_refresh_listview), false);
		Courses.request(backend, "/getPlanItems", "currPage=2");
		TestHost.waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
		Courses.pull(items.findViewById(R.id.course_pull_to_refresh_listview), false);
		Courses.request(backend, "/getPlanItems", "currPage=3");
		// signing out empties the task list
		Courses.signIn(null);
		// The task list must also drop its rows when USER_CHANGE arrives with nobody signed in.
		activity.sendBroadcast(new Intent("com.telmevik.ebeauty.USER_CHANGE").setPackage(activity.getPackageName()));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, rows.getAdapter().getCount());
	}

	@Test
	public void myTeachingListsTheTaughtCoursesAndOpensTheirQuestions() throws Exception {
		// Signs in the member whose taught courses MyTeachCourseActivity lists.
		Courses.signIn("13900000101");
		// The extra question on course 201 is one of the 3 questions expected for that course
		// below.
		BackendState.Question asked = new BackendState.Question();
		asked.id = 1399;
		asked.course = 201;
		asked.member = 1;
		backend.questions.put(asked.id, asked);
		MyTeachCourseActivity activity = Robolectric.buildActivity(MyTeachCourseActivity.class).setup().get();
		AbsListView rows = list(activity, R.id.list_view, 3);
		// each row shows its course's question count in ask_num and answer count in answer_num; 201 has 3 and 2
		String counts = "";
		for (int i = 0; i < rows.getChildCount(); i++) {
			View row = rows.getChildAt(i);
			// Only rows with a course_name view are read, so rows of any other layout are skipped.
			if (row.findViewById(R.id.course_name) != null)
				counts += ((TextView) row.findViewById(R.id.course_name)).getText() + " " + ((TextView) row.findViewById(R.id.ask_num)).getText()
						+ "/" + ((TextView) row.findViewById(R.id.answer_num)).getText() + ";";
		}
		// The counts string is also the failure message. For example, "面部护理基础 3/2;X 0/0;" passes:
		// removing the first part leaves "X 0/0;", which matches the pattern. Any other course
		// with questions would fail.
		assertTrue(counts, counts.contains("面部护理基础 3/2;") && counts.replace("面部护理基础 3/2;", "").matches("([^;]+ 0/0;)+"));
		Courses.tapRow(rows, 0);
		Intent qa = shadowOf(activity).getNextStartedActivity();
		assertEquals(QAActivity.class.getName(), qa.getComponent().getClassName());
		// getLongExtra falls back to 0, so an intent without courseProductId fails this check.
		assertTrue(qa.getLongExtra("courseProductId", 0) > 0);

		// The teaching list has a single page, so pulling for currPage=2 ends with the 没有更多了
		// toast.
		Courses.pull(activity.findViewById(R.id.list_view), false);
		Courses.request(backend, "/getTeachingCourses", "currPage=2");
		TestHost.waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
	}
}

/*
 * Robolectric tests for the course exam and daily exam pagers, their result screens, the
 * wrong-answer review and the ranking. Each test runs against the backend from TestHost.start().
 * The helpers share one flow. page finds the shown ExamItemFragment through the pager's adapter.
 * answer taps branch rows and reads the fragment's recorded answer ids. next presses a next button
 * and advances the looper until the shown fragment changes. recreate rebuilds a screen as a device
 * turn would, and confirm presses the latest alert's positive button, waits for the exam screen to
 * finish and returns the intent it started. Result intents are then built into their own
 * activities to check scores and counts.
 */
package com.telmevik.ebeauty.kbqa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.AbsListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sundeinfo.vellatia.pullrefresh.PullToRefreshListView;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.backend.BackendState;
import com.telmevik.ebeauty.entity.AEBExamPaperAnswer;
import com.telmevik.ebeauty.entity.AEBInstitutionTask;
import com.telmevik.ebeauty.fragments.exam.ExamItemFragment;
import com.telmevik.ebeauty.network.serviceimpl.InsMemberTasksRequest;
import com.telmevik.ebeauty.testing.TestHost;
import com.telmevik.ebeauty.ui.activity.ExamPagerActivity;
import com.telmevik.ebeauty.ui.activity.ExamResultActivity;
import com.telmevik.ebeauty.ui.activity.ExamWrongAnswerActivity;
import com.telmevik.ebeauty.ui.activity.dailyexam.DailyExamPagerActivity;
import com.telmevik.ebeauty.ui.activity.dailyexam.DailyExamResultActivity;
import com.telmevik.ebeauty.ui.activity.dailyexam.RankingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Course exam, daily exam, results, wrong answers and ranking. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

	private BackendState backend;

	@Before
	public void setUp() {
		backend = TestHost.start();
	}

	/**
	 * Opens the exam for course 201 and waits until the toolbar reads "1/3" and a page is current,
	 * so the paper has loaded before any answering.
	 */
	private static ActivityController<ExamPagerActivity> startCourseExam() throws Exception {
		Kbqa.signIn("13800000001");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamPagerActivity.class).putExtra("courseProductId", 201L);
		ActivityController<ExamPagerActivity> controller = Robolectric.buildActivity(ExamPagerActivity.class, intent).setup();
		TestHost.waitFor(() -> "1/3".equals(String.valueOf(((Toolbar) controller.get().findViewById(R.id.toolbar)).getTitle())) && page(controller.get()) != null);
		return controller;
	}

	/** Recreates the screen, as a turn of the device does, and waits for its shown page. */
	private static Activity recreate(ActivityController<? extends Activity> controller) {
		// The controller keeps the new instance, so callers must use the activity returned here,
		// not the one they held before.
		controller.recreate();
		TestHost.waitFor(() -> page(controller.get()) != null);
		shadowOf(Looper.getMainLooper()).idle();
		return controller.get();
	}

	private static ExamItemFragment page(Activity activity) {
		// The two pagers use different ids, pager on the course exam and view_pager otherwise, and
		// different adapter classes. Each adapter exposes getCurrentFragment.
		Object adapter = ((ViewPager) activity.findViewById(activity instanceof ExamPagerActivity ? R.id.pager : R.id.view_pager)).getAdapter();
		return adapter instanceof ExamPagerActivity.EBFragmentStatePagerAdapter ? ((ExamPagerActivity.EBFragmentStatePagerAdapter) adapter).getCurrentFragment()
				: ((DailyExamPagerActivity.EBFragmentStatePagerAdapter) adapter).getCurrentFragment();
	}

	/** Taps the given branch rows of the shown question, in order. */
	private static List<Long> answer(Activity activity, int... rows) {
		ExamItemFragment page = page(activity);
		AbsListView branches = Kbqa.rows(page.getView().findViewById(R.id.branch_list), 1);
		// Repeated taps on a row take back its choice in a multi-choice question. In the first
		// test, rows 0, 1, 3, 3, 2 leave rows 0, 1 and 2 chosen, so the ids 10021 to 10023 are
		// returned.
		for (int row : rows)
			Kbqa.tapRow(branches, row);
		return page.getAnswer().getAnswers();
	}

	/** Taps next and lets the pager settle on the following page. */
	private static void next(Activity activity, int nextId) {
		// The shown page is kept so that the wait can tell when the pager has moved on.
		ExamItemFragment shown = page(activity);
		activity.findViewById(nextId).performClick();
		TestHost.waitFor(() -> {
			// Each poll advances the main looper clock by 300 ms, so the page change and its
			// posted work can complete.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
			return page(activity) != shown;
		});
	}

	private static String message(AlertDialog dialog) {
		// The dialog's message is read from its custom view, which is taken to be a TextView.
		return ((TextView) shadowOf(dialog).getView()).getText().toString();
	}

	private static Intent confirm(Activity activity) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Pressing the positive button commits. The exam screen finishes and starts the result
		// screen, which Kbqa.next returns.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestHost.waitFor(activity::isFinishing);
		return Kbqa.next(activity);
	}

	@Test
	public void aCourseExamIsAnsweredCommittedGradedAndReviewed() throws Exception {
		Activity activity = startCourseExam().get();
		// The first question takes a single choice: row 0 records answer 10011.
		assertEquals(Arrays.asList(10011L), answer(activity, 0));
		next(activity, R.id.next);
		assertEquals(Arrays.asList(10021L, 10022L, 10023L), answer(activity, 0, 1, 3, 3, 2));
		next(activity, R.id.next);
		// On the third, last page the same next button commits. Because that question is
		// unanswered, the dialog shows the not-finished message.
		activity.findViewById(R.id.next).performClick();
		assertEquals(activity.getString(R.string.exam_not_finished_commit_message), message(ShadowAlertDialog.getLatestAlertDialog()));
		Intent result = confirm(activity);
		assertEquals(ExamResultActivity.class.getName(), result.getComponent().getClassName());

		Activity resultScreen = Robolectric.buildActivity(ExamResultActivity.class, result).setup().get();
		// The graded paper gives 70.0 points with 2 right answers for these choices.
		assertEquals("70.0", Kbqa.text(resultScreen, R.id.points));
		assertEquals("2", Kbqa.text(resultScreen, R.id.right_answer));
		resultScreen.findViewById(R.id.answer_wrong).performClick();
		TestHost.waitFor(() -> shadowOf(resultScreen).peekNextStartedActivity() != null);
		Activity wrong = Robolectric.buildActivity(ExamWrongAnswerActivity.class, Kbqa.next(resultScreen)).setup().get();
		// The wrong-answer page loads after a request, so the test waits until its solution view
		// exists.
		TestHost.waitFor(() -> wrong.findViewById(R.id.tv_question_wrong_item_solution) != null);
		assertEquals(wrong.getString(R.string.exam_type_single), Kbqa.text(wrong, R.id.tv_course_message_title));
		assertTrue(Kbqa.text(wrong, R.id.tv_question_wrong_item_solution).startsWith("解析："));
		assertEquals(1f, ((RatingBar) wrong.findViewById(R.id.rb_question_wrong_item_difficulty)).getRating(), 0f);
	}

	@Test
	public void timeUpForcesTheCommitAfterThePapersMinutes() throws Exception {
		ActivityController<ExamPagerActivity> exam = startCourseExam();
		// Question 1 is skipped, and question 2 gets rows 0, 1 and 2, the same choices as in the
		// first test.
		next(exam.get(), R.id.next);
		answer(exam.get(), 0, 1, 2);
		next(exam.get(), R.id.next);
		// recreated, as on a turn, the screen is back on the first page and keeps the answer stored before
		Activity activity = recreate(exam);
		answer(activity, 0); // answered, but neither paged nor tapped next
		// A timer reading of 00: or 01: after 29 minutes puts the paper's time limit within the
		// next two minutes, and no dialog may show yet.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
		assertTrue(Kbqa.text(activity, R.id.timer).startsWith("00:") || Kbqa.text(activity, R.id.timer).startsWith("01:"));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Two more minutes pass the limit, so the countdown dialog appears.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
		assertEquals(activity.getString(R.string.countdown_message), message(ShadowAlertDialog.getLatestAlertDialog()));
		// The dialog cannot be cancelled, so its button is the only way on, and it forces the
		// commit.
		assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
		Intent result = confirm(activity);
		assertEquals(ExamResultActivity.class.getName(), result.getComponent().getClassName());
		// Two right answers means that both the question 2 answer from before recreation and the
		// question 1 answer, never paged past, were committed.
		assertEquals(2, (int) ((AEBExamPaperAnswer) result.getSerializableExtra("examResult")).getCnt4RightAnswers());
	}

	@Test
	public void aDailyExamIsCommittedAndItsScoreShowsInTheRanking() throws Exception {
		Kbqa.signIn("13800000002");
		AEBInstitutionTask task = null;
		// Loads member 2's tasks on the test thread through Kbqa.call and keeps task 1102, whose
		// exam paper answer starts the daily exam.
		for (AEBInstitutionTask t : Kbqa.<List<AEBInstitutionTask>>call(new InsMemberTasksRequest(null, 1, 2L)))
			if (t.getId() == 1102L)
				task = t;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyExamPagerActivity.class).putExtra("paperAnswer", task.getExamPaperAnswer());
		ActivityController<DailyExamPagerActivity> exam = Robolectric.buildActivity(DailyExamPagerActivity.class, intent).setup();
		// The daily pager loads its own page, so the test waits for a current fragment instead of
		// a toolbar title.
		TestHost.waitFor(() -> page(exam.get()) != null);
		answer(exam.get(), 0);
		next(exam.get(), R.id.tv_next);
		// a screen recreated, as on a turn, still commits the answer stored before
		Activity activity = recreate(exam);
		answer(activity, 0, 1);
		// On the last page tv_next asks for the commit with the exam_tip_commit message.
		activity.findViewById(R.id.tv_next).performClick();
		assertEquals(activity.getString(R.string.exam_tip_commit), message(ShadowAlertDialog.getLatestAlertDialog()));
		Intent result = confirm(activity);
		assertEquals(DailyExamResultActivity.class.getName(), result.getComponent().getClassName());
		// The application records the dailyExamComplete broadcast. This is the broadcast that
		// makes the learning tab's task list reload.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i -> "dailyExamComplete".equals(i.getAction())));
		// Both answers given score full points, 100.0.
		assertEquals(100.0, ((AEBExamPaperAnswer) result.getSerializableExtra("examResult")).getPoint(), 0);

		Intent ranking = new Intent(RuntimeEnvironment.getApplication(), RankingActivity.class).putExtra("taskId", 1102L);
		Activity rankingScreen = Robolectric.buildActivity(RankingActivity.class, ranking).setup().get();
		// The ranking loads after the screen opens, so the test waits for a score before comparing
		// it.
		TestHost.waitFor(() -> !Kbqa.text(rankingScreen, R.id.score).isEmpty());
		assertEquals("100.0", Kbqa.text(rankingScreen, R.id.score));
		// A rank other than "0" shows that the committed result placed the member in the ranking.
		assertFalse(Kbqa.text(rankingScreen, R.id.ranking).equals("0"));
		AbsListView list = ((PullToRefreshListView) rankingScreen.findViewById(R.id.ranking_list)).getRefreshableView();
		assertTrue(list.getAdapter().getCount() >= 2); // the header and my row
	}
}

/*
 * Drives the course Q&A screens under Robolectric against the backend that TestHost.start()
 * launches before each test. Members are signed in through Kbqa, and the checks read the backend's
 * request log and member records to see what the screens sent. Each test builds an activity and
 * runs the main looper with TestHost.waitFor until the view shows the expected state. It then
 * takes the intent Kbqa.next returns and builds that activity from it, so screens are chained by
 * their intents. The helpers find list rows by adapter position, and logIndex scans the shared
 * request log so tests can check the order of calls.
 */
package com.telmevik.ebeauty.kbqa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.sundeinfo.vellatia.pullrefresh.PullToRefreshListView;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.backend.BackendState;
import com.telmevik.ebeauty.common.AEBPhotoBrowser.ViewPagerActivity;
import com.telmevik.ebeauty.entity.AEBCourseQuestion;
import com.telmevik.ebeauty.entity.AEBCourseQuestionAnswer;
import com.telmevik.ebeauty.network.serviceimpl.GetQuestionDetailRequest;
import com.telmevik.ebeauty.testing.TestHost;
import com.telmevik.ebeauty.ui.activity.PublishAnswerActivity;
import com.telmevik.ebeauty.ui.activity.PublishQuestionActivity;
import com.telmevik.ebeauty.ui.activity.QAActivity;
import com.telmevik.ebeauty.ui.activity.QADetailActivity;
import com.telmevik.ebeauty.ui.activity.QASearchResultActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Course Q&A lists, detail, feedback, accepting, answers, asking with photos, photo viewer, search. */
@RunWith(RobolectricTestRunner.class)
public class QATest {

	/**
	 * Gives each test fresh files, removed after it, for the photos the upload test copies in.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Held so tests can read its request log and its members map directly, to check what the app
	 * sent and how balances changed.
	 */
	private BackendState backend;

	@Before
	public void setUp() {
		backend = TestHost.start();
	}

	private static AbsListView list(Activity activity, int id) {
		// The id names a PullToRefreshListView wrapper; the adapter and the row views belong to
		// its inner refreshable view, so that is what is returned.
		return ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
	}

	private static Activity detail(long questionId) throws Exception {
		// Loads the question through the same detail request the app uses, so the detail screen
		// gets the extra it reads; a member must be signed in first because the member id is read
		// from the application.
		AEBCourseQuestion question = (AEBCourseQuestion) Kbqa.call(new GetQuestionDetailRequest(com.telmevik.ebeauty.application.EBApplication.getInstance().getMemberId(), questionId));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), QADetailActivity.class).putExtra("questionDetail", question);
		return Robolectric.buildActivity(QADetailActivity.class, intent).setup().get();
	}

	/** The answer rows of a detail screen (the first row is the question header). */
	private static AbsListView answers(Activity activity, int n) {
		// Position 0 holds the question header, so waiting for n answers means waiting for n + 1
		// rows: with n = 2, Kbqa.rows is asked for 3.
		return Kbqa.rows(list(activity, R.id.question), n + 1);
	}

	private static int row(AbsListView answers, String name) {
		// Starts at 1 to skip the header row, whose item is not an answer, and returns the first
		// answer whose member has that name; if none does, an AssertionError carrying the name is
		// thrown.
		for (int i = 1; i < answers.getAdapter().getCount(); i++)
			if (name.equals(((AEBCourseQuestionAnswer) answers.getAdapter().getItem(i)).getEbMember().getName()))
				return i;
		throw new AssertionError(name);
	}

	private int logIndex(String path, int from) {
		// The log is locked while it is scanned, because requests can be appended to it meanwhile.
		synchronized (backend.log) {
			// Returns the first entry at or after from that starts with path, or -1; passing a
			// previous hit plus one finds the next match, as the photo test does for its two
			// uploads.
			for (int i = from; i < backend.log.size(); i++)
				if (backend.log.get(i).startsWith(path))
					return i;
		}
		return -1;
	}

	@Test
	public void theCourseQuestionsShowInTwoTabsAndTheMenuAsks() throws Exception {
		Kbqa.signIn("13800000003");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), QAActivity.class).putExtra("courseProductId", 201L).putExtra("courseName", "面部护理基础");
		Activity activity = Robolectric.buildActivity(QAActivity.class, intent).setup().get();
		FragmentTabHost tabs = activity.findViewById(android.R.id.tabhost);
		assertEquals("myQuestion", tabs.getCurrentTabTag());
		// The default tab's empty layout must become visible; the view is null until that tab's
		// fragment inflates it, hence the null check inside the wait.
		TestHost.waitFor(() -> activity.findViewById(R.id.empty_course_layout) != null && activity.findViewById(R.id.empty_course_layout).getVisibility() == View.VISIBLE);
		tabs.setCurrentTabByTag("allQuestion");
		// Switching tabs loads the all-questions list, and at least two rows must be there before
		// the first is tapped.
		TestHost.waitFor(() -> list(activity, R.id.base_listview).getAdapter().getCount() >= 2);
		AbsListView all = Kbqa.rows(list(activity, R.id.base_listview), 2);
		Kbqa.tapRow(all, 0);
		assertEquals(QADetailActivity.class.getName(), Kbqa.next(activity).getComponent().getClassName());

		// The menu opens the ask screen and passes the course product id on under a different key
		// than the one this screen received.
		shadowOf(activity).clickMenuItem(R.id.menu_put_question);
		Intent ask = Kbqa.next(activity);
		assertEquals(PublishQuestionActivity.class.getName(), ask.getComponent().getClassName());
		assertEquals(201L, ask.getLongExtra("Course_Product_Id", 0));
		// Even a cancelled result from the ask screen makes the Q&A screen broadcast
		// Question_Refresh.
		shadowOf(activity).receiveResult(ask, Activity.RESULT_CANCELED, null);
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i -> "Question_Refresh".equals(i.getAction())));
	}

	@Test
	public void aQuestionWithPhotosIsUploadedThenPostedThenFoundAndItsPhotosViewed() throws Exception {
		Kbqa.signIn("13800000001");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishQuestionActivity.class).putExtra("Course_Product_Id", 201L);
		Activity activity = Robolectric.buildActivity(PublishQuestionActivity.class, intent).setup().get();
		// The grid starts with one cell, and tapping it opens the photo picker; after two photos
		// are picked the grid has three cells.
		AbsListView grid = Kbqa.rows(activity.findViewById(R.id.gridView), 1);
		Kbqa.tapRow(grid, 0);
		ArrayList<String> photos = new ArrayList<>();
		for (String name : Arrays.asList("a.png", "b.png")) {
			File photo = folder.newFile(name);
			// Both files are copies of one PNG test resource; REPLACE_EXISTING is needed because
			// newFile has already created the empty target.
			Files.copy(getClass().getResourceAsStream("/com/telmevik/ebeauty/kbqa/photo.png"), photo.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			photos.add(photo.getPath());
		}
		shadowOf(activity).receiveResult(Kbqa.next(activity), Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
		assertEquals(3, Kbqa.rows(activity.findViewById(R.id.gridView), 3).getAdapter().getCount());
		activity.findViewById(R.id.submitButton).performClick();
		// The submit button opens a reward input; answering 5 coins makes the button read the
		// reward label followed by :5.
		shadowOf(activity).receiveResult(Kbqa.next(activity), Activity.RESULT_OK, new Intent().putExtra("Input_Coin_Key", 5));
		assertEquals(activity.getString(R.string.reward) + ":5", Kbqa.text(activity, R.id.submitButton));
		((EditText) activity.findViewById(R.id.inputContent)).setText("果酸换肤后多久可以化妆？");
		// The log size and the balance are taken just before posting, so the checks below see only
		// this post's requests and the coin change it causes.
		int before = backend.log.size();
		int balance = backend.members.get(1L).balance;
		// Posting starts from the options menu; the screen finishes once the post is done, with
		// result code 2001.
		shadowOf(activity).clickMenuItem(512);
		TestHost.waitFor(activity::isFinishing);
		assertEquals(2001, shadowOf(activity).getResultCode());
		int first = logIndex("/updateQAQuestionImg", before);
		int second = logIndex("/updateQAQuestionImg", first + 1);
		// Each photo has its own upload request, and the question itself is added after both:
		// /addQuestion must appear after the second upload entry.
		assertTrue(first >= 0 && second > first && logIndex("/addQuestion", before) > second);
		// The 5-coin reward is taken from the asker's balance (member 1).
		assertEquals(balance - 5, backend.members.get(1L).balance);

		Intent search = new Intent(RuntimeEnvironment.getApplication(), QASearchResultActivity.class).putExtra("search_key_word", "果酸换肤");
		Activity found = Robolectric.buildActivity(QASearchResultActivity.class, search).setup().get();
		AbsListView rows = Kbqa.rows(list(found, R.id.listView), 1);
		Spanned label = (Spanned) ((TextView) rows.getChildAt(0).findViewById(R.id.label)).getText();
		ForegroundColorSpan red = label.getSpans(0, label.length(), ForegroundColorSpan.class)[0];
		// The search word is marked in the matching label by a ForegroundColorSpan of this exact
		// color, covering exactly the search text.
		assertEquals(0xffff0014, red.getForegroundColor());
		assertEquals("果酸换肤", label.subSequence(label.getSpanStart(red), label.getSpanEnd(red)).toString());
		Kbqa.tapRow(rows, 0);
		// The detail intent is not queued at once, so the looper runs until it is.
		TestHost.waitFor(() -> shadowOf(found).peekNextStartedActivity() != null);
		Activity detail = Robolectric.buildActivity(QADetailActivity.class, Kbqa.next(found)).setup().get();
		assertEquals("果酸换肤后多久可以化妆？", Kbqa.text(detail, R.id.content));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.image_1).getVisibility());
		detail.findViewById(R.id.image_1).performClick();
		Activity viewer = Robolectric.buildActivity(ViewPagerActivity.class, Kbqa.next(detail)).setup().get();
		ViewPager pager = viewer.findViewById(R.id.view_pager);
		assertEquals(2, pager.getAdapter().getCount());
		// The viewer gets both photos and opens on item 1.
		assertEquals(1, pager.getCurrentItem());
	}

	@Test
	public void anotherMemberAnswersAndOnlyTheAskerAcceptsSoTheCoinsMove() throws Exception {
		Kbqa.signIn("13800000003");
		// Signed in as member 3, who then answers question 1301; it starts with one answer row.
		Activity detail = detail(1301L);
		answers(detail, 1);
		detail.findViewById(R.id.publish_button).performClick();
		Intent publish = Kbqa.next(detail);
		// Not made visible: the screen resizes its input on every global layout, which a paused looper never leaves.
		Activity answer = Robolectric.buildActivity(PublishAnswerActivity.class, publish).create().start().resume().get();
		((EditText) answer.findViewById(R.id.question_content)).setText("先修护屏障，再低浓度少量使用。");
		shadowOf(answer).clickMenuItem(512);
		TestHost.waitFor(answer::isFinishing);
		assertEquals(2001, shadowOf(answer).getResultCode());
		// The detail screen adds the new answer only when it gets the answer screen's result, so
		// that result is delivered here with the same 2001 code.
		shadowOf(detail).receiveResult(publish, 2001, new Intent());
		AbsListView rows = answers(detail, 2);
		// On the answerer's own screen the accept tag of the new answer is hidden.
		assertEquals(View.GONE, rows.getChildAt(row(rows, "赵敏")).findViewById(R.id.tag).getVisibility());

		// The question's asker signs in; on this member's screen the tag on others' answers can be
		// tapped.
		Kbqa.signIn("13800000002");
		// Member 3 is the answerer, whose balance should grow when the answer is accepted.
		int balance = backend.members.get(3L).balance;
		Activity asker = detail(1301L);
		AbsListView askerRows = answers(asker, 2);
		TextView tag = askerRows.getChildAt(row(askerRows, "赵敏")).findViewById(R.id.tag);
		assertEquals(asker.getString(R.string.not_accepted), tag.getText().toString());
		tag.performClick();
		// Tapping the tag accepts the answer; once the tag reads accepted, the answerer's balance
		// has risen by 10.
		TestHost.waitFor(() -> asker.getString(R.string.accepted).equals(tag.getText().toString()));
		assertEquals(balance + 10, backend.members.get(3L).balance);
	}

	@Test
	public void feedbackTogglesAndTheAnswerOrderSwitches() throws Exception {
		Kbqa.signIn("13800000001");
		Activity detail = detail(1302L);
		AbsListView rows = answers(detail, 1);
		// Each tap toggles the question feedback, and view_count shows the count going 0, then 1,
		// then back to 0.
		detail.findViewById(R.id.feedback_button).performClick();
		TestHost.waitFor(() -> "1".equals(Kbqa.text(detail, R.id.view_count)));
		detail.findViewById(R.id.feedback_button).performClick();
		TestHost.waitFor(() -> "0".equals(Kbqa.text(detail, R.id.view_count)));

		// Child 1 is the first answer, after the header.
		View answerRow = rows.getChildAt(1);
		answerRow.findViewById(R.id.icon).performClick();
		// The icon toggles that answer's feedback the same way, and its subtitle goes 1, then back
		// to 0.
		TestHost.waitFor(() -> "1".equals(((TextView) answerRow.findViewById(R.id.subtitle)).getText().toString()));
		answerRow.findViewById(R.id.icon).performClick();
		TestHost.waitFor(() -> "0".equals(((TextView) answerRow.findViewById(R.id.subtitle)).getText().toString()));
		answerRow.findViewById(R.id.arrow).performClick();
		// The arrow sends another kind of answer feedback; the wait lasts until an
		// /updateAnswerFeedback request with type=2 is logged.
		TestHost.waitFor(() -> backend.members.get(1L) != null && logIndex("/updateAnswerFeedback?", 0) >= 0
				&& backend.log.stream().anyMatch(l -> l.startsWith("/updateAnswerFeedback") && l.contains("type=2")));

		int before = backend.log.size();
		// The focus button switches the answer order; the first /getAnswers request after the tap
		// must ask for isDesc=true.
		detail.findViewById(R.id.focus_button).performClick();
		TestHost.waitFor(() -> {
			int i = logIndex("/getAnswers", before);
			return i >= 0 && backend.log.get(i).contains("isDesc=true");
		});
	}
}

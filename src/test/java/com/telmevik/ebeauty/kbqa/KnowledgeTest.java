/*
 * Robolectric tests for the knowledge base: the category grid on HomeActivity's knowledge tab, the
 * choice between the description screen and the items screen by subscription, marking an item
 * read, search and buying a subscription. categories signs a member in, opens the tab and waits
 * for two category cells. tapCategory builds on it, taps the first cell and returns the intent
 * that tap started. count tallies entries in the backend log by path prefix, so a test can tell
 * that the app fetched again after a purchase.
 */
package com.telmevik.ebeauty.kbqa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.sundeinfo.vellatia.pullrefresh.PullToRefreshListView;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.backend.BackendState;
import com.telmevik.ebeauty.entity.AEBKnowledgeItem;
import com.telmevik.ebeauty.testing.TestHost;
import com.telmevik.ebeauty.ui.activity.HomeActivity;
import com.telmevik.ebeauty.ui.activity.KnowledgeDescActivity;
import com.telmevik.ebeauty.ui.activity.KnowledgeItemsActivity;
import com.telmevik.ebeauty.ui.activity.KnowledgeSearchResultActivity;
import com.telmevik.ebeauty.ui.activity.KnowledgeSubscribeActivity;
import com.telmevik.ebeauty.ui.activity.MemberShipPriceItemActivity;
import com.telmevik.ebeauty.ui.activity.WebActivity;
import com.telmevik.ebeauty.util.CourseState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Knowledge base categories, description, items, search and subscription. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeTest {

	private BackendState backend;

	@Before
	public void setUp() {
		// Gives each test the backend it seeds and inspects, here for member balances,
		// subscription dates and the request log.
		backend = TestHost.start();
	}

	/** The main screen's knowledge tab. */
	private Activity categories(String phone) throws Exception {
		Kbqa.signIn(phone);
		Intent home = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("tab", R.id.tab_knowledge);
		Activity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
		// At least two categories must be shown, since the tests tap the first cell and compare
		// with later loads.
		Kbqa.rows(activity.findViewById(R.id.holder_knowledge_category_gridView), 2);
		return activity;
	}

	private Intent tapCategory(String phone) throws Exception {
		Activity activity = categories(phone);
		Kbqa.tapRow(activity.findViewById(R.id.holder_knowledge_category_gridView), 0);
		return Kbqa.next(activity);
	}

	private static AbsListView items(Activity activity) {
		return ((PullToRefreshListView) activity.findViewById(R.id.lv_items)).getRefreshableView();
	}

	@Test
	public void aCategoryOpensItsItemsOnlyWhenTheSubscriptionGrantsAccess() throws Exception {
		// Member 2's subscription grants no access, so a category opens its description. Member
		// 3's does, so the same tap opens the items screen.
		assertEquals(KnowledgeDescActivity.class.getName(), tapCategory("13800000002").getComponent().getClassName());
		assertEquals(KnowledgeItemsActivity.class.getName(), tapCategory("13800000003").getComponent().getClassName());
	}

	@Test
	public void theDescriptionLeadsAMemberToTheMembership() throws Exception {
		Activity activity = Robolectric.buildActivity(KnowledgeDescActivity.class, tapCategory("13800000002")).setup().get();
		// The member text on the description leads to the membership price screen.
		activity.findViewById(R.id.tv_member_desc).performClick();
		assertEquals(MemberShipPriceItemActivity.class.getName(), Kbqa.next(activity).getComponent().getClassName());
	}

	@Test
	public void readingAnItemOpensItsPageAndMarksItRead() throws Exception {
		Activity activity = Robolectric.buildActivity(KnowledgeItemsActivity.class, tapCategory("13800000003")).setup().get();
		AbsListView list = Kbqa.rows(items(activity), 1);
		// An unread item shows its icon before it is opened.
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.id_icon).getVisibility());
		Kbqa.tapRow(list, 0);
		Intent web = Kbqa.next(activity);
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		// The web screen gets the item's content as its WEB_URL extra.
		assertEquals(((AEBKnowledgeItem) list.getAdapter().getItem(0)).getContent(), web.getStringExtra("WEB_URL"));
		// The list is measured and laid out again, so row 0 is rebound after the read is recorded.
		Kbqa.rows(list, 1);
		// The icon is hidden once the item counts as read.
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.id_icon).getVisibility());
	}

	@Test
	public void aSearchCanBeSubmittedAgainAndReadsTheItemDetail() throws Exception {
		Kbqa.signIn("13800000003");
		// The keyword extra starts a search as soon as the result screen is created.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnowledgeSearchResultActivity.class).putExtra("search_key_word", "角质");
		Activity activity = Robolectric.buildActivity(KnowledgeSearchResultActivity.class, intent).setup().get();
		AbsListView list = Kbqa.rows(items(activity), 1);
		assertTrue(((AEBKnowledgeItem) list.getAdapter().getItem(0)).getTitle().contains("角质"));
		((SearchView) activity.findViewById(R.id.id_search)).setQuery("敏感", true);
		TestHost.waitFor(() -> list.getAdapter().getCount() > 0 && ((AEBKnowledgeItem) list.getAdapter().getItem(0)).getTitle().contains("敏感"));
		// The list is laid out again so that row 0 can be tapped after the replaced results.
		Kbqa.rows(list, 1);
		Long id = ((AEBKnowledgeItem) list.getAdapter().getItem(0)).getId();
		Kbqa.tapRow(list, 0);
		// The web screen starts only after the item detail reply, so the test waits for an intent
		// before reading it.
		TestHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		// The URL built for the detail ends with the id of the tapped item.
		assertEquals("http://app.example/EBeauty/front/EBKnowledgeItemContent?ebKnowledgeItemId=" + id, Kbqa.next(activity).getStringExtra("WEB_URL"));
	}

	@Test
	public void aSubscriptionIsRecordedAndACategoryOpensItsItemsAtOnce() throws Exception {
		Activity home = categories("13800000001");
		home.findViewById(R.id.subscribe_layout).performClick();
		Intent subscribe = Kbqa.next(home);
		assertEquals(KnowledgeSubscribeActivity.class.getName(), subscribe.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(KnowledgeSubscribeActivity.class, subscribe).setup().get();
		// Two plans are awaited because the second one, priced 100.00元, is the one bought.
		AbsListView plans = Kbqa.rows(activity.findViewById(R.id.listviewKBSubscribe), 2);
		assertEquals("100.00元", ((TextView) plans.getChildAt(1).findViewById(R.id.bought_price)).getText().toString());
		Kbqa.tapRow(plans, 1);
		// The category load count and member 1's balance are noted before buying, so the later
		// checks can compare against them.
		int loads = count("/getKBKnowledgeCategory"), balance = backend.members.get(1L).balance;
		activity.findViewById(R.id.buttonSuibscribe).performClick();
		TestHost.waitFor(activity::isFinishing);
		// The subscribe screen finishes with CourseState.SUBSCRIBED as its result, and member 1
		// gets a kbUntil date.
		assertEquals(CourseState.SUBSCRIBED.intValue(), shadowOf(activity).getResultCode());
		assertNotNull(backend.members.get(1L).kbUntil);
		assertEquals(balance - 10000, backend.members.get(1L).balance); // 10000 fen = 100.00元
		// After the purchase the categories load again.
		TestHost.waitFor(() -> count("/getKBKnowledgeCategory") > loads);
		// the member is fetched again, so a category opens its items at once
		TestHost.waitFor(() -> count("/getMemberInfo") > 0 && EBApplication.getInstance().readMember().getSubscription().getCanAccess());
		// The grid is laid out again before the tap, so the category opens its items with no
		// description step.
		Kbqa.tapRow(Kbqa.rows(home.findViewById(R.id.holder_knowledge_category_gridView), 2), 0);
		assertEquals(KnowledgeItemsActivity.class.getName(), Kbqa.next(home).getComponent().getClassName());
	}

	private int count(String path) {
		// Takes the same lock on backend.log that LearningTest holds to delay replies, so the
		// stream reads a log that is not being changed.
		synchronized (backend.log) {
			return (int) backend.log.stream().filter(l -> l.startsWith(path)).count();
		}
	}
}

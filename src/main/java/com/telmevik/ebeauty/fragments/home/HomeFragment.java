/*
 * Hosts the home screen: a tab host of three child course fragments under a restyled action bar,
 * plus a side drawer listing a category tree. Opening the drawer requests the tree through the
 * adapter. Tapping a row only highlights it, and closing the drawer resets the highlight to the
 * category held in filter.timestamp. Child fragments such as HotCourseFragment read and write this
 * state through the protected fields: they attach the reset and confirm clicks, set the filter and
 * close the drawer. The action added in onPrepareOptionsMenu opens or closes the drawer.
 */
package com.telmevik.ebeauty.fragments.home;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.base.BaseFragment;
import com.telmevik.ebeauty.common.TreeAdapter;
import com.telmevik.ebeauty.common.ToggleState;
import com.telmevik.ebeauty.common.ViewUtils;
import com.telmevik.ebeauty.entity.ATree;
import com.telmevik.ebeauty.network.serviceimpl.SearchCategoryTreeRequest;
import com.telmevik.ebeauty.ui.activity.BaseActivity;
import com.telmevik.ebeauty.widgets.TipViewFactory;

public class HomeFragment extends BaseFragment {
  // side navigator
  protected TreeAdapter adapter;
  /**
   * Drawer reset and confirm buttons; no listener is set here, the child course fragments attach
   * them in their own onCreateView.
   */
  protected TextView resetView;
  protected TextView confirmView;
  protected LinearLayout drawerContainer;
  protected DrawerLayout drawerLayout;
  /**
   * timestamp is read as the category id: 0 after reset, the adapter's selected id after confirm.
   */
  protected ToggleState filter; // keep current filter state
  /**
   * Shown when the view is built and hidden only by the adapter's onLoadFinished, so it stays up
   * until the first tree load after the drawer opens.
   */
  View loadingView;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The cast needs the host to be a BaseActivity with a support action bar; the title is
    // replaced by the tab_title custom view.
    BaseActivity activity = (BaseActivity) getActivity();
    ActionBar actionBar = activity.getSupportActionBar();
    actionBar.setDisplayShowTitleEnabled(false);
    actionBar.setDisplayShowCustomEnabled(true);
    actionBar.setDefaultDisplayHomeAsUpEnabled(false);
    actionBar.setDisplayHomeAsUpEnabled(false);
    actionBar.setCustomView(R.layout.tab_title);
    actionBar.setHomeAsUpIndicator(R.drawable.search021);
    TextView titleView = (TextView) actionBar.getCustomView();
    titleView.setBackgroundResource(R.drawable.item_background_light);
    actionBar.setBackgroundDrawable(ViewUtils.getDrawableCompat(getActivity(), R.drawable.title_background));
    actionBar.setElevation(0);
    actionBar.show();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this, onPrepareOptionsMenu is not called and the drawer action never appears.
    setHasOptionsMenu(true);
    filter = new ToggleState();

    // Built in onCreate so it persists across view recreation; its onLoadFinished dereferences
    // loadingView, which exists only once onCreateView has run.
    adapter = new TreeAdapter(getActivity()) {
      @Override public final void onLoadFinished() {
        loadingView.setVisibility(View.GONE);
      }
    };
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_home, container, false);
    FragmentTabHost host = (FragmentTabHost) view.findViewById(android.R.id.tabhost);
    // setup must come before addTab; each tab's fragment is managed by the child fragment manager
    // and shown in tabcontent.
    host.setup(getActivity(), getChildFragmentManager(), android.R.id.tabcontent);
    host.addTab(host.newTabSpec("course_preview")
        .setIndicator(TipViewFactory.createTipView(getActivity(), getString(R.string.course_preview))),
        ForecastCourseFragment.class, null);
    host.addTab(host.newTabSpec("course_newest")
        .setIndicator(TipViewFactory.createTipView(getActivity(), getString(R.string.course_newest))),
        BrandZoneFragment.class, null);
    host.addTab(host.newTabSpec("all_course")
        .setIndicator(TipViewFactory.createTipView(getActivity(), getString(R.string.all_course))),
        SelectCourse4HomeFragment.class, null);

    // must place tabhost's content below the header
    View content = view.findViewById(android.R.id.tabcontent);
    // The params object is changed in place without setLayoutParams; this runs before the view is
    // first laid out, so the rule applies at first layout.
    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) content.getLayoutParams();
    param.addRule(RelativeLayout.BELOW, android.R.id.tabs);

    drawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
    loadingView = view.findViewById(R.id.view_loading);
    loadingView.setVisibility(View.VISIBLE);
    // The two string resources are passed as the open and close accessibility descriptions of the
    // toggle.
    ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, R.string.cancel, R.string.start_query) {
      @Override public final void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        // Closing without confirming drops a tapped row: the highlight returns to
        // filter.timestamp, e.g. 0 after reset. After confirm the two already match.
        adapter.setSelectedId(filter.timestamp);
        adapter.notifyDataSetChanged();
      }

      @Override public final void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        // A new request on every opening, so the tree is reloaded each time the drawer is shown.
        SearchCategoryTreeRequest request = new SearchCategoryTreeRequest();
        adapter.loadTrees(getSpiceManager(), request);
      }
    };
    drawerLayout.setDrawerListener(toggle);
    drawerContainer = (LinearLayout) view.findViewById(R.id.drawer_container);
    resetView = (TextView) view.findViewById(R.id.text_reset);
    confirmView = (TextView) view.findViewById(R.id.text_confirm);

    final ListView listView = (ListView) view.findViewById(R.id.list_category);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions count header views first, so header taps are ignored and only adapter items
        // are cast to ATree.
        if (position < listView.getHeaderViewsCount()) {
          return;
        }
        ATree tree = (ATree) parent.getAdapter().getItem(position);
        Long treeId = tree.getId();
        // Only the highlight changes; filter.timestamp stays as it is until a child's confirm
        // handler copies getSelectedId into it.
        adapter.setSelectedId(treeId);
        adapter.notifyDataSetChanged();
      }
    });

    return view;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // 512 is the id given to the action in onPrepareOptionsMenu; it toggles the drawer open or
    // closed.
    if (item.getItemId() == 512) {
      if (drawerLayout.isDrawerOpen(drawerContainer)) {
        drawerLayout.closeDrawer(drawerContainer);
      } else {
        drawerLayout.openDrawer(drawerContainer);
      }
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void onPrepareOptionsMenu(Menu menu) {
    // Clearing removes every item already in the menu, so repeated preparation leaves exactly one
    // browse action.
    menu.clear();
    MenuItem more = menu.add(256, 512, 1, R.string.browse_more);
    MenuItemCompat.setShowAsAction(more, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
    more.setIcon(R.drawable.ic_menu_browse);
  }
}

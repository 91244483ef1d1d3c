/*
 * Shows a pull-to-refresh list of course products fetched with HotCourseProductRequest, filtered
 * by the category id in the parent HomeFragment's filter.timestamp. In onCreateView it attaches
 * the parent drawer's reset and confirm buttons, which set that category, reload and close the
 * drawer. A pull-down or a buy-course or user-change broadcast calls refresh, which turns the
 * adapter's refreshing flag on. A pull-up loads with the flag off, using the adapter's current
 * page. Tapping a row opens one of three detail activities chosen by product type. The receiver
 * registered in onCreate is unregistered in onDestroy.
 */
package com.telmevik.ebeauty.fragments.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sundeinfo.vellatia.pullrefresh.PullToRefreshListView;
import com.sundeinfo.vellatia.pullrefresh.Mode;
import com.sundeinfo.vellatia.pullrefresh.OnRefreshListener;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.base.BaseFragment;
import com.telmevik.ebeauty.common.CourseProductAdapter;
import com.telmevik.ebeauty.entity.AEBCourseProduct;
import com.telmevik.ebeauty.network.serviceimpl.HotCourseProductRequest;
import com.telmevik.ebeauty.ui.activity.BroadcastCourseProductDetailActivity;
import com.telmevik.ebeauty.ui.activity.DemandCourseProductDetailActivity;
import com.telmevik.ebeauty.ui.activity.OfflineCourseProductDetailActivity;

public class HotCourseFragment extends BaseFragment {
  /**
   * Created once in onCreate; its onLoadFinished touches emptyView and listView, which are
   * assigned only in onCreateView.
   */
  CourseProductAdapter loader;
  /**
   * Set in onCreateView; until then refresh does nothing.
   */
  HomeFragment homeFragment;
  View emptyView;
  PullToRefreshListView listView;
  private View rootView;
  // 登录的注销
  private BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Both actions reload the list with the current filter; any other action is ignored.
      final String action = intent.getAction();
      if (action.equals("com.telmevik.ebeauty.BuyCourse")) {
        refresh();
      }
      if (action.equals("com.telmevik.ebeauty.USER_CHANGE")) {
        refresh();
      }
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //为了让Receiver有作用，必须通过IntentFilter指定其要启动的filter
    IntentFilter filter = new IntentFilter("com.telmevik.ebeauty.USER_CHANGE");
    filter.addAction("com.telmevik.ebeauty.BuyCourse");
    // Registered on the activity, so onDestroy must unregister it from the same activity exactly
    // once.
    getActivity().registerReceiver(receiver, filter);
    loader = new CourseProductAdapter(this) {
      @Override public final void onLoadFinished() {
        emptyView.setVisibility(View.GONE);
        listView.onRefreshComplete();
      }
    };
  }

  @Override public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The cast requires this fragment to be nested in a HomeFragment whose drawer fields are
    // already assigned.
    homeFragment = (HomeFragment) getParentFragment();
    // setOnClickListener replaces any earlier listener, so the child fragment whose view was
    // created most recently handles these buttons.
    homeFragment.resetView.setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View v) {
        // Reset clears the category to 0 and reloads before closing, so the close handler then
        // highlights 0 as well.
        homeFragment.filter.timestamp = 0l;
        refresh();
        homeFragment.drawerLayout.closeDrawer(homeFragment.drawerContainer);
      }
    });
    homeFragment.confirmView.setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View v) {
        // Confirm copies the drawer's highlighted row into the filter; e.g. highlighting id 7 then
        // confirming reloads with categoryId 7.
        homeFragment.filter.timestamp = homeFragment.adapter.getSelectedId();
        refresh();
        homeFragment.drawerLayout.closeDrawer(homeFragment.drawerContainer);
      }
    });
    rootView = inflater.inflate(R.layout.fragment_course_normal, container, false);
    listView = (PullToRefreshListView) rootView.findViewById(R.id.list_view);
    listView.setAdapter(loader);

    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position,
          long id) {
        AEBCourseProduct aeb = (AEBCourseProduct) parent.getAdapter().getItem(position);
        // A null item opens nothing.
        if (aeb != null) {
          // Types 1, 2 and 3 each open a different detail activity with the same two extras; any
          // other type opens nothing.
          if (aeb.getType().equals(1)) {
            Intent courseProductDetail = new Intent(getActivity(), DemandCourseProductDetailActivity.class);
            courseProductDetail.putExtra("courseProductId", aeb.getId());
            courseProductDetail.putExtra("hasBought", aeb.getHasBought());
            startActivity(courseProductDetail);
          }
          if (aeb.getType().equals(2)) {
            Intent courseProductDetail = new Intent(getActivity(), BroadcastCourseProductDetailActivity.class);
            courseProductDetail.putExtra("courseProductId", aeb.getId());
            courseProductDetail.putExtra("hasBought", aeb.getHasBought());
            startActivity(courseProductDetail);
          }
          if (aeb.getType().equals(3)) {
            Intent courseProductDetail = new Intent(getActivity(), OfflineCourseProductDetailActivity.class);
            courseProductDetail.putExtra("courseProductId", aeb.getId());
            courseProductDetail.putExtra("hasBought", aeb.getHasBought());
            startActivity(courseProductDetail);
          }
        }
      }
    });

    listView.setMode(Mode.BOTH); // both direction can be refresh
    listView.setOnRefreshListener(new OnRefreshListener<ListView>() {
      @Override public final void onPullDownToRefresh() {
        refresh();
      }

      @Override public final void onPullUpToRefresh() {
        // Unlike refresh, pull-up turns the refreshing flag off, then requests the page the
        // adapter currently reports with the parent's category.
        loader.setRefreshing(false);
        Integer page = loader.getPage();
        Integer pageSize = loader.getPageSize();
        Long categoryId = homeFragment.filter.timestamp;
        Boolean pullRefresh = loader.isRefreshing();
        loadCourses(page, pageSize, categoryId);
      }
    });
    emptyView = rootView.findViewById(R.id.empty_layout);
    // A null product list means nothing has loaded yet, so the empty view shows and a first load
    // starts; a recreated view over loaded data skips the reload.
    if (loader.getCourseProducts() == null) {
      emptyView.setVisibility(View.VISIBLE);
      refresh();
    } else {
      emptyView.setVisibility(View.GONE);
    }

    return rootView;
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  /**
   * Skipped silently while homeFragment is null, e.g. for a broadcast that arrives after onCreate
   * registered the receiver but before onCreateView.
   */
  public final void refresh() {
    if (homeFragment != null && homeFragment.filter != null) {
      loader.setRefreshing(true);
      // Logs every filter field, though only timestamp is sent in the request.
      Log.d("refresh", "typeId:" + homeFragment.filter.level);
      Log.d("refresh", "categoryId:" + homeFragment.filter.timestamp);
      Log.d("refresh", "orderId:" + homeFragment.filter.getState());
      Log.d("refresh", "desc:" + homeFragment.filter.isChecked());
      Log.d("refresh", "searchContent" + homeFragment.filter.label);
      Integer page = loader.getPage();
      Integer pageSize = loader.getPageSize();
      Long categoryId = homeFragment.filter.timestamp;
      Boolean pullRefresh = loader.isRefreshing();
      loadCourses(page, pageSize, categoryId);
    }
  }

  /**
   * The member id is read from the application singleton on each call, so a reload after a user
   * change queries for the current member.
   */
  final void loadCourses(Integer page, Integer pageSize, Long categoryId) {
    HotCourseProductRequest request = new HotCourseProductRequest(page, pageSize, EBApplication
        .getInstance().getMemberId(), categoryId);
    loader.loadCourseProducts(getSpiceManager(), request);
  }

  // 当activity被finish之后，receiver注销。
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the registration in onCreate; unregistering a receiver that is not registered
    // throws IllegalArgumentException.
    getActivity().unregisterReceiver(receiver);
  }
}

/*
 * Shows a course home tab with three sections: a paged recommendation carousel, a grid of star
 * teachers and a list of course collections, where each item opens a detail activity. onCreate
 * builds the three adapters and registers a receiver. onCreateView binds the adapters to their
 * views, so it depends on onCreate having run first. refreshData sends two independent requests
 * whose callbacks replace the lists behind the adapters and notify them. A main-thread Handler
 * moves the carousel forward every 5000 ms until onStop or onDestroy removes the task.
 */
package com.telmevik.ebeauty.fragments.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.sundeinfo.vellatia.pullrefresh.OnRefreshListener;
import com.sundeinfo.vellatia.pullrefresh.PullToRefreshScrollView;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.base.BaseFragment;
import com.telmevik.ebeauty.entity.AEBCourseCollection;
import com.telmevik.ebeauty.entity.AEBCourseProduct;
import com.telmevik.ebeauty.entity.AEBHomeSSDTO;
import com.telmevik.ebeauty.entity.AEBMember;
import com.telmevik.ebeauty.entity.AEBRecommendation;
import com.telmevik.ebeauty.network.api.HomeResult;
import com.telmevik.ebeauty.network.api.RecommendationListResult;
import com.telmevik.ebeauty.network.serviceimpl.CourseDashboardRequest;
import com.telmevik.ebeauty.network.serviceimpl.HomeDataRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.network.util.PicassoHelper;
import com.telmevik.ebeauty.ui.activity.BroadcastCourseProductDetailActivity;
import com.telmevik.ebeauty.ui.activity.CourseDashboardActivity;
import com.telmevik.ebeauty.ui.activity.DemandCourseProductDetailActivity;
import com.telmevik.ebeauty.ui.activity.OfflineCourseProductDetailActivity;
import com.telmevik.ebeauty.ui.activity.coursecollection.SingleCourseCollectionActivity;
import com.telmevik.ebeauty.ui.activity.starteacher.Courses4StarTeacherActivity;
import com.telmevik.ebeauty.ui.activity.starteacher.StarTeacherActivity;
import com.telmevik.ebeauty.widgets.EBImageView;
import com.telmevik.ebeauty.widgets.EBRatioImageView;

import java.util.ArrayList;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

public class ForecastCourseFragment extends BaseFragment {

  /**
   * Gets the recommendation adapter in onCreateView; the auto-scroll task reads and sets its
   * current page.
   */
  ViewPager recommendationPager;
  private TextView starTeacherLink;
  private ListView collectionList;
  private GridView starTeacherGrid;

  /**
   * onCreateView shows loadingView and hides contentView; the first success or failure callback of
   * either request swaps them back.
   */
  View loadingView, contentView;

  PagerAdapter recommendationAdapter;
  /**
   * Created lazily by the first successful recommendation response and then refilled in place, so
   * the pager adapter always reads the same list instance.
   */
  List<AEBRecommendation> recommendations;
  BaseAdapter starTeacherAdapter;
  List<AEBMember> starTeachers;
  BaseAdapter collectionAdapter;
  List<AEBCourseCollection> courseCollections;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    /**
     * 推荐课程View的ViewPager适配器
     */
    recommendationAdapter = new PagerAdapter() {

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.viewpager_item_forecast_recommendation, container, false);

        EBRatioImageView coverView = (EBRatioImageView) convertView.findViewById
            (R.id.recommendationCover);
        // Each page carries its own row of three dots showing which page it is.
        ImageView[] indicators = new ImageView[]{
            (ImageView) convertView.findViewById(R.id.indicator1), (ImageView) convertView
            .findViewById(R.id.indicator2),
            (ImageView) convertView.findViewById(R.id.indicator3)};

        TextView typeView = (TextView) convertView.findViewById(R.id.typeView);
        TextView nameView = (TextView) convertView.findViewById(R.id.nameView);

        final AEBRecommendation recommendation = recommendations.get(position);
        // The page is added to the container only when the item is non-null.
        if (recommendation != null) {
          // Highlights the dot matching this page and greys the others, up to three dots or the
          // list size, whichever is smaller. For example, with 2 items and position 1, dot 0 is
          // grey, dot 1 is themed, and dot 2 keeps its layout default.
          for (int i = 0; i < recommendations.size() && i < indicators.length; i++) {
            indicators[i].setImageResource(i == position ? R.drawable.point_theme : R.drawable
                .point_grey);
          }

          PicassoHelper.getPicasso().load("http://app.example/EBeauty" + recommendation
              .getPicUrl())
              .placeholder(R.drawable.picture_placeholder).error(R.drawable.picture_placeholder)
              .fit().centerCrop().into
              (coverView);

          View.OnClickListener listener;
          // Type 0 is a single course product; every other type is treated as a series.
          if (recommendation.getType() == 0) {
            Integer courseProductType = recommendation.getProduct().getType();

            // Maps product type 2, 3 and 1 to the live, offline and on-demand labels; any other
            // value leaves the label empty.
            typeView.setText(courseProductType.equals(2) ? "直播" : courseProductType.equals(3) ?
                "线下" : courseProductType.equals(1) ? "点播" : "");
            listener = new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // The product is read again at click time, and a null product makes the click do
                // nothing.
                AEBCourseProduct courseProduct = recommendation.getProduct();

                if (courseProduct != null) {
                  // Product types 1, 2 and 3 each open their own detail activity with the same two
                  // extras, so a new type needs its own branch here. Any other type opens nothing.
                  if (courseProduct.getType().equals(1)) {
                    Intent intent = new Intent(getActivity(), DemandCourseProductDetailActivity
                        .class);
                    intent.putExtra("courseProductId", courseProduct.getId());
                    intent.putExtra("hasBought", courseProduct.getHasBought());
                    startActivity(intent);
                  }
                  if (courseProduct.getType().equals(2)) {
                    Intent intent = new Intent(getActivity(), BroadcastCourseProductDetailActivity
                        .class);
                    intent.putExtra("courseProductId", courseProduct.getId());
                    intent.putExtra("hasBought", courseProduct.getHasBought());
                    startActivity(intent);
                  }
                  if (courseProduct.getType().equals(3)) {
                    Intent intent = new Intent(getActivity(), OfflineCourseProductDetailActivity
                        .class);
                    intent.putExtra("courseProductId", courseProduct.getId());
                    intent.putExtra("hasBought", courseProduct.getHasBought());
                    startActivity(intent);
                  }
                }
              }
            };
          } else {
            typeView.setText("系列");
            listener = new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CourseDashboardActivity.class);
                // A series is opened by the recommendation's own id, not by a product id.
                intent.putExtra("serialCourseId", recommendation.getId());
                startActivity(intent);
              }
            };
          }

          coverView.setOnClickListener(listener);

          nameView.setText(recommendation.getName());
          container.addView(convertView);
        }
        return convertView;
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
      }

      @Override
      public int getCount() {
        // Returns zero until the first successful response creates the list, so the pager stays
        // empty before then.
        return recommendations == null ? 0 : recommendations.size();
      }

      @Override
      public boolean isViewFromObject(View view, Object object) {
        return view == object;
      }
    };

    /**
     * 明星讲师Gridview适配器
     */
    starTeacherAdapter = new BaseAdapter() {
      @Override
      public int getCount() {
        return starTeachers == null ? 0 : starTeachers.size();
      }

      @Override
      public Object getItem(int position) {
        return starTeachers == null ? null : starTeachers.get(position);
      }

      @Override
      public long getItemId(int position) {
        return position;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
          convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_starteacher,
              parent, false);
          AvatarHolder holder = new AvatarHolder();
          holder.avatar = (CircleImageView) convertView.findViewById(R.id.avatarView);
          holder.nameView = (TextView) convertView.findViewById(R.id.nameView);
          convertView.setTag(holder);
        }
        // getItem returns null when the list is null, but getCount is zero in that case, so
        // getView is not reached.
        AEBMember starTeacher = (AEBMember) getItem(position);
        AvatarHolder holder = (AvatarHolder) convertView.getTag();
        PicassoHelper.getPicasso().load("http://app.example/EBeauty" + starTeacher.getPicUrl
            ())
            .placeholder(R.drawable.portrait_placeholder).error(R.drawable.portrait_placeholder)
            .fit().centerCrop()
            .into(holder.avatar);
        holder.nameView.setText(starTeacher.getName());
        return convertView;
      }
    };

    /**
     * 课程Listview适配器
     */
    collectionAdapter = new BaseAdapter() {
      @Override
      public int getCount() {
        return courseCollections == null ? 0 : courseCollections.size();
      }

      @Override
      public Object getItem(int position) {
        return courseCollections == null ? null : courseCollections.get(position);
      }

      @Override
      public long getItemId(int position) {
        return position;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
          convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_course_forecast,
              parent, false);
          CoverHolder holder = new CoverHolder();
          holder.cover = (EBImageView) convertView.findViewById(R.id.cover);
          convertView.setTag(holder);
        }
        CoverHolder holder = (CoverHolder) convertView.getTag();
        final AEBCourseCollection courseCollection = (AEBCourseCollection) getItem(position);
        PicassoHelper.getPicasso().load("http://app.example/EBeauty" + courseCollection
            .getPicUrl())
            .placeholder(R.drawable.picture_placeholder).error(R.drawable.picture_placeholder)
            .into(holder.cover);

        // The click listener is set again on every bind so that a recycled cover opens the
        // collection now shown, not the one it was first bound to.
        holder.cover.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Intent intent = new Intent(getActivity(), SingleCourseCollectionActivity.class);
            intent.putExtra("coursecollection", courseCollection);
            startActivity(intent);
          }
        });
        return convertView;
      }
    };

    // Registered on the host activity here and removed in onDestroy, so the two calls must stay
    // paired for the life of the fragment.
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("com.telmevik.ebeauty.BuyCourse");
    intentFilter.addAction("com.telmevik.ebeauty.USER_CHANGE");
    getActivity().registerReceiver(courseReceiver, intentFilter);
  }

  /**
   * Both a purchase and a user change reload every section, because purchase state and
   * member-specific recommendations may differ afterwards.
   */
  private BroadcastReceiver courseReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (action.equals("com.telmevik.ebeauty.BuyCourse")) {
        refreshData();
      }
      if (action.equals("com.telmevik.ebeauty.USER_CHANGE")) {
        refreshData();
      }
    }
  };
  /**
   * 根上层和父Fragment获取的数据
   *
   * 包括：配置菜单等
   */
  HomeFragment homeFragment;
  private View rootView;

  PullToRefreshScrollView pullRefreshScrollView;

  /**
   * Runs both loads at once. Each completes the pull refresh and reveals the content on its own,
   * so whichever returns first ends the spinner.
   */
  public final void refreshData() {
    loadRecommendations();
    loadStarTeachersAndCollections();
  }

  private void loadRecommendations() {
    // The recommendations are requested for the current member id from the application, so they
    // reload when the USER_CHANGE broadcast arrives.
    CourseDashboardRequest courseDashboardRequest = new CourseDashboardRequest(EBApplication.getInstance()
        .getMemberId());
    getSpiceManager().execute(courseDashboardRequest, "",
        -1L, new ApiRequestListener<List<AEBRecommendation>, RecommendationListResult>(getActivity
        ()) {
      @Override
      public void handleSuccess(List<AEBRecommendation> recommendations) {
        // The visibility and refresh views are updated before the isAdded check, so they change
        // even when the fragment is detached.
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        pullRefreshScrollView.onRefreshComplete();

        if (isAdded()) {
          if (ForecastCourseFragment.this.recommendations == null) {
            ForecastCourseFragment.this.recommendations = new ArrayList<AEBRecommendation>();
          }
          // An empty response keeps the previous items instead of clearing the carousel.
          if (!recommendations.isEmpty()) {
            ForecastCourseFragment.this.recommendations.clear();
            ForecastCourseFragment.this.recommendations.addAll(recommendations);
            recommendationAdapter.notifyDataSetChanged();
            // The pending task is removed before it is reposted, so repeated refreshes keep one
            // scroll cycle going instead of stacking several.
            handler.removeCallbacks(autoScrollTask);
            handler.postDelayed(autoScrollTask, 5000);
          }
        }
      }

      @Override
      public void onRequestFailure(SpiceException spiceException) {
        super.onRequestFailure(spiceException);
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        pullRefreshScrollView.onRefreshComplete();
      }
    });
  }

  private void loadStarTeachersAndCollections() {
    HomeDataRequest homeDataRequest = new HomeDataRequest();
    getSpiceManager().execute(homeDataRequest, "",
        -1L, new ApiRequestListener<AEBHomeSSDTO, HomeResult>(getActivity()) {
      @Override
      public void handleSuccess(AEBHomeSSDTO result) {
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        pullRefreshScrollView.onRefreshComplete();

        // A null result is replaced with empty lists, so both adapters show zero rows. In a
        // non-null result the lists are assigned as given, and the adapters' null checks cover
        // missing lists.
        if (result != null) {
          starTeachers = result.getStarTeachers();
          starTeacherAdapter.notifyDataSetChanged();
          courseCollections = result.getCourseCollections();
          collectionAdapter.notifyDataSetChanged();
        } else {
          starTeachers = new ArrayList<AEBMember>();
          starTeacherAdapter.notifyDataSetChanged();
          courseCollections = new ArrayList<AEBCourseCollection>();
          collectionAdapter.notifyDataSetChanged();
        }
      }

      @Override
      public void onRequestFailure(SpiceException spiceException) {
        super.onRequestFailure(spiceException);
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        pullRefreshScrollView.onRefreshComplete();
      }
    });
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Runs first in onCreateView, before the parent fragment is looked up.
    a.a.a.a_2.d("onCreateView");
    /*
      设置父fragment(HomeFragment)中的menu
     */
    homeFragment = (HomeFragment) getParentFragment();
    if (homeFragment != null) {
      homeFragment.setHasOptionsMenu(false);
      homeFragment.resetView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Reset sets the parent's filter timestamp to 0 before reloading; confirm uses the
          // drawer adapter's selected id instead. Both then close the drawer.
          homeFragment.filter.timestamp = 0L;
          refreshData();
          homeFragment.drawerLayout.closeDrawer(homeFragment.drawerContainer);
        }
      });
      homeFragment.confirmView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          homeFragment.filter.timestamp = homeFragment.adapter.getSelectedId();
          refreshData();
          homeFragment.drawerLayout.closeDrawer(homeFragment.drawerContainer);
        }
      });
    }

    rootView = inflater.inflate(R.layout.fragment_content_home_coursedaily, container, false);

    pullRefreshScrollView = (PullToRefreshScrollView) rootView.findViewById(R.id.pullRefreshScrollView);
    // Only pull-down triggers a reload; pull-up does nothing.
    pullRefreshScrollView.setOnRefreshListener(new OnRefreshListener<ScrollView>() {
      @Override
      public void onPullDownToRefresh() {
        refreshData();
      }

      @Override
      public void onPullUpToRefresh() {
      }
    });

    recommendationPager = (ViewPager) rootView.findViewById(R.id.recommendationViewPager);
    recommendationPager.setAdapter(recommendationAdapter);

    starTeacherLink = (TextView) rootView.findViewById(R.id.starTeacherLink);
    starTeacherLink.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(getActivity(), StarTeacherActivity.class);
        startActivity(intent);
      }
    });

    collectionList = (ListView) rootView.findViewById(R.id.courseList);
    collectionList.setAdapter(collectionAdapter);

    starTeacherGrid = (GridView) rootView.findViewById(R.id.starTeacherGrid);
    starTeacherGrid.setAdapter(starTeacherAdapter);
    starTeacherGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the grid's adapter, and the whole member object is passed as an
        // extra.
        AEBMember member = (AEBMember) parent.getAdapter().getItem(position);
        Intent intent = new Intent(getActivity(), Courses4StarTeacherActivity.class);
        intent.putExtra("courses4StarTeacher", member);
        startActivity(intent);
      }
    });

    contentView = rootView.findViewById(R.id.contentView);
    // Starts in the loading state; a request callback reveals the content.
    contentView.setVisibility(View.GONE);
    loadingView = rootView.findViewById(R.id.loadingView);
    loadingView.setVisibility(View.VISIBLE);

    // Loads as soon as the view exists; onResume then loads again.
    refreshData();

    return rootView;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  /**
   * Holds the page most recently chosen by the auto-scroll task.
   */
  int currentPage = 0;

  /**
   * Created on the thread that constructs the fragment, normally the main thread, so its runnables
   * can touch views.
   */
  final Handler handler = new Handler();
  /**
   * Moves to the next page and wraps around, then reschedules itself after 5000 ms. With 3 pages
   * and current item 2, (2 + 1) % 3 gives 0, so it returns to the first page. It stops
   * rescheduling when the adapter is empty.
   */
  Runnable autoScrollTask = new Runnable() {
    @Override
    public void run() {
      // Nothing to scroll through
      if (recommendationAdapter.getCount() == 0) {
        return;
      }
      currentPage = (recommendationPager.getCurrentItem() + 1) % recommendationAdapter.getCount();
      if (currentPage <= recommendationAdapter.getCount() - 1) {
        recommendationPager.setCurrentItem(currentPage, true);
        handler.postDelayed(this, 5000);
      }
    }
  };

  @Override
  public void onStop() {
    // Stops the carousel while the fragment is not visible; onResume restarts it.
    handler.removeCallbacks(autoScrollTask);
    super.onStop();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    handler.removeCallbacks(autoScrollTask);
    // Pairs with the registration in onCreate on the same activity.
    getActivity().unregisterReceiver(courseReceiver);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads each time the fragment returns to the foreground, which also picks up changes made
    // in the detail screens.
    refreshData();

    // Restarts scrolling only after recommendations have loaded at least once; before that, the
    // first successful response schedules it instead.
    if (recommendations != null) {
      handler.postDelayed(autoScrollTask, 5000);
    }
  }

  /**
   * Caches the avatar and name views of one grid cell so they are found only when the cell is
   * inflated.
   */
  private static class AvatarHolder {
    CircleImageView avatar;

    /**
     * 明星讲师昵称View
     */
    TextView nameView;
  }

  /**
   * Caches the cover image of one collection row so it is found only when the row is inflated.
   */
  private static class CoverHolder {
    EBImageView cover;

  }
}

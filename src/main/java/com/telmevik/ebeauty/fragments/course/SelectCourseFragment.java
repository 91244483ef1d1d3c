/*
 * Shows course products in a two-column grid provided by BaseListFragment, with a search box, two
 * course-type tabs and a three-column tag grid placed above it in one scroll view. Every control
 * writes one field of the shared ToggleState filter and then calls refresh, and createRequest
 * reads those fields to build AllCourseProductRequest. onCreate has to create the filter before
 * any request is built. The tag list is fetched once in onCreateView, and a receiver registered in
 * onCreate and removed in onDestroy reloads the list after a purchase broadcast. Tapping a product
 * opens one of three detail screens, chosen by the product's type.
 */
package com.telmevik.ebeauty.fragments.course;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.util.Log;

import cn.vellatia.android.ui.counter.ThresholdCounter;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.basev2.BaseListFragment;
import com.telmevik.ebeauty.basev2.BaseRecyclerAdapter;
import com.telmevik.ebeauty.common.CourseProductRecyclerAdapter;
import com.telmevik.ebeauty.common.ImageGrid.RecycleTagAdapter;
import com.telmevik.ebeauty.common.ToggleState;
import com.telmevik.ebeauty.common.ViewUtils;
import com.telmevik.ebeauty.entity.AEBCourseProduct;
import com.telmevik.ebeauty.entity.ATree;
import com.telmevik.ebeauty.fragments.home.HomeFragment;
import com.telmevik.ebeauty.network.api.TreeNodeListResult;
import com.telmevik.ebeauty.network.serviceimpl.AllCourseProductRequest;
import com.telmevik.ebeauty.network.serviceimpl.SearchCategoryTreeRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.ui.activity.BaseActivity;
import com.telmevik.ebeauty.ui.activity.BroadcastCourseProductDetailActivity;
import com.telmevik.ebeauty.ui.activity.DemandCourseProductDetailActivity;
import com.telmevik.ebeauty.ui.activity.OfflineCourseProductDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectCourseFragment extends BaseListFragment {

    //广播课程
    private View broadcastTab;
    /**
     * The broadcast tab's label and icon are recolored on every tab switch, along with the demand
     * tab's label and icon.
     */
    TextView broadcastLabel;
    ImageView broadcastIcon;
    //按需课程
    private View demandTab;
    TextView demandLabel;
    ImageView demandIcon;
    SearchView searchView;
    /**
     * Shared by all filter controls: state is set by the tabs, timestamp by the tags, label by the
     * search box, and level is fixed at 1 in onCreate.
     */
    ToggleState filter;
    //主题课程过滤条件
    RecycleTagAdapter tagAdapter;
    /**
     * Backing list for tagAdapter; handleSuccess clears and refills this same list object instead
     * of replacing it, then notifies the adapter that was built from it.
     */
    List<ATree> trees = new ArrayList<>();
    RecyclerView recyclerView;
    private NestedScrollView scrollView;


    /**
     * 由子类可覆写, 生成不同的列表布局
     *
     * @return 返回列表布局管理器
     */
    @Override
    public final RecyclerView.LayoutManager createLayoutManager() {
        // Two columns for the course product grid; the tag grid in onCreateView uses its own
        // three-column manager.
        return new GridLayoutManager(getContext(), 2);
    }

    /**
     * 由子类实现
     *
     * @return 返回不同类型的适配器
     */
    @Override
    public final BaseRecyclerAdapter createAdapter() {

        // The adapter starts with an empty list.
        CourseProductRecyclerAdapter adapter = new CourseProductRecyclerAdapter(getContext(), new ArrayList<>());
        adapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击不同的product,跳转不同的课程详情页
                AEBCourseProduct product = (AEBCourseProduct) v.getTag();
                // The clicked view's tag must hold the product; a view without a tag ends the
                // click here.
                if (product == null) return;
                if (product != null) {
                    //点播
                    if (product.getType().equals(1)) {
                        Intent intent = new Intent(getActivity(), DemandCourseProductDetailActivity.class);
                        intent.putExtra("courseProductId", product.getId());
                        intent.putExtra("hasBought", product.getHasBought());
                        startActivity(intent);
                    }
                    //直播
                    if (product.getType().equals(2)) {
                        Intent intent = new Intent(getActivity(), BroadcastCourseProductDetailActivity.class);
                        intent.putExtra("courseProductId", product.getId());
                        intent.putExtra("hasBought", product.getHasBought());
                        startActivity(intent);
                    }
                    //线下
                    if (product.getType().equals(3)) {
                        Intent intent = new Intent(getActivity(), OfflineCourseProductDetailActivity.class);
                        intent.putExtra("courseProductId", product.getId());
                        intent.putExtra("hasBought", product.getHasBought());
                        startActivity(intent);
                    }
                }
            }
        });

        return adapter;
    }

    /**
     * 由子类实现
     */
    @Override
    public final RetrofitSpiceRequest createRequest() {

        // Every filter field is read when the request is built, so tab, tag and search changes
        // only need a refresh call. filter is created in onCreate, so this must not run before
        // it.
        return new AllCourseProductRequest(EBApplication.getInstance().getMemberId(), pager.page, ThresholdCounter.threshold, filter.level, filter.timestamp, filter.getState(), filter.isChecked(), filter.label);
    }

    /**
     * Keyword and sort order stay empty for this list; search text reaches the request through
     * filter.label instead.
     */
    @Override
    public final String getKeyword() {
        return "";
    }

    @Override
    public final String getSortOrder() {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A parent fragment, when there is one, must be a HomeFragment or this cast throws; with
        // no parent the menu step is skipped.
        HomeFragment homeFragment = ((HomeFragment) this.getParentFragment());
        if (homeFragment != null)
            homeFragment.setHasOptionsMenu(false);
        // filter must exist before the first createRequest. level starts at 1.
        filter = new ToggleState();
        filter.level = 1;

        // Registered on the host activity, so onDestroy must unregister it from the same activity.
        IntentFilter intentFilter = new IntentFilter("com.telmevik.ebeauty.BuyCourse");
        intentFilter.addAction("REFRESH_DATA");
        getActivity().registerReceiver(refreshReceiver, intentFilter);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //toolbar 显示
        final boolean ENABLE = true;
        String title = getString(R.string.select_course_title);
        // The host must be a BaseActivity that has a support action bar, because the custom title
        // is installed on it here.
        BaseActivity activity = (BaseActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);//去除默认标题
        actionBar.setDisplayShowCustomEnabled(true);//自定义标题栏
        actionBar.setDefaultDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(ENABLE);
        actionBar.setCustomView(R.layout.common_action_bar_title);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_left);
        // The custom view is the inflated common_action_bar_title layout, so that layout's root
        // has to be a TextView for this cast.
        TextView tvTitle = (TextView) actionBar.getCustomView();
        tvTitle.setText(title);

        actionBar.setBackgroundDrawable(ViewUtils.getDrawableCompat(getActivity(), R.drawable.bg_gradient));
        actionBar.setElevation(0);
        actionBar.show();

        // The list view built by BaseListFragment is added into CONTAINER inside the
        // NestedScrollView, so the product grid scrolls inside that scroll view.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        View rootView = LayoutInflater.from(getContext()).inflate(
                R.layout.fragment_select_course, container, false);
//        控件查找
        scrollView = (NestedScrollView) rootView.findViewById(R.id.scrollView);
        LinearLayout containerLinearLayout = (LinearLayout) scrollView.findViewById(R.id.CONTAINER);
        containerLinearLayout.addView(view);


        searchView = (SearchView) rootView.findViewById(R.id.search_view);
        searchView.setSubmitButtonEnabled(true);
        // Tapping anywhere on the collapsed search view expands it for typing.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setIconified(false);
            }
        });

        //searchView Listener
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                                              @Override
                                              public boolean onQueryTextSubmit(String query) {
                                                  filter.label = query;
                                                  Log.e("SelectCourse", query);
                                                  refresh();
                                                  return false;
                                              }

                                              @Override
                                              public boolean onQueryTextChange(String newText) {
                                                  return false;
                                              }
                                          }

        );
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Clearing the label restores the unsearched list; returning false lets SearchView
                // run its default close behavior.
                filter.label = "";
                Log.e("SelectCourse", "clear");
                refresh();
                return false;
            }
        });

        //点播课程切换监听
        demandTab = rootView.findViewById(R.id.demand_tab);
        // The listener uses demandLabel and the other tab views found further down; they are set
        // before this method returns, so a click always finds them.
        demandTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The colors and icons are read after setState, so they follow the new state. The
                // demand tab always takes the first pair and the broadcast tab the second.
                filter.setState(1);
                demandLabel.setTextColor(getActivity().getResources().getColor(filter.getTextColorRes()));
                demandIcon.setImageResource(filter.getIconRes());
                broadcastLabel.setTextColor(getActivity().getResources().getColor(filter.getSecondTextColorRes()));
                broadcastIcon.setImageResource(filter.getSecondIconRes());
                refresh();
            }

        });
        demandLabel = (TextView) rootView.findViewById(R.id.demand_tab_label);
        demandIcon = (ImageView) rootView.findViewById(R.id.demand_tab_icon);

        //直播课程切换监听
        broadcastTab = rootView.findViewById(R.id.broadcast_tab);
        broadcastTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the demand tab with state 2, so the two tabs differ only in the state
                // code they write.
                filter.setState(2);
                demandLabel.setTextColor(getActivity().getResources().getColor(filter.getTextColorRes()));
                demandIcon.setImageResource(filter.getIconRes());
                broadcastLabel.setTextColor(getActivity().getResources().getColor(filter.getSecondTextColorRes()));
                broadcastIcon.setImageResource(filter.getSecondIconRes());
                refresh();
            }
        });
        broadcastLabel = (TextView) rootView.findViewById(R.id.broadcast_tab_label);
        broadcastIcon = (ImageView) rootView.findViewById(R.id.broadcast_tab_icon);

        //Tag选择器
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        tagAdapter = new RecycleTagAdapter(trees);
        tagAdapter.setmOnSelectListener(new RecycleTagAdapter.OnSelectListener() {
            @Override
            public void onSelected(ATree tree, int position) {
                // When position is not -1, that row's view is deselected; a row scrolled off
                // screen has no holder and is skipped.
                if (position != -1) {
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
                    if (holder != null) {
                        holder.itemView.setSelected(false);
                    }
                }
                if (tree != null) {
                    // The chosen tag's id becomes filter.timestamp, and onUnSelected sets it back
                    // to null so the request drops the tag filter.
                    filter.timestamp = tree.getId();
                    refresh();
                }
            }

            @Override
            public void onUnSelected() {
                filter.timestamp = null;
                refresh();
            }
        });
        recyclerView.setAdapter(tagAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        SearchCategoryTreeRequest request = new SearchCategoryTreeRequest();
        getSpiceManager().execute(request, "", -1l, new ApiRequestListener<List<ATree>, TreeNodeListResult>(getContext()) {
            @Override
            public void handleSuccess(List<ATree> aTrees) {
                // A null result is replaced by an empty list so that the leading tag below still
                // appears.
                if (aTrees == null)
                    aTrees = new ArrayList<ATree>();
                // A synthetic tag with id 0 is put at index 0. Selecting it sets filter.timestamp
                // to 0, which differs from unselecting, which sets it to null.
                ATree aTree = new ATree();
                aTree.setId(0l);
                aTree.setName("全部");
                aTrees.add(0, aTree);
                trees.clear();
                trees.addAll(aTrees);
                tagAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
            }
        });

        return rootView;
    }

    /**
     * A "com.telmevik.ebeauty.BuyCourse" broadcast reloads the list. "REFRESH_DATA" is received but
     * triggers nothing.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.telmevik.ebeauty.BuyCourse")) {
                refresh();
            }
            if (action.equals("REFRESH_DATA")) {

            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate; skipping it would leave the
        // activity holding this receiver after the fragment is gone.
        getActivity().unregisterReceiver(refreshReceiver);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes the whole host activity rather than popping this fragment.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

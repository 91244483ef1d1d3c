/*
 * Shows a pull-to-refresh list of brand zones. The list reloads when a user change or a course
 * purchase is broadcast, when the parent HomeFragment's filter drawer is reset or confirmed, and
 * on pull-down. The adapter, created in onCreate, runs each request on the fragment's
 * SpiceManager, and its onLoadFinished hook hides the loading view and ends the pull animation.
 * refresh loads only while the parent and its filter exist, and pull-up loads with refreshing
 * turned off. The receiver registered in onCreate is unregistered in onDestroy.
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
import com.telmevik.ebeauty.common.AEBPhotoBrowser.BrandZoneAdapter;
import com.telmevik.ebeauty.entity.AEBBrandZone;
import com.telmevik.ebeauty.network.serviceimpl.BrandZoneListRequest;
import com.telmevik.ebeauty.ui.activity.brandzone.SingleBrandZoneActivity;

public class BrandZoneFragment extends BaseFragment {
    /**
     * Adapter and loader in one: it holds the loaded zones, supplies the page and page size, and
     * runs requests.
     */
    BrandZoneAdapter photoBrowser;
    PullToRefreshListView listView;
    /**
     * Loading indicator; shown until the first load finishes and hidden by onLoadFinished.
     */
    View emptyView;

    private View rootView;
    //主菜单
    HomeFragment parentFragment;

    /**
     * Both broadcast actions lead to the same refresh, so the list reloads after a user switch or
     * a course purchase.
     */
    private BroadcastReceiver userChangeReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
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
        IntentFilter filter = new IntentFilter("com.telmevik.ebeauty.USER_CHANGE");
        filter.addAction("com.telmevik.ebeauty.BuyCourse");
        // Registered on the activity here and unregistered in onDestroy; the two calls must stay
        // paired, or the activity keeps a receiver for a destroyed fragment.
        getActivity().registerReceiver(this.userChangeReceiver, filter);


        // onLoadFinished uses emptyView and listView, which are only assigned in onCreateView.
        this.photoBrowser = new BrandZoneAdapter(this) {
            @Override
            public void onLoadFinished() {
                emptyView.setVisibility(View.GONE);
                listView.onRefreshComplete();
            }
        };
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent is null when this fragment is not nested; then the drawer buttons are not
        // wired and refresh loads nothing.
        this.parentFragment = (HomeFragment) this.getParentFragment();

        //添加parent的
        if (this.parentFragment != null) {
            this.parentFragment.setHasOptionsMenu(true);
            this.parentFragment.resetView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset clears the filter's timestamp to 0, reloads, then closes the drawer.
                    parentFragment.filter.timestamp = 0L;
                    refresh();
                    parentFragment.drawerLayout.closeDrawer(parentFragment.drawerContainer);
                }
            });
            this.parentFragment.confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm copies the id selected in the parent's drawer adapter into the
                    // filter's timestamp before reloading.
                    parentFragment.filter.timestamp = parentFragment.adapter.getSelectedId();
                    refresh();
                    parentFragment.drawerLayout.closeDrawer(parentFragment.drawerContainer);
                }
            });
        }

        rootView = inflater.inflate(R.layout.mainmenu_photobrowser, container, false);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.lv_photo_selection);

        listView.setAdapter(this.photoBrowser);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AEBBrandZone brandZone = (AEBBrandZone) parent.getAdapter().getItem(position);
                Intent intent = new Intent(BrandZoneFragment.this.getActivity(), SingleBrandZoneActivity.class);
                intent.putExtra("brandZone", brandZone);
                BrandZoneFragment.this.startActivity(intent);
            }
        });
        // BOTH turns on pull-down, which refreshes, and pull-up, which loads from the adapter's
        // current page with refreshing turned off.
        listView.setMode(Mode.BOTH);
        listView.setOnRefreshListener(new OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh() {
                BrandZoneFragment.this.refresh();
            }

            @Override
            public void onPullUpToRefresh() {
                photoBrowser.setRefreshing(false);
                BrandZoneFragment.this.loadZones(photoBrowser.getPage(), photoBrowser.getPageSize());
            }
        });

        this.emptyView = rootView.findViewById(R.id.btn_brandzone_loading);


        // No zones yet means a first load, so the indicator shows and a load starts. When the view
        // is recreated while the adapter still holds zones, the list shows them at once and the
        // indicator stays hidden.
        if (this.photoBrowser.getBrandZones() == null) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.refresh();
        } else {
            this.emptyView.setVisibility(View.GONE);
        }
        return rootView;
    }

    public final void refresh() {
        // Without a parent filter nothing loads, so pull-down and the broadcasts do nothing for an
        // unnested fragment.
        if (this.parentFragment != null && this.parentFragment.filter != null) {
            this.photoBrowser.setRefreshing(true);
            Log.d("refresh", "typeId:" + this.parentFragment.filter.level);
            Log.d("refresh", "categoryId:" + this.parentFragment.filter.timestamp);
            Log.d("refresh", "orderId:" + this.parentFragment.filter.getState());
            Log.d("refresh", "desc:" + this.parentFragment.filter.isChecked());
            Log.d("refresh", "searchContent" + this.parentFragment.filter.label);
            this.loadZones(photoBrowser.getPage(), photoBrowser.getPageSize());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.getActivity().unregisterReceiver(this.userChangeReceiver);
    }

    final void loadZones(Integer start, Integer count) {
        // The request is built from the paging values, an empty string and the member id from
        // EBApplication.
        BrandZoneListRequest request = new BrandZoneListRequest(start, count, "", EBApplication.getInstance().getMemberId());

        // The adapter runs the request on the fragment's SpiceManager and handles its result.
        this.photoBrowser.executeRequest(this.getSpiceManager(), request);
    }
}

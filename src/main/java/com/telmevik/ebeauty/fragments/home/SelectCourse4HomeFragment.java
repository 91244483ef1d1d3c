/*
 * Shows a two-column list of course products with a search box, two toggle tabs and a three-column
 * tag grid above it, all inside one scroll view. Each filter control writes into the shared
 * filterState and then calls refresh(), and createRequest reads filterState again on every load to
 * build the product request. onCreateView also fetches the category tree asynchronously and puts a
 * fixed tag with id 0 in front of it. A receiver registered in onCreate and removed in onDestroy
 * reloads the list when a purchase broadcast arrives. Clicking a product opens one of three detail
 * activities chosen by its type.
 */
package com.telmevik.ebeauty.fragments.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.basev2.BaseListFragment;
import com.telmevik.ebeauty.basev2.BaseRecyclerAdapter;
import com.telmevik.ebeauty.common.CourseProductRecyclerAdapter;
import com.telmevik.ebeauty.common.ImageGrid.RecycleTagAdapter;
import com.telmevik.ebeauty.common.ToggleState;
import com.telmevik.ebeauty.entity.AEBCourseProduct;
import com.telmevik.ebeauty.entity.ATree;
import com.telmevik.ebeauty.network.api.TreeNodeListResult;
import com.telmevik.ebeauty.network.serviceimpl.AllCourseProductRequest;
import com.telmevik.ebeauty.network.serviceimpl.SearchCategoryTreeRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.ui.activity.BroadcastCourseProductDetailActivity;
import com.telmevik.ebeauty.ui.activity.DemandCourseProductDetailActivity;
import com.telmevik.ebeauty.ui.activity.OfflineCourseProductDetailActivity;

import cn.vellatia.android.ui.counter.ThresholdCounter;

import java.util.ArrayList;
import java.util.List;

public class SelectCourse4HomeFragment extends BaseListFragment
{

	SearchView searchView;
	private View firstTab;
	TextView firstTabText;
	ImageView firstTabIcon;
	private View secondTab;
	TextView secondTabText;
	ImageView secondTabIcon;
	RecyclerView courseList;
	/**
	 * The search text goes into label, the selected tag id into timestamp, and level is fixed at
	 * 1; the tab state and checked flag also come from here.
	 */
	ToggleState filterState;
	RecycleTagAdapter tagAdapter;
	/**
	 * The same list instance is handed to tagAdapter and later cleared and refilled in place, so
	 * reassigning it would disconnect the adapter.
	 */
	List<ATree> tags = new ArrayList<>();
	/**
	 * Only the purchase action leads to a reload.
	 */
	private BroadcastReceiver buyCourseReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();
			if (action.equals("com.telmevik.ebeauty.BuyCourse"))
			{
				refresh();
			}
			if (action.equals("REFRESH_DATA"))
			{

			}
		}
	};
	private NestedScrollView nestedScroll;

	public SelectCourse4HomeFragment()
	{
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The parent is cast to HomeFragment, and when one is present it is told not to add
		// options menu items.
		HomeFragment home = (HomeFragment) getParentFragment();
		if (home != null)
		{
			home.setHasOptionsMenu(false);
		}
		filterState = new ToggleState();
		filterState.level = 1;
		IntentFilter intentFilter = new IntentFilter("com.telmevik.ebeauty.BuyCourse");
		intentFilter.addAction("REFRESH_DATA");
		// Registered on the activity here and unregistered in onDestroy; the two calls must stay
		// paired across the fragment's lifetime.
		getActivity().registerReceiver(buyCourseReceiver, intentFilter);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The base class's list view is added into the scroll view's content layout, so the search
		// box, tabs and tag grid scroll together with the products.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		View parentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_selectcourse, container, false);
		nestedScroll = (NestedScrollView) parentView.findViewById(R.id.home_select_course_scroll);
		((LinearLayout) nestedScroll.findViewById(R.id.content)).addView(view);
		searchView = (SearchView) parentView.findViewById(R.id.home_course_search);
		searchView.setSubmitButtonEnabled(true);
		// A tap anywhere on the search view expands it for typing.
		searchView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				searchView.setIconified(false);
			}
		});
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
		{
			@Override
			public boolean onQueryTextSubmit(String query)
			{
				// Submitting stores the query as the label filter and reloads; returning false
				// leaves SearchView's default submit handling in place.
				filterState.label = query;
				Log.e("SelectCourse", query);
				refresh();
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText)
			{
				// Only an emptied box resets the label and reloads; partial edits send no request.
				if (newText.length() == 0)
				{
					filterState.label = "";
					refresh();
				}
				return false;
			}
		});
		searchView.setOnCloseListener(new SearchView.OnCloseListener()
		{
			@Override
			public boolean onClose()
			{
				filterState.label = "";
				Log.e("SelectCourse", "clear");
				refresh();
				return false;
			}
		});
		firstTab = parentView.findViewById(R.id.home_course_tab_1);
		// This listener uses the tab text and icon views assigned just below, which works because
		// a click can only happen after onCreateView has assigned them.
		firstTab.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// After the state change, both tabs' colors and icons are recomputed from
				// filterState, so ToggleState alone decides how each tab looks.
				filterState.setState(1);
				firstTabText.setTextColor(getActivity().getResources().getColor(filterState.getTextColorRes()));
				firstTabIcon.setImageResource(filterState.getIconRes());
				secondTabText.setTextColor(getActivity().getResources().getColor(filterState.getSecondTextColorRes()));
				secondTabIcon.setImageResource(filterState.getSecondIconRes());
				refresh();
			}
		});
		firstTabText = (TextView) parentView.findViewById(R.id.home_tab_1_text);
		firstTabIcon = (ImageView) parentView.findViewById(R.id.home_tab_1_icon);
		secondTab = parentView.findViewById(R.id.home_course_tab_2);
		secondTab.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				filterState.setState(2);
				firstTabText.setTextColor(getActivity().getResources().getColor(filterState.getTextColorRes()));
				firstTabIcon.setImageResource(filterState.getIconRes());
				secondTabText.setTextColor(getActivity().getResources().getColor(filterState.getSecondTextColorRes()));
				secondTabIcon.setImageResource(filterState.getSecondIconRes());
				refresh();
			}
		});
		secondTabText = (TextView) parentView.findViewById(R.id.home_tab_2_text);
		secondTabIcon = (ImageView) parentView.findViewById(R.id.home_tab_2_icon);
		courseList = (RecyclerView) parentView.findViewById(R.id.course_tag_list);
		tagAdapter = new RecycleTagAdapter(tags);
		tagAdapter.setmOnSelectListener(new RecycleTagAdapter.OnSelectListener()
		{
			@Override
			public void onSelected(ATree tag, int pos)
			{
				// Clears the selected look of the item at pos; a holder that is not laid out comes
				// back null and is skipped.
				if (pos != -1)
				{
					RecyclerView.ViewHolder holder = courseList.findViewHolderForAdapterPosition(pos);
					if (holder != null)
					{
						holder.itemView.setSelected(false);
					}
				}
				if (tag != null)
				{
					// The tag's id is sent as the timestamp filter; the fixed first tag sends 0.
					filterState.timestamp = tag.getId();
					refresh();
				}
			}

			@Override
			public void onUnSelected()
			{
				// Deselecting removes the tag filter completely by sending null instead of an id.
				filterState.timestamp = null;
				refresh();
			}
		});
		courseList.setAdapter(tagAdapter);
		courseList.setLayoutManager(new GridLayoutManager(getContext(), 3));
		SearchCategoryTreeRequest treeRequest = new SearchCategoryTreeRequest();
		// The tag tree is requested once per view creation through the base class's spice manager,
		// and the grid fills in when the result arrives.
		getSpiceManager().execute(treeRequest, "", -1L, new ApiRequestListener<List<ATree>, TreeNodeListResult>(getContext())
		{
			@Override
			public void handleSuccess(List<ATree> data)
			{
				// A null result still yields a list, so the fixed tag is always shown even when
				// the tree is missing.
				if (data == null) data = new ArrayList<>();
				ATree all = new ATree();
				all.setId(0L);
				all.setName("全部");
				// Inserted at index 0 so it comes first: for example, five categories from the
				// server become six tags with the fixed one at position 0.
				data.add(0, all);
				tags.clear();
				tags.addAll(data);
				tagAdapter.notifyDataSetChanged();
			}

			@Override
			public void onRequestFailure(SpiceException spiceException)
			{
				super.onRequestFailure(spiceException);
			}
		});
		return parentView;
	}

	@Override
	public String getEmptyMessage()
	{
		// Both the empty message and the error message are empty strings.
		return "";
	}

	@Override
	public String getErrorMessage()
	{
		return "";
	}

	@Override
	public RecyclerView.LayoutManager createLayoutManager()
	{
		// Products use two columns, separate from the three-column tag grid.
		return new GridLayoutManager(getContext(), 2);
	}

	@Override
	public BaseRecyclerAdapter createAdapter()
	{
		CourseProductRecyclerAdapter adapter = new CourseProductRecyclerAdapter(getContext(), new ArrayList<AEBCourseProduct>());
		adapter.setOnItemClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// The product comes from the clicked view's tag, and a click without one does
				// nothing.
				AEBCourseProduct product = (AEBCourseProduct) view.getTag();
				if (product == null) return;

				// Types 1, 2 and 3 each open a different detail activity with the same two extras,
				// the product id and its bought flag; any other type opens nothing.
				if (product.getType().equals(1))
				{
					Intent i = new Intent(getActivity(), DemandCourseProductDetailActivity.class);
					i.putExtra("courseProductId", product.getId());
					i.putExtra("hasBought", product.getHasBought());
					startActivity(i);
				}

				if (product.getType().equals(2))
				{
					Intent i = new Intent(getActivity(), BroadcastCourseProductDetailActivity.class);
					i.putExtra("courseProductId", product.getId());
					i.putExtra("hasBought", product.getHasBought());
					startActivity(i);
				}

				if (product.getType().equals(3))
				{
					Intent i = new Intent(getActivity(), OfflineCourseProductDetailActivity.class);
					i.putExtra("courseProductId", product.getId());
					i.putExtra("hasBought", product.getHasBought());
					startActivity(i);
				}
			}
		});
		return adapter;
	}

	@Override
	public RetrofitSpiceRequest createRequest()
	{
		// Built fresh for each load, so the current member, the pager's page and every filterState
		// field are read at the moment of the request.
		return new AllCourseProductRequest(EBApplication.getInstance().getMemberId(),
				pager.page, ThresholdCounter.threshold, filterState.level,
				filterState.timestamp, filterState.getState(),
				filterState.isChecked(), filterState.label);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Removes the receiver that onCreate registered on the same activity.
		getActivity().unregisterReceiver(buyCourseReceiver);
	}
}

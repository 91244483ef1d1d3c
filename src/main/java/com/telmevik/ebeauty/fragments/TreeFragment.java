/*
 * Lets the user drill down through a region tree (treeType 1) or a category tree (treeType 2) and
 * returns the chosen leaf to the calling activity. treeType is read from the arguments set by
 * newInstance. Each time the fragment resumes it requests the nodes under id 0 through
 * TreeAdapter2. Tapping a node that has children asks the same adapter for that node's children.
 * Tapping a leaf sets RESULT_OK with "treeName" and "treeId" extras and finishes the activity.
 */
package com.telmevik.ebeauty.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.common.TreeAdapter2;
import com.telmevik.ebeauty.entity.ATree;
import com.telmevik.ebeauty.network.serviceimpl.CategoryTreeRequest;
import com.telmevik.ebeauty.network.serviceimpl.NodeIdRequest;
import com.telmevik.ebeauty.network.serviceimpl.RegionTreeRequest;

public class TreeFragment extends BackupBaseFragment {
	int treeType;
	TreeAdapter2 treeLoader;
	
	public static TreeFragment newInstance(int treeType){
		Bundle args = new Bundle();
		// The int is boxed to Integer and stored as a Serializable, and onCreate casts it back to
		// Integer.
		args.putSerializable("treeType",treeType);
		TreeFragment fragment = new TreeFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getTitle() {
		// Any treeType other than 1 or 2 falls back to the generic select title.
		if (treeType == 1) {
			return R.string.district_caption;
		} else if (treeType == 2) {
			return R.string.category_caption;
		} else {
			return R.string.select;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		treeType = (Integer) getArguments().getSerializable("treeType");
		treeLoader = new TreeAdapter2(getActivity());
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_tree, container,
				false);
		final ListView listView = (ListView) rootView
				.findViewById(R.id.category_list);
		listView.setAdapter(treeLoader);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				ATree t = (ATree) listView.getAdapter().getItem(position);
				if (t != null) {
					// A node with children loads the clicked node's children.
					if (t.getChildren()) {
						// For any treeType other than 1 or 2, req stays null and is passed to
						// loadTrees unchanged.
						NodeIdRequest req = null;
						if (treeType == 1) {
							req = new RegionTreeRequest(t.getId());
						}

						if (treeType == 2) {
							req = new CategoryTreeRequest(t.getId());
						}
						treeLoader.loadTrees(getSpiceManager(), req);
						return;
					} else {
						// Leaf node: hand the selection back to the calling activity
						Intent intent = new Intent();
						intent.putExtra("treeName", t.getName());
						intent.putExtra("treeId", t.getId());
						getActivity().setResult(Activity.RESULT_OK, intent);
						getActivity().finish();
					}
				}
			}
		});

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so the top-level nodes are requested again even after the user has
		// drilled down.
		NodeIdRequest req = null;
		if (treeType == 1) {
			req = new RegionTreeRequest(0l);
		}

		if (treeType == 2) {
			req = new CategoryTreeRequest(0l);
		}

		treeLoader.loadTrees(getSpiceManager(), req);
	}
}

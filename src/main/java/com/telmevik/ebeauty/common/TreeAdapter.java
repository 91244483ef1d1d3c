/*
 * List adapter for ATree entries loaded by a RoboSpice request. On success it calls the
 * onLoadFinished hook and sends a REFRESH_DATA broadcast. It then puts an "all" entry with id 0 at
 * the front of the response and replaces its contents with the result. On failure only
 * onLoadFinished runs and the list is kept. Each row shows the tree's name, and its icon is
 * visible only for the row whose id equals selectedId.
 */
package com.telmevik.ebeauty.common;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.entity.ATree;
import com.telmevik.ebeauty.network.util.ApiRequestListener;

import java.util.ArrayList;
import java.util.List;

public class TreeAdapter extends AbstractListAdapter {
	List<ATree> trees;
	Context context;
	/**
	 * Defaults to 0, the id of the prepended entry, so that row is marked until setSelectedId
	 * changes it.
	 */
	private Long selectedId = Long.valueOf(0);

	public TreeAdapter(Context context) {
		this.context = context;
	}

	public final Long getSelectedId() {
		return this.selectedId;
	}

	public final void loadTrees(SpiceManager spiceManager,
			RetrofitSpiceRequest treesRequest) {
		spiceManager.execute(treesRequest, "", -1, new ApiRequestListener(this.context) {
			public final void handleSuccess(Object responseVO) {
				List<ATree> response = (List<ATree>) responseVO;
				// The hook and the broadcast run before trees is updated.
				TreeAdapter.this.onLoadFinished();
				Intent intent = new Intent();
				intent.setAction("REFRESH_DATA");
				intent.putExtra("REFRESH_DATA", "");
				TreeAdapter.this.context.sendBroadcast(intent);
				if (response == null) {
					// A null response leaves only the "all" entry after the insert below.
					response = new ArrayList();
				}
				if (TreeAdapter.this.trees == null) {
					TreeAdapter.this.trees = new ArrayList();
				}
				// Prepend the "all" entry with id 0
				ATree tree = new ATree();
				tree.setId(Long.valueOf(0));
				tree.setName("全部");
				response.add(0, tree);
				// Clearing and refilling keeps the same list object.
				TreeAdapter.this.trees.clear();
				TreeAdapter.this.trees.addAll(response);
				TreeAdapter.this.notifyDataSetChanged();
			}

			public final void onRequestFailure(SpiceException spiceException) {
				super.onRequestFailure(spiceException);
				// Failure leaves the current trees unchanged.
				TreeAdapter.this.onLoadFinished();
			}
		});
	}

	public final void setSelectedId(Long selectedId) {
		this.selectedId = selectedId;
	}

	public void onLoadFinished() {
	}

	public int getCount() {
		if (this.trees == null) {
			return 0;
		}
		return this.trees.size();
	}

	public Object getItem(int position) {
		if (this.trees == null) {
			return null;
		}
		return this.trees.get(position);
	}

	public long getItemId(int position) {
		// The row position serves as the id.
		return (long) position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		TreeViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(this.context).inflate(R.layout.adapter_tree_item, parent, false);
			holder = new TreeViewHolder();
			holder.nameView = (TextView) view.findViewById(R.id.name_text_view);
			holder.iconView = (ImageView) view.findViewById(R.id.icon_image_view);
			view.setTag(holder);
		}
		// The holder is read from the tag for both new and recycled rows.
		holder = (TreeViewHolder) view.getTag();
		ATree tree = (ATree) getItem(position);
		holder.nameView.setText(tree.getName());
		// Long values are compared, so selectedId 0 shows the icon only on the "all" row.
		holder.iconView.setVisibility(this.selectedId.longValue() == tree.getId().longValue() ? View.VISIBLE : View.GONE);
		return view;
	}
}

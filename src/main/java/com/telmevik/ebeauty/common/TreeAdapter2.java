/*
 * Lists tree nodes by name in a ListView. loadTrees runs a RoboSpice request; on a non-empty
 * result the listener swaps the contents of trees and notifies the view. getView reads those rows
 * through getItem into a TreeViewHolder2. Only the success callback is overridden, so errors go
 * through ApiRequestListener's own handling.
 */
package com.telmevik.ebeauty.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.entity.ATree;
import com.telmevik.ebeauty.network.util.ApiRequestListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 树型结构的Adapter
 * 
 */
public final class TreeAdapter2 extends AbstractListAdapter {
    /**
     * Lists tree nodes by name. Each successful load replaces the rows.
     */
    private Context context;
    /**
     * Null until the first success; getCount and getItem treat null as an empty list.
     */
    List<ATree> trees;


    public TreeAdapter2(Context context) {
        this.context = context;
    }

    public final void loadTrees(SpiceManager spiceManager, final RetrofitSpiceRequest request) {
        // cache key
        String lastRequestCacheKey = "";
        spiceManager.execute(request, lastRequestCacheKey, -1L, new ApiRequestListener(context) {

            @Override
            public void handleSuccess(Object resultObject) {
                List<ATree> requestResults = (List) resultObject;
                if (trees == null) {
                    trees = new ArrayList<>();
                }
                // A null or empty result keeps the current rows and skips notifyDataSetChanged;
                // only a non-empty result replaces them.
                if (requestResults != null && requestResults.size() > 0) {
                    trees.clear();
                    trees.addAll(requestResults);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getCount() {
        if (trees == null) {
            return 0;
        } else {
            return trees.size();
        }
    }

    @Override
    public Object getItem(int i) {
        if (trees == null) {
            return null;
        } else {
            return trees.get(i);
        }
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TreeViewHolder2 holder;
        // The layout is inflated once per new row; recycled rows reuse the holder kept in the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.tree_item2, viewGroup, false);
            holder = new TreeViewHolder2();
            holder.nameText = (TextView) view.findViewById(R.id.name);
            view.setTag(holder);
        }
        holder = (TreeViewHolder2) view.getTag();
        final ATree nodeInfo = (ATree) getItem(i);
        holder.nameText.setText(nodeInfo.getName());
        return view;
    }

}

/*
 * Lists knowledge base categories with an icon, a name and an item count. loadCategories runs a
 * RoboSpice request and, on success, replaces the whole categories list and notifies the ListView.
 * getView then reads that list through getItem and fills rows held in KnowledgeCategoryViewHolder.
 * Only the success callback is overridden, so errors go through ApiRequestListener's own handling
 * and leave the current rows in place.
 */
package com.telmevik.ebeauty.common;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.entity.AEBKnowledgeCategory;
import com.telmevik.ebeauty.network.serviceimpl.KbKnowledgeCategoryRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.network.util.PicassoHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public final class KnowledgeCategoryAdapter extends AbstractListAdapter {
    private Context context;
    /**
     * Null until the first successful load; count and item lookups treat null as empty.
     */
    List<AEBKnowledgeCategory> categories;

    public KnowledgeCategoryAdapter(Context context) {
        this.context = context;
    }

    public final void loadCategories(SpiceManager spiceManager, RetrofitSpiceRequest request) {
        // cache key
        String lastRequestCacheKey = ((KbKnowledgeCategoryRequest) request).getClass().getName() + null;
        spiceManager.execute(request, lastRequestCacheKey, -1L, new ApiRequestListener(context) {
            @Override
            public void handleSuccess(Object result) {
                List<AEBKnowledgeCategory> kbs = (List) result;
                Log.d("cache", "get data from cache");
                if (categories == null) {
                    categories = new ArrayList<>();
                }
                // The list is cleared before adding, so each load replaces the rows rather than
                // appending to them.
                categories.clear();
                categories.addAll(kbs);
                notifyDataSetChanged();
            }

        });
    }

    @Override
    public int getCount() {
        if (categories == null) {
            return 0;
        } else {
            return categories.size();
        }
    }

    @Override
    public Object getItem(int i) {
        if (categories == null) {
            return null;
        } else {
            return categories.get(i);
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        KnowledgeCategoryViewHolder holder;
        // A new row inflates the layout and stores a holder in the tag; a recycled row reuses it.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.knowledge_item, viewGroup, false);
            holder = new KnowledgeCategoryViewHolder();
            holder.icon = (CircleImageView) view.findViewById(R.id.kb_icon);
            holder.nameText = (TextView) view.findViewById(R.id.name_text);
            holder.countText = (TextView) view.findViewById(R.id.count_text);
            view.setTag(holder);
        }
        final AEBKnowledgeCategory information = (AEBKnowledgeCategory) getItem(i);
        holder = (KnowledgeCategoryViewHolder) view.getTag();
        PicassoHelper.getPicasso().load("http://app.server.example/EBeauty" + information.getIconUrl()).fit().centerCrop().into(holder.icon);
        holder.nameText.setText(information.getName());
        holder.countText.setText(information.getCnt4KnowledgeItems().toString());
        return view;
    }

}

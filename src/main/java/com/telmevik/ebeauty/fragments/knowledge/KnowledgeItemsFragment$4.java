package com.telmevik.ebeauty.fragments.knowledge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.entity.AEBKnowledgeItem;
import com.telmevik.ebeauty.util.PreferenceUtil;

/**
 * Row adapter over fragment.items; a null list counts as empty.
 */
final class KnowledgeItemsFragment$4 extends BaseAdapter {
	private KnowledgeItemsFragment fragment;

 KnowledgeItemsFragment$4(KnowledgeItemsFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public final int getCount() {
        return fragment.items == null ? 0 : fragment.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return fragment.items == null ? null : fragment.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The row position doubles as the id.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Each row's views are looked up once and cached in a KnowledgeHolder tag for reuse when
        // rows are recycled.
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.view_item_knowledge,
                    parent, false);
            KnowledgeHolder holder = new KnowledgeHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.id_icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.tv_publish_date);
            holder.detailView = (TextView) convertView.findViewById(R.id.tv_desc);
            convertView.setTag(holder);
        }
        KnowledgeHolder holder = (KnowledgeHolder) convertView.getTag();
        AEBKnowledgeItem item = (AEBKnowledgeItem) getItem(position);
        holder.titleView.setText(item.getTitle());
        holder.subtitleView.setText(item.getPublishDate());
        holder.detailView.setText(item.getDescription());
        // A positive value stored under "knowledge_item" plus the id, written on click, marks the
        // item read and hides the icon. Both branches set visibility, because a recycled row would
        // otherwise keep the previous item's state.
        long historyId = PreferenceUtil.getLong(fragment.getContext(), "knowledge_read_histroy_ids", "knowledge_item" + item.getId());
        if (historyId > 0) {
            holder.icon.setVisibility(View.GONE);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

}

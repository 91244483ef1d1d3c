/*
 * Lists the knowledge items of one category in a pull-to-refresh list that pages through the
 * server twenty at a time. onCreate takes the category from the host activity's intent and builds
 * the adapter, and onCreateView wires up the list and starts the first load. A pull then either
 * reloads from page one or loads the next page. Each request goes through the spice manager to
 * ItemPageListener, which updates the shared items list and pageIndex that ItemAdapter renders.
 * Tapping a row opens its content in WebActivity and records the item as read in preferences,
 * which hides the row's icon.
 */
package com.telmevik.ebeauty.fragments.knowledge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.sundeinfo.vellatia.pullrefresh.Mode;
import com.sundeinfo.vellatia.pullrefresh.OnRefreshListener;
import com.sundeinfo.vellatia.pullrefresh.PullToRefreshListView;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.entity.AEBKnowledgeCategory;
import com.telmevik.ebeauty.entity.AEBKnowledgeItem;
import com.telmevik.ebeauty.fragments.BackupBaseFragment;
import com.telmevik.ebeauty.network.serviceimpl.KnowledgeItemListRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.ui.activity.WebActivity;
import com.telmevik.ebeauty.util.PreferenceUtil;
import com.telmevik.ebeauty.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeItemsFragment extends BackupBaseFragment {
    private SearchView searchView;

    private AEBKnowledgeCategory category;

    PullToRefreshListView refreshListView;

    private View rootView;

    private String keyword;

    BaseAdapter adapter;
    /**
     * Created by the first successful response; until then the adapter reports zero rows.
     */
    List<AEBKnowledgeItem> items;
    TextView emptyView;
    /**
     * Last page that was successfully appended. The next pull-up asks for pageIndex + 1, and only
     * a non-empty result advances this value.
     */
    Integer pageIndex = 1;
    private final Integer pageSize = 20;

    /**
     * Resets paging before the request so that the response replaces the list instead of being
     * appended to it.
     */
    final void reload() {
        pageIndex = 1;
        loadPage(pageIndex, true);
    }


    /**
     * With no member id (null or 0) nothing is requested, and the refresh indicator and loading
     * view are closed at once so the list does not keep spinning. Otherwise category must already
     * have been set by onCreate.
     */
    final void loadPage(Integer page, Boolean isRefresh) {
        if (EBApplication.getInstance().getMemberId() == null || EBApplication.getInstance().getMemberId() == 0L) {
            refreshListView.onRefreshComplete();
            stopLoading();
            return;
        }
        KnowledgeItemListRequest request = new KnowledgeItemListRequest(page, pageSize, category.getId(), EBApplication.getInstance().getMemberId());
        getSpiceManager().execute(request, "", -1L, new ItemPageListener(this, getActivity(), isRefresh));
    }

    @Override
    public int getTitle() {
        return R.string.knowledge_edu;
    }

    /**
     * Uses the category read in onCreate, so it gives a name only after onCreate has run.
     */
    @Override
    public String getTitleString() {
        return category.getName();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keyword = getActivity().getIntent().getStringExtra("search_key_word");
        adapter = new ItemAdapter(this);
        // Read from the activity intent, not from fragment arguments, so the hosting activity must
        // carry the category under this key.
        category = (AEBKnowledgeCategory) getActivity().getIntent().getSerializableExtra("knowledgeCategory");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_knowledge_items, container, false);
        emptyView = (TextView) rootView.findViewById(R.id.tv_empty_view);
        searchView = (SearchView) rootView.findViewById(R.id.id_search);

        refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.lv_items);
        refreshListView.setAdapter(adapter);
        ((ListView) refreshListView.getRefreshableView()).setHeaderDividersEnabled(false);
        refreshListView.setOnItemClickListener(new ItemClickListener(this));
        // Both directions are enabled: pull-down reloads page one and pull-up loads the next page
        // (see PullRefreshListener).
        refreshListView.setMode(Mode.BOTH);
        refreshListView.setOnRefreshListener(new PullRefreshListener(this));
        // ItemPageListener hides this loading view on success, error or failure, and loadPage
        // hides it at once when there is no member id.
        showLoading();
        reload();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    static final class ItemClickListener implements AdapterView.OnItemClickListener {
        private KnowledgeItemsFragment fragment;

        ItemClickListener(KnowledgeItemsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onItemClick(AdapterView<?> parent, View view,int position, long id) {
            AEBKnowledgeItem knowledgeItem = (AEBKnowledgeItem) parent.getAdapter().getItem(position);
            Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
            intent.putExtra("WEB_TITLE", knowledgeItem.getTitle());
            intent.putExtra("WEB_URL", knowledgeItem.getContent());
            fragment.startActivity(intent);
            // Marks the item as read by storing its id under a per-item key. ItemAdapter hides the
            // icon for any item whose stored value is above zero, so notifying the adapter updates
            // the row.
            PreferenceUtil.putLong(fragment.getContext(), "knowledge_read_histroy_ids", "knowledge_item" + knowledgeItem.getId(), knowledgeItem.getId());
            fragment.adapter.notifyDataSetChanged();
        }
    }

    static final class PullRefreshListener implements OnRefreshListener<ListView> {
        private KnowledgeItemsFragment fragment;

        PullRefreshListener(KnowledgeItemsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onPullDownToRefresh() {
            fragment.reload();
        }

        @Override
        public final void onPullUpToRefresh() {
            // Requests pageIndex + 1 without changing pageIndex. For example, with pageIndex 2 it
            // asks for page 3, and pageIndex becomes 3 only if that page comes back non-empty.
            fragment.loadPage(Integer.valueOf(fragment.pageIndex + 1), false);
        }
    }

    static final class ItemPageListener extends ApiRequestListener {
        private KnowledgeItemsFragment fragment;
        private Boolean isRefresh;

        ItemPageListener(KnowledgeItemsFragment fragment, Context context, Boolean isRefresh) {
            super(context);
            this.fragment = fragment;
            this.isRefresh = isRefresh;
        }

        @Override
        public final void handleError(int code, String result) {
            super.handleError(code, result);
            this.fragment.refreshListView.onRefreshComplete();
            this.fragment.stopLoading();
        }

        @Override
        public final void handleSuccess(Object object) {
            List<AEBKnowledgeItem> knowledgeItems = (List<AEBKnowledgeItem>) object;
            // Loading and refresh indicators are closed before the list is touched, so they end
            // even when the page is empty.
            this.fragment.stopLoading();
            this.fragment.refreshListView.onRefreshComplete();
            if (this.fragment.items == null) {
                this.fragment.items = new ArrayList<>();
            }
            // On a refresh the old rows are dropped first, and an empty first page shows the empty
            // view and stops. On a next-page load an empty result leaves pageIndex unchanged and
            // shows a toast, so a later pull-up retries the same page number. In every case addAll
            // below runs only with a non-empty page.
            if (isRefresh) {
                this.fragment.items.clear();
                if (knowledgeItems == null || knowledgeItems.size() == 0) {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                    this.fragment.adapter.notifyDataSetChanged();
                    return;
                }
            } else {
                if (knowledgeItems != null && knowledgeItems.size() > 0) {
                    this.fragment.pageIndex = this.fragment.pageIndex + 1;
                } else {
                    ToastUtil.show(this.fragment.getContext(), "没有更多了", 2000);
                    return;
                }
            }
            this.fragment.items.addAll(knowledgeItems);
            this.fragment.adapter.notifyDataSetChanged();
        }

        @Override
        public final void onRequestFailure(SpiceException spiceException) {
            this.fragment.refreshListView.onRefreshComplete();
            ToastUtil.show(this.fragment.getContext(), spiceException.toString(), 2000);
            this.fragment.stopLoading();
        }
    }

    /**
     * Reads the fragment's items list directly, so every change to that list must be followed by
     * notifyDataSetChanged, as the listeners do.
     */
    static final class ItemAdapter extends BaseAdapter {
        private KnowledgeItemsFragment fragment;

        ItemAdapter(KnowledgeItemsFragment fragment) {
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
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // Each row is inflated once, its child views are cached in a KnowledgeHolder tag, and
            // the row is reused for later positions.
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
            // The icon shows for unread items. An item counts as read once its id has been stored
            // on click, so an item with id 0 keeps its icon.
            long historyId = PreferenceUtil.getLong(fragment.getContext(), "knowledge_read_histroy_ids", "knowledge_item" + item.getId());
            if (historyId > 0) {
                holder.icon.setVisibility(View.GONE);
            } else {
                holder.icon.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

    }
}

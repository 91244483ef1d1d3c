/*
 * Searches knowledge items by keyword and shows the matches in a pull-to-refresh list that pages
 * twenty at a time. The first keyword comes from the host activity's intent, and submitting a new
 * query in the search box replaces it and reloads from page one. Requests go through the spice
 * manager to SearchResultListener, which fills the shared items list and advances pageIndex for
 * SearchResultAdapter to render. Tapping a row, for a member whose subscription allows access,
 * first sends an item detail request. Only when that succeeds does it open the content in
 * WebActivity and mark the item as read.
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
import com.telmevik.ebeauty.base.BaseFragment;
import com.telmevik.ebeauty.entity.AEBKnowledgeItem;
import com.telmevik.ebeauty.network.serviceimpl.KnowledgeItemDetailRequest;
import com.telmevik.ebeauty.network.serviceimpl.SearchKnowledgeItemRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.ui.activity.WebActivity;
import com.telmevik.ebeauty.util.PreferenceUtil;
import com.telmevik.ebeauty.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeSearchResultFragment extends BaseFragment {
    private SearchView searchView;

    PullToRefreshListView refreshListView;

    private View rootView;

    /**
     * Package-private so SearchQueryListener can replace it; loadPage sends whatever value it
     * holds at call time.
     */
    String keyword;

    BaseAdapter adapter;
    List<AEBKnowledgeItem> items;
    Integer pageIndex = 1;
    final Integer pageSize = 20;

    /**
     * Resets paging to page one and requests it as a refresh, so the response replaces the current
     * rows.
     */
    final void reload() {
        pageIndex = 1;
        loadPage(pageIndex, pageSize, true);
    }

    /**
     * With no member id (null or 0) the indicators are closed and nothing is sent. Otherwise the
     * request carries the page, the size, 0L as its third argument, the member id and the current
     * keyword.
     */
    final void loadPage(Integer page, Integer size, Boolean isRefresh) {
        if (EBApplication.getInstance().getMemberId() == null || EBApplication.getInstance().getMemberId() == 0L) {
            refreshListView.onRefreshComplete();
            stopLoading();
            return;
        }
        SearchKnowledgeItemRequest request = new SearchKnowledgeItemRequest(page, size, 0L, EBApplication.getInstance().getMemberId(), keyword);
        // Each request gets a new listener carrying its own isRefresh, so every response is
        // applied in the mode it was requested with.
        getSpiceManager().execute(request, "", -1L, new SearchResultListener(this, getActivity(), isRefresh));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the screen's middle title to the search hint string.
        showMiddleTitle(R.string.id_search_hint_msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keyword = getActivity().getIntent().getStringExtra("search_key_word");
        adapter = new SearchResultAdapter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_knowledge_search, container, false);
        searchView = (SearchView) rootView.findViewById(R.id.id_search);
        refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.lv_items);
        refreshListView.setAdapter(adapter);
        ((ListView) refreshListView.getRefreshableView()).setHeaderDividersEnabled(false);
        refreshListView.setOnItemClickListener(new ResultClickListener(this));
        refreshListView.setMode(Mode.BOTH);
        refreshListView.setOnRefreshListener(new PullRefreshListener(this));
        // Submitting a query is the only way to change the keyword after creation, because text
        // changes alone do nothing (onQueryTextChange returns false).
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        // SearchResultListener hides this again on any outcome, and loadPage hides it immediately
        // when there is no member id.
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

    static final class ResultClickListener implements AdapterView.OnItemClickListener {
        final KnowledgeSearchResultFragment fragment;

        ResultClickListener(KnowledgeSearchResultFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            AEBKnowledgeItem item = (AEBKnowledgeItem) parent.getAdapter().getItem(position);
            // A row opens only when it has an item and the signed-in member's subscription reports
            // access; otherwise the tap is ignored without a message.
            if (item != null && EBApplication.getInstance().readMember().getSubscription().getCanAccess()) {
                KnowledgeItemDetailRequest knowledgeItemListRequest = new KnowledgeItemDetailRequest(item.getId(), EBApplication.getInstance().getMemberId());
                // The listener keeps this click listener and the tapped item so the success
                // callback can reach the fragment and build the intent.
                fragment.getSpiceManager().execute(knowledgeItemListRequest, "", -1L, new ItemDetailListener(this, fragment.getActivity(), item));
            }
        }
    }

    static final class ItemDetailListener extends ApiRequestListener {
        private ResultClickListener parent;
        private AEBKnowledgeItem item;

        ItemDetailListener(ResultClickListener parent,Context context, AEBKnowledgeItem item) {
            super(context);
            this.parent = parent;
            this.item = item;
        }

        @Override
        public final void handleSuccess(Object object) {
            Intent intent = new Intent(parent.fragment.getActivity(), WebActivity.class);
            intent.putExtra("WEB_TITLE", item.getTitle());
            intent.putExtra("WEB_URL",
                    "http://app.example/EBeauty/front/EBKnowledgeItemContent?ebKnowledgeItemId=" + item.getId());
            parent.fragment.startActivity(intent);
            // Uses the same per-item read marker as the category list, so an item read in either
            // screen loses its icon in both.
            PreferenceUtil.putLong(parent.fragment.getContext(), "knowledge_read_histroy_ids", "knowledge_item" + item.getId(), item.getId());
            parent.fragment.adapter.notifyDataSetChanged();
        }
    }

    static final class PullRefreshListener implements OnRefreshListener<ListView> {
        private KnowledgeSearchResultFragment fragment;

        PullRefreshListener(KnowledgeSearchResultFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onPullDownToRefresh() {
            fragment.reload();
        }

        @Override
        public final void onPullUpToRefresh() {
            // Asks for the page after pageIndex without advancing it; SearchResultListener
            // advances pageIndex only when that page has items.
            fragment.loadPage(Integer.valueOf(fragment.pageIndex + 1), fragment.pageSize, false);
        }
    }

    static final class SearchQueryListener implements SearchView.OnQueryTextListener {
        private KnowledgeSearchResultFragment fragment;

        SearchQueryListener(KnowledgeSearchResultFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final boolean onQueryTextChange(String newText) {
            return false;
        }

        /**
         * A new query resets paging and requests page one as a refresh, so the old results are
         * replaced rather than extended. Returning true tells the SearchView that the submit was
         * handled.
         */
        @Override
        public final boolean onQueryTextSubmit(String query) {
            fragment.showLoading();
            fragment.keyword = query;
            fragment.pageIndex = 1;
            fragment.loadPage(fragment.pageIndex, fragment.pageSize, true);
            return true;
        }
    }

    static final class SearchResultListener extends ApiRequestListener {
        private KnowledgeSearchResultFragment fragment;
        private Boolean isRefresh;

        SearchResultListener(KnowledgeSearchResultFragment fragment, Context context, Boolean isRefresh) {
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
            this.fragment.stopLoading();
            this.fragment.refreshListView.onRefreshComplete();
            if (this.fragment.items == null) {
                this.fragment.items = new ArrayList<>();
            }
            // A refresh clears the list even when the new result is empty, leaving zero rows with
            // no separate empty view. A next-page load with no items shows a toast and returns
            // without changing pageIndex, so the next pull-up retries the same page. For example,
            // with pageIndex 3, page 4 is requested and pageIndex becomes 4 only if page 4 has
            // items.
            if (isRefresh) {
                this.fragment.items.clear();
            } else {
                if (knowledgeItems != null && knowledgeItems.size() > 0) {
                    this.fragment.pageIndex = this.fragment.pageIndex + 1;
                } else {
                    ToastUtil.show(this.fragment.getContext(), "没有更多了", 2000);
                    return;
                }
            }
            // On a refresh a null result reaches this line, so the null check is needed here.
            if (knowledgeItems != null) this.fragment.items.addAll(knowledgeItems);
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
     * Renders straight from the fragment's items list; every change to that list is followed by
     * notifyDataSetChanged.
     */
    static final class SearchResultAdapter extends BaseAdapter {
        private KnowledgeSearchResultFragment fragment;

        SearchResultAdapter(KnowledgeSearchResultFragment fragment) {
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
            // Inflates a row once, caches its child views in a SubscribeHolder tag and reuses the
            // row for later positions.
            if (convertView == null) {
                convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.view_item_knowledge,
                        parent, false);
                SubscribeHolder holder = new SubscribeHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.id_icon);
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
                holder.subtitleView = (TextView) convertView.findViewById(R.id.tv_publish_date);
                holder.detailView = (TextView) convertView.findViewById(R.id.tv_desc);
                convertView.setTag(holder);
            }
            SubscribeHolder holder = (SubscribeHolder) convertView.getTag();
            AEBKnowledgeItem item = (AEBKnowledgeItem) getItem(position);
            holder.titleView.setText(item.getTitle());
            holder.subtitleView.setText(item.getPublishDate());
            holder.detailView.setText(item.getDescription());
            // The icon stays visible until a value above zero has been stored for this item's key
            // after a successful open.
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

package com.telmevik.ebeauty.fragments.knowledge;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.SearchView;

import com.sundeinfo.vellatia.pullrefresh.Mode;
import com.sundeinfo.vellatia.pullrefresh.PullToRefreshListView;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.base.BaseFragment;
import com.telmevik.ebeauty.entity.AEBKnowledgeItem;
import com.telmevik.ebeauty.network.serviceimpl.SearchKnowledgeItemRequest;

import java.util.List;

/**
 * Paged keyword search over knowledge items. It starts from the "search_key_word" intent extra and
 * is re-run from the search box.
 */
public class KnowledgeSearchResultFragment extends BaseFragment {
    private SearchView searchView;

    PullToRefreshListView refreshListView;

    private View rootView;

    String keyword;

    BaseAdapter adapter;
    List<AEBKnowledgeItem> items;
    /**
     * One-based page counter. The listener advances it only when a load-more page brings items.
     */
    Integer pageIndex = 1;
    /**
     * Number of results requested per page.
     */
    final Integer pageSize = 20;

    /**
     * Restarts from page 1; the refresh response replaces the list.
     */
    final void reload() {
        pageIndex = 1;
        loadPage(pageIndex, pageSize, true);
    }

    /**
     * No request is sent without a logged-in user (id null or 0). The refresh and loading
     * indicators are stopped instead.
     */
    final void loadPage(Integer page, Integer size, Boolean isRefresh) {
        if (EBApplication.getInstance().getMemberId() == null || EBApplication.getInstance().getMemberId() == 0L) {
            refreshListView.onRefreshComplete();
            stopLoading();
            return;
        }
        SearchKnowledgeItemRequest request = new SearchKnowledgeItemRequest(page, size, 0L, EBApplication.getInstance().getMemberId(), keyword);
        getSpiceManager().execute(request, "", -1L, new KnowledgeSearchResultFragment$4(this, getActivity(), isRefresh));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showMiddleTitle(R.string.id_search_hint_msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // keyword is null when the extra is absent and is sent as it is until a query is
        // submitted.
        keyword = getActivity().getIntent().getStringExtra("search_key_word");
        adapter = new KnowledgeSearchResultFragment$5(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_knowledge_search, container, false);
        searchView = (SearchView) rootView.findViewById(R.id.id_search);
        refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.lv_items);
        refreshListView.setAdapter(adapter);
        ((ListView) refreshListView.getRefreshableView()).setHeaderDividersEnabled(false);
        refreshListView.setOnItemClickListener(new KnowledgeSearchResultFragment$1(this));
        refreshListView.setMode(Mode.BOTH);
        refreshListView.setOnRefreshListener(new KnowledgeSearchResultFragment$2(this));
        searchView.setOnQueryTextListener(new KnowledgeSearchResultFragment$3(this));
        // showLoading comes before reload, and stopLoading later comes from the listener or the
        // no-user branch.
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
}

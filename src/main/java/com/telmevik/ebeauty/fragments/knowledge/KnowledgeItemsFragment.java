package com.telmevik.ebeauty.fragments.knowledge;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.sundeinfo.vellatia.pullrefresh.Mode;
import com.sundeinfo.vellatia.pullrefresh.PullToRefreshListView;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.entity.AEBKnowledgeCategory;
import com.telmevik.ebeauty.entity.AEBKnowledgeItem;
import com.telmevik.ebeauty.fragments.BackupBaseFragment;
import com.telmevik.ebeauty.network.serviceimpl.KnowledgeItemListRequest;

import java.util.List;

/**
 * Paged, pull-to-refresh list of the items in one knowledge category, which is taken from the
 * hosting activity's intent.
 */
public class KnowledgeItemsFragment extends BackupBaseFragment {
    private SearchView searchView;

    private AEBKnowledgeCategory category;

    PullToRefreshListView refreshListView;

    private View rootView;

    private String keyword;

    BaseAdapter adapter;
    List<AEBKnowledgeItem> items;
    TextView emptyView;
    /**
     * One-based page counter. The response listener advances it only when a load-more page brings
     * items.
     */
    Integer pageIndex = 1;
    /**
     * Number of items requested per page.
     */
    private final Integer pageSize = 20;

    /**
     * Restarts from page 1; the listener clears the list when the refresh response arrives.
     */
    final void reload() {
        pageIndex = 1;
        loadPage(pageIndex, true);
    }


    /**
     * Without a logged-in user (id null or 0) no request is sent. The refresh spinner and the
     * loading view are stopped so the screen does not stay busy.
     */
    final void loadPage(Integer page, Boolean isRefresh) {
        if (EBApplication.getInstance().getMemberId() == null || EBApplication.getInstance().getMemberId() == 0L) {
            refreshListView.onRefreshComplete();
            stopLoading();
            return;
        }
        KnowledgeItemListRequest request = new KnowledgeItemListRequest(page, pageSize, category.getId(), EBApplication.getInstance().getMemberId());
        getSpiceManager().execute(request, "", -1L, new KnowledgeItemsFragment$3(this, getActivity(), isRefresh));
    }

    @Override
    public int getTitle() {
        return R.string.knowledge_edu;
    }

    @Override
    public String getTitleString() {
        // Relies on the intent carrying "knowledgeCategory"; if the extra is missing, category is
        // null here and in loadPage.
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
        adapter = new KnowledgeItemsFragment$4(this);
        // Unlike KnowledgeDescFragment, this reads the category from the activity's intent rather
        // than from fragment arguments.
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
        refreshListView.setOnItemClickListener(new KnowledgeItemsFragment$1(this));
        refreshListView.setMode(Mode.BOTH);
        refreshListView.setOnRefreshListener(new KnowledgeItemsFragment$2(this));
        // showLoading comes before reload so the indicator stays up until the listener or the
        // no-user branch calls stopLoading.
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

/*
 * Fragment base that drives a RecyclerView list from paged RoboSpice requests. The first onStart,
 * the pull-down gesture and a scroll past the bottom all lead to load. Every request ends in
 * finish, which clears the loading flag, hides the footer and stops the refresh spinner.
 * pager.page is advanced before a next-page request and stepped back if that request fails.
 */
package com.telmevik.ebeauty.basev2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.network.serviceimpl.CourseProductRequestBase;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.util.ToastUtil;

import java.util.List;

import cn.vellatia.android.ui.counter.ThresholdCounter;
import cn.vellatia.android.ui.recyclerview.FooterWrapperAdapter;
import cn.vellatia.android.ui.recyclerview.ViewState;

/**
 * A paged list: pull down or refresh() loads page 1 and replaces the items, scrolling to the end
 * loads the next page and appends it (an empty one toasts 没有更多了). A page shorter than
 * ThresholdCounter.threshold is the last.
 * Subclasses build the request for pager.page and supply the layout manager and the adapter.
 */
public abstract class BaseListFragment extends BaseFragment {

    /**
     * The page being loaded or last loaded, from 1.
     */
    public static class Pager {
        public Integer page = 1;
    }

    protected final Pager pager = new Pager();
    protected SwipeRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected BaseRecyclerAdapter adapter;
    private final ViewState footerState = new ViewState();
    /**
     * True from load until finish, and loadMore does nothing while it is set, so one scroll
     * gesture cannot ask for several pages; refresh does not check it.
     */
    private boolean loading;
    /**
     * Whether the last loaded page was full; it starts false, so no next page is requested before
     * a first page has arrived.
     */
    private boolean hasMore;
    /**
     * Makes onStart refresh only on the first start, not each time the fragment comes back into
     * view.
     */
    private boolean loaded;

    public abstract RecyclerView.LayoutManager createLayoutManager();

    public abstract BaseRecyclerAdapter createAdapter();

    public abstract RetrofitSpiceRequest createRequest();

    public String getKeyword() {
        return "";
    }

    public String getSortOrder() {
        return "";
    }

    /**
     * Shown when the first page is empty; "" shows nothing.
     */
    public String getEmptyMessage() {
        return "";
    }

    /**
     * Shown when a page fails to load; "" shows nothing.
     */
    public String getErrorMessage() {
        return "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(createLayoutManager());
        adapter = createAdapter();
        // The footer wrapper shows a small progress item at the end while footerState is
        // DISPLAY_SMALL.
        recyclerView.setAdapter(new FooterWrapperAdapter(adapter, footerState));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 means the list is scrolling down, and canScrollVertically(1) returning
                // false means its end has been reached.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first page loads once the spice manager has started.
        if (!loaded) {
            loaded = true;
            refresh();
        }
    }

    public void refresh() {
        pager.page = 1;
        load();
    }

    private void loadMore() {
        if (loading || !hasMore) {
            return;
        }
        // Raised before the request so that createRequest sees the new page; failed steps it back.
        pager.page = pager.page + 1;
        footerState.setDisplay(ViewState.DISPLAY_SMALL);
        adapter.notifyDataSetChanged();
        load();
    }

    private void load() {
        loading = true;
        // Captured so the callbacks act on the page this request was for, even if a refresh
        // changes pager.page before the reply arrives.
        final int page = pager.page;
        RetrofitSpiceRequest request = createRequest();
        // Each request under its own key (none without a cacheKey), so RoboSpice never merges it into a pending one.
        String key = request instanceof CourseProductRequestBase ? ((CourseProductRequestBase) request).cacheKey() : null;
        getSpiceManager().execute(request, key, -1L, new ApiRequestListener(getContext()) {
            @Override
            public void handleSuccess(Object result) {
                List items = (List) result;
                // The second argument is true only past page 1, the case in which items are
                // appended.
                adapter.addItems(items, page > 1);
                // With a threshold of 10, a page of 10 items keeps hasMore true, while a page of 7
                // items or a null list ends paging.
                hasMore = items != null && items.size() >= ThresholdCounter.threshold;
                if (page > 1 && (items == null || items.isEmpty())) {
                    ToastUtil.show(getContext(), "没有更多了", 2000);
                }
                // Checked after addItems, so it reports an empty list only when page 1 really left
                // no items.
                if (page == 1 && adapter.getItemCount() == 0 && getEmptyMessage().length() > 0) {
                    ToastUtil.show(getContext(), getEmptyMessage(), 2000);
                }
                finish();
            }

            @Override
            public void handleError(int code, String message) {
                super.handleError(code, message);
                failed(page);
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                failed(page);
            }
        });
    }

    private void failed(int page) {
        // A failed next page rolls back: a failure on page 3 leaves pager.page at 2, so the next
        // scroll asks for page 3 again. Page 1 stays at 1.
        if (page > 1) {
            pager.page = page - 1;
        }
        if (getErrorMessage().length() > 0) {
            ToastUtil.show(getContext(), getErrorMessage(), 2000);
        }
        finish();
    }

    private void finish() {
        loading = false;
        footerState.setDisplay(ViewState.DISPLAY_NONE);
        adapter.notifyDataSetChanged();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
}

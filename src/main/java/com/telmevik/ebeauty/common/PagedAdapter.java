/*
 * Keeps paging state for list adapters: setRefreshing(true) resets the page to 1 and
 * setRefreshing(false) advances it by one, so it must be called before the request that reads
 * getPage. The page size is fixed at 20.
 */
package com.telmevik.ebeauty.common;

public abstract class PagedAdapter extends AbstractListAdapter {

    //true为刷新列表，false为加载下一页
    private boolean refreshing = true;
    private int page = 1;
    private int pageSize = 20;

    public final void setPage(int page) {
        this.page = page;
    }

    public abstract void onLoadFinished();

    public final int getPage() {
        return page;
    }

    public final void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing) {
            page = 1;
        } else {
            page = page + 1;
        }
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    public final int getPageSize() {
        return pageSize;
    }

}

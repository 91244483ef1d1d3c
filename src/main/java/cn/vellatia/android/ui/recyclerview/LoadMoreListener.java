/*
 * Single-method callback through which more items are requested for loading.
 */
package cn.vellatia.android.ui.recyclerview;

public interface LoadMoreListener {
    void loadMore();
}

// Stand-in for the pull-to-refresh library's base of its list and grid views
// (com.sundeinfo.vellatia.pullrefresh; no registry serves it): hands the adapter and the item
// clicks to the wrapped AbsListView.
package com.sundeinfo.vellatia.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public abstract class PullToRefreshAdapterView<V extends AbsListView> extends PullToRefreshView<V> {
    PullToRefreshAdapterView(Context context, AttributeSet attrs, V refreshableView) {
        super(context, attrs, refreshableView);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }
}

// Stand-in for the pull-to-refresh library's PullToRefreshGridView (com.sundeinfo.vellatia.pullrefresh;
// no registry serves it): a GridView wrapped by PullToRefreshView.
package com.sundeinfo.vellatia.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

public class PullToRefreshGridView extends PullToRefreshView<GridView> {
    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs, new GridView(context));
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }
}

// Stand-in for the pull-to-refresh library's PullToRefreshListView (com.sundeinfo.vellatia.pullrefresh;
// no registry serves it): a ListView wrapped by PullToRefreshView.
package com.sundeinfo.vellatia.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterView<ListView> {
    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs, new ListView(context));
    }
}

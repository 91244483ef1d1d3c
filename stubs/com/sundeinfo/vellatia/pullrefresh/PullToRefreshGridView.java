// Stand-in for the pull-to-refresh library's PullToRefreshGridView (com.sundeinfo.vellatia.pullrefresh;
// no registry serves it): a GridView wrapped by PullToRefreshView.
package com.sundeinfo.vellatia.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PullToRefreshGridView extends PullToRefreshAdapterView<GridView> {
    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs, new GridView(context));
    }
}

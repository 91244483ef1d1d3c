// Stand-in for the pull-to-refresh library's PullToRefreshScrollView (com.sundeinfo.vellatia.pullrefresh;
// no registry serves it): a ScrollView wrapped by PullToRefreshView. Children declared inside it in
// a layout go into the ScrollView.
package com.sundeinfo.vellatia.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshView<ScrollView> {
    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, new ScrollView(context));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        getRefreshableView().addView(child, index, params);
    }
}

// Stand-in for the pull-to-refresh library's base view (com.sundeinfo.vellatia.pullrefresh; no
// registry serves it). It wraps a scrolling view; a drag that goes on past the top (or, in
// Mode.BOTH, past the bottom) of that view fires the listener and shows a progress bar at that end
// until onRefreshComplete().
package com.sundeinfo.vellatia.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public abstract class PullToRefreshView<V extends View> extends LinearLayout {
    private final V refreshableView;
    private final ProgressBar headerProgress;
    private final ProgressBar footerProgress;
    private final int pullDistance;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<V> onRefreshListener;
    private boolean refreshing;
    private float downY;

    PullToRefreshView(Context context, AttributeSet attrs, V refreshableView) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        this.refreshableView = refreshableView;
        headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        headerProgress.setVisibility(GONE);
        footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footerProgress.setVisibility(GONE);
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
        super.addView(headerProgress, -1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(footerProgress, -1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public V getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<V> listener) {
        onRefreshListener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
        headerProgress.setVisibility(GONE);
        footerProgress.setVisibility(GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                if (!refreshing && onRefreshListener != null && Math.abs(dy) > pullDistance) {
                    if (dy > 0 && !refreshableView.canScrollVertically(-1)) {
                        refreshing = true;
                        headerProgress.setVisibility(VISIBLE);
                        onRefreshListener.onPullDownToRefresh();
                    } else if (dy < 0 && mode == Mode.BOTH && !refreshableView.canScrollVertically(1)) {
                        refreshing = true;
                        footerProgress.setVisibility(VISIBLE);
                        onRefreshListener.onPullUpToRefresh();
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}

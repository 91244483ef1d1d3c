// Stand-in for the pull-to-refresh library's OnRefreshListener (com.sundeinfo.vellatia.pullrefresh;
// no registry serves it).
package com.sundeinfo.vellatia.pullrefresh;

import android.view.View;

public interface OnRefreshListener<V extends View> {
    /** The list was pulled down past its top. */
    void onPullDownToRefresh();

    /** The list was pulled up past its bottom (Mode.BOTH only). */
    void onPullUpToRefresh();
}

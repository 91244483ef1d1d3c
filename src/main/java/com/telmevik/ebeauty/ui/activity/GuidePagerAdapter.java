/*
 * Feeds a ViewPager from the pageViews list held by a GuideActivity. It adds the view at a
 * position when the pager asks for it, and removes that view when the pager drops the page.
 */
package com.telmevik.ebeauty.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class GuidePagerAdapter extends PagerAdapter {


    private GuideActivity guideActivity;

    GuidePagerAdapter(GuideActivity guideActivity) {
        this.guideActivity = guideActivity;
    }

    @Override
    public final int getCount() {
        return guideActivity.pageViews.size();
    }

    @Override
    public final Object instantiateItem(View view, int position) {
        ((ViewPager) view).addView(guideActivity.pageViews.get(position));
        // The view itself serves as the page's key object, which is why isViewFromObject can
        // compare by identity.
        return guideActivity.pageViews.get(position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public final void destroyItem(View view, int position, Object obj) {
        ((ViewPager) view).removeView(guideActivity.pageViews.get(position));
    }

}

/*
 * Reacts to page changes in the guide pager. Only onPageSelected does any work; the two scroll
 * callbacks are empty.
 */
package com.telmevik.ebeauty.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class GuideActivity$MyOnPageChangeListener
        implements ViewPager.OnPageChangeListener {
    private GuideActivity activity;

    public GuideActivity$MyOnPageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int paramInt) {

    }

    @Override
    public void onPageScrolled(int paramInt1, float paramFloat,
                               int paramInt2) {

    }

    @Override
    public void onPageSelected(int pos) {
        GuideActivity.getIndicatorOffset(activity);
        GuideActivity.getIndicatorWidth(activity);
        // X runs from currentPage*(width+2*offset)+offset to pos*(width+2*offset)+offset. With
        // width 40 and offset 10, going from page 1 to page 2 gives 70 to 130. Both helpers return
        // 0, so both ends are 0 here.
        Animation animation = new TranslateAnimation(activity.currentPage
                * (GuideActivity.getIndicatorWidth(activity) + (GuideActivity.getIndicatorOffset(activity) << 1))
                + GuideActivity.getIndicatorOffset(activity),
                (GuideActivity.getIndicatorWidth(activity) + (GuideActivity.getIndicatorOffset(activity) << 1)) * pos
                + GuideActivity.getIndicatorOffset(activity),
                0.0F, 0.0F);
        // Set only after the animation is built, because the start position needs the previous
        // page.
        activity.currentPage = pos;
        animation.setFillAfter(true);
        animation.setDuration(300);
        activity.pageIndicator.setSelectedPage(pos);
    }
}

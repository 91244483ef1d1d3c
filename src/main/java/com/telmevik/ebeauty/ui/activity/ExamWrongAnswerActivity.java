/*
 * Pages through a list of wrong answers passed in the intent, one ExamWrongAnswerFragment per
 * entry, using previous and next buttons. The page listener hides each button at its end of the
 * list and switches its background between steps_on and steps_off. onCreate sets the starting
 * button state itself, because the listener does not fire for the initial page.
 */
package com.telmevik.ebeauty.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.octo.android.robospice.SpiceManager;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.common.ViewUtils;
import com.telmevik.ebeauty.entity.SimpleWrongAnswerList;
import com.telmevik.ebeauty.fragments.exam.ExamWrongAnswerFragment;
import com.telmevik.ebeauty.network.robospice.NetworkService;

public class ExamWrongAnswerActivity extends BaseActivity implements View.OnClickListener{

    private Toolbar toolbar;
    private TextView titleText;
    private ViewPager viewPager;
    TextView prevButton;
    TextView nextButton;

    private EBFragmentStatePagerAdapter pagerAdapter;

    /**
     * This comes from the "wrongAnswerList" extra. Its list size drives the page count and the
     * button states.
     */
    private SimpleWrongAnswerList answerList;

    private SpiceManager spiceManager = new SpiceManager(NetworkService.class);

    /**
     * Keeps the previous and next buttons matched to the page: hidden and not clickable at the
     * ends of the list, and visible in between.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // On the first page there is nowhere to go back to, so prev is hidden and given the
            // steps_off background.
            if (position == 0) {
                prevButton.setClickable(false);
                prevButton.setVisibility(View.GONE);
                ViewUtils.setBackgroundCompat(prevButton, ViewUtils.getDrawableCompat(ExamWrongAnswerActivity.this, R.drawable.steps_off));
            } else {
                prevButton.setClickable(true);
                prevButton.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundCompat(prevButton, ViewUtils.getDrawableCompat(ExamWrongAnswerActivity.this, R.drawable.steps_on));
            }
            // With 3 wrong answers, position 2 hides next, while position 1 shows both buttons.
            if ((position + 1) == answerList.getWrongAnswerList().size()) {
                nextButton.setClickable(false);
                nextButton.setVisibility(View.GONE);
                ViewUtils.setBackgroundCompat(nextButton, ViewUtils.getDrawableCompat(ExamWrongAnswerActivity.this, R.drawable.steps_off));
            } else {
                nextButton.setClickable(true);
                nextButton.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundCompat(nextButton, ViewUtils.getDrawableCompat(ExamWrongAnswerActivity.this, R.drawable.steps_on));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View v) {
        // Moves one page either way from the current position. The listener hides the buttons at
        // the ends, and ViewPager clamps out-of-range items.
        int position = viewPager.getCurrentItem();
        switch (v.getId()) {
            case R.id.next:
                viewPager.setCurrentItem(position + 1);
                break;
            case R.id.prev:
                viewPager.setCurrentItem(position - 1);
                break;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_answerpager);

        viewPager = (ViewPager) findViewById(R.id.wrong_answer_pager);
        nextButton = (TextView) findViewById(R.id.next);
        nextButton.setOnClickListener(this);
        prevButton = (TextView) findViewById(R.id.prev);
        prevButton.setOnClickListener(this);
        // Prev starts hidden to match page 0, since onPageSelected does not run for the initial
        // page.
        prevButton.setVisibility(View.GONE);

        // The extra must be present, because its list is read straight away below.
        answerList = (SimpleWrongAnswerList) getIntent().getSerializableExtra("wrongAnswerList");

        // A single entry is both first and last, so next is hidden here as well.
        if (answerList.getWrongAnswerList().size() == 1) {
            nextButton.setVisibility(View.GONE);
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar's own title is left blank; the heading goes in the separate title view.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        titleText = (TextView) findViewById(R.id.mdtoolbar_tile);
        titleText.setText(R.string.title_wrong_question);

        FragmentManager fm = getSupportFragmentManager();
        pagerAdapter = new EBFragmentStatePagerAdapter(this, fm) {

            @Override
            public int getCount() {
                // The page count follows the wrong-answer list.
                return answerList == null ? 0 : answerList.getWrongAnswerList().size();
            }

            @Override
            public Fragment getItem(int position) {
                if (answerList == null) {
                    return null;
                }
                Log.e("position", "什么时候调用，position:" + position);
                // FragmentStatePagerAdapter can call getItem again for a position whose fragment
                // state was dropped, so a new fragment is built each time.
                return ExamWrongAnswerFragment.newInstance(answerList.getWrongAnswerList().get(position));
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onStart() {
        // The spice manager is bound to this activity before the base onStart runs.
        spiceManager.start(this);
        super.onStart();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onStop() {
        spiceManager.shouldStop();
        super.onStop();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        viewPager.removeOnPageChangeListener(pageChangeListener);
        super.onDestroy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The home action closes the screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /*
     * A pager adapter base for the wrong-answer screen. It records the fragment the pager makes
     * primary in a private field, and subclasses supply getCount and getItem.
     */
    public abstract static class EBFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

        private Fragment currentFragment;
        private ExamWrongAnswerActivity activity;

        public EBFragmentStatePagerAdapter(ExamWrongAnswerActivity examPagerActivity, FragmentManager fm) {
            super(fm);
            this.activity = examPagerActivity;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The field is updated only when the pager switches to a different primary page.
            if (currentFragment != object) {
                currentFragment = (Fragment) object;
            }
            super.setPrimaryItem(container, position, object);
        }
    }
}

/*
 * Runs a timed daily exam. The paper from the launching intent supplies the questions, the time
 * limit and the ids of an AEBDailyExamCommit, and each question gets its own ExamItemFragment
 * page. The current page's answer is merged into the commit's list on every scroll state change,
 * on a tap of the next button and when time runs out. A CountDownTimer shows the time left and
 * keeps it in remainTimer, so it survives onStop, onResume and saved state. A commit goes through
 * the SpiceManager; on success the screen broadcasts dailyExamComplete, opens
 * DailyExamResultActivity with the returned answer and closes.
 */
package com.telmevik.ebeauty.ui.activity.dailyexam;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import logging.Logger;

import com.octo.android.robospice.SpiceManager;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.entity.AEBDailyExamCommit;
import com.telmevik.ebeauty.entity.AEBExamPaperAnswer;
import com.telmevik.ebeauty.entity.AEBExamQuestionReference;
import com.telmevik.ebeauty.entity.AEBSimpleQuestionAnswer;
import com.telmevik.ebeauty.fragments.exam.ExamItemFragment;
import com.telmevik.ebeauty.network.robospice.NetworkService;
import com.telmevik.ebeauty.network.serviceimpl.DailyExamCommitRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.ui.activity.BaseActivity;
import com.telmevik.ebeauty.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DailyExamPagerActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Sends the commit requests; it is started in onStart and asked to stop in onStop.
     */
    SpiceManager spiceManager = new SpiceManager(NetworkService.class);
    private ViewPager viewPager;
    TextView nextButton;
    TextView timerText;
    Toolbar toolbar;

    private TextView hintText;

    /**
     * Set once in onCreate from the paper; it stays null when the paper has no questions, and the
     * adapter then reports zero pages.
     */
    List<AEBExamQuestionReference> questions;

    /**
     * Remembers which fragment is the primary page, so its answer can be read back.
     */
    EBFragmentStatePagerAdapter pagerAdapter;
    /**
     * Collects the answers for submission; onCreate fills in the member id and the paper answer
     * id. It stays null when there are no questions.
     */
    AEBDailyExamCommit commit;


    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int state, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int state) {
            // Positions are zero-based. With 5 questions, selecting position 4 gives i = 5, which
            // shows the commit label and the title 5/5.
            int i = state + 1;
            if (i == questions.size()) {
                nextButton.setText(R.string.common_commit);
            } else {
                nextButton.setText(R.string.next);
            }
            String title = i + "/" + questions.size();
            toolbar.setTitle(title);

        }

        // Runs at each change between dragging, settling and idle. The primary page at that moment
        // can be the page being left or the page reached, so both get merged around a swipe.
        @Override
        public void onPageScrollStateChanged(int state) {
            Logger.d("选项卡当前状态是什么？：" + state);
            ExamItemFragment currentFragment = pagerAdapter.getCurrentFragment();
            // contains and indexOf go through the answer's equals. Whether a revisited question
            // replaces its entry or adds another one therefore depends on how
            // AEBSimpleQuestionAnswer defines equality.
            if (commit.getAnswerList().contains(currentFragment.getAnswer())) {
                int index = commit.getAnswerList().indexOf(currentFragment.getAnswer());
                commit.getAnswerList().set(index, currentFragment.getAnswer());
            } else {
                commit.getAnswerList().add(currentFragment.getAnswer());
            }

        }
    };

    /**
     * Asks for confirmation with the given message. Only the positive button sends the commit;
     * cancel closes the dialog and leaves the exam and timer running.
     */
    private void showTipDialog(int message) {
        TextView textView = (TextView) getLayoutInflater().inflate(R.layout.dialog_content_text, null);
        textView.setText(message);
        AlertDialog dialog = new AlertDialog.Builder(DailyExamPagerActivity.this)
                .setView(textView)
                .setTitle(R.string.dialog_tip_title)
                .setPositiveButton(R.string.common_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The request carries the commit object itself, with whatever answers were
                        // merged up to the moment of confirming.
                        DailyExamCommitRequest commitRequest = new DailyExamCommitRequest(commit);
                        spiceManager.execute(commitRequest, new ApiRequestListener(DailyExamPagerActivity.this) {
                            @Override
                            public final void handleSuccess(Object response) {
                                AEBExamPaperAnswer result = (AEBExamPaperAnswer) response;
                                // 处理请求的返回结果
                                sendBroadcast(new Intent("dailyExamComplete"));
                                // The result screen receives the server's AEBExamPaperAnswer, and
                                // finishing keeps the exam screen off the back stack.
                                Intent intent = new Intent(DailyExamPagerActivity.this, DailyExamResultActivity.class);
                                intent.putExtra("examResult", result);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.show();
    }

    /**
     * Milliseconds left as of the last tick; it is null until the first tick or a restore.
     * onResume and onSaveInstanceState use it to continue the countdown.
     */
    Long remainTimer;
    private CountDownTimer timer;

    /**
     * Any running timer is cancelled first, so two countdowns don't both update the text or both
     * fire onFinish.
     */
    private void startTimer(Long time) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainTimer = millisUntilFinished;
                // Example: 125000 ms left gives 125 seconds, which shows as 02:05 (125 / 60 = 2,
                // 125 % 60 = 5).
                long seconds = millisUntilFinished / 1000;
                timerText.setText(String.format("%02d", seconds / 60) + ":" + String.format("%02d", seconds % 60));
            }

            @Override
            public void onFinish() {
                timerText.setText("00:00");
                // The dialog is not cancelable and ignores outside touches, so its single button
                // is the only way on, and that button submits.
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.dialog_content_text, null);
                textView.setText(R.string.exam_time_up);
                AlertDialog dialog = new AlertDialog.Builder(DailyExamPagerActivity.this)
                        .setView(textView)
                        .setTitle(R.string.exam_finished)
                        .setPositiveButton(R.string.common_sure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The current page's answer may not have been merged by a page
                                // change or the next button yet, so it is merged here before
                                // sending.
                                ExamItemFragment currentFragment = pagerAdapter.getCurrentFragment();
                                if (commit.getAnswerList().contains(currentFragment.getAnswer())) {
                                    int index = commit.getAnswerList().indexOf(currentFragment.getAnswer());
                                    commit.getAnswerList().set(index, currentFragment.getAnswer());
                                } else {
                                    commit.getAnswerList().add(currentFragment.getAnswer());
                                }
                                DailyExamCommitRequest commitRequest = new DailyExamCommitRequest(commit);
                                spiceManager.execute(commitRequest, new ApiRequestListener(DailyExamPagerActivity.this) {
                                    @Override
                                    public final void handleSuccess(Object response) {
                                        AEBExamPaperAnswer result = (AEBExamPaperAnswer) response;
                                        // 处理请求的返回结果
                                        sendBroadcast(new Intent("dailyExamComplete"));
                                        Intent intent = new Intent(DailyExamPagerActivity.this, DailyExamResultActivity.class);
                                        intent.putExtra("examResult", result);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                            }
                        })
                        .setCancelable(false)
                        .create();
                dialog.show();
                dialog.setCanceledOnTouchOutside(false);
            }

        };
        timer.start();
    }

    @Override
    protected void onResume() {
        // onStop cancels the timer, so resuming restarts it from the last tick's time. After
        // recreation, onCreate first starts the full period, and this call replaces it because
        // startTimer cancels the running timer.
        if (remainTimer != null && remainTimer > 0) {
            startTimer(remainTimer);
        }
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // getLong gives 0 when the key is absent, which happens if no timer existed at save
            // time; 0 keeps onResume from restarting the countdown.
            remainTimer = savedInstanceState.getLong("remainTimer");
        }

        setContentView(R.layout.activity_exam_item_pager);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        nextButton = (TextView) findViewById(R.id.tv_next);
        nextButton.setOnClickListener(this);
        timerText = (TextView) findViewById(R.id.tv_timer);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("0/0");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        hintText = (TextView) findViewById(R.id.tv_hint);
        hintText.setText(R.string.exam_hint);

        FragmentManager fragementManager = getSupportFragmentManager();
        // Pages come from questions, which is only filled later in onCreate; the null checks cover
        // the time before that.
        pagerAdapter = new EBFragmentStatePagerAdapter(this, fragementManager) {
            @Override
            public int getCount() {
                if (questions == null) {
                    return 0;
                }
                return questions.size();
            }

            @Override
            public Fragment getItem(int position) {
                if (questions == null) {
                    return null;
                }
                // Each call builds a fresh fragment for the question. FragmentStatePagerAdapter
                // can drop off-screen pages and rebuild them through this method.
                return ExamItemFragment.newInstance(questions.get(position));
            }
        };

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);


        // The paper answer's test paper decides the questions, the time limit and the id put into
        // the commit.
        AEBExamPaperAnswer paperAnswer = (AEBExamPaperAnswer) getIntent().getSerializableExtra("paperAnswer");
        if (paperAnswer.getTestPaper() != null && paperAnswer.getTestPaper().getQuestions() != null) {
            questions = paperAnswer.getTestPaper().getQuestions();
            String title = 1 + "/" + questions.size();
            toolbar.setTitle(title);
            // The adapter was attached while questions was null, so it has to be told that the
            // count changed.
            pagerAdapter.notifyDataSetChanged();
            Long id = paperAnswer.getId();
            commit = new AEBDailyExamCommit();
            commit.setId(EBApplication.getInstance().getMemberId());
            commit.setPaperAnswerId(id);
            // The capacity is only a sizing hint; the list starts empty and grows as answers are
            // merged.
            commit.setAnswerList(new ArrayList<AEBSimpleQuestionAnswer>(questions.size()));
            // A recreated screen takes back the answers stored before, as onSaveInstanceState
            // kept them.
            if (savedInstanceState != null && savedInstanceState.containsKey("answerList")) {
                commit.setAnswerList((List<AEBSimpleQuestionAnswer>) savedInstanceState.getSerializable("answerList"));
            }

            Long period;
            // The time limit is in minutes. Without one it is 5 minutes (300000 ms); a limit of 20
            // gives 1200000 ms.
            if (paperAnswer.getTestPaper().getTimePeriod() == null) {
                period = 5 * 60 * 1000l;
            } else {
                period = paperAnswer.getTestPaper().getTimePeriod() * 60 * 1000l;
            }
            startTimer(period);
            // With a single question the first page is also the last. ViewPager doesn't call
            // onPageSelected for the initial page, so the commit label is set here.
            if (questions.size() == 1) {
                nextButton.setText(R.string.common_commit);
            }
        } else {
            // Without questions, the screen shows a toast and closes before any commit or timer
            // is created.
            ToastUtil.show(this, "暂无题目", 2000);
            finish();
        }


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Remaining time is saved only once a timer exists, and falls back to 0 before the first
        // tick. The answers are copied into an ArrayList so the bundle holds a serializable list.
        if (timer != null) {
            outState.putLong("remainTimer", remainTimer != null ? remainTimer : 0);
        }
        if (commit != null) {
            outState.putSerializable("answerList", new ArrayList<AEBSimpleQuestionAnswer>(commit.getAnswerList()));
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_next) {
            int item = viewPager.getCurrentItem();
            ExamItemFragment currentFragment = pagerAdapter.getCurrentFragment();
            if (commit.getAnswerList().contains(currentFragment.getAnswer())) {
                int index = commit.getAnswerList().indexOf(currentFragment.getAnswer());
                commit.getAnswerList().set(index, currentFragment.getAnswer());
            } else {
                commit.getAnswerList().add(currentFragment.getAnswer());
            }
            if (item + 1 == questions.size()) {

                // Walks the merged answers; one with null or empty options switches to the
                // exam_tip_finish message. Both messages lead to the same submit dialog.
                boolean hasFinished = true;
                for (AEBSimpleQuestionAnswer simpleQuestionAnswer : commit.getAnswerList()) {
                    if (simpleQuestionAnswer.getAnswers() == null || simpleQuestionAnswer.getAnswers().size() == 0) {
                        hasFinished = false;
                        break;
                    }
                }

                if (hasFinished) {
                    showTipDialog(R.string.exam_tip_commit);
                } else {
                    showTipDialog(R.string.exam_tip_finish);
                }
            } else {
                viewPager.setCurrentItem(item + 1);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        // Adds one always-shown quit item in group 256 with id 512; onOptionsItemSelected matches
        // on that 512 id.
        MenuItemCompat.setShowAsAction(menu.add(256, 512, 1, R.string.quit), MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Removing the listener and cancelling the timer keeps their callbacks from reaching this
        // activity's views after it is destroyed.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Quitting only closes the screen after confirmation; no commit is sent.
        if (item.getItemId() == 512) {
            TextView textView = (TextView) getLayoutInflater().inflate(R.layout.dialog_content_text, null);
            textView.setText(R.string.member_center_close_tips);
            AlertDialog dialog = new AlertDialog.Builder(DailyExamPagerActivity.this)
                    .setView(textView)
                    .setTitle(R.string.tips)
                    .setPositiveButton(R.string.quit, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            DailyExamPagerActivity.this.finish();
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .create();
            dialog.show();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        // 与网络连接服务连接
        spiceManager.start(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        // 注销，但不销毁网络连接服务
        spiceManager.shouldStop();
        // The countdown pauses while the screen is stopped; remainTimer keeps the last tick's
        // value, so onResume can restart it.
        if (timer != null) {
            timer.cancel();
        }
        super.onStop();
    }

    /**
     * Remembers the primary page so the activity can read its answer; subclasses supply getCount
     * and getItem.
     */
    public abstract static class EBFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
        private DailyExamPagerActivity activity;


        private ExamItemFragment currentFragment;

        public EBFragmentStatePagerAdapter(DailyExamPagerActivity activity, FragmentManager fm) {
            super(fm);
            this.activity = activity;
        }

        public final ExamItemFragment getCurrentFragment() {
            return currentFragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // ViewPager calls setPrimaryItem repeatedly, and the field changes only when a
            // different page becomes primary. The cast requires every page to be an
            // ExamItemFragment.
            if (currentFragment != object) {
                currentFragment = (ExamItemFragment) object;
            }
            super.setPrimaryItem(container, position, object);
        }


    }
}

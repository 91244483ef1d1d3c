/*
 * Runs a timed exam as a pager with one page per question. On create it asks for an exam session
 * for the course product in the intent and the current user. When the session arrives, the
 * questions fill the pager, an answer commit is built for the enrollment, and a countdown for the
 * paper's time period starts. The answer on the page shown is copied into the commit each time
 * paging settles or the next button is pressed. Submission comes from a confirm dialog after the
 * last question, or when time runs out; success opens the result screen.
 */
package com.telmevik.ebeauty.ui.activity;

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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.octo.android.robospice.SpiceManager;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.entity.AEBCourseExamCommit;
import com.telmevik.ebeauty.entity.AEBExamPaperAnswer;
import com.telmevik.ebeauty.entity.AEBExamQuestionReference;
import com.telmevik.ebeauty.entity.AEBExamSessionEnrollment;
import com.telmevik.ebeauty.entity.AEBSimpleQuestionAnswer;
import com.telmevik.ebeauty.fragments.exam.ExamItemFragment;
import com.telmevik.ebeauty.network.api.ExamPaperAnswerResult;
import com.telmevik.ebeauty.network.robospice.NetworkService;
import com.telmevik.ebeauty.network.serviceimpl.CourseExamCommitRequest;
import com.telmevik.ebeauty.network.serviceimpl.StartExamRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.util.ToastUtil;

import app.log.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class ExamPagerActivity extends BaseActivity implements View.OnClickListener {
    Toolbar toolbar;

    private ViewPager viewPager;
    private TextView titleText;
    TextView nextButton;
    TextView timerText;
    /**
     * Milliseconds left on the countdown, written on every tick. It is saved under "remainTimer"
     * and read back in onCreate, and onResume uses it to restart the timer that onStop cancelled.
     * It stays null until the first tick or a restore.
     */
    Long remainTime;
    /**
     * Null until the start-exam response arrives, so the adapter reports zero pages until then.
     */
    List<AEBExamQuestionReference> questions;
    EBFragmentStatePagerAdapter pagerAdapter;

    /**
     * Built only in the start-exam success handler, with one answer entry per question collected
     * so far; every path that submits sends this object.
     */
    AEBCourseExamCommit commit;

    /**
     * Started in onStart; every request in this screen (start exam and both submit paths) runs
     * through it.
     */
    SpiceManager spiceManager = new SpiceManager(NetworkService.class);

    private CountDownTimer countDownTimer;

    /**
     * Keeps the next-button label and the "current/total" toolbar counter in step with the page
     * shown, and stores the shown answer whenever scrolling changes state.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // With 5 questions, position 4 is the last page, so the button shows the complete
            // label and the title reads "5/5"; positions 0 to 3 show the next-step label.
            if (position + 1 == questions.size()) {
                nextButton.setText(R.string.next_complete);
            } else {
                nextButton.setText(R.string.next_step);
            }
            toolbar.setTitle((position + 1) + "/" + questions.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            Logger.d("选项卡当前状态是什么？：" + state);

            // This is whichever fragment the adapter last received in setPrimaryItem, that is, the
            // page the pager treats as current.
            ExamItemFragment item = pagerAdapter.getCurrentFragment();

            // Replace-or-append keeps at most one entry per answer. contains and indexOf use
            // equals on the answer objects, so an entry is replaced only when the new answer
            // equals the old one.
            if (commit.getAnswerList().contains(item.getAnswer())) {
                int index = commit.getAnswerList().indexOf(item.getAnswer());
                commit.getAnswerList().set(index, item.getAnswer());
            } else {
                commit.getAnswerList().add(item.getAnswer());
            }
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The time is written only once a timer exists. A null remainTime becomes 0, which
        // onResume treats as nothing to restart.
        if (countDownTimer != null) {
            outState.putLong("remainTimer", remainTime != null ? remainTime : 0);
        }
        if (commit != null) {
            outState.putSerializable("answerList", new ArrayList<AEBSimpleQuestionAnswer>(commit.getAnswerList()));
        }
    }

    @Override
    protected void onResume() {
        // onStop cancels the timer, so the countdown restarts here from the last ticked value. On
        // first launch remainTime is still null, and the timer starts from the network response
        // instead.
        if (remainTime != null && remainTime > 0) {
            startCountdown(remainTime);
        }
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next: {
                // The position is read before the answer is stored, so it still refers to the page
                // being left.
                int position = viewPager.getCurrentItem();
                ExamItemFragment item = pagerAdapter.getCurrentFragment();

                // The shown answer is stored before moving on or submitting, using the same
                // replace-or-append rule as the page listener.
                if (commit != null && commit.getAnswerList() != null) {
                    if (commit.getAnswerList().contains(item.getAnswer())) {
                        int index = commit.getAnswerList().indexOf(item.getAnswer());
                        commit.getAnswerList().set(index, item.getAnswer());
                    } else {
                        commit.getAnswerList().add(item.getAnswer());
                    }
                }

                // On the last page, the answers are checked before the confirm dialog opens. Only
                // entries in the answer list are checked: one whose answers are null or empty
                // marks the exam unfinished.
                if (questions != null && position + 1 == questions.size()) {
                    boolean finished = true;
                    for (AEBSimpleQuestionAnswer answer : commit.getAnswerList()) {
                        if ((answer.getAnswers() == null) || answer.getAnswers().size() == 0) {
                            finished = false;
                            break;
                        }
                    }
                    // Only the dialog text differs between the two cases; the confirm button
                    // submits the same commit either way.
                    showMessageDialog(finished ? R.string.exam_commit_message : R.string.exam_not_finished_commit_message);
                } else {
                    // On any other page the pager moves forward one page, and onPageSelected then
                    // updates the label and the counter.
                    viewPager.setCurrentItem(position + 1);
                }
            }
            break;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLong returns 0 when the key was never saved, and onResume skips a zero value.
        if (savedInstanceState != null) {
            remainTime = savedInstanceState.getLong("remainTimer");
        }
        setContentView(R.layout.activity_exampager);
        viewPager = (ViewPager) findViewById(R.id.pager);
        nextButton = (TextView) findViewById(R.id.next);
        nextButton.setOnClickListener(this);

        timerText = (TextView) findViewById(R.id.timer);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // This placeholder counter stays until the question list loads.
        toolbar.setTitle("0/0");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        titleText = (TextView) findViewById(R.id.mdtoolbar_tile);
        titleText.setText(R.string.title_exam);

        FragmentManager fm = getSupportFragmentManager();
        // The adapter subclass takes its count and its pages from questions. Calling
        // notifyDataSetChanged after the response makes the pager build pages for the first time.
        pagerAdapter = new EBFragmentStatePagerAdapter(this, fm) {

            @Override
            public int getCount() {
                return questions == null ? 0 : questions.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Each position gets a new ExamItemFragment built from its question.
                return questions == null ? null : ExamItemFragment.newInstance(questions.get(position));
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);

        // The product id defaults to 0 when the intent does not carry it.
        Long courseProductId = getIntent().getLongExtra("courseProductId", 0L);
        Long userId = EBApplication.getInstance().getMemberId();
        StartExamRequest request = new StartExamRequest(userId, courseProductId);
        // The generic listener hands over an Object, so the result is cast to the session
        // enrollment below.
        spiceManager.execute(request, new ApiRequestListener(this) {
            @Override
            public void handleSuccess(Object result) {
                AEBExamSessionEnrollment enrollment = (AEBExamSessionEnrollment) result;
                questions = enrollment.getPagerAnswer().getTestPaper().getQuestions();
                // With no questions, the screen shows a toast and closes before any commit or
                // timer is created.
                if ((questions == null) || (questions.size() == 0)) {
                    ToastUtil.show(ExamPagerActivity.this, "暂无考试题目", 2000);
                    finish();
                    return;
                }
                // onPageSelected does not fire for the first page, so the counter is set here
                // directly.
                toolbar.setTitle("1/" + questions.size());

                pagerAdapter.notifyDataSetChanged();

                // The commit carries the user id and the enrollment id from the response. Its
                // answer list starts empty, with capacity for one entry per question.
                commit = new AEBCourseExamCommit();
                commit.setId(EBApplication.getInstance().getMemberId());
                commit.setExamEnrollmentId(enrollment.getId());
                commit.setAnswerList(new ArrayList<AEBSimpleQuestionAnswer>(questions.size()));
                // A recreated screen takes back the answers stored before, as onSaveInstanceState
                // kept them.
                if (savedInstanceState != null && savedInstanceState.containsKey("answerList")) {
                    commit.setAnswerList((List<AEBSimpleQuestionAnswer>) savedInstanceState.getSerializable("answerList"));
                }

                // The time period is read as minutes. intValue times the long 60 * 1000l is
                // computed in long, so 30 becomes 1,800,000 ms and first shows as 30:00.
                startCountdown(remainTime != null && remainTime > 0 ? remainTime : enrollment.getPagerAnswer().getTestPaper().getTimePeriod().intValue() * 60 * 1000l);
                // With one question, the first page is also the last, and the page listener never
                // runs for it, so the complete label is set here.
                if (questions.size() == 1) {
                    nextButton.setText(R.string.next_complete);
                }
            }
        });

    }

    /**
     * Each call builds a new timer that ticks once per second and replaces the countDownTimer
     * field.
     */
    private void startCountdown(Long time) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(time, 1000l) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The last tick is kept so the countdown can resume after a stop.
                remainTime = millisUntilFinished;

                // 125,400 ms gives 125 s, shown as "02:05". Minutes are not wrapped into hours, so
                // 3600 s shows as "60:00".
                long second = millisUntilFinished / 1000l;
                timerText.setText(String.format("%02d", second / 60l) + ":" + String.format("%02d", second % 60));
            }

            @Override
            public void onFinish() {
                // The last tick can leave a nonzero display, so the timer is forced to 00:00 here.
                timerText.setText(String.format("%02d", 0) + ":" + String.format("%02d", 0));
                //做倒计时结束动作，提交
                LayoutInflater inflater = getLayoutInflater();
                TextView textView = (TextView) inflater.inflate(R.layout.dialog_message, null);
                textView.setText(R.string.countdown_message);
                // The time-up dialog offers only a confirm button, and it submits the commit as
                // collected so far.
                AlertDialog dialog = new AlertDialog.Builder(ExamPagerActivity.this).setView(textView).setTitle(R.string.dialog_title_time_up).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ExamItemFragment item = pagerAdapter.getCurrentFragment();
                        if (commit != null && commit.getAnswerList() != null) {
                            if (commit.getAnswerList().contains(item.getAnswer())) {
                                int index = commit.getAnswerList().indexOf(item.getAnswer());
                                commit.getAnswerList().set(index, item.getAnswer());
                            } else {
                                commit.getAnswerList().add(item.getAnswer());
                            }
                        }
                        CourseExamCommitRequest request = new CourseExamCommitRequest(commit);
                        spiceManager.execute(request, new ApiRequestListener<AEBExamPaperAnswer, ExamPaperAnswerResult>(ExamPagerActivity.this) {

                            @Override
                            public void handleSuccess(AEBExamPaperAnswer result) {
                                // ExamResultActivity reads both extras, "examResult" and
                                // "examEnrollmentId", to build its fragment.
                                Intent intent = new Intent(ExamPagerActivity.this, ExamResultActivity.class);
                                intent.putExtra("examResult", result);
                                intent.putExtra("examEnrollmentId", commit.getExamEnrollmentId());
                                startActivity(intent);
                                // The exam screen finishes, so going back from the results does
                                // not return to it.
                                finish();
                            }
                        });
                    }
                }).create();
                dialog.show();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
            }
        };
        countDownTimer.start();
    }

    /**
     * Asks before submitting. The negative button has a null listener, so it only closes the
     * dialog and the exam stays open.
     */
    private void showMessageDialog(int messageId) {
        LayoutInflater inflater = getLayoutInflater();
        TextView textView = (TextView) inflater.inflate(R.layout.dialog_message, null);
        textView.setText(messageId);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(textView).setTitle(R.string.dialog_title_submit_exam).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CourseExamCommitRequest request = new CourseExamCommitRequest(commit);
                spiceManager.execute(request, new ApiRequestListener<AEBExamPaperAnswer, ExamPaperAnswerResult>(ExamPagerActivity.this) {

                    @Override
                    public void handleSuccess(AEBExamPaperAnswer result) {
                        Intent intent = new Intent(ExamPagerActivity.this, ExamResultActivity.class);
                        intent.putExtra("examResult", result);
                        intent.putExtra("examEnrollmentId", commit.getExamEnrollmentId());
                        startActivity(intent);
                        finish();
                    }
                });
            }
        }).setNegativeButton(R.string.no, null).create();
        dialog.show();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is cleared, then one exit item is added with group 256, id 512 and order 1;
        // onOptionsItemSelected matches the id 512.
        menu.clear();
        MenuItem exitItem = menu.add(256, 512, 1, R.string.mission_exit);
        MenuItemCompat.setShowAsAction(exitItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        // The listener is removed and any running timer is cancelled.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Confirming closes the screen without sending the commit.
            case 512:
                LayoutInflater inflater = getLayoutInflater();
                TextView textView = (TextView) inflater.inflate(R.layout.dialog_message, null);
                textView.setText(R.string.mission_exit_message);
                new AlertDialog.Builder(this).setView(textView).setTitle(R.string.mission_exit_title).setPositiveButton(R.string.mission_exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setNegativeButton(R.string.no, null).create().show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onStart() {
        // The spice manager is started with this activity before the base onStart runs.
        spiceManager.start(this);
        super.onStart();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onStop() {
        spiceManager.shouldStop();
        // A cancelled timer keeps remainTime at its last tick, so onResume can start again from
        // there.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onStop();
    }

    /*
     * A pager adapter base that remembers which ExamItemFragment the pager made primary, so the exam
     * screen can read the answer on the page shown. Subclasses supply getCount and getItem.
     */
    public abstract static class EBFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Null until the pager first calls setPrimaryItem.
         */
        private ExamItemFragment currentFragment;
        private ExamPagerActivity activity;

        public EBFragmentStatePagerAdapter(ExamPagerActivity examPagerActivity, FragmentManager fm) {
            super(fm);
            this.activity = examPagerActivity;
        }

        /**
         * Returns the fragment most recently made primary, or null before any page is shown.
         */
        public final ExamItemFragment getCurrentFragment() {
            return currentFragment;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The cast assumes every page is an ExamItemFragment, as the exam screen's getItem
            // produces. The field is assigned only when the primary page changes.
            if (currentFragment != object) {
                currentFragment = (ExamItemFragment) object;
            }
            super.setPrimaryItem(container, position, object);
        }

    }
}

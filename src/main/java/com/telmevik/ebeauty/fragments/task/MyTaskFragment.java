/*
 * Shows the signed-in member's tasks in a pull-to-refresh list, fetched page by page through a
 * request that carries the member id. Inflating the view, each resume, pulling down and the two
 * broadcasts registered in onCreate all call reloadTasks, which resets the page to 1 and replaces
 * the list; pulling up asks for the next page and appends it. The shared tasks list gets rows only
 * in the request's success callback, and the adapter built in onCreate reads it for every row.
 * Rows use one of two layouts by task type, and a row repeats the institution header only when its
 * institution differs from the row above.
 */
package com.telmevik.ebeauty.fragments.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.sundeinfo.vellatia.pullrefresh.Mode;
import com.sundeinfo.vellatia.pullrefresh.OnRefreshListener;
import com.sundeinfo.vellatia.pullrefresh.PullToRefreshListView;
import com.timqi.sectorprogressview.ColorfulRingProgressView;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.base.BaseFragment;
import com.telmevik.ebeauty.entity.AEBInstitutionTask;
import com.telmevik.ebeauty.network.serviceimpl.AcceptTaskRequest;
import com.telmevik.ebeauty.network.serviceimpl.InsMemberTasksRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.network.util.PicassoHelper;
import com.telmevik.ebeauty.ui.activity.AEBTaskCoursesActivity;
import com.telmevik.ebeauty.ui.activity.dailyexam.DailyExamPagerActivity;
import com.telmevik.ebeauty.ui.activity.dailyexam.RankingActivity;
import com.telmevik.ebeauty.util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的任务
 */
public class MyTaskFragment extends BaseFragment {
    /**
     * Kept across view recreation: onCreateView hands back this same view, without inflating or
     * reloading, while the list already holds tasks.
     */
    private View rootView;
    /**
     * Null until the first successful page arrives; getCount and getItem treat null as an empty
     * list, and only the success callback adds rows to it.
     */
    List<AEBInstitutionTask> tasks;

    /**
     * Page counter. reloadTasks sets it back to 1. An append raises it only when the returned page
     * has rows. A request failure leaves it as it is.
     */
    Integer currentPage = 1;
    /**
     * Every request asks for 20 rows.
     */
    final Integer pageSize = 20;
    /**
     * Built once in onCreate and reads tasks directly, so notifyDataSetChanged must follow every
     * change to that list.
     */
    BaseAdapter taskAdapter;

    PullToRefreshListView taskListView;
    /**
     * Spinner view looked up in onCreateView; every path through loadTasks hides it again.
     */
    View loadingView;

    /**
     * Listens on the host activity for a user change or a finished daily exam; either action shows
     * the spinner and reloads the list from page 1.
     */
    private BroadcastReceiver userChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.telmevik.ebeauty.USER_CHANGE")) {
                loadingView.setVisibility(View.VISIBLE);
                reloadTasks();
            }

            if (action.equals("dailyExamComplete")) {
                loadingView.setVisibility(View.VISIBLE);
                reloadTasks();
            }
        }
    };

    /**
     * When refresh is true, the page replaces the list; when false, it is appended. With no user
     * id (null or 0), no request is sent. The spinners stop, the list is cleared and the empty
     * state shows.
     */
    final void loadTasks(final Integer page, Integer size, final Boolean refresh) {
        if (EBApplication.getInstance().getMemberId() == null || EBApplication.getInstance().getMemberId() == 0) {
            this.taskListView.onRefreshComplete();
            loadingView.setVisibility(View.GONE);
            // tasks is still null if no page has loaded yet, hence the check before clearing.
            if (tasks != null)
                tasks.clear();
            taskAdapter.notifyDataSetChanged();
            showEmptyState();
            return;
        }

        // The page, size and member id travel with the request; the member id read here is known
        // to be non-null and non-zero.
        InsMemberTasksRequest request = new InsMemberTasksRequest(page, size, EBApplication.getInstance().getMemberId());
        // Results come back through the listener below; nothing in tasks changes until one of its
        // callbacks runs.
        getSpiceManager().execute(request, "getInsTasks", -1L, new ApiRequestListener(getActivity()) {

            @Override
            public void handleSuccess(Object result) {

                // The result is taken to be a list of tasks; a null result is allowed and treated
                // as no rows below.
                List<AEBInstitutionTask> currentTasks = (List<AEBInstitutionTask>) result;

                // The spinner and the pull indicator stop on success whatever the page held.
                loadingView.setVisibility(View.GONE);
                taskListView.onRefreshComplete();
                if (tasks == null)
                    tasks = new ArrayList<AEBInstitutionTask>();

                // A refresh clears the old rows even when the new page is empty, so an empty first
                // page ends in the empty state.
                if (refresh) {
                    tasks.clear();
                }
                else {
                    // Append path: a page with rows raises the counter, e.g. counter 1, pull-up
                    // requests page 2, 20 rows arrive, counter becomes 2 and the list grows to 40.
                    // An empty or null page toasts and returns before the empty state and adapter
                    // are touched, leaving the counter unchanged, so the next pull-up asks for the
                    // same page again.
                    if (currentTasks != null &&
                            currentTasks.size() > 0)
                        currentPage++;
                    else {
                        ToastUtil.show(MyTaskFragment.this.getContext(), "没有更多了", 2000);
                        return;
                    }
                }

                // Rows are appended in server order after any refresh clear.
                if (currentTasks != null) tasks.addAll(currentTasks);

                // The empty state follows the merged list, not the page just received.
                if (tasks.size() == 0)
                    showEmptyState();
                else
                    hideEmptyState();

                taskAdapter.notifyDataSetChanged();
                // Logs the page counter under the tag Task after each applied page.
                Log.e("Task", "" + String.valueOf(currentPage));
            }

            // A server-reported error stops the spinners but leaves the list and the page counter
            // as they were.
            @Override
            public void handleError(int errorCode, String message) {
                // The base listener's handling runs first, then the spinners stop.
                super.handleError(errorCode, message);
                loadingView.setVisibility(View.GONE);
                taskListView.onRefreshComplete();
            }

            // A transport failure stops the spinners and shows the exception's text in a toast;
            // the list is kept.
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                loadingView.setVisibility(View.GONE);
                taskListView.onRefreshComplete();
                // currentPage is left as it is, since it was never raised for the failed page.
                loadingView.setVisibility(View.GONE);
                ToastUtil.show(MyTaskFragment.this.getContext(), spiceException.toString(), 2000);
            }
        });
    }

    /**
     * Resets the counter before sending, so after a pull-down the next pull-up asks for page 2
     * even if this request fails.
     */
    final void reloadTasks() {
        currentPage = 1;
        loadTasks(currentPage, pageSize, true);
    }

    /**
     * Shows the shared empty-state layout with the task message; the image is given the task
     * picture but kept hidden, and the action button is hidden too. Views are looked up through
     * rootView on each call.
     */
    protected final void showEmptyState() {
        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.empty_state_layout);
        layout.setVisibility(View.VISIBLE);

        ImageView imageView = (ImageView) rootView.findViewById(R.id.empty_state_image);
        imageView.setImageResource(R.drawable.empty_state_task);
        imageView.setVisibility(View.GONE);

        ((TextView) rootView.findViewById(R.id.empty_state_text_view)).setText(getText(R.string.task_empty_state));
        ((Button) rootView.findViewById(R.id.empty_state_action_view)).setVisibility(View.GONE);
    }

    /**
     * Hides only the outer empty-state layout; its children keep whatever showEmptyState set.
     */
    protected final void hideEmptyState() {
        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.empty_state_layout);
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // One filter carries both actions the receiver handles; it stays registered on the
        // activity until onDestroy.
        IntentFilter filter = new IntentFilter("com.telmevik.ebeauty.USER_CHANGE");
        filter.addAction("dailyExamComplete");
        // Registered on the activity obtained here and unregistered from getActivity() in
        // onDestroy, so both calls must reach the same activity.
        getActivity().registerReceiver(userChangeReceiver, filter);

        taskAdapter = new BaseAdapter() {

            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(int position) {
                Integer type = 0;

                // tasks is not null-checked here; the list only asks for types of positions below
                // getCount, which is 0 while tasks is null.
                AEBInstitutionTask task = tasks.get(position);

                // Type "1" selects the daily exam layout; any other type string falls back to the
                // plan task layout.
                if (task.getType().equals("1"))//每日一考
                    type = 1;

                return type;
            }

            @Override
            public int getCount() {
                if (tasks == null) {
                    return 0;
                }
                return tasks.size();
            }

            @Override
            public Object getItem(int position) {
                if (tasks == null) {
                    return null;
                }
                return tasks.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Ids are just positions, so they change when rows shift after a reload.
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {

                View view = convertView;
                int type = getItemViewType(position);
                final AEBInstitutionTask item = (AEBInstitutionTask) getItem(position);
                // A recycled view is reused only when present; thanks to the two view types it
                // already has the layout for this row's type.
                if (view == null) {
                    if (type == 1) {
                        view = LayoutInflater.from(getActivity()).inflate(R.layout.item_daily_exam, parent, false);
                    }
                    else {
                        view = LayoutInflater.from(getActivity()).inflate(R.layout.item_task, parent, false);
                    }
                }

                // Every bind sets visibility, text and click listeners again, because a recycled
                // view still carries the last row's state and listeners that captured that row's
                // item.
                if (type == 1) {
                    View dailyTitleLayout = view.findViewById(R.id.pulltorefresh_title_layout);
                    // The header gets no tap action of its own.
                    dailyTitleLayout.setOnClickListener(null);
                    // The first row always shows the institution header, since there is no row
                    // above to compare with.
                    if (position == 0) {
                        //第一个显示标题
                        dailyTitleLayout.setVisibility(View.VISIBLE);
                        ImageView insLetterImageView = (ImageView) dailyTitleLayout.findViewById(R.id.task_header_institution_name_letter);
                        CircleImageView insImg = (CircleImageView) dailyTitleLayout.findViewById(R.id.task_header_institution_img);
                        TextView insNameTextView = (TextView) dailyTitleLayout.findViewById(R.id.task_header_institution_name);
                        // A non-null logo together with a non-empty institution name loads the
                        // logo through Picasso, with the default icon as placeholder and on error;
                        // otherwise a round letter badge is drawn.
                        if (item.getInstitutionLogo() != null && !item.getInstitutionName().equals("")) {
                            insImg.setVisibility(View.VISIBLE);
                            insLetterImageView.setVisibility(View.GONE);

                            // The logo path is appended to a fixed base address.
                            PicassoHelper.getPicasso().load("http://app.example/EBeauty" + item.getInstitutionLogo())
                                    .placeholder(R.drawable.classify_default_icon)
                                    .error(R.drawable.classify_default_icon)
                                    .into(insImg);
                        }
                        else {
                            insImg.setVisibility(View.GONE);
                            insLetterImageView.setVisibility(View.VISIBLE);
                            // The badge shows the name's first character, or nothing when the name
                            // is null; its color is picked from the material palette by
                            // institution id, so one institution keeps one color.
                            TextDrawable drawable = TextDrawable.builder()
                                    .round()
                                    .build(String.valueOf(item.getInstitutionName() != null ? item.getInstitutionName().charAt(0) : ""),
                                            ColorGenerator.MATERIAL.getColor(item.getInstitutionId()));
                            insLetterImageView.setImageDrawable(drawable);
                        }
                        insNameTextView.setText(item.getInstitutionName());
                    }
                    else {
                        // For later rows the header shows only when the institution changes.
                        // Example: rows exam(ins 5), plan(ins 5), plan(ins 7) show headers at rows
                        // 0 and 2 and hide it at row 1.
                        Integer lastPosition = position - 1;
                        AEBInstitutionTask lastTask = (AEBInstitutionTask) getItem(lastPosition);
                        Integer lastType = getItemViewType(lastPosition);
                        // The previous row's institution id comes from the task itself for a daily
                        // exam row and from its plan for a plan row, so an exam row and a plan row
                        // from the same institution still match.
                        Long lastInsId = lastType == 1 ? lastTask.getInstitutionId() : lastTask.getPlan().getInsId();
                        if (lastInsId.equals(item.getInstitutionId())) {
                            dailyTitleLayout.setVisibility(View.GONE);
                        }
                        else {
                            dailyTitleLayout.setVisibility(View.VISIBLE);
                            CircleImageView insImg = (CircleImageView) dailyTitleLayout.findViewById(R.id.task_header_institution_img);
                            ImageView insLetterImageView = (ImageView) dailyTitleLayout.findViewById(R.id.task_header_institution_name_letter);
                            TextView insNameTextView = (TextView) dailyTitleLayout.findViewById(R.id.task_header_institution_name);
                            if (item.getInstitutionLogo() != null && !item.getInstitutionName().equals("")) {
                                insImg.setVisibility(View.VISIBLE);
                                insLetterImageView.setVisibility(View.GONE);
                                PicassoHelper.getPicasso().load("http://app.example/EBeauty" + item.getInstitutionLogo())
                                        .placeholder(R.drawable.classify_default_icon)
                                        .error(R.drawable.classify_default_icon)
                                        .into(insImg);
                            }
                            else {
                                insImg.setVisibility(View.GONE);
                                insLetterImageView.setVisibility(View.VISIBLE);
                                TextDrawable drawable = TextDrawable.builder()
                                        .round()
                                        .build(String.valueOf(item.getInstitutionName() != null ? item.getInstitutionName().charAt(0) : ""),
                                                ColorGenerator.MATERIAL.getColor(item.getInstitutionId()));
                                insLetterImageView.setImageDrawable(drawable);
                            }
                            insNameTextView.setText(item.getInstitutionName());
                        }
                    }

                    //标题
                    TextView examNameTextView = (TextView) view.findViewById(R.id.daily_exam_name_text_view);
                    TextView insNameTextView = (TextView) view.findViewById(R.id.daily_exam_ins_name_text_view);
                    TextView scoreTextView = (TextView) view.findViewById(R.id.daily_exam_score_text_view);
                    TextView rankTextView = (TextView) view.findViewById(R.id.daily_exam_rank_text_view);
                    TextView subtitleTextView = (TextView) view.findViewById(R.id.daily_exam_enter_button);

                    // The daily exam row shows exam name, prefixed institution name, score and
                    // rank; score and rank are turned into text by concatenation.
                    examNameTextView.setText(item.getDailyExamName());
                    insNameTextView.setText(getString(R.string.ins_prefix) + item.getInstitutionName());
                    scoreTextView.setText(item.getScore() + "");
                    // Tapping the score only shows a toast message; it opens nothing.
                    scoreTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToastUtil.show(getContext(), getString(R.string.exam_score_not_open), 2000);
                        }
                    });

                    rankTextView.setText(item.getRanking() + "");
                    // Tapping the rank opens RankingActivity with the institution name and this
                    // task's id.
                    rankTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent rankIntent = new Intent(getActivity(), RankingActivity.class);
                            rankIntent.putExtra("insName", item.getInstitutionName());
                            rankIntent.putExtra("taskId", item.getId());
                            startActivity(rankIntent);
                        }
                    });
                    // A finished exam hides the enter button; an unfinished one shows it and opens
                    // DailyExamPagerActivity with the exam paper answer, the same target the
                    // list's item click uses.
                    if (item.getIsComplete()) {
                        subtitleTextView.setVisibility(View.GONE);
                    }
                    else {
                        subtitleTextView.setVisibility(View.VISIBLE);
                        subtitleTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent dailyExamIntent = new Intent(getActivity(), DailyExamPagerActivity.class);
                                dailyExamIntent.putExtra("paperAnswer", item.getExamPaperAnswer());
                                getActivity().startActivity(dailyExamIntent);
                            }
                        });
                    }
                }
                else {

                    // Plan task rows run the same header logic, but read the institution logo,
                    // name and id from the task's plan.
                    View dailyTitleLayout = view.findViewById(R.id.pulltorefresh_title_layout);
                    dailyTitleLayout.setOnClickListener(null);
                    if (position == 0) {
                        //第一个显示标题
                        dailyTitleLayout.setVisibility(View.VISIBLE);
                        ImageView insLetterImageView = (ImageView) dailyTitleLayout.findViewById(R.id.task_header_institution_name_letter);
                        CircleImageView insImg = (CircleImageView) dailyTitleLayout.findViewById(R.id.task_header_institution_img);
                        TextView insNameTextView = (TextView) dailyTitleLayout.findViewById(R.id.task_header_institution_name);
                        if (item.getPlan().getInsLogo() != null && !item.getPlan().getInsName().equals("")) {
                            insImg.setVisibility(View.VISIBLE);
                            insLetterImageView.setVisibility(View.GONE);

                            PicassoHelper.getPicasso().load("http://app.example/EBeauty" + item.getPlan().getInsLogo())
                                    .placeholder(R.drawable.classify_default_icon)
                                    .error(R.drawable.classify_default_icon)
                                    .into(insImg);
                        }
                        else {
                            insImg.setVisibility(View.GONE);
                            insLetterImageView.setVisibility(View.VISIBLE);
                            TextDrawable drawable = TextDrawable.builder()
                                    .round()
                                    .build(String.valueOf(item.getPlan().getInsName() != null ? item.getPlan().getInsName().charAt(0) : ""),
                                            ColorGenerator.MATERIAL.getColor(item.getPlan().getInsId()));
                            insLetterImageView.setImageDrawable(drawable);
                        }
                        insNameTextView.setText(item.getPlan().getInsName());
                    }
                    else {
                        Integer lastPosition = position - 1;
                        AEBInstitutionTask lastTask = (AEBInstitutionTask) getItem(lastPosition);
                        Integer lastType = getItemViewType(lastPosition);
                        Long lastInsId = lastType == 1 ? lastTask.getInstitutionId() : lastTask.getPlan().getInsId();
                        // The current row's id comes from its plan, compared with the previous
                        // row's id chosen by that row's type.
                        if (lastInsId.equals(item.getPlan().getInsId())) {
                            dailyTitleLayout.setVisibility(View.GONE);
                        }
                        else {
                            dailyTitleLayout.setVisibility(View.VISIBLE);
                            CircleImageView insImg = (CircleImageView) dailyTitleLayout.findViewById(R.id.task_header_institution_img);
                            ImageView insLetterImageView = (ImageView) dailyTitleLayout.findViewById(R.id.task_header_institution_name_letter);
                            TextView insNameTextView = (TextView) dailyTitleLayout.findViewById(R.id.task_header_institution_name);
                            if (item.getPlan().getInsLogo() != null && !item.getPlan().getInsName().equals("")) {
                                insImg.setVisibility(View.VISIBLE);
                                insLetterImageView.setVisibility(View.GONE);
                                PicassoHelper.getPicasso().load("http://app.example/EBeauty" + item.getPlan().getInsLogo())
                                        .placeholder(R.drawable.classify_default_icon)
                                        .error(R.drawable.classify_default_icon)
                                        .into(insImg);
                            }
                            else {
                                insImg.setVisibility(View.GONE);
                                insLetterImageView.setVisibility(View.VISIBLE);
                                TextDrawable drawable = TextDrawable.builder()
                                        .round()
                                        .build(String.valueOf(item.getPlan().getInsName() != null ? item.getPlan().getInsName().charAt(0) : ""),
                                                ColorGenerator.MATERIAL.getColor(item.getPlan().getInsId()));
                                insLetterImageView.setImageDrawable(drawable);
                            }
                            insNameTextView.setText(item.getPlan().getInsName());
                        }
                    }

                    //标题
                    TextView titleTestView = (TextView) view.findViewById(R.id.task_title_text_view);
                    TextView insNameTextView = (TextView) view.findViewById(R.id.task_institution_name);
                    TextView deadlineTextView = (TextView) view.findViewById(R.id.task_deadline);
                    TextView leftDaysTextView = (TextView) view.findViewById(R.id.task_left_days);
                    TextView subtitleTextView = (TextView) view.findViewById(R.id.task_subtitle_text_view);

                    ColorfulRingProgressView progressView = (ColorfulRingProgressView) view.findViewById(R.id.pgv);
                    TextView completenessTextView = (TextView) view.findViewById(R.id.task_completeness);
                    LinearLayout taskLayout = (LinearLayout) view.findViewById(R.id.task_layout);

                    // Title, institution and deadline come from the plan and the task for both
                    // accepted and pending tasks.
                    titleTestView.setText(item.getPlan().getName());
                    insNameTextView.setText(getString(R.string.ins_prefix) + item.getPlan().getInsName());
                    deadlineTextView.setText(item.getDeadline());

                    // Accepted tasks show progress and days left. Progress is multiplied by 100
                    // and rounded, e.g. 0.456 becomes 45.6, rounds to 46, and shows as "46.0%"
                    // since a Float is printed with one decimal; a null progress keeps 0.
                    if (item.isHasAccept()) {
                        Float complete = 0f;
                        if (item.getPlan() != null) {
                            if (item.getPlan().getProgress() != null) {
                                complete = (float) Math.round(item.getPlan().getProgress() * 100);
                            }
                            progressView.setPercent(complete);
                            completenessTextView.setText(complete + "%");
                        }

                        // Deadline turns red when the task is flagged as a warning and black
                        // otherwise; it is set on each bind because the view may be recycled.
                        deadlineTextView.setTextColor(item.isWarning() ? Color.RED : getResources().getColor(R.color.black));
                        subtitleTextView.setVisibility(View.GONE);
                        leftDaysTextView.setVisibility(View.VISIBLE);
                        leftDaysTextView.setText(item.getLeftDays());
                    }
                    else {

                        // Pending tasks show the accept button in place of the days left.
                        subtitleTextView.setVisibility(View.VISIBLE);
                        leftDaysTextView.setVisibility(View.GONE);
                        //未接受的任务进度为0%
                        progressView.setPercent(0f);
                        completenessTextView.setText("0%");

                        subtitleTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Tapping accept sends the member id and this task's id; the row's
                                // accepted flag is not changed locally.
                                AcceptTaskRequest acceptTaskRequest = new AcceptTaskRequest(EBApplication.getInstance().getMemberId(), item.getId());

                                // On success, the course screen opens with the task under
                                // "activity_key". On failure, a toast shows the error and no
                                // screen opens.
                                getSpiceManager().execute(acceptTaskRequest, "getTaskRequest", -1L, new ApiRequestListener(getActivity()) {

                                    @Override
                                    public void handleSuccess(Object result) {
                                        Intent intent = new Intent(MyTaskFragment.this.getActivity(), AEBTaskCoursesActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("activity_key", item);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onRequestFailure(SpiceException spiceException) {
                                        ToastUtil.show(MyTaskFragment.this.getContext(), spiceException.toString(), 2000);
                                    }
                                });
                            }
                        });
                    }
                    // A tap on the task body opens the course screen only for accepted tasks;
                    // pending ones must be accepted through the button first.
                    taskLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (item.isHasAccept()) {
                                Intent intent = new Intent(MyTaskFragment.this.getActivity(), AEBTaskCoursesActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("activity_key", item);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    });
                }

                return view;
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the earlier view only when it already shows tasks; with no view yet or an empty
        // list, a fresh view is inflated and page 1 is loaded.
        if (rootView != null && tasks != null && tasks.size() > 0) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_my_task, container, false);

        taskListView = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_task_list_view);

        // The adapter from onCreate is attached here, so onCreate must have run before this.
        taskListView.setAdapter(taskAdapter);
        // Item taps branch on the row's view type: an unfinished daily exam opens the exam pager,
        // an accepted plan task opens its courses, and anything else does nothing.
        taskListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AEBInstitutionTask item = (AEBInstitutionTask) parent.getAdapter().getItem(position);
                if (parent.getAdapter().getItemViewType(position) == 1) {
                    if (!item.getIsComplete()) {
                        Intent intent = new Intent(getActivity(), DailyExamPagerActivity.class);
                        intent.putExtra("paperAnswer", item.getExamPaperAnswer());
                        getActivity().startActivity(intent);
                    }
                }
                else {
                    if (item.isHasAccept()) {
                        Intent intent = new Intent(getActivity(), AEBTaskCoursesActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("activity_key", item);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        });
        // Both pull directions are on; pull-down and pull-up map to the two callbacks below.
        taskListView.setMode(Mode.BOTH);

        taskListView.setOnRefreshListener(new OnRefreshListener<ListView>() {

            @Override
            public void onPullDownToRefresh() {
                reloadTasks();
            }

            @Override
            public void onPullUpToRefresh() {
                // Asks for the page after the counter, e.g. counter 3 requests page 4; the counter
                // moves to 4 only if that page has rows.
                loadTasks(currentPage + 1, pageSize, false);
            }
        });

        // loadingView must be assigned before reloadTasks, because every loadTasks path, including
        // the no-member branch that returns at once, calls setVisibility on it.
        loadingView = rootView.findViewById(R.id.progressBar);
        loadingView.setVisibility(View.VISIBLE);

        reloadTasks();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; the receiver stays active for the fragment's
        // whole life, not just while its view exists.
        getActivity().unregisterReceiver(userChangeReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume fetches page 1 again and replaces the list, so returning from any screen
        // opened from a row refetches the tasks and resets paging.
        reloadTasks();
    }

    /**
     * Adds nothing to the saved state: tasks, the page counter and the view are not kept in the
     * bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}

/*
 * Shows the courses and exams of one institution task as a paged pull-to-refresh list and lets the
 * member open or pay for each entry. The task arrives through the fragment arguments, which
 * onCreate reads while also building the adapter; onCreateView then wires the list and starts the
 * first load. Pull-down calls reload and pull-up asks for the next page; both go through loadPage,
 * whose callbacks fill the shared courseList, adjust page and refresh the adapter. Each row's
 * action area opens the matching screen when the item is paid, or first sends a pay request and
 * opens the screen on success.
 */
package com.telmevik.ebeauty.fragments.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.sundeinfo.vellatia.pullrefresh.PullToRefreshListView;
import com.sundeinfo.vellatia.pullrefresh.OnRefreshListener;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.base.BaseFragment;
import com.telmevik.ebeauty.common.ViewUtils;
import com.telmevik.ebeauty.entity.AEBInstitutionTask;
import com.telmevik.ebeauty.entity.AEBTaskCourseEntity;
import com.telmevik.ebeauty.network.serviceimpl.PlanItemsRequest;
import com.telmevik.ebeauty.network.serviceimpl.Pay4CourseRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.network.util.PicassoHelper;
import com.telmevik.ebeauty.ui.activity.DemandCourseProductDetailActivity;
import com.telmevik.ebeauty.ui.activity.ExamPagerActivity;
import com.telmevik.ebeauty.ui.activity.StudyGuideActivity;
import com.telmevik.ebeauty.util.ToastUtil;
import com.telmevik.ebeauty.util.UiUtil;
import com.telmevik.ebeauty.widgets.EBImageView;

import java.util.ArrayList;
import java.util.List;

public class TaskCourseFragment extends BaseFragment {

    /**
     * Number of items requested per page, sent with the page number in every plan items request.
     */
    private final Integer pageSize = 20;
    View rootView;
    PullToRefreshListView listView;
    View loadingView;
    BaseAdapter adapter;
    /**
     * Rows from all pages loaded since the last refresh. It stays null until the first successful
     * load, and the adapter treats null as an empty list.
     */
    List<AEBTaskCourseEntity> courseList;
    /**
     * Task whose items are listed. onCreate takes it from the arguments, and its id is sent with
     * every list and pay request.
     */
    AEBInstitutionTask task;
    /**
     * One-based number of the page last requested. loadPage advances it, and a failed request
     * steps it back by one.
     */
    Integer page = 1;

    public TaskCourseFragment() {
    }

    /**
     * Stores the task under the task key in the arguments bundle, where onCreate reads it back.
     * Arguments survive fragment recreation, which constructor parameters would not.
     */
    public static TaskCourseFragment newInstance(AEBInstitutionTask task) {
        TaskCourseFragment taskCourseFragment = new TaskCourseFragment();

        Bundle args = new Bundle();
        args.putSerializable("task", task);
        taskCourseFragment.setArguments(args);

        return taskCourseFragment;
    }

    /**
     * Starts over from the first page with refresh set, so the success callback clears the earlier
     * rows before adding the new ones.
     */
    final void reload() {
        page = 1;
        loadPage(page, true);
    }

    final void loadPage(Integer pageNo, final Boolean refresh) {
        // Without a logged-in member (id null or 0) no request is sent. The refresh indicator and
        // loading view are stopped here because no callback will run, and the empty view is shown;
        // page is left unchanged.
        if (EBApplication.getInstance().getMemberId() == null || EBApplication.getInstance().getMemberId() == 0) {
            listView.onRefreshComplete();
            loadingView.setVisibility(View.GONE);
            showEmptyState();
            return;
        }
        // Records the requested page before the request, so the failure callbacks can step it
        // back.
        page = pageNo;
        // With no task there is no id to query, so only a toast is shown and nothing is loaded.
        if (task == null) {
            ToastUtil.show(getContext(), "任务信息为空", 2000);
            return;
        }
        PlanItemsRequest request = new PlanItemsRequest(page, pageSize, EBApplication.getInstance().getMemberId(), task.getId());
        getSpiceManager().execute(request, "getPlanItems", -1L, new ApiRequestListener(getActivity()) {
            @Override
            public void handleError(int errorCode, String errorMsg) {
                super.handleError(errorCode, errorMsg);
                loadingView.setVisibility(View.GONE);
                listView.onRefreshComplete();
                // Steps back the page advanced for this request so the next pull-up asks for it
                // again. For example, a failed load of page 3 leaves page at 2, while page 1 stays
                // at 1.
                page = page > 1 ? page - 1 : page;
            }

            @Override
            public void onRequestFailure(SpiceException e) {
                loadingView.setVisibility(View.GONE);
                listView.onRefreshComplete();
                // roll back the page that failed to load
                page = page > 1 ? page - 1 : page;
                // Shows the exception text as a toast; handleError instead leaves error reporting
                // to the superclass call.
                ToastUtil.show(TaskCourseFragment.this.getContext(), e.toString(), 2000);
            }

            @Override
            public void handleSuccess(Object o) {
                // The response is taken as a raw list of task course entities and may be null.
                List list = (List) o;
                loadingView.setVisibility(View.GONE);
                listView.onRefreshComplete();
                if (courseList == null)
                    courseList = new ArrayList<>();
                // A refresh replaces all rows, even when the new list is empty. A load-more with
                // no results keeps the current rows, shows a toast and returns before the adapter
                // is notified.
                if (refresh) {
                    courseList.clear();
                } else if (list == null || list.size() <= 0) {
                    ToastUtil.show(TaskCourseFragment.this.getContext(), "没有更多了", 2000);
                    return;
                }
                if (list != null)
                    courseList.addAll(list);
                // Toggles the empty view by the total row count. For example, a refresh returning
                // zero items shows it, and any later load that adds items hides it.
                if (courseList.size() == 0)
                    showEmptyState();
                else
                    ((LinearLayout) rootView.findViewById(R.id.fragment_empty_view)).setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                Log.e("Task", page.toString());
            }
        });
    }

    /**
     * Reuses the shared empty layout with only the hint text visible: the icon is set but hidden,
     * and the button is hidden. It needs rootView, so it can only run after onCreateView.
     */
    final void showEmptyState() {
        ((LinearLayout) rootView.findViewById(R.id.fragment_empty_view)).setVisibility(View.VISIBLE);
        ImageView iconView = (ImageView) rootView.findViewById(R.id.fragment_empty_view_icon);
        iconView.setImageResource(R.drawable.empty_requests);
        iconView.setVisibility(View.GONE);
        ((TextView) rootView.findViewById(R.id.fragment_empty_view_text)).setText(getText(R.string.empty_hint_content));
        ((Button) rootView.findViewById(R.id.fragment_empty_view_button)).setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the middle title from the task course title string through BaseFragment.
        showMiddleTitle(R.string.task_course_title, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_institution_task_course, container, false);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.course_pull_to_refresh_listview);
        // The adapter already exists here because onCreate runs before onCreateView.
        listView.setAdapter(adapter);
        // BOTH enables both pull directions handled by the listener below: pull-down reloads from
        // page 1, and pull-up requests page + 1 without clearing rows.
        listView.setMode(com.sundeinfo.vellatia.pullrefresh.Mode.BOTH);
        listView.setOnRefreshListener(new OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh() {
                reload();
            }

            @Override
            public void onPullUpToRefresh() {
                loadPage(page + 1, false);
            }
        });
        loadingView = rootView.findViewById(R.id.loading_view);
        // The loading view is shown for the first load. Every loadPage outcome except the
        // missing-task return hides it again.
        loadingView.setVisibility(View.VISIBLE);
        reload();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // task stays null when no task was passed; loadPage and the pay click handle that case
        // with a toast.
        if (getArguments() != null && getArguments().getSerializable("task") != null)
            task = (AEBInstitutionTask) getArguments().getSerializable("task");
        // Needed so onOptionsItemSelected receives the home button.
        this.setHasOptionsMenu(true);
        adapter = new BaseAdapter() {

            @Override
            public int getCount() {
                // Count and items read courseList at call time, so calling notifyDataSetChanged
                // after loadPage changes the list is enough to redraw.
                return courseList == null ? 0 : courseList.size();
            }

            @Override
            public Object getItem(int position) {
                return courseList == null ? null : courseList.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The position doubles as the id, since the rows have no stable ids.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TaskCourseViewHolder holder;
                // A new row is inflated and its children are looked up once, then stored in a
                // holder kept as the view's tag. Recycled rows take the holder back from the tag.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getActivity()).inflate(R.layout.list_view_item_task_course, parent, false);
                    holder = new TaskCourseViewHolder();

                    holder.coverImage = (EBImageView) convertView.findViewById(R.id.course_item_cover_image);
                    holder.statusIcon = (ImageView) convertView.findViewById(R.id.task_course_item_status_icon);

                    holder.courseName= (TextView) convertView.findViewById(R.id.task_course_item_name);
                    holder.teacherName= (TextView) convertView.findViewById(R.id.task_course_item_teacher_name);
                    holder.infoText= (TextView) convertView.findViewById(R.id.task_course_item_course_info_text);
                    holder.questionCount= (TextView) convertView.findViewById(R.id.task_course_question_count);
                    holder.answerCount= (TextView) convertView.findViewById(R.id.task_course_answer_count);
                    holder.progressText= (TextView) convertView.findViewById(R.id.task_course_progress_num_text);
                    holder.progressBar= (ProgressBar) convertView.findViewById(R.id.task_course_progress_bar);
                    holder.actionArea= (TextView) convertView.findViewById(R.id.task_course_item_course_info_static_text);
                    holder.actionButton = (TextView) convertView.findViewById(R.id.course_item_take_button);
                    convertView.setTag(holder);
                } else {
                    holder = (TaskCourseViewHolder) convertView.getTag();
                }
                final AEBTaskCourseEntity item = (AEBTaskCourseEntity) getItem(position);
                // The cover image path is appended to a fixed image host. The placeholder shows
                // while loading and on error, and fit with centerCrop scales the image to the
                // view.
                PicassoHelper.getPicasso().load("http://images.example/EBeauty" + item.getPicUrl()).placeholder(R.drawable.placeholder_big).error(R.drawable.placeholder_big).fit().centerCrop().into(holder.coverImage);
                // Visibility and button state are set on every bind because recycled rows keep
                // whatever the previous item left.
                holder.statusIcon.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressText.setVisibility(View.VISIBLE);
                holder.courseName.setText(item.getCourseName());
                holder.teacherName.setText(UiUtil.teacherLabel(item.getTeacher()));
                // Progress is rounded to a whole number and kept as a Double. For example, 42.6
                // gives 43.0, shown as 43.0% with the bar at 43; null gives 0.0%.
                Double progress = item.getProgress() == null ? 0 : (double) Math.round(item.getProgress());
                holder.progressText.setText(progress + "%");
                holder.progressBar.setProgress(progress.intValue());
                // Missing question or answer counts are shown as 0.
                String questionCountStr = item.getCnt4Questions() != null ? item.getCnt4Questions().toString() : "0";
                String answerCountStr = item.getCnt4Answers() != null ? item.getCnt4Answers().toString() : "0";
                holder.questionCount.setText(questionCountStr);
                holder.answerCount.setText(answerCountStr);

                // The exam button turns green and opens the exam screen only for items that have
                // an exam and are not offline exams. Otherwise it is gray and made unclickable.
                if (item.getType() != AEBTaskCourseEntity.OFFLINE_EXAM_TYPE && item.getHasExam()) {
                    ViewUtils.setBackgroundCompat(holder.actionButton, ViewUtils.getDrawableCompat(getActivity(), R.drawable.shape_button_green));
                    holder.actionButton.setTextColor(getResources().getColor(R.color.white));
                    holder.actionButton.setClickable(true);
                    holder.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item != null) {
                                Intent intent = new Intent(getActivity(), ExamPagerActivity.class);
                                // Tells the exam screen which course product to load.
                                intent.putExtra("courseProductId", item.getCourseProductId());
                                TaskCourseFragment.this.startActivity(intent);
                            }
                        }
                    });
                } else {
                    ViewUtils.setBackgroundCompat(holder.actionButton, ViewUtils.getDrawableCompat(getActivity(), R.drawable.shape_button_gray));
                    holder.actionButton.setTextColor(getResources().getColor(R.color.button_gray_text));
                    holder.actionButton.setClickable(false);
                }

                // Routes by payment state: paid items open their screen directly, unpaid items
                // first go through a pay request for the task, and without a task only a toast is
                // shown.
                holder.actionArea.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (item.getIsPaied()) {
                            // Courses open the product detail with hasBought set, online exams
                            // open the exam screen, and offline exams open the study guide by its
                            // URL. Any other type does nothing.
                            if (item.getType() == AEBTaskCourseEntity.COURSE_TYPE) {
                                Intent intent = new Intent(getActivity(), DemandCourseProductDetailActivity.class);
                                intent.putExtra("courseProductId", item.getCourseProductId());
                                intent.putExtra("hasBought", true);
                                TaskCourseFragment.this.startActivity(intent);
                            } else if (item.getType() == AEBTaskCourseEntity.ONLINE_EXAM_TYPE) {
                                Intent intent = new Intent(getActivity(), ExamPagerActivity.class);
                                intent.putExtra("courseProductId", item.getCourseProductId());
                                TaskCourseFragment.this.startActivity(intent);
                            } else if (item.getType() == AEBTaskCourseEntity.OFFLINE_EXAM_TYPE) {
                                Intent intent = new Intent(getActivity(), StudyGuideActivity.class);
                                intent.putExtra("guideUrl", item.getGuideUrl());
                                TaskCourseFragment.this.startActivity(intent);
                            }
                        } else if (task != null) {
                            // Converts the course product id to Long for the request, which also
                            // carries the task id and the current member id.
                            Pay4CourseRequest pay4CourseRequest = new Pay4CourseRequest(task.getId(), Long.valueOf(item.getCourseProductId()), EBApplication.getInstance().getMemberId());
                            getSpiceManager().execute(pay4CourseRequest, "pay4Course", -1L, new ApiRequestListener(getActivity()) {
                                @Override
                                public void onRequestFailure(SpiceException e) {
                                    // A failed pay request shows the pay error string and opens no
                                    // screen.
                                    ToastUtil.show(TaskCourseFragment.this.getContext(), TaskCourseFragment.this.getString(R.string.pay_task_course_error), 2000);
                                }

                                @Override
                                public void handleSuccess(Object o) {
                                    // After payment succeeds, routing is the same as for paid
                                    // items above.
                                    if (item.getType() == AEBTaskCourseEntity.COURSE_TYPE) {
                                        Intent intent = new Intent(TaskCourseFragment.this.getActivity(), DemandCourseProductDetailActivity.class);
                                        intent.putExtra("courseProductId", item.getCourseProductId());
                                        intent.putExtra("hasBought", true);
                                        TaskCourseFragment.this.startActivity(intent);
                                    } else if (item.getType() == AEBTaskCourseEntity.ONLINE_EXAM_TYPE) {
                                        Intent intent = new Intent(TaskCourseFragment.this.getActivity(), ExamPagerActivity.class);
                                        intent.putExtra("courseProductId", item.getCourseProductId());
                                        TaskCourseFragment.this.startActivity(intent);
                                    } else if (item.getType() == AEBTaskCourseEntity.OFFLINE_EXAM_TYPE) {
                                        Intent intent = new Intent(TaskCourseFragment.this.getActivity(), StudyGuideActivity.class);
                                        intent.putExtra("guideUrl", item.getGuideUrl());
                                        TaskCourseFragment.this.startActivity(intent);
                                    }
                                }
                            });
                        } else {
                            ToastUtil.show(getContext(), "任务信息为空", 2000);
                        }
                    }
                });
                return convertView;
            }
        };
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Only delegates: task needs no saving because it is restored from the arguments bundle.
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home button closes the host activity rather than popping the fragment; other items
        // go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


}

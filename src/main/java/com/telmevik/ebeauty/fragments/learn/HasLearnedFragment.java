/*
 * Shows the logged-in member's learned course enrollments in a pull-to-refresh list, fetched from
 * the server in pages of 20. Pulling down, or a USER_CHANGE or BuyCourse broadcast, resets to page
 * 1 and replaces the list. Pulling up asks for the next page and appends it; pageIndex advances
 * only when a non-empty page arrives. Each row shows the cover, counts, exam score and rating, and
 * tapping its rating text opens a rating dialog that submits the rating when dismissed. Tapping a
 * row opens a detail activity chosen by course type. The receiver lives from onCreate to
 * onDestroy, and rootView is kept so later onCreateView calls reuse it.
 */
package com.telmevik.ebeauty.fragments.learn;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.sundeinfo.vellatia.pullrefresh.Mode;
import com.sundeinfo.vellatia.pullrefresh.OnRefreshListener;
import com.sundeinfo.vellatia.pullrefresh.PullToRefreshListView;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.base.BaseFragment;
import com.telmevik.ebeauty.entity.AEBCourseEnrollment;
import com.telmevik.ebeauty.entity.AEBCourseProduct;
import com.telmevik.ebeauty.network.serviceimpl.EvaluateCourseRequest;
import com.telmevik.ebeauty.network.serviceimpl.HasLearnedEnrollmentsRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.network.util.PicassoHelper;
import com.telmevik.ebeauty.ui.activity.BroadcastCourseProductDetailActivity;
import com.telmevik.ebeauty.ui.activity.DemandCourseProductDetailActivity;
import com.telmevik.ebeauty.ui.activity.OfflineCourseProductDetailActivity;
import com.telmevik.ebeauty.ui.activity.SelectCourseActivity;
import com.telmevik.ebeauty.util.ToastUtil;
import com.telmevik.ebeauty.util.UiUtil;
import com.telmevik.ebeauty.widgets.EBImageView;

import java.util.ArrayList;
import java.util.List;

public class HasLearnedFragment extends BaseFragment {
    /**
     * Built once and returned unchanged by later onCreateView calls, so the list, listeners and
     * loaded rows survive view recreation.
     */
    private View rootView;
    PullToRefreshListView listView;
    BaseAdapter adapter;
    /**
     * Stays null until the first successful load. onCreateView treats null as "never loaded", and
     * the adapter treats it as zero rows.
     */
    List<AEBCourseEnrollment> enrollments;
    /**
     * The last page merged into the list. It is 1 after a refresh, and a pull-up requests
     * pageIndex + 1.
     */
    Integer pageIndex = 1;
    final Integer pageSize = 20;
    View loadingView;

    /**
     * Both actions lead to the same full reload from page 1.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals("com.telmevik.ebeauty.BuyCourse")){
                refresh();
            }

            if (action.equals("com.telmevik.ebeauty.USER_CHANGE")){
                refresh();
            }

        }
    };

    /**
     * Fetches one page for the current member. isRefresh decides whether the page replaces the
     * list or is appended to it, and whether an empty page shows the empty state or a "no more"
     * toast.
     */
    void loadEnrollments(Integer pageIndex,Integer pageSize, final Boolean isRefresh) {

        // 没有登录的情况
        if (EBApplication.getInstance().getMemberId() == null || EBApplication.getInstance().getMemberId() == 0) {
            listView.onRefreshComplete();
            loadingView.setVisibility(View.GONE);
            if (enrollments != null) {
                enrollments.clear();
                adapter.notifyDataSetChanged();
            }
            showEmptyState();

            return;
        }

        HasLearnedEnrollmentsRequest request1 = new HasLearnedEnrollmentsRequest(pageIndex,pageSize, EBApplication.getInstance().getMemberId());
        // Runs through RoboSpice with the fixed cache key "Enrollments4HasLearned" and an expiry
        // of -1.
        getSpiceManager().execute(request1, "Enrollments4HasLearned", -1L,new ApiRequestListener(getActivity()) {
            @Override
            public void handleError(int errorCode, String errorMsg) {
                // On an API error only the indicators are reset; the rows and pageIndex stay as
                // they were.
                super.handleError(errorCode,errorMsg);
                loadingView.setVisibility(View.GONE);
                listView.onRefreshComplete();
            }

            @Override
            public void handleSuccess(Object o) {
                List<AEBCourseEnrollment> result = (List<AEBCourseEnrollment>) o;

                loadingView.setVisibility(View.GONE);

                //--------停止刷新--------------
                listView.onRefreshComplete();

                // The list is created on the first successful response, so null keeps meaning
                // "never loaded" until then.
                if (enrollments == null) {
                    enrollments = new ArrayList<>();
                }

                // --------检查空状态-------------
                if (isRefresh && result.size() == 0) {
                    showEmptyState();
                } else {
                    hideEmptyState();
                    listView.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING);

                }
                // 根据是否是下拉还是上拉操作，来进行本地数据的处理
                if (isRefresh == true) {
                    // A refresh clears the list first, so page 1 replaces whatever was shown.
                    enrollments.clear();

                } else {
                    // An empty pull-up page shows the "没有更多了" toast and returns before pageIndex
                    // changes, so the next pull-up asks for the same page again.
                    if (result == null || result.size() <= 0) {
                        ToastUtil.show(HasLearnedFragment.this.getContext(),"没有更多了", 2000);
                        return;
                    }
                    // For example, with pageIndex 1 a pull-up requests page 2; when rows arrive
                    // pageIndex becomes 2, so the next pull-up requests page 3.
                    HasLearnedFragment.this.pageIndex++;
                }

                enrollments.addAll(result);

                adapter.notifyDataSetChanged();
                Log.e("HasLearned",""+String.valueOf(HasLearnedFragment.this.pageIndex));

            }
            @Override
            public void onRequestFailure(SpiceException spiceException) {

                // A failed request hides loading, stops the refresh animation and toasts the
                // exception text.
                loadingView.setVisibility(View.GONE);

                //------停止刷新--------
                listView.onRefreshComplete();

                // 失败时pageIndex未曾增加，保持不变

                //-----隐藏loading-----
                loadingView.setVisibility(View.GONE);
                ToastUtil.show(HasLearnedFragment.this.getContext(),spiceException.toString(),2000);
            }
        });

    }

    /**
     * Resets pageIndex before loading, so after a refresh a pull-up continues from page 2.
     */
    void refresh() {
        pageIndex = 1;
        loadEnrollments(pageIndex,pageSize,true);
    }

    /**
     * Looks up the empty-state views on every call and sets the course image and text. The button
     * is hidden, but it still gets a listener that would open SelectCourseActivity.
     */
    public  void showEmptyState(){
        LinearLayout layout = (LinearLayout)rootView.findViewById(R.id.emptyState_layout);
        layout.setVisibility(View.VISIBLE);
        ImageView imgView = (ImageView)rootView.findViewById(R.id.emptyState_img);
        imgView.setImageResource(R.drawable.empty_course);
        imgView.setVisibility(View.VISIBLE);
        TextView textView = (TextView)rootView.findViewById(R.id.emptyState_indicateText);
        textView.setText(getText(R.string.emptyState_course));
        Button button = (Button)rootView.findViewById(R.id.emptyState_button);
        button.setVisibility(View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SelectCourseActivity.class);
                startActivity(intent);

            }
        });
    }

    public void hideEmptyState(){
        LinearLayout layout = (LinearLayout)rootView.findViewById(R.id.emptyState_layout);
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered on the hosting activity here and unregistered in onDestroy, so the receiver
        // lasts for the whole fragment lifetime.
        IntentFilter intentFilter = new IntentFilter("com.telmevik.ebeauty.USER_CHANGE");
        intentFilter.addAction("com.telmevik.ebeauty.BuyCourse");
        getActivity().registerReceiver(receiver,intentFilter);

        // Reads enrollments directly, so after changing that list a notifyDataSetChanged call is
        // enough to redraw.
        adapter = new BaseAdapter() {

            @Override
            public int getCount() {
                if (enrollments == null) {
                    return 0;
                } else {
                    return enrollments.size();
                }
            }

            @Override
            public Object getItem(int position) {
                if (enrollments == null) {
                    return null;
                } else {
                    return enrollments.get(position);
                }
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                // Rows are inflated and their child views looked up only when no recycled view is
                // offered. The lookups are cached in the tag as a holder, and recycled rows reuse
                // that holder.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_learned,parent,false);
                    CourseRatingViewHolder holder = new CourseRatingViewHolder();
                    holder.coverView = (EBImageView)convertView.findViewById(R.id.thumbnailImg);
                    holder.typeIcon = (ImageView)convertView.findViewById(R.id.playIcon);
                    holder.nameText = (TextView)convertView.findViewById(R.id.course_title);
                    holder.teacherText = (TextView)convertView.findViewById(R.id.teacherName);
                    holder.startTimeText = (TextView)convertView.findViewById(R.id.publishTime);
                    holder.ratingBar = (RatingBar)convertView.findViewById(R.id.ratingBar);
                    holder.questionCountText = (TextView)convertView.findViewById(R.id.questionCount);
                    holder.answerCountText = (TextView)convertView.findViewById(R.id.answerCount);
                    holder.ratingText = (TextView)convertView.findViewById(R.id.studyProgressText);
                    holder.detailButton = (TextView)convertView.findViewById(R.id.continueButton);

                    convertView.setTag(holder);
                }
                final CourseRatingViewHolder holder = (CourseRatingViewHolder)convertView.getTag();
                final AEBCourseEnrollment item = (AEBCourseEnrollment)getItem(position);

                // 设置控件的属性
                PicassoHelper.getPicasso()
                        .load("http://app.example/EBeauty" + item.getCourseProduct().getPicUrl())
                        .placeholder(R.drawable.course_default_pic)
                        .error(R.drawable.course_default_pic)
                        .fit()
                        .centerCrop()
                        .into(holder.coverView);

                // Type 1 shows the play icon and hides the start time; every other type does the
                // reverse. Both are set on each bind because rows are recycled.
                holder.typeIcon.setVisibility(item.getCourseProduct().getType().intValue() == 1 ? View.VISIBLE : View.GONE);
                holder.startTimeText.setVisibility(item.getCourseProduct().getType().intValue() == 1 ? View.GONE : View.VISIBLE);

                holder.nameText.setText("" + item.getCourseProduct().getName());
                holder.teacherText.setText(UiUtil.teacherLabel(item.getCourseProduct().getTeacher().getName()));

                if (item.getCourseProduct().getType().intValue() != 1){
                    holder.startTimeText.setText(item.getCourseProduct().getStartTime());
                }

                // A null question or answer count is shown as "0".
                String question_count = item.getCourseProduct().getCnt4Questions() == null ? "0" : item.getCourseProduct().getCnt4Questions().toString();
                String answer_count = item.getCourseProduct().getCnt4Answers() == null ? "0" : item.getCourseProduct().getCnt4Answers().toString();
                // The exam score is rounded and given the "分" suffix, so 87.6 becomes "88分"; a
                // null score gives empty text.
                String learn_progress = item.getExamScore() == null ? "" : String.valueOf(Math.round(item.getExamScore()))+"分";

                holder.questionCountText.setText(question_count);
                holder.answerCountText.setText(answer_count);

                // The bar shows the integer part of evaluate, so 3.7 shows as 3 stars. It is not
                // clickable once the course has been evaluated.
                holder.ratingBar.setRating(item.getEvaluate().intValue());
                holder.ratingBar.setClickable(item.getIsEvaluated() == true ? false : true);
                holder.detailButton.setText(learn_progress);
                // The listener is replaced on each bind, so it always captures this position's
                // item and holder.
                holder.ratingText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        View iview = LayoutInflater.from(getActivity()).inflate(R.layout.popup_evaluate,null);
                        final RatingBar ratingBar = (RatingBar)iview.findViewById(R.id.rating);

                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // No title and a transparent background, so only the popup_evaluate layout
                        // is visible.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        // The rating is sent whenever the dialog is dismissed, including by back
                        // press. The star value is truncated to an int, so 4.5 is sent as 4.
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                                // 在此处进行产品评价
                                EvaluateCourseRequest request2 = new EvaluateCourseRequest(item.getCourseProduct().getId(), EBApplication.getInstance().getMemberId(), (int)ratingBar.getRating());
                                getSpiceManager().execute(request2, "", -1L, new ApiRequestListener(getActivity()) {
                                    @Override
                                    public void handleSuccess(Object result) {
                                        // The response is cast to Double and shown on the row's
                                        // rating bar.
                                        holder.ratingBar.setRating(((Double) result).floatValue());

                                    }
                                });


                            }
                        });
                        dialog.setContentView(iview);
                        dialog.show();

                    }

                });

                return convertView;
            }

        };

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Returns the view built earlier, so the list keeps its adapter, listeners and loaded
        // rows.
        if (rootView != null){
            return rootView;
        }

        rootView = inflater.inflate(R.layout.fragment_listview_has_learn, container, false);
        listView = (PullToRefreshListView)rootView.findViewById(R.id.course_listview);
        // 为listview设置适配器
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                AEBCourseEnrollment cp = (AEBCourseEnrollment)parent.getAdapter().getItem(position);
                AEBCourseProduct course = cp.getCourseProduct();
                // Course types 1, 2 and 3 open the on-demand, live and offline detail screens,
                // each with courseProductId and hasBought extras. A null course or any other type
                // does nothing.
                if (course != null){
                    if (course.getType().equals(1)){
                        // 点播
                        Intent intent = new Intent(getActivity(),DemandCourseProductDetailActivity.class);
                        intent.putExtra("courseProductId",course.getId());
                        intent.putExtra("hasBought",course.getHasBought());
                        startActivity(intent);
                    }
                    if (course.getType().equals(2)){
                        // 直播
                        Intent intent = new Intent(getActivity(),BroadcastCourseProductDetailActivity.class);
                        intent.putExtra("courseProductId",course.getId());
                        intent.putExtra("hasBought",course.getHasBought());
                        startActivity(intent);
                    }
                    if (course.getType().equals(3)){
                        // 面授
                        Intent intent = new Intent(getActivity(),OfflineCourseProductDetailActivity.class);
                        intent.putExtra("courseProductId",course.getId());
                        intent.putExtra("hasBought",course.getHasBought());
                        startActivity(intent);
                    }
                }
            }
        });
        // 启用上拉和下拉
        listView.setMode(Mode.BOTH);
        // 为listview设置refresh listener
        listView.setOnRefreshListener(new OnRefreshListener<ListView>() {


            @Override
            public void onPullUpToRefresh() {
                // Asks for the next page without changing pageIndex; only a non-empty success
                // advances it.
                loadEnrollments(HasLearnedFragment.this.pageIndex +1,HasLearnedFragment.this.pageSize,false);

            }

            @Override
            public void onPullDownToRefresh() {
                refresh();

            }
        });

        loadingView = rootView.findViewById(R.id.view_loading);

        // first load data
        if (enrollments == null){
            loadingView.setVisibility(View.VISIBLE);
            refresh();
        }else {
            loadingView.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing extra is saved, so pageIndex and the rows are not put into the bundle.
        super.onSaveInstanceState(outState);
    }
}

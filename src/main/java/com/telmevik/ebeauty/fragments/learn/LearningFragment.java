/*
 * Lists the logged-in member's course enrollments in a pull-to-refresh list, fetched 20 per page
 * by a network request run through the spice manager. onCreate registers a receiver for the
 * user-change and course-bought broadcasts and builds the adapter, which onCreateView then
 * attaches before starting the first refresh. Pulling down calls refresh, which resets the page to
 * 1 and replaces the rows. Pulling up requests the next page and appends it. The enrollments list
 * is shared with the adapter and is changed only inside loadEnrollments and its callbacks. Rows,
 * row clicks and buttons branch on the course product type (1, 2 or 3) to choose visible fields
 * and which detail screen to open.
 */
package com.telmevik.ebeauty.fragments.learn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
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
import com.telmevik.ebeauty.network.serviceimpl.LearningEnrollmentsRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.network.util.PicassoHelper;
import com.telmevik.ebeauty.ui.activity.BroadcastCourseProductDetailActivity;
import com.telmevik.ebeauty.ui.activity.DemandCourseProductDetailActivity;
import com.telmevik.ebeauty.ui.activity.ExamPagerActivity;
import com.telmevik.ebeauty.ui.activity.OfflineCourseProductDetailActivity;
import com.telmevik.ebeauty.ui.activity.SelectCourseActivity;
import com.telmevik.ebeauty.util.ToastUtil;
import com.telmevik.ebeauty.util.UiUtil;
import com.telmevik.ebeauty.widgets.EBImageView;

import java.util.ArrayList;
import java.util.List;

public class LearningFragment extends BaseFragment {
   PullToRefreshListView listView;
   BaseAdapter adapter;
   /**
    * Stays null until the first successful load or the first logged-out load; the adapter treats
    * null as zero rows.
    */
   List<AEBCourseEnrollment> enrollments;
   private View rootView;
   /**
    * Last page whose rows were appended. refresh() resets it to 1. A successful non-empty append
    * raises it by one, and a failed request leaves it as it is.
    */
   Integer page = Integer.valueOf(1);
   /**
    * Sent as the page size with every request, for both refresh and append.
    */
   final Integer pageSize = Integer.valueOf(20);
   /**
    * Actually the loading view (R.id.loadView): it is shown when the layout is built and hidden
    * when any request completes, fails or is skipped.
    */
   View emptyView;
   /**
    * Registered on the activity in onCreate and unregistered in onDestroy; either broadcast action
    * reloads the list from page 1.
    */
   private BroadcastReceiver receiver = new BroadcastReceiver() {
      public final void onReceive(Context context, Intent intent) {
         String action = intent.getAction();
         // The two checks are independent and both call refresh, so an action that matches neither
         // does nothing.
         if(action.equals("com.telmevik.ebeauty.BuyCourse")) {
            LearningFragment.this.refresh();
         }

         if(action.equals("com.telmevik.ebeauty.USER_CHANGE")) {
            LearningFragment.this.refresh();
         }

      }
   };

   /**
    * Fetches one page for the current member; isRefresh true replaces all rows, false appends
    * them. A null or zero member id skips the request and shows the empty state instead.
    */
   final void loadEnrollments(Integer pageIndex, Integer size, final Boolean isRefresh) {
      if(EBApplication.getInstance().getMemberId() != null && EBApplication.getInstance().getMemberId().longValue() != 0L) {
         LearningEnrollmentsRequest request = new LearningEnrollmentsRequest(pageIndex, size, EBApplication.getInstance().getMemberId());
         // The request is executed under the fixed cache key "Enrollments4Learning", so every page
         // and every refresh share that key.
         this.getSpiceManager().execute(request, "Enrollments4Learning", -1L, new ApiRequestListener(this.getActivity()) {
            // Server-reported error: the base listener handles the message, and neither the rows
            // nor the page counter change.
            public final void handleError(int code, String message) {
               super.handleError(code, message);
               LearningFragment.this.emptyView.setVisibility(View.GONE);
               LearningFragment.this.listView.onRefreshComplete();
            }

            // The result is cast to a raw List and its elements are added as enrollments without
            // checking them.
            public final void handleSuccess(Object result) {
               List list = (List)result;
               // The refresh animation is stopped before any branch, so it also stops on the early
               // return for an empty appended page.
               LearningFragment.this.listView.onRefreshComplete();
               LearningFragment.this.emptyView.setVisibility(View.GONE);
               if(LearningFragment.this.enrollments == null) {
                  LearningFragment.this.enrollments = new ArrayList();
               }

               // The empty state is shown only when a refresh returns no rows; an empty appended
               // page leaves the existing rows and panel as they are.
               if(isRefresh.booleanValue() && (list == null || list.size() == 0)) {
                  LearningFragment.this.showEmptyState();
               } else {
                  LearningFragment.this.hideEmptyState();
                  LearningFragment.this.listView.setShowDividers(7);
               }

               // A refresh clears the old rows before adding the new ones. An append that gets
               // nothing shows a "no more" toast and returns before the page counter or the
               // adapter is touched.
               if(isRefresh.booleanValue()) {
                  LearningFragment.this.enrollments.clear();
               } else {
                  if(list == null || list.size() <= 0) {
                     ToastUtil.show(LearningFragment.this.getContext(), "没有更多了", 2000);
                     return;
                  }

                  // Worked example: refresh sets page to 1, a pull-up asks for 2, and success
                  // makes page 2, so the next pull-up asks for 3. If the request for page 2 fails,
                  // page stays 1 and the next pull-up asks for 2 again.
                  LearningFragment.this.page = Integer.valueOf(LearningFragment.this.page.intValue() + 1);
               }

               // A null list on refresh still clears the rows and shows the empty state; there is
               // nothing to add.
               if(list != null) LearningFragment.this.enrollments.addAll(list);
               LearningFragment.this.adapter.notifyDataSetChanged();
               // Logs the current page at error level after every successful load, including
               // refreshes.
               Log.e("HasLearned", String.valueOf(LearningFragment.this.page));
            }

            // Transport-level failure: the exception text is shown in a toast, and the rows and
            // page counter are left unchanged.
            public final void onRequestFailure(SpiceException exception) {
               LearningFragment.this.emptyView.setVisibility(View.GONE);
               LearningFragment.this.listView.onRefreshComplete();
               LearningFragment.this.emptyView.setVisibility(View.GONE);
               ToastUtil.show(LearningFragment.this.getContext(), exception.toString(), 2000);
            }
         });
      } else {
         // No logged-in user: nothing to load
         this.listView.onRefreshComplete();
         // Rows loaded earlier are cleared, for example after a user-change broadcast, so they
         // don't stay visible when no member is logged in.
         this.emptyView.setVisibility(View.GONE);
         if(this.enrollments != null) {
            this.enrollments.clear();
            this.adapter.notifyDataSetChanged();
         }
         this.showEmptyState();
      }
   }

   /**
    * Resetting page before the call means a later pull-up asks for page 2 even if this refresh
    * fails.
    */
   final void refresh() {
      this.page = Integer.valueOf(1);
      this.loadEnrollments(this.page, this.pageSize, Boolean.valueOf(true));
   }

   /**
    * Reads views from rootView, so it needs onCreateView to have run. Each call fills the shared
    * empty layout with the learning image and text and points its button at the course-selection
    * screen.
    */
   public final void showEmptyState() {
      this.rootView.findViewById(R.id.empty_layout).setVisibility(View.VISIBLE);
      ImageView emptyImage = (ImageView)this.rootView.findViewById(R.id.empty_iconImageView);
      emptyImage.setImageResource(R.drawable.learning_empty_image);
      emptyImage.setVisibility(View.VISIBLE);
      ((TextView)this.rootView.findViewById(R.id.empty_textview)).setText(this.getText(R.string.learning_empty_text));
      Button selectButton = (Button)this.rootView.findViewById(R.id.empty_button);
      selectButton.setVisibility(View.VISIBLE);
      selectButton.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View view) {
            Intent intent = new Intent(LearningFragment.this.getActivity(), SelectCourseActivity.class);
            LearningFragment.this.startActivity(intent);
         }
      });
   }

   /**
    * Hides only the empty panel; the list itself is not shown or hidden here.
    */
   public final void hideEmptyState() {
      this.rootView.findViewById(R.id.empty_layout).setVisibility(View.GONE);
   }

   /**
    * The adapter must exist before onCreateView, which attaches it to the list, so it is built
    * here.
    */
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      IntentFilter filter = new IntentFilter("com.telmevik.ebeauty.USER_CHANGE");
      filter.addAction("com.telmevik.ebeauty.BuyCourse");
      this.getActivity().registerReceiver(this.receiver, filter);
      this.adapter = new BaseAdapter() {
         public final int getCount() {
            // Before the first successful load the list is null, and the ListView shows zero rows.
            return LearningFragment.this.enrollments == null?0:LearningFragment.this.enrollments.size();
         }

         public final Object getItem(int position) {
            return LearningFragment.this.enrollments == null?null:LearningFragment.this.enrollments.get(position);
         }

         public final long getItemId(int position) {
            // Row ids are positions, so an id changes whenever rows are cleared or reordered.
            return (long)position;
         }

         // Standard holder pattern: a recycled convertView already carries its CourseViewHolder in
         // its tag.
         public final View getView(int position, View convertView, ViewGroup parent) {
            CourseViewHolder holder;
            // Inflation and the findViewById lookups happen only for new rows; setTag keeps the
            // holder for later binds.
            if(convertView == null) {
               convertView = LayoutInflater.from(LearningFragment.this.getActivity()).inflate(R.layout.list_item_learning, parent, false);
               holder = new CourseViewHolder();
               holder.coverView = (EBImageView)convertView.findViewById(R.id.holder_course_img);
               holder.demandIcon = (ImageView)convertView.findViewById(R.id.holder_play_img);
               holder.nameText = (TextView)convertView.findViewById(R.id.holder_course_name);
               holder.teacherText = (TextView)convertView.findViewById(R.id.holder_course_teacher);
               holder.startTimeText = (TextView)convertView.findViewById(R.id.holder_start_time);
               holder.questionCountText = (TextView)convertView.findViewById(R.id.holder_cnt4q);
               holder.answerCountText = (TextView)convertView.findViewById(R.id.holder_cnt4a);
               holder.progressText = (TextView)convertView.findViewById(R.id.holder_percent);
               holder.progressBar = (ProgressBar)convertView.findViewById(R.id.holder_progress_bar);
               holder.detailButton = (TextView)convertView.findViewById(R.id.holder_study_btn);
               holder.examButton = (TextView)convertView.findViewById(R.id.holder_exam_btn);
               convertView.setTag(holder);
            }

            holder = (CourseViewHolder)convertView.getTag();
            final AEBCourseEnrollment item = (AEBCourseEnrollment)this.getItem(position);
            // The cover URL is a fixed base plus the product's picUrl. The course cover drawable
            // is used both while loading and when loading fails, and the image is scaled to fill
            // the view and cropped.
            PicassoHelper.getPicasso().load("http://app.courses.example/EBeauty" + item.getCourseProduct().getPicUrl()).placeholder(R.drawable.learning_course_cover).error(R.drawable.learning_course_cover).fit().centerCrop().into(holder.coverView);
            ImageView demandIcon = holder.demandIcon;
            byte iconVisibility;
            // Type 1 rows show the play icon, progress bar and percentage and hide the start time;
            // every other type shows the start time and hides the other three. For example, a type
            // 2 row shows its start time and no progress bar.
            if(item.getCourseProduct().getType().intValue() == 1) {
               iconVisibility = View.VISIBLE;
            } else {
               iconVisibility = View.GONE;
            }

            demandIcon.setVisibility(iconVisibility);
            holder.progressBar.setVisibility(item.getCourseProduct().getType().intValue() == 1?View.VISIBLE:View.GONE);
            holder.progressText.setVisibility(item.getCourseProduct().getType().intValue() == 1?View.VISIBLE:View.GONE);
            TextView startTimeText = holder.startTimeText;
            byte startTimeVisibility;
            if(item.getCourseProduct().getType().intValue() == 1) {
               startTimeVisibility = View.GONE;
            } else {
               startTimeVisibility = View.VISIBLE;
            }

            startTimeText.setVisibility(startTimeVisibility);
            // Concatenating with "" shows the text "null" when the name is null instead of
            // throwing.
            holder.nameText.setText("" + item.getCourseProduct().getName());
            holder.teacherText.setText(UiUtil.teacherLabel(item.getCourseProduct().getTeacher().getName()));
            // The percentage text is written only when progress is above 0; otherwise it is
            // cleared, so a recycled row does not keep the previous course's percentage.
            if(item.getCourseProduct().getType().intValue() == 1) {
               // Worked example: progress 45 sets the bar to 45 and the text to "45%", while
               // progress 0 sets the bar to 0 and empties the text.
               holder.progressBar.setProgress(item.getCourseProgress().intValue());
               if(item.getCourseProgress().intValue() > 0) {
                  holder.progressText.setVisibility(View.VISIBLE);
                  holder.progressText.setText(item.getCourseProgress().intValue() + "%");
                  holder.progressBar.setProgress(item.getCourseProgress().intValue());
               } else {
                  holder.progressText.setText("");
               }
            } else {
               item.getCourseProduct().getType().intValue();
               // Non-type-1 rows show the product's start time string as it is.
               holder.startTimeText.setText(item.getCourseProduct().getStartTime());
            }

            String questionCount;
            // Missing question or answer counts are shown as "0".
            if(item.getCourseProduct().getCnt4Questions() != null) {
               questionCount = item.getCourseProduct().getCnt4Questions().toString();
            } else {
               questionCount = "0";
            }

            String answerCount;
            if(item.getCourseProduct().getCnt4Answers() != null) {
               answerCount = item.getCourseProduct().getCnt4Answers().toString();
            } else {
               answerCount = "0";
            }

            holder.questionCountText.setText(questionCount);
            holder.answerCountText.setText(answerCount);
            // Listeners are set again on every bind, so a recycled row's buttons act on the
            // current item. A product of a type other than 1, 2 or 3 opens nothing. Each detail
            // screen gets the product id and its bought flag.
            holder.detailButton.setOnClickListener(new View.OnClickListener() {
               public final void onClick(View view) {
                  AEBCourseProduct product = item.getCourseProduct();
                  if(product != null) {
                     if(product.getType().equals(Integer.valueOf(1))) {
                        Intent intent = new Intent(LearningFragment.this.getActivity(), DemandCourseProductDetailActivity.class);
                        intent.putExtra("courseProductId", product.getId());
                        intent.putExtra("hasBought", product.getHasBought());
                        LearningFragment.this.startActivity(intent);
                     }

                     if(product.getType().equals(Integer.valueOf(2))) {
                        Intent intent = new Intent(LearningFragment.this.getActivity(), BroadcastCourseProductDetailActivity.class);
                        intent.putExtra("courseProductId", product.getId());
                        intent.putExtra("hasBought", product.getHasBought());
                        LearningFragment.this.startActivity(intent);
                     }

                     if(product.getType().equals(Integer.valueOf(3))) {
                        Intent intent = new Intent(LearningFragment.this.getActivity(), OfflineCourseProductDetailActivity.class);
                        intent.putExtra("courseProductId", product.getId());
                        intent.putExtra("hasBought", product.getHasBought());
                        LearningFragment.this.startActivity(intent);
                     }
                  }

               }
            });
            // Without an exam the button only shows a "no exam yet" toast; otherwise the exam
            // screen opens with just the product id.
            holder.examButton.setOnClickListener(new View.OnClickListener() {
               public final void onClick(View view) {
                  if(!item.getCourseProduct().getHasExam()) {
                     ToastUtil.show(LearningFragment.this.getContext(), "暂无考试。。。", 2000);
                  } else {
                     AEBCourseProduct product = item.getCourseProduct();
                     if(product != null) {
                        Intent intent = new Intent(LearningFragment.this.getActivity(), ExamPagerActivity.class);
                        intent.putExtra("courseProductId", product.getId());
                        LearningFragment.this.startActivity(intent);
                     }
                  }

               }
            });
            return convertView;
         }
      };
   }

   /**
    * The inflated root is kept in rootView, so a later call returns the same view without
    * rebuilding it or starting another load.
    */
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view;
      if(this.rootView != null) {
         view = this.rootView;
      } else {
         this.rootView = inflater.inflate(R.layout.fragment_learning, container, false);
         this.listView = (PullToRefreshListView)this.rootView.findViewById(R.id.pull_to_refresh_list);
         this.listView.setAdapter(this.adapter);
         ((ListView)this.listView.getRefreshableView()).setHeaderDividersEnabled(false);
         this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
               // The enrollment is read through the parent's adapter for the clicked position. It
               // opens the same type-based detail screens as the row's detail button.
               AEBCourseProduct product = ((AEBCourseEnrollment)parent.getAdapter().getItem(position)).getCourseProduct();
               if(product != null) {
                  if(product.getType().equals(Integer.valueOf(1))) {
                     Intent intent = new Intent(LearningFragment.this.getActivity(), DemandCourseProductDetailActivity.class);
                     intent.putExtra("courseProductId", product.getId());
                     intent.putExtra("hasBought", product.getHasBought());
                     LearningFragment.this.startActivity(intent);
                  }

                  if(product.getType().equals(Integer.valueOf(2))) {
                     Intent intent = new Intent(LearningFragment.this.getActivity(), BroadcastCourseProductDetailActivity.class);
                     intent.putExtra("courseProductId", product.getId());
                     intent.putExtra("hasBought", product.getHasBought());
                     LearningFragment.this.startActivity(intent);
                  }

                  if(product.getType().equals(Integer.valueOf(3))) {
                     Intent intent = new Intent(LearningFragment.this.getActivity(), OfflineCourseProductDetailActivity.class);
                     intent.putExtra("courseProductId", product.getId());
                     intent.putExtra("hasBought", product.getHasBought());
                     LearningFragment.this.startActivity(intent);
                  }
               }

            }
         });
         // Both directions are enabled: pull-down triggers refresh and pull-up loads the next
         // page.
         this.listView.setMode(Mode.BOTH);
         this.listView.setOnRefreshListener(new OnRefreshListener<ListView>() {
            public final void onPullDownToRefresh() {
               LearningFragment.this.refresh();
            }

            // Loads the next page; the page counter advances only once that page arrives
            public final void onPullUpToRefresh() {
               LearningFragment.this.loadEnrollments(Integer.valueOf(LearningFragment.this.page.intValue() + 1), LearningFragment.this.pageSize, Boolean.valueOf(false));
            }
         });
         // The loading view is made visible before the first refresh, and the request callbacks
         // hide it again.
         this.emptyView = this.rootView.findViewById(R.id.loadView);
         this.emptyView.setVisibility(View.VISIBLE);
         this.refresh();
         view = this.rootView;
      }

      return view;
   }

   /**
    * Pairs with the registration in onCreate; it uses getActivity, so it expects the fragment to
    * still be attached here.
    */
   public void onDestroy() {
      super.onDestroy();
      this.getActivity().unregisterReceiver(this.receiver);
   }

   public void onResume() {
      super.onResume();
   }

   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
   }
}

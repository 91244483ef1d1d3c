/*
 * Lists the courses the member teaches in a pull-to-refresh list, 20 per page; tapping a course
 * opens QAActivity for it. onCreate builds an adapter over the shared courses list, and
 * onCreateView attaches it, wires the item click and pull handlers, and starts the first load with
 * refresh(). loadCourses replaces the list on refresh or appends on load-more, and it moves the
 * page counter forward only when a load-more returns rows. The empty-state block is looked up in
 * rootView each time, so showEmpty and hideEmpty depend on onCreateView having run.
 */
package com.telmevik.ebeauty.fragments.me;

import android.content.Intent;
import android.os.Bundle;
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

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.sundeinfo.vellatia.pullrefresh.PullToRefreshListView;
import com.sundeinfo.vellatia.pullrefresh.Mode;
import com.sundeinfo.vellatia.pullrefresh.OnRefreshListener;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.entity.AEBCourseProduct;
import com.telmevik.ebeauty.fragments.BackupBaseFragment;
import com.telmevik.ebeauty.network.api.CourseProductListResult;
import com.telmevik.ebeauty.network.serviceimpl.TeachingCourseRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.network.util.PicassoHelper;
import com.telmevik.ebeauty.ui.activity.QAActivity;
import com.telmevik.ebeauty.util.ToastUtil;
import com.telmevik.ebeauty.util.UiUtil;
import com.telmevik.ebeauty.widgets.EBImageView;

import java.util.ArrayList;
import java.util.List;

public class MyTeachFragment extends BackupBaseFragment {
    PullToRefreshListView refreshListView;
    View progressView;
    /**
     * Stays null until the first successful load; the adapter reports zero rows while it is null.
     */
    List<AEBCourseProduct> courses;
    BaseAdapter adapter;
    private View rootView;
    /**
     * Last page merged into courses. refresh() sets it back to 1, and it goes up by one only after
     * a load-more that returns rows.
     */
    Integer page = 1;
    final Integer pageSize = 20;

    /**
     * The page parameter hides the field; the callback updates the counter through
     * MyTeachFragment.this.page.
     */
    void loadCourses(final Integer page, Integer pageSize, final Boolean isRefresh) {
        // Requests are made only for a non-null, non-zero member id. Otherwise it stops the
        // spinner and hides progress without showing the empty state.
        if (EBApplication.getInstance().getMemberId() != null
                && EBApplication.getInstance().getMemberId() != 0) {
            TeachingCourseRequest request = new TeachingCourseRequest(page, pageSize, EBApplication.getInstance().getMemberId());
            getSpiceManager().execute(request, "", -1L, new ApiRequestListener<List<AEBCourseProduct>, CourseProductListResult>(getActivity()) {
                @Override
                public void handleError(int code, String message) {
                    // Ends the pull spinner and leaves the current courses unchanged.
                    super.handleError(code, message);
                    refreshListView.onRefreshComplete();
                }

                @Override
                public void handleSuccess(List<AEBCourseProduct> aebCourseProducts) {
                    progressView.setVisibility(View.GONE);
                    refreshListView.onRefreshComplete();
                    // The empty block appears only when a refresh returns nothing; any other
                    // outcome hides it.
                    if (isRefresh && (aebCourseProducts == null || aebCourseProducts.size() == 0)) {
                        showEmpty();
                    } else {
                        hideEmpty();
                    }
                    if (courses == null)
                        courses = new ArrayList<>();
                    // A refresh clears the list, so page 1 replaces earlier results.
                    if (isRefresh) courses.clear();
                    else {
                        // An empty load-more shows a short toast and returns before the counter
                        // changes, so the next pull-up asks for the same page again.
                        if (aebCourseProducts == null || aebCourseProducts.size() <= 0) {
                            ToastUtil.show(getContext(), "没有更多了", 2000);
                            return;
                        } else {
                            MyTeachFragment.this.page = MyTeachFragment.this.page + 1;
                        }
                    }
                    // Guards against a null result on refresh, which still clears the list and
                    // redraws it empty.
                    if (aebCourseProducts != null) courses.addAll(aebCourseProducts);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onRequestFailure(SpiceException bigCouponSpiceException) {
                    // A transport failure hides both indicators and shows the exception text in a
                    // toast.
                    progressView.setVisibility(View.GONE);
                    refreshListView.onRefreshComplete();
                    ToastUtil.show(getContext(), bigCouponSpiceException.toString(), 2000);
                }
            });
        } else {
            refreshListView.onRefreshComplete();
            progressView.setVisibility(View.GONE);
        }
    }

    void refresh() {
        // Sets the counter back to 1 before loading, so later pull-ups continue from page 2.
        page = 1;
        loadCourses(page, pageSize, true);
    }


    @Override
    public int getTitle() {
        return R.string.my_teach;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so it is ready when onCreateView attaches it.
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                if (courses == null)
                    return 0;
                return courses.size();
            }

            @Override
            public Object getItem(int position) {
                if (courses == null)
                    return null;
                return courses.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Inflates the row and caches its child views in a holder stored as the tag, so
                // recycled rows skip the lookups.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getActivity()).inflate(R.layout.ebeauty_my_teach_item_layout, parent, false);
                    MemberCardHolder holder = new MemberCardHolder();
                    holder.image = (EBImageView) convertView.findViewById(R.id.teacher_image_view);
                    holder.courseName = (TextView) convertView.findViewById(R.id.course_name);
                    holder.teacherName = (TextView) convertView.findViewById(R.id.teacher_name_text_view);
                    holder.answerNum = (TextView) convertView.findViewById(R.id.answer_num);
                    holder.askNum = (TextView) convertView.findViewById(R.id.ask_num);
                    holder.contact = (TextView) convertView.findViewById(R.id.contact);
                    convertView.setTag(holder);
                }
                MemberCardHolder holder = (MemberCardHolder) convertView.getTag();
                AEBCourseProduct item = ((AEBCourseProduct) getItem(position));

                // The image path is the item's picUrl joined to a fixed base string. It is scaled
                // to fit and center-cropped, with default_course shown while loading and on error.
                PicassoHelper.getPicasso().load("http://app.backend.example/EBeauty" + item.getPicUrl())
                        .placeholder(R.drawable.default_course)
                        .error(R.drawable.default_course)
                        .fit()
                        .centerCrop()
                        .into(holder.image);
                item.getType();
                // Joining with "" turns the name into a String, so a null name shows the text
                // "null".
                holder.courseName.setText("" + item.getName());
                holder.teacherName.setText(UiUtil.teacherLabel(item.getTeacher().getName()));
                // A null answer or question count is shown as "0".
                String ansCount = item.getCnt4Answers() == null ? "0" : item.getCnt4Answers().toString();
                String quesCount = item.getCnt4Questions() == null ? "0" : item.getCnt4Questions().toString();
                holder.answerNum.setText(ansCount);
                holder.askNum.setText(quesCount);

                // Cleared on every bind so a recycled row never keeps an earlier contact text.
                holder.contact.setText("");

                return convertView;
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.my_teach_layout, container, false);
        refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.list_view);
        refreshListView.setAdapter(adapter);
        ListView listView = refreshListView.getRefreshableView();
        listView.setHeaderDividersEnabled(false);
        // Reads the clicked course from the AdapterView's own adapter at that position, then
        // passes its id and name to QAActivity as the extras courseProductId and courseName.
        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AEBCourseProduct item = (AEBCourseProduct) parent.getAdapter().getItem(position);
                Intent intent = new Intent(getActivity(), QAActivity.class);
                intent.putExtra("courseProductId", item.getId());
                intent.putExtra("courseName", item.getName());
                MyTeachFragment.this.startActivity(intent);
            }
        });
        // BOTH turns on pull-down, which calls refresh, and pull-up, which calls load-more.
        refreshListView.setMode(Mode.BOTH);
        refreshListView.setOnRefreshListener(new OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh() {
                refresh();
            }

            @Override
            public void onPullUpToRefresh() {
                // Asks for the page after the counter; the counter itself moves only in
                // handleSuccess when rows come back.
                loadCourses(page + 1, pageSize, false);
            }
        });
        progressView = rootView.findViewById(R.id.progress_view);
        // Shown until the first load ends; the success, failure and no-member paths hide it.
        progressView.setVisibility(View.VISIBLE);
        refresh();
        return rootView;
    }

    /**
     * Shows the shared empty block, hides its image and button, and sets its text to the
     * list-empty string.
     */
    public void showEmpty() {
        ((LinearLayout) rootView.findViewById(R.id.empty))
                .setVisibility(View.VISIBLE);
        ((ImageView) rootView.findViewById(R.id.empty_image))
                .setVisibility(View.GONE);

        ((TextView) rootView.findViewById(R.id.empty_text)).setText(getText(R.string.ebeauty_list_empty_text));
        ((Button) rootView.findViewById(R.id.empty_bt)).setVisibility(View.GONE);
    }

    /**
     * Hides only the outer empty block; the image, button and text changes made by showEmpty are
     * not undone.
     */
    public void hideEmpty() {
        ((LinearLayout) rootView.findViewById(R.id.empty))
                .setVisibility(View.GONE);
    }
}

/*
 * Shows one course series: a cover image, title and expandable description above a list of the
 * series' course products. onCreate reads the series id from the arguments and builds the list
 * adapter. onCreateView then inflates the layout, attaches that adapter and starts a network
 * request for the series. When the request succeeds, the header views are filled and the adapter's
 * data list is replaced. Tapping a row opens one of three detail activities, chosen by the
 * product's type.
 */
package com.telmevik.ebeauty.fragments.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.entity.AEBCourseProduct;
import com.telmevik.ebeauty.entity.AEBRecommendation;
import com.telmevik.ebeauty.fragments.BackupBaseFragment;
import com.telmevik.ebeauty.network.api.SerialCourseDetailResult;
import com.telmevik.ebeauty.network.serviceimpl.SerialCourseDetailRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.network.util.PicassoHelper;
import com.telmevik.ebeauty.ui.activity.BroadcastCourseProductDetailActivity;
import com.telmevik.ebeauty.ui.activity.DemandCourseProductDetailActivity;
import com.telmevik.ebeauty.ui.activity.OfflineCourseProductDetailActivity;
import com.telmevik.ebeauty.util.UiUtil;
import com.telmevik.ebeauty.widgets.EBImageView;
import com.telmevik.ebeauty.widgets.EBRatioImageView;

import java.util.ArrayList;
import java.util.List;

public class CourseDashboardFragment extends BackupBaseFragment {

    /**
     * Filled in onCreate from the "serialCourseId" argument and later sent with the detail
     * request.
     */
    private Long courseId;

    View rootView;

    /**
     * Stays null until the request succeeds, then is replaced by the server's product list. The
     * adapter reads this field directly, so each replacement needs a notifyDataSetChanged call.
     */
    List<AEBCourseProduct> products;

    /**
     * Created in onCreate, which runs before onCreateView, so it already exists when onCreateView
     * passes it to setAdapter.
     */
    BaseAdapter adapter;

    AEBRecommendation recommendation;

    private ListView productList;

    EBRatioImageView coverImage;

    TextView titleView;

    ExpandableTextView descriptionView;

    /**
     * Stores the id under "serialCourseId", the same key onCreate reads back. Passing a null Long
     * fails on unboxing for putLong.
     */
    public static CourseDashboardFragment newInstance(Long courseId) {
        final Bundle args = new Bundle();
        args.putLong("serialCourseId", courseId);

        final CourseDashboardFragment fragment = new CourseDashboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitle() {
        return R.string.title_course_serial_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bundle.getLong yields 0 when the key is absent, so a fragment built without newInstance
        // requests id 0.
        courseId = getArguments().getLong("serialCourseId");

        adapter = new BaseAdapter() {

            @Override
            public int getCount() {
                // Reports zero rows while products is still null, so the list shows empty until
                // the response arrives.
                return products == null ? 0 : products.size();
            }

            @Override
            public Object getItem(int position) {
                return products == null ? null : products.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Row ids are just positions and carry no product identity.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Child views are looked up only when a row is first inflated; the holder rides on
                // the view's tag so recycled rows reuse it.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getActivity())
                            .inflate(R.layout.course_item, parent, false);
                    CourseViewHolder holder = new CourseViewHolder();
                    holder.cover = (EBImageView) convertView.findViewById(R.id.course_product_image);
                    holder.icon = (ImageView) convertView.findViewById(R.id.course_product_icon);
                    holder.titleView = (TextView) convertView.findViewById(R.id.course_product_title);
                    holder.subtitleView = (TextView) convertView.findViewById(R.id.course_product_subtitle);
                    holder.priceView = (TextView) convertView.findViewById(R.id.course_product_price);
                    holder.badgeView = (TextView) convertView.findViewById(R.id.course_product_badge);
                    convertView.setTag(holder);
                }
                CourseViewHolder viewHolder = (CourseViewHolder)convertView.getTag();
                AEBCourseProduct current = (AEBCourseProduct) getItem(position);
                PicassoHelper.getPicasso().load("http://app.ebeauty.example/EBeauty" + current.getPicUrl()).into(viewHolder.cover);
                // Only type 1 shows the icon; INVISIBLE keeps its space, so titles line up across
                // types.
                viewHolder.icon.setVisibility(current.getType() == 1 ? View.VISIBLE : View.INVISIBLE);
                viewHolder.subtitleView.setText(UiUtil.teacherLabel(current.getTeacher().getName()));
                viewHolder.titleView.setText("" + current.getName());
                // Type 1 rows show the publish date in the price view, and all other types show
                // the start time. A type 3 row, for example, shows getStartTime().
                if (current.getType() == 1) {
                    viewHolder.priceView.setText(current.getPublishDate());
                } else {
                    viewHolder.priceView.setText(current.getStartTime());
                }
                // GONE, unlike INVISIBLE above, drops the badge's space when the product is not
                // bought.
                viewHolder.badgeView.setVisibility(current.getHasBought() ? View.VISIBLE : View.GONE);
                return convertView;
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_serial_course_detail, container, false);
        coverImage = (EBRatioImageView) rootView.findViewById(R.id.serialCourseCover);
        titleView = (TextView) rootView.findViewById(R.id.serialCourseTitle);
        descriptionView = (ExpandableTextView) rootView.findViewById(R.id.serialCourseDesc);
        productList = (ListView) rootView.findViewById(R.id.serialCourseProductList);
        // Attached before any data exists; rows appear once handleSuccess notifies the adapter.
        productList.setAdapter(adapter);
        productList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item through the adapter, which returns null while products is null,
                // hence the check below.
                AEBCourseProduct item = (AEBCourseProduct)parent.getAdapter().getItem(position);
                if (item != null) {

                    // Types 1, 2 and 3 open the demand, broadcast and offline detail screens. Any
                    // other type opens nothing. Every branch passes the product id and the bought
                    // flag under the same extra keys.
                    if (item.getType().equals(1)) {
                        Intent demandDetailActivity = new Intent(getActivity(), DemandCourseProductDetailActivity.class);
                        demandDetailActivity.putExtra("courseProductId", item.getId());
                        demandDetailActivity.putExtra("hasBought", item.getHasBought());
                        startActivity(demandDetailActivity);
                    }
                     if (item.getType().equals(2)) {
                        Intent broadcastDetailActivity = new Intent(getActivity(), BroadcastCourseProductDetailActivity.class);
                        broadcastDetailActivity.putExtra("courseProductId", item.getId());
                        broadcastDetailActivity.putExtra("hasBought", item.getHasBought());
                        startActivity(broadcastDetailActivity);
                    }
                    if (item.getType().equals(3)) {
                        Intent offlineDetailActivity = new Intent(getActivity(), OfflineCourseProductDetailActivity.class);
                        offlineDetailActivity.putExtra("courseProductId", item.getId());
                        offlineDetailActivity.putExtra("hasBought", item.getHasBought());
                        startActivity(offlineDetailActivity);
                    }
                }
            }
        });

        // The request pairs the application's current member id with this series id.
        final SerialCourseDetailRequest request = new SerialCourseDetailRequest(EBApplication.getInstance().getMemberId(), courseId);
        // The result arrives asynchronously through the listener, after onCreateView has already
        // returned the view.
        getSpiceManager().execute(request, "serialCourse", -1L, new ApiRequestListener<AEBRecommendation, SerialCourseDetailResult>(getActivity()) {
            @Override
            public void handleSuccess(AEBRecommendation aebRecommendation) {
                recommendation = aebRecommendation;
                // Skips all view updates if the view was never created or the server returned no
                // recommendation.
                if (rootView != null && recommendation != null) {
                    PicassoHelper.getPicasso().load("http://app.ebeauty.example/EBeauty" + recommendation.getPicUrl()).into(coverImage);
                    titleView.setText(recommendation.getName());
                    descriptionView.setText(recommendation.getDescription());
                    if(products == null) {
                        products = new ArrayList<>();
                    }
                    if (recommendation.getCourseCollection() != null) {
                        // Swaps in the server's list; without the notify call, the ListView would
                        // keep its old row count.
                        products = recommendation.getCourseCollection().getProductList();
                        adapter.notifyDataSetChanged();
                    } else {
                        // When the collection is missing, products keeps its previous value and
                        // the list is not refreshed.
                        Log.e("serialCourse", "系列课程集合为空");
                    }
                }
            }
        });
        // Returned at once; the header and list are filled later by handleSuccess.
        return rootView;
    }
}

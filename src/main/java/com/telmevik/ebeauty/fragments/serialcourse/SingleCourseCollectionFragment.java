/*
 * Shows one course collection: a header with its cover, name and description, and below it a list
 * of the collection's course products loaded from the server. onCreate reads the collection from
 * the arguments and builds the adapter over the products field. onCreateView inflates the layout,
 * attaches that adapter and the click handler, and starts the request. While products is null the
 * adapter reports no rows, so the list stays empty until handleSuccess stores the result, fills
 * the header and tells the adapter to redraw. Tapping a row opens the detail screen that matches
 * the product's type.
 */
package com.telmevik.ebeauty.fragments.serialcourse;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.telmevik.ebeauty.entity.AEBCourseCollection;
import com.telmevik.ebeauty.entity.AEBCourseProduct;
import com.telmevik.ebeauty.fragments.BackupBaseFragment;
import com.telmevik.ebeauty.network.serviceimpl.CollectionCoursesRequest;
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

public class SingleCourseCollectionFragment extends BackupBaseFragment {

    /**
     * Stores the collection under "serialCourse", the key onCreate reads back; a fragment made
     * without this factory has no arguments for onCreate to read.
     */
    public static SingleCourseCollectionFragment newInstance(AEBCourseCollection collection) {

        Bundle args = new Bundle();
        args.putSerializable("serialCourse", collection);
        SingleCourseCollectionFragment fragment = new SingleCourseCollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitle() {
        return R.string.text_evaluation_course;
    }

    /**
     * View fields stay null until onCreateView runs; the request callback reads them, which is why
     * it checks rootView first.
     */
    View rootView;
    EBRatioImageView coverImage;
    TextView titleView;
    ExpandableTextView descriptionView;
    private ListView listView;

    AEBCourseCollection collection;
    /**
     * Null until the request succeeds; the adapter reads this field on every call, so assigning it
     * and notifying the adapter is enough to change the rows.
     */
    List<AEBCourseProduct> products;
    BaseAdapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        collection = (AEBCourseCollection) getArguments().getSerializable("serialCourse");
        // Built in onCreate so it already exists when onCreateView hands it to the list.
        this.adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // A null list counts as zero rows, so the list is empty before the response
                // arrives.
                if (products == null) return 0;
                return products.size();
            }

            @Override
            public Object getItem(int position) {
                if (products == null) return null;
                return products.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new row is inflated only when there is no recycled view to reuse; its holder
                // is kept in the view tag so later binds skip the findViewById lookups.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getActivity()).inflate(R.layout.cell_serial_course, parent, false);

                    // The byte value only selects the package-visible constructor.
                    SerialCourseRowHolder holder = new SerialCourseRowHolder((byte) 0);
                    holder.cover = (EBImageView) convertView.findViewById(R.id.cover);
                    holder.lockIcon = (ImageView) convertView.findViewById(R.id.lockImage);
                    holder.nameText = (TextView) convertView.findViewById(R.id.name);
                    holder.teacherText = (TextView) convertView.findViewById(R.id.teacherText);
                    holder.dateText = (TextView) convertView.findViewById(R.id.date);
                    holder.boughtText = (TextView) convertView.findViewById(R.id.boughtText);
                    convertView.setTag(holder);
                }

                SerialCourseRowHolder holder = (SerialCourseRowHolder) convertView.getTag();
                AEBCourseProduct courseProduct = (AEBCourseProduct) getItem(position);
                // The product's picUrl is appended to a fixed base address, so it has to be a path
                // relative to that base.
                PicassoHelper.getPicasso().load("http://app.example/EBeauty" + courseProduct.getPicUrl()).into(holder.cover);
                // the lock icon is only shown for on-demand courses (type 1)
                holder.lockIcon.setVisibility(courseProduct.getType() == 1 ? View.VISIBLE : View.INVISIBLE);
                // Needs a non-null teacher on every product; the label text comes from UiUtil.
                holder.teacherText.setText(UiUtil.teacherLabel(courseProduct.getTeacher().getName()));
                // getType returns a boxed number, so comparing it with == unboxes it and a null
                // type throws here. All three branches set the same text; appending "" turns a
                // null name into the text "null".
                if (courseProduct.getType() == 1) {
                    holder.nameText.setText((courseProduct.getName() + ""));
                } else if (courseProduct.getType() == 2) {
                    holder.nameText.setText((courseProduct.getName() + ""));
                } else {
                    holder.nameText.setText((courseProduct.getName() + ""));
                }
                // Type 1 shows the publish date; type 2 and every other type show the start time.
                if (courseProduct.getType() == 1) {
                    holder.dateText.setText(courseProduct.getPublishDate());
                } else if (courseProduct.getType() == 2) {
                    holder.dateText.setText(courseProduct.getStartTime());
                } else {
                    holder.dateText.setText(courseProduct.getStartTime());
                }

                // The bought marker uses GONE, so it takes no space when hidden, whereas the lock
                // icon uses INVISIBLE and keeps its space.
                holder.boughtText.setVisibility(courseProduct.getHasBought() ? View.VISIBLE : View.GONE);
                return convertView;
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_single_serial, container, false);
        coverImage = (EBRatioImageView) rootView.findViewById(R.id.serialCoverImage);
        titleView = (TextView) rootView.findViewById(R.id.serialTitleText);
        descriptionView = (ExpandableTextView) rootView.findViewById(R.id.serialDescriptionText);
        listView = (ListView) rootView.findViewById(R.id.serialListView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item comes from the adapter, so it is null only while products is still
                // null.
                AEBCourseProduct courseProduct = (AEBCourseProduct) adapterView.getAdapter().getItem(i);
                if (courseProduct != null) {
                    // Each branch opens a detail screen and passes the product id and its bought
                    // flag as extras. Types other than 1, 2 and 3 match no branch, so tapping them
                    // does nothing.
                    if(courseProduct.getType().equals(1)) {
                        Intent intent=new Intent(getActivity(), DemandCourseProductDetailActivity.class);
                        intent.putExtra("courseProductId", courseProduct.getId());
                        intent.putExtra("hasBought", courseProduct.getHasBought());
                        startActivity(intent);
                    }
                    if(courseProduct.getType().equals(2)) {
                        Intent intent=new Intent(getActivity(), BroadcastCourseProductDetailActivity.class);
                        intent.putExtra("courseProductId", courseProduct.getId());
                        intent.putExtra("hasBought", courseProduct.getHasBought());
                        startActivity(intent);
                    }
                    if(courseProduct.getType().equals(3)) {
                        Intent intent=new Intent(getActivity(), OfflineCourseProductDetailActivity.class);
                        intent.putExtra("courseProductId", courseProduct.getId());
                        intent.putExtra("hasBought", courseProduct.getHasBought());
                        startActivity(intent);
                    }
                }
            }
        });
        // The request is keyed by the logged-in member's id and this collection's id.
        CollectionCoursesRequest request = new CollectionCoursesRequest(EBApplication.getInstance().getMemberId(), collection.getId());
        getSpiceManager().execute(request, "", -1L, new ApiRequestListener(getActivity()) {

            @Override
            public void handleSuccess(Object result) {
                // The result is stored before the view check, so the list has its data even if the
                // header is not filled.
                products = (List<AEBCourseProduct>) result;
                // Skips the header update when no view exists; collection is always set in
                // onCreate from the arguments.
                if (rootView != null && collection != null) {
                    PicassoHelper.getPicasso().load("http://app.example/EBeauty" + collection.getPicUrl())
                            .placeholder(R.mipmap.ic_ebeauty_wall_paper)
                            .error(R.mipmap.ic_ebeauty_wall_paper)
                            .into(coverImage);
                    titleView.setText(collection.getName());
                    // Turns "<br>" and "<br/>" tags into line breaks, so "a<br/>b" shows as two
                    // lines; a spaced "<br />" is not matched. The description must not be null.
                    descriptionView.setText(collection.getDescription().replaceAll("<br/?>", "\n"));
                    // A null result becomes an empty list, so the list shows no rows.
                    if (products == null) products = new ArrayList<>();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        return rootView;
    }

}

/*
 * Shows one brand zone: a header with its cover, name and expandable description, and a list of
 * its course products below it. The zone arrives as a serialized argument set by newInstance and
 * read in onCreate. onCreateView then sends one request for the zone's products for the current
 * member. When the response arrives, the listener stores the products, fills the header and
 * refreshes the adapter, which reads the products field on every redraw. Tapping a product opens
 * one of three detail screens, chosen by its type.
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
import com.telmevik.ebeauty.entity.AEBBrandZone;
import com.telmevik.ebeauty.entity.AEBCourseProduct;
import com.telmevik.ebeauty.fragments.BackupBaseFragment;
import com.telmevik.ebeauty.network.serviceimpl.BrandZoneCoursesRequest;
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

public class SingleBrandZoneFragment extends BackupBaseFragment {

    EBRatioImageView coverImage;
    TextView nameText;
    ExpandableTextView descriptionView;
    private ListView listView;

    AEBBrandZone brandZone;
    List<AEBCourseProduct> products;
    BaseAdapter adapter;
    View rootView;

    /**
     * The zone goes under the key serialCourse and onCreate reads that same key, so the fragment
     * has to be built here for getArguments to hold it.
     */
    public static SingleBrandZoneFragment newInstance(final AEBBrandZone serialCourse) {
        final Bundle args = new Bundle();
        args.putSerializable("serialCourse", serialCourse);

        final SingleBrandZoneFragment fragment = new SingleBrandZoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitle() {
        return R.string.single_brand_zone_title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        brandZone = (AEBBrandZone) getArguments().getSerializable("serialCourse");
        // The adapter is created once in onCreate. getCount reports 0 while products is still
        // null, so the list stays empty until the response arrives.
        adapter = new BaseAdapter() {

            @Override
            public final int getCount() {
                if (products == null) {
                    return 0;
                }
                return products.size();
            }

            @Override
            public final Object getItem(int position) {
                if (products == null) {
                    return null;
                }
                return products.get(position);
            }

            @Override
            public final long getItemId(int position) {
                return position;
            }

            @Override
            public final View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getActivity()).inflate(R.layout.celllayout_course_product, parent, false);

                    // The holder keeps every view that the cell binds and is stored as the tag, so
                    // recycled cells skip these lookups.
                    final SerialCourseCellHolder holder = new SerialCourseCellHolder((byte) 0);
                    holder.cover = (EBImageView) convertView.findViewById(R.id.course_product_image);
                    holder.lockIcon = (ImageView) convertView.findViewById(R.id.lock);

                    holder.nameText = (TextView) convertView.findViewById(R.id.nameText);
                    holder.teacherText = (TextView) convertView.findViewById(R.id.teacher_text);
                    holder.dateText = (TextView) convertView.findViewById(R.id.dateText);
                    holder.boughtText = (TextView) convertView.findViewById(R.id.had_bought);

                    convertView.setTag(holder);
                }

                final SerialCourseCellHolder holder = (SerialCourseCellHolder) convertView.getTag();

                final AEBCourseProduct product = (AEBCourseProduct) getItem(position);
                String pic="http://server.example/app"+product.getPicUrl();
                // The cover is loaded from the fixed base URL plus the product's image path and is
                // stretched to fill the view with FIT_XY.
                PicassoHelper.getPicasso().load(pic).into(holder.cover);
                holder.cover.setScaleType(ImageView.ScaleType.FIT_XY);
                // For types other than 1 the lock icon is INVISIBLE rather than GONE, so the cell
                // keeps its space; the bought label uses GONE instead and gives up its space.
                holder.lockIcon.setVisibility(product.getType() == 1 ? View.VISIBLE : View.INVISIBLE);
                holder.teacherText.setText(UiUtil.teacherLabel(product.getTeacher().getName()));
                // Concatenating with an empty string turns the name into text; a null name shows
                // as the word null.
                holder.nameText.setText("" + product.getName());
                // Type 1 shows the publish date, other types the start time
                if (product.getType()==1){
                    holder.dateText.setText(product.getPublishDate());
                }else {
                    holder.dateText.setText(product.getStartTime());
                }
                holder.boughtText.setVisibility(product.getHasBought() ? View.VISIBLE : View.GONE);

                return convertView;
            }
        };


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_singlebrand_zone, container, false);

        coverImage = (EBRatioImageView) rootView.findViewById(R.id.brand_zone_cover);
        nameText = (TextView) rootView.findViewById(R.id.brand_zone_title);
        descriptionView = (ExpandableTextView) rootView.findViewById(R.id.brand_zone_description);
        listView = (ListView) rootView.findViewById(R.id.brand_zone_course_products);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The product is read back through the adapter and null-checked before use.
                AEBCourseProduct product = (AEBCourseProduct) parent.getAdapter().getItem(position);
                if (product!=null){
                    // Types 1, 2 and 3 open the demand, broadcast and offline detail screens, and
                    // each gets the product id and bought flag as extras. A product of any other
                    // type opens nothing.
                    if (product.getType().equals(1)){
                        Intent intent = new Intent(getActivity(), DemandCourseProductDetailActivity.class);
                        intent.putExtra("courseProductId", product.getId());
                        intent.putExtra("hasBought", product.getHasBought());
                        startActivity(intent);
                    }
                    if (product.getType().equals(2)) {
                        Intent intent = new Intent(getActivity(), BroadcastCourseProductDetailActivity.class);
                        intent.putExtra("courseProductId", product.getId());
                        intent.putExtra("hasBought", product.getHasBought());
                        startActivity(intent);
                    }
                    if (product.getType().equals(3)) {
                        Intent intent = new Intent(getActivity(), OfflineCourseProductDetailActivity.class);
                        intent.putExtra("courseProductId", product.getId());
                        intent.putExtra("hasBought", product.getHasBought());
                        startActivity(intent);
                    }
                }
            }
        });

        // The request uses the logged-in member's id from the application object and the zone's
        // id; brandZone is read here, so it must already have been set in onCreate.
        BrandZoneCoursesRequest brandZonerequest = new BrandZoneCoursesRequest(EBApplication.getInstance().getMemberId(), brandZone.getId());

        getSpiceManager().execute(brandZonerequest, "", -1L, new ApiRequestListener(getActivity()) {

            @Override
            public void handleSuccess(Object result) {
                // The products are stored before any check, so the adapter sees them even when the
                // header is not filled.
                final List<AEBCourseProduct> products = (List<AEBCourseProduct>) result;
                SingleBrandZoneFragment.this.products = products;

                if (rootView != null) {

                    // The header is filled only here, after a successful response, so it stays
                    // empty until then; a failed request is left to the base listener and leaves
                    // the header empty.
                    if (brandZone != null) {
                        String pic="http://server.example/app"+brandZone.getPicUrl();
                        PicassoHelper.getPicasso().load(pic).placeholder(R.mipmap.swh1).error(R.mipmap.swh1).into(coverImage);
                        nameText.setText(brandZone.getName());
                        descriptionView.setText(brandZone.getDescription());

                        // A null result becomes an empty list before notifying the adapter, so
                        // getCount and getItem no longer meet null.
                        if (SingleBrandZoneFragment.this.products == null) {
                            SingleBrandZoneFragment.this.products = new ArrayList<AEBCourseProduct>();
                        }

                        adapter.notifyDataSetChanged();
                    }
                }

            }
        });

        return rootView;
    }

}

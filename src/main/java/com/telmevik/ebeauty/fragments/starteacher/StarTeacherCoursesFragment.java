package com.telmevik.ebeauty.fragments.starteacher;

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
import com.telmevik.ebeauty.entity.AEBCourseProduct;
import com.telmevik.ebeauty.entity.AEBMember;
import com.telmevik.ebeauty.fragments.BackupBaseFragment;
import com.telmevik.ebeauty.network.serviceimpl.StarTeacherCoursesRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.network.util.PicassoHelper;
import com.telmevik.ebeauty.ui.activity.BroadcastCourseProductDetailActivity;
import com.telmevik.ebeauty.ui.activity.DemandCourseProductDetailActivity;
import com.telmevik.ebeauty.ui.activity.OfflineCourseProductDetailActivity;
import com.telmevik.ebeauty.util.UiUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one star teacher: a header with the avatar, name and description, and below it a list of
 * that teacher's course products. onCreate reads the member from the arguments and builds the
 * adapter over the products field. onCreateView inflates the layout, attaches the adapter and a
 * click handler, and requests the first page of courses. The adapter reports no rows until
 * handleSuccess stores the result, fills the header and redraws the list. Tapping a row opens the
 * detail screen for the product's type, in the same way as the collection screen.
 */
public class StarTeacherCoursesFragment extends BackupBaseFragment {

    /**
     * Puts the member under "starTeacherCourses", the key onCreate reads back, so this fragment
     * must be created through this factory.
     */
    public static StarTeacherCoursesFragment newInstance(AEBMember pcTeacher) {

        Bundle args = new Bundle();
        args.putSerializable("starTeacherCourses", pcTeacher);
        StarTeacherCoursesFragment fragment = new StarTeacherCoursesFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getTitle() {
        return R.string.text_star_teacher;
    }

    View rootView;
    CircleImageView avatarView;
    TextView titleView;
    ExpandableTextView descriptionView;
    private ListView listView;

    AEBMember member;
    /**
     * Null until the request succeeds; the adapter reads this field on every call.
     */
    List<AEBCourseProduct> products;
    BaseAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        member = (AEBMember) getArguments().getSerializable("starTeacherCourses");

        // Created in onCreate so it is ready before onCreateView attaches it to the list.
        this.adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // A null list counts as zero rows, so the list stays empty until data arrives.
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
                if (convertView == null) {
                    // Reuses the serial course cell layout. Rows are inflated only when no
                    // recycled view is passed in.
                    convertView = LayoutInflater.from(getActivity()).inflate(R.layout.cell_serial_course, parent, false);

                    // The holder fields are matched to the cell's ids, not to their names:
                    // avatarImageView holds the lock icon, scoreTextView the teacher label,
                    // rankTextView the date, and subtitleTextView the bought marker.
                    TeacherItemHolder holder = new TeacherItemHolder();
                    holder.logoImageView = (ImageView) convertView.findViewById(R.id.cover);
                    holder.avatarImageView = (ImageView) convertView.findViewById(R.id.lockImage);
                    holder.nameTextView = (TextView) convertView.findViewById(R.id.name);
                    holder.scoreTextView = (TextView) convertView.findViewById(R.id.teacherText);
                    holder.rankTextView = (TextView) convertView.findViewById(R.id.date);
                    holder.subtitleTextView = (TextView) convertView.findViewById(R.id.boughtText);
                    convertView.setTag(holder);
                }

                TeacherItemHolder holder = (TeacherItemHolder) convertView.getTag();
                AEBCourseProduct courseProduct = (AEBCourseProduct) getItem(position);
                // picUrl must be a path relative to the fixed base address it is appended to.
                PicassoHelper.getPicasso().load("http://app.example/EBeauty" + courseProduct.getPicUrl()).into(holder.logoImageView);
                // the lock icon is only shown for on-demand courses (type 1)
                holder.avatarImageView.setVisibility(courseProduct.getType() == 1 ? View.VISIBLE : View.INVISIBLE);
                // Every product needs a non-null teacher for the label to be built.
                holder.scoreTextView.setText(UiUtil.teacherLabel(courseProduct.getTeacher().getName()));

                // getType is boxed, so == unboxes it and a null type throws. All branches set the
                // same name text; a null name becomes "null".
                if (courseProduct.getType() == 1) {
                    holder.nameTextView.setText((courseProduct.getName() + ""));
                } else if (courseProduct.getType() == 2) {
                    holder.nameTextView.setText((courseProduct.getName() + ""));
                } else {
                    holder.nameTextView.setText((courseProduct.getName() + ""));
                }
                // On-demand courses (type 1) show the publish date; all others show the start
                // time.
                if (courseProduct.getType() == 1) {
                    holder.rankTextView.setText(courseProduct.getPublishDate());
                } else if (courseProduct.getType() == 2) {
                    holder.rankTextView.setText(courseProduct.getStartTime());
                } else {
                    holder.rankTextView.setText(courseProduct.getStartTime());
                }

                // GONE removes the bought marker from the layout, unlike the lock icon, which only
                // turns INVISIBLE.
                holder.subtitleTextView.setVisibility(courseProduct.getHasBought() ? View.VISIBLE : View.GONE);
                return convertView;
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_star_teacher_courses, container, false);
        avatarView = (CircleImageView) rootView.findViewById(R.id.teacherImage);
        titleView = (TextView) rootView.findViewById(R.id.teacherTitleText);
        descriptionView = (ExpandableTextView) rootView.findViewById(R.id.teacherDescriptionText);
        listView = (ListView) rootView.findViewById(R.id.listView);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                AEBCourseProduct courseProduct = (AEBCourseProduct) adapterView.getAdapter().getItem(i);
                if (courseProduct != null) {
                    // The product id and bought flag go to the detail screen that matches the
                    // type; any type other than 1, 2 or 3 opens nothing.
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
        // Only page 1 with 20 items is requested, because page is never changed in this class; a
        // teacher with more courses shows just the first 20. The ids are the logged-in member's
        // and this teacher's.
        StarTeacherCoursesRequest request = new StarTeacherCoursesRequest(page, pageSize, "", EBApplication.getInstance().getMemberId(), member.getId());
        getSpiceManager().execute(request, "", -1L, new ApiRequestListener(getActivity()) {

            @Override
            public void handleSuccess(Object result) {
                // Stored before the view check, so the adapter holds the data even if the header
                // is skipped.
                products = (List<AEBCourseProduct>) result;
                if (rootView != null && member != null) {
                    PicassoHelper.getPicasso().load("http://app.example/EBeauty" + member.getPicUrl())
                            .placeholder(R.mipmap.ic_ebeauty_photo)
                            .error(R.mipmap.ic_ebeauty_photo)
                            .into(avatarView);
                    titleView.setText(member.getName());
                    // The description is shown as it comes, with no tag replacement.
                    descriptionView.setText(member.getDescription());
                    // Turns a null result into an empty list, so the list shows no rows.
                    if (products == null) products = new ArrayList<>();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        return rootView;
    }

    /**
     * Field initializers run at construction, so these values are set before onCreateView reads
     * them even though they are declared last.
     */
    private Integer page = 1;
    private final Integer pageSize = 20;
}

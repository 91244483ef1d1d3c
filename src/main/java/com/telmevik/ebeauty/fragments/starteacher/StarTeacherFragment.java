package com.telmevik.ebeauty.fragments.starteacher;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.sundeinfo.vellatia.pullrefresh.Mode;
import com.sundeinfo.vellatia.pullrefresh.OnRefreshListener;
import com.sundeinfo.vellatia.pullrefresh.PullToRefreshGridView;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.entity.AEBMember;
import com.telmevik.ebeauty.fragments.BackupBaseFragment;
import com.telmevik.ebeauty.network.serviceimpl.StarTeachersRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.network.util.PicassoHelper;
import com.telmevik.ebeauty.ui.activity.starteacher.Courses4StarTeacherActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import android.content.Intent;

import java.util.List;

/**
 * Shows all star teachers as a pull-to-refresh grid of avatars and names. onCreate builds the
 * adapter over the members field. onCreateView wires the grid, shows the empty view and calls
 * refresh, which sends the request through loadMembers. Each callback ends the refresh animation;
 * a success with data replaces members and redraws the grid, while success and request failure
 * also hide the empty view. Tapping a teacher opens the teacher's course list, passing the member
 * under "courses4StarTeacher".
 */
public class StarTeacherFragment extends BackupBaseFragment {

    public static StarTeacherFragment newInstance() {
        return new StarTeacherFragment();
    }

    PullToRefreshGridView gridView;
    View emptyView;

    List<AEBMember> members;
    BaseAdapter adapter;

    /**
     * refresh always resets the page to 1, and up to 100 teachers are asked for per request.
     */
    private Integer page = 1;
    private final Integer pageSize = 100;

    /**
     * The parameters shadow the fields of the same names, so the request uses whatever the caller
     * passes.
     */
    private void loadMembers(Integer page, Integer pageSize) {
        StarTeachersRequest request = new StarTeachersRequest(page, pageSize, "");
        getSpiceManager().execute(request, "", -1L, new ApiRequestListener(getActivity()) {

            @Override
            public void handleError(int code, String message) {
                super.handleError(code, message);
                gridView.onRefreshComplete();
            }

            @Override
            public void handleSuccess(Object result) {
                // This local variable shadows the field; the field is set through
                // StarTeacherFragment.this below.
                List<AEBMember> members = (List<AEBMember>) result;
                emptyView.setVisibility(View.GONE);
                gridView.onRefreshComplete();
                // A null result keeps the previous list, so the grid still shows the earlier
                // teachers.
                if (members == null) return;
                StarTeacherFragment.this.members = members;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestFailure(SpiceException e) {
                super.onRequestFailure(e);
                emptyView.setVisibility(View.GONE);
                gridView.onRefreshComplete();
            }
        });
    }

    /**
     * Used both for pull-down and for the first load in onCreateView.
     */
    public final void refresh() {
        page = 1;
        loadMembers(page, pageSize);
    }

    @Override
    public int getTitle() {
        return R.string.text_star_teacher;
    }

    private View rootView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // With no data yet the grid has zero cells.
                if (members == null) return 0;
                return members.size();
            }

            @Override
            public Object getItem(int position) {
                if (members == null) return null;
                return members.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Inflates a cell only when there is no recycled view, and stores the holder in
                // the view tag for later binds.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getActivity()).inflate(R.layout.cell_star_teacher, parent, false);

                    TeacherAvatarHolder holder = new TeacherAvatarHolder();
                    holder.avatarView = (CircleImageView) convertView.findViewById(R.id.teacherCircleView);
                    holder.nameView = (TextView) convertView.findViewById(R.id.teacherNameText);
                    convertView.setTag(holder);
                }

                AEBMember member = (AEBMember) getItem(position);
                TeacherAvatarHolder holder = (TeacherAvatarHolder) convertView.getTag();
                // The avatar URL is the base address plus the member's relative picUrl; the
                // default photo is shown while it loads and if loading fails.
                PicassoHelper.getPicasso().load("http://app.example/EBeauty" + member.getPicUrl())
                        .placeholder(R.mipmap.ic_ebeauty_photo)
                        .error(R.mipmap.ic_ebeauty_photo)
                        .into(holder.avatarView);
                holder.nameView.setText(member.getName());

                return convertView;
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_star_teacher, container, false);
        gridView = (PullToRefreshGridView) rootView.findViewById(R.id.courseProductGrid);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new GridView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // BOTH allows pulling from the top and from the bottom; only pull-down reloads, while
        // pull-up just ends the animation, so no further page is ever fetched.
        gridView.setMode(Mode.BOTH);
        gridView.setOnRefreshListener(new OnRefreshListener<GridView>() {
            @Override
            public void onPullDownToRefresh() {
                refresh();
            }

            @Override
            public void onPullUpToRefresh() {
                emptyView.setVisibility(View.GONE);
                gridView.onRefreshComplete();
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // The local named collection holds the tapped teacher, which is handed to the next
                // screen as an extra.
                AEBMember collection = (AEBMember) adapterView.getAdapter().getItem(i);
                Intent intent=new Intent(getActivity(), Courses4StarTeacherActivity.class);
                intent.putExtra("courses4StarTeacher",collection);
                startActivity(intent);
            }
        });
        // Found before refresh starts the request, so the callbacks that hide it have a view to
        // work on.
        emptyView = rootView.findViewById(R.id.emptyView);
        // Stays visible until a success or a request failure hides it.
        emptyView.setVisibility(View.VISIBLE);
        refresh();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

/*
 * Shows a two-column grid of course collections, loaded from the server page by page with 20 items
 * per page. Pulling down reloads page 1 and replaces the list; pulling up asks for the page after
 * pageNum and appends it. Both paths go through loadCourses, whose listener updates the shared
 * courses list and pageNum, hides the loading view and ends the refresh. The adapter reads courses
 * on every redraw. Tapping a cell opens the collection's detail screen with the collection passed
 * as an extra.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.sundeinfo.vellatia.pullrefresh.Mode;
import com.sundeinfo.vellatia.pullrefresh.OnRefreshListener;
import com.sundeinfo.vellatia.pullrefresh.PullToRefreshGridView;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.entity.AEBCourseCollection;
import com.telmevik.ebeauty.fragments.BackupBaseFragment;
import com.telmevik.ebeauty.network.serviceimpl.CourseCollectionListRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.network.util.PicassoHelper;
import com.telmevik.ebeauty.ui.activity.coursecollection.SingleCourseCollectionActivity;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CourseCollectionFragment extends BackupBaseFragment {

    private static final Integer columnCount = 2;
    private View rootView;

    PullToRefreshGridView pullRefreshGrid;
    View loadingView;
    /**
     * Starts at 1 and is reset to 1 by loadFirstPage. It is the last page loaded; a pull-up asks
     * for the next page with 20 items and raises it only when that page has rows.
     */
    private Integer pageNum = 1;
    private final Integer pageSize = 20;
    List<AEBCourseCollection> courses;

    public static CourseCollectionFragment newInstance() {
        return new CourseCollectionFragment();
    }

    /**
     * Requests one page. requestedPage is final so the listener can still compare it when the
     * response arrives. The third request argument is passed empty.
     */
    private void loadCourses(final Integer requestedPage) {
        CourseCollectionListRequest request = new CourseCollectionListRequest(requestedPage, pageSize, "");

        getSpiceManager().execute(request, "", -1L, new ApiRequestListener(getActivity()) {


            @Override
            public void handleSuccess(Object result) {

                final List<AEBCourseCollection> list = (List<AEBCourseCollection>) result;

                // The loading view and refresh state are cleared before the null check, so even a
                // null result ends the spinner.
                loadingView.setVisibility(View.GONE);
                pullRefreshGrid.onRefreshComplete();

                // A null result keeps the list already shown. A non-null first page replaces courses
                // and a later page is appended to it.
                if(list != null) {
                    if(requestedPage > 1 && courses != null) {
                        List<AEBCourseCollection> merged = new ArrayList<AEBCourseCollection>(courses);
                        merged.addAll(list);
                        courses = merged;
                    } else {
                        courses = list;
                    }
                    // An empty page leaves pageNum as it was. For example, with pageNum 3 a
                    // pull-up asks for page 4 and gets no rows, so the next pull-up asks for page
                    // 4 again.
                    if(!list.isEmpty()) {
                        pageNum = requestedPage;
                    }

                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                // A failed request leaves courses and pageNum unchanged and only ends the loading
                // and refresh states.
                super.onRequestFailure(spiceException);
                loadingView.setVisibility(View.GONE);
                pullRefreshGrid.onRefreshComplete();
            }
        });

    }

    public final void loadFirstPage() {
        // pageNum is reset before the request rather than after the response, so a later pull-up
        // asks for page 2 even if this reload fails.
        pageNum = 1;
        Boolean refresh = true;
        loadCourses(pageNum);
    }

    public final void loadNextPage() {
        // pageNum itself is not raised here; only a non-empty response in loadCourses does that.
        Integer nextPage = pageNum + 1;
        Boolean refresh = false;

        loadCourses(nextPage);
    }

    @Override
    public int getTitle() {
        return R.string.nav_title_course_collections;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is made once per fragment and reads courses on each call, so loadCourses
        // only has to swap the list and notify it. A null courses list counts as an empty grid.
        adapter = new BaseAdapter() {

            @Override
            public final int getCount() {
                if(courses == null) {
                    return 0;
                }
                return courses.size();
            }

            @Override
            public final Object getItem(int position) {
                if(courses == null) {
                    return null;
                }
                return courses.get(position);
            }

            @Override
            public final long getItemId(int position) {
                return position;
            }

            @Override
            public final View getView(int position, View convertView, ViewGroup parent) {
                if(convertView == null) {
                    convertView = LayoutInflater.from(getActivity()).inflate(R.layout.celllayout_serial_course, parent, false);

                    // The holder is stored as the view's tag, so a recycled cell reuses its image
                    // view instead of looking it up again.
                    final SerialCourseImageHolder holder = new SerialCourseImageHolder((byte) 0);
                    holder.image = (ImageView) convertView.findViewById(R.id.cell_image);
                    convertView.setTag(holder);
                }

                AEBCourseCollection course = (AEBCourseCollection) getItem(position);

                SerialCourseImageHolder holder = (SerialCourseImageHolder) convertView.getTag();
                // The image path from the server is appended to a fixed base URL; the same
                // drawable stands in while the image loads and when it fails.
                String pic = "http://server.example/app" + course.getPicUrl();
                PicassoHelper.getPicasso().load(pic).placeholder(R.mipmap.swh1).error(R.mipmap.swh1).fit().centerCrop().into(holder.image);

                // The name view is not kept in the holder, so it is looked up again on every bind.
                TextView tview = (TextView) convertView.findViewById(R.id.name);
                tview.setText(course.getName());

                return convertView;
            }
        };
    }

    BaseAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_coursecollection_grid, container, false);

        pullRefreshGrid = (PullToRefreshGridView) rootView.findViewById(R.id.coursecollectionsrefreshgridview);
        // columnCount sets two columns on the inner grid.
        pullRefreshGrid.getRefreshableView().setNumColumns(columnCount);

        pullRefreshGrid.setAdapter(adapter);
        pullRefreshGrid.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        // Both pull directions are enabled: pulling down reloads the first page and pulling up
        // loads the next one.
        pullRefreshGrid.setMode(Mode.BOTH);
        pullRefreshGrid.setOnRefreshListener(new OnRefreshListener<GridView>() {
            @Override
            public final void onPullDownToRefresh() {
                loadFirstPage();
            }
            @Override
            public final void onPullUpToRefresh() {
                loadNextPage();
            }
        });


        pullRefreshGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AEBCourseCollection courseCollection = (AEBCourseCollection) parent.getAdapter().getItem(position);

                Intent intent = new Intent(getActivity(), SingleCourseCollectionActivity.class);
                intent.putExtra("coursecollection", courseCollection);
                startActivity(intent);
            }
        });

        loadingView = rootView.findViewById(R.id.coursecollectionloadingview);
        // The loading view stays visible until the first response or failure hides it.
        loadingView.setVisibility(View.VISIBLE);

        loadFirstPage();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}

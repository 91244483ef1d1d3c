/*
 * Shows course products in a ListView and pages through server results fetched with a RoboSpice
 * SpiceManager. A caller sets the page mode through the inherited PagedAdapter state, then calls
 * loadCourseProducts. The listener replaces or appends to courseProducts, calls the subclass hook
 * onLoadFinished, and broadcasts the current list. getView reads the same list to fill recycled
 * rows held in CourseViewHolder. The fragment supplies the activity and context for requests,
 * inflation, toasts and broadcasts.
 */
package com.telmevik.ebeauty.common;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.entity.AEBCourseProduct;
import com.telmevik.ebeauty.network.serviceimpl.CourseProductRequestBase;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.network.util.PicassoHelper;
import com.telmevik.ebeauty.util.ToastUtil;
import com.telmevik.ebeauty.util.UiUtil;
import com.telmevik.ebeauty.widgets.EBImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于在ListView中显示课程产品的Adapter
 */
public abstract class CourseProductAdapter extends PagedAdapter {
    /**
     * Host fragment; whether it is added decides if a network result is applied at all.
     */
    Fragment fragment;
    //数据列表
    List<AEBCourseProduct> courseProducts;

    public CourseProductAdapter(Fragment frag) {
        fragment = frag;
    }

    public final List<AEBCourseProduct> getCourseProducts() {
        return courseProducts;
    }

    /**
     * The request must be a CourseProductRequestBase, because its cacheKey() names the cache
     * entry; any other request type fails the cast before anything is executed.
     */
    public final void loadCourseProducts(SpiceManager spiceManager, final RetrofitSpiceRequest request) {
        // cache key
        String lastRequestCacheKey = ((CourseProductRequestBase) request).cacheKey();
        spiceManager.execute(request, lastRequestCacheKey, -1L, new ApiRequestListener(fragment.getActivity()) {
            @Override
            public void handleError(int code, String msg) {
                // Shared error handling runs first, then onLoadFinished lets the subclass end its
                // loading state.
                super.handleError(code, msg);
                onLoadFinished();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                // On a network failure onLoadFinished runs before a toast shows the exception
                // text.
                onLoadFinished();
                ToastUtil.show(fragment.getContext(), spiceException.toString(), 2000);
            }

            @Override
            public void handleSuccess(Object result) {
                List<AEBCourseProduct> products = (List<AEBCourseProduct>) result;
                Log.d("network", "get data from network ");
                // If the fragment is no longer added, the result is dropped entirely, including
                // the onLoadFinished call and the broadcast.
                if (fragment.isAdded()) {
                    onLoadFinished();
                    if (courseProducts == null) {
                        courseProducts = new ArrayList<>();
                    }
                    // 如果是刷新，那么先清空旧的数据
                    if (isRefreshing()) {
                        courseProducts.clear();
                    } else {
                        // A next-page load with no rows steps back the page that
                        // setRefreshing(false) advanced, never below 1. For example, page 3
                        // becomes 2, while page 1 gives 0, which fails the check, so it stays 1.
                        // The list and notifyDataSetChanged are skipped, but the broadcast still
                        // goes out.
                        if (products == null || products.size() == 0) {
                            if (getPage() - 1 > 0) {
                                setPage(getPage() - 1);
                            } else {
                                setPage(1);
                            }
                            Log.e("adapter", "" + getPage());
                            ToastUtil.show(fragment.getContext(), "没有更多了", 2000);
                            sendRefreshBroadcast();
                            return;
                        }
                    }
                    // On a refresh the list was cleared above, so a null result leaves it empty;
                    // on a next page the new rows are appended after the existing ones.
                    if (products != null) courseProducts.addAll(products);
                    notifyDataSetChanged();
                    // Sent on every applied result, whether it was a refresh or an append.
                    sendRefreshBroadcast();
                    Log.e("adapter", "" + getPage());
                }

            }

        });
    }

    private void sendRefreshBroadcast() {
        // The broadcast carries courseProducts after the page is cleared or merged.
        // The ArrayList cast holds as long as the list is the one created in loadCourseProducts.
        Intent intent = new Intent();
        intent.setAction("REFRESH_DATA");
        intent.putExtra("REFRESH_DATA", (ArrayList<AEBCourseProduct>) courseProducts);
        fragment.getActivity().sendBroadcast(intent);
    }

    @Override
    public int getCount() {
        if (courseProducts == null) {
            return 0;
        } else {
            return courseProducts.size();
        }
    }

    @Override
    public Object getItem(int i) {
        if (courseProducts == null) {
            return null;
        } else {
            return courseProducts.get(i);
        }
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CourseViewHolder holder;
        // Child views are inflated and looked up only for a new row; recycled rows reuse the
        // holder stored in the tag.
        if (view == null) {
            view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.product_course_item, viewGroup, false);
            holder = new CourseViewHolder();
            holder.cover = (EBImageView) view.findViewById(R.id.course_cover);
            holder.typeIcon = (ImageView) view.findViewById(R.id.course_type_icon);
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.teacherName = (TextView) view.findViewById(R.id.teacher_name);
            holder.dateText = (TextView) view.findViewById(R.id.date_text);
            holder.boughtLabel = (TextView) view.findViewById(R.id.bought_label);
            view.setTag(holder);
        }
        holder = (CourseViewHolder) view.getTag();
        // getView is only asked for positions below getCount, so the list is non-null here.
        final AEBCourseProduct info = (AEBCourseProduct) getItem(i);
        PicassoHelper.getPicasso().load("http://app.server.example/EBeauty" + info.getPicUrl()).placeholder(R.drawable.course_panorama).error(R.drawable.course_panorama).fit().centerCrop().into(holder.cover);
        // Type 1 shows the type icon and the publish date; any other type hides the icon but keeps
        // its space (INVISIBLE) and shows the start time.
        holder.typeIcon.setVisibility(info.getType().intValue() == 1 ? View.VISIBLE : View.INVISIBLE);
        holder.teacherName.setText(UiUtil.teacherLabel(info.getTeacher().getName()));
        holder.title.setText("" + info.getName());
        holder.dateText.setText(info.getType().intValue() == 1 ? info.getPublishDate() : info.getStartTime());
        // GONE rather than INVISIBLE, so the bought label takes no space when the course has not
        // been bought.
        holder.boughtLabel.setVisibility(info.getHasBought() ? View.VISIBLE : View.GONE);
        return view;
    }

}

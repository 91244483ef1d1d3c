/*
 * Shows brand zone entries as a paged list of row images, filled by network requests that the
 * subclass passes to executeRequest. Each response either replaces the list (while refreshing) or
 * is appended to it (while loading more); an empty load-more response steps the page number back
 * instead. The list brandZones starts as null and is created on the first successful response, and
 * every read treats null as empty. Each row is one image, loaded with Picasso into a recycled view
 * holder.
 */
package com.telmevik.ebeauty.common.AEBPhotoBrowser;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.common.PagedAdapter;
import com.telmevik.ebeauty.entity.AEBBrandZone;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.network.util.PicassoHelper;
import com.telmevik.ebeauty.util.ToastUtil;
import com.telmevik.ebeauty.widgets.EBImageView;

import java.util.ArrayList;
import java.util.List;

public abstract class BrandZoneAdapter extends PagedAdapter {
	Fragment fragment;

	public BrandZoneAdapter(Fragment fragment){
		this.fragment = fragment;
	}

	List<AEBBrandZone> brandZones;

	public final List<AEBBrandZone> getBrandZones() {
		return brandZones;
	}

	public final void executeRequest(SpiceManager spiceManager, RetrofitSpiceRequest spiceRequest){
		// Every outcome of the request goes through onLoadFinished, except a success that arrives
		// after the fragment has been removed.
		spiceManager.execute(spiceRequest, "", -1L,
				new ApiRequestListener(fragment.getActivity()) {
					
					@Override
					public void onRequestFailure(SpiceException spiceException) {
						// On failure, the loading state ends and the exception text is shown in a
						// toast.
						onLoadFinished();
						ToastUtil.show(fragment.getActivity(),
								spiceException.toString(), 2000);
					}

					@Override
					public void handleError(int errorCode, String detailMsg) {
						super.handleError(errorCode, detailMsg);
						onLoadFinished();
					}

					@Override
					public void handleSuccess(Object t) {
						List<AEBBrandZone> ts = (List<AEBBrandZone>) t;
						Log.d("network", "get data from network ");
						// 如果fragment不在activity中，不作后续操作
						if (!fragment.isAdded())
							return;
						onLoadFinished();   //刷新界面结束
						// 如果没有列表的话初始化列表
						if (brandZones == null)
							brandZones = new ArrayList<AEBBrandZone>();

						// The broadcast carries the list as it stood before this response was
						// merged in.
						Intent intent = new Intent();
						intent.setAction("REFRESH_DATA");
						intent.putExtra("REFRESH_DATA",
								(ArrayList<AEBBrandZone>) brandZones);
						fragment.getActivity().sendBroadcast(intent);

						// 如果是刷新状态，则清空list，再把列表返回去
						if (isRefreshing()) {
							brandZones.clear();
						}
						// 如果是加载状态
						else {
							// 如果没有更多的信息，那么页数要-1
							if ((ts == null) || (ts.size() == 0)) {
								// The page number steps back by one but never drops below 1: page
								// 3 becomes 2, and page 1 stays 1.
								setPage(
										((getPage() - 1) > 0) ? (getPage() - 1)
												: 1);
								Log.e("BrandZoneAdapter", getPage() + "");
								ToastUtil.show(fragment.getContext(),
										"没有更多了", 2000);
								return;
							}
						}
						// A null response while refreshing leaves the list cleared and empty.
						if (ts != null)
							brandZones.addAll(ts);
						notifyDataSetChanged();
						Log.e("BrandZoneAdapter", getPage() + "");
					}
				});
	}
	
	@Override
	public int getCount() {
		return (brandZones == null) ? 0 : brandZones.size();
	}

	@Override
	public Object getItem(int i) {
		return  (brandZones == null) ? null : brandZones.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View inflatedView, ViewGroup parent) {
		// A row view is inflated, and its holder created, only when no recycled view is passed in;
		// the holder is kept in the view's tag for later reuse.
		if (inflatedView == null) {
			inflatedView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.row_brand_zone, parent, false);
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.imageView = (EBImageView)inflatedView.findViewById(R.id.brand_zone_image);
			inflatedView.setTag(viewHolder);
		}
		ViewHolder viewHolder = (ViewHolder)inflatedView.getTag();
		AEBBrandZone brandZone = (AEBBrandZone)this.getItem(i);
		// The entry's picUrl is appended to a fixed base URL, and the same drawable is shown while
		// loading and on error.
		PicassoHelper.getPicasso().load("http://app.example/EBeauty" + brandZone.getPicUrl())
		.placeholder(R.drawable.pl)
		.error(R.drawable.pl)
		.into(viewHolder.imageView);
		return inflatedView;
	}
}

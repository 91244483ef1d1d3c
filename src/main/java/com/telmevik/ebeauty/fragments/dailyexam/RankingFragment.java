/*
 * Shows a ranking list for a task, with the current member's own rank, picture, name and score in
 * a header row above the list. The task id and institution name come in as arguments. onCreate
 * builds the list adapter over mRankingList. onCreateView inflates the pull-to-refresh list, adds
 * the header, attaches the adapter and starts the first load. Each load asks the server for the
 * member's ranking in the task. On success it replaces mRankingList, notifies the adapter and
 * fills the header. On error or failure it only ends the refresh animation.
 */
package com.telmevik.ebeauty.fragments.dailyexam;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.sundeinfo.vellatia.pullrefresh.PullToRefreshListView;
import com.sundeinfo.vellatia.pullrefresh.OnRefreshListener;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.entity.AEBExtraRanking;
import com.telmevik.ebeauty.entity.AEBRanking;
import com.telmevik.ebeauty.fragments.BackupBaseFragment;
import com.telmevik.ebeauty.network.api.ExtraRankingResult;
import com.telmevik.ebeauty.network.serviceimpl.RankingRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.network.util.PicassoHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RankingFragment extends BackupBaseFragment {

	/**
	 * Argument keys shared by newInstance and onCreate.
	 */
	public static final String INSTITUTION_NAME = "insName";
	public static final String TASK_ID = "taskId";
	private View mView;
	PullToRefreshListView mPullToRefreshListView;

	BaseAdapter mRankingAdapter;
	/**
	 * Null until the first successful response, and the adapter treats null as an empty list. Each
	 * success replaces the reference as a whole.
	 */
	List<AEBRanking> mRankingList;
	private Long mTaskId;
	private String mInsName;

	private RelativeLayout mRankingHeaderView;
	TextView myRankingView;
	CircleImageView myImgView;
	TextView myNameView;
	TextView myScoreView;
	View mLoadingView;

	private AEBExtraRanking mExtraRanking;

	public static RankingFragment newInstance(String insName, Long taskId) {
		Bundle bundle = new Bundle();
		bundle.putSerializable(INSTITUTION_NAME, insName);
		bundle.putSerializable(TASK_ID, taskId);
		RankingFragment rankingFragment = new RankingFragment();
		rankingFragment.setArguments(bundle);
		return rankingFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter is built before any view exists so onCreateView can attach it. It reads
		// mRankingList at draw time, so later loads only need a notify.
		mRankingAdapter = initRankingAdater();

		Bundle bundle = getArguments();
		// The task id was stored as a Long with putSerializable, and getLong returns its value. It
		// returns 0 if the key is missing.
		mTaskId = bundle.getLong(TASK_ID);
		mInsName = bundle.getString(INSTITUTION_NAME);

	}

	public BaseAdapter initRankingAdater() {
		return new BaseAdapter() {

			@Override
			public int getCount() {
				// A null list counts as zero rows, so the list shows empty before the first reply.
				if (mRankingList == null) {
					return 0;
				} else {
					return mRankingList.size();
				}
			}

			@Override
			public Object getItem(int position) {
				if (mRankingList == null) {
					return null;
				} else {
					return mRankingList.get(position);
				}
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Each row's child views are looked up once, when the row is first inflated, and
				// kept in a ViewHolder tag. Recycled rows then skip findViewById.
				if (convertView == null) {
					convertView = LayoutInflater.from(getActivity()).inflate(
							R.layout.item_ranking, parent, false);
					ViewHolder holder = new ViewHolder();
					holder.rankingView = (TextView) convertView
							.findViewById(R.id.ranking);
					holder.rankerImageView = (CircleImageView) convertView
							.findViewById(R.id.ranker_image);
					holder.rankerNameView = (TextView) convertView
							.findViewById(R.id.ranker_name);
					holder.rankingScoreView = (TextView) convertView
							.findViewById(R.id.score);
					convertView.setTag(holder);
				}
				ViewHolder holder = (ViewHolder) convertView.getTag();
				// Because a header view is attached, ListView wraps this adapter, so the positions
				// passed here already exclude the header row.
				AEBRanking ranking = (AEBRanking) getItem(position);
				holder.rankingView.setText("" + ranking.getRanking());
				// The relative picture path is added to a fixed server prefix. The placeholder
				// shows while loading and on error, and fit plus centerCrop scale the image to the
				// circular view.
				PicassoHelper.getPicasso()
						.load("http://app.example/EBeauty" + ranking.getPicUrl())
						.placeholder(R.drawable.portrait_placeholder)
						.error(R.drawable.portrait_placeholder).fit()
						.centerCrop().into(holder.rankerImageView);
				holder.rankerNameView.setText(ranking.getName());
				holder.rankingScoreView.setText("" + ranking.getScore());
				return convertView;
			}
		};
	}

	@Override
	public int getTitle() {
		return R.string.drawer_ranking;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_ranking, container, false);
		mPullToRefreshListView = (PullToRefreshListView) mView
				.findViewById(R.id.ranking_list);
		// The header is inflated with no parent, then added before setAdapter, which older
		// ListView versions require.
		mRankingHeaderView = (RelativeLayout) inflater.inflate(
				R.layout.header_ranking, null, false);
		myRankingView = (TextView) mRankingHeaderView
				.findViewById(R.id.ranking);
		myImgView = (CircleImageView) mRankingHeaderView
				.findViewById(R.id.ranker_image);
		myNameView = (TextView) mRankingHeaderView
				.findViewById(R.id.ranker_name);
		myScoreView = (TextView) mRankingHeaderView.findViewById(R.id.score);
		((ListView) mPullToRefreshListView.getRefreshableView())
				.addHeaderView(mRankingHeaderView);
		// Only pulling down reloads the ranking; pulling up does nothing.
		mPullToRefreshListView.setOnRefreshListener(new OnRefreshListener<ListView>() {
			@Override
			public void onPullDownToRefresh() {
				refresh();
			}

			@Override
			public void onPullUpToRefresh() {
			}
		});
		mPullToRefreshListView.setAdapter(mRankingAdapter);
		mLoadingView = mView.findViewById(R.id.loading);
		// The loading view stays visible until a success or failure callback hides it.
		mLoadingView.setVisibility(View.VISIBLE);
		refresh();
		return mView;
	}

	final void refresh() {
		getRanking();
	}

	private void getRanking() {
		// The ranking is fetched for the logged-in member and the task id taken from the
		// arguments.
		RankingRequest request = new RankingRequest(EBApplication.getInstance()
				.getMemberId(), mTaskId);
		getSpiceManager().execute(request, "",
				-1L,
				new ApiRequestListener<AEBExtraRanking, ExtraRankingResult>(
						getActivity()) {

					@Override
					public void handleError(int code, String message) {
						super.handleError(code, message);
						// Ending the refresh here lets the user pull again after a server-side
						// error.
						mPullToRefreshListView.onRefreshComplete();
					}

					@Override
					public void handleSuccess(AEBExtraRanking data) {
						mLoadingView.setVisibility(View.GONE);
						mPullToRefreshListView.onRefreshComplete();
						// The adapter now reads the new list, and notifyDataSetChanged redraws the
						// visible rows.
						mRankingList = data.getRankingList();
						mRankingAdapter.notifyDataSetChanged();
						
						myRankingView.setText("" + data.getMyRanking());
						// The member's own picture uses the same server prefix and placeholder as
						// the rows, but without fit and centerCrop.
						PicassoHelper
								.getPicasso()
								.load("http://app.example/EBeauty"
										+ data.getMyPicUrl())
								.placeholder(R.drawable.portrait_placeholder)
								.error(R.drawable.portrait_placeholder)
								.into(myImgView);
						myNameView.setText(data.getMyName());
						myScoreView.setText("" + data.getMyScore());
					}

					@Override
					public void onRequestFailure(SpiceException spiceException) {
						super.onRequestFailure(spiceException);
						// A transport failure hides the loading view and ends the pull animation,
						// so the screen is not left spinning.
						mLoadingView.setVisibility(View.GONE);
						mPullToRefreshListView.onRefreshComplete();
					}

				});
	}

	/**
	 * Holds the looked-up child views of one ranking row, stored as that row's tag.
	 */
	public static class ViewHolder {
		TextView rankingView;
		CircleImageView rankerImageView;
		TextView rankerNameView;
		TextView rankingScoreView;
	}
}

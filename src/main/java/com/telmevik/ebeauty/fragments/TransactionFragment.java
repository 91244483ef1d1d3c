/*
 * Shows the current member's deposit transactions in a pull-to-refresh list that the server fills
 * in pages of 20. Opening the view or pulling down calls refresh, which resets pageNumber to 1 and
 * replaces the list. Pulling up asks for pageNumber+1 and appends, and pageNumber only advances
 * when that page returns rows. The transactions field is shared: the network callback writes it
 * and the adapter reads it on every redraw. Tapping a row opens the detail screen with that
 * transaction as an extra, and an empty view links to course selection when there is no member id
 * or the first page is empty.
 */
package com.telmevik.ebeauty.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.sundeinfo.vellatia.pullrefresh.Mode;
import com.sundeinfo.vellatia.pullrefresh.OnRefreshListener;
import com.sundeinfo.vellatia.pullrefresh.PullToRefreshListView;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.entity.AEBDepositTransaction;
import com.telmevik.ebeauty.network.serviceimpl.TransactionListRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.ui.activity.SelectCourseActivity;
import com.telmevik.ebeauty.ui.activity.TransactionItemActivity;
import com.telmevik.ebeauty.util.ToastUtil;
import com.telmevik.ebeauty.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class TransactionFragment extends BackupBaseFragment {
	private View rootView;
	/**
	 * Stays null until the first successful response; the adapter treats null as an empty list.
	 */
	List<AEBDepositTransaction> transactions;
	PullToRefreshListView pullToRefresh;
	View loadingView;
	BaseAdapter adapter;
	/**
	 * Last page successfully loaded. refresh resets it to 1, and an append raises it only after a
	 * non-empty page arrives.
	 */
	Integer pageNumber=1;
	final Integer pageSize=20;

	@Override
	public int getTitle() {
		return R.string.transaction;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Built in onCreate so it already exists when onCreateView attaches it to the list.
		adapter = new BaseAdapter() {

			@Override
			public int getCount() {
				if (transactions == null) {
					return 0;
				}
				return transactions.size();
			}

			@Override
			public Object getItem(int position) {
				if (transactions == null) {
					return null;
				}
				return transactions.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TransactionRowHolder holder;
				// A fresh row is inflated and its text views are cached in a holder kept in the
				// tag. A recycled row reuses that holder instead of calling findViewById again.
				if (convertView == null) {
					convertView = LayoutInflater.from(getActivity()).inflate(
							R.layout.transaction_row, parent, false);
					holder = new TransactionRowHolder();

					holder.nameText = (TextView) convertView
							.findViewById(R.id.name);
					holder.amountText = (TextView) convertView
							.findViewById(R.id.amout);
					holder.dateText = (TextView) convertView
							.findViewById(R.id.date);
					holder.statusText = (TextView) convertView
							.findViewById(R.id.status);
					convertView.setTag(holder);
				} else {
					holder = (TransactionRowHolder) convertView.getTag();
				}

				AEBDepositTransaction transaction = (AEBDepositTransaction) getItem(position);
				holder.nameText.setText(transaction.getName());
				holder.amountText.setText(UiUtil.priceText(transaction
						.getAmount()));
				// Both branches set a colour because rows are recycled: without the else, a reused
				// row that once showed a positive amount would stay green. Only a value whose
				// intValue is above zero counts as positive.
				if (transaction.getAmount().intValue() > 0) {
					holder.amountText.setTextColor(getActivity().getResources()
							.getColor(R.color.green));
				} else {
					holder.amountText.setTextColor(0xFF333333);
				}
				holder.dateText.setText(transaction.getDateTime());
				holder.statusText.setText(UiUtil
						.transactionStatusText(transaction.getStatus()));

				return convertView;
			}
		};
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_transaction, container,
				false);
		pullToRefresh = (PullToRefreshListView) rootView
				.findViewById(R.id.pull_refresh_list);
		pullToRefresh.setAdapter(adapter);
		((ListView) pullToRefresh.getRefreshableView()).setHeaderDividersEnabled(false);
		pullToRefresh
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent,
							View clickedView, int position, long id) {
						Intent intent=new Intent(getActivity(),TransactionItemActivity.class);
						// The item is looked up through the clicked list's own adapter, so the
						// position and the adapter it indexes always match.
						intent.putExtra("transactionDetail", (AEBDepositTransaction)parent.getAdapter().getItem(position));
						startActivity(intent);
					}
				});
		// Enables both gestures: pull down to refresh and pull up to load the next page.
		pullToRefresh.setMode(Mode.BOTH);
		pullToRefresh.setOnRefreshListener(new OnRefreshListener<ListView>(){

			@Override
			public void onPullDownToRefresh() {
				refresh();
			}

			@Override
			public void onPullUpToRefresh() {
				// Requests the page after the last loaded one in append mode. pageNumber is not
				// touched until success, so a failed load retries the same page.
				loadPage(pageNumber+1,pageSize,false);
			}
			
		});
		loadingView = rootView.findViewById(R.id.loading_tips);
		// The loading tip stays up until the first response; the failure, error and success
		// callbacks all hide it.
		loadingView.setVisibility(View.VISIBLE);
		refresh();
		return rootView;
	}

	final void refresh(){
		pageNumber =1;
		loadPage(pageNumber, pageSize, true);
	}


	// Loads one page of transactions; clearPrevious replaces the list instead of appending to it.
	final void loadPage(Integer page,Integer pageSize,final Boolean clearPrevious){
		// With no member id (null or 0) no request is sent. The refresh indicator and loading tip
		// are ended here, because no callback will run to do it.
		if (null == EBApplication.getInstance().getMemberId()
				|| 0l == EBApplication.getInstance().getMemberId()) {
			pullToRefresh.onRefreshComplete();
			loadingView.setVisibility(View.GONE);
			showEmptyView();
			return;
		}
		

		TransactionListRequest request = new TransactionListRequest(
				EBApplication.getInstance().getMemberId(),page,pageSize);
		getSpiceManager().execute(request, "", -1L,
				new ApiRequestListener(getActivity()) {

					@Override
					public void onRequestFailure(SpiceException spiceException) {
						// Every callback path calls onRefreshComplete; without it the pull
						// indicator would keep spinning.
						pullToRefresh.onRefreshComplete();
						loadingView.setVisibility(View.GONE);
						ToastUtil.show(getContext(), spiceException.toString(),
								2000);
					}
					
					@Override
					public void handleError(int code,String msg){
						super.handleError(code, msg);
						loadingView.setVisibility(View.GONE);
						pullToRefresh.onRefreshComplete();
					}
					
					@Override
					public void handleSuccess(Object ret) {
						@SuppressWarnings("unchecked")
						List<AEBDepositTransaction> newTransactions=(List<AEBDepositTransaction>) ret;
						pullToRefresh.onRefreshComplete();
						loadingView.setVisibility(View.GONE);
						// The empty view appears only when a refresh returns nothing. An empty
						// append hides it, because the earlier rows are still listed.
						if(clearPrevious && (newTransactions == null || newTransactions.size()==0)){
							showEmptyView();
						}else{
							hideEmptyView();
						}
						if (transactions == null) {
							transactions = new ArrayList<AEBDepositTransaction>();
						}
						// A refresh clears the old rows before adding the new page, so stale pages
						// never mix with page 1.
						if(clearPrevious){
							transactions.clear();
						}else{
							// An empty next page shows a "no more" toast and returns without
							// advancing pageNumber, so the next pull-up asks for the same page
							// again.
							if(null == newTransactions || newTransactions.size()<=0){
								ToastUtil.show(getContext(),"没有更多了",2000);
								return;
							}
							// For example, after pages 1 and 2 pageNumber is 2, so a pull-up
							// requests 3, and a non-empty page 3 sets it to 3.
							pageNumber=pageNumber+1;
						}
						if(newTransactions != null) transactions.addAll(newTransactions);
						// Makes the adapter re-read transactions and redraw the list.
						adapter.notifyDataSetChanged();
					}
				});
	}
	
	
	/**
	 * Looks up the views from rootView on each call and sets a fresh click listener on the button,
	 * which opens the course-selection screen.
	 */
	public void showEmptyView(){
		LinearLayout view = (LinearLayout)rootView.findViewById(R.id.empty_view);
		view.setVisibility(View.VISIBLE);
		Button btn = (Button)rootView.findViewById(R.id.btn_orders);
		btn.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), SelectCourseActivity.class);
        		startActivity(intent);
			}
		});
	}
	
	public void hideEmptyView(){
		LinearLayout view = (LinearLayout)rootView.findViewById(R.id.empty_view);
		view.setVisibility(View.GONE);
	}
}

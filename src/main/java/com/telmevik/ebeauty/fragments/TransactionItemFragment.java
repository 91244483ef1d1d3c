/*
 * Shows the fields of one deposit transaction on a detail screen. newInstance stores the
 * transaction in the arguments under "transactionDetail", and onCreate reads it back from there,
 * so the fragment needs those arguments to be present. onCreateView then fills the name, amount,
 * status, date and seria text views from that transaction.
 */
package com.telmevik.ebeauty.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.entity.AEBDepositTransaction;
import com.telmevik.ebeauty.util.UiUtil;

public class TransactionItemFragment extends BackupBaseFragment {
	private TextView nameView;
	private TextView amountView;
	private TextView dateView;
	private TextView statusView;
	private TextView seriaView;
	private AEBDepositTransaction transaction;
	private View rootView;
	
	public static TransactionItemFragment newInstance(AEBDepositTransaction transaction){
		Bundle args = new Bundle();
		// Kept in the fragment arguments, which Android retains when it recreates the fragment, so
		// the transaction survives that recreation.
		args.putSerializable("transactionDetail",transaction);
		TransactionItemFragment fragment = new TransactionItemFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public int getTitle() {
		return R.string.transaction_detail;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		transaction = (AEBDepositTransaction) getArguments().getSerializable("transactionDetail");
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_transaction_item,
				container, false);
		nameView = (TextView) rootView.findViewById(R.id.name);
		amountView = (TextView) rootView.findViewById(R.id.amout);
		statusView = (TextView) rootView.findViewById(R.id.status);
		dateView = (TextView) rootView.findViewById(R.id.date);
		seriaView = (TextView) rootView.findViewById(R.id.seria);
		
		// When no transaction was passed, the views keep the defaults from the layout.
		if (rootView != null && transaction != null) {
			nameView.setText(transaction.getName());
			// Only positive amounts turn green. This view is not recycled, so other amounts simply
			// keep the layout colour and need no reset.
			if (transaction.getAmount().intValue() > 0) {
				amountView.setTextColor(getActivity().getResources().getColor(
						R.color.green));
			}
			amountView.setText(UiUtil.priceText(transaction
					.getAmount()));
			statusView.setText(UiUtil.transactionStatusText(
					transaction.getStatus()));
			dateView.setText(transaction.getDateTime());
			seriaView.setText(transaction.getSeria());
		}

		return rootView;
	}
}

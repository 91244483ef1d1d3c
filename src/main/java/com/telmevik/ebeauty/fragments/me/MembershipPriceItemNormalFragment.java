/*
 * Shows the purchasable normal membership price items and starts a purchase when a pay option is
 * chosen. onCreateView wires a RecyclerView to NormalPriceAdapter and requests the item list,
 * which MembershipPriceItemNormalFragment$3 stores in priceItems and pushes to the adapter. A
 * purchase goes through requestCharge, which asks the server for a charge.
 * MembershipPriceItemNormalFragment$1 then passes the charge to Alipay or WeChat according to the
 * pay type.
 */
package com.telmevik.ebeauty.fragments.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.entity.AEBMemberShip;
import com.telmevik.ebeauty.entity.MemberShipPriceItem;
import com.telmevik.ebeauty.fragments.BackupBaseFragment;
import com.telmevik.ebeauty.network.serviceimpl.MembershipBuyRequest;
import com.telmevik.ebeauty.network.serviceimpl.MemberShipItemNormalRequest;
import com.telmevik.ebeauty.widgets.DividerItemDecoration;

import java.util.List;

public class MembershipPriceItemNormalFragment extends BackupBaseFragment {
	private View rootView;
	private RecyclerView recyclerView;
	/**
	 * Package-visible so the list listener can replace its items after a fetch.
	 */
	NormalPriceAdapter adapter;
	/**
	 * Used by MembershipPriceItemNormalFragment$1 to send WeChat pay requests.
	 */
	IWXAPI wxApi;
	/**
	 * Null until the first list response; the adapter is built with whatever this holds when the
	 * view is created.
	 */
	List<MemberShipPriceItem> priceItems;
	/**
	 * Null when the stored member has no membership.
	 */
	String expireDate;

	/**
	 * A null item returns without showing loading or sending anything. Otherwise the request
	 * carries the current member id, the item's code and the pay type. The pay type also goes to
	 * the listener, so it knows which SDK to drive.
	 */
	static void requestCharge(MembershipPriceItemNormalFragment fragment, int payType, MemberShipPriceItem item) {
		if (item != null) {
			fragment.showLoading();
			MembershipBuyRequest request = new MembershipBuyRequest(EBApplication.getInstance().getMemberId(), item.code, Integer.valueOf(payType));
			fragment.getSpiceManager().execute(request, "", 0xFFFFFFFFFFFFFFFFL, new MembershipPriceItemNormalFragment$1(fragment, fragment.getActivity(), payType));
		}
	}

	/**
	 * Delegates to requestCharge for this fragment; payType 1 leads to an Alipay payment and 2 to
	 * a WeChat one, per MembershipPriceItemNormalFragment$1.
	 */
	void onPayOptionClicked(int payType, MemberShipPriceItem item) {
		requestCharge(this, payType, item);
	}

	@Override
	public int getTitle() {
		return R.string.title_binding_activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created in onCreate, so it already exists when a charge response asks for a WeChat
		// payment.
		wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
		// The expiry date is read once from the member stored in the application.
		AEBMemberShip memberShip = EBApplication.getInstance().readMember().getMemberShip();
		this.expireDate = memberShip != null ? memberShip.getExpireDate() : null;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_main_membership_price_item_normal, container, false);
		recyclerView = (RecyclerView) rootView.findViewById(R.id.recycle_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		DividerItemDecoration divider = new DividerItemDecoration(getContext(), 1);
		divider.setSkipLastDivider();
		recyclerView.addItemDecoration(divider);
		// On first creation priceItems is still null; the real list arrives through setItems in
		// MembershipPriceItemNormalFragment$3.
		adapter = new NormalPriceAdapter(this, getContext(), priceItems);
		recyclerView.setAdapter(adapter);
		// Every view creation issues a fresh list request, so rebuilding the view reloads the
		// prices.
		showLoading();
		MemberShipItemNormalRequest request = new MemberShipItemNormalRequest();
		getSpiceManager().execute(request, "", 0xFFFFFFFFFFFFFFFFL, new MembershipPriceItemNormalFragment$3(this, getActivity()));
		return rootView;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}


	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}

}

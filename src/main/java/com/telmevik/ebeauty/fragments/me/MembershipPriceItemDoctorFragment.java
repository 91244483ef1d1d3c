/*
 * Lists the doctor membership price options and starts a purchase for the chosen one. onCreateView
 * sets up the list with a DoctorPriceAdapter and requests the price items, which replace the
 * adapter's items on success. When a pay option is chosen, requestCharge sends a buy request with
 * the member id, the item code and the pay type. ChargeListener then takes the response, stops the
 * loading view and starts Alipay or WeChat Pay, using this fragment's wxApi for WeChat.
 */
package com.telmevik.ebeauty.fragments.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.entity.AEBMemberShip;
import com.telmevik.ebeauty.entity.MemberShipPriceItem;
import com.telmevik.ebeauty.fragments.BackupBaseFragment;
import com.telmevik.ebeauty.network.api.MemberShipDoctorPriceListResult;
import com.telmevik.ebeauty.network.serviceimpl.MembershipBuyRequest;
import com.telmevik.ebeauty.network.serviceimpl.MemberShipItemDoctorRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.widgets.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MembershipPriceItemDoctorFragment extends BackupBaseFragment {

    private View rootView;

    private RecyclerView recyclerView;

    /**
     * Null until the first price response arrives; after that it holds the list returned by the
     * server.
     */
    List<MemberShipPriceItem> priceItems;

    /**
     * Created in onCreate and read by ChargeListener to send WeChat pay requests, so onCreate must
     * run before any charge succeeds.
     */
    IWXAPI wxApi;

    DoctorPriceAdapter adapter;
    /**
     * Expiry of the cached member's membership, or null when the member has no membership. Set
     * once in onCreate.
     */
    String expireDate;

    // payType 1 pays with Alipay, 2 with WeChat Pay
    void requestCharge(int payType, MemberShipPriceItem item) {
        // A null item does nothing: no loading view is shown and no request is sent.
        if (item != null) {
            showLoading();
            MembershipBuyRequest request = new MembershipBuyRequest(EBApplication.getInstance().getMemberId(), item.code, payType);
            // The listener gets the same payType as the request, so it reads the matching part of
            // the returned charge.
            getSpiceManager().execute(request, "", -1L, new ChargeListener(this, getActivity(), payType));
        }
    }

    void onPayOptionClicked(int payType, MemberShipPriceItem item) {
        requestCharge(payType, item);
    }

    @Override
    public int getTitle() {
        return R.string.action_my_doctor_member_service;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        // The cached member is dereferenced directly, so a member must already be saved when this
        // fragment is created; only a missing membership is handled.
        AEBMemberShip memberShip = EBApplication.getInstance().readMember().getMemberShip();
        expireDate = memberShip != null ? memberShip.getExpireDate() : null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bought_member_item, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), 1);
        decoration.setSkipLastDivider();
        recyclerView.addItemDecoration(decoration);
        // The adapter may start with a null list. Items arrive through setItems when the request
        // below succeeds.
        adapter = new DoctorPriceAdapter(MembershipPriceItemDoctorFragment.this, getContext(), priceItems);
        recyclerView.setAdapter(adapter);
        // The price list is requested each time the view is created, and every callback path below
        // stops this loading view.
        showLoading();
        MemberShipItemDoctorRequest request = new MemberShipItemDoctorRequest();
        getSpiceManager().execute(request, "", -1L, new ApiRequestListener<List<MemberShipPriceItem>, MemberShipDoctorPriceListResult>(getActivity()) {
            @Override
            public void handleError(int errorCode, String message) {
                super.handleError(errorCode, message);
                stopLoading();
            }

            @Override

            public void handleSuccess(List<MemberShipPriceItem> data) {
                stopLoading();
                if (priceItems == null) {
                    priceItems = new ArrayList<MemberShipPriceItem>();
                }
                // The server's list itself becomes priceItems and is passed to the adapter before
                // it is told to redraw.
                priceItems = data;
                adapter.setItems(priceItems);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                stopLoading();
            }
        });
        return rootView;
    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Lets the member pick a coin package from a server-provided list, pay for it through one of two
 * channels, and report the outcome by broadcast. onCreate restores the selected row and builds the
 * adapter. onCreateView wires the list and both buttons and fetches the packages. Each button
 * creates a charge on the server and hands it to a payment activity with request code 1, and
 * onActivityResult turns that activity's result into a member refresh and a broadcast.
 * selectedIndex is shared by the adapter, the list click handler, the buttons and saved state.
 */
package com.telmevik.ebeauty.fragments.me;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.common.ViewUtils;
import com.telmevik.ebeauty.entity.AEBCashDepositeItem;
import com.telmevik.ebeauty.entity.AEBCharge;
import com.telmevik.ebeauty.entity.AEBMember;
import com.telmevik.ebeauty.fragments.BackupBaseFragment;
import com.telmevik.ebeauty.network.serviceimpl.CashChargeRequest;
import com.telmevik.ebeauty.network.serviceimpl.CashDepositeItemRequest;
import com.telmevik.ebeauty.network.serviceimpl.GetMemberInfoRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;

import java.util.ArrayList;
import java.util.List;

public class ChargeByCashFragment extends BackupBaseFragment {


    private View rootView;
    private ListView listView;
    private TextView chargeButtonOne;
    private TextView chargeButtonTwo;
    View progressView;
    BaseAdapter adapter;
    /**
     * This stays null until the package request succeeds. While it is null or empty, the adapter
     * reports zero rows and both buttons do nothing.
     */
    List<AEBCashDepositeItem> depositeItems;
    /**
     * Position of the highlighted package in depositeItems. It starts at the first row and is
     * written to and restored from saved state, so it survives recreation.
     */
    int selectedIndex = 0;


    @Override
    public int getTitle() {
        return R.string.charge_cash_activity_title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Read back as an Integer under the same key that onSaveInstanceState writes.
            selectedIndex = (Integer) savedInstanceState.getSerializable("current_selected_itme");
        }
        // Built in onCreate so it exists before onCreateView attaches it to the list. It reads
        // depositeItems and selectedIndex each time it draws, so notifyDataSetChanged is enough
        // after either one changes.
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                if (depositeItems == null) {
                    return 0;
                }
                return depositeItems.size();
            }

            @Override
            public Object getItem(int position) {
                if (depositeItems == null) {
                    return null;
                }
                return depositeItems.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageTextHolder holder;
                // A new row is inflated, and its two child views cached in the tag, only when no
                // recycled view is offered.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_image_text, parent, false);
                    holder = new ImageTextHolder();
                    holder.imageView = (ImageView) convertView.findViewById(R.id.iv_item);
                    holder.textView = (TextView) convertView.findViewById(R.id.tv_item);
                    convertView.setTag(holder);
                } else {
                    holder = (ImageTextHolder) convertView.getTag();
                }
                AEBCashDepositeItem depositItems = (AEBCashDepositeItem) getItem(position);
                // Only the row at selectedIndex gets the filled circle. Every other row is reset
                // explicitly, so a recycled view does not keep an old highlight.
                if (position == selectedIndex) {
                    holder.imageView.setImageDrawable(ViewUtils.getDrawableCompat(getActivity(), R.drawable.circle_selected));
                } else {
                    holder.imageView.setImageDrawable(ViewUtils.getDrawableCompat(getActivity(), R.drawable.circle_unselected));
                }

                // The label shows the coin amount and the price; for example, amount 100 and money
                // 30 give "金币100（优惠价：￥30）".
                holder.textView.setText("金币" + depositItems.getAmount() + "（优惠价：￥" + depositItems.getMoney() + "）");
                return convertView;
            }
        };

        // Paired with stopLoading in the package request callbacks in onCreateView.
        showLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the one both charge buttons use to launch the payment activity.
        if (requestCode == 1){
            if(resultCode == getActivity().RESULT_OK)
            {
                //支付页面返回处理
                String result = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg");//错误信息
                String extraMsg = data.getExtras().getString("extra_msg");//附加信息

                Intent result2parent = new Intent();
                if (result.equals("success")) {
                    //支付成功，稍后刷新会员信息
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            GetMemberInfoRequest memberRequest = new GetMemberInfoRequest(EBApplication.getInstance().getMemberId());
                            getSpiceManager().execute(memberRequest, "", -1L, new ApiRequestListener(getActivity()) {
                                @Override
                                public void handleSuccess(Object content) {
                                    AEBMember member = (AEBMember) content;
                                    if (member != null) {
                                        EBApplication.getInstance().updateMember(member);
                                        finishWithResult(getString(R.string.operate_success));
                                    }
                                    getActivity().finish();
                                }

                                @Override
                                public void onRequestFailure(SpiceException spiceException) {
                                    finishWithResult(getString(R.string.operate_fail));
                                    getActivity().finish();
                                }
                            });
                        }
                    }, 2000);
                } else {
                    Log.e("ebeauty","errorMsg："+errorMsg);
                    Log.e("ebeauty","extraMsg："+extraMsg);
                    finishWithResult(getString(R.string.operate_fail));
                }
            }
            else{
                // Any result code other than OK, including the user backing out, is reported as
                // charge_cancel.
                finishWithResult(getString(R.string.charge_cancel));
            }
        }
    }

    /**
     * 通过广播回传充值结果并关闭页面
     * @param data 充值结果描述
     */
    void finishWithResult(String data){
        // Receivers match this action string and read the result from the extra key below. The
        // host activity is finished right after sending, whatever the outcome.
        Intent chargeBroadcast = new Intent("com.telmevik.ebeauty.Charge");
        chargeBroadcast.putExtra("com.telmevik.ebeauty.charge.result",data);
        getActivity().sendBroadcast(chargeBroadcast);
        getActivity().finish();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_charge_by_cash, container, false);
        listView = (ListView) rootView.findViewById(R.id.lv_list_charge_by_cash);
        chargeButtonOne = (TextView) rootView.findViewById(R.id.tv_charge_button_one);
        chargeButtonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping before the package list arrives, or when it is empty, does nothing.
                if (depositeItems == null || depositeItems.size() == 0) {
                    return;
                }
                progressView.setVisibility(View.VISIBLE);
                // The selected package's code goes to the server with channel argument 1; the
                // second button is identical except that it passes 2.
                String itemCode = depositeItems.get(selectedIndex).getCode();
                CashChargeRequest chargeRequest = new CashChargeRequest(
                        EBApplication.getInstance().getMemberId(), itemCode, 1);
                getSpiceManager().execute(chargeRequest, "", -1L, new ApiRequestListener(getActivity()) {
                    @Override
                    public void handleSuccess(Object content) {
                        // The returned charge string is passed unchanged to the activity named by
                        // the app's own package plus .wxapi.WXPayEntryActivity, and its result
                        // comes back to onActivityResult as request code 1. The progress view
                        // stays visible here, since every request-code-1 branch there ends by
                        // finishing the activity.
                        Intent intent = new Intent();
                        String packageName = getActivity().getPackageName();
                        Log.e("chargeByCashFragment",packageName);
                        ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
                        intent.setComponent(componentName);
                        intent.putExtra("charge", ((AEBCharge) content).getCharge());
                        startActivityForResult(intent, 1);
                    }

                    @Override
                    public void handleError(int errorCode, String errorMsg) {
                        super.handleError(errorCode, errorMsg);
                        // Errors hide the progress view so another package can be picked; the base
                        // listener handles the error itself first.
                        progressView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        super.onRequestFailure(spiceException);
                        progressView.setVisibility(View.GONE);
                    }
                });
            }
        });
        chargeButtonTwo = (TextView) rootView.findViewById(R.id.tv_charge_button_two);
        chargeButtonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (depositeItems == null || depositeItems.size() == 0) {
                    return;
                }
                progressView.setVisibility(View.VISIBLE);
                String itemCode = depositeItems.get(selectedIndex).getCode();
                // Same flow as the first button, but with channel argument 2.
                CashChargeRequest chargeRequest = new CashChargeRequest(
                        EBApplication.getInstance().getMemberId(), itemCode, 2);
                getSpiceManager().execute(chargeRequest, "", -1L, new ApiRequestListener(getActivity()) {
                    @Override
                    public void handleSuccess(Object content) {
                        Intent intent = new Intent();
                        String packageName = getActivity().getPackageName();
                        Log.e("chargeByCashFragment",packageName);
                        ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
                        intent.setComponent(componentName);
                        intent.putExtra("charge", ((AEBCharge) content).getCharge());
                        startActivityForResult(intent, 1);
                    }

                    @Override
                    public void handleError(int errorCode, String errorMsg) {
                        super.handleError(errorCode, errorMsg);
                        progressView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        super.onRequestFailure(spiceException);
                        progressView.setVisibility(View.GONE);
                    }
                });
            }
        });
        // Looked up after the button listeners are set, which works because those listeners read
        // progressView only when tapped.
        progressView = rootView.findViewById(R.id.progressbar_loading_appraise_list);
        progressView.setVisibility(View.VISIBLE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the already selected row does nothing; a different row moves the
                // highlight and redraws the list.
                if (position != selectedIndex) {
                    selectedIndex = position;
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // The package list is fetched each time the view is created. Every callback hides both the
        // progress view and the loading state started in onCreate.
        CashDepositeItemRequest request = new CashDepositeItemRequest();

        getSpiceManager().execute(request, "", -1L, new ApiRequestListener(getActivity()) {

            @Override
            public void handleError(int errorCode, String errorMsg) {
                super.handleError(errorCode, errorMsg);
                progressView.setVisibility(View.GONE);
                stopLoading();
            }

            public void handleSuccess(Object content) {

                List<AEBCashDepositeItem> depositItems = (List<AEBCashDepositeItem>) content;
                stopLoading();
                progressView.setVisibility(View.GONE);
                if (ChargeByCashFragment.this.depositeItems == null) {
                    ChargeByCashFragment.this.depositeItems = new ArrayList<>();
                }
                // The response list replaces the field outright, so a null response leaves
                // depositeItems null and the list empty.
                ChargeByCashFragment.this.depositeItems = depositItems;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                progressView.setVisibility(View.GONE);
                stopLoading();
            }
        });
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the key that onCreate reads back.
        outState.putSerializable("current_selected_itme", selectedIndex);
    }
}

/*
 * Shows subscription plans as a single-choice list with a radio icon, title, month count and
 * price. loadSubscriptions runs a RoboSpice request and reports its outcome through three abstract
 * hooks: onLoadFailed for errors, onDataEmpty for a null or empty result, and onDataLoaded after a
 * non-empty result replaces the list. getView marks the row at selectedIndex as selected, and the
 * subclass decides how to react to each hook.
 */
package com.telmevik.ebeauty.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.entity.AEBKBSubscriptionItem;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class SubscriptionItemAdapter extends AbstractListAdapter {
    private Context context;
    /**
     * Position shown as selected; it starts at 0, so the first row is marked until it is set. A
     * value that matches no position leaves every row unselected.
     */
    private int selectedIndex = 0;
    List<AEBKBSubscriptionItem> subscriptionItems;

    public SubscriptionItemAdapter(Context context) {
        this.context = context;
    }

    public abstract void onDataEmpty();

    public abstract void onDataLoaded();

    public abstract void onLoadFailed();

    /**
     * This does not call notifyDataSetChanged; the caller must refresh the list for the new
     * selection to show.
     */
    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public final void loadSubscriptions(SpiceManager spiceManager, RetrofitSpiceRequest request) {
        // Executed without a cache key or expiry.
        spiceManager.execute(request, new ApiRequestListener(context) {

            @Override
            public void handleError(int code, String msg) {
                // Shared error handling runs before the subclass hears of the failure.
                super.handleError(code, msg);
                onLoadFailed();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                onLoadFailed();
            }

            @Override
            public void handleSuccess(Object resultObject) {
                List<AEBKBSubscriptionItem> items = (List) resultObject;
                if (subscriptionItems == null) {
                    subscriptionItems = new ArrayList<>();
                }
                // An empty or null result keeps the previous rows, and only a non-empty one
                // replaces them; notifyDataSetChanged runs in both cases.
                if (items != null && items.size() != 0) {
                    subscriptionItems.clear();
                    subscriptionItems.addAll(items);
                    onDataLoaded();
                } else {
                    onDataEmpty();
                }
                notifyDataSetChanged();
            }
        });
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getCount() {
        if (subscriptionItems == null) {
            return 0;
        } else {
            return subscriptionItems.size();
        }
    }

    @Override
    public Object getItem(int i) {
        if (subscriptionItems == null) {
            return null;
        } else {
            return subscriptionItems.get(i);
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SubscriptionViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.subscription_panel_item, viewGroup, false);
            holder = new SubscriptionViewHolder();
            holder.icon = (ImageView) view.findViewById(R.id.select_icon);
            holder.title = (TextView) view.findViewById(R.id.item_title);
            holder.months = (TextView) view.findViewById(R.id.dis);
            holder.priceLabel = (TextView) view.findViewById(R.id.price_label);
            holder.priceText = (TextView) view.findViewById(R.id.bought_price);
            view.setTag(holder);
        }
        holder = (SubscriptionViewHolder) view.getTag();
        final AEBKBSubscriptionItem info = (AEBKBSubscriptionItem) getItem(i);
        // Every row sets one of the two drawables, so a recycled row never keeps a stale radio
        // state.
        if (i != selectedIndex) {
            holder.icon.setImageDrawable(ViewUtils.getDrawableCompat(context, R.drawable.radio_empty));
        } else {
            holder.icon.setImageDrawable(ViewUtils.getDrawableCompat(context, R.drawable.radio_selected));
        }
        holder.title.setText(info.getName());
        // Months show as the integer count followed by a fixed unit suffix, and the price label
        // text is fixed too.
        holder.months.setText(info.getMonths().intValue() + "个月");
        holder.priceLabel.setText("价格");
        holder.priceText.setText(UiUtil.priceText(info.getAmount()));
        return view;
    }

}

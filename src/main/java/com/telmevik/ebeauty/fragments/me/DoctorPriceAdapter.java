/*
 * Feeds a RecyclerView of doctor membership prices laid out as one header, the price items in list
 * order, then one footer, with item positions offset by one for the header. On each bind the
 * header and footer read the stored member and switch between a doctor look and an uncertified
 * look. The selection lives in selectedItem: binding row 1 picks the first item by default,
 * tapping a row replaces it and rebinds every row, and the footer's pay buttons read it.
 */
package com.telmevik.ebeauty.fragments.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.entity.AEBMember;
import com.telmevik.ebeauty.entity.MemberShipPriceItem;
import com.telmevik.ebeauty.util.AccountNavigator;

import java.util.List;

final class DoctorPriceAdapter extends RecyclerView.Adapter {

    private List<MemberShipPriceItem> items;
    private Context context;
    /**
     * Shared with the holders: price rows compare its id to set their check mark, and the footer
     * forwards it with a pay click.
     */
    MemberShipPriceItem selectedItem;
    final MembershipPriceItemDoctorFragment fragment;

    public DoctorPriceAdapter(final MembershipPriceItemDoctorFragment fragment, Context context, List<MemberShipPriceItem> items) {
        this.fragment = fragment;
        this.context = context;
        this.items = items;
        // Stable ids let RecyclerView match rows across notifyDataSetChanged: -2 for the header,
        // -3 for the footer, and each item's own id otherwise.
        setHasStableIds(true);
    }

    public List<MemberShipPriceItem> getItems() {
        return items;
    }

    /**
     * Only swaps the reference, so the caller must notify the adapter for the list to redraw.
     */
    public void setItems(List<MemberShipPriceItem> mItems) {
        this.items = mItems;
    }

    // One header row and one footer row around the price items
    @Override
    public int getItemCount() {
        // A null list still yields the header and footer, so position 1 is then the footer; 3
        // items give 5 rows with the footer at position 4.
        if (items == null) {
            return 2;
        }
        return 2 + items.size();
    }

    @Override
    public long getItemId(int position) {
        if (isTopPosition(position)) {
            return -2;
        } else if (isLastPosition(position)) {
            return -3;
        }
        // Items sit at positions 1 to size, so position 3 reads items.get(2).
        return items.get(position - 1).id;
    }

    @Override
    public int getItemViewType(int position) {
        if (isTopPosition(position)) {
            return -2;
        } else if (isLastPosition(position)) {
            return -3;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -2) {
            return new DoctorHeaderViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_doctor_membership_price_header, parent, false));
        } else if (viewType == -3) {
            return new DoctorFooterViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_doctor_membership_price_footer, parent, false));
        }
        return new DoctorPriceItemViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_doctor_membership_price_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DoctorPriceViewHolder viewHolder = (DoctorPriceViewHolder) holder;
        if (isTopPosition(position)) {
            final DoctorHeaderViewHolder headerViewHolder = (DoctorHeaderViewHolder) viewHolder;
            final AEBMember member = EBApplication.getInstance().readMember();
            // A non-zero doctor flag shows the expiry label and both badge views; zero hides all
            // three.
            if (member.getDoctor() != 0) {
                headerViewHolder.expiryText.setVisibility(View.VISIBLE);
                headerViewHolder.badgeIcon.setVisibility(View.VISIBLE);
                headerViewHolder.badgeText.setVisibility(View.VISIBLE);
                // Literal "null" substrings are stripped, so an expiry of "null" shows only the
                // valid-until prefix, and so does an empty or null date.
                String text = !TextUtils.isEmpty(fragment.expireDate) ? "有效期至：" + fragment.expireDate.replaceAll("null","") : "有效期至：";
                headerViewHolder.expiryText.setText(text);
            } else {
                headerViewHolder.expiryText.setVisibility(View.GONE);
                headerViewHolder.badgeIcon.setVisibility(View.GONE);
                headerViewHolder.badgeText.setVisibility(View.GONE);
            }
        } else if (isLastPosition(position)) {
            final DoctorFooterViewHolder footerViewHolder = (DoctorFooterViewHolder) viewHolder;
            final AEBMember member = EBApplication.getInstance().readMember();
            // Doctors see the hint instead of the subscribe button; others get the button, whose
            // listener opens certification with the fragment's context.
            if (member.getDoctor() != 0) {
                footerViewHolder.certifyHintView.setVisibility(View.VISIBLE);
                footerViewHolder.subscribeButton.setVisibility(View.GONE);
            } else {
                footerViewHolder.certifyHintView.setVisibility(View.GONE);
                footerViewHolder.subscribeButton.setVisibility(View.VISIBLE);
                footerViewHolder.subscribeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AccountNavigator.openCertification(footerViewHolder.parentAdapter.fragment.getContext());
                    }
                });
            }
        } else {
            final DoctorPriceItemViewHolder itemViewHolder = (DoctorPriceItemViewHolder) viewHolder;
            itemViewHolder.item = itemViewHolder.parentAdapter.items.get(position - 1);
            itemViewHolder.priceText.setText(itemViewHolder.item.name + " " + itemViewHolder.item.price + "元/" + itemViewHolder.item.months + "月");
            // With nothing selected, binding row 1 checks it and makes items.get(0) the default
            // choice; other rows leave their icon untouched in that case.
            if (itemViewHolder.parentAdapter.selectedItem == null) {
                if (position == 1) {
                    itemViewHolder.checkIcon.setSelected(true);
                    itemViewHolder.parentAdapter.selectedItem = itemViewHolder.parentAdapter.items.get(position - 1);
                }
            } else {
                // Ids are compared with equals, so the check follows the item's id even when
                // selectedItem is a different object.
                if (itemViewHolder.parentAdapter.selectedItem.id.equals(itemViewHolder.item.id)) {
                    itemViewHolder.checkIcon.setSelected(true);
                } else {
                    itemViewHolder.checkIcon.setSelected(false);
                }
            }
            itemViewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time; notifyDataSetChanged then rebinds
                    // every row so only the row with the matching id stays checked.
                    itemViewHolder.parentAdapter.selectedItem = itemViewHolder.parentAdapter.getItems().get(position - 1);
                    itemViewHolder.parentAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Depends on getItemCount, so with no items position 1 counts as last.
     */
    private boolean isLastPosition(int position) {
        return position == getItemCount() - 1;
    }

    private static boolean isTopPosition(int position) {
        return position == 0;
    }
}

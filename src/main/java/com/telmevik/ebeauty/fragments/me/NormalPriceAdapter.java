/*
 * Lists regular membership prices in the same layout as the doctor adapter: a header at position
 * 0, price items at positions 1 to size, and the footer last. The footer and price rows reuse the
 * doctor layouts. Membership state, read from the stored member on each header bind, chooses
 * between expiry details and a signup notice. selectedItem defaults to the first item, changes
 * when a row is tapped, and is read by the footer's pay buttons.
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

import java.util.List;

final class NormalPriceAdapter extends RecyclerView.Adapter {

    private List<MemberShipPriceItem> items;
    private Context context;
    /**
     * Set by binding row 1 or by a tap; the footer forwards it unchanged with a pay click.
     */
    MemberShipPriceItem selectedItem;
    final MembershipPriceItemNormalFragment fragment;

    public NormalPriceAdapter(MembershipPriceItemNormalFragment fragment, Context context, List<MemberShipPriceItem> items) {
        this.fragment = fragment;
        this.context = context;
        this.items = items;
        // Stable ids: -2 for the header, -3 for the footer, and each item's own id otherwise.
        setHasStableIds(true);
    }

    public List<MemberShipPriceItem> getItems() {
        return items;
    }

    public void setItems(List<MemberShipPriceItem> mItems) {
        this.items = mItems;
    }

    // One header row and one footer row around the price items
    @Override
    public int getItemCount() {
        // A null list still leaves the header and footer: null or empty items give 2 rows, and 4
        // items give 6.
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
        // Offset by one for the header, so position 1 maps to items.get(0).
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
            return new NormalHeaderViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_normal_membership_price_header, parent, false));
        } else if (viewType == -3) {
            // The footer and price rows inflate the doctor layouts, which is why their holders
            // look up doctor view ids.
            return new NormalFooterViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_doctor_membership_price_footer, parent, false));
        }
        return new NormalPriceItemViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_doctor_membership_price_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NormalPriceViewHolder viewHolder = (NormalPriceViewHolder) holder;
        if (isTopPosition(position)) {
            final NormalHeaderViewHolder headerViewHolder = (NormalHeaderViewHolder) viewHolder;
            final AEBMember member = EBApplication.getInstance().readMember();
            // Membership needs a non-null membership whose isMember flag is true; otherwise the
            // locked look is shown.
            if (member.getMemberShip() != null && member.getMemberShip().getIsMember()) {
                // Clears any locked icon that a recycled header may still hold.
                headerViewHolder.iconView.setImageDrawable(null);
                headerViewHolder.subtitleText.setText("普通会员");
                // Strips literal "null" text from the date; a null or empty date leaves only the
                // valid-until prefix.
                String text = !TextUtils.isEmpty(fragment.expireDate) ? "有效期至：" + fragment.expireDate.replaceAll("null","") : "有效期至：";
                headerViewHolder.titleText.setText(text);
            } else {
                headerViewHolder.iconView.setImageDrawable(headerViewHolder.parentAdapter.fragment.getResources().getDrawable(R.drawable.ic_account_locked));
                headerViewHolder.subtitleText.setText("马上成为会员开始学习");
                headerViewHolder.titleText.setText("所有课程学习仅对会员开放\n医生专业类课程需要认证医生身份\n本产品为虚拟产品，一经付费，概不退款\n示例平台拥有最终解释权");
            }
        } else if (!isLastPosition(position)) {
            final NormalPriceItemViewHolder itemViewHolder = (NormalPriceItemViewHolder) viewHolder;
            itemViewHolder.item = itemViewHolder.parentAdapter.items.get(position - 1);
            itemViewHolder.priceText.setText(itemViewHolder.item.name + " " + itemViewHolder.item.price + "元/" + itemViewHolder.item.months + "月");
            // With no selection, binding row 1 checks it and makes items.get(0) the default
            // choice.
            if (itemViewHolder.parentAdapter.selectedItem == null) {
                if (position == 1) {
                    itemViewHolder.checkIcon.setSelected(true);
                    itemViewHolder.parentAdapter.selectedItem = itemViewHolder.parentAdapter.items.get(position - 1);
                }
            } else {
                if (itemViewHolder.parentAdapter.selectedItem.id.equals(itemViewHolder.item.id)) {
                    itemViewHolder.checkIcon.setSelected(true);
                } else {
                    itemViewHolder.checkIcon.setSelected(false);
                }
            }
            itemViewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time, then rebinds all rows so the check
                    // icon moves to the tapped item's id.
                    itemViewHolder.parentAdapter.selectedItem = itemViewHolder.parentAdapter.getItems().get(position - 1);
                    itemViewHolder.parentAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * With no items, position 1 is the footer, because getItemCount returns 2.
     */
    private boolean isLastPosition(int position) {
        return position == getItemCount() - 1;
    }

    private static boolean isTopPosition(int position) {
        return position == 0;
    }
}

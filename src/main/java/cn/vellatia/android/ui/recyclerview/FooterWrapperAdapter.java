/*
 * Wraps another RecyclerView adapter and adds one footer row after its items, passing every other
 * position, view type and lifecycle call to the wrapped adapter. A shared ViewState decides
 * whether the footer row exists and whether it shows progress or end text. The state is read on
 * each count and bind, and changing it sends no notification by itself. Any change the wrapped
 * adapter reports becomes a full data-set change here. The observer is registered in the
 * constructor, removed on detach from a RecyclerView and registered again on the next attach.
 */
package cn.vellatia.android.ui.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.vellatia.android.ui.R;

/**
 * Footer 包装类
 */
public class FooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set near the top of the int range to keep clear of the wrapped adapter's view types; the
     * wrapped adapter must not use this value, because creation and the window and recycle
     * callbacks would treat it as the footer.
     */
    private static final int VIEW_TYPE_FOOTER = Integer.MAX_VALUE - 1;
    static final String footerMarker = "a";

    private RecyclerView.Adapter wrappedAdapter;
    private ViewState state;
    /**
     * Records whether dataObserver is currently registered, so an attach after a detach registers
     * it exactly once.
     */
    private boolean observerRegistered;

    /**
     * The dataObserver field initializer has already run when this body starts, so the
     * registration receives a non-null observer.
     */
    public FooterWrapperAdapter(RecyclerView.Adapter<?> adapter, ViewState state) {
        this.wrappedAdapter = adapter;
        wrappedAdapter.registerAdapterDataObserver(dataObserver);
        observerRegistered = true;
        this.state = state;
    }

    /**
     * Data observer forwarding changes of the wrapped adapter
     */
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {

        // Every callback, ranged or not, becomes notifyDataSetChanged, since the footer's position
        // moves with the wrapped item count.
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    public final RecyclerView.Adapter getWrappedAdapter() {
        return wrappedAdapter;
    }

    @Override
    public int getItemCount() {
        // Example: 10 wrapped items with display SMALL give 11 rows, with the footer at position
        // 10; with DISPLAY_NONE the count stays 10 and there is no footer row.
        return wrappedAdapter.getItemCount() + (state.getDisplay() != ViewState.DISPLAY_NONE ? 1 : 0);
    }

    @Override
    public long getItemId(int position) {
        // The footer's id is its position, e.g. 10 after ten wrapped items.
        if (getItemViewType(position) == VIEW_TYPE_FOOTER) return position;
        else return wrappedAdapter.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the last wrapped item is the footer; all earlier positions
        // keep the wrapped adapter's types.
        if (position == wrappedAdapter.getItemCount()) return VIEW_TYPE_FOOTER;
        else return wrappedAdapter.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Skips registering while the constructor's registration is still in place.
        if (!observerRegistered) {
            wrappedAdapter.registerAdapterDataObserver(dataObserver);
            observerRegistered = true;
        }
        wrappedAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_FOOTER) {
            // The cast requires the root of view_recycler_footer to be a SimpleProgressView.
            SimpleProgressView itemView = (SimpleProgressView) holder.itemView;
            switch (state.getDisplay()) {
                case ViewState.DISPLAY_NONE:
                    itemView.setVisibility(View.GONE);
                    break;
                case ViewState.DISPLAY_SMALL:
                    itemView.showProgress(false);
                    break;
                case ViewState.DISPLAY_END:
                    // DISPLAY_END shows the text line with a null message and hides the progress
                    // part.
                    itemView.showText(null);
                    break;
            }
        } else wrappedAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recycler_footer, parent, false);
            return new FooterViewHolder(view);
        } else {
            return wrappedAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
        // Pairs with the registration made in the constructor or on attach.
        wrappedAdapter.unregisterAdapterDataObserver(dataObserver);
        observerRegistered = false;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Footer holders never reach the wrapped adapter, which did not create them.
        if (holder.getItemViewType() != VIEW_TYPE_FOOTER) wrappedAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.getItemViewType() != VIEW_TYPE_FOOTER) wrappedAdapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder.getItemViewType() != VIEW_TYPE_FOOTER) wrappedAdapter.onViewRecycled(holder);
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // Applies only to this wrapper; the wrapped adapter's stable-id setting is not changed.
        super.setHasStableIds(hasStableIds);
    }
}

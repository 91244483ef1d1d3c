/*
 * Shows the member's messages in a pull-to-refresh list, 20 per page, and lets the member accept a
 * message by tapping its action text or refuse it from a long-press dialog. onCreate builds an
 * adapter over the shared messages list, and onCreateView attaches it, wires the pull handlers and
 * starts the first load through refresh(). loadMessages either replaces or extends messages, and
 * it moves the page counter forward only when a load-more brings back rows. Accept and refuse send
 * the same HandleMessageRequest, which differs only in its last argument (1 or 0). On success, the
 * returned message's display fields are copied into the row's item and the list is redrawn.
 */
package com.telmevik.ebeauty.fragments.me;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.sundeinfo.vellatia.pullrefresh.PullToRefreshListView;
import com.sundeinfo.vellatia.pullrefresh.Mode;
import com.sundeinfo.vellatia.pullrefresh.OnRefreshListener;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.common.ViewUtils;
import com.telmevik.ebeauty.entity.AEBDealMessageResult;
import com.telmevik.ebeauty.entity.AEBMessages;
import com.telmevik.ebeauty.fragments.BackupBaseFragment;
import com.telmevik.ebeauty.network.api.DealMessageResult;
import com.telmevik.ebeauty.network.api.MessageListResult;
import com.telmevik.ebeauty.network.serviceimpl.message.GetMessagesRequest;
import com.telmevik.ebeauty.network.serviceimpl.message.HandleMessageRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.network.util.PicassoHelper;
import com.telmevik.ebeauty.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyMessageFragment extends BackupBaseFragment {
    private View rootView;

    PullToRefreshListView refreshListView;
    /**
     * Stays null until the first successful load; the adapter treats null as an empty list.
     */
    List<AEBMessages> messages;
    View progressView;
    BaseAdapter adapter;
    private TextView emptyText;
    /**
     * Last page merged into messages. refresh() sets it back to 1, and a successful load-more that
     * returns rows adds one.
     */
    Integer page = 1;
    /**
     * Sent as the page size with every list request.
     */
    final Integer pageSize = 20;

    @Override
    public int getTitle() {
        return R.string.my_message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate so it already exists when onCreateView passes it to setAdapter.
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // A null list counts as zero rows, so the list can be attached before any data
                // arrives.
                if (messages == null) return 0;
                return messages.size();
            }

            @Override
            public Object getItem(int position) {
                if (messages == null) return null;
                return messages.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The row id is simply its position.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Inflates a row and looks up its child views only when there is no recycled view,
                // then keeps them in a holder stored as the view's tag.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getActivity()).inflate(R.layout.message_item_layout, parent, false);
                    PriceItemHolder holder = new PriceItemHolder();
                    holder.container = convertView.findViewById(R.id.container);
                    holder.image = (ImageView) convertView.findViewById(R.id.my_coupon_image);
                    holder.title = (TextView) convertView.findViewById(R.id.message_title_text);
                    holder.dealText = (TextView) convertView.findViewById(R.id.deal_text_view);
                    convertView.setTag(holder);
                }
                // The tag is set when the row is inflated, so it is present for both new and
                // recycled rows.
                PriceItemHolder holder = (PriceItemHolder) convertView.getTag();
                // Declared final so the click and long-press listeners can capture it and update
                // it in place when a response arrives.
                final AEBMessages item = (AEBMessages) getItem(position);
                // The same lamb drawable is used while the image loads and when it fails.
                PicassoHelper.getPicasso().load(item.getPicUrl())
                        .placeholder(R.drawable.lamb)
                        .error(R.drawable.lamb)
                        .into(holder.image);
                holder.title.setText(item.getTitle());
                // viewShowAction 1 marks an open message: it shows the accept text in white on the
                // submit shape and wires both tap-to-accept and long-press-to-refuse. The 0 branch
                // below undoes all of this, which matters because rows are recycled. A value other
                // than 0 or 1 runs neither branch, so the row keeps whatever text and listeners
                // the recycled view last had.
                if (item.getViewShowAction() == 1) {
                    holder.dealText.setText(item.getViewAcceptText());
                    holder.dealText.setTextColor(0xFFFFFFFF);
                    ViewUtils.setBackgroundCompat(holder.dealText, ContextCompat.getDrawable(getContext(), R.drawable.transaction_deal_submit_shape));

                    holder.dealText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Accept is sent as the member id, the message's action URL and id,
                            // and a final argument of 1.
                            HandleMessageRequest handleMessageRequest = new HandleMessageRequest(EBApplication.getInstance().getMemberId(),
                                    item.getActionUrl(), item.getId(), 1);
                            getSpiceManager().execute(handleMessageRequest, "", -1L, new ApiRequestListener<AEBDealMessageResult, DealMessageResult>(getActivity()) {
                                @Override
                                public boolean showToast() {
                                    return true;
                                }

                                @Override
                                public void handleSuccess(AEBDealMessageResult aebDealMessageResult) {
                                    // The item is updated only when success is 1 and a message
                                    // came back. Six display fields are copied over, while title,
                                    // action URL and id keep their old values.
                                    // notifyDataSetChanged re-runs getView, so if the returned
                                    // viewShowAction is 0 the row switches to grey status text and
                                    // loses both listeners.
                                    if (aebDealMessageResult.success == 1) {
                                        if (aebDealMessageResult.message != null) {
                                            item.setViewShowAction(aebDealMessageResult.message.getViewShowAction());
                                            item.setViewStatusText(aebDealMessageResult.message.getViewStatusText());
                                            item.setViewAcceptText(aebDealMessageResult.message.getViewAcceptText());
                                            item.setViewRefuseText(aebDealMessageResult.message.getViewRefuseText());
                                            item.setPicUrl(aebDealMessageResult.message.getPicUrl());
                                            item.setDealDateStr(aebDealMessageResult.message.getDealDateStr());
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            });
                        }
                    });

                    // A long press opens a dialog whose only entry is the message's refuse text;
                    // choosing it sends the refuse request.
                    holder.container.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            AlertDialog dialog = new AlertDialog.Builder(getContext())
                                    .setItems(new String[]{item.getViewRefuseText()}, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Same request as accept, but with 0 as the final
                                            // argument.
                                            HandleMessageRequest handleMessageRequest = new HandleMessageRequest(EBApplication.getInstance().getMemberId(),
                                                    item.getActionUrl(), item.getId(), 0);
                                            getSpiceManager().execute(handleMessageRequest, "", -1L, new ApiRequestListener<AEBDealMessageResult, DealMessageResult>(getActivity()) {
                                                @Override
                                                public boolean showToast() {
                                                    return true;
                                                }

                                                @Override
                                                public void handleSuccess(AEBDealMessageResult aebDealMessageResult) {
                                                    // Applies the same merge as the accept handler, so a
                                                    // refused message redraws with the server's new
                                                    // state.
                                                    if (aebDealMessageResult.success == 1) {
                                                        if (aebDealMessageResult.message != null) {
                                                            item.setViewShowAction(aebDealMessageResult.message.getViewShowAction());
                                                            item.setViewStatusText(aebDealMessageResult.message.getViewStatusText());
                                                            item.setViewAcceptText(aebDealMessageResult.message.getViewAcceptText());
                                                            item.setViewRefuseText(aebDealMessageResult.message.getViewRefuseText());
                                                            item.setPicUrl(aebDealMessageResult.message.getPicUrl());
                                                            item.setDealDateStr(aebDealMessageResult.message.getDealDateStr());
                                                            adapter.notifyDataSetChanged();
                                                        }
                                                    }

                                                }

                                            });
                                        }
                                    }).create();
                            dialog.show();
                            // Returning true consumes the long press so no click follows it.
                            return true;
                        }
                    });
                }

                // Closed state: grey status text with no background. Both listeners are cleared so
                // a recycled row that was open can no longer send requests.
                if (item.getViewShowAction() == 0) {
                    holder.dealText.setText(item.getViewStatusText());
                    holder.dealText.setTextColor(Color.parseColor("#999999"));
                    ViewUtils.setBackgroundCompat(holder.dealText, null);
                    holder.dealText.setOnClickListener(null);
                    holder.container.setOnLongClickListener(null);
                }
                return convertView;
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The empty text and the list both come from this layout; showEmpty and hideEmpty rely on
        // emptyText being set here.
        rootView = inflater.inflate(R.layout.consumption_statement_layout1, container, false);
        emptyText = (TextView) rootView.findViewById(R.id.empty);
        refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.list_view);
        refreshListView.setAdapter(adapter);
        ListView listView = refreshListView.getRefreshableView();
        listView.setHeaderDividersEnabled(false);
        // BOTH turns on pull-down and pull-up, which the listener below maps to refresh and
        // load-more.
        refreshListView.setMode(Mode.BOTH);
        // Pulling down reloads from page 1. Pulling up asks for the page after the last one merged.
        refreshListView.setOnRefreshListener(new OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh() {
                refresh();
            }

            @Override
            public void onPullUpToRefresh() {
                // Asks for the page after the counter but does not change the counter itself;
                // handleSuccess does that only if rows come back. Example: page is 1, so a pull-up
                // asks for 2. If rows arrive, page becomes 2; if none arrive, page stays 1 and the
                // next pull-up asks for 2 again.
                loadMessages(page + 1, pageSize, false);
            }
        });
        progressView = rootView.findViewById(R.id.progress_view);
        // Visible until the first load ends; every callback path and the no-member path hide it.
        progressView.setVisibility(View.VISIBLE);
        refresh();
        return rootView;
    }

    /**
     * The page parameter hides the field of the same name, so the callback reads and writes the
     * counter through MyMessageFragment.this.page.
     */
    void loadMessages(final Integer page, Integer pageSize, final Boolean isRefresh) {
        // Requests are made only for a non-null, non-zero member id. Otherwise it ends the pull
        // spinner, hides progress and shows the empty text, and messages is left as it was.
        if (EBApplication.getInstance().getMemberId() != null
                && EBApplication.getInstance().getMemberId() != 0) {
            GetMessagesRequest request = new GetMessagesRequest(EBApplication.getInstance().getMemberId(), page, pageSize);
            getSpiceManager().execute(request, "", -1L, new ApiRequestListener<List<AEBMessages>, MessageListResult>(getActivity()) {
                @Override
                public void handleError(int code, String message) {
                    // Stops both indicators and leaves the current rows unchanged.
                    super.handleError(code, message);
                    progressView.setVisibility(View.GONE);
                    refreshListView.onRefreshComplete();
                }

                @Override
                public void handleSuccess(List<AEBMessages> o) {
                    refreshListView.onRefreshComplete();
                    progressView.setVisibility(View.GONE);
                    // The empty text appears only when a refresh returns no rows. A load-more with
                    // no rows hides it, because the earlier rows are still shown.
                    if (isRefresh && (o == null || o.size() == 0)) {
                        showEmpty();
                    } else {
                        hideEmpty();
                    }
                    if (messages == null)
                        messages = new ArrayList<>();
                    // A refresh clears the list before adding, so page 1 replaces everything that
                    // was loaded before.
                    if (isRefresh) messages.clear();
                    else {
                        // An empty load-more shows a short toast and returns before the counter
                        // changes or the list is redrawn.
                        if (o == null || o.size() <= 0) {
                            ToastUtil.show(getContext(), "没有更多了", 2000);
                            return;
                        } else {
                            MyMessageFragment.this.page = MyMessageFragment.this.page + 1;
                        }
                    }
                    // Guards against a null result on refresh, which still clears the list and
                    // redraws it empty.
                    if (o != null) messages.addAll(o);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onRequestFailure(SpiceException bigCouponSpiceException) {
                    // A transport failure also stops both indicators, then shows the exception
                    // text in a toast.
                    refreshListView.onRefreshComplete();
                    progressView.setVisibility(View.GONE);
                    ToastUtil.show(getContext(), bigCouponSpiceException.toString(), 2000);
                }
            });
        } else {
            // With no usable member id, no request is made at all.
            refreshListView.onRefreshComplete();
            progressView.setVisibility(View.GONE);
            showEmpty();
        }
    }

    void refresh() {
        // Sets the counter back to 1 before the request, so the next pull-up asks for page 2.
        page = 1;
        loadMessages(page, pageSize, true);
    }

    public void showEmpty() {
        emptyText.setVisibility(View.VISIBLE);
    }

    public void hideEmpty() {
        emptyText.setVisibility(View.GONE);
    }


}

/*
 * Shows a list of knowledge-base subscription options, lets the user pick one by tapping it, and
 * sends a subscribe request for the picked item when the button is pressed. onCreate builds the
 * adapter, whose load hooks switch the loading, empty and error views. onCreateView binds those
 * views and only then starts the list load, because the hooks dereference the view fields. On a
 * successful subscribe the hosting activity gets a result code, a broadcast is sent, and the
 * activity finishes.
 */
package com.telmevik.ebeauty.fragments.knowledge;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.common.SubscriptionItemAdapter;
import com.telmevik.ebeauty.entity.AEBKBSubscriptionItem;
import com.telmevik.ebeauty.fragments.BackupBaseFragment;
import com.telmevik.ebeauty.network.serviceimpl.KnowledgeSubscribeListRequest;
import com.telmevik.ebeauty.network.serviceimpl.SubscribeKnowledgeRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.util.CourseState;
import com.telmevik.ebeauty.util.ToastUtil;

public class KnowledgeSubscribeFragment extends BackupBaseFragment {

    private ListView listView;
    private TextView subscribeButton;
    private View rootView;

    /**
     * Created in onCreate, before any view exists, so it must not touch the state views until
     * onCreateView has bound them.
     */
    SubscriptionItemAdapter adapter;

    /**
     * These stay null until onCreateView runs, yet the adapter hooks below use them.
     */
    View loadingView;
    View emptyView;
    View errorView;

    @Override
    public int getTitle() {

        return R.string.title_knowledge_base;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every hook hides the loading view. A failed load also reveals the error view, and an
        // empty result reveals the empty view. Success leaves only the list showing.
        adapter = new SubscriptionItemAdapter(getActivity()) {
            @Override
            public void onDataLoaded() {
                loadingView.setVisibility(View.GONE);
            }
            @Override
            public void onLoadFailed() {
                loadingView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);

            }
            @Override
            public void onDataEmpty() {
                loadingView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_knowledge_subscribe, container, false);

        listView = (ListView)rootView.findViewById(R.id.listviewKBSubscribe);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The tapped position is stored in the adapter as the selection, and
                // notifyDataSetChanged makes the list redraw its rows.
                adapter.setSelectedIndex(position);
                adapter.notifyDataSetChanged();

            }
        });

        subscribeButton = (TextView)rootView.findViewById(R.id.buttonSuibscribe);

        // All three are bound before loadSubscriptions is called, so the adapter hooks never see
        // null views.
        emptyView = rootView.findViewById(R.id.view_empty);
        loadingView = rootView.findViewById(R.id.view_loading);
        errorView = rootView.findViewById(R.id.view_server_error);

        subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Does nothing unless the adapter's selected index points at a loaded item when the
                // button is pressed.
                int selectedIndex = adapter.getSelectedIndex();
                // For example, with three loaded items only indexes 0 to 2 get past this check.
                if (selectedIndex < 0 || selectedIndex >= adapter.getCount()) {
                    return;
                }
                AEBKBSubscriptionItem item = (AEBKBSubscriptionItem) adapter.getItem(selectedIndex);

                // The request carries the current member id from the application object and the id
                // of the selected item.
                SubscribeKnowledgeRequest request = new SubscribeKnowledgeRequest(EBApplication.getInstance().getMemberId(),item.getId());

                // The loading view goes up here. Each of the three listener callbacks below calls
                // stopLoading, so every outcome takes it down again.
                showLoading();

                // Executes through RoboSpice with an empty cache key and an expiry of -1.
                getSpiceManager().execute(request,"",-1L,new ApiRequestListener(getActivity()) {
                    @Override
                    public void handleError(int errorCode, String errorMsg) {
                        super.handleError(errorCode,errorMsg);
                        // After the base handling, the server's error message is shown for 2000
                        // ms.
                        ToastUtil.show(KnowledgeSubscribeFragment.this.getContext(),errorMsg,2000);
                        stopLoading();
                    }

                    @Override
                    public void handleSuccess(Object result) {
                        stopLoading();
                        Intent intent = new Intent();
                        // The result code comes from CourseState.SUBSCRIBED, so the caller can
                        // tell a subscription happened; the intent carries no extras.
                        getActivity().setResult(CourseState.SUBSCRIBED.intValue(),intent);
                        intent = new Intent("com.telmevik.ebeauty.Knowledge");
                        // Sends the "com.telmevik.ebeauty.Knowledge" action to any registered
                        // receivers before the activity closes.
                        getActivity().sendBroadcast(intent);
                        getActivity().finish();
                    }

                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        // On a transport-level failure only the base handling runs before loading
                        // stops; no toast is shown here.
                        super.onRequestFailure(spiceException);
                        stopLoading();
                    }
                });

            }
        });

        // get data
        KnowledgeSubscribeListRequest request1 = new KnowledgeSubscribeListRequest();
        // The loading view is shown as the request starts and is hidden again by one of the
        // adapter hooks.
        adapter.loadSubscriptions(getSpiceManager(),request1);
        loadingView.setVisibility(View.VISIBLE);


        return rootView;
    }

}

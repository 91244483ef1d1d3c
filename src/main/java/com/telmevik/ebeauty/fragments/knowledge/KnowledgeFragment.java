/*
 * Shows the knowledge base's categories in a grid and routes the member from there. The adapter
 * loads the categories when the view is created, and again after a subscription. The subscribe
 * screen's result and the broadcast receiver both trigger the same pair of steps: reload the
 * categories and fetch the stored member again. A category click reads the stored member at click
 * time, so that refresh decides which screen the next click opens. A query submitted in the search
 * box opens the search result screen with its text.
 */
package com.telmevik.ebeauty.fragments.knowledge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SearchView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.common.KnowledgeCategoryAdapter;
import com.telmevik.ebeauty.entity.AEBKnowledgeCategory;
import com.telmevik.ebeauty.entity.AEBMember;
import com.telmevik.ebeauty.fragments.BackupBaseFragment;
import com.telmevik.ebeauty.network.api.MemberResult;
import com.telmevik.ebeauty.network.serviceimpl.GetMemberInfoRequest;
import com.telmevik.ebeauty.network.serviceimpl.KbKnowledgeCategoryRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.ui.activity.KnowledgeDescActivity;
import com.telmevik.ebeauty.ui.activity.KnowledgeItemsActivity;
import com.telmevik.ebeauty.ui.activity.KnowledgeSearchResultActivity;
import com.telmevik.ebeauty.ui.activity.KnowledgeSubscribeActivity;
import com.telmevik.ebeauty.util.CourseState;

/**
 * Knowledge base categories, with a search box and a subscribe entry. A category opens its items
 * when the member's subscription grants access, and its description otherwise.
 */
public class KnowledgeFragment extends BackupBaseFragment {

    private View rootView;

    /**
     * Created in onCreate, so it lives as long as the fragment; each new view only attaches it to
     * its grid.
     */
    KnowledgeCategoryAdapter adapter;

    @Override
    public int getTitle() {
        return R.string.title_knowledge_base;
    }

    /**
     * Runs through this fragment's spice manager, so the request belongs to this fragment.
     */
    final void reload() {
        adapter.loadCategories(getSpiceManager(), new KbKnowledgeCategoryRequest());
    }

    /** After a subscription: the stored member, which the category gate reads, is fetched again. */
    final void reloadMember() {
        getSpiceManager().execute(new GetMemberInfoRequest(EBApplication.getInstance().getMemberId()), "", -1L, new ApiRequestListener<AEBMember, MemberResult>(getActivity()) {
            @Override
            public void handleSuccess(AEBMember member) {
                // Replaces the member that the grid's click handler reads on its next click.
                EBApplication.getInstance().updateMember(member);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new KnowledgeCategoryAdapter(getActivity());
        // Registered on the activity here and unregistered in onDestroy; the two calls must stay
        // paired across these callbacks.
        getActivity().registerReceiver(subscribeReceiver, new IntentFilter("com.telmevik.ebeauty.Knowledge"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(subscribeReceiver);
    }

    /**
     * Any broadcast with the action registered in onCreate triggers both reloads.
     */
    private BroadcastReceiver subscribeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reload();
            reloadMember();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked; it matches the request code the subscribe click uses,
        // so any screen returning that code triggers the reload.
        if (resultCode == CourseState.SUBSCRIBED.intValue()) {
            reload();
            reloadMember();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_knowledge, container, false);

        GridView gridView = (GridView) rootView.findViewById(R.id.holder_knowledge_category_gridView);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the grid's adapter, which is the adapter field set above.
                AEBKnowledgeCategory category = (AEBKnowledgeCategory) parent.getAdapter().getItem(position);
                AEBMember member = EBApplication.getInstance().readMember();
                // The same gate as a search result: only a subscription with access opens the items.
                boolean canAccess = member != null && member.getSubscription() != null
                        && Boolean.TRUE.equals(member.getSubscription().getCanAccess());
                // A null member, a missing subscription or a missing access flag all lead to the
                // description screen.
                Intent intent = new Intent(getActivity(), canAccess ? KnowledgeItemsActivity.class : KnowledgeDescActivity.class);
                intent.putExtra("knowledgeCategory", category);
                startActivity(intent);
            }
        });

        SearchView searchView = (SearchView) rootView.findViewById(R.id.holder_search_bar);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Intent intent = new Intent(getActivity(), KnowledgeSearchResultActivity.class);
                intent.putExtra("search_key_word", query);
                startActivity(intent);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the search view; a search starts only on
                // submit.
                return false;
            }
        });

        rootView.findViewById(R.id.subscribe_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request code doubles as the result code onActivityResult waits for.
                startActivityForResult(new Intent(getActivity(), KnowledgeSubscribeActivity.class), CourseState.SUBSCRIBED.intValue());
            }
        });

        // The categories are fetched again with each new view.
        reload();
        return rootView;
    }
}

/*
 * Searches questions by keyword and lists the matches in a pull-to-refresh list, highlighting the
 * keyword in each entry. The first keyword comes from the host activity's intent and later ones
 * come from the SearchView. Both paths load page 1 through loadPage, which replaces searchItems on
 * refresh and appends to it on load-more. The adapter, created in onCreate, reads searchItems
 * directly, and pageIndex tracks the last page loaded so that pulling up asks for the next one.
 * Tapping an entry fetches the full question and opens it in QADetailActivity.
 */
package com.telmevik.ebeauty.fragments.question;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.sundeinfo.vellatia.pullrefresh.PullToRefreshListView;
import com.sundeinfo.vellatia.pullrefresh.OnRefreshListener;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.base.BaseFragment;
import com.telmevik.ebeauty.entity.AEBCourseQuestion;
import com.telmevik.ebeauty.entity.QASearchItem;
import com.telmevik.ebeauty.entity.QASearchResult;
import com.telmevik.ebeauty.network.serviceimpl.FindQuestionsByKeywordRequest;
import com.telmevik.ebeauty.network.serviceimpl.GetQuestionDetailRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.ui.activity.QADetailActivity;
import com.telmevik.ebeauty.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QASearchResultFragment extends BaseFragment {
    /**
     * Set from the "search_key_word" intent extra in onCreate and replaced by each submitted
     * query.
     */
    String searchKeyword;
    /**
     * Null until the first successful load, and the adapter reports no rows until then.
     */
    List<QASearchItem> searchItems;
    private View rootView;
    private SearchView searchView;
    PullToRefreshListView listView;
    BaseAdapter adapter;
    /**
     * Number of the last page loaded; loadFirstPage and each new query reset it to 1.
     */
    Integer pageIndex = 1;
    final Integer pageSize = 20;

    /**
     * Wraps every case-insensitive occurrence of keyword in a red font tag for Html.fromHtml.
     * Pattern.quote makes regex characters literal, and quoteReplacement stops a $ or \ in the
     * matched text from being read as a group reference. A null keyword becomes the text "null".
     * Example: source "Dry skin, SKIN care" with keyword "skin" gives "Dry <font
     * color=\"#ff0014\">skin</font>, <font color=\"#ff0014\">SKIN</font> care".
     */
    public static String highlightKeyword(String source, String keyword) {
        String regex = "(?i)" + Pattern.quote(String.valueOf(keyword));//查询不区分大小写
        StringBuffer sb = new StringBuffer();
        Pattern pat = Pattern.compile(regex);
        Matcher mat = pat.matcher(source);

        while(mat.find()){
            mat.appendReplacement(sb, Matcher.quoteReplacement("<font color=\"#ff0014\">" + mat.group() + "</font>"));
        }
        mat.appendTail(sb);

        return sb.toString();
    }

    final void loadFirstPage() {
        pageIndex = 1;
        loadPage(pageIndex, pageSize, true);
    }

    /**
     * The pageIndex parameter shadows the field: it names the page to fetch, while the field only
     * advances after a non-empty load-more. Example: after page 1, a pull-up requests page 2. If
     * page 2 returns rows, the field becomes 2 and the next pull-up requests page 3. If it returns
     * none, a "no more" toast appears and the field stays 1.
     */
    final void loadPage(Integer pageIndex, Integer pageSize, final Boolean isRefresh) {
        // With a null or 0 member id no request is made, and the refresh and loading indicators
        // are simply closed.
        if (EBApplication.getInstance().getMemberId() == null || EBApplication.getInstance().getMemberId() == 0) {
            listView.onRefreshComplete();
            stopLoading();
        } else {
            FindQuestionsByKeywordRequest request = new FindQuestionsByKeywordRequest(pageIndex, pageSize, EBApplication.getInstance().getMemberId(), searchKeyword);
            getSpiceManager().execute(request, "", -1L, new ApiRequestListener(getActivity()) {
                @Override
                public void handleError(int errCode, String errTxt) {
                    super.handleError(errCode, errTxt);
                    listView.onRefreshComplete();
                    stopLoading();
                }

                @Override
                public void onRequestFailure(com.octo.android.robospice.persistence.exception.SpiceException spiceException) {
                    listView.onRefreshComplete();
                    // On failure the field keeps the number of the last page loaded.
                    ToastUtil.show(getContext(), spiceException.toString(), 2000);
                    stopLoading();
                }

                @Override
                public void handleSuccess(Object object) {
                    QASearchResult result = (QASearchResult) object;
                    stopLoading();
                    listView.onRefreshComplete();
                    if (searchItems == null) {
                        searchItems = new ArrayList<QASearchItem>();
                    }

                    // A refresh drops the old rows before adding the new page, even when the new
                    // page is empty.
                    if (isRefresh) {
                        searchItems.clear();
                    } else {
                        // Only load-more checks for an empty page, and in that case the adapter is
                        // left unchanged.
                        if (result == null || result.getQuestionList().size() <= 0) {
                            ToastUtil.show(getContext(), "没有更多了", 2000);
                            return;
                        }

                        QASearchResultFragment.this.pageIndex++;
                    }

                    searchItems.addAll(result.getQuestionList());
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showMiddleTitle(R.string.find_topic);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        searchKeyword = intent.getStringExtra("search_key_word");

        // Built in onCreate, so the same adapter and its rows are reused when the view is
        // recreated.
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return searchItems == null ? 0 : searchItems.size();
            }

            @Override
            public Object getItem(int position) {
                return searchItems == null ? null : searchItems.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are inflated once and then reused; the holder in the view tag avoids
                // repeated findViewById lookups.
                if (null == convertView) {
                    convertView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_course_exchange_item, parent, false);

                    SimpleViewHolder viewHolder = new SimpleViewHolder();
                    viewHolder.label = (TextView)convertView.findViewById(R.id.label);
                    viewHolder.value = (TextView)convertView.findViewById(R.id.value);

                    convertView.setTag(viewHolder);
                }

                SimpleViewHolder viewHolder = (SimpleViewHolder)convertView.getTag();
                QASearchItem item = (QASearchItem) getItem(position);
                // Highlighting uses the current keyword, so rows bound after a new query highlight
                // the new keyword.
                viewHolder.label.setText(Html.fromHtml(highlightKeyword(item.getContent(), searchKeyword)));
                // Shows the answer count between the R.string.answer and R.string.people texts.
                viewHolder.value.setText(getActivity().getResources().getString(R.string.answer) + item.getCnt4MappingAnswers() + getActivity().getResources().getString(R.string.people));
                return convertView;
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_qa_search, container, false);

        searchView = (SearchView) rootView.findViewById(R.id.searchView);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.listView);

        listView.setAdapter(adapter);
        ((ListView) listView.getRefreshableView()).setHeaderDividersEnabled(false);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                QASearchItem qaItem = (QASearchItem) parent.getAdapter().getItem(position);
                AEBCourseQuestion question = new AEBCourseQuestion();
                question.setId(qaItem.getQuestionId());
                // Only the question id is taken from the row; the full question is fetched and
                // passed as the "questionDetail" extra.
                GetQuestionDetailRequest request = new GetQuestionDetailRequest(EBApplication.getInstance().getMemberId(), question.getId());
                getSpiceManager().execute(request, "", -1L, new ApiRequestListener(getActivity()) {
                    // This failure handler is empty, so a failed fetch leaves the screen
                    // unchanged.
                    @Override
                    public void onRequestFailure(com.octo.android.robospice.persistence.exception.SpiceException spiceException) {

                    }

                    @Override
                    public void handleSuccess(Object object) {
                        AEBCourseQuestion questionDetail = (AEBCourseQuestion) object;
                        Intent intent = new Intent(getActivity(), QADetailActivity.class);
                        intent.putExtra("questionDetail", questionDetail);
                        startActivity(intent);
                    }
                });
            }
        });

        // Both directions are enabled: pulling down reloads page 1, and pulling up asks for the
        // page after pageIndex.
        listView.setMode(com.sundeinfo.vellatia.pullrefresh.Mode.BOTH);
        listView.setOnRefreshListener(new OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh() {
                loadFirstPage();
            }

            @Override
            public void onPullUpToRefresh() {
                loadPage(pageIndex + 1, pageSize, false);
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query replaces the keyword and reloads from page 1 as a refresh,
                // clearing the old rows on success.
                showLoading();
                searchKeyword = query;
                pageIndex = 1;
                loadPage(pageIndex, pageSize, true);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the SearchView's default handling, and no
                // search runs until submit.
                return false;
            }
        });

        // Every view creation shows the loading indicator and reloads the first page with the
        // current keyword.
        showLoading();
        loadFirstPage();
        return rootView;
    }

    @Override
    public void onResume() {
        // Both lifecycle overrides here only forward to the superclass.
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}

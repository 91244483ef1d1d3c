/*
 * Shows a paged, pull-to-refresh list of questions for one course product, fetched with
 * GetQuestions4AllRequest for the current member id, and opens a tapped question in
 * QADetailActivity. onCreate reads the course id and name from the arguments, builds the row
 * adapter and registers a broadcast receiver, and onCreateView wires the list and starts the first
 * load. Pull-down and the "Question_Refresh" broadcast go through refresh, which reloads page 1
 * and replaces the list; pull-up requests the next page and appends. The questions list and the
 * page counter are shared by the request callbacks and the adapter.
 */
package com.telmevik.ebeauty.fragments.question;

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
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.sundeinfo.vellatia.pullrefresh.Mode;
import com.sundeinfo.vellatia.pullrefresh.OnRefreshListener;
import com.sundeinfo.vellatia.pullrefresh.PullToRefreshListView;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.entity.AEBCourseQuestion;
import com.telmevik.ebeauty.fragments.BackupBaseFragment;
import com.telmevik.ebeauty.network.serviceimpl.GetQuestions4AllRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.network.util.PicassoHelper;
import com.telmevik.ebeauty.ui.activity.QADetailActivity;
import com.telmevik.ebeauty.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A simple {@link Fragment} subclass.
 */
public class AllQAFragment extends BackupBaseFragment {

    /**
     * Loaded questions in display order; stays null until the first successful response, and the
     * adapter treats null as zero rows.
     */
    List<AEBCourseQuestion> questions;
    PullToRefreshListView listView;

    private View rootView;
    /**
     * Number of the last page loaded successfully: refresh resets it to 1, and each pull-up that
     * returns items raises it by one.
     */
    Integer page = 1;
    /**
     * Items asked for on every request.
     */
    final Integer pageSize = 20;

    /**
     * Read from the arguments in onCreate and sent with every request; Bundle.getLong yields 0
     * when the key is absent.
     */
    private Long courseProductId;
    private String courseName;
    /**
     * Created in onCreate, before onCreateView hands it to the list, so the list never receives a
     * null adapter.
     */
    BaseAdapter adapter;

    public AllQAFragment() {
        // Required empty public constructor
    }

    @Override
    public int getTitle() {
        return R.string.answer_question;
    }

    @Override
    public String getTitleString() {
        // Comes from the "courseName" argument and is null until onCreate has read it.
        return courseName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here, so the fragment has to be created with a Bundle
        // holding "courseProductId" and "courseName".
        Bundle bundle = getArguments();
        courseProductId = bundle.getLong("courseProductId");
        courseName = bundle.getString("courseName");
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return questions == null ? 0 : questions.size();
            }

            @Override
            public Object getItem(int position) {
                return questions == null ? null : questions.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The row position doubles as the id, so a question's id changes when rows before
                // it change.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Child views are inflated and looked up only when no recycled view is offered;
                // the holder stored as the tag lets later binds reuse them.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getActivity()).inflate(
                            R.layout.item_question, parent, false);
                    AnswerViewHolder holder = new AnswerViewHolder();
                    holder.avatarView = (CircleImageView) convertView.findViewById(R.id.answer_avatar_view);
                    holder.contentView = (TextView) convertView.findViewById(R.id.answer_content_view);
                    holder.nameView = (TextView) convertView.findViewById(R.id.answer_name_view);
                    holder.timeView = (TextView) convertView.findViewById(R.id.answer_time_view);
                    holder.countView = (TextView) convertView.findViewById(R.id.answer_count_view);
                    convertView.setTag(holder);
                }
                AnswerViewHolder holder = (AnswerViewHolder) convertView.getTag();
                AEBCourseQuestion q = (AEBCourseQuestion) getItem(position);
                // A non-empty picture path is appended to the media base address and loaded as a
                // 60 by 60 centre-cropped avatar, with the default avatar while loading and on
                // error.
                if (q.getEbMember().getPicUrl() != null
                        && !"".equals(q.getEbMember().getPicUrl())) {
                    PicassoHelper.getPicasso()
                            .load("http://media.example/EBeauty" + q.getEbMember().getPicUrl())
                            .placeholder(R.drawable.default_avatar)
                            .error(R.drawable.default_avatar)
                            .resize(60, 60)
                            .centerCrop()
                            .into(holder.avatarView);
                } else {
                    // A recycled row may still have a pending load for an earlier question;
                    // cancelling it keeps that image from replacing the default avatar set next.
                    PicassoHelper.getPicasso().cancelRequest(holder.avatarView);
                    holder.avatarView.setImageResource(R.drawable.default_avatar);
                }
                // Prize questions show the amount as plain text, e.g. 50 becomes "50"; other rows
                // hide the view so a recycled row does not keep an old amount.
                if (q.getIsPrize()) {
                    holder.nameView.setVisibility(View.VISIBLE);
                    holder.nameView.setText(q.getPrizeAmount() + "");
                } else {
                    holder.nameView.setVisibility(View.GONE);
                }
                // Views are filled by what the code assigns, not by their ids: answer_content_view
                // gets the member name and answer_count_view gets the question content.
                holder.contentView.setText(q.getEbMember().getName());
                holder.timeView.setText(q.getDateTime());
                holder.countView.setText(q.getContent());
                return convertView;
            }
        };
        // The filter admits two actions, but onReceive acts only on "Question_Refresh"; the
        // user-change action arrives and is ignored.
        IntentFilter it = new IntentFilter("com.telmevik.ebeauty.USER_CHANGE");
        it.addAction("Question_Refresh");
        getActivity().registerReceiver(refreshReceiver, it);
        // The loading indicator stays up until a loadQuestions path calls stopLoading.
        showLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws, so both calls must stay in these two callbacks.
        getActivity().unregisterReceiver(refreshReceiver);
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("Question_Refresh")) {
                refresh();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This layout carries extra views (a background image and a mark-all-as-read button) that
        // showEmpty hides for this list.
        rootView = inflater.inflate(R.layout.fragment_maincourse, container, false);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.base_listview);
        listView.setAdapter(adapter);
        listView.getRefreshableView().setHeaderDividersEnabled(false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from the adapter the click came through rather than from
                // questions, so the position matches what that adapter reports.
                AEBCourseQuestion q = (AEBCourseQuestion) parent.getAdapter().getItem(position);
                Intent itt = new Intent(getActivity(), QADetailActivity.class);
                // The whole question travels as the "questionDetail" extra; this putExtra compiles
                // only because the entity is Serializable or Parcelable.
                itt.putExtra("questionDetail", q);
                startActivity(itt);
            }
        });
        //设置模式
        listView.setMode(Mode.BOTH);
        //设置监听器
        listView.setOnRefreshListener(new OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh() {
                refresh();
            }

            @Override
            public void onPullUpToRefresh() {
                // Asks for the page after the last loaded one without changing page; page rises
                // only when items come back. Example: page 1, pull-up asks for 2, 20 items arrive
                // and page becomes 2; if none arrive page stays 1 and the next pull-up asks for 2
                // again.
                loadQuestions(page + 1, pageSize, false);
            }
        });
        // The first load starts as soon as the view exists; listView is assigned above because
        // every loadQuestions path calls onRefreshComplete on it.
        refresh();
        return rootView;
    }

    final void loadQuestions(Integer currentPage, Integer currentPageSize, Boolean ifRefresh) {
        // A null or 0 member id ends the pull and loading indicators and sends no request, leaving
        // the list as it was.
        if (EBApplication.getInstance().getMemberId() == null
                || EBApplication.getInstance().getMemberId() == 0) {
            listView.onRefreshComplete();
            stopLoading();
            return;
        }
        GetQuestions4AllRequest request = new GetQuestions4AllRequest(
                courseProductId,
                EBApplication.getInstance().getMemberId(),
                currentPage,
                currentPageSize,
                "");
        // Each callback below ends both the pull indicator and the loading view, so neither stays
        // up however the request finishes.
        getSpiceManager().execute(request, "", -1L, new ApiRequestListener(getActivity()) {
            @Override
            public void handleError(int value, String responseMessage) {
                // The base listener handles the error first; the list keeps its current rows.
                super.handleError(value, responseMessage);
                listView.onRefreshComplete();
                stopLoading();
            }

            @Override
            public void handleSuccess(Object result) {
                // This local list shadows the field, which is reached through AllQAFragment.this.
                List<AEBCourseQuestion> questions = (List<AEBCourseQuestion>) result;
                listView.onRefreshComplete();
                stopLoading();
                if (AllQAFragment.this.questions == null) {
                    AllQAFragment.this.questions = new ArrayList<>();
                }
                // The empty layout appears only when a refresh returns nothing; any other result
                // hides it, an empty pull-up included.
                if (ifRefresh && questions.size() == 0) {
                    showEmpty();
                } else {
                    hideEmpty();
                }
                // A refresh clears before the addAll below, so the new page 1 replaces the old
                // rows instead of following them.
                if (ifRefresh) {
                    AllQAFragment.this.questions.clear();
                } else {
                    // An empty pull-up leaves the list and page untouched, tells the user there is
                    // nothing more and returns before notifyDataSetChanged.
                    if (questions == null || questions.size() <= 0) {
                        ToastUtil.show(AllQAFragment.this.getContext(), "没有更多了", 2000);
                        return;
                    } else {
                        page ++;
                    }
                }
                AllQAFragment.this.questions.addAll(questions);
                // The ListView rereads count and rows only after this notification.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                stopLoading();
                listView.onRefreshComplete();
                // Transport failures show the exception's string form as the toast text.
                ToastUtil.show(AllQAFragment.this.getContext(), spiceException.toString(), 2000);
            }
        });
    }

    final void refresh() {
        // Resetting first means a later pull-up asks for page 2.
        page = 1;
        loadQuestions(page, pageSize, true);
    }

    public final void showEmpty() {
        // Needs rootView from onCreateView; shows the empty container with the discussion empty
        // title and hides the background image and mark-all-as-read button.
        LinearLayout emptyAllCourseLayout = (LinearLayout) rootView.findViewById(R.id.empty_course_layout);
        emptyAllCourseLayout.setVisibility(View.VISIBLE);

        ImageView backgroundImage = (ImageView) rootView.findViewById(R.id.background_image);
        backgroundImage.setVisibility(View.GONE);

        TextView titleView = (TextView) rootView.findViewById(R.id.no_course_text_view);
        titleView.setText(getText(R.string.empty_discuss_title));

        Button markAllAsReadButton = (Button) rootView.findViewById(R.id.mark_all_as_read);
        markAllAsReadButton.setVisibility(View.GONE);
    }

    public final void hideEmpty() {
        // Hides the container only; the title text and the children hidden by showEmpty stay as it
        // left them.
        LinearLayout emptyAllCourseLayout = (LinearLayout) rootView.findViewById(R.id.empty_course_layout);
        emptyAllCourseLayout.setVisibility(View.GONE);
    }
}

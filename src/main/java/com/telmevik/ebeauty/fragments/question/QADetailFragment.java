/*
 * Shows one course question with its images and a pull-to-refresh list of its answers. The
 * signed-in member can like the question, vote on answers, accept an answer, filter the list and
 * post a new answer. newInstance stores the question in the arguments; onCreate reads it back and
 * builds the answer adapter; onCreateView fills a header from it, attaches the header to the list
 * and starts the first load. Pulls, the focus toggle and a result from the publish screen all
 * fetch answers through loadAnswers. Its callbacks replace or extend the shared answers list
 * before notifying the adapter. Each server action changes local state only after its request
 * succeeds.
 */
package com.telmevik.ebeauty.fragments.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.telmevik.ebeauty.common.AEBPhotoBrowser.ViewPagerActivity;
import com.telmevik.ebeauty.common.ViewUtils;
import com.telmevik.ebeauty.entity.AEBCourseQuestion;
import com.telmevik.ebeauty.entity.AEBCourseQuestionAnswer;
import com.telmevik.ebeauty.fragments.BackupBaseFragment;
import com.telmevik.ebeauty.network.api.CourseQuestionAnswerListResult;
import com.telmevik.ebeauty.network.api.StringResult;
import com.telmevik.ebeauty.network.serviceimpl.AnswerFeedbackUpdateRequest;
import com.telmevik.ebeauty.network.serviceimpl.GetAnswersRequest;
import com.telmevik.ebeauty.network.serviceimpl.PerformPrizeRequest;
import com.telmevik.ebeauty.network.serviceimpl.QuestionFeedback4MeRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.network.util.PicassoHelper;
import com.telmevik.ebeauty.network.util.ResultCodes;
import com.telmevik.ebeauty.ui.activity.PublishAnswerActivity;
import com.telmevik.ebeauty.util.ToastUtil;
import com.telmevik.ebeauty.util.UiUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class QADetailFragment extends BackupBaseFragment {

    private View rootView;
    private View headerView;
    private CircleImageView avatarView;
    private TextView nameView;
    private TextView contentView;
    private TextView timeView;
    TextView feedbackCountView;
    private TextView answerCountView;
    private int imageMaxWidth;
    private View feedbackButton;
    private View publishButton;
    private View focusButton;
    ImageView feedbackIcon;
    ImageView focusIcon;
    /**
     * Grid slots found by initImageViews, in image_0..image_8 order; showImages uses the list
     * position to pick which slots are shown.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    private ImageView firstImageView;

    PullToRefreshListView listView;
    BaseAdapter adapter;
    AEBCourseQuestion question;
    /**
     * Stays null until the first successful load; the adapter treats null as an empty list.
     */
    List<AEBCourseQuestionAnswer> answers;
    /**
     * Next page counter; reset to 1 by reload and advanced by one after each non-empty load-more
     * result.
     */
    Integer pageIndex = 1;
    final Integer pageSize = 20;

    /**
     * Filter flag flipped by the focus button and sent with every answers request.
     */
    boolean focused = false;

    /**
     * Resolves a view id by name through reflection on R.id, so missing slot ids are skipped
     * instead of failing at compile time. The field is static, so the instance passed to getInt is
     * ignored. Any lookup or access failure yields 0, which callers treat as "no such view".
     */
    private static int getImageResId(String name) {

        try {
            Field field = R.id.class.getField(name);
            return field.getInt(new R.drawable());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The question travels as a Serializable argument; onCreate reads it back under the same key,
     * so the fragment must be created through this method.
     */
    public static QADetailFragment newInstance(AEBCourseQuestion question) {
        Bundle data = new Bundle();
        data.putSerializable("question", question);
        QADetailFragment fragment = new QADetailFragment();
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * Restarts paging from page 1 and asks loadAnswers to replace the current list rather than
     * append to it.
     */
    final void reload() {
        pageIndex = 1;
        loadAnswers(pageIndex, pageSize, true);
    }

    /**
     * Picture URLs are relative paths appended to the fixed server prefix; the gray drawable
     * covers both loading and failure, and the image is cropped to 284x162.
     */
    private static void loadImage(ImageView imageView, String url) {
        PicassoHelper
                .getPicasso()
                .load("http://app.example/EBeauty" + url)
                .placeholder(R.drawable.mj_gray)
                .error(R.drawable.mj_gray)
                .resize(284, 162).centerCrop().into(imageView);
    }

    /**
     * The pageIndex parameter shadows the field: the request uses the parameter, while the success
     * callback advances the field.
     */
    final void loadAnswers(final Integer pageIndex, final Integer pageSize, final Boolean bReload) {
        // With no signed-in member (null or 0), no request is sent, but the refresh indicator and
        // loading overlay are still cleared so the screen does not stay busy.
        if (EBApplication.getInstance().getMemberId() == null ||
                EBApplication.getInstance().getMemberId() == 0) {
            listView.onRefreshComplete();
            stopLoading();
            return;
        }

        GetAnswersRequest getAnswersRequest = new GetAnswersRequest(pageIndex, pageSize, EBApplication.getInstance().getMemberId(), question.getId(), focused);
        getSpiceManager().execute(getAnswersRequest, "", -1, new ApiRequestListener<List<AEBCourseQuestionAnswer>, CourseQuestionAnswerListResult>(getActivity()) {
            @Override
            public void handleError(final int errorCode, final String errorDesc) {
                // The base listener handles the error itself first; this override only ends the
                // refresh and loading states.
                super.handleError(errorCode, errorDesc);
                listView.onRefreshComplete();
                stopLoading();
            }

            @Override
            public void handleSuccess(final List<AEBCourseQuestionAnswer> result) {
                List<AEBCourseQuestionAnswer> entityList = result;
                listView.onRefreshComplete();
                stopLoading();

                // Created lazily on the first response, which lets the adapter report zero rows
                // before any data arrives.
                if (answers == null) {
                    answers = new ArrayList<AEBCourseQuestionAnswer>();
                }

                // A reload always clears the list, even for an empty result. A load-more with no
                // rows shows a toast and returns before notifying the adapter, so the page counter
                // stays put. Worked example: after reload the field is 1; a pull-up requests page
                // 2, and a non-empty result moves the field to 2, so the next pull-up requests
                // page 3.
                if (bReload) {
                    answers.clear();
                } else if (entityList == null || entityList.size() <= 0) {
                    ToastUtil.show(getContext(), "没有更多了", 2000);
                    return;
                } else {
                    QADetailFragment.this.pageIndex++;
                }

                if (entityList != null) {
                    answers.addAll(entityList);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                listView.onRefreshComplete();
                // Transport-level failures are reported raw by showing the exception text in a
                // toast.
                ToastUtil.show(getContext(), spiceException.toString(), 2000);
                stopLoading();
            }
        });
    }

    /**
     * Picks a layout by image count. Exactly one URL goes to the large first image and hides every
     * grid slot. Four URLs fill slots 0, 1, 3 and 4. Any other count fills slots from the start.
     * Tags hold each image's index in urls for the photo viewer. Trace for four URLs: slot 0 gets
     * url 0 with tag 0, slot 1 gets url 1 with tag 1, slot 2 is hidden, slot 3 gets url 2 with tag
     * 2, slot 4 gets url 3 with tag 3, and the rest are hidden. An empty list hides both the large
     * image and all slots.
     */
    private void showImages(List<String> urls) {
        if (urls.size() == 1) {
            firstImageView.setVisibility(View.VISIBLE);
            firstImageView.setTag(0);
            loadImage(firstImageView, urls.get(0));
        } else {
            firstImageView.setVisibility(View.GONE);
        }

        // j counts URLs consumed, which differs from the slot index i only in the four-image case.
        int j = 0;
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView imageView = imageViews.get(i);
            if (urls.size() == 1)
                imageView.setVisibility(View.GONE);
            else if (urls.size() == 4) {
                if (i == 0 || i == 1 || i == 3 || i == 4) {
                    imageView.setVisibility(View.VISIBLE);
                    loadImage(imageView, urls.get(j));
                    imageView.setTag(j++);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            } else if (i < urls.size()) {
                imageView.setVisibility(View.VISIBLE);
                loadImage(imageView, urls.get(j));
                imageView.setTag(j++);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    private void initImageViews() {
        // Cleared first so a second onCreateView does not append duplicate slots from the old
        // header.
        imageViews.clear();
        for (int i = 0; i < 9; i++) {
            int resId = getImageResId("image_" + i);
            if (resId == 0)
                continue;
            ImageView imageView = (ImageView) headerView.findViewById(resId);
            imageView.setMaxHeight(300);
            // Each slot is at least a third of imageMaxWidth after subtracting 6 pixels, so three
            // fit across one row.
            imageView.setMinimumWidth((imageMaxWidth - 6) / 3);
            imageView.setAdjustViewBounds(true);

            imageViews.add(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), ViewPagerActivity.class);
                    // The tag set by showImages becomes the start position in the viewer. The cast
                    // of getPicUrls requires the question to hold an ArrayList instance.
                    intent.putExtra("picutre_index", ((Integer) view.getTag()).intValue());
                    intent.putStringArrayListExtra("picutre_list", (ArrayList<String>) question.getPicUrls());
                    startActivity(intent);
                }
            });
        }

        firstImageView = (ImageView) headerView.findViewById(R.id.first_image);
        // The second setMaxWidth call replaces the first, so the large image is capped at 400
        // pixels.
        firstImageView.setMaxWidth((imageMaxWidth / 3) * 2);
        firstImageView.setMaxWidth(400);
        firstImageView.setAdjustViewBounds(true);
    }

    @Override
    public int getTitle() {
        return R.string.question_detail;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned Intent triggers a reload whatever the request code; a result with no Intent
        // leaves the list as it is.
        if (data == null) {
            return;
        }

        reload();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        question = (AEBCourseQuestion)getArguments().getSerializable("question");
        // Backed by the shared answers field, so callers change that list and then call
        // notifyDataSetChanged.
        adapter = new BaseAdapter() {

            @Override
            public int getCount() {
                return answers == null ? 0 : answers.size();
            }

            @Override
            public Object getItem(final int position) {
                return answers == null ? null : answers.get(position);
            }

            @Override
            public long getItemId(final int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, final ViewGroup parent) {
                // Looks up the row's child views once and keeps them in a holder stored as the
                // view tag, so recycled rows skip findViewById.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_list_ext1, parent, false);
                    ViewHolder viewHolder = new ViewHolder();
                    viewHolder.avatar = (CircleImageView) convertView.findViewById(R.id.avatar);
                    viewHolder.subtitle = (TextView) convertView.findViewById(R.id.subtitle);
                    viewHolder.title = (TextView) convertView.findViewById(R.id.title);
                    viewHolder.time = (TextView) convertView.findViewById(R.id.time);
                    viewHolder.count = (TextView) convertView.findViewById(R.id.count);
                    viewHolder.status = (TextView) convertView.findViewById(R.id.status);
                    viewHolder.tag = (TextView) convertView.findViewById(R.id.tag);
                    viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
                    viewHolder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
                    convertView.setTag(viewHolder);
                }

                final ViewHolder holder = (ViewHolder) convertView.getTag();
                final AEBCourseQuestionAnswer answer = answers.get(position);

                //头像 （需要resize）
                if ( answer.getEbMember().getPicUrl() != null && !"".equals(answer.getEbMember().getPicUrl())) {
                    PicassoHelper
                            .getPicasso()
                            .load("http://app.example/EBeauty" + answer.getEbMember().getPicUrl())
                            .placeholder(R.drawable.avatar)
                            .error(R.drawable.avatar)
                            .resize(48, 48).centerCrop().into(holder.avatar);
                } else {
                    // Cancelling matters for recycled rows: otherwise a still-pending load for the
                    // row's previous answer could later overwrite the default avatar.
                    PicassoHelper.getPicasso().cancelRequest(holder.avatar);
                    holder.avatar.setImageResource(R.drawable.avatar);
                }

                //是否采纳
                if (question.getHasAcceptAnswer() != null && question.getHasAcceptAnswer()) {
                    // Once the question has an accepted answer, only that answer shows the
                    // accepted tag, plus the prize amount when the question carries a prize; every
                    // other row hides both.
                    if (answer.getIsAccept()) {
                        holder.tag.setVisibility(View.VISIBLE);
                        holder.tag.setText(R.string.accepted);
                        holder.tag.setBackgroundColor(getResources().getColor(R.color.tag_accepted));
                        holder.tag.setClickable(false);
                        if (question.getIsPrize()) {
                            holder.title.setVisibility(View.VISIBLE);
                            holder.title.setText(question.getPrizeAmount() + "金币");
                        } else {
                            holder.title.setVisibility(View.GONE);
                        }
                    } else {
                        holder.tag.setText(R.string.not_accepted);
                        holder.tag.setVisibility(View.GONE);
                        holder.title.setVisibility(View.GONE);
                    }
                } else {
                    holder.tag.setVisibility(View.GONE);
                    holder.title.setVisibility(View.GONE);

                    // With no accepted answer yet, only the question's author sees a clickable tag
                    // on each answer for choosing the accepted one; other viewers see no tag.
                    if (question.getEbMember().getId().equals(EBApplication.getInstance().getMemberId())) {
                        holder.tag.setVisibility(View.VISIBLE);
                        holder.tag.setText(R.string.not_accepted);
                        holder.tag.setClickable(true);
                        holder.tag.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                PerformPrizeRequest prizeRequest = new PerformPrizeRequest(EBApplication.getInstance().getMemberId(), answer.getId());
                                getSpiceManager().execute(prizeRequest, "", -1, new ApiRequestListener<String, StringResult>(getActivity()) {
                                    @Override
                                    public void handleSuccess(final String result) {
                                        holder.tag.setText(R.string.accepted);
                                        holder.tag.setClickable(false);
                                        if (question.getIsPrize()) {
                                            holder.title.setVisibility(View.VISIBLE);
                                            holder.title.setText(question.getPrizeAmount() + "金币");
                                        } else {
                                            holder.title.setVisibility(View.GONE);
                                        }

                                        // Marking the question as accepted and refreshing the
                                        // adapter makes every row rebind through the accepted
                                        // branch, which removes the accept tags from the others.
                                        answer.setIsAccept(true);
                                        question.setHasAcceptAnswer(true);
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        });
                    }
                }

                //反馈（1=有用；2=没用；0=无）
                if (answer.getMyFeedback() == 1) {
                    holder.icon.setImageDrawable(ViewUtils.getDrawableCompat(getActivity(), R.drawable.fabulous_pressed));
                    holder.arrow.setImageDrawable(ViewUtils.getDrawableCompat(getActivity(), R.drawable.arrow_down_red));
                } else if (answer.getMyFeedback() == 2) {
                    holder.icon.setImageDrawable(ViewUtils.getDrawableCompat(getActivity(), R.drawable.fabulous));
                    holder.arrow.setImageDrawable(ViewUtils.getDrawableCompat(getActivity(), R.drawable.arrow_down_green));
                } else {
                    holder.icon.setImageDrawable(ViewUtils.getDrawableCompat(getActivity(), R.drawable.fabulous));
                    holder.arrow.setImageDrawable(ViewUtils.getDrawableCompat(getActivity(), R.drawable.arrow_down_red));
                }

                // The generic row layout's ids are reused: time holds the author name, subtitle
                // the feedback count, count the date, and status the answer text.
                holder.time.setText(answer.getEbMember().getName());

                holder.subtitle.setText(answer.getCnt4Feedbacks() + "");
                holder.count.setText(answer.getDateTime());
                holder.status.setText(answer.getContent());

                holder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The thumb toggles between 1 and 0. From 2 it sends 1, which replaces a
                        // down vote with an up vote.
                        int activeFeedback = answer.getMyFeedback() == 1 ? 0:1;

                        AnswerFeedbackUpdateRequest feedbackRequest = new AnswerFeedbackUpdateRequest(EBApplication.getInstance().getMemberId(), activeFeedback, answer.getId());
                        getSpiceManager().execute(feedbackRequest, "", -1, new ApiRequestListener<String, StringResult>(getActivity()) {

                            @Override
                            public void handleSuccess(final String result) {

                                // The icon is chosen from the value before the update below, so a
                                // previous 1 shows the plain thumb and anything else shows the
                                // pressed one; the arrow resets to red in either case.
                                int resID = answer.getMyFeedback() == 1 ?  R.drawable.fabulous : R.drawable.fabulous_pressed;
                                holder.icon.setImageDrawable(ViewUtils.getDrawableCompat(getActivity(), resID));
                                holder.arrow.setImageDrawable(ViewUtils.getDrawableCompat(getActivity(), R.drawable.arrow_down_red));

                                // The server's reply string is shown as the new feedback count.
                                holder.subtitle.setText(result);

                                answer.setMyFeedback(answer.getMyFeedback() == 1 ? 0 : 1);
                            }
                        });
                    }
                });

                holder.arrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 2表示点击向下三角
                        int activeFeedback = answer.getMyFeedback() == 2 ? 0:2;
                        // Mirrors the thumb handler for value 2: from 1 it sends 2, replacing an
                        // up vote with a down vote.
                        AnswerFeedbackUpdateRequest feedbackRequest = new AnswerFeedbackUpdateRequest(EBApplication.getInstance().getMemberId(), activeFeedback, answer.getId());
                        getSpiceManager().execute(feedbackRequest, "", -1, new ApiRequestListener<String, StringResult>(getActivity()) {

                            @Override
                            public void handleSuccess(final String result) {
                                // 向下点击变绿色
                                int resID = answer.getMyFeedback() == 2 ?  R.drawable.arrow_down_red : R.drawable.arrow_down_green;
                                // On success the thumb always resets to plain, and the arrow turns
                                // green unless the previous value was 2.
                                holder.icon.setImageDrawable(ViewUtils.getDrawableCompat(getActivity(), R.drawable.fabulous));
                                holder.arrow.setImageDrawable(ViewUtils.getDrawableCompat(getActivity(), resID));

                                holder.subtitle.setText(result);

                                answer.setMyFeedback(answer.getMyFeedback() == 2 ? 0 : 2);
                            }
                        });
                    }
                });
                return convertView;
            }
        };

        // Measures the screen width in pixels for the image size below.
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // The two dpToPx calls form a ratio of screen width to 1080, which scales a 240 base by
        // density, with +0.5 to round on the int cast. Example: with that ratio at 1 and density
        // 3, 240 * 3 + 0.5 truncates to 720.
        imageMaxWidth = (int) ((float) UiUtil.dpToPx(getActivity(), width) / UiUtil.dpToPx(getActivity(), 1080f) * 240f
                * getActivity().getResources().getDisplayMetrics().density + 0.5f);

        // The overlay shown here is cleared by every completion path of loadAnswers.
        showLoading();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_question_detail, container, false);
        // Inflated without a parent because it is added to the list as a header, not to the
        // fragment layout.
        headerView = inflater.inflate(R.layout.header_question, null, false);

        avatarView = (CircleImageView)headerView.findViewById(R.id.question_avatar);
        nameView = (TextView)headerView.findViewById(R.id.name);
        contentView = (TextView)headerView.findViewById(R.id.content);
        timeView = (TextView)headerView.findViewById(R.id.question_time);
        feedbackCountView = (TextView)headerView.findViewById(R.id.view_count);
        answerCountView = (TextView)headerView.findViewById(R.id.answer_count);
        focusIcon = (ImageView)headerView.findViewById(R.id.focus_icon);

        if (question.getEbMember() != null) {
            // The avatar is loaded only when a picture path exists; otherwise the view keeps the
            // layout's own image.
            if (question.getEbMember().getPicUrl() != null) {
                PicassoHelper
                        .getPicasso()
                        .load("http://app.example/EBeauty" + question.getEbMember().getPicUrl())
                        .placeholder(R.drawable.avatar)
                        .error(R.drawable.avatar)
                        .resize(60, 60).centerCrop().into(avatarView);
            }
            if (question.getEbMember().getName() != null) {
                nameView.setText(question.getEbMember().getName());
            }
        }


        if (question.getContent() != null)
            contentView.setText(question.getContent());

        // Must run before showImages, which reads the slots and firstImageView that this fills.
        initImageViews();

        if (question.getPicUrls() != null) {
            showImages(question.getPicUrls());
        }

        if (question.getDateTime() != null)
            timeView.setText(question.getDateTime());

        if (question.getCnt4Feedbacks() != null)
            feedbackCountView.setText(question.getCnt4Feedbacks() + "");

        if (question.getCnt4Answers() != null)
            answerCountView.setText(question.getCnt4Answers() + "");

        //Listview
        listView = (PullToRefreshListView) rootView.findViewById(R.id.question);
        ((ListView)listView.getRefreshableView()).addHeaderView(headerView);

        // Set a listener to be invoked when the list should be refreshed.
        listView.setAdapter(adapter);
        // BOTH enables pull-down to reload and pull-up to load the next page.
        listView.setMode(Mode.BOTH);
        listView.setOnRefreshListener(new OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh() {
                reload();
            }

            @Override
            public void onPullUpToRefresh() {
                loadAnswers(pageIndex + 1, pageSize, false);
            }
        });

        // Runs only after the adapter and listView are set, since loadAnswers and its callbacks
        // use both.
        reload();

        //操作按钮
        feedbackButton = rootView.findViewById(R.id.feedback_button);
        feedbackIcon = (ImageView) rootView.findViewById(R.id.feedback_icon);
        // getIsFeedback is unboxed here and in the click handler, so the question must carry a
        // non-null value.
        int feedbackIconResId = question.getIsFeedback() ? R.drawable.fun_icon : R.drawable.no_fun_icon;
        feedbackIcon.setImageDrawable(ViewUtils.getDrawableCompat(getActivity(), feedbackIconResId));
        publishButton = rootView.findViewById(R.id.publish_button);
        focusButton = rootView.findViewById(R.id.focus_button);
        // Replaces the header's focus icon reference found earlier, so the focus button updates
        // the icon in the root layout.
        focusIcon = (ImageView)rootView.findViewById(R.id.focus_icon);

        //点赞
        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionFeedback4MeRequest feedback4MeRequest = new QuestionFeedback4MeRequest(EBApplication.getInstance().getMemberId(), question.getId());
                getSpiceManager().execute(feedback4MeRequest, "", -1, new ApiRequestListener<String, StringResult>(getActivity()) {
                    @Override
                    public void handleSuccess(final String result) {
                        // The toast message is chosen from the state before the toggle below, so a
                        // member who had liked the question sees the unlike message.
                        int resId = question.getIsFeedback() ? R.string.question_unfeedback_success : R.string.question_feedback_success;
                        ToastUtil.show(getContext(), getString(resId), 2000);

                        // The server reply is shown as the new like count in the header.
                        feedbackCountView.setText(result);

                        question.setIsFeedback(new Boolean(!question.getIsFeedback()));
                        int feedbackIconResId = question.getIsFeedback() ? R.drawable.fun_icon : R.drawable.no_fun_icon;
                        feedbackIcon.setImageDrawable(ViewUtils.getDrawableCompat(getActivity(), feedbackIconResId));
                    }
                });
            }
        });

        //发表贴子
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PublishAnswerActivity.class);
                intent.putExtra("Question_Id", question.getId());
                // The result comes back through onActivityResult, which ignores the request code
                // and reloads when data is returned.
                startActivityForResult(intent, ResultCodes.CODE_PARAM_ERROR);
            }
        });

        //切换筛选并重新加载
        focusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter takes effect through reload, which restarts from page 1 with the new
                // flag.
                focused = !focused;
                focusIcon.setImageResource(focused ? R.drawable.focus_mode_pressed : R.drawable.focus_mode_normal);
                reload();
            }
        });

        return rootView;
    }
}

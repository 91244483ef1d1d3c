/*
 * Shows one wrongly answered exam question: its type as the title, the body loaded into a WebView,
 * a difficulty rating, the solution text, and a list of options marked against the user's answers
 * and the correct ones. newInstance stores the answer in the arguments, and onCreate reads it back
 * and builds the option adapter by question type. onCreateView then inflates the layout and
 * attaches that adapter, so onCreate must run first. Types 1 and 2 list the question's own
 * branches matched by id, and type 3 lists the options from PreferenceUtil matched by value.
 */
package com.telmevik.ebeauty.fragments.exam;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.base.BaseFragment;
import com.telmevik.ebeauty.common.ViewUtils;
import com.telmevik.ebeauty.entity.AEBExamQuestionAnswer;
import com.telmevik.ebeauty.entity.AEBSelectionBranch;
import com.telmevik.ebeauty.util.CourseState;
import com.telmevik.ebeauty.util.PreferenceUtil;
import com.telmevik.ebeauty.widgets.WebViewLoader;

import java.util.List;

public class ExamWrongAnswerFragment extends BaseFragment {
    /**
     * The answer read from the arguments in onCreate; both adapters and onCreateView read the
     * question and chosen answers from it.
     */
    private AEBExamQuestionAnswer wrongAnswer;

    /**
     * Built in onCreate from the question type and attached to optionList in onCreateView; for any
     * type other than 1, 2 or 3 it is left null.
     */
    private BaseAdapter adapter;

    private View rootView;
    private TextView titleView;
    private WebView bodyWebView;

    private ListView optionList;

    private RatingBar difficultyBar;

    private TextView solutionView;

    /**
     * Loading indicator over the body; made visible when the view is created and hidden only by
     * the loader's hideloading callback.
     */
    View loadingView;

    /**
     * Stores the answer as a Serializable under the same key that onCreate reads back, so the
     * fragment gets its question only when created through this method.
     */
    public static ExamWrongAnswerFragment newInstance(AEBExamQuestionAnswer wrongAnswer) {
        Bundle args = new Bundle();
        args.putSerializable("wrongAnswer", wrongAnswer);

        ExamWrongAnswerFragment fragment = new ExamWrongAnswerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wrongAnswer = (AEBExamQuestionAnswer) getArguments().get("wrongAnswer");
        // The type picks the adapter: 1 and 2 share the branch adapter, and 3 uses the option list
        // built below.
        switch (wrongAnswer.getQuestion().getType()) {
            case 1:
            case 2:
                adapter = this.createBranchAdapter();
                break;
            case 3:
                // Both lists come from the stored answer: the ids the user chose and the ids that
                // are correct.
                final List<Long> answerList = wrongAnswer.getAnswers();
                final List<Long> standardList = wrongAnswer.getQuestion().getStandardAnswers();
                adapter = new BaseAdapter() {
                    private final List answers = answerList;
                    private final List standardAnswers = standardList;

                    @Override
                    public int getCount() {
                        // Rows come from PreferenceUtil.getOptions() on every call rather than
                        // from the question, so the count and the items follow whatever that
                        // returns when the list draws.
                        return PreferenceUtil.getOptions().size();
                    }

                    @Override
                    public Object getItem(int position) {
                        return PreferenceUtil.getOptions().get(position);
                    }

                    @Override
                    public long getItemId(int position) {
                        return position;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // A recycled row already carries its AnswerViewHolder in the tag, so only
                        // a new row is inflated and has its views looked up.
                        View v = convertView;
                        if (v == null) {
                            v = LayoutInflater.from(getActivity()).inflate(R.layout.exam_answer_item, parent, false);
                            AnswerViewHolder h = new AnswerViewHolder();
                            h.icon = (ImageView) v.findViewById(R.id.iv_answer_item_icon);
                            h.text = (TextView) v.findViewById(R.id.tv_answer_item_content);
                            v.setTag(h);
                        }

                        AnswerViewHolder h = (AnswerViewHolder) v.getTag();
                        PreferenceUtil branch = (PreferenceUtil) this.getItem(position);

                        // Icon rule: chosen and correct gets ok, correct but not chosen gets no,
                        // chosen but not correct gets error. An option neither chosen nor correct
                        // has its icon cleared. Matching uses contains on the value, the member
                        // the exam stores for an option.
                        if (this.answers.contains(branch.getValue()) && this.standardAnswers.contains(branch.getValue())) {
                            h.icon.setImageDrawable(ViewUtils.getDrawableCompat(getActivity(), R.drawable.exam_icon_ok));
                        } else if (!this.answers.contains(branch.getValue()) && this.standardAnswers.contains(branch.getValue())) {
                            h.icon.setImageDrawable(ViewUtils.getDrawableCompat(getActivity(), R.drawable.exam_icon_no));
                        } else if (this.answers.contains(branch.getValue()) && !this.standardAnswers.contains(branch.getValue())) {
                            h.icon.setImageDrawable(ViewUtils.getDrawableCompat(getActivity(), R.drawable.exam_icon_error));
                        } else {
                            // Needed because rows are recycled: without it a reused row would keep
                            // the icon of the option it showed before.
                            h.icon.setImageDrawable(null);
                        }

                        h.text.setText(branch.getName());
                        return v;
                    }
                };
                break;
            default:
                adapter = null;
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.exam_wrong_answer_item, container, false);
        titleView = (TextView) rootView.findViewById(R.id.tv_course_message_title);
        bodyWebView = (WebView) rootView.findViewById(R.id.wv_question_wrong_item_body);

        optionList = (ListView) rootView.findViewById(R.id.lv_exam_wrong_answer_options);
        optionList.setAdapter(adapter);
        // The list only displays the marked options, so clicks are turned off.
        optionList.setClickable(false);
        adapter.notifyDataSetChanged();

        difficultyBar = (RatingBar) rootView.findViewById(R.id.rb_question_wrong_item_difficulty);
        solutionView = (TextView) rootView.findViewById(R.id.tv_question_wrong_item_solution);
        loadingView = rootView.findViewById(R.id.btn_question_solution_loading);
        loadingView.setVisibility(View.VISIBLE);

        // The title comes from comparing the type's int value with the CourseState constants; a
        // type that matches none of them leaves the layout's own title text.
        if (wrongAnswer.getQuestion().getType().intValue() == CourseState.TYPE_SINGLE.intValue()) {
            titleView.setText(R.string.exam_type_single);
        }
        if (wrongAnswer.getQuestion().getType().intValue() == CourseState.TYPE_MULTI.intValue()) {
            titleView.setText(R.string.exam_type_multi);
        }
        if (wrongAnswer.getQuestion().getType().intValue() == CourseState.TYPE_PREFERENCE.intValue()) {
            titleView.setText(R.string.exam_type_preference);
        }
        // hideloading hides the loading view when the loader calls it; showloading does nothing,
        // because the view was already made visible above.
        WebViewLoader webViewLoader = new WebViewLoader() {
            @Override
            public void hideloading() {
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void showloading() {

            }
        };
        webViewLoader.loadUrl(bodyWebView, wrongAnswer.getQuestion().getBodyUrl());

        // A null difficulty shows as 0 stars; otherwise the level's int value becomes the rating,
        // so a level of 3 shows 3 stars.
        difficultyBar.setRating(wrongAnswer.getQuestion().getDifficultyLevel() == null ? 0 : wrongAnswer.getQuestion().getDifficultyLevel().intValue());

        // The solution follows a fixed label prefix; string concatenation turns a null solution
        // into the text null.
        solutionView.setText("解析：" + wrongAnswer.getQuestion().getSolution());

        return rootView;
    }

    /**
     * Lists the question's own branches and matches each branch's id against the chosen and
     * correct ids. With chosen ids [2, 5] and correct ids [2, 3], branch 2 gets ok, 3 gets no and
     * 5 gets error, and any other branch keeps whatever icon the freshly inflated layout shows.
     */
    private BaseAdapter createBranchAdapter() {
        final List branchList = wrongAnswer.getQuestion().getBranchs();
        final List answerList = wrongAnswer.getAnswers();
        final List standardList = wrongAnswer.getQuestion().getStandardAnswers();
        return new BaseAdapter() {
            private final List branches = branchList;
            private final List answers = answerList;
            private final List standardAnswers = standardList;

            @Override
            public final int getCount() {
                // A null branch list gives no rows, and getItem then returns null.
                return this.branches != null ? this.branches.size() : 0;
            }

            @Override
            public final Object getItem(int position) {
                return this.branches != null ? this.branches.get(position) : null;
            }

            @Override
            public final long getItemId(int position) {
                return position;
            }

            @Override
            public final View getView(int position, View convertView, ViewGroup parent) {
                // a fresh row is inflated every time, the recycled view is not reused
                View v = LayoutInflater.from(getActivity()).inflate(R.layout.exam_answer_item, parent, false);
                AnswerViewHolder h = new AnswerViewHolder();
                h.icon = (ImageView) v.findViewById(R.id.iv_answer_item_icon);
                h.text = (TextView) v.findViewById(R.id.tv_answer_item_content);
                v.setTag(h);

                AEBSelectionBranch branch = (AEBSelectionBranch) this.getItem(position);
                if (this.answers.contains(branch.getId()) && this.standardAnswers.contains(branch.getId())) {
                    h.icon.setImageDrawable(ViewUtils.getDrawableCompat(getActivity(), R.drawable.exam_icon_ok));
                } else if (!this.answers.contains(branch.getId()) && this.standardAnswers.contains(branch.getId())) {
                    h.icon.setImageDrawable(ViewUtils.getDrawableCompat(getActivity(), R.drawable.exam_icon_no));
                } else if (this.answers.contains(branch.getId()) && !this.standardAnswers.contains(branch.getId())) {
                    h.icon.setImageDrawable(ViewUtils.getDrawableCompat(getActivity(), R.drawable.exam_icon_error));
                }

                // The row text is the branch's content, not its id.
                h.text.setText(branch.getContent());
                return v;
            }
        };
    }
}

/*
 * Shows one exam question: a body page in a WebView, a title naming the question kind, and a list
 * of choices the user taps to build an answer. onCreate reads the question reference from the
 * arguments. It picks an adapter by question type: the question's own branches for types 1 and 2,
 * or a shared option list for type 3. It then restores or creates the answer. onCreateView wires
 * the list, click handling and body loading. Each tap edits the answer's id list by the
 * single-choice, multiple-choice or option-group rule, then redraws the list so the selection
 * icons follow. getAnswer hands the live answer to the host, and onSaveInstanceState keeps it
 * across recreation.
 */
package com.telmevik.ebeauty.fragments.exam;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.base.BaseFragment;
import com.telmevik.ebeauty.common.ViewUtils;
import com.telmevik.ebeauty.entity.AEBExamQuestionReference;
import com.telmevik.ebeauty.entity.AEBSelectionBranch;
import com.telmevik.ebeauty.entity.AEBSimpleQuestionAnswer;
import com.telmevik.ebeauty.util.CourseState;
import com.telmevik.ebeauty.util.PreferenceUtil;
import com.telmevik.ebeauty.widgets.WebViewLoader;

import java.util.ArrayList;
import java.util.List;

public class ExamItemFragment extends BaseFragment {

	private View rootView;

	private WebView webView;

	private TextView titleView;

	private ListView listView;

	AEBExamQuestionReference reference;

	AEBSimpleQuestionAnswer answer;
	
	BaseAdapter adapter;
	
	View loadingView;

	public static ExamItemFragment newInstance(
			AEBExamQuestionReference reference) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("questionReference", reference);
		ExamItemFragment fragment = new ExamItemFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	private BaseAdapter createBranchAdapter() {
		// The branch list is read once, when the adapter is built. A null list gives an adapter
		// with zero rows.
		final List<AEBSelectionBranch> branches = reference.getQuestion()
				.getBranchs();
		BaseAdapter baseAdapter = new BaseAdapter() {

			@Override
			public int getCount() {
				if (branches != null) {
					return branches.size();
				} else {
					return 0;
				}

			}

			@Override
			public Object getItem(int position) {
				if (branches != null) {
					return branches.get(position);
				} else {
					return null;
				}
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = LayoutInflater.from(getActivity()).inflate(
							R.layout.item_selection_branch, parent, false);
					BranchViewHolder holder = new BranchViewHolder();
					holder.imageView = (ImageView) convertView
							.findViewById(R.id.branch_image);
					holder.textView = (TextView) convertView
							.findViewById(R.id.branch_text);
					convertView.setTag(holder);
				}
				BranchViewHolder holder = (BranchViewHolder) convertView
						.getTag();
				AEBSelectionBranch branch = (AEBSelectionBranch) getItem(position);
				// The answer field is read when the row is drawn, not when the adapter is built.
				// It is assigned later in onCreate, but before onCreateView lets the list draw
				// anything.
				if (answer.getAnswers().contains(branch.getId())) {
					holder.imageView.setImageDrawable(ViewUtils
							.getDrawableCompat(getActivity(),
									R.drawable.selected));
				} else {
					holder.imageView.setImageDrawable(ViewUtils
							.getDrawableCompat(getActivity(),
									R.drawable.unselected));
				}
				holder.textView.setText(branch.getContent());
				return convertView;
			}
		};
		return baseAdapter;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		reference = (AEBExamQuestionReference) bundle
				.get("questionReference");
		int questionType = reference.getQuestion().getType();
		// Question types other than 1, 2 and 3 leave the adapter null, so the list shows no
		// choices.
		switch(questionType){
		case 1:
		case 2:
			adapter = createBranchAdapter();
			break;
		case 3:
			// fixed option list shared by all questions of this type
			adapter = new BaseAdapter() {

				@Override
				public int getCount() {
					return PreferenceUtil.getOptions().size();

				}

				@Override
				public Object getItem(int position) {
					return PreferenceUtil.getOptions().get(
							position);
				}

				@Override
				public long getItemId(int position) {
					return position;
				}

				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {
					if (convertView == null) {
						convertView = LayoutInflater.from(getActivity())
								.inflate(R.layout.item_selection_branch, parent,
										false);
						BranchViewHolder holder = new BranchViewHolder();
						holder.imageView = (ImageView) convertView
								.findViewById(R.id.branch_image);
						holder.textView = (TextView) convertView
								.findViewById(R.id.branch_text);
						convertView.setTag(holder);
					}
					BranchViewHolder holder = (BranchViewHolder) convertView
							.getTag();
					// Option-group rows are PreferenceUtil objects. Their value is compared with
					// the answer ids, and their name is shown.
					PreferenceUtil optionGroup = (PreferenceUtil) getItem(position);
					if (answer.getAnswers().contains(optionGroup.getValue())) {
						holder.imageView.setImageDrawable(ViewUtils
								.getDrawableCompat(getActivity(),
										R.drawable.selected));
					} else {
						holder.imageView.setImageDrawable(ViewUtils
								.getDrawableCompat(getActivity(),
										R.drawable.unselected));
					}
					holder.textView.setText(optionGroup.getName());
					return convertView;
				}
			};
			break;
		}
		// A saved answer takes precedence, so selections survive recreation. Otherwise a fresh
		// answer takes the question's id and type and starts with no selections.
		if (savedInstanceState != null) {
			answer = (AEBSimpleQuestionAnswer) savedInstanceState
					.get("examAnswer");
		} else {
			answer = new AEBSimpleQuestionAnswer();
			answer.setId(reference.getId());
			answer.setType(reference.getQuestion().getType());
			answer.setAnswers(new ArrayList<Long>());
		}

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_exam_item, container,
				false);
		titleView = (TextView) rootView.findViewById(R.id.title);
		webView = (WebView) rootView.findViewById(R.id.webBodyView);
		listView = (ListView) rootView.findViewById(R.id.branch_list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The casts rely on the adapter built in onCreate matching these types: branch
				// items for single and multiple choice, PreferenceUtil items for an option group.
				if (reference.getQuestion().getType().intValue() == CourseState.singleChoice.intValue()) {
					AEBSelectionBranch selectedBranch = (AEBSelectionBranch) parent
							.getAdapter().getItem(position);
					// Single choice clears the list before adding, so it holds at most one id. For
					// example, answers [5] plus a tap on branch 7 gives [7].
					answer.getAnswers().clear();
					answer.getAnswers().add(selectedBranch.getId());
				}
				if (reference.getQuestion().getType().intValue() == CourseState.multipleChoice.intValue()) {
					AEBSelectionBranch selectedBranch = (AEBSelectionBranch) parent
							.getAdapter().getItem(position);
					// Multiple choice toggles the tapped id: [5] plus a tap on 7 gives [5, 7], and
					// tapping 5 again gives [7]. remove here takes an object, so it removes by
					// value and not by index.
					if (!answer.getAnswers().contains(selectedBranch.getId())) {
						answer.getAnswers().add(selectedBranch.getId());
					} else {
						answer.getAnswers().remove(selectedBranch.getId());
					}
				}
				if (reference.getQuestion().getType().intValue() == CourseState.optionGroup.intValue()) {
					PreferenceUtil selectedBranch = (PreferenceUtil) parent
							.getAdapter().getItem(position);
					// An option group also keeps only one value, the one last tapped.
					answer.getAnswers().clear();
					answer.getAnswers().add(selectedBranch.getValue());
				}
				// Redrawing makes each row re-check the answer list and update its selected or
				// unselected icon.
				adapter.notifyDataSetChanged();
			}
		});
		loadingView = rootView.findViewById(R.id.loading);
		// The spinner stays up until the web loader calls hideloading.
		loadingView.setVisibility(View.VISIBLE);
		// The title is chosen by question type. A type matching none of the three keeps the
		// layout's own title text.
		if (reference.getQuestion().getType().intValue() == CourseState.singleChoice.intValue()) {
			titleView.setText(R.string.exam_item_single_choice);
		}
		if (reference.getQuestion().getType().intValue() == CourseState.multipleChoice.intValue()) {
			titleView.setText(R.string.exam_intemultiple_choice);
		}
		if (reference.getQuestion().getType().intValue() == CourseState.optionGroup.intValue()) {
			titleView.setText(R.string.preference_label);
		}
		loadingView = rootView.findViewById(R.id.loading);
		// showloading does nothing because the spinner was already made visible above. hideloading
		// hides it.
		WebViewLoader webViewLoader = new WebViewLoader() {

			@Override
			public void showloading() {
			}

			@Override
			public void hideloading() {
				loadingView.setVisibility(View.GONE);
			}
		};
		webViewLoader.loadUrl(webView, reference.getQuestion().getBodyUrl());
		return rootView;
	}

	/**
	 * Returns the same object the clicks edit, so the host always reads the latest selections.
	 */
	public final AEBSimpleQuestionAnswer getAnswer() {
		return answer;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the key that onCreate reads when savedInstanceState is not null.
		outState.putSerializable("examAnswer", answer);
	}

}

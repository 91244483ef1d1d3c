/*
 * Shows the score and right-answer count of a finished daily exam, and offers a way to view the
 * wrong answers when there are any. newInstance puts the serialized result into the fragment
 * arguments. onCreate reads it back, and onCreateView binds it to the layout, so the argument must
 * be set before the fragment is created. Tapping the wrong-answers view asks the server, through
 * the spice manager, for the wrong answers of the current member for this exam. It wraps the reply
 * in a SimpleWrongAnswerList and opens ExamWrongAnswerActivity with it.
 */
package com.telmevik.ebeauty.fragments.dailyexam;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.entity.AEBExamPaperAnswer;
import com.telmevik.ebeauty.entity.SimpleWrongAnswerList;
import com.telmevik.ebeauty.fragments.BackupBaseFragment;
import com.telmevik.ebeauty.network.serviceimpl.ShowWrongDailyAnswersRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.ui.activity.ExamWrongAnswerActivity;

import java.util.List;

public class DailyExamResultFragment extends BackupBaseFragment implements
		View.OnClickListener {
	private AEBExamPaperAnswer examResult;
	private View rootView;

	private TextView pointsView;

	private TextView rightAnswersView;

	private TextView wrongAnswersButton;

	public static DailyExamResultFragment newInstance(
			AEBExamPaperAnswer examPaperAnswer) {
		Bundle bundle = new Bundle();
		// The key "examResult" must match the one read in onCreate, or the fragment gets no result
		// to show.
		bundle.putSerializable("examResult", examPaperAnswer);
		DailyExamResultFragment fragment = new DailyExamResultFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public int getTitle() {
		return R.string.exam_result_title;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.answer_wrong:
			// The request is keyed by the member id from the application singleton and by the id
			// of the exam result itself.
			ShowWrongDailyAnswersRequest request = new ShowWrongDailyAnswersRequest(
					EBApplication.getInstance().getMemberId(),
					examResult.getId());
			getSpiceManager().execute(request, new ApiRequestListener(getActivity()) {

				@Override
				public void handleSuccess(Object data) {
					// The reply arrives as a raw List. It is wrapped in SimpleWrongAnswerList so
					// the whole set travels as one Intent extra under "wrongAnswerList".
					List wrongAnswers = (List) data;
					SimpleWrongAnswerList result = new SimpleWrongAnswerList();
					result.setWrongAnswerList(wrongAnswers);
					Intent intent = new Intent(DailyExamResultFragment.this.getActivity(),
							ExamWrongAnswerActivity.class);
					intent.putExtra("wrongAnswerList", result);
					DailyExamResultFragment.this.startActivity(intent);
				}

			});
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		examResult = (AEBExamPaperAnswer) bundle.get("examResult");
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_exam_result, container,
				false);
		pointsView = (TextView) rootView.findViewById(R.id.points);
		// Numbers are joined to an empty string so setText gets text and not a resource id.
		pointsView.setText("" + examResult.getPoint());
		rightAnswersView = (TextView) rootView.findViewById(R.id.right_answer);
		rightAnswersView.setText("" + examResult.getCnt4RightAnswers());
		wrongAnswersButton = (TextView) rootView.findViewById(R.id.answer_wrong);
		// The button is made visible only when the wrong-answer count is above zero. With zero it
		// keeps whatever visibility the layout gives it.
		if(examResult.getCnt4WrongAnswers() > 0){
			wrongAnswersButton.setVisibility(View.VISIBLE);
		}
		// The click listener is attached even when the button is not shown, so onClick only runs
		// when the view can be tapped.
		wrongAnswersButton.setOnClickListener(this);
		return rootView;
	}

}

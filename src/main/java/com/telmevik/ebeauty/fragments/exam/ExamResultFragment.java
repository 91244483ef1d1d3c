/*
 * Shows the score and right-answer count of a finished exam, with either a wrong-answers button or
 * a message saying there are none. newInstance stores the result and the exam enrollment id as
 * arguments. onCreate reads both back, and onCreateView binds the counts and picks which of the
 * two views to show. Tapping the button asks the server for the member's wrong answers under that
 * enrollment. It wraps the reply in a SimpleWrongAnswerList and opens ExamWrongAnswerActivity with
 * it.
 */
package com.telmevik.ebeauty.fragments.exam;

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
import com.telmevik.ebeauty.network.serviceimpl.ShowWrongAnswersRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.ui.activity.ExamWrongAnswerActivity;

import java.util.List;

public class ExamResultFragment extends BackupBaseFragment implements
		View.OnClickListener {
	private AEBExamPaperAnswer examResult;
	/**
	 * The wrong-answers lookup uses this id, not the id of the exam result.
	 */
	private Long enrollmentId;
	private View rootView;

	private TextView pointsView;

	private TextView rightAnswersView;

	private TextView wrongAnswersButton;

	private TextView noWrongAnswersView;
	
	public static ExamResultFragment newInstance(
			AEBExamPaperAnswer examPaperAnswer, Long examEnrollmentId) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("examResult", examPaperAnswer);
		// putLong unboxes the Long. onCreate reads it back through get and a cast to Long, which
		// works because the bundle boxes the stored long again.
		bundle.putLong("examEnrollmentId", examEnrollmentId);
		ExamResultFragment fragment = new ExamResultFragment();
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
			// The request is built from the member id in the application singleton and the
			// enrollment id taken from the arguments.
			ShowWrongAnswersRequest request = new ShowWrongAnswersRequest(
					EBApplication.getInstance().getMemberId(), enrollmentId);
			getSpiceManager().execute(request, new ApiRequestListener(getActivity()) {

				@Override
				public void handleSuccess(Object data) {
					// The raw list reply is wrapped so it can travel as one Intent extra under
					// "wrongAnswerList".
					List wrongAnswers = (List) data;
					SimpleWrongAnswerList result = new SimpleWrongAnswerList();
					result.setWrongAnswerList(wrongAnswers);
					Intent intent = new Intent(ExamResultFragment.this.getActivity(),
							ExamWrongAnswerActivity.class);
					intent.putExtra("wrongAnswerList", result);
					ExamResultFragment.this.startActivity(intent);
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
		enrollmentId = (Long) bundle.get("examEnrollmentId");
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_exam_result, container,
				false);
		pointsView = (TextView) rootView.findViewById(R.id.points);
		pointsView.setText("" + examResult.getPoint());
		rightAnswersView = (TextView) rootView.findViewById(R.id.right_answer);
		rightAnswersView.setText("" + examResult.getCnt4RightAnswers());
		noWrongAnswersView = (TextView) rootView.findViewById(R.id.no_wrong_answer);
		wrongAnswersButton = (TextView) rootView.findViewById(R.id.answer_wrong);
		// Exactly one of the two views is made visible. Two wrong answers show the button, and
		// zero wrong answers show the no-wrong-answers message instead.
		if(examResult.getCnt4WrongAnswers() > 0){
			wrongAnswersButton.setVisibility(View.VISIBLE);
		}else {
			noWrongAnswersView.setVisibility(View.VISIBLE);
		}
		// The listener is attached even when the button is not made visible, so a tap can only
		// come from a visible button.
		wrongAnswersButton.setOnClickListener(this);
		return rootView;
	}

}

/*
 * Lets the member type an answer to one question and posts it with AddAnswerRequest. onCreateView
 * reads the question id from the hosting activity's intent, forces the soft keyboard up and keeps
 * the input sized to the space above it. onPrepareOptionsMenu puts a publish action in the bar,
 * and onOptionsItemSelected sends the answer for any item but Home. Success sets a result on the
 * activity and finishes it; failure keeps the screen and reopens the keyboard.
 */
package com.telmevik.ebeauty.fragments.question;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.fragments.BackupBaseFragment;
import com.telmevik.ebeauty.network.serviceimpl.AddAnswerRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.network.util.ResultCodes;
import com.telmevik.ebeauty.util.ToastUtil;

public class PublishAnswerFragment extends BackupBaseFragment {
    EditText answerInput;
    FrameLayout contentLayout;
    /**
     * From the activity intent's "Question_Id" extra, 0 when absent, and sent with the answer.
     */
    private Long questionId;

    public PublishAnswerFragment() {
    }

    @Override
    public int getTitle() {
        return R.string.ask_question;
    }

    @Override
    public String getTitleString() {
        // Empty title string; the visible title comes from showMiddleTitle in onActivityCreated.
        return "";
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showMiddleTitle(R.string.at_school_title, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read from the activity's intent rather than from fragment arguments.
        questionId = getActivity().getIntent().getLongExtra("Question_Id", 0l);
        View rootView = inflater.inflate(R.layout.fragment_post_question, container, false);
        answerInput = (EditText) rootView.findViewById(R.id.question_content);
        contentLayout = (FrameLayout) rootView.findViewById(R.id.content_layout);
        // Runs on every layout pass of the content layout, so the input height follows the
        // keyboard as it opens and closes.
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //计算出键盘的高度
                int screenHeight = getActivity().getWindow().getDecorView().getRootView().getHeight();
                // Height hidden below the visible frame, taken as the keyboard height: a root
                // height of 1920 and a visible bottom of 1100 give 820.
                int louthHeight = screenHeight - r.bottom;

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) answerInput.getLayoutParams();
                // The input fills the content layout minus that height, e.g. 1500 - 820 = 680;
                // with the keyboard closed the difference is near zero and the input takes about
                // the whole layout.
                params.height = contentLayout.getHeight() - louthHeight;
                answerInput.setLayoutParams(params);
            }
        });
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard without waiting for a tap on the field.
        imm.showSoftInput(answerInput, InputMethodManager.SHOW_FORCED);
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the activity without sending anything.
        if (item.getItemId() == android.R.id.home){
            getActivity().finish();
            return true;
        }
        // Any other item, such as the publish item added in onPrepareOptionsMenu, hides the
        // keyboard and sends the text as typed.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(answerInput.getWindowToken(), 0);
        showLoading();
        AddAnswerRequest request = new AddAnswerRequest(EBApplication.getInstance().getMemberId(), questionId, answerInput.getText().toString());
        getSpiceManager().execute(request, "", -1L, new ApiRequestListener(getActivity()) {
            @Override
            public void handleError(int value, String responseMessage) {
                super.handleError(value, responseMessage);
                stopLoading();
            }

            @Override
            public void handleSuccess(Object aebQuestion) {
                stopLoading();
                Intent data = new Intent();
                // The caller receives ResultCodes.CODE_PARAM_ERROR with an empty Intent as this
                // activity's result, and the activity finishes right after.
                getActivity().setResult(ResultCodes.CODE_PARAM_ERROR, data);
                getActivity().finish();
                ToastUtil.show(PublishAnswerFragment.this.getContext(), getString(R.string.get_answer_success), 2000);
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                // After base handling the keyboard reopens so the typed answer can be edited and
                // sent again.
                super.onRequestFailure(spiceException);
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(answerInput, InputMethodManager.SHOW_FORCED);
                stopLoading();
                ToastUtil.show(PublishAnswerFragment.this.getContext(), getString(R.string.get_answer_failure), 2000);
            }
        });
        // The request runs asynchronously, so this returns at once with the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Clearing first means the bar starts empty before the publish item is added and shown as
        // an action.
        menu.clear();
        MenuItem item = menu.add(256, 512, 1, R.string.publish);
        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
    }
}

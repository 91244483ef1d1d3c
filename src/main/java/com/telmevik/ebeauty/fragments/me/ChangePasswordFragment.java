/*
 * Collects the old password and a new one entered twice, checks them locally, and submits a change
 * request for the current member through the spice manager. Each check stops at its first failure
 * with a toast, so only one message shows per tap. A loading indicator starts before the request
 * and is stopped in each listener callback. On success the host activity finishes; on error or
 * failure it stays open with the fields intact, so the user can try again.
 */
package com.telmevik.ebeauty.fragments.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.base.BaseFragment;
import com.telmevik.ebeauty.network.serviceimpl.PasswordChangeRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.util.ToastUtil;
import com.telmevik.ebeauty.util.ValidationUtil;

public class ChangePasswordFragment extends BaseFragment {

    private View rootView;
    EditText oldPasswordEdit;
    EditText newPasswordEdit;
    EditText confirmPasswordEdit;
    private TextView submitButton;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showMiddleTitle(R.string.change_password_activity_title,true);
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView= inflater.inflate(R.layout.fragment_change_password, container, false);
        oldPasswordEdit= (EditText) rootView.findViewById(R.id.et_oldpassword);
        newPasswordEdit= (EditText) rootView.findViewById(R.id.et_newpassword);
        confirmPasswordEdit= (EditText) rootView.findViewById(R.id.et_confirmpassword);
        submitButton = (TextView) rootView.findViewById(R.id.tv_change_password);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in field order: old, new and confirm, then equality of new and
                // confirm. For example, leaving both old and new empty reports only the
                // old-password message.
                if (!ValidationUtil.checkNotEmpty(oldPasswordEdit, true)) {
                    ToastUtil.show(getContext(), "旧密码不能为空", 2000);
                    return;
                }
                if (!ValidationUtil.checkNotEmpty(newPasswordEdit, true)) {
                    ToastUtil.show(getContext(), "新密码不能为空", 2000);
                    return;
                }
                if (!ValidationUtil.checkNotEmpty(confirmPasswordEdit, true)) {
                    ToastUtil.show(getContext(), "确认密码不能为空", 2000);
                    return;
                }
                if(!ValidationUtil.isSame(newPasswordEdit,confirmPasswordEdit)){
                    ToastUtil.show(getContext(), "新密码两次填写不一致", 2000);
                    return;
                }
                // Each listener callback below calls stopLoading to undo this.
                showLoading();
                // The phone number and member id both come from the application's current member
                // state, and the two passwords are the raw field text. The confirm field is not
                // sent; it only served the equality check.
                PasswordChangeRequest passwordChange = new PasswordChangeRequest(
                    EBApplication.getInstance().readMember().getPhone(),
                    oldPasswordEdit.getText().toString(),
                    newPasswordEdit.getText().toString(),
                    EBApplication.getInstance().getMemberId());

                // The request runs under the cache key "changePwd". The error and failure
                // overrides call the base listener first, so its own handling still runs before
                // the indicator is stopped.
                getSpiceManager().execute(passwordChange, "changePwd", -1L, new ApiRequestListener(getActivity()) {
                    @Override
                    public void handleError(int errorCode, String errorMsg) {
                        super.handleError(errorCode, errorMsg);
                        stopLoading();
                    }

                    @Override
                    public void handleSuccess(Object content) {
                        // Success does not call the base handler; it toasts, stops the indicator
                        // and closes the screen.
                        ToastUtil.show(getContext(),getString(R.string.change_pwd_success),2000);
                        stopLoading();
                        getActivity().finish();
                    }

                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        super.onRequestFailure(spiceException);
                        stopLoading();
                    }
                });
            }


        });

        return rootView;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        if (paramMenuItem.getItemId() == android.R.id.home) {
            getActivity().finish();
            return true;
        } else {
            return super.onOptionsItemSelected(paramMenuItem);
        }
    }
}

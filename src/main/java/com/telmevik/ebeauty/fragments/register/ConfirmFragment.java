/*
 * Builds a confirmation alert whose message comes from the subclass's getMessage and whose OK
 * button runs the subclass's onConfirm, while Cancel has no listener and only dismisses.
 * Subclasses supply just those two methods and share the dialog's title, buttons and tag.
 */
package com.telmevik.ebeauty.fragments.register;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.fragments.EBDialogFragment;

public abstract class ConfirmFragment extends EBDialogFragment{

    public abstract String getMessage();

    public abstract void onConfirm();

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstance) {
        // The layout is inflated with no parent and cast straight to TextView, so the root of
        // message_view must be a TextView or this cast throws.
        TextView messageTextView = (TextView) getActivity().getLayoutInflater().inflate(R.layout.message_view, null);
        messageTextView.setText(getMessage());
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(messageTextView)
                .setTitle(R.string.dialog_confirm_title)
                .setPositiveButton(R.string.dialog_confirm_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // Runs on the main thread when OK is tapped, after which the dialog
                        // closes.
                        onConfirm();
                    }
                })
                .setNegativeButton(R.string.dialog_confirm_cancel, null)
                .create();
        return dialog;
    }

    @Override
    public final String getDialogTag() {
        // getDialogTag is final, so every confirm dialog subclass shares this one tag.
        return "confirmDialog";
    }

}
